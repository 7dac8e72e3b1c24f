/*
 * Tabela das páginas Dados Tipologias: cabeçalho com a altura dada (títulos de várias linhas) e
 * a largura do quadro onde se mostra.
 */
package fme;

import java.awt.Dimension;

import javax.swing.JTable;

class JTable_Tip extends JTable
{
	private static final long serialVersionUID = 1L;

	JTable_Tip(int alt_cabecalho,int largura)
	{
		setSize(largura,getHeight());
		getTableHeader().setPreferredSize(new Dimension(largura,alt_cabecalho));
		setFont(fmeComum.letra);
		setRowHeight(20);
	}
}
