/*
 * Builds a fixed-layout Swing internal frame for one form page with four bordered blocks stacked
 * top to bottom: a yes/no question, three groups of technology checkboxes each followed by a
 * free-text box, a tourism checkbox list with its own free-text box, and three long justification
 * text areas. getJContentPane creates the blocks in order. Each block builder stacks itself below
 * the previous one through the shared y and h fields, and helper methods place rows inside a block
 * by advancing the shared y_aux cursor. Checkbox clicks and key releases in the text areas are
 * forwarded to CBData.Industria40 under a name built from a tag and a one-based index. Printing,
 * clearing and validation are handed to CHPrint and CBData.Industria40, with the page caption
 * looked up from the tag given to set_params.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Implements Pagina_Base through set_params, print_page, print, clear_page and validar_pg; the
 * component fields are filled when the constructor runs initialize.
 */
public class Frame_Industria40 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	/**
	 * Created anew by each print_page call and read by print, so print needs print_page to have
	 * run first.
	 */
	CHPrint print_handler;
	
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_PT2020 = null;
	
	private JPanel jPanel_Industria40 = null;
	private JLabel jLabel_Industria40 = null;
	public JLabel jLabel_Industria40Q = null;
	private JCheckBox jCheckBox_Industria40Sim = null;
	private JCheckBox jCheckBox_Industria40Nao = null;
	/**
	 * Hidden third member of the yes/no button group and never added to a panel; selecting it
	 * deselects Sim and Nao, because the group keeps at most one box selected.
	 */
	public JCheckBox jCheckBox_Industria40Clear = new JCheckBox();
	private ButtonGroup jButtonGroup_Industria40 = null;
	
	private JPanel jPanel_Tecnologia = null;
	private JLabel jLabel_Tecnologia = null;
	
	/**
	 * Row counts per technology group; the loops in getJPanel_Tecnologia index both the label
	 * array and the checkbox array with them.
	 */
	int n_tecn_i = 6;
	private JLabel jLabel_Tecnologia_i = null;
	private String[] jlabel_Tecnologia_i = new String[n_tecn_i];
	public JCheckBox[] jCheckBox_Tecnologia_i = new JCheckBox[n_tecn_i];
	private JScrollPane jScrollPane_Outra_i = null;
	public JTextArea jTextArea_Outra_i = null;
	public JLabel jLabel_Count_Outra_i = null;
	
	int n_tecn_ii = 5;
	private JLabel jLabel_Tecnologia_ii = null;
	private String[] jlabel_Tecnologia_ii = new String[n_tecn_i];
	public JCheckBox[] jCheckBox_Tecnologia_ii = new JCheckBox[n_tecn_ii];
	private JScrollPane jScrollPane_Outra_ii = null;
	public JTextArea jTextArea_Outra_ii = null;
	public JLabel jLabel_Count_Outra_ii = null;
	
	int n_tecn_iii = 5;
	private JLabel jLabel_Tecnologia_iii = null;
	private String[] jlabel_Tecnologia_iii = new String[n_tecn_i];
	public JCheckBox[] jCheckBox_Tecnologia_iii = new JCheckBox[n_tecn_iii];
	private JScrollPane jScrollPane_Outra_iii = null;
	public JTextArea jTextArea_Outra_iii = null;
	public JLabel jLabel_Count_Outra_iii = null;
	
	private JPanel jPanel_Turismo = null;
	private JLabel jLabel_Turismo = null;
	
	/**
	 * Nine tourism rows, matching the nine label strings set in getJPanel_Turismo.
	 */
	int n_turismo = 9;
	private String[] jlabel_Turismo = new String[n_turismo];
	public JCheckBox[] jCheckBox_Turismo = new JCheckBox[n_turismo];
	private JScrollPane jScrollPane_Turismo_Outra = null;
	public JTextArea jTextArea_Turismo_Outra = null;
	public JLabel jLabel_Count_Turismo_Outra = null;
	
	/**
	 * Three justification texts; index i maps to the on_update name "fundamenta_"+(i+1).
	 */
	int n_txt = 3;
	private JPanel jPanel_Fundamenta = null;
	private JLabel jLabel_Fundamenta = null;
	private JLabel[] jlabel_Fundamenta = new JLabel[n_txt];
	public JScrollPane[] jScrollPane_Fundamenta = new JScrollPane[n_txt];
	public JTextArea[] jTextArea_Fundamenta = new JTextArea[n_txt];
	public JLabel[] jLabel_Count = new JLabel[n_txt];

	/**
	 * Page key from set_params, used to look up the caption for printing and validation.
	 */
	String tag = "";
	// vertical position and height of the last placed block
	int y = 40;
	/**
	 * Each block builder does y += h+10 and then sets h to its own height, so the builders must
	 * run in the order getJContentPane calls them; from y=40, h=0 the first block lands at y=50.
	 */
	int h = 0;

	public Frame_Industria40() {
		super();
		initialize();
	}
	
	/**
	 * Height is the bottom of the last placed block plus 10, so it follows the computed layout
	 * rather than the 5000 set in initialize; with the traced sizes below it is 1271+670+10 =
	 * 1951.
	 */
	@Override
	public Dimension getSize() {
	    return new Dimension(fmeApp.width-35, y+h+10);
	}
	
	/**
	 * Moves a component up by n pixels, keeping its x, width and height.
	 */
	void up_component(Component c, int n){
		Rectangle r = c.getBounds();
		r.y-=n;
		c.setBounds(r);
	}

	/**
	 * Hides the title row and shifts the four blocks up 30 pixels; only those bounds change, and
	 * y and h keep their values, so getSize reports the same height as before.
	 */
	public void tirar_titulo(){
		jLabel_Titulo.setVisible(false);
		jLabel_PT2020.setVisible(false);
		up_component(jPanel_Industria40, 30);
		up_component(jPanel_Tecnologia, 30);
		up_component(jPanel_Turismo, 30);
		up_component(jPanel_Fundamenta, 30);
	}

	/**
	 * Only the tag is kept; params is not read.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// A fixed 5000-pixel height is set here, while getSize returns the height computed from
		// the laid-out blocks.
		this.setSize(fmeApp.width-35, 5000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// Null layout: every child is positioned only by its explicit bounds.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Created once; later calls return the same panel without rebuilding or re-running the
		// layout arithmetic.
		if (jContentPane == null){
			jLabel_PT2020 = new Label2020();
			jLabel_Titulo = new LabelTitulo("DADOS DO PROJETO");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_PT2020, null);
			// The order of these calls sets the vertical stacking, since each getJPanel_* call
			// reads and advances y and h; reordering them reorders the blocks on screen.
			jContentPane.add(getJPanel_Industria40(), null);
			jContentPane.add(getJPanel_Tecnologia(), null);
			jContentPane.add(getJPanel_Turismo(), null);
			jContentPane.add(getJPanel_Fundamenta(), null);
		}
		
		return jContentPane;
	}

	private JPanel getJPanel_Industria40() {
		if (jPanel_Industria40 == null) {
			jLabel_Industria40 = new JLabel();
			jLabel_Industria40.setBounds(new Rectangle(15, 10, 616, 18));
			jLabel_Industria40.setText("Indústria 4.0");
			jLabel_Industria40.setFont(fmeComum.letra_bold);
			
			jLabel_Industria40Q = new JLabel();
			jLabel_Industria40Q.setBounds(new Rectangle(25, 35, fmeApp.width-90, 22));
			jLabel_Industria40Q.setText("<html>O projeto enquadra-se nos objetivos e princípios da Indústria 4.0?</html>");
						
			jPanel_Industria40 = new JPanel();
			jPanel_Industria40.setLayout(null);
			// With the field defaults y=40 and h=0, this block is placed at y=50 with height 75,
			// leaving h=75 for the next block.
			jPanel_Industria40.setBounds(new Rectangle(15, y+=h+10, fmeApp.width-60, h=75));
			jPanel_Industria40.setBorder(fmeComum.blocoBorder);
			jPanel_Industria40.add(jLabel_Industria40, null);
			jPanel_Industria40.add(jLabel_Industria40Q);
			jPanel_Industria40.add(getJCheckBox_Industria40Sim());
			jPanel_Industria40.add(getJCheckBox_Industria40Nao());
			// Called after both checkbox getters, because the group adds the fields directly
			// rather than going through the getters.
			this.getJButtonGroup_Industria40();
		}
		return jPanel_Industria40;
	}

	public JCheckBox getJCheckBox_Industria40Sim() {
		if (jCheckBox_Industria40Sim == null) {
			jCheckBox_Industria40Sim = new JCheckBox();
			jCheckBox_Industria40Sim.setBounds(new Rectangle(370, 35, 50, 22));
			jCheckBox_Industria40Sim.setText("Sim");
		}
		return jCheckBox_Industria40Sim;
	}

	public JCheckBox getJCheckBox_Industria40Nao() {
		if (jCheckBox_Industria40Nao == null) {
			jCheckBox_Industria40Nao = new JCheckBox();
			jCheckBox_Industria40Nao.setBounds(new Rectangle(420, 35, 50, 22));
			jCheckBox_Industria40Nao.setText("Não");
		}
		return jCheckBox_Industria40Nao;
	}
	
	private ButtonGroup getJButtonGroup_Industria40() {
		if (jButtonGroup_Industria40 == null) {
			jButtonGroup_Industria40 = new ButtonGroup();
			jButtonGroup_Industria40.add(jCheckBox_Industria40Sim);
			jButtonGroup_Industria40.add(jCheckBox_Industria40Nao);
			jButtonGroup_Industria40.add(jCheckBox_Industria40Clear);
		}
		return jButtonGroup_Industria40;
	}
	
	/**
	 * Row cursor within the block being built; the checkbox, scroll-pane and label helpers all
	 * advance it, so each block resets it before placing rows.
	 */
	int y_aux = 0;
	private JPanel getJPanel_Tecnologia() {
		if (jPanel_Tecnologia == null) {
			jPanel_Tecnologia = new JPanel();
			jPanel_Tecnologia.setLayout(null);
			jPanel_Tecnologia.setBorder(fmeComum.blocoBorder);

			jLabel_Tecnologia = new JLabel();
			jLabel_Tecnologia.setBounds(new Rectangle(15, 10, 616, 18));
			jLabel_Tecnologia.setText("Assinale o tipo de tecnologia contemplado no projeto");
			jLabel_Tecnologia.setFont(fmeComum.letra_bold);
			jPanel_Tecnologia.add(jLabel_Tecnologia, null);
			
			// Trace: the group i heading lands at y=40, its six checkboxes at 65 to 190 in steps
			// of 25, and its text box at 220.
			y_aux = 5;
			jLabel_Tecnologia_i = new JLabel();
			jLabel_Tecnologia_i.setBounds(new Rectangle(25, y_aux+=35, 616, 18));
			jLabel_Tecnologia_i.setText("<html><strong>i.</strong> Sistemas avançados de informação</html>");
			jLabel_Tecnologia_i.setFont(fmeComum.letra);
			jPanel_Tecnologia.add(jLabel_Tecnologia_i, null);

			jlabel_Tecnologia_i[0] = "Infraestrutura digital";
			jlabel_Tecnologia_i[1] = "Inteligência artificial e algoritmos preditivos";
			jlabel_Tecnologia_i[2] = "Análise avançada de dados";
			jlabel_Tecnologia_i[3] = "Cloud computing";
			jlabel_Tecnologia_i[4] = "Cibersegurança";
			jlabel_Tecnologia_i[5] = "Outra. Qual?";
			
			for (int i = 0; i < n_tecn_i; i++) {
				// Checkbox i is wired to the data field named "tecn_i_"+(i+1), e.g. index 0 to
				// "tecn_i_1".
				jCheckBox_Tecnologia_i[i] = getJCheckBox_Tecnologia(jlabel_Tecnologia_i[i], i, "tecn_i");
				jPanel_Tecnologia.add(jCheckBox_Tecnologia_i[i], null);
			}
			
			jTextArea_Outra_i = getJTextArea_Outra("outra_tecn_i");
			jScrollPane_Outra_i = getJScrollPane_Outra(jTextArea_Outra_i);
			jPanel_Tecnologia.add(jScrollPane_Outra_i, null);
			jLabel_Count_Outra_i = new JLabel("");
			// x is fmeApp.width-430, so the 200-pixel right-aligned counter ends at
			// fmeApp.width-230, the same right edge as the text box at x 70 with width
			// fmeApp.width-300; it sits 15 pixels above the box top.
			jLabel_Count_Outra_i.setBounds(new Rectangle(fmeApp.width-90-200+15-155, jScrollPane_Outra_i.getY()-15, 200, 20));
			jLabel_Count_Outra_i.setFont(fmeComum.letra_pequena);
			jLabel_Count_Outra_i.setForeground(Color.GRAY);
			jLabel_Count_Outra_i.setHorizontalAlignment(SwingConstants.RIGHT);
			jPanel_Tecnologia.add(jLabel_Count_Outra_i, null);
			// Leaves room below the 50-pixel text box: from 220 the cursor goes to 255, and the
			// group ii heading goes to 290.
			y_aux+=35;
					
			jLabel_Tecnologia_ii = new JLabel();
			jLabel_Tecnologia_ii.setBounds(new Rectangle(25, y_aux+=35, 616, 18));
			jLabel_Tecnologia_ii.setText("<html><strong>ii.</strong> Conetividade entre sistemas, equipamentos, produtos e pessoas</html>");
			jLabel_Tecnologia_ii.setFont(fmeComum.letra);
			jPanel_Tecnologia.add(jLabel_Tecnologia_ii, null);

			jlabel_Tecnologia_ii[0] = "Sensores avançados e IoT";
			jlabel_Tecnologia_ii[1] = "Operação remota";
			jlabel_Tecnologia_ii[2] = "Realidade aumentada";
			jlabel_Tecnologia_ii[3] = "Máquinas inteligentes";
			jlabel_Tecnologia_ii[4] = "Outra. Qual?";

			for (int i = 0; i < n_tecn_ii; i++) {
				jCheckBox_Tecnologia_ii[i] = getJCheckBox_Tecnologia(jlabel_Tecnologia_ii[i], i, "tecn_ii");
				jPanel_Tecnologia.add(jCheckBox_Tecnologia_ii[i], null);
			}
			
			jTextArea_Outra_ii = getJTextArea_Outra("outra_tecn_ii");
			jScrollPane_Outra_ii = getJScrollPane_Outra(jTextArea_Outra_ii);
			jPanel_Tecnologia.add(jScrollPane_Outra_ii, null);
			jLabel_Count_Outra_ii = new JLabel("");
			jLabel_Count_Outra_ii.setBounds(new Rectangle(fmeApp.width-90-200+15-155, jScrollPane_Outra_ii.getY()-15, 200, 20));
			jLabel_Count_Outra_ii.setFont(fmeComum.letra_pequena);
			jLabel_Count_Outra_ii.setForeground(Color.GRAY);
			jLabel_Count_Outra_ii.setHorizontalAlignment(SwingConstants.RIGHT);
			jPanel_Tecnologia.add(jLabel_Count_Outra_ii, null);
			y_aux+=35;
			
			jLabel_Tecnologia_iii = new JLabel();
			jLabel_Tecnologia_iii.setBounds(new Rectangle(25, y_aux+=35, 616, 18));
			jLabel_Tecnologia_iii.setText("<html><strong>iii.</strong> Sistemas avançados de produção</html>");
			jLabel_Tecnologia_iii.setFont(fmeComum.letra);
			jPanel_Tecnologia.add(jLabel_Tecnologia_iii, null);

			jlabel_Tecnologia_iii[0] = "Produtos e materiais avançados e conectados";
			jlabel_Tecnologia_iii[1] = "Operações modulares";
			jlabel_Tecnologia_iii[2] = "Produção aditiva";
			jlabel_Tecnologia_iii[3] = "Robôs autónomos";
			jlabel_Tecnologia_iii[4] = "Outra. Qual?";

			for (int i = 0; i < n_tecn_iii; i++) {
				jCheckBox_Tecnologia_iii[i] = getJCheckBox_Tecnologia(jlabel_Tecnologia_iii[i], i, "tecn_iii");
				jPanel_Tecnologia.add(jCheckBox_Tecnologia_iii[i], null);
			}

			jTextArea_Outra_iii = getJTextArea_Outra("outra_tecn_iii");
			jScrollPane_Outra_iii = getJScrollPane_Outra(jTextArea_Outra_iii);
			jPanel_Tecnologia.add(jScrollPane_Outra_iii, null);
			jLabel_Count_Outra_iii = new JLabel("");
			jLabel_Count_Outra_iii.setBounds(new Rectangle(fmeApp.width-90-200+15-155, jScrollPane_Outra_iii.getY()-15, 200, 20));
			jLabel_Count_Outra_iii.setFont(fmeComum.letra_pequena);
			jLabel_Count_Outra_iii.setForeground(Color.GRAY);
			jLabel_Count_Outra_iii.setHorizontalAlignment(SwingConstants.RIGHT);
			jPanel_Tecnologia.add(jLabel_Count_Outra_iii, null);
			y_aux+=35;
			
			// Continuing the trace, group iii ends with its text box at 670 and the cursor at 705,
			// giving a block height of 740; after the first block it starts at y = 50+75+10 = 135.
			jPanel_Tecnologia.setBounds(new Rectangle(15, y+=h+10, fmeApp.width-60, h=y_aux+35));
		}
		return jPanel_Tecnologia;
	}
	
	private JPanel getJPanel_Turismo() {
		if (jPanel_Turismo == null) {
			jPanel_Turismo = new JPanel();
			jPanel_Turismo.setLayout(null);
			jPanel_Turismo.setBorder(fmeComum.blocoBorder);

			jLabel_Turismo = new JLabel();
			jLabel_Turismo.setBounds(new Rectangle(15, 10, fmeApp.width-90, 35));
			jLabel_Turismo.setText("<html>No caso particular do Turismo são enquadráveis os investimentos orientados para a <strong>digitalização ou transformação digital no Turismo</strong>, assinale o tipo de tecnologia contemplado no projeto</html>");
			jLabel_Turismo.setFont(fmeComum.letra);
			jPanel_Turismo.add(jLabel_Turismo, null);

			// Starts lower than in the other blocks because the heading label here is 35 pixels
			// tall.
			y_aux = 25;
			jlabel_Turismo[0] = "<html>i. Produtos e serviços integrados com inteligência emocional</html>";
			jlabel_Turismo[1] = "<html>ii. Produtos e serviços inclusivos e acessíveis a todos, incluindo aqueles que recorrem aos <strong>sistemas <i>wearable</i></strong>&nbsp;para comunicar e interagir com o turista</html>";
			jlabel_Turismo[2] = "<html>iii. Integração de produtos e serviços com a <strong>realidade virtual e realidade aumentada</strong>, na comunicação e marketing</html>";
			jlabel_Turismo[3] = "<html>iv. Aplicações/jogos com cenários 3D e composição binocular, combinando produtos/serviços com realidade virtual, fotografia, vídeo, som e texto, com promoção de uma experiência imersiva do turista</html>";
			jlabel_Turismo[4] = "<html>v. Desenvolvimento de aplicações de <i>engagement</i> com os turistas, permitindo o acesso, customização e segmentação de serviços</html>";
			jlabel_Turismo[5] = "<html>vi. Soluções de <strong>BI</strong> (<i>business</i> to  Intelligence) para uma análise em tempo real de <strong>Big Data</strong></html>";
			jlabel_Turismo[6] = "<html>vii. <strong>IoT</strong> (Internet of Things) para conexão entre sistemas físicos e plataformas online</html>";
			jlabel_Turismo[7] = "<html>viii. <strong><i>Cloud</i></strong>&nbsp;para armazenamento de dados</html>";
			jlabel_Turismo[8] = "<html>ix. Outra. Qual?</html>";
			
			for (int i = 0; i < n_turismo; i++) {
				// long labels need two lines
				int h2 = 22;
				// Rows ii and iv get 35 pixels, and getJCheckBox_Turismo then adds the extra 13 to
				// y_aux; row ii sits at 75 and row iii at 113 instead of 100.
				if(i == 1 || i == 3)
					h2 = 35;				
				jCheckBox_Turismo[i] = getJCheckBox_Turismo(jlabel_Turismo[i],h2, i, "turismo");
				jPanel_Turismo.add(jCheckBox_Turismo[i], null);
			}
			
			jTextArea_Turismo_Outra = getJTextArea_Outra("outra_turismo");
			jScrollPane_Turismo_Outra = getJScrollPane_Outra(jTextArea_Turismo_Outra);
			jPanel_Turismo.add(jScrollPane_Turismo_Outra, null);
			jLabel_Count_Turismo_Outra = new JLabel("");
			jLabel_Count_Turismo_Outra.setBounds(new Rectangle(fmeApp.width-90-200+15-155, jScrollPane_Turismo_Outra.getY()-15, 200, 20));
			jLabel_Count_Turismo_Outra.setFont(fmeComum.letra_pequena);
			jLabel_Count_Turismo_Outra.setForeground(Color.GRAY);
			jLabel_Count_Turismo_Outra.setHorizontalAlignment(SwingConstants.RIGHT);
			jPanel_Turismo.add(jLabel_Count_Turismo_Outra, null);
			y_aux+=35;
			
			// Trace: the last row sits at 276, the text box at 306, and the cursor ends at 341, so
			// the height is 376 and the block starts at 135+740+10 = 885.
			jPanel_Turismo.setBounds(new Rectangle(15, y+=h+10, fmeApp.width-60, h=y_aux+35));
		}
		return jPanel_Turismo;
	}
	
	/**
	 * Places the box one 25-pixel row below y_aux. On each click it looks up tag+"_"+(i+1) in
	 * CBData.Industria40 and runs vldOnline on it, and any exception thrown there is caught and
	 * ignored. The tag parameter hides the field of the same name.
	 */
	public JCheckBox getJCheckBox_Tecnologia(String label, int i, String tag) {
		JCheckBox j = new JCheckBox(label);
		j.setBounds(new Rectangle(50, y_aux+=25, 500, 22));
		j.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				try {
					CBData.Industria40.getByName(tag+"_"+(i+1)).vldOnline();
				} catch (Exception E) {
				}
			}
		});
		return j;
	}
	
	/**
	 * Plain row without a listener, sized from the frame width.
	 */
	public JCheckBox getJCheckBox_Turismo(String label) {
		JCheckBox j = new JCheckBox(label);
		j.setBounds(new Rectangle(50, y_aux+=25, fmeApp.width-150, 22));
		return j;
	}
	
	/**
	 * Same click wiring as getJCheckBox_Tecnologia, with the text aligned to the top for
	 * multi-line labels; after placing the box, y_aux is pushed down by height-22 so a taller row
	 * does not overlap the next one.
	 */
	public JCheckBox getJCheckBox_Turismo(String label, int height, int i, String tag) {
		JCheckBox j = new JCheckBox(label);
		j.setVerticalTextPosition(SwingConstants.TOP);
		j.setBounds(new Rectangle(50, y_aux+=25, 700, height));
		j.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				try {
					CBData.Industria40.getByName(tag+"_"+(i+1)).vldOnline();
				} catch (Exception E) {
				}
			}
		});
		y_aux+=height-22;
		return j;
	}

	/**
	 * Places the free-text box 30 pixels below the last checkbox row, 50 pixels tall and
	 * fmeApp.width-300 wide.
	 */
	private JScrollPane getJScrollPane_Outra(JTextArea jta) {
		JScrollPane j = new JScrollPane();
		j.setBounds(new Rectangle(70, y_aux+=30, fmeApp.width-300, 50));
		j.setPreferredSize(new java.awt.Dimension(250, 250));
		j.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		j.setViewportView(jta);
		return j;
	}
	
	/**
	 * Text area for an "Outra" answer, created disabled, read-only, unfocusable and grey; each key
	 * release passes tag to CBData.Industria40.on_update.
	 */
	public JTextArea getJTextArea_Outra(String tag) {
			JTextArea jta = new JTextArea();
			jta.setLineWrap(true);
			jta.setWrapStyleWord(true);
			jta.setMargin(new Insets(5, 5, 5, 5));
			 jta.setEnabled(false);
			 jta.setEditable(false);
			 jta.setFocusable(false);
			 jta.setBackground(new Color(238,238,238));
			jta.addKeyListener(new java.awt.event.KeyListener() {
				public void keyTyped(java.awt.event.KeyEvent arg0) {}
				public void keyReleased(java.awt.event.KeyEvent arg0) {
					CBData.Industria40.on_update(tag);
				}
				public void keyPressed(java.awt.event.KeyEvent arg0) {}
			});
		return jta;
	}

	
	private JPanel getJPanel_Fundamenta() {
		if (jPanel_Fundamenta == null) {
			jLabel_Fundamenta = new JLabel();
			jLabel_Fundamenta.setBounds(new Rectangle(15, 10, fmeApp.width-90, 18));
			jLabel_Fundamenta.setText("Fundamente, quando aplicável, como o tipo de tecnologia utilizada contribui no projeto, designadamente para:");
			jLabel_Fundamenta.setFont(fmeComum.letra);

			jPanel_Fundamenta = new JPanel();
			jPanel_Fundamenta.setLayout(null);
			jPanel_Fundamenta.setBorder(fmeComum.blocoBorder);
			jPanel_Fundamenta.setName("fundamenta_texto");
			jPanel_Fundamenta.add(jLabel_Fundamenta, null);
			
			// Trace: each pass adds 35 for the label, 10, 35 for the text box and 130 more, 210 in
			// all; labels land at 40, 250 and 460, boxes at 85, 295 and 505, and the cursor ends
			// at 635.
			y_aux = 5;
			for (int i = 0; i < n_txt; i++) {
				
				if(i==0) jlabel_Fundamenta[i] = getJLabel_Fundamenta("<html>i. <strong>Inovação no produto através de produtos e serviços, conectados ou inteligentes</strong>, de maior da rapidez no desenvolvimento de produto (menor <i>time-to-market</i>), de maior customização às necessidades dos clientes, e do suporte de fluxos de informação entre o mercado (cliente) e a produção</html>");
				if(i==1) jlabel_Fundamenta[i] = getJLabel_Fundamenta("<html>ii. <strong>Inovação de processo</strong>, aumento de produtividade e flexibilidade produtiva e logística através da utilização de sistemas autónomos, modulares e conectados, suportados no processamento e análise avançada de dados e em algoritmos preditivos</html>");
				if(i==2) jlabel_Fundamenta[i] = getJLabel_Fundamenta("<html>iii. <strong>Inovação organizacional ou de marketing</strong>, através da adoção de novos modelos de negócio suportados na partilha de conhecimento ou práticas e modelos económicos apoiados em comunidades de utilizadores ou em cadeias de valor distribuídas</html>");
				jPanel_Fundamenta.add(jlabel_Fundamenta[i], null);

				y_aux+=10;
				jTextArea_Fundamenta[i] = getJTextArea_Fundamenta(i);
				jScrollPane_Fundamenta[i] = getJScrollPane_Fundamenta(jTextArea_Fundamenta[i]);
				jPanel_Fundamenta.add(jScrollPane_Fundamenta[i], null);
				jPanel_Fundamenta.add(jScrollPane_Fundamenta[i], null);
				
				jLabel_Count[i] = new JLabel("");
				// x is fmeApp.width-275, so the 200-pixel right-aligned counter ends at
				// fmeApp.width-75, the right edge of the text box at x 15 with width
				// fmeApp.width-90.
				jLabel_Count[i].setBounds(new Rectangle(fmeApp.width-90-200+15, jScrollPane_Fundamenta[i].getY()-15, 200, 20));
				jLabel_Count[i].setFont(fmeComum.letra_pequena);
				jLabel_Count[i].setForeground(Color.GRAY);
				jLabel_Count[i].setHorizontalAlignment(SwingConstants.RIGHT);
				jPanel_Fundamenta.add(jLabel_Count[i], null);
			}

			// Height is 635+35 = 670, and the start is 885+376+10 = 1271.
			jPanel_Fundamenta.setBounds(new Rectangle(15, y+=h+10, fmeApp.width-60, h=y_aux+35));
		}
		return jPanel_Fundamenta;
	}
	
	private JLabel getJLabel_Fundamenta(String label) {
		JLabel j = new JLabel();
		j.setBounds(new Rectangle(15, y_aux+=35, fmeApp.width-90, 35));
		j.setText(label);
		j.setFont(fmeComum.letra);
		return j;
	}

	private JScrollPane getJScrollPane_Fundamenta(JTextArea jta) {
		JScrollPane j = new JScrollPane();
		j.setBounds(new Rectangle(15, y_aux+=35, fmeApp.width-90, 150));
		j.setPreferredSize(new java.awt.Dimension(250, 250));
		j.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		j.setViewportView(jta);
		// Advances 130 past the box top, so the next label at +35 lands 165 below that top, 15
		// pixels under the 150-pixel box.
		y_aux+=130;
		return j;
	}

	
	/**
	 * Each key release reports "fundamenta_"+(i+1), e.g. "fundamenta_1" for i=0, to
	 * CBData.Industria40.on_update.
	 */
	public JTextArea getJTextArea_Fundamenta(final int i) {
		JTextArea j = new JTextArea();
		j.setLineWrap(true);
		j.setWrapStyleWord(true);
		j.setMargin(new java.awt.Insets(5,5,5,5));

		j.addKeyListener(new java.awt.event.KeyListener() {
			public void keyTyped(java.awt.event.KeyEvent arg0) {}
			public void keyReleased(java.awt.event.KeyEvent arg0) {
				CBData.Industria40.on_update("fundamenta_"+(i+1));
			}
			public void keyPressed(java.awt.event.KeyEvent arg0) {}
		});
		return j;
	}
	
	/**
	 * Scales output to 1.05 times the width of the yes/no block and takes header and page footer
	 * from the caption of this page's tag. It puts fmeComum.title and the promoter's "nome" value
	 * in the footer, then hands over to CHPrint.print_page.
	 */
	public void print_page(){
		String caption = fmeApp.Paginas.getCaption(tag);

		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.scaleToWidth((int) (1.05*jPanel_Industria40.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeComum.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}
	
	/**
	 * Delegates each page request to the handler made by the last print_page call; before any
	 * print_page call print_handler is null.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex){
		return print_handler.print(g, pf, pageIndex);
	}
	
	/**
	 * Clears the page data and then runs after_open on it, in that order.
	 */
	public void clear_page(){
		CBData.Industria40.Clear();
		CBData.Industria40.after_open();
	}

	/**
	 * One validation group titled with the page caption, holding the result of
	 * CBData.Industria40.validar called with a null argument.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
		grp.add_grp(CBData.Industria40.validar(null));
		return grp;
	}

	
}
