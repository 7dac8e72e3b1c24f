/*
 * O programa: janela principal com o menu e uma área onde se mostra a página escolhida.
 * Paginas é o registo das páginas (tag -> página e título). As páginas criam-se primeiro e os
 * registos de CBData depois, porque estes procuram a sua página em Paginas.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Builds the main window and routes every menu action to the page being shown. The constructor
 * registers the pages in Paginas, creates the CBData records, builds the menus and shows the first
 * page. mostrar keeps one page at a time in the desktop pane and records it in atual, which the
 * print, validate and clear items act on through Pagina_Base. validar_tudo merges the checks of
 * every registered page into one group. abrir and guardar pass the chosen file to CBData and
 * report any exception in a dialog.
 */
public class fmeApp extends JFrame
{
	private static final long serialVersionUID = 1L;
	/**
	 * Used for the window width (width+30) and by Label2020 to place itself near the right edge.
	 */
	static int width = 900;
	/**
	 * Set only inside main's invokeLater, so it stays null until the event thread has run that
	 * task.
	 */
	static fmeApp app;
	JDesktopPane desktop = new JDesktopPane();
	JScrollPane scroll = new JScrollPane(desktop);
	/**
	 * Menu actions cast this to Pagina_Base, so every page passed to mostrar must implement it.
	 */
	JInternalFrame atual;
	JFileChooser fc = new JFileChooser();

	/**
	 * Three parallel vectors: add appends to all three, so index i in each refers to the same
	 * page. With a repeated tag, indexOf finds only the first entry.
	 */
	static class Paginas
	{
		static Vector tags = new Vector();
		static Vector captions = new Vector();
		static Vector frames = new Vector();

		static void add(String tag,String caption,JInternalFrame f)
		{
			tags.add(tag);
			captions.add(caption);
			frames.add(f);
			// A null frame is kept only for its caption; it gets no parameters and no menu item.
			if(f!=null) ((Pagina_Base)f).set_params(tag,new HashMap());
		}

		static JInternalFrame getPage(String tag)
		{
			// Returns null both for an unknown tag and for a tag registered without a frame.
			int i = tags.indexOf(tag);
			return i<0 ? null : (JInternalFrame)frames.elementAt(i);
		}

		static String getCaption(String tag)
		{
			int i = tags.indexOf(tag);
			return i<0 ? "" : (String)captions.elementAt(i);
		}
	}

	public static void main(String[] args)
	{
		SwingUtilities.invokeLater(() -> { app = new fmeApp(); app.setVisible(true); });
	}

	fmeApp()
	{
		super(fmeComum.title);
		Paginas.add("Industria40","Pág. 1 - Indústria 4.0",new Frame_Industria40());
		Paginas.add("Majoracoes","Pág. 2 - Majorações",new Frame_Majoracoes());
		Paginas.add("CriteriosSelecao3","Pág. 3 - Critérios de Seleção C1",new Frame_CriteriosSelecao3());
		Paginas.add("Uploads","Pág. 4 - Documentos para Upload",new Frame_Uploads());
		Paginas.add("ListaEstabs","Pág. 5 - Lista de Estabelecimentos",new Frame_ListaEstabs());
		// Registered with a null frame, so it has a caption but no menu entry, and validar_tudo
		// skips it.
		Paginas.add("DadosTipologias","Pág. 5 - Dados das Tipologias",null);
		CBData.criar();
		fc.setFileFilter(new FileNameExtensionFilter("Candidatura (*.xml)","xml"));

		JMenuBar mb = new JMenuBar();
		JMenu m = new JMenu("Ficheiro");
		item(m,"Abrir...",e -> abrir());
		item(m,"Guardar...",e -> guardar());
		item(m,"Imprimir página",e -> ((Pagina_Base)atual).print_page());
		item(m,"Sair",e -> System.exit(0));
		mb.add(m);
		m = new JMenu("Página");
		item(m,"Validar página",e -> mostrar_erros(((Pagina_Base)atual).validar_pg()));
		item(m,"Validar candidatura",e -> validar_tudo());
		item(m,"Limpar página",e -> ((Pagina_Base)atual).clear_page());
		mb.add(m);
		m = new JMenu("Páginas");
		for(int i=0;i<Paginas.tags.size();i++)
		{
			// A fresh local on each pass, so each menu lambda opens its own page and not the last
			// one.
			String tag = (String)Paginas.tags.elementAt(i);
			if(Paginas.getPage(tag)!=null) item(m,Paginas.getCaption(tag),e -> mostrar(tag));
		}
		mb.add(m);
		setJMenuBar(mb);

		getContentPane().add(scroll,BorderLayout.CENTER);
		scroll.getVerticalScrollBar().setUnitIncrement(20);
		setSize(width+30,750);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		mostrar("Industria40");
	}

	void item(JMenu m,String texto,ActionListener a)
	{
		JMenuItem i = new JMenuItem(texto);
		i.addActionListener(a);
		m.add(i);
	}

	void mostrar(String tag)
	{
		JInternalFrame f = Paginas.getPage(tag);
		// Removing first keeps only one page inside the desktop.
		desktop.removeAll();
		Dimension d = f.getSize();
		f.setBounds(0,0,d.width,d.height);
		desktop.add(f);
		// The preferred size follows the page, so the scroll pane can scroll over the whole page.
		desktop.setPreferredSize(d);
		f.setVisible(true);
		atual = f;
		// The title ends with the page caption.
		setTitle(fmeComum.title+" - "+Paginas.getCaption(tag));
		scroll.revalidate();
		scroll.repaint();
	}

	void mostrar_erros(CHValid_Grp g)
	{
		// With no errors, the dialog shows a fixed message instead of the empty group text.
		String s = g.count()==0 ? "Não foram encontrados erros." : g.texto("");
		JTextArea t = new JTextArea(s,20,70);
		t.setEditable(false);
		t.setFont(new Font("Dialog",Font.PLAIN,12));
		JOptionPane.showMessageDialog(this,new JScrollPane(t),"Validação ("+g.count()+" erros)",JOptionPane.INFORMATION_MESSAGE);
	}

	void validar_tudo()
	{
		// Pages are added in registration order, so errors appear in menu order.
		CHValid_Grp g = new CHValid_Grp("Candidatura");
		for(int i=0;i<Paginas.frames.size();i++)
			if(Paginas.frames.elementAt(i)!=null) g.add_grp(((Pagina_Base)Paginas.frames.elementAt(i)).validar_pg());
		mostrar_erros(g);
	}

	void abrir()
	{
		// Cancelling the chooser leaves the data unchanged.
		if(fc.showOpenDialog(this)!=JFileChooser.APPROVE_OPTION) return;
		try { CBData.abrir(fc.getSelectedFile()); }
		catch(Exception e) { JOptionPane.showMessageDialog(this,"Erro ao abrir "+fc.getSelectedFile()+": "+e); }
		// Repaints even after a failed open, so the pages show whatever CBData now holds.
		repaint();
	}

	void guardar()
	{
		if(fc.showSaveDialog(this)!=JFileChooser.APPROVE_OPTION) return;
		File f = fc.getSelectedFile();
		// A name with no dot gets ".xml": "cand" becomes "cand.xml", while "cand.v1" is kept as it
		// is.
		if(!f.getName().contains(".")) f = new File(f.getPath()+".xml");
		try { CBData.guardar(f); }
		catch(Exception e) { JOptionPane.showMessageDialog(this,"Erro ao guardar "+f+": "+e); }
	}
}
