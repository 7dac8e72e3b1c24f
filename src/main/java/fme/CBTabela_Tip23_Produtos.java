/*
 * Produtos do estabelecimento na diversificação da produção (tipologia 23): designação, código
 * da nomenclatura e se é um produto novo. Linhas acrescentadas, inseridas e apagadas pelos botões
 * da página, sobre a linha escolhida; a coluna 0 numera as linhas.
 */
package fme;

class CBTabela_Tip23_Produtos extends CBTabela
{
	Frame_DadosTipologias P;

	CBTabela_Tip23_Produtos(Frame_DadosTipologias p,int n)
	{
		P = p;
		P.cbd_tip23_prods = this;
		tag = "Tip23_Produtos";
		started = true;
		cols = new CHTabColModel[4];
		cols[0] = new CHTabColModel("n_prod","Nº",true,false,true,null);
		cols[1] = new CHTabColModel("produto","Produto",true,false,true,null);
		cols[2] = new CHTabColModel("codigo","<html>Código<br>(NC / Prodcom)</html>",true,false,true,null);
		cols[3] = new CHTabColModel("novo","<html>Produto<br>novo</html>",true,false,true,null);
		init_dados(1);
		init_handler(P.getJTable_Tip23_Produtos());
		handler.width = P.getJScrollPane_Tip23_Produtos().getWidth();
		handler.set_col_text(0,0.08,"C");
		handler.set_col_text(1,0.6,null);
		handler.set_col_text(2,0.2,"C");
		handler.set_col_comboL(3,0.12,null,new String[] {"","S","N"},1,0);
		numerar();
	}

	CBTabela_Tip23_Produtos(Frame_DadosTipologias p) { P = p; }

	void numerar()
	{
		for(int i=0;i<dados.size();i++) ((String[])dados.elementAt(i))[0] = Integer.toString(i+1);
		refresh();
	}

	int linha() { return handler.j.getSelectedRow(); }

	boolean on_add_row() { super.on_add_row(); numerar(); return true; }

	boolean on_ins_row()
	{
		ins_row_at(Math.max(linha(),0));
		numerar();
		return true;
	}

	boolean on_del_row()
	{
		if(linha()<0) return false;
		del_row_at(linha());
		numerar();
		return true;
	}

	public void Clear()
	{
		super.Clear();
		while(dados.size()>df_nlines) dados.remove(dados.size()-1);
		numerar();
	}
}
