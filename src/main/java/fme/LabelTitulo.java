/*
 * Título de uma página, no topo à esquerda.
 */
package fme;

import java.awt.Rectangle;

import javax.swing.JLabel;

class LabelTitulo extends JLabel
{
	private static final long serialVersionUID = 1L;

	LabelTitulo(String titulo)
	{
		super(titulo);
		setFont(fmeComum.letra_bold.deriveFont(16f));
		setBounds(new Rectangle(15, 10, 500, 25));
	}
}
