/*
 * Página Lista de Estabelecimentos: a tabela dos estabelecimentos do projeto (CBData.PromLocalTip)
 * com os botões de nova linha, inserir e apagar, e por baixo um separador por estabelecimento com
 * a sua página Dados Tipologias (nova_pagina). Imprimir imprime o separador escolhido; validar
 * valida a lista e os dados de cada estabelecimento para a sua tipologia.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicInternalFrameUI;

/**
 * Shows the project's establishments in a table whose add, insert and delete buttons act on
 * CBData.PromLocalTip. Below it is a tab pane whose tabs are Frame_DadosTipologias pages created
 * by nova_pagina. Printing is delegated to whichever tab is selected, so the same tab must stay
 * selected between print_page and print. Validation checks the table, then checks each row's
 * matching Lista_Tip3 entry against that row's tipologia code.
 */
public class Frame_ListaEstabs extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_PT2020 = null;
	private JPanel jPanel_Estabs = null;
	private JScrollPane jScrollPane_Estabs = null;
	private JTable jTable_Estabs = null;
	public JTabbedPane jTabbedPane = null;
	String tag = "";
	/**
	 * Layout cursor as top and height of the last placed block. The table block lands at 50 and
	 * the tab pane at 50+230+10 = 290.
	 */
	int y = 40, h = 0;

	public Frame_ListaEstabs()
	{
		super();
		this.setSize(fmeApp.width-35, 3000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
	}

	public Dimension getSize()
	{
		// The height ends at the bottom of the tab pane rather than at y+h: 290+2400+10 = 2700.
		return new Dimension(fmeApp.width-35, jTabbedPane.getY()+jTabbedPane.getHeight()+10);
	}

	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			jLabel_PT2020 = new Label2020();
			jLabel_Titulo = new LabelTitulo("LISTA DE ESTABELECIMENTOS");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_PT2020, null);
			// The table block must be added before the tab pane is built, because its bounds
			// advance the y and h that place the tab pane.
			jContentPane.add(getJPanel_Estabs(), null);
			jTabbedPane = new JTabbedPane();
			jTabbedPane.setBounds(new Rectangle(15, y+=h+10, fmeApp.width-60, h=2400));
			jContentPane.add(jTabbedPane, null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Estabs()
	{
		if (jPanel_Estabs == null)
		{
			JLabel jLabel_Estabs = new JLabel("Lista de Estabelecimentos do Projeto e Tipologia Dominante associada");
			jLabel_Estabs.setBounds(new Rectangle(15, 10, fmeApp.width-200, 18));
			jLabel_Estabs.setFont(fmeComum.letra_bold);
			jPanel_Estabs = new JPanel();
			jPanel_Estabs.setLayout(null);
			jPanel_Estabs.setBounds(new Rectangle(15, y+=h+10, fmeApp.width-60, h=230));
			jPanel_Estabs.setBorder(fmeComum.blocoBorder);
			jPanel_Estabs.add(jLabel_Estabs, null);
			jPanel_Estabs.add(getJScrollPane_Estabs(), null);
			jPanel_Estabs.add(botao(fmeComum.novaLinha, "Nova Linha", 0), null);
			jPanel_Estabs.add(botao(fmeComum.inserirLinha, "Inserir Linha", 1), null);
			jPanel_Estabs.add(botao(fmeComum.apagarLinha, "Apagar Linha", 2), null);
		}
		return jPanel_Estabs;
	}

	/** Botões da tabela: 0 acrescenta, 1 insere antes da linha escolhida, 2 apaga a linha escolhida. */
	JButton botao(javax.swing.Icon icon, String texto, int op)
	{
		JButton b = new JButton(icon);
		b.setToolTipText(texto);
		// Buttons sit 35 pixels apart. For op 0, 1 and 2 they are at x = width-170, width-135 and
		// width-100, each 30 wide.
		b.setBounds(new Rectangle(fmeApp.width-170+op*35, 8, 30, 22));
		b.addActionListener(e -> {
			// sel is -1 when no row is selected. Insert then goes to row 0 through Math.max, and
			// delete does nothing.
			int sel = getJTable_Estabs().getSelectedRow();
			if (op==0) CBData.PromLocalTip.on_add_row();
			if (op==1) CBData.PromLocalTip.on_ins_row(Math.max(sel, 0));
			if (op==2 && sel>=0) CBData.PromLocalTip.on_del_row(sel);
		});
		return b;
	}

	public JScrollPane getJScrollPane_Estabs()
	{
		if (jScrollPane_Estabs == null)
		{
			jScrollPane_Estabs = new JScrollPane();
			jScrollPane_Estabs.setBounds(new Rectangle(15, 35, fmeApp.width-90, 180));
			jScrollPane_Estabs.setViewportView(getJTable_Estabs());
		}
		return jScrollPane_Estabs;
	}

	public JTable getJTable_Estabs()
	{
		if (jTable_Estabs == null)
		{
			jTable_Estabs = new JTable();
			jTable_Estabs.setFont(fmeComum.letra);
			jTable_Estabs.setRowHeight(20);
		}
		return jTable_Estabs;
	}

	/** Cria a página Dados Tipologias de um estabelecimento como separador n, com o título dado. */
	Frame_DadosTipologias nova_pagina(String titulo, int n)
	{
		Frame_DadosTipologias p = new Frame_DadosTipologias();
		p.set_params("DadosTipologias", new HashMap());
		((BasicInternalFrameUI)p.getUI()).setNorthPane(null);
		// Internal frames start hidden, so without this the tab would show nothing.
		p.setVisible(true);
		// n must lie between 0 and the current tab count, or insertTab throws. The title serves as
		// both tab text and tooltip.
		jTabbedPane.insertTab(titulo, null, p, titulo, n);
		return p;
	}

	public void set_params(String _tag, HashMap params)
	{
		tag = _tag;
	}

	Frame_DadosTipologias separador()
	{
		// Returns null when there are no tabs, so print_page and print need at least one tab.
		return (Frame_DadosTipologias)jTabbedPane.getSelectedComponent();
	}

	public void print_page()
	{
		separador().print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		return separador().print(g, pf, pageIndex);
	}

	public void clear_page()
	{
		CBData.PromLocalTip.Clear();
		CBData.limpar_estab();
		((CBRegisto)CBData.PromLocalTip.Lista_Tip3.elementAt(0)).after_open();
	}

	public CHValid_Grp validar_pg()
	{
		CBTabela_PromLocalTip t = CBData.PromLocalTip;
		CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
		grp.add_grp(t.validar(null));
		for (int i=0; i<t.dados.size(); i++)
		{
			String tip = t.getColValue("tipologia", i);
			String nt = "Estabelecimento "+(i+1)+" - ";
			// Rows and Lista_Tip3 entries are matched by index, so Lista_Tip3 needs at least as
			// many entries as dados has rows.
			CBRegisto_Tip3 r = (CBRegisto_Tip3)t.Lista_Tip3.elementAt(i);
			// The title joins the 1-based row number and the type name. Row 0 with code "22" gives
			// "Estabelecimento 1 - Aumento da capacidade de um estabelecimento já existente". A
			// code missing from TipoProj, such as "XX", leaves just "Estabelecimento 1 - ".
			CHValid_Grp g = new CHValid_Grp(r, nt+CTabelas.TipoProj.getDesign(tip));
			// All four checks receive the same group, prefix and code, and each adds its findings
			// to g.
			r.validar_txt_1(g, nt, tip);
			r.validar_txt_2(g, nt, tip);
			r.validar_txt_3(g, nt, tip);
			r.validar_txt_4(g, nt, tip);
			grp.add_grp(g);
		}
		return grp;
	}
}
