/*
 * Uma mensagem de validação de um campo; %o é substituído pelo texto de preenchimento
 * obrigatório.
 */
package fme;

class CHValid_Msg
{
	static String OBRIGATORIO = "Preenchimento obrigatório";
	String msg;

	CHValid_Msg(String _tag,String _msg)
	{
		msg = _msg.replace("%o",OBRIGATORIO);
	}
}
