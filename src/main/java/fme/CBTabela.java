/*
 * Uma tabela da candidatura: linhas (dados, String[] por linha) com as colunas de cols, mostradas
 * numa JTable através de handler e gravadas no XML como elementos Reg. As subclasses acrescentam
 * as regras pelos métodos on_*; uma CBTabela simples só guarda as colunas que lhe são dadas.
 */
package fme;

import java.util.Vector;

import javax.swing.JTable;

class CBTabela implements XMLDataHandler
{
	String tag = "";
	boolean started = false;
	/** Grava também as linhas vazias. */
	boolean force_xml = false;
	CHTabColModel[] cols;
	Vector dados = new Vector();
	int keyCol = 0;
	/** Número mínimo de linhas. */
	int df_nlines = 1;
	CHTabHandler handler;
	/** Linha a receber os valores do ficheiro que se está a ler. */
	int xml_row = -1;

	CBTabela() {}

	CBTabela(String _tag,String[] colunas)
	{
		tag = _tag;
		keyCol = -1;
		cols = new CHTabColModel[colunas.length];
		for(int i=0;i<colunas.length;i++) cols[i] = new CHTabColModel(colunas[i],colunas[i],true,true,true,null);
		init_dados(0);
	}

	public String getPagina() { return ""; }

	String[] nova_linha()
	{
		String[] r = new String[cols.length];
		for(int i=0;i<r.length;i++) r[i] = "";
		return r;
	}

	void init_dados(int n)
	{
		df_nlines = n;
		dados.clear();
		for(int i=0;i<n;i++) dados.add(nova_linha());
	}

	void init_handler(JTable j) { handler = new CHTabHandler(this,j); }

	void refresh() { if(handler!=null) handler.fireTableDataChanged(); }

	/** Esvazia as células editáveis (menos a coluna chave) de todas as linhas; on_update acerta as descrições. */
	public void Clear()
	{
		xml_row = -1;
		if(handler!=null && handler.j.isEditing()) handler.j.getCellEditor().cancelCellEditing();
		for(int i=0;i<dados.size();i++)
			for(int j=0;j<cols.length;j++)
				if(cols[j].editable && j!=keyCol)
				{
					((String[])dados.elementAt(i))[j] = "";
					on_update(cols[j].name,i,"");
				}
		refresh();
	}

	int getColIndex(String name)
	{
		for(int j=0;j<cols.length;j++) if(cols[j].name.equals(name)) return j;
		return -1;
	}

	String getColValue(String name,int row) { return ((String[])dados.elementAt(row))[getColIndex(name)]; }

	void setColValue(String name,int row,String v)
	{
		((String[])dados.elementAt(row))[getColIndex(name)] = v==null ? "" : v;
		refresh();
	}

	boolean isCellEditable(int i,int j) { return cols[j].editable && j!=keyCol; }

	void ins_row_at(int n)
	{
		dados.insertElementAt(nova_linha(),n);
		refresh();
	}

	/** Apaga a linha n, mantendo pelo menos df_nlines linhas. */
	void del_row_at(int n)
	{
		dados.remove(n);
		if(dados.size()<df_nlines) dados.add(nova_linha());
		refresh();
	}

	boolean on_add_row()
	{
		dados.add(nova_linha());
		refresh();
		return true;
	}

	void on_row(int i) {}
	void on_update(String colname,int row,String v) {}
	String on_xml(String tag,int row,String v) { return ""; }
	String xmlPrintInternal(int row) { return ""; }

	/** As colunas marcadas 'R' em mask que estão vazias na linha row, ou null. */
	TabError[] isIncompletAll(int row,String mask)
	{
		Vector e = new Vector();
		for(int j=0;j<cols.length && j<mask.length();j++)
			if(mask.charAt(j)=='R' && ((String[])dados.elementAt(row))[j].trim().length()==0)
				e.add(new TabError(row,cols[j].caption));
		return e.size()==0 ? null : (TabError[])e.toArray(new TabError[0]);
	}

	boolean linha_vazia(int row)
	{
		for(int j=0;j<cols.length;j++)
			if(j!=keyCol && ((String[])dados.elementAt(row))[j].length()>0) return false;
		return true;
	}

	String xmlPrint()
	{
		if(handler!=null && handler.j.isEditing()) handler.j.getCellEditor().stopCellEditing();
		String r = "";
		for(int i=0;i<dados.size();i++)
		{
			if(!force_xml && linha_vazia(i)) continue;
			r += "<Reg>\n";
			for(int j=0;j<cols.length;j++)
				if(cols[j].xml)
				{
					String v = ((String[])dados.elementAt(i))[j];
					r += _lib.xml_encode(cols[j].name,v)+on_xml(cols[j].name,i,v);
				}
			r += xmlPrintInternal(i)+"</Reg>\n";
		}
		return r;
	}

	public void xmlBegin(String path)
	{
		if(!path.endsWith("/Reg")) return;
		xml_row++;
		while(dados.size()<=xml_row) dados.add(nova_linha());
	}

	public void xmlValue(String path,String t,String v)
	{
		int j = getColIndex(t);
		if(j>=0 && xml_row>=0 && path.endsWith("/Reg/"+t)) ((String[])dados.elementAt(xml_row))[j] = v;
	}

	public XMLDataHandler getHandler(String path) { return null; }
}
