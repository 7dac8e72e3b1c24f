/*
 * Tipo de um campo: diz se um texto é válido e como se mostra. A base aceita tudo.
 */
package fme;

class CFType
{
	boolean valido(String s) { return true; }
	String formatar(String s) { return s; }

	/** Número escrito à portuguesa ("1.234,5") ou simples ("1234.5"); 0 se vazio ou inválido. */
	static double numero(String s)
	{
		s = s.trim().replace(" ","");
		if(s.indexOf(',')>=0 || s.matches("\\d{1,3}(\\.\\d{3})+")) s = s.replace(".","").replace(',','.');
		try { return Double.parseDouble(s); }
		catch(Exception e) { return 0; }
	}
}
