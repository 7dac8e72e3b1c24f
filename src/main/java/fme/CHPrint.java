/*
 * Imprime uma página (java.awt.print) na impressora predefinida: a página é desenhada à escala
 * da largura do papel (scaleToWidth dá a largura da página em pixels), em tantas folhas quantas
 * precisar, com o cabeçalho em cima e, em baixo, a medida, a página e o nome do promotor.
 */
package fme;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.swing.JInternalFrame;

class CHPrint
{
	Component pagina;
	PrinterJob job;
	PageFormat pf;
	int largura;
	int margem_x = 0;
	int margem_y = 0;
	int dx_expand = 0;
	String header = "";
	String footer_medida = "";
	String footer_pag = "";
	String footer_promotor = "";
	/** Altura, em pontos do papel, reservada ao rodapé. */
	static int rodape = 30;

	CHPrint(Component p)
	{
		pagina = p;
		largura = p.getWidth();
	}

	void start()
	{
		job = PrinterJob.getPrinterJob();
		pf = job.defaultPage();
	}

	void scaleToWidth(int w) { largura = w; }

	Component conteudo()
	{
		return pagina instanceof JInternalFrame ? ((JInternalFrame)pagina).getContentPane() : pagina;
	}

	void print_page()
	{
		Component c = conteudo();
		c.setSize(Math.max(c.getWidth(),largura),pagina.getSize().height);
		job.setPrintable((Printable)pagina,pf);
		job.setJobName(header);
		try { job.print(); }
		catch(Exception e) { javax.swing.JOptionPane.showMessageDialog(null,"Erro na impressão: "+e.getMessage()); }
	}

	double escala(PageFormat pf) { return pf.getImageableWidth()/(largura+margem_x); }

	/** Altura da página, em pixels, que cabe numa folha. */
	double altura_folha(PageFormat pf) { return (pf.getImageableHeight()-rodape)/escala(pf)-margem_y; }

	int n_folhas(PageFormat pf) { return (int)Math.ceil(pagina.getSize().height/altura_folha(pf)); }

	int print(Graphics g,PageFormat pf,int i)
	{
		int n = n_folhas(pf);
		if(i>=n) return Printable.NO_SUCH_PAGE;
		Graphics2D g2 = (Graphics2D)g;
		g2.translate(pf.getImageableX(),pf.getImageableY());
		int w = (int)pf.getImageableWidth(), h = (int)pf.getImageableHeight();
		g2.setFont(new Font("Dialog",Font.BOLD,10));
		g2.drawString(header,0,12);
		g2.setFont(new Font("Dialog",Font.PLAIN,8));
		g2.drawLine(0,h-rodape+8,w,h-rodape+8);
		g2.drawString(footer_medida,0,h-4);
		String pag = footer_pag+"  Pág. "+(i+1)+"/"+n;
		g2.drawString(pag,(w-g2.getFontMetrics().stringWidth(pag))/2,h-4);
		g2.drawString(footer_promotor,w-g2.getFontMetrics().stringWidth(footer_promotor),h-4);
		double s = escala(pf), a = altura_folha(pf);
		g2.scale(s,s);
		g2.clipRect(margem_x,margem_y,largura,(int)a);
		g2.translate(margem_x,margem_y-i*a);
		conteudo().printAll(g2);
		return Printable.PAGE_EXISTS;
	}
}
