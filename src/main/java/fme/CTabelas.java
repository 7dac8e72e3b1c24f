/*
 * Tabelas de códigos usadas pelas páginas: tipologias dos estabelecimentos, tipologias de
 * projeto, concelhos (lidos do ficheiro concelhos.txt que acompanha o programa) e NUTS II.
 * Cada tabela é uma lista de linhas; a coluna 0 é o código e a coluna 1 a designação.
 */
package fme;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Vector;

class CTabelas
{
	static class Tabela
	{
		String[][] dados;

		Tabela(String[][] d) { dados=d; }

		/** Valor da coluna col_r na primeira linha cuja coluna col vale v; "" se não existir. */
		String lookup(int col,String v,int col_r)
		{
			for(int i=0;i<dados.length;i++)
				if(dados[i][col].equals(v)) return dados[i][col_r];
			return "";
		}

		String getDesign(String cod) { return lookup(0,cod,1); }
	}

	static Tabela TipoProj = new Tabela(new String[][] {
		{"21","Criação de um novo estabelecimento"},
		{"22","Aumento da capacidade de um estabelecimento já existente"},
		{"23","Diversificação da produção de um estabelecimento"},
		{"24","Alteração fundamental do processo global de produção de um estabelecimento já existente"}});

	static Tabela TipologiaEstabs = new Tabela(new String[][] {
		{"21","Criação de um novo estabelecimento"},
		{"22","Aumento da capacidade de um estabelecimento já existente"},
		{"23","Diversificação da produção de um estabelecimento"},
		{"24","Alteração fundamental do processo global de produção de um estabelecimento já existente"},
		{"XX","Não aplicável"}});

	static Tabela NUTS_II = new Tabela(new String[][] {
		{"PT11","Norte"},
		{"PT15","Algarve"},
		{"PT16","Centro"},
		{"PT17","Área Metropolitana de Lisboa"},
		{"PT18","Alentejo"},
		{"PT20","Região Autónoma dos Açores"},
		{"PT30","Região Autónoma da Madeira"}});

	static Tabela Concelhos = new Tabela(ler("concelhos.txt"));

	static String[][] ler(String nome)
	{
		Vector v=new Vector();
		try(BufferedReader r=new BufferedReader(new InputStreamReader(CTabelas.class.getResourceAsStream(nome),"UTF-8")))
		{
			String s;
			while((s=r.readLine())!=null) if(s.length()>0) v.add(s.split(";"));
		}
		catch(Exception e) { System.err.println("Tabela "+nome+": "+e); }
		return (String[][])v.toArray(new String[0][]);
	}
}
