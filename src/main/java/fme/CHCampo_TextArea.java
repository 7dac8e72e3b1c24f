/*
 * Campo de texto de várias linhas.
 */
package fme;

import javax.swing.JTextArea;

class CHCampo_TextArea extends CHCampo
{
	JTextArea jcomp;

	CHCampo_TextArea(String _tag,JTextArea c,CBRegisto _reg)
	{
		super(_tag,_reg);
		jcomp = c;
	}

	void extract() { v = jcomp.getText(); }
	void show() { jcomp.setText(v); }
}
