/*
 * Um registo da candidatura: lista de campos (Campos) gravada no ficheiro XML sob o elemento
 * tag. As subclasses ligam os campos às páginas e acrescentam regras (on_update, validar);
 * um CBRegisto simples só guarda os campos que lhe são dados.
 */
package fme;

import java.util.Vector;

class CBRegisto implements XMLDataHandler
{
	String tag = "";
	boolean started = false;
	Vector Campos = new Vector();

	CBRegisto() {}

	CBRegisto(String _tag,String[] campos)
	{
		tag = _tag;
		for(int i=0;i<campos.length;i++) Campos.add(new CHCampo(campos[i],this));
	}

	public String getPagina() { return ""; }

	CHCampo getByName(String t)
	{
		for(int i=0;i<Campos.size();i++)
			if(((CHCampo)Campos.elementAt(i)).tag.equals(t)) return (CHCampo)Campos.elementAt(i);
		return null;
	}

	void after_open() {}
	void on_update(String tag) {}
	String on_xml(String tag) { return ""; }

	void extract()
	{
		for(int i=0;i<Campos.size();i++) ((CHCampo)Campos.elementAt(i)).extract();
	}

	public void Clear()
	{
		for(int i=0;i<Campos.size();i++) ((CHCampo)Campos.elementAt(i)).clear();
	}

	String xmlPrint()
	{
		extract();
		String r = "";
		for(int i=0;i<Campos.size();i++)
		{
			CHCampo c = (CHCampo)Campos.elementAt(i);
			r += _lib.xml_encode(c.tag,c.v)+on_xml(c.tag);
		}
		return r+xmlPrintEnd();
	}

	public String xmlPrintEnd() { return ""; }

	public void xmlBegin(String path) {}

	public void xmlValue(String path,String t,String v)
	{
		CHCampo c = getByName(t);
		// um registo simples (sem página neste programa) guarda todos os campos que o ficheiro traz
		if(c==null && getClass()==CBRegisto.class) Campos.add(c = new CHCampo(t,this));
		if(c!=null) c.setStringValue(v);
	}

	public XMLDataHandler getHandler(String path) { return null; }
}
