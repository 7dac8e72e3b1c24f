/*
 * Página "Critérios de Seleção" com o quadro C1. Contributo para Resultados PO: uma tabela fixa
 * de quatro linhas preenchida por CBData.ResultadosPO.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Builds a fixed, absolutely placed page with one bordered block: a caption and a table inside a
 * scroll pane. Blocks are stacked downward through the y and h fields, and getSize reports the
 * height that stacking used. Clearing and validation both go through CBData.ResultadosPO. Printing
 * is a two-step order: print_page creates and configures a CHPrint, and print then hands each page
 * to it, so print_page must run first.
 */
public class Frame_CriteriosSelecao3 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_PT2020 = null;

	private JPanel jPanel_ResultadosPO = null;
	private JLabel jLabel_ResultadosPO = null;
	public JScrollPane jScrollPane_ResultadosPO = null;
	public JTable jTable_ResultadosPO = null;

	/**
	 * Caption key set by set_params; print_page and validar_pg use it to look up the page title.
	 */
	String tag = "";
	/**
	 * Layout cursor: y is the top of the last placed block and h its height, so the next block
	 * goes at y+h+10. With y=40 and h=0 the first block lands at 50.
	 */
	int y = 40;
	int h = 0;

	public Frame_CriteriosSelecao3() {
		super();
		initialize();
	}

	@Override
	public Dimension getSize() {
		// Reports the height actually used rather than the 5000 set in initialize. With the single
		// block at y=50 and h=320, this is 50+320+10 = 380.
		return new Dimension(fmeApp.width-35, y+h+10);
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	private void initialize() {
		this.setSize(fmeApp.width-35, 5000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PT2020 = new Label2020();
			jLabel_Titulo = new LabelTitulo("CRITÉRIOS DE SELEÇÃO");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_PT2020, null);
			jContentPane.add(getJPanel_ResultadosPO(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_ResultadosPO() {
		if (jPanel_ResultadosPO == null) {
			jLabel_ResultadosPO = new JLabel();
			jLabel_ResultadosPO.setBounds(new Rectangle(15, 10, 616, 18));
			jLabel_ResultadosPO.setText("C1. Contributo para Resultados PO");
			jLabel_ResultadosPO.setFont(fmeComum.letra_bold);

			jPanel_ResultadosPO = new JPanel();
			jPanel_ResultadosPO.setLayout(null);
			// The compound assignments place the block below the previous one and record its
			// height for getSize. The null check keeps this from running twice and shifting y
			// again.
			jPanel_ResultadosPO.setBounds(new Rectangle(15, y+=h+10, fmeApp.width-60, h=320));
			jPanel_ResultadosPO.setBorder(fmeComum.blocoBorder);
			jPanel_ResultadosPO.add(jLabel_ResultadosPO, null);
			jPanel_ResultadosPO.add(getJScrollPane_ResultadosPO(), null);
		}
		return jPanel_ResultadosPO;
	}

	public JScrollPane getJScrollPane_ResultadosPO() {
		if (jScrollPane_ResultadosPO == null) {
			jScrollPane_ResultadosPO = new JScrollPane();
			// bounds before the table, since CBTabela_ResultadosPO reads the width
			jScrollPane_ResultadosPO.setBounds(new Rectangle(15, 35, fmeApp.width-90, 270));
			jScrollPane_ResultadosPO.setViewportView(getJTable_ResultadosPO());
			// With no horizontal bar, the table's columns are fitted to the viewport width.
			jScrollPane_ResultadosPO.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_ResultadosPO.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		}
		return jScrollPane_ResultadosPO;
	}

	public JTable getJTable_ResultadosPO() {
		if (jTable_ResultadosPO == null) {
			jTable_ResultadosPO = new JTable();
			jTable_ResultadosPO.setRowHeight(60);
		}
		return jTable_ResultadosPO;
	}

	public void print_page() {
		String caption = fmeApp.Paginas.getCaption(tag);

		// A fresh CHPrint is made on each print request and kept in print_handler, which print
		// reads. Calling print before print_page finds the field null.
		print_handler = new CHPrint(this);
		print_handler.start();
		// The scale target is 5% wider than the block. For example, a 940-pixel block gives
		// (int)(1.05*940) = 987.
		print_handler.scaleToWidth((int) (1.05*jPanel_ResultadosPO.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeComum.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		CBData.ResultadosPO.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
		// The data's own validation result is nested under a group titled with the page caption.
		grp.add_grp(CBData.ResultadosPO.validar(null));
		return grp;
	}
}
