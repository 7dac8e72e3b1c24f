/*
 * Passa o clique no botão à página Dados Tipologias.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_DadosTipologias_jButton_Tip24_ProdutosDel_mouseAdapter extends MouseAdapter
{
	Frame_DadosTipologias adaptee;

	Frame_DadosTipologias_jButton_Tip24_ProdutosDel_mouseAdapter(Frame_DadosTipologias a) { adaptee = a; }

	public void mouseClicked(MouseEvent e) { adaptee.jButton_Tip24_ProdutosDel_mouseClicked(e); }
}
