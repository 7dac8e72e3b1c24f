/*
 * Etiqueta do programa no canto superior direito de uma página.
 */
package fme;

import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

class Label2020 extends JLabel
{
	private static final long serialVersionUID = 1L;

	Label2020()
	{
		super("Portugal 2020");
		setFont(fmeComum.letra_bold);
		setHorizontalAlignment(SwingConstants.RIGHT);
		setBounds(new Rectangle(fmeApp.width-235, 10, 180, 25));
	}
}
