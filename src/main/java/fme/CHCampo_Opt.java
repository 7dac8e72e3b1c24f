/*
 * Campo de opção: cada caixa de verificação tem um valor (ex.: "S" e "N"); o campo vale o da
 * caixa marcada, ou "" se nenhuma. dummy é a caixa escondida do grupo que fica marcada quando
 * nenhuma opção o está.
 */
package fme;

import java.util.Vector;

import javax.swing.JCheckBox;

class CHCampo_Opt extends CHCampo
{
	String[] values;
	Vector comps = new Vector();
	JCheckBox dummy;

	CHCampo_Opt(String _tag,String[] _values,CBRegisto _reg)
	{
		super(_tag,_reg);
		values = _values;
	}

	CHCampo_Opt(String _tag,String value,CBRegisto _reg,JCheckBox c)
	{
		this(_tag,new String[] {value},_reg);
		addComponent(c);
	}

	void addComponent(JCheckBox c) { comps.add(c); }

	void extract()
	{
		v = "";
		for(int i=0;i<comps.size();i++)
			if(((JCheckBox)comps.elementAt(i)).isSelected()) v = values[i];
	}

	void show()
	{
		boolean marcada = false;
		for(int i=0;i<comps.size();i++)
		{
			((JCheckBox)comps.elementAt(i)).setSelected(values[i].equals(v));
			marcada |= values[i].equals(v);
		}
		if(!marcada && dummy!=null) dummy.setSelected(true);
	}
}
