/*
 * Produtos ou processos abrangidos pela alteração fundamental do processo de produção
 * (tipologia 24) e a alteração de cada um; mesmas regras de linhas que CBTabela_Tip23_Produtos.
 */
package fme;

class CBTabela_Tip24_Produtos extends CBTabela_Tip23_Produtos
{
	CBTabela_Tip24_Produtos(Frame_DadosTipologias p,int n)
	{
		super(p);
		P.cbd_tip24_prods = this;
		tag = "Tip24_Produtos";
		started = true;
		cols = new CHTabColModel[3];
		cols[0] = new CHTabColModel("n_prod","Nº",true,false,true,null);
		cols[1] = new CHTabColModel("produto","Produto / processo",true,false,true,null);
		cols[2] = new CHTabColModel("alteracao","Alteração introduzida",true,false,true,null);
		init_dados(1);
		init_handler(P.getJTable_Tip24_Produtos());
		handler.width = P.getJScrollPane_Tip24_Produtos().getWidth();
		handler.set_col_text(0,0.08,"C");
		handler.set_col_text(1,0.42,null);
		handler.set_col_text(2,0.5,null);
		numerar();
	}
}
