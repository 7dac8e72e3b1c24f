/*
 * Desenha as células de uma coluna alinhadas ao centro.
 */
package fme;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

class DefaultTableCellRenderer_CENTER extends DefaultTableCellRenderer
{
	private static final long serialVersionUID = 1L;

	DefaultTableCellRenderer_CENTER() { setHorizontalAlignment(SwingConstants.CENTER); }
}
