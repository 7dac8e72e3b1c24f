/*
 * Builds a Swing page of four bordered panels, stacked on a content pane that has no layout
 * manager. Each panel holds absolutely positioned labels, tables and word-wrapped text areas. The
 * panel getters are lazy, and the first call to each advances the shared y/h layout cursor. The
 * call order in getJContentPane (Tip3, Tip4, Tip23, Tip24) therefore fixes the vertical positions,
 * and getSize derives the page height from the last panel. Key releases in the text areas pass a
 * field key to on_update on CBData.PromLocalTip records, and the row buttons forward to the
 * product data objects. print_page configures a fresh CHPrint, and print later delegates to it.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Every child is placed with setBounds rather than by a layout manager. Most widths are derived
 * from fmeApp.width, so the page widens or narrows with that value, while heights and vertical
 * offsets are fixed pixel counts.
 */
public class Frame_DadosTipologias extends JInternalFrame implements Pagina_Base
{
  private static final long serialVersionUID = 1L;
  /**
   * Replaced by a new CHPrint on every print_page call and then used by print, so print works only
   * after print_page has run at least once; before that the field is null.
   */
  CHPrint print_handler;
  private JPanel jContentPane = null;
  private JLabel jLabel_Titulo = null;
  private JLabel jLabel_PT2020 = null;
  private JPanel jPanel_Tip23 = null;
  private JLabel jLabel_Tip23 = null;
  private JScrollPane jScrollPane_Tip23 = null;
  private JTable_Tip jTable_Tip23 = null;
  private JLabel jLabel_Tip23_Produtos = null;
  private JScrollPane jScrollPane_Tip23_Produtos = null;
  private JTable_Tip jTable_Tip23_Produtos = null;
  private JButton jButton_Tip23_ProdutosAdd = null;
  private JButton jButton_Tip23_ProdutosIns = null;
  private JButton jButton_Tip23_ProdutosDel = null;
  private JLabel jLabel_Justificacao1 = null;
  private JScrollPane jScrollPane_Justificacao1 = null;
  public JTextArea jTextArea_Justificacao1 = null;
  public JLabel jLabel_Count1 = null;
  private JPanel jPanel_Tip24 = null;
  private JLabel jLabel_Tip24 = null;
  private JScrollPane jScrollPane_Tip24 = null;
  private JTable_Tip jTable_Tip24 = null;
  private JLabel jLabel_Tip24_Produtos = null;
  private JScrollPane jScrollPane_Tip24_Produtos = null;
  private JTable_Tip jTable_Tip24_Produtos = null;
  private JButton jButton_Tip24_ProdutosAdd = null;
  private JButton jButton_Tip24_ProdutosIns = null;
  private JButton jButton_Tip24_ProdutosDel = null;
  private JLabel jLabel_Justificacao2 = null;
  private JScrollPane jScrollPane_Justificacao2 = null;
  public JTextArea jTextArea_Justificacao2 = null;
  public JLabel jLabel_Count2 = null;
  private JPanel jPanel_Tip3 = null;
  private JLabel jLabel_Tip3 = null;
  private JLabel jLabel_Justificacao3 = null;
  private JScrollPane jScrollPane_Justificacao3 = null;
  public JTextArea jTextArea_Justificacao3 = null;
  public JLabel jLabel_Count3 = null;
  private JPanel jPanel_Tip4 = null;
  private JLabel jLabel_Tip4 = null;
  private JLabel jLabel_Capacidade = null;
  private JLabel jLabel_Pre = null;
  private JFormattedTextField jTextField_Pre = null;
  private JLabel jLabel_Pos = null;
  private JFormattedTextField jTextField_Pos = null;
  private JLabel jLabel_Unidade = null;
  private JFormattedTextField jTextField_Unidade = null;
  private JLabel jLabel_Nota = null;
  private JLabel jLabel_Justificacao4a = null;
  private JScrollPane jScrollPane_Justificacao4a = null;
  public JTextArea jTextArea_Justificacao4a = null;
  public JLabel jLabel_Count4a = null;
  private JLabel jLabel_Justificacao4b = null;
  private JScrollPane jScrollPane_Justificacao4b = null;
  public JTextArea jTextArea_Justificacao4b = null;
  public JLabel jLabel_Count4b = null;
  /**
   * Layout cursor shared by the panel getters: y is the top of the last placed panel and h is its
   * height. Each getter evaluates y += h + 10 with the old h and only then assigns the new h, so
   * panels stack with 10-pixel gaps. Traced through getJContentPane: Tip3 at y=10 (h 283), Tip4 at
   * 303 (h 648), Tip23 at 961 (h 663), Tip24 at 1634 (h 663).
   */
  int y=0,h=0;
  /**
   * Page key received in set_params; print_page and validar_pg use it to look up this page's
   * caption in fmeApp.Paginas.
   */
  String tag = "";
  public CBTabela_Tip23 CBData_Tip23 = null;
  public CBTabela_Tip24 CBData_Tip24 = null;
  public CBRegisto_Tip3 CBData_Tip3 = null;

  /**
   * Default constructor
   */
  public Frame_DadosTipologias()
  {
    // Field initializers have already run by this point, so y and h are both 0 when initialize
    // builds the panels.
    super();
    initialize();
  }
  
  
  //-------------------------------------
  public Dimension getSize()
  {
    // The height comes from the layout cursor rather than the frame's real size. With all four
    // panels built it is 1634 + 663 + 10 = 2307, so callers see the whole stacked page even though
    // initialize set the height to 1000.
    return new Dimension(700,y+h+10);
  }
  
  //-------------------------------------
  void up_component(Component c,int n)
  {
    // Component.getBounds returns a new Rectangle, so changing r alone moves nothing and setBounds
    // must write it back. A positive n moves the component up by n pixels.
    Rectangle r = c.getBounds();
    r.y -= n;
    c.setBounds(r);
  }
  
  //-------------------------------------
  public void tirar_titulo()
  {
    jLabel_Titulo.setVisible(false);
    jLabel_PT2020.setVisible(false);
    // Each panel moves up by 40 pixels through up_component; the y and h cursor fields are not
    // changed by this method.
    up_component(jPanel_Tip23,40);
    up_component(jPanel_Tip24,40);
    up_component(jPanel_Tip3,40);
    up_component(jPanel_Tip4,40);    
  }

  /**
   * Default used unless set_params finds an "n_anos" entry.
   */
  int n_anos = 4;
  /**
   * Public, and assigned outside this class; the Tip23 row buttons call it directly, so it must be
   * set before any of them is clicked or the handler throws a NullPointerException.
   */
  public CBTabela_Tip23_Produtos cbd_tip23_prods;
  public CBTabela_Tip24_Produtos cbd_tip24_prods;
  //-------------------------------------
  public void set_params(String _tag,HashMap params)
  {
    tag = _tag;
    
    // n_anos is overridden only when the key is present. The value must be a String holding an
    // integer, otherwise the cast or Integer.parseInt throws and n_anos keeps its previous value.
    if(params.get("n_anos")!=null)
      n_anos = Integer.parseInt((String)params.get("n_anos"));
  }
  
  /**
   * This method initializes this
   *
   */
  private void initialize()
  {
    // This 1000-pixel height is not what callers read back, because getSize is overridden to
    // compute the height from the stacked panels.
    this.setSize(700, 1000);
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    // With a null layout, every child keeps exactly the bounds given in its getter.
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
  }

  /**
   * This method initializes jContentPane
   *
   * @return javax.swing.JPanel
   */
  private JPanel getJContentPane()
  {
    // Built once. The order of the four panel getters matters: each first call advances y and h,
    // so reordering these lines reorders the panels both on screen and in print.
    if (jContentPane == null)
    {
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setOpaque(true);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0, 0));
      jContentPane.add(getJPanel_Tip3(), null);
      jContentPane.add(getJPanel_Tip4(), null);
      jContentPane.add(getJPanel_Tip23(), null);
      jContentPane.add(getJPanel_Tip24(), null);
    }
    return jContentPane;
  }

  /**
   * This method initializes jPanel_Tip23
   *
   * @return javax.swing.JPanel
   */
  public JPanel getJPanel_Tip23()
  {
    // Children are created before the panel itself, and only the panel's setBounds touches the y/h
    // cursor; later calls return the cached panel without moving it.
    if (jPanel_Tip23 == null)
    {
      jLabel_Tip23 = new JLabel();
      jLabel_Tip23.setBounds(new Rectangle(12, 10, 500, 18));
      jLabel_Tip23.setText("Diversificação da produção de um estabelecimento");
      jLabel_Tip23.setFont(fmeComum.letra_bold );
      
      //------------------------------
      jButton_Tip23_ProdutosAdd = new JButton(fmeComum.novaLinha);
      jButton_Tip23_ProdutosAdd.addMouseListener(new  Frame_DadosTipologias_jButton_Tip23_ProdutosAdd_mouseAdapter(this));
      jButton_Tip23_ProdutosAdd.setToolTipText("Nova Linha");
      // The row buttons sit at y 235, level with the top of the product table and just to its
      // right. The table pane spans x 15 to fmeApp.width-375, and the Add button starts 5 pixels
      // further right at fmeApp.width-370.
      jButton_Tip23_ProdutosAdd.setBounds(new Rectangle(fmeApp.width-390+20, 235, 30, 22));
      
      //------------------------------
      jButton_Tip23_ProdutosIns = new JButton(fmeComum.inserirLinha);
      jButton_Tip23_ProdutosIns.addMouseListener(new  Frame_DadosTipologias_jButton_Tip23_ProdutosIns_mouseAdapter(this));
      jButton_Tip23_ProdutosIns.setToolTipText("Inserir Linha");
      jButton_Tip23_ProdutosIns.setBounds(new Rectangle(fmeApp.width-390+20+40, 235, 30, 22));
      
      //------------------------------
      jButton_Tip23_ProdutosDel = new JButton(fmeComum.apagarLinha);
      jButton_Tip23_ProdutosDel.addMouseListener(new  Frame_DadosTipologias_jButton_Tip23_ProdutosDel_mouseAdapter(this));
      jButton_Tip23_ProdutosDel.setToolTipText("Apagar Linha");
      jButton_Tip23_ProdutosDel.setBounds(new Rectangle(fmeApp.width-390+20+35, 235, 30, 22));
      
      //------------------------------
      jLabel_Justificacao1 = new JLabel("<html>Justificação do critério de reutilização utilizado</html>");
      // Vertical chain inside the panel: the label at 433, then the text pane from 451 to 651,
      // leaving 12 pixels before the panel's 663-pixel bottom.
      jLabel_Justificacao1.setBounds(new Rectangle(15, 420+13,fmeApp.width-90, 19));
      jLabel_Justificacao1.setFont(fmeComum.letra);
      
      jTextArea_Justificacao1 = new JTextArea();
      jTextArea_Justificacao1.setFont(fmeComum.letra);
      jTextArea_Justificacao1.setLineWrap(true);
      jTextArea_Justificacao1.setWrapStyleWord(true);
      jTextArea_Justificacao1.setMargin(new Insets(5, 5, 5, 5));
      jTextArea_Justificacao1.addKeyListener(new  KeyListener()
      {
        @Override
        public void keyTyped(KeyEvent e) {}
        
        @Override
        public void keyReleased(KeyEvent e)
        {
          // After every key release, loops over indices 0 to CBData.PromLocalTip.dados.size()-1
          // and passes "txt_tip_23" to on_update of the Lista_Tip3 element at each index. Each
          // element must be a CBRegisto_Tip3 or the cast throws.
          for(int i=0;i<CBData.PromLocalTip.dados.size();i++)
            ((CBRegisto_Tip3)CBData.PromLocalTip.Lista_Tip3.elementAt(i)).on_update("txt_tip_23");
        }
        
        @Override
        public void keyPressed(KeyEvent e) {}
      });
      
      jScrollPane_Justificacao1 = new JScrollPane();
      jScrollPane_Justificacao1.setBounds(new Rectangle(15, 420+31, fmeApp.width-90-30, 200));
      jScrollPane_Justificacao1.setPreferredSize(new Dimension(250,250));
      jScrollPane_Justificacao1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      jScrollPane_Justificacao1.setViewportView(jTextArea_Justificacao1);

      jLabel_Count1 = new JLabel("");
      // Right-aligned above the text pane's top-right corner. x is pane x + pane width - 200 =
      // fmeApp.width-305, so the label's right edge matches the pane's right edge at
      // fmeApp.width-105; y is 451 - 15 = 436. The text starts empty.
      jLabel_Count1.setBounds(new Rectangle(jScrollPane_Justificacao1.getX()+jScrollPane_Justificacao1.getWidth()-200, jScrollPane_Justificacao1.getY()-15, 200, 20));
      jLabel_Count1.setFont(fmeComum.letra_pequena);
      jLabel_Count1.setForeground(Color.GRAY);
      jLabel_Count1.setHorizontalAlignment(SwingConstants.RIGHT);
      
      //------------------------------
      jPanel_Tip23 = new JPanel();
      jPanel_Tip23.setLayout(null);
      jPanel_Tip23.setOpaque(false);
      jPanel_Tip23.setName("Tip23_Quadro");
      // Third panel built, so y becomes 303 + 648 + 10 = 961 using Tip4's height, and only then is
      // h set to 663.
      jPanel_Tip23.setBounds(new Rectangle(15, y+=h+10, fmeApp.width-60-30, h=633+30));
      jPanel_Tip23.setBorder(fmeComum.blocoBorder);
      jPanel_Tip23.add(jLabel_Tip23, null);
      jPanel_Tip23.add(getJScrollPane_Tip23(), null);
      jPanel_Tip23.add(getJScrollPane_Tip23_Produtos(), null);
      jPanel_Tip23.add(jButton_Tip23_ProdutosAdd, null);
      jPanel_Tip23.add(jButton_Tip23_ProdutosDel, null);
      jPanel_Tip23.add(jLabel_Justificacao1,null);
      jPanel_Tip23.add(jScrollPane_Justificacao1,null);
      jPanel_Tip23.add(jLabel_Count1, null);
    }
    return jPanel_Tip23;
  }

  /**
   * This method initializes jScrollPane_Tip23
   *
   * @return javax.swing.JScrollPane
   */
  public JScrollPane getJScrollPane_Tip23()
  {
    // The viewport is a fixed 178 pixels with both scroll bars disabled, so this table shows only
    // the rows that fit in that height.
    if (jScrollPane_Tip23 == null)
    {
      jScrollPane_Tip23 = new JScrollPane();
      jScrollPane_Tip23.setName("Tip23_ScrollPane");
      jScrollPane_Tip23.setBounds(new Rectangle(15, 35, fmeApp.width-390, 178));
      jScrollPane_Tip23.setViewportView(getJTable_Tip23());
      jScrollPane_Tip23.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      jScrollPane_Tip23.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    }
    return jScrollPane_Tip23;
  }

  /**
   * This method initializes jTable_Tip23
   *
   * @return javax.swing.JTable
   */
  public JTable getJTable_Tip23()
  {
    // Precondition: jScrollPane_Tip23 must already exist with its bounds set, because its width is
    // passed to JTable_Tip. getJScrollPane_Tip23 sets the bounds before reaching this getter
    // through setViewportView; calling this getter first would throw a NullPointerException.
    if (jTable_Tip23 == null)
    {
      jTable_Tip23 = new JTable_Tip(50,jScrollPane_Tip23.getWidth());
      jTable_Tip23.setName("Tip23_Tabela");
    }
    return jTable_Tip23;
  }

  /**
   * This method initializes jScrollPane_Tip23_Produtos
   *
   * @return javax.swing.JScrollPane
   */
  public JScrollPane getJScrollPane_Tip23_Produtos()
  {
    if (jScrollPane_Tip23_Produtos == null)
    {
      jScrollPane_Tip23_Produtos = new JScrollPane();
      jScrollPane_Tip23_Produtos.setName("Tip23_Produtos_ScrollPane");
      jScrollPane_Tip23_Produtos.setBounds(new Rectangle(15, 235, fmeApp.width-390, 178));
      jScrollPane_Tip23_Produtos.setViewportView(getJTable_Tip23_Produtos());
      jScrollPane_Tip23_Produtos.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      // The vertical bar is always shown, so rows added with the buttons beyond the 178-pixel
      // viewport can still be scrolled to.
      jScrollPane_Tip23_Produtos.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    }
    return jScrollPane_Tip23_Produtos;
  }

  /**
   * This method initializes jTable_Tip23_Produtos 
   *
   * @return javax.swing.JTable
   */
  public JTable getJTable_Tip23_Produtos()
  {
    if (jTable_Tip23_Produtos == null)
    {
      // Same precondition as getJTable_Tip23: the products scroll pane must exist and be sized
      // first, which getJScrollPane_Tip23_Produtos guarantees by setting its bounds before the
      // viewport.
      jTable_Tip23_Produtos = new JTable_Tip(65,jScrollPane_Tip23_Produtos.getWidth());
      jTable_Tip23_Produtos.setName("Tip23_Produtos_Tabela");
    }
    return jTable_Tip23_Produtos;
  }

  /**
   * This method initializes jPanel_Tip24
   *
   * @return javax.swing.JPanel
   */
  public JPanel getJPanel_Tip24()
  {
    // Same structure and geometry as the Tip23 panel, but with its own buttons, its own product
    // data object and the field key "txt_tip_24".
    if (jPanel_Tip24 == null)
    {
      jLabel_Tip24 = new JLabel();
      jLabel_Tip24.setBounds(new Rectangle(12, 10, fmeApp.width-90-30, 18));
      jLabel_Tip24.setText("Alteração fundamental do processo global de produção de um estabelecimento já existente");
      jLabel_Tip24.setFont(fmeComum.letra_bold);
      
      //------------------------------
      jButton_Tip24_ProdutosAdd = new JButton(fmeComum.novaLinha);
      jButton_Tip24_ProdutosAdd.addMouseListener(new  Frame_DadosTipologias_jButton_Tip24_ProdutosAdd_mouseAdapter(this));
      jButton_Tip24_ProdutosAdd.setToolTipText("Nova Linha");
      jButton_Tip24_ProdutosAdd.setBounds(new Rectangle(fmeApp.width-390+20, 235, 30, 22));
      
      //------------------------------
      jButton_Tip24_ProdutosIns = new JButton(fmeComum.inserirLinha);
      jButton_Tip24_ProdutosIns.addMouseListener(new  Frame_DadosTipologias_jButton_Tip24_ProdutosIns_mouseAdapter(this));
      jButton_Tip24_ProdutosIns.setToolTipText("Inserir Linha");
      jButton_Tip24_ProdutosIns.setBounds(new Rectangle(fmeApp.width-390+20+40, 235, 30, 22));
      
      //------------------------------
      jButton_Tip24_ProdutosDel = new JButton(fmeComum.apagarLinha);
      jButton_Tip24_ProdutosDel.addMouseListener(new  Frame_DadosTipologias_jButton_Tip24_ProdutosDel_mouseAdapter(this));
      jButton_Tip24_ProdutosDel.setToolTipText("Apagar Linha");
      jButton_Tip24_ProdutosDel.setBounds(new Rectangle(fmeApp.width-390+20+35, 235, 30, 22));
      
      //------------------------------
      jLabel_Justificacao2 = new JLabel("<html>Justificação do critério de reutilização utilizado</html>");
      jLabel_Justificacao2.setBounds(new Rectangle(15, 420+13,fmeApp.width-90, 19));
      jLabel_Justificacao2.setFont(fmeComum.letra);
      
      jTextArea_Justificacao2 = new JTextArea();
      jTextArea_Justificacao2.setFont(fmeComum.letra);
      jTextArea_Justificacao2.setLineWrap(true);
      jTextArea_Justificacao2.setWrapStyleWord(true);
      jTextArea_Justificacao2.setMargin(new Insets(5, 5, 5, 5));
      jTextArea_Justificacao2.addKeyListener(new  KeyListener()
      {
        @Override
        public void keyTyped(KeyEvent e) {}
        
        @Override
        public void keyReleased(KeyEvent e)
        {
          // Passes "txt_tip_24" to every record's on_update after each key release, with the same
          // cast requirement as the Tip23 listener.
          for(int i=0;i<CBData.PromLocalTip.dados.size();i++)
            ((CBRegisto_Tip3)CBData.PromLocalTip.Lista_Tip3.elementAt(i)).on_update("txt_tip_24");
        }
        
        @Override
        public void keyPressed(KeyEvent e) {}
      });
      
      jScrollPane_Justificacao2 = new JScrollPane();
      jScrollPane_Justificacao2.setBounds(new Rectangle(15, 420+31, fmeApp.width-90-30, 200));
      jScrollPane_Justificacao2.setPreferredSize(new Dimension(250,250));
      jScrollPane_Justificacao2.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      jScrollPane_Justificacao2.setViewportView(jTextArea_Justificacao2);

      jLabel_Count2 = new JLabel("");
      jLabel_Count2.setBounds(new Rectangle(jScrollPane_Justificacao2.getX()+jScrollPane_Justificacao2.getWidth()-200, jScrollPane_Justificacao2.getY()-15, 200, 20));
      jLabel_Count2.setFont(fmeComum.letra_pequena);
      jLabel_Count2.setForeground(Color.GRAY);
      jLabel_Count2.setHorizontalAlignment(SwingConstants.RIGHT);
      
      //------------------------------
      jPanel_Tip24 = new JPanel();
      jPanel_Tip24.setLayout(null);
      jPanel_Tip24.setOpaque(false);
      jPanel_Tip24.setName("Tip24_Quadro");
      // Built last, so y becomes 961 + 663 + 10 = 1634; getSize then returns 1634 + 663 + 10 =
      // 2307.
      jPanel_Tip24.setBounds(new Rectangle(15, y+=h+10, fmeApp.width-60-30, h=633+30));
      jPanel_Tip24.setBorder(fmeComum.blocoBorder);
      jPanel_Tip24.add(jLabel_Tip24, null);
      jPanel_Tip24.add(getJScrollPane_Tip24(), null);
      jPanel_Tip24.add(getJScrollPane_Tip24_Produtos(), null);
      jPanel_Tip24.add(jButton_Tip24_ProdutosAdd, null);
      jPanel_Tip24.add(jButton_Tip24_ProdutosDel, null);
      jPanel_Tip24.add(jLabel_Justificacao2,null);
      jPanel_Tip24.add(jScrollPane_Justificacao2,null);
      jPanel_Tip24.add(jLabel_Count2, null);
    }
    return jPanel_Tip24;
  }

  /**
   * This method initializes jScrollPane_Tip24
   *
   * @return javax.swing.JScrollPane
   */
  public JScrollPane getJScrollPane_Tip24()
  {
    if (jScrollPane_Tip24 == null)
    {
      jScrollPane_Tip24 = new JScrollPane();
      jScrollPane_Tip24.setName("Tip24_ScrollPane");
      jScrollPane_Tip24.setBounds(new Rectangle(15, 35, fmeApp.width-390, 178));
      jScrollPane_Tip24.setViewportView(getJTable_Tip24());
      jScrollPane_Tip24.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      jScrollPane_Tip24.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    }
    return jScrollPane_Tip24;
  }

  /**
   * This method initializes jTable_Tip24
   *
   * @return javax.swing.JTable
   */
  public JTable getJTable_Tip24()
  {
    if (jTable_Tip24 == null)
    {
      // Needs jScrollPane_Tip24 to exist with its bounds set, for the same reason as
      // getJTable_Tip23.
      jTable_Tip24 = new JTable_Tip(50,jScrollPane_Tip24.getWidth());
      jTable_Tip24.setName("Tip24_Tabela");
    }
    return jTable_Tip24;
  }

  /**
   * This method initializes jScrollPane_Tip24_Produtos
   *
   * @return javax.swing.JScrollPane
   */
  public JScrollPane getJScrollPane_Tip24_Produtos()
  {
    if (jScrollPane_Tip24_Produtos == null)
    {
      jScrollPane_Tip24_Produtos = new JScrollPane();
      jScrollPane_Tip24_Produtos.setName("Tip24_Produtos_ScrollPane");
      jScrollPane_Tip24_Produtos.setBounds(new Rectangle(15, 235, fmeApp.width-390, 178));
      jScrollPane_Tip24_Produtos.setViewportView(getJTable_Tip24_Produtos());
      jScrollPane_Tip24_Produtos.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      jScrollPane_Tip24_Produtos.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    }
    return jScrollPane_Tip24_Produtos;
  }

  /**
   * This method initializes jTable_Tip24_Produtos
   *
   * @return javax.swing.JTable
   */
  public JTable getJTable_Tip24_Produtos()
  {
    if (jTable_Tip24_Produtos == null)
    {
      // The width comes from jScrollPane_Tip24_Produtos, which must already be sized; its getter
      // sets the bounds before calling here.
      jTable_Tip24_Produtos = new JTable_Tip(65,jScrollPane_Tip24_Produtos.getWidth());
      jTable_Tip24_Produtos.setName("Tip24_Produtos_Tabela");
    }
    return jTable_Tip24_Produtos;
  }

  /**
   * This method initializes jPanel_Tip3
   *
   * @return javax.swing.JPanel
   */
  public JPanel getJPanel_Tip3()
  {
    // Built first by getJContentPane, so this panel takes the top slot.
    if (jPanel_Tip3 == null)
    {
      jLabel_Tip3 = new JLabel();
      jLabel_Tip3.setBounds(new Rectangle(12, 10, 500, 18));
      jLabel_Tip3.setText("Criação de um novo estabelecimento");
      jLabel_Tip3.setFont(fmeComum.letra_bold);
      
      //------------------------------
      jLabel_Justificacao3 = new JLabel("<html>Identificar o novo estabelecimento e descrever o objetivos desta criação</html>");
      jLabel_Justificacao3.setBounds(new Rectangle(15, 35,fmeApp.width-90, 19));
      jLabel_Justificacao3.setFont(fmeComum.letra);
      
      jTextArea_Justificacao3 = new JTextArea();
      jTextArea_Justificacao3.setFont(fmeComum.letra);
      jTextArea_Justificacao3.setLineWrap(true);
      jTextArea_Justificacao3.setWrapStyleWord(true);
      jTextArea_Justificacao3.setMargin(new Insets(5, 5, 5, 5));
      jTextArea_Justificacao3.addKeyListener(new  KeyListener()
      {
        @Override
        public void keyTyped(KeyEvent e) {}
        
        @Override
        public void keyReleased(KeyEvent e)
        {
          // The key sent to on_update is "txt_tip_21"; the key strings differ from the panel
          // names, so any change must match what the records expect.
          for(int i=0;i<CBData.PromLocalTip.dados.size();i++)
            ((CBRegisto_Tip3)CBData.PromLocalTip.Lista_Tip3.elementAt(i)).on_update("txt_tip_21");
        }
        
        @Override
        public void keyPressed(KeyEvent e) {}
      });
      
      jScrollPane_Justificacao3 = new JScrollPane();
      // The text pane runs from y 53 to 253, leaving 30 pixels before the panel's 283-pixel
      // bottom.
      jScrollPane_Justificacao3.setBounds(new Rectangle(15,53, fmeApp.width-90-30, 200));
      jScrollPane_Justificacao3.setPreferredSize(new Dimension(250,250));
      jScrollPane_Justificacao3.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      jScrollPane_Justificacao3.setViewportView(jTextArea_Justificacao3);

      jLabel_Count3 = new JLabel("");
      jLabel_Count3.setBounds(new Rectangle(jScrollPane_Justificacao3.getX()+jScrollPane_Justificacao3.getWidth()-200, jScrollPane_Justificacao3.getY()-15, 200, 20));
      jLabel_Count3.setFont(fmeComum.letra_pequena);
      jLabel_Count3.setForeground(Color.GRAY);
      jLabel_Count3.setHorizontalAlignment(SwingConstants.RIGHT);
      
      //------------------------------
      jPanel_Tip3 = new JPanel();
      jPanel_Tip3.setLayout(null);
      jPanel_Tip3.setOpaque(false);
      jPanel_Tip3.setName("Formandos_Quadro");
      // First panel: y = 0 + 0 + 10 = 10, and h becomes 283, which places Tip4 at 303.
      jPanel_Tip3.setBounds(new Rectangle(15, y+=h+10, fmeApp.width-60-30, h=228+55));
      jPanel_Tip3.setBorder(fmeComum.blocoBorder);
      jPanel_Tip3.add(jLabel_Tip3, null);
      jPanel_Tip3.add(jLabel_Justificacao3,null);
      jPanel_Tip3.add(jScrollPane_Justificacao3,null);
      jPanel_Tip3.add(jLabel_Count3, null);
    }
    return jPanel_Tip3;
  }

  /**
   * This method initializes jPanel_Tip4
   *
   * @return javax.swing.JPanel
   */
  public JPanel getJPanel_Tip4()
  {
    if (jPanel_Tip4 == null)
    {
      jLabel_Tip4 = new JLabel();
      jLabel_Tip4.setBounds(new Rectangle(12, 10, 500, 18));
      jLabel_Tip4.setText("Aumento da capacidade de um estabelecimento já existente");
      jLabel_Tip4.setFont(fmeComum.letra_bold );
      
      //------------------
      jLabel_Capacidade = new JLabel();
      // The capacity rows step down by 27 pixels (65, 92, 119), and each label pairs with the text
      // field its getter places at x 120 on the same y.
      jLabel_Capacidade.setBounds(new Rectangle(15, 38, 294, 18));
      jLabel_Capacidade.setText("<html>Capacidade de produção instalada (se aplicável) (*)</html>");
      jLabel_Capacidade.setFont(fmeComum.letra);
      
      jLabel_Pre = new JLabel();
      jLabel_Pre.setBounds(new Rectangle(50, 65, 74, 18));
      jLabel_Pre.setText("Pré-Projeto");
      jLabel_Pre.setFont(fmeComum.letra);
      
      jLabel_Pos = new JLabel();
      jLabel_Pos.setBounds(new Rectangle(50, 92, 74, 18));
      jLabel_Pos.setText("Pós-Projeto");
      jLabel_Pos.setFont(fmeComum.letra);
      
      jLabel_Unidade = new JLabel();
      jLabel_Unidade.setBounds(new Rectangle(50, 119, 74, 18));
      jLabel_Unidade.setText("Unidade");
      jLabel_Unidade.setFont(fmeComum.letra);
      
      //------------------
      jLabel_Nota = new JLabel();
      jLabel_Nota.setBounds(new Rectangle(50, 144, 294, 18));
      jLabel_Nota.setText("<html>(*) quando não preenchido e se necessário utiliza-se o VBP</html>");
      jLabel_Nota.setFont(fmeComum.letra_pequena);

      //------------------------------
      jLabel_Justificacao4a = new JLabel("<html>Descrever a expansão em causa</html>");
      // Vertical chain: label 4a at 180, pane 4a from 198 to 398, label 4b at 418, pane 4b from
      // 436 to 636, leaving 12 pixels inside the 648-pixel panel.
      jLabel_Justificacao4a.setBounds(new Rectangle(15, 180,fmeApp.width-90, 19));
      jLabel_Justificacao4a.setFont(fmeComum.letra);
      
      jTextArea_Justificacao4a = new JTextArea();
      jTextArea_Justificacao4a.setFont(fmeComum.letra);
      jTextArea_Justificacao4a.setLineWrap(true);
      jTextArea_Justificacao4a.setWrapStyleWord(true);
      jTextArea_Justificacao4a.setMargin(new Insets(5, 5, 5, 5));
      jTextArea_Justificacao4a.addKeyListener(new  KeyListener()
      {
        @Override
        public void keyTyped(KeyEvent e) {}
        
        @Override
        public void keyReleased(KeyEvent e)
        {
          // Key "txt_tip_22_a" is sent for the first text area of this panel and "txt_tip_22_b"
          // for the second.
          for(int i=0;i<CBData.PromLocalTip.dados.size();i++)
            ((CBRegisto_Tip3)CBData.PromLocalTip.Lista_Tip3.elementAt(i)).on_update("txt_tip_22_a");
        }
        
        @Override
        public void keyPressed(KeyEvent e) {}
      });
      
      jScrollPane_Justificacao4a = new JScrollPane();
      jScrollPane_Justificacao4a.setBounds(new Rectangle(15, 180+18, fmeApp.width-90-30, 200));
      jScrollPane_Justificacao4a.setPreferredSize(new Dimension(250,250));
      jScrollPane_Justificacao4a.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      jScrollPane_Justificacao4a.setViewportView(jTextArea_Justificacao4a);

      jLabel_Count4a = new JLabel("");
      jLabel_Count4a.setBounds(new Rectangle(jScrollPane_Justificacao4a.getX()+jScrollPane_Justificacao4a.getWidth()-200, jScrollPane_Justificacao4a.getY()-15, 200, 20));
      jLabel_Count4a.setFont(fmeComum.letra_pequena);
      jLabel_Count4a.setForeground(Color.GRAY);
      jLabel_Count4a.setHorizontalAlignment(SwingConstants.RIGHT);

      //------------------------------
      jLabel_Justificacao4b = new JLabel("<html>Descrever se essa expansão cumpre o critério de Inovação</html>");
      jLabel_Justificacao4b.setBounds(new Rectangle(15, 180+18+200+20,fmeApp.width-90, 19));
      jLabel_Justificacao4b.setFont(fmeComum.letra);
      
      jTextArea_Justificacao4b = new JTextArea();
      jTextArea_Justificacao4b.setFont(fmeComum.letra);
      jTextArea_Justificacao4b.setLineWrap(true);
      jTextArea_Justificacao4b.setWrapStyleWord(true);
      jTextArea_Justificacao4b.setMargin(new Insets(5, 5, 5, 5));
      jTextArea_Justificacao4b.addKeyListener(new  KeyListener()
      {
        @Override
        public void keyTyped(KeyEvent e) {}
        
        @Override
        public void keyReleased(KeyEvent e)
        {
          for(int i=0;i<CBData.PromLocalTip.dados.size();i++)
            ((CBRegisto_Tip3)CBData.PromLocalTip.Lista_Tip3.elementAt(i)).on_update("txt_tip_22_b");
        }
        
        @Override
        public void keyPressed(KeyEvent e) {}
      });
      
      jScrollPane_Justificacao4b = new JScrollPane();
      jScrollPane_Justificacao4b.setBounds(new Rectangle(15, 180+18+200+20+18, fmeApp.width-90-30, 200));
      jScrollPane_Justificacao4b.setPreferredSize(new Dimension(250,250));
      jScrollPane_Justificacao4b.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      jScrollPane_Justificacao4b.setViewportView(jTextArea_Justificacao4b);

      jLabel_Count4b = new JLabel("");
      jLabel_Count4b.setBounds(new Rectangle(jScrollPane_Justificacao4b.getX()+jScrollPane_Justificacao4b.getWidth()-200, jScrollPane_Justificacao4b.getY()-15, 200, 20));
      jLabel_Count4b.setFont(fmeComum.letra_pequena);
      jLabel_Count4b.setForeground(Color.GRAY);
      jLabel_Count4b.setHorizontalAlignment(SwingConstants.RIGHT);
      
      //------------------------------
      jPanel_Tip4 = new JPanel();
      jPanel_Tip4.setLayout(null);
      jPanel_Tip4.setOpaque(false);
      jPanel_Tip4.setName("Formandos_Quadro");
      // Second panel: y = 10 + 283 + 10 = 303 using Tip3's height, then h becomes 648.
      jPanel_Tip4.setBounds(new Rectangle(15, y+=h+10, fmeApp.width-60-30, h=648));
      jPanel_Tip4.setBorder(fmeComum.blocoBorder);
      jPanel_Tip4.add(jLabel_Tip4, null);
      jPanel_Tip4.add(jLabel_Capacidade);
      jPanel_Tip4.add(jLabel_Pre);
      jPanel_Tip4.add(getJTextField_Pre());
      jPanel_Tip4.add(jLabel_Pos);
      jPanel_Tip4.add(getJTextField_Pos());
      jPanel_Tip4.add(jLabel_Unidade);
      jPanel_Tip4.add(getJTextField_Unidade());
      jPanel_Tip4.add(jLabel_Nota);
      jPanel_Tip4.add(jLabel_Justificacao4a,null);
      jPanel_Tip4.add(jScrollPane_Justificacao4a,null);
      jPanel_Tip4.add(jLabel_Count4a, null);
      jPanel_Tip4.add(jLabel_Justificacao4b,null);
      jPanel_Tip4.add(jScrollPane_Justificacao4b,null);
      jPanel_Tip4.add(jLabel_Count4b, null);
    }
    return jPanel_Tip4;
  }

  /**
   * This method initializes jTextField_Pre
   *
   * @return javax.swing.JFormattedTextField
   */
  public JFormattedTextField getJTextField_Pre()
  {
    if (jTextField_Pre == null)
    {
      // No formatter or initial value is given, so the field accepts text as typed; the text is
      // right-aligned like the other two capacity fields.
      jTextField_Pre = new JFormattedTextField();
      jTextField_Pre.setBounds(new Rectangle(120, 65, 100, 18));
      jTextField_Pre.setHorizontalAlignment(SwingConstants.RIGHT);
    }
    return jTextField_Pre;
  }
  
  /**
   * This method initializes jTextField_Pos
   *
   * @return javax.swing.JFormattedTextField
   */
  public JFormattedTextField getJTextField_Pos()
  {
    if (jTextField_Pos == null)
    {
      jTextField_Pos = new JFormattedTextField();
      jTextField_Pos.setBounds(new Rectangle(120, 92, 100, 18));
      jTextField_Pos.setHorizontalAlignment(SwingConstants.RIGHT);
    }
    return jTextField_Pos;
  }
  
  /**
   * This method initializes jTextField_Unidade
   *
   * @return javax.swing.JFormattedTextField
   */
  public JFormattedTextField getJTextField_Unidade()
  {
    if (jTextField_Unidade == null)
    {
      jTextField_Unidade = new JFormattedTextField();
      jTextField_Unidade.setBounds(new Rectangle(120, 119, 100, 18));
      jTextField_Unidade.setHorizontalAlignment(SwingConstants.RIGHT);
    }
    return jTextField_Unidade;
  }
  
  //-------------------------------------
  void jButton_Tip23_ProdutosAdd_mouseClicked(MouseEvent e)
  { cbd_tip23_prods.on_add_row();  }

  /**
   * Like the Add and Ins handlers, this only forwards to the product data object; the table
   * component is not touched here.
   */
  void jButton_Tip23_ProdutosDel_mouseClicked(MouseEvent e)
  { cbd_tip23_prods.on_del_row();  }
  
  void jButton_Tip23_ProdutosIns_mouseClicked(MouseEvent e)
  { cbd_tip23_prods.on_ins_row();  }

  /**
   * The Tip24 handlers mirror the Tip23 ones but call cbd_tip24_prods, which must be assigned
   * before any click.
   */
  void jButton_Tip24_ProdutosAdd_mouseClicked(MouseEvent e)
  { cbd_tip24_prods.on_add_row();  }
  
  void jButton_Tip24_ProdutosDel_mouseClicked(MouseEvent e)
  { cbd_tip24_prods.on_del_row();  }
  
  void jButton_Tip24_ProdutosIns_mouseClicked(MouseEvent e)
  { cbd_tip24_prods.on_ins_row();  }
  
  
  //-----------------------------------
  public void print_page()
  {
    // The caption looked up by tag feeds both the header title and the page footer below.
    String caption = fmeApp.Paginas.getCaption(tag);
    
    // A new handler is created on every call. start() runs before the fields are filled in, and
    // the handler's own print_page runs last, after the header and footers are set.
    print_handler = new CHPrint(this);
    print_handler.start();
    // dx_expand is how much wider the Tip23 table is than its viewport: a 600-pixel table in a
    // 580-pixel pane gives 20.
    print_handler.dx_expand = jTable_Tip23.getWidth()-jScrollPane_Tip23.getWidth();
    int w = jPanel_Tip23.getWidth()+print_handler.dx_expand;
    // The page is scaled to the panel width plus that extra, plus 5%. For example, a panel width
    // of 610 with dx_expand 20 gives 630 * 1.05 = 661.5, which the cast truncates to 661.
    print_handler.scaleToWidth((int)(w*1.05));
    print_handler.margem_x = 10;
    print_handler.margem_y = 50;
    print_handler.header = _lib.get_titulo(caption);
    print_handler.footer_medida = fmeComum.title;
    print_handler.footer_pag = _lib.get_pagina(caption);
    // The footer takes the promoter's name from the "nome" field of CBData.Promotor.
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
    print_handler.print_page();
  }

  /**
   * Delegates to the handler built by print_page; print_page must have run first or print_handler
   * is null.
   */
  public int print(Graphics g,PageFormat pf,int pageIndex)
  { return print_handler.print(g,pf,pageIndex); }

  //-----------------------------------
  public void clear_page()
  { CBData.clear_pg=true; CBData.clear_pg=false; }

  //-----------------------------------
  public CHValid_Grp validar_pg()
  {
    // The group is named after this page's caption, and this method adds no checks of its own
    // before returning it.
    CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
    return grp;
  }
}
