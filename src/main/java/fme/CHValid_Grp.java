/*
 * Grupo de mensagens de validação com título; os grupos encaixam-se (página > registo).
 */
package fme;

import java.util.Vector;

class CHValid_Grp
{
	String titulo;
	Vector msgs = new Vector();
	Vector grps = new Vector();

	CHValid_Grp(String _titulo) { titulo = _titulo; }
	CHValid_Grp(CBRegisto r,String _titulo) { this(_titulo); }
	CHValid_Grp(CBTabela t,String _titulo) { this(_titulo); }

	void add_msg(CHValid_Msg m) { msgs.add(m); }
	void add_grp(CHValid_Grp g) { grps.add(g); }

	int count()
	{
		int n = msgs.size();
		for(int i=0;i<grps.size();i++) n += ((CHValid_Grp)grps.elementAt(i)).count();
		return n;
	}

	/** Texto do grupo para a janela de validação: títulos e mensagens, os grupos sem erros omitidos. */
	String texto(String ind)
	{
		if(count()==0) return "";
		String s = ind+titulo+"\n";
		for(int i=0;i<msgs.size();i++) s += ind+"   - "+((CHValid_Msg)msgs.elementAt(i)).msg+"\n";
		for(int i=0;i<grps.size();i++) s += ((CHValid_Grp)grps.elementAt(i)).texto(ind+"   ");
		return s;
	}
}
