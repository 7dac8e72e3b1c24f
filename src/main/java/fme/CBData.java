/*
 * Os dados da candidatura: um registo estático por parte. Params, Promotor, Decl, Tipologia e
 * QInv não têm página neste programa e guardam o que o ficheiro aberto lhes dá (ano_cand vem das
 * definições). criar() faz os registos depois das páginas; guardar e abrir gravam e lêem toda a
 * candidatura num ficheiro XML, um elemento por registo.
 */
package fme;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Holds the application's records as static fields and lists them in Registos, whose order is both
 * the save order and the order of the passes after loading. criar must run before guardar, abrir
 * or getRegisto, since it rebuilds every record and the list. guardar writes all records as one
 * UTF-8 XML document under a root element fme. abrir empties the records and streams the file
 * through a SAX handler that routes each element to the record named by its second-level tag. It
 * then calls after_open on each record and refresh on each table, including every establishment's
 * lists.
 */
class CBData
{
	static CBRegisto Params;
	static CBRegisto Promotor;
	static CBRegisto Decl;
	static CBTabela Tipologia;
	static CBTabela QInv;
	static CBRegisto_Industria40 Industria40;
	static CBRegisto_Majoracoes Majoracoes;
	static CBTabela_ResultadosPO ResultadosPO;
	static CBRegisto_Uploads Uploads;
	static CBTabela_PromLocalTip PromLocalTip;
	static boolean clear_pg = false;
	/** Todos os registos, pela ordem em que se gravam. */
	static Vector Registos = new Vector();

	static void criar()
	{
		// Clearing first makes a repeat call replace the list rather than append a second set
		// behind the old records.
		Registos.clear();
		Params = new CBRegisto("Params",new String[] {"ano_cand"});
		// A missing ano_cand key gives null, which setStringValue stores as an empty string.
		Params.getByName("ano_cand").setStringValue((String)CParseConfig.hconfig.get("ano_cand"));
		Promotor = new CBRegisto("Promotor",new String[] {"nome","dt_inicio_act","cod_ies1"});
		// Decl starts with no fields; as a plain CBRegisto it adds each field the file brings.
		Decl = new CBRegisto("Decl",new String[] {});
		// Plain tables start with no rows; xmlBegin adds one for each Reg element read.
		Tipologia = new CBTabela("Tipologia",new String[] {"tipologia","select"});
		QInv = new CBTabela("QInv",new String[] {"estab"});
		Industria40 = new CBRegisto_Industria40();
		Majoracoes = new CBRegisto_Majoracoes();
		ResultadosPO = new CBTabela_ResultadosPO();
		Uploads = new CBRegisto_Uploads();
		PromLocalTip = new CBTabela_PromLocalTip();
		Registos.add(Params);
		Registos.add(Promotor);
		Registos.add(Decl);
		Registos.add(Tipologia);
		Registos.add(QInv);
		Registos.add(Industria40);
		Registos.add(Majoracoes);
		Registos.add(ResultadosPO);
		Registos.add(Uploads);
		Registos.add(PromLocalTip);
	}

	/**
	 * The first record with a matching tag wins; an unknown tag gives null, so abrir skips that
	 * element and everything inside it.
	 */
	static XMLDataHandler getRegisto(String tag)
	{
		for(int i=0;i<Registos.size();i++)
		{
			Object r = Registos.elementAt(i);
			if(r instanceof CBRegisto && ((CBRegisto)r).tag.equals(tag)) return (CBRegisto)r;
			if(r instanceof CBTabela && ((CBTabela)r).tag.equals(tag)) return (CBTabela)r;
		}
		return null;
	}

	/** Esvazia o estabelecimento que fica na Lista de Estabelecimentos depois de PromLocalTip.Clear(). */
	static void limpar_estab()
	{
		((CBTabela)PromLocalTip.Lista_Tip23.elementAt(0)).Clear();
		((CBTabela)PromLocalTip.Lista_Tip23_Produtos.elementAt(0)).Clear();
		((CBTabela)PromLocalTip.Lista_Tip24.elementAt(0)).Clear();
		((CBTabela)PromLocalTip.Lista_Tip24_Produtos.elementAt(0)).Clear();
		((CBRegisto)PromLocalTip.Lista_Tip3.elementAt(0)).Clear();
	}

	static void guardar(File f) throws Exception
	{
		String r = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<fme>\n";
		for(int i=0;i<Registos.size();i++)
		{
			Object o = Registos.elementAt(i);
			if(o instanceof CBRegisto) r += "<"+((CBRegisto)o).tag+">\n"+((CBRegisto)o).xmlPrint()+"</"+((CBRegisto)o).tag+">\n";
			else r += "<"+((CBTabela)o).tag+">\n"+((CBTabela)o).xmlPrint()+"</"+((CBTabela)o).tag+">\n";
		}
		r += "</fme>\n";
		// The whole document is built in memory before the file is opened, so an exception from
		// any xmlPrint leaves an existing file untouched.
		try(Writer w = new OutputStreamWriter(new FileOutputStream(f),"UTF-8")) { w.write(r); }
	}

	static void abrir(File f) throws Exception
	{
		for(int i=0;i<Registos.size();i++)
		{
			Object o = Registos.elementAt(i);
			if(o instanceof CBRegisto) ((CBRegisto)o).Clear(); else ((CBTabela)o).Clear();
		}
		limpar_estab();
		SAXParserFactory.newInstance().newSAXParser().parse(f,new DefaultHandler()
		{
			Vector handlers = new Vector();
			String path = "";
			StringBuilder texto = new StringBuilder();
			boolean folha;

			public void startElement(String uri,String ln,String qn,Attributes a)
			{
				path += "/"+qn;
				texto.setLength(0);
				folha = true;
				// The handler stack runs parallel to the open elements: the root gets null, depth
				// two looks the record up by tag, and deeper elements inherit their parent's
				// handler unless getHandler returns a more specific one.
				XMLDataHandler h = handlers.size()==0 ? null : (XMLDataHandler)handlers.lastElement();
				if(handlers.size()==1 && h==null) h = getRegisto(qn);
				else if(h!=null)
				{
					XMLDataHandler sub = h.getHandler(path);
					if(sub!=null) h = sub;
				}
				if(h!=null) h.xmlBegin(path);
				handlers.add(h);
			}

			public void characters(char[] ch,int s,int n) { texto.append(ch,s,n); }

			public void endElement(String uri,String ln,String qn)
			{
				XMLDataHandler h = (XMLDataHandler)handlers.remove(handlers.size()-1);
				// Only leaf elements below a record deliver text; for /fme/Promotor/nome, closing
				// nome pops back to depth two and calls Promotor.xmlValue with nome, and closing
				// Promotor afterwards finds folha false.
				if(folha && h!=null && handlers.size()>=2) h.xmlValue(path,qn,texto.toString());
				folha = false;
				path = path.substring(0,path.lastIndexOf('/'));
			}
		});
		for(int i=0;i<Registos.size();i++)
		{
			Object o = Registos.elementAt(i);
			if(o instanceof CBRegisto) ((CBRegisto)o).after_open();
			else ((CBTabela)o).refresh();
		}
		// Row i of PromLocalTip.dados is paired with element i of the five establishment lists, so
		// each list needs at least as many elements as there are rows.
		for(int i=0;i<PromLocalTip.dados.size();i++)
		{
			((CBRegisto)PromLocalTip.Lista_Tip3.elementAt(i)).after_open();
			((CBTabela)PromLocalTip.Lista_Tip23.elementAt(i)).refresh();
			((CBTabela)PromLocalTip.Lista_Tip23_Produtos.elementAt(i)).refresh();
			((CBTabela)PromLocalTip.Lista_Tip24.elementAt(i)).refresh();
			((CBTabela)PromLocalTip.Lista_Tip24_Produtos.elementAt(i)).refresh();
		}
	}
}
