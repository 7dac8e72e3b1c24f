/*
 * Funções auxiliares: elementos XML, inteiros e partes do título de uma página
 * (os títulos têm a forma "Pág. n - Título").
 */
package fme;

class _lib
{
	static String xml_encode(String tag,String v)
	{
		if(v==null) v = "";
		v = v.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;");
		return "<"+tag+">"+v+"</"+tag+">\n";
	}

	static int to_int(String s)
	{
		try { return Integer.parseInt(s.trim()); }
		catch(Exception e) { return 0; }
	}

	static String get_titulo(String caption)
	{
		int i = caption.indexOf(" - ");
		return i<0 ? caption : caption.substring(i+3);
	}

	static String get_pagina(String caption)
	{
		int i = caption.indexOf(" - ");
		return i<0 ? "" : caption.substring(0,i);
	}
}
