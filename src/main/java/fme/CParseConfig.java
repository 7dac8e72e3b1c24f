/*
 * Lê as definições do programa (fme.cfg, dentro do jar, linhas chave=valor) para hconfig.
 */
package fme;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Properties;

class CParseConfig
{
	static HashMap hconfig = ler("fme.cfg");

	static HashMap ler(String nome)
	{
		HashMap h = new HashMap();
		Properties p = new Properties();
		try { p.load(new InputStreamReader(CParseConfig.class.getResourceAsStream(nome),"UTF-8")); }
		catch(Exception e) { System.err.println("Definições "+nome+": "+e); }
		h.putAll(p);
		return h;
	}
}
