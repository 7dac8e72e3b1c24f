/*
 * Tipos de letra, limites e ícones comuns às páginas.
 */
package fme;

import java.awt.Font;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.border.Border;

class fmeComum
{
	static String title = "Formulário de Candidatura";
	static Font letra = new Font("Dialog",Font.PLAIN,12);
	static Font letra_bold = new Font("Dialog",Font.BOLD,12);
	static Font letra_pequena = new Font("Dialog",Font.PLAIN,10);
	static Border blocoBorder = BorderFactory.createEtchedBorder();
	// ícones das linhas: imagens em branco (placeholder), o botão mostra o tooltip
	static ImageIcon novaLinha = icone();
	static ImageIcon inserirLinha = icone();
	static ImageIcon apagarLinha = icone();
	// estado do upload de um documento (Frame_Uploads)
	static ImageIcon icon_ok = icone();
	static ImageIcon icon_falta = icone();

	static ImageIcon icone()
	{ return new ImageIcon(new BufferedImage(16,16,BufferedImage.TYPE_INT_ARGB)); }
}
