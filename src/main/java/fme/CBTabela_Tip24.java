/*
 * Alteração fundamental do processo global de produção (tipologia 24) de um estabelecimento: as
 * amortizações e depreciações dos ativos da atividade a modernizar nos n_anos anos anteriores ao
 * ano de candidatura.
 */
package fme;

class CBTabela_Tip24 extends CBTabela
{
	Frame_DadosTipologias P;

	CBTabela_Tip24(Frame_DadosTipologias p,int n)
	{
		P = p;
		P.CBData_Tip24 = this;
		tag = "Tip24";
		started = true;
		force_xml = true;
		cols = new CHTabColModel[2];
		cols[0] = new CHTabColModel("ano","Ano",true,false,true,null);
		cols[1] = new CHTabColModel("amortizacoes","<html>Amortizações e depreciações dos ativos da atividade a modernizar</html>",true,false,true,CFLib.VLD_VALOR_S);
		CBTabela_Tip23.init_anos(this,P.n_anos,(int)CBData.Params.getByName("ano_cand").valueAsDouble()-P.n_anos);
		init_handler(P.getJTable_Tip24());
		handler.width = P.getJScrollPane_Tip24().getWidth();
		handler.set_col_text(0,0.3,"C");
		handler.set_col_text(1,0.7,"R");
	}
}
