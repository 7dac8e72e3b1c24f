/*
 * Página "Documentos para Upload": seis documentos, cada um com as opções aplicável/upload, o
 * ficheiro local e o ficheiro no servidor e um ícone de estado; segue-se a caixa de observações e
 * a declaração final. Os dados vivem em CBData.Uploads.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Lays out three stacked blocks: a six-row document table, an observations text box and a final
 * declaration checkbox, all backed by CBData.Uploads. In each document row, the two checkboxes
 * revalidate their Uploads entries when clicked. update_icon turns one document's aplicável and
 * upload flags into that row's status icon. The checkboxes and text fields are field initializers,
 * so they exist before the constructor calls initialize and add_documento can place them.
 * print_page must precede print, since it creates the CHPrint that print uses.
 */
public class Frame_Uploads extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_PT2020 = null;

	private JPanel jPanel_Docs = null;
	private JLabel jLabel_Docs = null;
	/**
	 * Row names indexed by document number minus one. The six entries match the six add_documento
	 * calls.
	 */
	private String[] jlabel_Docs = {
			"Certidão de não dívida à Segurança Social",
			"Certidão de não dívida à Autoridade Tributária",
			"Demonstrações financeiras",
			"Licenciamento da atividade",
			"Plano de negócios",
			"Informação Empresarial Simplificada (IES)"};
	/**
	 * One status label per document, created by add_documento and changed by update_icon, both at
	 * index n-1.
	 */
	private JLabel[] jLabel_Icon = new JLabel[6];

	// as caixas _Clear são dummies escondidas, sem ButtonGroup
	public JCheckBox jCheckBox_Aplicavel_1 = new JCheckBox(), jCheckBox_Aplicavel_1_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Aplicavel_2 = new JCheckBox(), jCheckBox_Aplicavel_2_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Aplicavel_3 = new JCheckBox(), jCheckBox_Aplicavel_3_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Aplicavel_4 = new JCheckBox(), jCheckBox_Aplicavel_4_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Aplicavel_5 = new JCheckBox(), jCheckBox_Aplicavel_5_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Aplicavel_6 = new JCheckBox(), jCheckBox_Aplicavel_6_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Upload_1 = new JCheckBox(), jCheckBox_Upload_1_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Upload_2 = new JCheckBox(), jCheckBox_Upload_2_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Upload_3 = new JCheckBox(), jCheckBox_Upload_3_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Upload_4 = new JCheckBox(), jCheckBox_Upload_4_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Upload_5 = new JCheckBox(), jCheckBox_Upload_5_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Upload_6 = new JCheckBox(), jCheckBox_Upload_6_Clear = new JCheckBox();
	public JTextField jTextField_FileUpld_1 = new JTextField(), jTextField_FileSrvUpld_1 = new JTextField();
	public JTextField jTextField_FileUpld_2 = new JTextField(), jTextField_FileSrvUpld_2 = new JTextField();
	public JTextField jTextField_FileUpld_3 = new JTextField(), jTextField_FileSrvUpld_3 = new JTextField();
	public JTextField jTextField_FileUpld_4 = new JTextField(), jTextField_FileSrvUpld_4 = new JTextField();
	public JTextField jTextField_FileUpld_5 = new JTextField(), jTextField_FileSrvUpld_5 = new JTextField();
	public JTextField jTextField_FileUpld_6 = new JTextField(), jTextField_FileSrvUpld_6 = new JTextField();

	private JPanel jPanel_Obs = null;
	private JLabel jLabel_Obs = null;
	private JScrollPane jScrollPane_Obs = null;
	private JTextArea jTextArea_Obs = null;

	private JPanel jPanel_Visto = null;
	private JCheckBox jCheckBox_Visto = null;

	String tag = "";
	/**
	 * Layout cursor: the top and height of the last placed block, advanced by each block's
	 * setBounds.
	 */
	int y = 40;
	int h = 0;
	// largura de cada coluna de ficheiro
	int w_file = (fmeApp.width-585)/2;

	public Frame_Uploads() {
		super();
		initialize();
	}

	@Override
	public Dimension getSize() {
		// With the last block at y=470 and h=45, this is 470+45+10 = 525.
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
			jLabel_Titulo = new LabelTitulo("DOCUMENTOS PARA UPLOAD");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_PT2020, null);
			// These three calls must keep this order, because each block's bounds read the y and h
			// left by the one before: Docs at 50 (h 250), Obs at 310 (h 150), Visto at 470 (h 45).
			jContentPane.add(getJPanel_Docs(), null);
			jContentPane.add(getJPanel_Obs(), null);
			jContentPane.add(getJPanel_Visto(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Docs() {
		if (jPanel_Docs == null) {
			jPanel_Docs = new JPanel();
			jPanel_Docs.setLayout(null);
			jPanel_Docs.setBorder(fmeComum.blocoBorder);

			jLabel_Docs = new JLabel();
			jLabel_Docs.setBounds(new Rectangle(15, 10, 616, 18));
			jLabel_Docs.setText("Documentos");
			jLabel_Docs.setFont(fmeComum.letra_bold);
			jPanel_Docs.add(jLabel_Docs, null);

			jPanel_Docs.add(getJLabel_Col("Documento", 70, 260), null);
			jPanel_Docs.add(getJLabel_Col("Aplicável", 365, 70), null);
			jPanel_Docs.add(getJLabel_Col("Upload", 440, 55), null);
			jPanel_Docs.add(getJLabel_Col("Ficheiro", 500, w_file), null);
			// This header starts at the same x, 510+w_file, that add_documento gives the server
			// field.
			jPanel_Docs.add(getJLabel_Col("Ficheiro no servidor", 510+w_file, w_file), null);

			add_documento(1, jCheckBox_Aplicavel_1, jCheckBox_Upload_1, jTextField_FileUpld_1, jTextField_FileSrvUpld_1);
			add_documento(2, jCheckBox_Aplicavel_2, jCheckBox_Upload_2, jTextField_FileUpld_2, jTextField_FileSrvUpld_2);
			add_documento(3, jCheckBox_Aplicavel_3, jCheckBox_Upload_3, jTextField_FileUpld_3, jTextField_FileSrvUpld_3);
			add_documento(4, jCheckBox_Aplicavel_4, jCheckBox_Upload_4, jTextField_FileUpld_4, jTextField_FileSrvUpld_4);
			add_documento(5, jCheckBox_Aplicavel_5, jCheckBox_Upload_5, jTextField_FileUpld_5, jTextField_FileSrvUpld_5);
			add_documento(6, jCheckBox_Aplicavel_6, jCheckBox_Upload_6, jTextField_FileUpld_6, jTextField_FileSrvUpld_6);

			// Height is a 60-pixel header, six 30-pixel rows and 10 spare: 250. It can be set last
			// because the rows use coordinates inside the block and don't read y.
			jPanel_Docs.setBounds(new Rectangle(15, y+=h+10, fmeApp.width-60, h=60+6*30+10));
		}
		return jPanel_Docs;
	}

	private JLabel getJLabel_Col(String label, int x, int w) {
		JLabel j = new JLabel(label);
		j.setBounds(new Rectangle(x, 35, w, 18));
		j.setFont(fmeComum.letra_bold);
		return j;
	}

	/**
	 * Linha n (1 a 6) do quadro: ícone, nome, caixas aplicável/upload e os dois ficheiros.
	 */
	private void add_documento(final int n, JCheckBox apl, JCheckBox upl, JTextField file, JTextField file_srv) {
		// Rows step 30 pixels from 60. Document 1 sits at 60 and document 6 at 210, whose 22-pixel
		// row ends at 232, inside the 250-pixel block.
		int y_aux = 60+(n-1)*30;
		jLabel_Icon[n-1] = new JLabel();
		jLabel_Icon[n-1].setBounds(new Rectangle(15, y_aux, 50, 22));
		jLabel_Icon[n-1].setFont(fmeComum.letra_pequena);
		jPanel_Docs.add(jLabel_Icon[n-1], null);

		// n-1 because documents are numbered from 1.
		JLabel j = new JLabel(jlabel_Docs[n-1]);
		j.setBounds(new Rectangle(70, y_aux, 295, 22));
		j.setFont(fmeComum.letra);
		jPanel_Docs.add(j, null);

		apl.setBounds(new Rectangle(380, y_aux, 22, 22));
		// n is final so the listeners can capture it. Entry names come from n, so n=3 gives
		// "aplicavel_03" and "upload_03".
		apl.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				try {
					// Clicking aplicável revalidates both this document's aplicável and upload
					// entries, while the upload box revalidates only its own. Exceptions are
					// discarded, so a click never fails.
					CBData.Uploads.getByName("aplicavel_0"+n).vldOnline();
					CBData.Uploads.getByName("upload_0"+n).vldOnline();
				} catch (Exception E) {
				}
			}
		});
		jPanel_Docs.add(apl, null);

		upl.setBounds(new Rectangle(450, y_aux, 22, 22));
		upl.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				try {
					CBData.Uploads.getByName("upload_0"+n).vldOnline();
				} catch (Exception E) {
				}
			}
		});
		jPanel_Docs.add(upl, null);

		file.setBounds(new Rectangle(500, y_aux, w_file, 22));
		jPanel_Docs.add(file, null);
		// The server field sits 10 pixels right of the local file field, and both are w_file wide.
		file_srv.setBounds(new Rectangle(510+w_file, y_aux, w_file, 22));
		jPanel_Docs.add(file_srv, null);
	}

	/**
	 * Ícone do documento de tag ("upload_03" -> documento 3): OK se aplicável e carregado, Falta
	 * se aplicável e não carregado, vazio nos restantes casos.
	 */
	public void update_icon(String tag, String aplicavel, String upload) {
		// The parameter tag hides the page's tag field. The document number comes from the last
		// two characters: "upload_03" gives "03", then 3, then index 2. A tag not ending in two
		// digits throws NumberFormatException, and a number outside 1 to 6 throws
		// ArrayIndexOutOfBoundsException.
		JLabel j = jLabel_Icon[Integer.parseInt(tag.substring(tag.length()-2))-1];
		String s = "";
		// Resetting first leaves no icon when neither branch applies, for example when aplicável
		// is not "S".
		j.setIcon(null);
		// Comparing with "S" as the receiver keeps null flags from throwing. A null flag or any
		// value other than "S" counts as no.
		if ("S".equals(aplicavel) && "S".equals(upload)) {
			j.setIcon(fmeComum.icon_ok);
			s = "OK";
		} else if ("S".equals(aplicavel)) {
			j.setIcon(fmeComum.icon_falta);
			s = "Falta";
		}
		j.setText(s);
		// An empty status gives a null tooltip, which removes any tooltip left from before.
		j.setToolTipText(s.equals("") ? null : s);
	}

	private JPanel getJPanel_Obs() {
		if (jPanel_Obs == null) {
			jLabel_Obs = new JLabel();
			jLabel_Obs.setBounds(new Rectangle(15, 10, 616, 18));
			jLabel_Obs.setText("Observações");
			jLabel_Obs.setFont(fmeComum.letra_bold);

			jScrollPane_Obs = new JScrollPane();
			jScrollPane_Obs.setBounds(new Rectangle(15, 35, fmeApp.width-90, 100));
			jScrollPane_Obs.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Obs.setViewportView(getJTextArea_Obs());

			jPanel_Obs = new JPanel();
			jPanel_Obs.setLayout(null);
			// Placed at 50+250+10 = 310, below the document block.
			jPanel_Obs.setBounds(new Rectangle(15, y+=h+10, fmeApp.width-60, h=150));
			jPanel_Obs.setBorder(fmeComum.blocoBorder);
			jPanel_Obs.add(jLabel_Obs, null);
			jPanel_Obs.add(jScrollPane_Obs, null);
		}
		return jPanel_Obs;
	}

	public JTextArea getJTextArea_Obs() {
		if (jTextArea_Obs == null) {
			jTextArea_Obs = new JTextArea();
			jTextArea_Obs.setLineWrap(true);
			jTextArea_Obs.setWrapStyleWord(true);
			jTextArea_Obs.setMargin(new java.awt.Insets(5,5,5,5));
		}
		return jTextArea_Obs;
	}

	private JPanel getJPanel_Visto() {
		if (jPanel_Visto == null) {
			jPanel_Visto = new JPanel();
			jPanel_Visto.setLayout(null);
			// As the last block, its y and h decide the height getSize reports.
			jPanel_Visto.setBounds(new Rectangle(15, y+=h+10, fmeApp.width-60, h=45));
			jPanel_Visto.setBorder(fmeComum.blocoBorder);
			jPanel_Visto.add(getJCheckBox_Visto(), null);
		}
		return jPanel_Visto;
	}

	public JCheckBox getJCheckBox_Visto() {
		if (jCheckBox_Visto == null) {
			jCheckBox_Visto = new JCheckBox();
			jCheckBox_Visto.setBounds(new Rectangle(15, 10, fmeApp.width-90, 22));
			jCheckBox_Visto.setText("Tomei conhecimento e declaro que os documentos assinalados como aplicáveis foram carregados.");
			jCheckBox_Visto.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					try {
						// Each click revalidates the "visto" entry. Exceptions are discarded.
						CBData.Uploads.getByName("visto").vldOnline();
					} catch (Exception E) {
					}
				}
			});
		}
		return jCheckBox_Visto;
	}

	public void print_page() {
		String caption = fmeApp.Paginas.getCaption(tag);

		print_handler = new CHPrint(this);
		print_handler.start();
		// The scale is based on the document block's width, 5% wider and truncated to int.
		print_handler.scaleToWidth((int) (1.05*jPanel_Docs.getWidth()));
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
		// after_open runs after Clear, on the emptied data.
		CBData.Uploads.Clear();
		CBData.Uploads.after_open();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
		// The data's validation result is nested under a group titled with the page caption.
		grp.add_grp(CBData.Uploads.validar(null));
		return grp;
	}
}
