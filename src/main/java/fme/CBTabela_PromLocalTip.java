/*
 * Maintains the list of establishments on the ListaEstabs page, where each row also gets its own
 * tab page holding five per-row sub-tables kept in parallel Vectors. Adding, inserting and
 * deleting rows change the row data, the five Vectors and the tabbed pane at the same index, then
 * renumber column 0 and the tab titles. Edits to concelho and tipologia fill their description
 * columns from CTabelas lookups. XML output nests each row's sub-tables inside that row, and XML
 * input uses xml_input_counter to send each nested section to the sub-table of the current record.
 */
package fme;

import java.util.Vector;

import javax.swing.ListSelectionModel;

class CBTabela_PromLocalTip extends CBTabela
{
 @Override
public String getPagina(){return "ListaEstabs";}
 /**
  * Element n of each of these five Vectors belongs to row n of dados and to tab n of
  * PAG.jTabbedPane, so every structural change must touch all of them at the same index.
  */
 Vector Lista_Tip23=new Vector();
 Vector Lista_Tip23_Produtos=new Vector();
 Vector Lista_Tip24=new Vector();
 Vector Lista_Tip24_Produtos=new Vector();
 Vector Lista_Tip3 = new Vector();
 Frame_ListaEstabs PAG;

  CBTabela_PromLocalTip()
  {
   // When the page is not registered, construction stops here and the table is left uninitialised.
   PAG=(Frame_ListaEstabs)fmeApp.Paginas.getPage("ListaEstabs");
   if(PAG==null)return;
   initialize();
  }

  void initialize()
  {
   tag="PromLocalTip";
   started=true;
   force_xml=true;
   cols=new CHTabColModel[8];
   cols[0]=new CHTabColModel("n_estab","Nº",true,false,true,null);
   cols[1]=new CHTabColModel("estab","Designação do Estabelecimento",true,false,true,null);
   cols[2]=new CHTabColModel("concelho","Concelho (id)",true,true,false,null);
   cols[3]=new CHTabColModel("concelho_d","Concelho",false,false,true,null);
   cols[4]=new CHTabColModel("nuts_ii","NUTS II (id)",false,true,false,null);
   cols[5]=new CHTabColModel("nuts_ii_d","NUTS II",false,false,true,null);
   cols[6]=new CHTabColModel("tipologia","Tipologia Dominante (id)",true,true,false,null);
   cols[7]=new CHTabColModel("tipologia_d","Tipologia Dominante",false,true,true,null);

   init_dados(1);
   init_handler(PAG.getJTable_Estabs());
   PAG.getJTable_Estabs().addKeyListener(new TableKeyListener(this));
   handler.width=PAG.getJScrollPane_Estabs().getWidth()-20;
   handler.set_col_text(0,0.05,"C");
   handler.set_col_text(1,0.25,null);
   handler.set_col_text(3,0.22,null);
   handler.set_col_text(5,0.22,null);
   handler.set_col_comboS(7,0.25,null,CTabelas.TipologiaEstabs,1,400);

   // Builds the tab page and sub-tables for every row already in dados, in order, so the Vectors
   // start aligned with the rows.
   for(int i=0;i<dados.size();i++)adicionar_linha(i);
  }

  /**
   * Overwrites column nCol of every row with its 1-based position; after deleting the first of
   * three rows, the remaining two become "1" and "2".
   */
  void numerar(int nCol)
  {
   int n=1;
   for(int i=0;i<dados.size();i++)((String[])dados.elementAt(i))[nCol]=Integer.toString(n++);
  }

  /**
   * The tipologia_d combo stays locked until the row has both an establishment number and a NUTS
   * II code, which on_update derives from concelho; other columns follow their column model.
   */
  boolean isCellEditable(int i,int j)
  {
  String estab=getColValue("n_estab",i);
  String nuts=getColValue("nuts_ii",i);
   if(j==getColIndex("tipologia_d")) if(estab.equals("") || nuts.equals("")) return false;
  return cols[j].editable;
  }

  public void Clear()
  {
   // Resetting to -1 makes the next XML load start again at record 0.
   xml_input_counter=-1;
   super.Clear();
   // Drops rows from index 1 until one remains, removing each row's sub-tables and tab before the
   // row itself so the Vectors stay in step.
   while(dados.size()>1){del_accao(1);del_row_at(1);}
   handler.j.revalidate();
   handler.j.repaint();
  }

  /**
   * Creates a tab page titled n+1 and inserts the five sub-tables at index n, shifting later
   * entries; each sub-table receives n+1 as its number.
   */
  void adicionar_linha(int n)
  {
   numerar(0);
   Frame_DadosTipologias p=PAG.nova_pagina(Integer.toString(n+1),n);
   Lista_Tip23.insertElementAt(new CBTabela_Tip23(p,n+1),n);
   Lista_Tip23_Produtos.insertElementAt(new CBTabela_Tip23_Produtos(p,n+1),n);
   Lista_Tip24.insertElementAt(new CBTabela_Tip24(p,n+1),n);
   Lista_Tip24_Produtos.insertElementAt(new CBTabela_Tip24_Produtos(p,n+1),n);
   Lista_Tip3.insertElementAt(new CBRegisto_Tip3(p,n+1),n);
   ((CBRegisto_Tip3)Lista_Tip3.elementAt(n)).after_open();
  }

  void on_row(int i)
  {
   // A negative index is ignored; otherwise the table row and the tab with the same index are
   // selected together, and the keyboard stays in the table (a tab's page takes it when shown).
   if(i<0)return;
  ListSelectionModel rsm=PAG.getJTable_Estabs().getSelectionModel();
   rsm.setSelectionInterval(i,i);
   PAG.jTabbedPane.setSelectedIndex(i);
   PAG.getJTable_Estabs().requestFocusInWindow();
  }

  boolean on_add_row()
  {
  // Read before super.on_add_row appends, so n is the index the new row gets.
  int n=dados.size();
   if(!super.on_add_row())return false;
   adicionar_linha(n);
   numerar(0);
   on_row(n);
   return true;
  }

  boolean on_copy_row()
  {
   return false;
  }

  boolean on_ins_row(int n)
  {
   // After insertion every later tab has shifted by one, so actualizar retitles all of them.
   ins_row_at(n);
   adicionar_linha(n);
   actualizar();
   on_row(n);
   return true;
  }

  boolean on_up_row(){return false;}

  /**
   * Removes only the sub-tables and tab at n; callers remove the dados row themselves.
   */
  void del_accao(int n)
  {
   Lista_Tip23.remove(n);
   Lista_Tip23_Produtos.remove(n);
   Lista_Tip24.remove(n);
   Lista_Tip24_Produtos.remove(n);
   Lista_Tip3.remove(n);
   PAG.jTabbedPane.removeTabAt(n);
  }

  boolean on_del_row(int n)
  {
   super.del_row_at(n);
   del_accao(n);
   // When fewer than df_nlines sub-table sets remain, a new set and tab are created at index
   // dados.size()-1.
   if(Lista_Tip23.size()<df_nlines) adicionar_linha(dados.size()-1);
   actualizar();
   return true;
  }

  void actualizar()
  {
   numerar(0);
   for(int i=0;i<dados.size();i++)actualizar(i);
  }

  void actualizar(int nRow)
  {
   // Tab title and tooltip use nRow+1, matching the number numerar writes into column 0.
   PAG.jTabbedPane.setToolTipTextAt(nRow,Integer.toString(nRow+1));
   PAG.jTabbedPane.setTitleAt(nRow,Integer.toString(nRow+1));
  }

  void on_update(String colname,int nRow,String v)
  {
   if(colname.equals("concelho"))
   {
   String concelho_d="";
   String nuts="";
   String nuts_d="";
    if(v.length()>0)
    {
     // Concelhos is looked up by code in column 0, giving the description from column 1 and the
     // NUTS II code from column 2; "99" counts as no NUTS II, which keeps tipologia_d locked. An
     // empty concelho clears all three derived columns.
     concelho_d=CTabelas.Concelhos.lookup(0,v,1);
     nuts=CTabelas.Concelhos.lookup(0,v,2);
     if(nuts.equals("99"))nuts="";
    }
    setColValue("concelho_d",nRow,concelho_d);
    setColValue("nuts_ii",nRow,nuts);
    if(nuts.length()>0)nuts_d=CTabelas.NUTS_II.lookup(0,nuts,1);
    setColValue("nuts_ii_d",nRow,nuts_d);
   }
   if(colname.equals("tipologia_d"))
   {
   String tipologia="";
    // tipologia and tipologia_d are kept in step both ways: a description maps to its code via
    // lookup columns 1 to 0, a code to its description via 0 to 1, and an empty value clears the
    // other column.
    if(v.length()>0)tipologia=CTabelas.TipologiaEstabs.lookup(1,v,0);
    setColValue("tipologia",nRow,tipologia);
   }
   if(colname.equals("tipologia"))
   {
   String tipologia_d="";
    if(v.length()>0)tipologia_d=CTabelas.TipologiaEstabs.lookup(0,v,1);
    setColValue("tipologia_d",nRow,tipologia_d);
   }
  }

  CHValid_Grp validar(CHValid_Grp err_list)
  {
  String titulo="Lista de Estabelecimentos do Projeto e Tipologia Dominante associada";
   if(err_list==null)err_list=new CHValid_Grp(this,titulo);
   for(int i=0;i<dados.size();i++)
   {
   // One character per column; only tipologia_d may be marked R, and only when the row has a NUTS
   // II code other than "99", giving "-------R".
   StringBuffer mask=new StringBuffer("--------");
   String nuts=getColValue("nuts_ii",i);
    if(nuts.length()>0 && !nuts.equals("99"))mask.setCharAt(getColIndex("tipologia_d"),'R');
   TabError[] e=isIncompletAll(i,mask.toString());
    for(int ii=0;e!=null && ii<e.length;ii++)
     err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
   // valida tipologia no questionário
   String tip=getColValue("tipologia",i);
   boolean tip_selected=false;
   // An empty or "XX" tipologia passes; any other code must have its first matching row in
   // CBData.Tipologia marked select "S", and a code absent from that table is reported.
   if(!tip.equals("") && !tip.equals("XX"))
   {
    for(int ii=0;ii<CBData.Tipologia.dados.size();ii++)
     if(tip.equals(CBData.Tipologia.getColValue("tipologia",ii)))
     {
      if(CBData.Tipologia.getColValue("select",ii).equals("S"))tip_selected=true;
      break;
     }
   } else tip_selected=true;
    if(!tip_selected) err_list.add_msg(new CHValid_Msg("tipologia","Linha "+(i+1)+": Tipologia Dominante não selecionada na página de Dados do Projeto"));
   // valida códigos já existentes no quadro de investimentos
   String estab=getColValue("n_estab",i);
   boolean estab_qinv=false;
    // Only for "XX": any QInv line whose estab equals this row's n_estab raises the error below.
    if(!tip.equals(""))if(tip.equals("XX"))
    {
     for(int ii=0;ii<CBData.QInv.dados.size();ii++)
      if(estab.equals(CBData.QInv.getColValue("estab",ii))){estab_qinv=true;break;}
    }
    if(estab_qinv) err_list.add_msg(new CHValid_Msg("tipologia","Linha "+(i+1)+": Tipologia Dominante não pode ser (não aplicável), existem linhas no quadro de investimentos para este estabelecimento"));
   }
   return err_list;
  }

  String on_xml(String tag,int row,String v)
  {
  String s="";
   // Writes the descriptions right after their code elements, so the XML carries both code and
   // text.
   if(tag.equals("concelho"))
   {
    s+=_lib.xml_encode("concelho_d",getColValue("concelho_d",row));
    s+=_lib.xml_encode("nuts_ii",getColValue("nuts_ii",row));
    s+=_lib.xml_encode("nuts_ii_d",getColValue("nuts_ii_d",row));
   }
   if(tag.equals("tipologia"))
   {
   s+=_lib.xml_encode("tipologia_d",getColValue("tipologia_d",row));
   }
  return s;
  }

  String xmlPrintInternal(int row)
  {
  String xml="";
   // Each sub-table goes into its own element in fixed order; the Tip3 record uses TipTextos, the
   // name getHandler maps back to Lista_Tip3.
   xml+="<Tip23>\n";xml+=((CBTabela_Tip23)Lista_Tip23.elementAt(row)).xmlPrint();xml+="</Tip23>\n";
   xml+="<Tip23_Produtos>\n";xml+=((CBTabela_Tip23_Produtos)Lista_Tip23_Produtos.elementAt(row)).xmlPrint();xml+="</Tip23_Produtos>\n";
   xml+="<Tip24>\n";xml+=((CBTabela_Tip24)Lista_Tip24.elementAt(row)).xmlPrint();xml+="</Tip24>\n";
   xml+="<Tip24_Produtos>\n";xml+=((CBTabela_Tip24_Produtos)Lista_Tip24_Produtos.elementAt(row)).xmlPrint();xml+="</Tip24_Produtos>\n";
   xml+="<TipTextos>\n";xml+=((CBRegisto_Tip3)Lista_Tip3.elementAt(row)).xmlPrint();xml+="</TipTextos>\n";
  return xml;
  }

// processa entrada xml ---------------------------------------------------------------------
  int xml_input_counter=-1;
  public void xmlBegin(String path)
  {
   // Each Reg advances the counter, and a row is added when the counter passes the last existing
   // row; with one row in dados, the first Reg (counter 0) reuses it and the second (counter 1)
   // adds one.
   if(!path.endsWith("/PromLocalTip/Reg"))return;
   xml_input_counter++;
   if(dados.size()<xml_input_counter+1)on_add_row();
   super.xmlBegin(path);
  }
  public XMLDataHandler getHandler(String path)
  {
   // Relies on xmlBegin having already advanced xml_input_counter to the current record; paths
   // matching no suffix return null.
   if(path.endsWith("/Tip23"))return (CBTabela_Tip23)Lista_Tip23.elementAt(xml_input_counter);
   if(path.endsWith("/Tip23_Produtos"))return (CBTabela_Tip23_Produtos)Lista_Tip23_Produtos.elementAt(xml_input_counter);
   if(path.endsWith("/Tip24"))return (CBTabela_Tip24)Lista_Tip24.elementAt(xml_input_counter);
   if(path.endsWith("/Tip24_Produtos"))return (CBTabela_Tip24_Produtos)Lista_Tip24_Produtos.elementAt(xml_input_counter);
   if(path.endsWith("/TipTextos"))return (CBRegisto_Tip3)Lista_Tip3.elementAt(xml_input_counter);
  return null;
  }
}
