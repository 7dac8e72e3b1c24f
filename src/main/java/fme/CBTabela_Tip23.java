/*
 * Diversificação da produção (tipologia 23) de um estabelecimento: por ano (n_anos da página, a
 * começar no ano de candidatura), o valor contabilístico dos ativos reutilizados e o volume de
 * negócios dos novos produtos.
 */
package fme;

class CBTabela_Tip23 extends CBTabela
{
	Frame_DadosTipologias P;

	CBTabela_Tip23(Frame_DadosTipologias p,int n)
	{
		P = p;
		P.CBData_Tip23 = this;
		tag = "Tip23";
		started = true;
		force_xml = true;
		cols = new CHTabColModel[3];
		cols[0] = new CHTabColModel("ano","Ano",true,false,true,null);
		cols[1] = new CHTabColModel("ativos","<html>Valor contabilístico dos ativos reutilizados</html>",true,false,true,CFLib.VLD_VALOR_S);
		cols[2] = new CHTabColModel("vn_novos","<html>Volume de negócios dos novos produtos</html>",true,false,true,CFLib.VLD_VALOR_S);
		init_anos(this,P.n_anos,(int)CBData.Params.getByName("ano_cand").valueAsDouble());
		init_handler(P.getJTable_Tip23());
		handler.width = P.getJScrollPane_Tip23().getWidth();
		handler.set_col_text(0,0.2,"C");
		handler.set_col_text(1,0.4,"R");
		handler.set_col_text(2,0.4,"R");
	}

	/** n linhas, uma por ano de ano0 em diante, com o ano na coluna 0. */
	static void init_anos(CBTabela t,int n,int ano0)
	{
		t.init_dados(n);
		for(int i=0;i<t.dados.size();i++) ((String[])t.dados.elementAt(i))[0] = Integer.toString(ano0+i);
	}
}
