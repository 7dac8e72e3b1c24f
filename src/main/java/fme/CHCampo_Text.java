/*
 * Campo de texto de uma linha; com tipo (vld), o texto é verificado e formatado ao sair do
 * campo (CFLib.CHInputVerifier).
 */
package fme;

import javax.swing.JTextField;

class CHCampo_Text extends CHCampo
{
	JTextField jcomp;
	CFType vld;

	CHCampo_Text(String _tag,JTextField c,CFType _vld,CBRegisto _reg)
	{
		super(_tag,_reg);
		jcomp = c;
		vld = _vld;
		if(vld!=null)
		{
			jcomp.putClientProperty("CHCampo",this);
			jcomp.setInputVerifier(CFLib.CHInputVerifier);
		}
	}

	void extract() { v = jcomp.getText().trim(); }
	void show() { jcomp.setText(v); }
}
