/*
 * Página "Majorações": pergunta sim/não sobre a majoração "sustentabilidade" e a respetiva
 * fundamentação, com contador de caracteres. Os dados vivem em CBData.Majoracoes.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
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
 * Asks one yes/no question, with a justification text box, in a single block backed by
 * CBData.Majoracoes. The two visible answer boxes and a hidden third box share one ButtonGroup, so
 * at most one answer is ticked. Each answer click validates the "sustentab" entry at once. Each
 * key release in the text box passes "fundamenta" to on_update. print_page builds the CHPrint that
 * print then uses, so print_page must come first.
 */
public class Frame_Majoracoes extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_PT2020 = null;

	private JPanel jPanel_Sustent = null;
	private JLabel jLabel_SustentQ = null;
	private JCheckBox jCheckBox_SustentSim = null;
	private JCheckBox jCheckBox_SustentNao = null;
	/**
	 * This box is never added to the panel, but it belongs to the ButtonGroup. Selecting it
	 * therefore deselects Sim and Não, which a ButtonGroup cannot otherwise do once one answer is
	 * chosen. It is public so code outside the page can select it.
	 */
	public JCheckBox jCheckBox_SustentClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Sustent = null;
	private JLabel jLabel_Fundamenta = null;
	private JScrollPane jScrollPane_Fundamenta = null;
	private JTextArea jTextArea_Fundamenta = null;
	/**
	 * Public counter label, created with the text 3000/3000. Nothing on this page changes it
	 * afterwards.
	 */
	public JLabel jLabel_Count = null;

	String tag = "";
	int y = 40;
	int h = 0;

	public Frame_Majoracoes() {
		super();
		initialize();
	}

	@Override
	public Dimension getSize() {
		// With the single block at y=50 and h=235, this is 50+235+10 = 295.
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
			jLabel_Titulo = new LabelTitulo("MAJORAÇÕES");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_PT2020, null);
			jContentPane.add(getJPanel_Sustent(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Sustent() {
		if (jPanel_Sustent == null) {
			jLabel_SustentQ = new JLabel();
			jLabel_SustentQ.setBounds(new Rectangle(15, 10, 450, 22));
			jLabel_SustentQ.setText("O investimento enquadra-se na majoração \"sustentabilidade\"?");
			jLabel_SustentQ.setFont(fmeComum.letra_bold);

			jLabel_Fundamenta = new JLabel();
			jLabel_Fundamenta.setBounds(new Rectangle(15, 45, 300, 18));
			jLabel_Fundamenta.setText("Fundamentação");
			jLabel_Fundamenta.setFont(fmeComum.letra);

			jScrollPane_Fundamenta = new JScrollPane();
			jScrollPane_Fundamenta.setBounds(new Rectangle(15, 70, fmeApp.width-90, 150));
			jScrollPane_Fundamenta.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Fundamenta.setViewportView(getJTextArea_Fundamenta());

			jLabel_Count = new JLabel("3000/3000");
			// x is chosen so the right-aligned text ends at the scroll pane's right edge:
			// (width-90-200+15)+200 = width-75 = 15+(width-90). y is 70-15 = 55, just above the
			// text box.
			jLabel_Count.setBounds(new Rectangle(fmeApp.width-90-200+15, jScrollPane_Fundamenta.getY()-15, 200, 20));
			jLabel_Count.setFont(fmeComum.letra_pequena);
			jLabel_Count.setForeground(Color.GRAY);
			jLabel_Count.setHorizontalAlignment(SwingConstants.RIGHT);

			jPanel_Sustent = new JPanel();
			jPanel_Sustent.setLayout(null);
			// The block lands at 50 with height 235. That holds the text box, which spans 70 to
			// 220, with 15 pixels spare.
			jPanel_Sustent.setBounds(new Rectangle(15, y+=h+10, fmeApp.width-60, h=235));
			jPanel_Sustent.setBorder(fmeComum.blocoBorder);
			jPanel_Sustent.add(jLabel_SustentQ, null);
			jPanel_Sustent.add(getJCheckBox_SustentSim(), null);
			jPanel_Sustent.add(getJCheckBox_SustentNao(), null);
			jPanel_Sustent.add(jLabel_Fundamenta, null);
			jPanel_Sustent.add(jLabel_Count, null);
			jPanel_Sustent.add(jScrollPane_Fundamenta, null);
			// This must run after both visible boxes are created, because those fields are still
			// null before getJCheckBox_SustentSim and getJCheckBox_SustentNao run.
			this.getJButtonGroup_Sustent();
		}
		return jPanel_Sustent;
	}

	public JCheckBox getJCheckBox_SustentSim() {
		if (jCheckBox_SustentSim == null) {
			// Sim at x=470 and Não at 530, each 60 wide, sit on the question's row just right of
			// its label, which ends at 15+450 = 465.
			jCheckBox_SustentSim = getJCheckBox_Sustent("Sim", 470);
		}
		return jCheckBox_SustentSim;
	}

	public JCheckBox getJCheckBox_SustentNao() {
		if (jCheckBox_SustentNao == null) {
			jCheckBox_SustentNao = getJCheckBox_Sustent("Não", 530);
		}
		return jCheckBox_SustentNao;
	}

	private JCheckBox getJCheckBox_Sustent(String label, int x) {
		JCheckBox j = new JCheckBox(label);
		j.setBounds(new Rectangle(x, 10, 60, 22));
		j.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				try {
					// Both answer boxes revalidate the same entry. Any exception from the lookup
					// or the check is dropped, so the click itself never fails.
					CBData.Majoracoes.getByName("sustentab").vldOnline();
				} catch (Exception E) {
				}
			}
		});
		return j;
	}

	private ButtonGroup getJButtonGroup_Sustent() {
		if (jButtonGroup_Sustent == null) {
			jButtonGroup_Sustent = new ButtonGroup();
			jButtonGroup_Sustent.add(jCheckBox_SustentSim);
			jButtonGroup_Sustent.add(jCheckBox_SustentNao);
			jButtonGroup_Sustent.add(jCheckBox_SustentClear);
		}
		return jButtonGroup_Sustent;
	}

	public JTextArea getJTextArea_Fundamenta() {
		if (jTextArea_Fundamenta == null) {
			jTextArea_Fundamenta = new JTextArea();
			jTextArea_Fundamenta.setLineWrap(true);
			jTextArea_Fundamenta.setWrapStyleWord(true);
			jTextArea_Fundamenta.setMargin(new java.awt.Insets(5,5,5,5));
			jTextArea_Fundamenta.addKeyListener(new java.awt.event.KeyListener() {
				public void keyTyped(java.awt.event.KeyEvent arg0) {}
				// keyReleased fires after the text area has applied the key, so the area already
				// holds the changed text when on_update runs. It runs on every key release,
				// including keys that change nothing.
				public void keyReleased(java.awt.event.KeyEvent arg0) {
					CBData.Majoracoes.on_update("fundamenta");
				}
				public void keyPressed(java.awt.event.KeyEvent arg0) {}
			});
		}
		return jTextArea_Fundamenta;
	}

	public void print_page() {
		String caption = fmeApp.Paginas.getCaption(tag);

		print_handler = new CHPrint(this);
		print_handler.start();
		// The scale target is 5% wider than the block, truncated to int.
		print_handler.scaleToWidth((int) (1.05*jPanel_Sustent.getWidth()));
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
		CBData.Majoracoes.Clear();
		CBData.Majoracoes.after_open();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
		// The data's validation result is nested under a group titled with the page caption.
		grp.add_grp(CBData.Majoracoes.validar(null));
		return grp;
	}
}
