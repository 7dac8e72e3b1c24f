/*
 * Um campo de um registo: o valor v (texto) e, nas subclasses, o componente Swing onde se
 * mostra. extract lê o componente, setStringValue escreve o valor e mostra-o.
 */
package fme;

class CHCampo
{
	String tag;
	String v = "";
	CBRegisto reg;

	CHCampo(String _tag,CBRegisto _reg) { tag = _tag; reg = _reg; }

	boolean isEmpty() { return v.trim().length()==0; }
	void clear() { setStringValue(""); }

	void setStringValue(String s)
	{
		v = s==null ? "" : s;
		show();
	}

	void show() {}
	void extract() {}

	double valueAsDouble() { return CFType.numero(v); }

	/** Lê o componente e avisa o registo, como quando o utilizador escreve ou marca. */
	void vldOnline()
	{
		extract();
		if(reg!=null) reg.on_update(tag);
	}
}
