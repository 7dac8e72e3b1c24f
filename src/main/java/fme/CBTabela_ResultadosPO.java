/*
 * Holds a fixed four-row table on the CriteriosSelecao3 page whose rows are numbered 1 to 4 and
 * given preset question text, with a score from 1 to 5 chosen per row in pos_proj. XML output
 * repeats each question's text, and validation reports any row lacking its number, text or score.
 */
package fme;

class CBTabela_ResultadosPO extends CBTabela
{
 @Override
public String getPagina(){return "CriteriosSelecao3";}
 /**
  * Resolved as a field initialiser before the constructor body runs; a missing page leaves the
  * table uninitialised.
  */
 Frame_CriteriosSelecao3 P = (Frame_CriteriosSelecao3)fmeApp.Paginas.getPage("CriteriosSelecao3");

  CBTabela_ResultadosPO()
  {
   if(P==null)return;
   initialize();
  }

  void initialize()
  {
   tag="ResultadosPO";
   started=true;
   force_xml=true;
   cols=new CHTabColModel[4];
   cols[0]=new CHTabColModel("rubrica","Nº",true,false,true,null);
   cols[1]=new CHTabColModel("rubrica_d","Contributo para Resultados PO",false,false,true,null);
   cols[2]=new CHTabColModel("pre_proj","Pré-Proj.",false,true,false,null);
   cols[3]=new CHTabColModel("pos_proj","Pós-Proj.",true,true,true,null);

   init_dados(4);

   init_handler(P.jTable_ResultadosPO);
   P.jTable_ResultadosPO.addKeyListener(new TableKeyListener(this));

   handler.width=P.jScrollPane_ResultadosPO.getWidth();
   // The empty first entry lets a row have no score, which validar then reports as incomplete.
   String[] escala={"","1","2","3","4","5"};
   handler.set_col_text(0,0.05,"C");
   handler.set_col_text(1,0.84,null);
   handler.set_col_comboL(3,0.105,null,escala,1,0);
   keyCol=0;

   // Rows are numbered 1 to 4 here, and the four question texts are set below in the same row
   // order.
   for(int i=0;i<4;i++)((String[])dados.elementAt(i))[0]=Integer.toString(i+1);
   ((String[])dados.elementAt(0))[1]="<html>O projeto contribui de forma decisiva para a empregabilidade sustentada ao longo do tempo e de que forma?</html>";
   ((String[])dados.elementAt(1))[1]="<html>O projeto contribui de forma decisiva para o fortalecimento da coesão e inclusão social ao longo do tempo e de que forma?</html>";
   ((String[])dados.elementAt(2))[1]="<html>O projeto está pensado para se centrar no uso sustentável de recursos e tirar proveito da eficiência no uso<br>desses recursos ao longo do tempo e de que forma?</html>";
   ((String[])dados.elementAt(3))[1]="<html>\u00a0Qual o contributo do projeto para um Portugal mais dinâmico, mais exportador, mais competitivo e internacional?</html>";
  }

  String on_xml(String tag,int row,String v)
  {
  String s="";
   if(tag.equals("rubrica"))
   {
    // Appends the question text after each rubrica element.
    s+=_lib.xml_encode("rubrica_d",getColValue("rubrica_d",row));
   }
  return s;
  }

  CHValid_Grp validar(CHValid_Grp err_list)
  {
   if(err_list==null)err_list=new CHValid_Grp(this,"C1. Contributo para Resultados PO");
   for(int j=0;j<dados.size();j++)
   {
   // R marks rubrica, rubrica_d and pos_proj as required; pre_proj is not checked.
   TabError[] e=isIncompletAll(j,"RR-R");
    for(int ii=0;e!=null && ii<e.length;ii++)
     err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
   }
  return err_list;
  }
}
