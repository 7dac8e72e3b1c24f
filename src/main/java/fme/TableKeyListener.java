/*
 * Avisa a tabela da linha onde o utilizador fica ao mover-se com o teclado.
 */
package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TableKeyListener extends KeyAdapter
{
	CBTabela t;

	TableKeyListener(CBTabela _t) { t = _t; }

	public void keyReleased(KeyEvent e) { t.on_row(t.handler.j.getSelectedRow()); }
}
