/*
 * Liga as linhas (dados) de uma CBTabela a uma JTable: modelo, larguras e editores das colunas.
 * Um valor escrito numa célula é verificado pelo tipo da coluna, guardado e passado a on_update.
 * As colunas que não se veem nem se gravam não se mostram.
 */
package fme;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

class CHTabHandler extends AbstractTableModel
{
	private static final long serialVersionUID = 1L;
	CBTabela t;
	JTable j;
	int width;

	CHTabHandler(CBTabela _t,JTable _j)
	{
		t = _t;
		j = _j;
		width = j.getWidth();
		j.setModel(this);
		for(int c=t.cols.length-1;c>=0;c--)
			if(!t.cols[c].visible && !t.cols[c].xml) j.removeColumn(j.getColumnModel().getColumn(c));
		j.putClientProperty("terminateEditOnFocusLost",Boolean.TRUE);
		j.getTableHeader().setReorderingAllowed(false);
		j.getSelectionModel().addListSelectionListener(e -> { if(!e.getValueIsAdjusting()) t.on_row(j.getSelectedRow()); });
	}

	public int getRowCount() { return t.dados.size(); }
	public int getColumnCount() { return t.cols.length; }
	public String getColumnName(int c) { return t.cols[c].caption; }
	public Object getValueAt(int r,int c) { return ((String[])t.dados.elementAt(r))[c]; }
	public boolean isCellEditable(int r,int c) { return t.isCellEditable(r,c); }

	public void setValueAt(Object o,int r,int c)
	{
		String v = o==null ? "" : o.toString().trim();
		CFType vld = t.cols[c].vld;
		if(vld!=null)
		{
			if(!vld.valido(v)) { Toolkit.getDefaultToolkit().beep(); return; }
			v = vld.formatar(v);
		}
		((String[])t.dados.elementAt(r))[c] = v;
		t.on_update(t.cols[c].name,r,v);
		fireTableRowsUpdated(r,r);
	}

	TableColumn coluna(int col,double f,String align)
	{
		TableColumn c = j.getColumnModel().getColumn(j.convertColumnIndexToView(col));
		c.setPreferredWidth((int)(f*width));
		if("C".equals(align)) c.setCellRenderer(CFLib.TCRenderer_Center);
		if("R".equals(align)) c.setCellRenderer(CFLib.TCRenderer_Rigth);
		return c;
	}

	void set_col_text(int col,double f,String align) { coluna(col,f,align); }

	/** Coluna escolhida numa lista de valores. */
	void set_col_comboL(int col,double f,String align,String[] valores,int a,int b)
	{
		coluna(col,f,align).setCellEditor(new DefaultCellEditor(new JComboBox(valores)));
	}

	/** Coluna escolhida entre os valores da coluna col_d de uma tabela (com a opção vazia); a lista abre com a largura w. */
	void set_col_comboS(int col,double f,String align,CTabelas.Tabela tab,int col_d,int w)
	{
		JComboBox cb = new JComboBox()
		{
			private static final long serialVersionUID = 1L;
			boolean layout = false;
			public void doLayout() { layout = true; super.doLayout(); layout = false; }
			// a lista (BasicComboPopup) toma a largura de getSize()
			public Dimension getSize() { Dimension d = super.getSize(); if(!layout) d.width = Math.max(d.width,w); return d; }
		};
		cb.addItem("");
		for(int i=0;i<tab.dados.length;i++) cb.addItem(tab.dados[i][col_d]);
		coluna(col,f,align).setCellEditor(new DefaultCellEditor(cb));
	}
}
