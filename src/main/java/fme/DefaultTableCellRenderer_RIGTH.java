/*
 * Desenha as células de uma coluna alinhadas à direita.
 */
package fme;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

class DefaultTableCellRenderer_RIGTH extends DefaultTableCellRenderer
{
	private static final long serialVersionUID = 1L;

	DefaultTableCellRenderer_RIGTH() { setHorizontalAlignment(SwingConstants.RIGHT); }
}
