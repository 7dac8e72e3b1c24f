/*
 * Os trabalhos do programa, feitos como o utilizador os faz: a janela principal de fmeApp, os
 * seus menus, as caixas e tabelas das páginas e ficheiros reais. Precisa de um ecrã (Xvfb).
 */
package fme;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.print.PrinterJob;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the real application on the Swing event thread as a user would: clicking menu items and
 * buttons, typing into text fields, and setting table cells. Each test then checks the resulting
 * widgets, the CBData records or the validation text. fmeApp is started once for the whole class,
 * and before each test every page is cleared and the first page is shown again, so no test depends
 * on the order tests run in. Dialogs opened by menu items are found by polling the open windows
 * from the test thread.
 */
public class FmeTest
{
	interface Passo { void run() throws Exception; }

	/**
	 * Runs the step on the event thread and waits for it. A checked exception is caught inside and
	 * rethrown on the test thread. Assertion failures are Errors, not Exceptions, so invokeAndWait
	 * reports them wrapped in InvocationTargetException.
	 */
	static void ed(Passo p) throws Exception
	{
		Exception[] e = new Exception[1];
		SwingUtilities.invokeAndWait(() -> { try { p.run(); } catch(Exception x) { e[0] = x; } });
		if(e[0]!=null) throw e[0];
	}

	@BeforeClass
	public static void arrancar() throws Exception
	{
		fmeApp.main(new String[0]);
		// main only queues the window's construction. Because the event queue is FIFO, this empty
		// step returns only after that construction has run.
		ed(() -> {});
		assertNotNull(fmeApp.app);
	}

	@Before
	public void limpar() throws Exception
	{
		// Clears every page, and also Promotor, which no page clears. Showing the first page again
		// means each test starts with the same current page.
		ed(() -> {
			for(int i=0;i<fmeApp.Paginas.frames.size();i++)
				if(fmeApp.Paginas.frames.elementAt(i)!=null) ((Pagina_Base)fmeApp.Paginas.frames.elementAt(i)).clear_page();
			CBData.Promotor.Clear();
			fmeApp.app.mostrar("Industria40");
		});
	}

	/**
	 * Searches every menu by exact text and returns the first match.
	 */
	static JMenuItem item(String texto)
	{
		for(int i=0;i<fmeApp.app.getJMenuBar().getMenuCount();i++)
		{
			JMenu m = fmeApp.app.getJMenuBar().getMenu(i);
			for(int j=0;j<m.getItemCount();j++) if(m.getItem(j).getText().equals(texto)) return m.getItem(j);
		}
		throw new AssertionError("sem o item "+texto);
	}

	/** Escolhe um item do menu que abre uma janela; devolve o texto dela e fecha-a. */
	static String menu_janela(String texto,Passo na_janela) throws Exception
	{
		// Clicked with invokeLater, because a modal dialog would block a synchronous click until
		// it closes. Polls every 100 ms for up to 100 rounds, about 10 seconds.
		SwingUtilities.invokeLater(() -> item(texto).doClick());
		for(int n=0;n<100;n++)
		{
			Thread.sleep(100);
			for(Window w : Window.getWindows())
				if(w instanceof JDialog && w.isShowing())
				{
					String[] s = {""};
					// The text is read before na_janela runs. With no na_janela the dialog is
					// simply disposed.
					ed(() -> { s[0] = textos(w); if(na_janela!=null) na_janela.run(); else w.dispose(); });
					// The pause and the empty step let the click's modal loop return and its
					// action finish, such as writing the file, before the caller checks the
					// results.
					Thread.sleep(300);
					ed(() -> {});
					return s[0];
				}
		}
		throw new AssertionError("o item "+texto+" não abriu janela");
	}

	static String textos(Component c)
	{
		// Depth-first: each text component's text, followed by a newline, is added in component
		// order.
		String s = c instanceof JTextComponent ? ((JTextComponent)c).getText()+"\n" : "";
		if(c instanceof Container) for(Component f : ((Container)c).getComponents()) s += textos(f);
		return s;
	}

	static void escrever(JTextComponent c,String s)
	{
		// The counter labels update on key release, so after setting the text each key listener is
		// called directly. For example, "Robôs" (5 characters) shows 995/1000.
		c.setText(s);
		for(java.awt.event.KeyListener l : c.getKeyListeners())
			l.keyReleased(new KeyEvent(c,KeyEvent.KEY_RELEASED,System.currentTimeMillis(),0,KeyEvent.VK_A,'a'));
	}

	static void sair_campo(JTextComponent c,String s)
	{
		c.setText(s);
		// Runs the field's verifier as leaving the field would, so its formatting applies: "1.234"
		// becomes "1.234,00".
		c.getInputVerifier().shouldYieldFocus(c);
	}

	static void clicar(Container c,Class adapter)
	{
		for(Component f : c.getComponents())
		{
			// Matches the listener's exact class, not a subclass, and sends one MOUSE_CLICKED
			// event to that button.
			if(f instanceof JButton)
				for(java.awt.event.MouseListener l : f.getMouseListeners())
					if(l.getClass()==adapter) { f.dispatchEvent(new MouseEvent(f,MouseEvent.MOUSE_CLICKED,0,0,1,1,1,false)); return; }
			if(f instanceof Container) clicar((Container)f,adapter);
		}
	}

	static Frame_Industria40 ind() { return (Frame_Industria40)fmeApp.Paginas.getPage("Industria40"); }
	static Frame_Majoracoes maj() { return (Frame_Majoracoes)fmeApp.Paginas.getPage("Majoracoes"); }
	static Frame_CriteriosSelecao3 crit() { return (Frame_CriteriosSelecao3)fmeApp.Paginas.getPage("CriteriosSelecao3"); }
	static Frame_Uploads upl() { return (Frame_Uploads)fmeApp.Paginas.getPage("Uploads"); }
	static Frame_ListaEstabs lista() { return (Frame_ListaEstabs)fmeApp.Paginas.getPage("ListaEstabs"); }
	/**
	 * One tab per row of the establishments table; index i is the row's tab.
	 */
	static Frame_DadosTipologias tip(int i) { return (Frame_DadosTipologias)lista().jTabbedPane.getComponentAt(i); }

	@Test
	public void paginas_pelo_menu() throws Exception
	{
		// Each registered page that has a frame must open from its caption's menu item and become
		// the current page.
		String[] tags = {"Industria40","Majoracoes","CriteriosSelecao3","Uploads","ListaEstabs"};
		for(String t : tags)
			ed(() -> {
				item(fmeApp.Paginas.getCaption(t)).doClick();
				assertSame(fmeApp.Paginas.getPage(t),fmeApp.app.atual);
				assertTrue(fmeApp.app.atual.isShowing());
				assertTrue(fmeApp.app.getTitle().endsWith(fmeApp.Paginas.getCaption(t)));
			});
	}

	@Test
	public void industria40() throws Exception
	{
		ed(() -> {
			Frame_Industria40 p = ind();
			p.getJCheckBox_Industria40Sim().doClick();
			CBData.Industria40.extract();
			assertEquals("S",CBData.Industria40.getByName("industria_40").v);
			String v = p.validar_pg().texto("");
			assertTrue(v,v.contains("Selecione, pelo menos, um tipo"));
			// The last technology checkbox is the "Outra" option that unlocks its text area.
			// Unticking it empties the area and locks it again.
			p.jCheckBox_Tecnologia_i[p.n_tecn_i-1].doClick();
			assertTrue(p.jTextArea_Outra_i.isEditable());
			assertTrue(p.validar_pg().texto("").contains("i. Outra. Qual? - "+CHValid_Msg.OBRIGATORIO));
			escrever(p.jTextArea_Outra_i,"Robôs");
			assertEquals("995/1000",p.jLabel_Count_Outra_i.getText());
			assertEquals(0,p.validar_pg().count());
			p.jCheckBox_Tecnologia_i[p.n_tecn_i-1].doClick();
			assertEquals("",p.jTextArea_Outra_i.getText());
			assertFalse(p.jTextArea_Outra_i.isEditable());
			// With "Não" chosen, any ticked technology type is reported.
			p.getJCheckBox_Industria40Nao().doClick();
			p.jCheckBox_Tecnologia_i[0].doClick();
			assertTrue(p.validar_pg().texto("").contains("Tipo de Tecnologia - i. Neste Caso Não Preenche"));
		});
	}

	@Test
	public void majoracoes() throws Exception
	{
		ed(() -> {
			Frame_Majoracoes p = maj();
			assertTrue(p.validar_pg().texto("").contains("\"sustentabilidade\"? - "+CHValid_Msg.OBRIGATORIO));
			p.getJCheckBox_SustentSim().doClick();
			assertTrue(p.validar_pg().texto("").contains("Fundamentação - "+CHValid_Msg.OBRIGATORIO));
			escrever(p.getJTextArea_Fundamenta(),"Painéis solares");
			// "Painéis solares" is 15 characters, so the label shows 3000-15 = 2985. At 3001
			// characters it shows -1 and validation asks for a shorter text.
			assertEquals("2985/3000",p.jLabel_Count.getText());
			assertEquals(0,p.validar_pg().count());
			escrever(p.getJTextArea_Fundamenta(),"x".repeat(3001));
			assertEquals("-1/3000",p.jLabel_Count.getText());
			assertTrue(p.validar_pg().texto("").contains("abrevie até 3000"));
		});
	}

	@Test
	public void criterios_c1() throws Exception
	{
		ed(() -> {
			JTable t = crit().jTable_ResultadosPO;
			// Four rows of three columns. Column 0 numbers the rows, so row index 2 holds "3".
			// Each empty row gives one error, so filling column 2 in the first three rows leaves
			// only row 4.
			assertEquals(4,t.getRowCount());
			assertEquals(3,t.getColumnCount());
			assertEquals("3",t.getValueAt(2,0));
			assertEquals(4,crit().validar_pg().count());
			for(int i=0;i<3;i++) t.setValueAt("4",i,2);
			String v = crit().validar_pg().texto("");
			assertTrue(v,v.contains("Linha 4 incompleta: Pós-Proj. - "+CHValid_Msg.OBRIGATORIO));
			assertEquals(1,crit().validar_pg().count());
		});
	}

	@Test
	public void uploads() throws Exception
	{
		ed(() -> {
			Frame_Uploads p = upl();
			p.getJCheckBox_Visto().doClick();
			p.jCheckBox_Aplicavel_2.doClick();
			assertTrue(p.validar_pg().texto("").contains("Documento 2 - "+CHValid_Msg.OBRIGATORIO));
			p.jCheckBox_Upload_2.doClick();
			p.jTextField_FileUpld_2.setText("balanco.pdf");
			assertEquals(0,p.validar_pg().count());
			// Unticking "aplicável" empties the file name and the upload box.
			p.jCheckBox_Aplicavel_2.doClick();
			assertEquals("",p.jTextField_FileUpld_2.getText());
			assertFalse(p.jCheckBox_Upload_2.isSelected());
			// promotor com atividade antes do ano da candidatura e sem IES: o documento 6 é obrigatório
			CBData.Promotor.getByName("dt_inicio_act").setStringValue("2001-05-01");
			assertTrue(p.validar_pg().texto("").contains("Documento 6 - "+CHValid_Msg.OBRIGATORIO+". Não apresentou IES"));
			p.jCheckBox_Aplicavel_6.doClick();
			p.jCheckBox_Upload_6.doClick();
			assertEquals(0,p.validar_pg().count());
		});
	}

	@Test
	public void uploads_icones() throws Exception
	{
		ed(() -> {
			Frame_Uploads p = upl();
			p.jCheckBox_Aplicavel_3.doClick();
			// The label's text follows the state: "Falta" when the document applies but is not
			// uploaded, "OK" once uploaded, and empty when it does not apply.
			assertEquals("Falta",icone(p,3));
			p.jCheckBox_Upload_3.doClick();
			assertEquals("OK",icone(p,3));
			p.jCheckBox_Aplicavel_3.doClick();
			assertEquals("",icone(p,3));
		});
	}

	static String icone(Frame_Uploads p,int n) throws Exception
	{
		// The label array is read by reflection. n starts at 1, so label n is at index n-1.
		java.lang.reflect.Field f = Frame_Uploads.class.getDeclaredField("jLabel_Icon");
		f.setAccessible(true);
		return ((javax.swing.JLabel[])f.get(p))[n-1].getText();
	}

	@Test
	public void lista_estabelecimentos() throws Exception
	{
		ed(() -> {
			CBTabela_PromLocalTip t = CBData.PromLocalTip;
			JTable j = lista().getJTable_Estabs();
			assertEquals(1,lista().jTabbedPane.getTabCount());
			j.setValueAt("Fábrica",0,1);
			// Entering code "0101" in column 2 fills the concelho and NUTS II description columns.
			j.setValueAt("0101",0,2);
			assertEquals("Águeda",t.getColValue("concelho_d",0));
			assertEquals("Centro",t.getColValue("nuts_ii_d",0));
			String v = lista().validar_pg().texto("");
			assertTrue(v,v.contains("Linha 1 incompleta: Tipologia Dominante - "+CHValid_Msg.OBRIGATORIO));
			// Choosing a type by its description stores the code "22" in the record.
			j.setValueAt(CTabelas.TipologiaEstabs.getDesign("22"),0,6);
			assertEquals("22",t.getColValue("tipologia",0));
			assertTrue(lista().validar_pg().texto("").contains("Linha 1: Tipologia Dominante não selecionada"));
			// The type counts as selected once Tipologia has a row {"22","S"}. The shared table is
			// cleared again straight away so later checks do not see it.
			CBData.Tipologia.dados.add(new String[] {"22","S"});
			assertFalse(lista().validar_pg().texto("").contains("Linha 1: Tipologia"));
			CBData.Tipologia.Clear();
			// Each new row adds a tab.
			botao("Nova Linha").doClick();
			assertEquals(2,lista().jTabbedPane.getTabCount());
			j.setValueAt("Armazém",1,1);
			j.setRowSelectionInterval(0,0);
			// With row 0 selected, the insertion puts an empty row at index 0. "Fábrica" moves to
			// index 1 and is renumbered "2", and the tab panels shift to stay with their rows.
			botao("Inserir Linha").doClick();
			assertEquals(3,t.dados.size());
			assertEquals("2",t.getColValue("n_estab",1));
			assertEquals("Fábrica",t.getColValue("estab",1));
			assertSame(tip(1),((CBRegisto_Tip3)t.Lista_Tip3.elementAt(1)).P);
			j.setRowSelectionInterval(0,0);
			botao("Apagar Linha").doClick();
			assertEquals(2,lista().jTabbedPane.getTabCount());
			// Deleting row 0 renumbers the rows that remain, including the tab titles.
			assertEquals("2",lista().jTabbedPane.getTitleAt(1));
			assertEquals("Fábrica",t.getColValue("estab",0));
			// tipologia não aplicável num estabelecimento com investimento
			j.setValueAt("XX",0,5);
			assertEquals("Não aplicável",t.getColValue("tipologia_d",0));
			CBData.QInv.dados.add(new String[] {"1"});
			assertTrue(lista().validar_pg().texto("").contains("Linha 1: Tipologia Dominante não pode ser (não aplicável)"));
			// QInv is cleared here for the same reason as Tipologia above.
			CBData.QInv.dados.clear();
		});
	}

	static JButton botao(String tooltip)
	{
		// The row buttons are found by tooltip among the siblings of the establishments scroll
		// pane.
		for(Component c : ((Container)lista().getJScrollPane_Estabs().getParent()).getComponents())
			if(c instanceof JButton && tooltip.equals(((JButton)c).getToolTipText())) return (JButton)c;
		throw new AssertionError(tooltip);
	}

	@Test
	public void dados_tipologias() throws Exception
	{
		ed(() -> {
			CBTabela_PromLocalTip t = CBData.PromLocalTip;
			Frame_DadosTipologias p = tip(0);
			CBRegisto_Tip3 r = (CBRegisto_Tip3)t.Lista_Tip3.elementAt(0);
			// "Nova fábrica" is 12 characters: 5000-12 = 4988.
			escrever(p.jTextArea_Justificacao3,"Nova fábrica");
			assertEquals("4988/5000",p.jLabel_Count3.getText());
			sair_campo(p.getJTextField_Pre(),"1.234");
			assertEquals("1.234,00",p.getJTextField_Pre().getText());
			// "12a" is rejected by the verifier.
			assertFalse(p.getJTextField_Pos().getInputVerifier().verify(texto(p.getJTextField_Pos(),"12a")));
			p.getJTextField_Pos().setText("");
			// Setting the type changes which fields validation asks for. Type 22 needs the
			// post-project capacity and the expansion text, and neither 22 nor 21 asks for the new
			// establishment's identification.
			t.setColValue("tipologia",0,"22");
			String v = lista().validar_pg().texto("");
			assertTrue(v,v.contains("Estabelecimento 1 - "+CTabelas.TipoProj.getDesign("22")));
			assertTrue(v,v.contains("Capacidade de produção instalada :: Pós-Projeto - "+CHValid_Msg.OBRIGATORIO));
			assertTrue(v,v.contains("Descrever a expansão em causa - "+CHValid_Msg.OBRIGATORIO));
			assertFalse(v,v.contains("Identificar o novo estabelecimento"));
			t.setColValue("tipologia",0,"21");
			assertFalse(lista().validar_pg().texto("").contains("Identificar o novo estabelecimento"));

			CBTabela_Tip23_Produtos prods = (CBTabela_Tip23_Produtos)t.Lista_Tip23_Produtos.elementAt(0);
			JTable j = p.getJTable_Tip23_Produtos();
			j.setValueAt("Parafusos",0,1);
			// Adds a product row, then deletes row 0. "Porcas" is left alone and is renumbered
			// "1".
			clicar(p,Frame_DadosTipologias_jButton_Tip23_ProdutosAdd_mouseAdapter.class);
			assertEquals(2,prods.dados.size());
			j.setValueAt("Porcas",1,1);
			j.setRowSelectionInterval(0,0);
			clicar(p,Frame_DadosTipologias_jButton_Tip23_ProdutosDel_mouseAdapter.class);
			assertEquals(1,prods.dados.size());
			assertEquals("Porcas",prods.getColValue("produto",0));
			assertEquals("1",prods.getColValue("n_prod",0));
			t.setColValue("tipologia",0,"23");
			v = lista().validar_pg().texto("");
			assertTrue(v,v.contains("Justificação do critério de reutilização utilizado - "+CHValid_Msg.OBRIGATORIO));
		});
	}

	/**
	 * Sets the text and returns the same field, so verify can take it inline.
	 */
	static javax.swing.JTextField texto(javax.swing.JTextField c,String s) { c.setText(s); return c; }

	@Test
	public void guardar_e_abrir() throws Exception
	{
		// Round trip: fill every page, save through the menu, clear, open the file again and check
		// that each value and its derived display came back.
		File f = File.createTempFile("candidatura",".xml");
		ed(() -> {
			CBData.Promotor.getByName("nome").setStringValue("Metalúrgica & Filhos");
			ind().getJCheckBox_Industria40Sim().doClick();
			escrever(ind().jTextArea_Fundamenta[1],"Texto <com> sinais");
			maj().getJCheckBox_SustentNao().doClick();
			escrever(maj().getJTextArea_Fundamenta(),"Painéis");
			ind().jCheckBox_Turismo[ind().n_turismo-1].doClick();
			crit().jTable_ResultadosPO.setValueAt("5",3,2);
			upl().jCheckBox_Aplicavel_4.doClick();
			upl().jCheckBox_Upload_4.doClick();
			upl().jTextField_FileUpld_4.setText("ies.pdf");
			escrever(upl().getJTextArea_Obs(),"Nada a declarar");
			lista().getJTable_Estabs().setValueAt("0101",0,2);
			botao("Nova Linha").doClick();
			lista().getJTable_Estabs().setValueAt("Sede",1,1);
			lista().getJTable_Estabs().setValueAt("24",1,5);
			escrever(tip(1).jTextArea_Justificacao2,"Processo novo");
			tip(1).getJTable_Tip24().setValueAt("10,5",1,1);
			tip(1).getJTable_Tip24_Produtos().setValueAt("Chapa",0,1);
			fmeApp.app.fc.setSelectedFile(f);
		});
		// approveSelection closes the chooser as if the user had confirmed, and guardar then
		// writes the file.
		menu_janela("Guardar...",() -> fmeApp.app.fc.approveSelection());
		String xml = new String(Files.readAllBytes(f.toPath()),"UTF-8");
		// '&' in the name must be saved as "&amp;".
		assertTrue(xml,xml.contains("<ListaUploads>\n<Reg>\n<id>01</id>"));
		assertTrue(xml.contains("<nome>Metalúrgica &amp; Filhos</nome>"));
		// Called directly to wipe all state between saving and opening. One establishment row is
		// left afterwards.
		limpar();
		ed(() -> {
			assertEquals(1,CBData.PromLocalTip.dados.size());
			fmeApp.app.fc.setSelectedFile(f);
		});
		menu_janela("Abrir...",() -> fmeApp.app.fc.approveSelection());
		ed(() -> {
			assertEquals("Metalúrgica & Filhos",CBData.Promotor.getByName("nome").v);
			assertTrue(ind().getJCheckBox_Industria40Sim().isSelected());
			assertEquals("Texto <com> sinais",ind().jTextArea_Fundamenta[1].getText());
			// Derived labels are rebuilt on open: the 18-character text gives 1000-18 = 982, and
			// "Painéis" gives 3000-7 = 2993.
			assertEquals("982/1000",ind().jLabel_Count[1].getText());
			assertTrue(maj().getJCheckBox_SustentNao().isSelected());
			assertEquals("2993/3000",maj().jLabel_Count.getText());
			assertTrue(ind().jTextArea_Turismo_Outra.isEditable());
			assertEquals("5",crit().jTable_ResultadosPO.getValueAt(3,2));
			assertTrue(upl().jCheckBox_Upload_4.isSelected());
			assertEquals("ies.pdf",upl().jTextField_FileUpld_4.getText());
			assertEquals("OK",icone(upl(),4));
			assertEquals("Nada a declarar",upl().getJTextArea_Obs().getText());
			CBTabela_PromLocalTip t = CBData.PromLocalTip;
			assertEquals(2,t.dados.size());
			assertEquals(2,lista().jTabbedPane.getTabCount());
			assertEquals("Águeda",lista().getJTable_Estabs().getValueAt(0,3));
			assertEquals(CTabelas.TipoProj.getDesign("24"),t.getColValue("tipologia_d",1));
			assertEquals("Processo novo",tip(1).jTextArea_Justificacao2.getText());
			// "10,5" comes back formatted with two decimals.
			assertEquals("10,50",tip(1).getJTable_Tip24().getValueAt(1,1));
			assertEquals("Chapa",tip(1).getJTable_Tip24_Produtos().getValueAt(0,1));
			// The second row's text must not leak into the first row's tab.
			assertEquals("",tip(0).jTextArea_Justificacao2.getText());
		});
		f.delete();
	}

	@Test
	public void validar_pelo_menu() throws Exception
	{
		ed(() -> item(fmeApp.Paginas.getCaption("Majoracoes")).doClick());
		// Page validation covers only the current page, Majorações, while whole-application
		// validation also includes the other pages and their caption headings.
		String s = menu_janela("Validar página",null);
		assertTrue(s,s.contains("\"sustentabilidade\"? - "+CHValid_Msg.OBRIGATORIO));
		assertFalse(s,s.contains("Indústria 4.0?"));
		s = menu_janela("Validar candidatura",null);
		assertTrue(s,s.contains("\"sustentabilidade\"? - "+CHValid_Msg.OBRIGATORIO));
		assertTrue(s,s.contains("Indústria 4.0? - "+CHValid_Msg.OBRIGATORIO));
		assertTrue(s,s.contains("Tomei conhecimento e declaro... - "+CHValid_Msg.OBRIGATORIO));
		assertTrue(s,s.contains("Pág. 3 - Critérios de Seleção C1"));
	}

	@Test
	public void limpar_pelo_menu() throws Exception
	{
		ed(() -> {
			upl().jCheckBox_Aplicavel_1.doClick();
			upl().jCheckBox_Upload_1.doClick();
			escrever(upl().getJTextArea_Obs(),"Obs");
			item(fmeApp.Paginas.getCaption("Uploads")).doClick();
			maj().getJCheckBox_SustentSim().doClick();
			// Clearing acts only on the current page, Uploads, so the Majorações choice survives.
			item("Limpar página").doClick();
			assertFalse(upl().jCheckBox_Upload_1.isSelected());
			assertEquals("",upl().getJTextArea_Obs().getText());
			assertEquals("",icone(upl(),1));
			assertTrue(maj().getJCheckBox_SustentSim().isSelected());
			botao("Nova Linha").doClick();
			assertEquals("5000/5000",tip(1).jLabel_Count1.getText());
			escrever(tip(1).jTextArea_Justificacao1,"abc");
			escrever(tip(0).jTextArea_Justificacao1,"abc");
			item(fmeApp.Paginas.getCaption("ListaEstabs")).doClick();
			// On the establishments page, clearing drops the extra rows and their tabs and also
			// empties the first tab's text and resets its counter.
			item("Limpar página").doClick();
			assertEquals(1,lista().jTabbedPane.getTabCount());
			assertEquals("",tip(0).jTextArea_Justificacao1.getText());
			assertEquals("5000/5000",tip(0).jLabel_Count1.getText());
		});
	}

	@Test
	public void imprimir() throws Exception
	{
		// Skipped without a print service. The PDF is expected in the home folder's PDF directory.
		Assume.assumeTrue("sem impressora",PrinterJob.lookupPrintServices().length>0);
		File pdf = new File(System.getProperty("user.home"),"PDF");
		long t0 = System.currentTimeMillis();
		ed(() -> CBData.Promotor.getByName("nome").setStringValue("Promotor Teste"));
		SwingUtilities.invokeLater(() -> item("Imprimir página").doClick());
		File[] novos = {};
		String s = "";
		// Polls every 500 ms up to 60 times, about 30 seconds, until the single new file ends with
		// %%EOF. The one-second slack on t0 allows for coarse file timestamps.
		for(int n=0;n<60 && !s.trim().endsWith("%%EOF");n++)
		{
			Thread.sleep(500);
			novos = pdf.listFiles(f -> f.getName().endsWith(".pdf") && f.lastModified()>=t0-1000);
			if(novos!=null && novos.length==1) s = new String(Files.readAllBytes(novos[0].toPath()),"ISO-8859-1");
		}
		assertEquals(1,novos==null ? 0 : novos.length);
		// o PDF escrito tem a página de Indústria 4.0 em mais de uma folha
		assertTrue(s.startsWith("%PDF"));
		// Counts "/Type /Page" not followed by 's', which leaves out the /Pages tree node. More
		// than one match means more than one sheet.
		assertTrue(s.split("/Type\\s*/Page[^s]",-1).length-1>1);
	}
}
