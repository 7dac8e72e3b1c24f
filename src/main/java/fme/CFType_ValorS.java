/*
 * Valor sem sinal: número maior ou igual a zero, até duas casas decimais, mostrado à
 * portuguesa ("1.234,50").
 */
package fme;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

class CFType_ValorS extends CFType
{
	DecimalFormat fmt = new DecimalFormat("#,##0.00",new DecimalFormatSymbols(new Locale("pt","PT")));
	{
		DecimalFormatSymbols s = fmt.getDecimalFormatSymbols();
		s.setGroupingSeparator('.');
		fmt.setDecimalFormatSymbols(s);
	}

	boolean valido(String s)
	{
		s = s.trim().replace(" ","");
		if(s.length()==0) return true;
		if(!s.matches("\\d{1,3}(\\.\\d{3})*(,\\d{1,2})?|\\d+([,.]\\d{1,2})?")) return false;
		return true;
	}

	String formatar(String s)
	{
		if(s.trim().length()==0 || !valido(s)) return s;
		return fmt.format(numero(s));
	}
}
