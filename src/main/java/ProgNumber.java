/*
 * Computes how many progeny must be screened to see at least one recombinant at a chosen
 * confidence, using a form that runs as an applet or in its own frame. init builds three labelled
 * fields and the Go and Clear buttons, wiring them to go and clear. go reads the rate and
 * confidence as percentages and writes either the count or "Error" into the third field. main
 * builds a fresh instance and calls init itself before showing the frame; init must run before go
 * or clear, because it fills the field array.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ProgNumber extends Applet
{    
  // Components
  private JButton bn = new JButton("Go");
  private JButton clear = new JButton("Clear");
  
  /**
   * Index 0 holds the rate, 1 the confidence and 2 the result; the entries stay null until init
   * creates them.
   */
  private JTextField[] tf = new JTextField[3];
  
  private static  ProgNumber _instance = null;
  /**
   * Shared by init and main, so the applet and the frame both use the same 400 by 200 size.
   */
  private static  int appletW = 400, appletH = 200;

  // ----------------------------------------------------------------------
  public static ProgNumber getProgNumber()
  {
  	if(_instance == null)
  		_instance = new ProgNumber();
  	return _instance;
  }
  
  public void init()
  {	
  	setSize(appletW,appletH);
  	
  	setLayout(new BorderLayout());
	  JLabel l1 = new JLabel("<html><font color=white>Expected Recombination Rate (%): </font><html>");
	  JLabel l2 = new JLabel("<html><font color=white>Confidence (%): </font><html>");
	  JLabel l3 = new JLabel("<html><font color=white>Number of Progeny to Screen: </font><html>");
	  
	  tf[0] = new JTextField(8);
	  // The confidence field defaults to 99, the same value that clear restores.
	  tf[1] = new JTextField("99",8);
	  tf[2] = new JTextField(8);
	 

	  JPanel tab1 = new JPanel();
	  tab1.add(l1);
	  tab1.add(tf[0]);
	  
	  JPanel tab2 = new JPanel();
	  tab2.add(l2);
	  tab2.add(tf[1]);
	  
	  JPanel tab3 = new JPanel();
	  tab3.add(l3);
	  tab3.add(tf[2]);
	  
	  JPanel tab4 = new JPanel();
	  // event handling
	  
	  class GoListener implements ActionListener
	  {
	    public void actionPerformed(ActionEvent e)
	    {
	      go();
	    }
	  }
	  
	  class ClearListener implements ActionListener
	  {
	    public void actionPerformed(ActionEvent e1)
	    {
	      clear();
	    }
	  }
	  
	  bn.addActionListener(new GoListener());
	  clear.addActionListener(new ClearListener());
	  
	  tab4.add(bn);
	  tab4.add(clear);
	  
	  // the panels in the order they are added to the applet
	  
	  setLayout(new GridLayout(4,1));
	  add(tab1);
	  add(tab2);
	  add(tab3);
	  add(tab4);
	  
	  Color background = new Color(112,138,144);
	  tab1.setBackground(background);
	  tab2.setBackground(background);
	  tab3.setBackground(background);
	  tab4.setBackground(background);
	  bn.setBackground(Color.white);
	  clear.setBackground(Color.white);
	  // Puts every field into its reset state, so confidence starts at 99.
	  clear();
  }
  
  public void go()
  {
    String a = tf[0].getText();
    String b = tf[1].getText();
    
    // A blank rate or confidence gives "Error" without trying to parse it.
    if(a.trim().length() > 0 && b.trim().length() > 0) 
    {
      double rate;
      double confidence;
      try
      {
        // Inputs are percentages, so an entry of 5 becomes 0.05.
        rate = Double.parseDouble(a)/100;
        confidence = Double.parseDouble(b)/100;
      }
      catch(NumberFormatException ex)
      {
        tf[2].setText("Error");
        return;
      }
      // Both ends are excluded: rate 0 makes log(1-rate) zero, and confidence 1 makes
      // log(1-confidence) infinite.
      if(rate > 0 && rate < 1 && confidence > 0 && confidence < 1)
      {
      	// number of progeny n with (1 - rate)^n = 1 - confidence
      	double ans = Math.log(1-confidence)/Math.log(1-rate);
      	// Rounded up, so screening that many reaches the confidence: rate 5% and confidence 99% give
      	// ln(0.01)/ln(0.95) ≈ 89.78, shown as 90.
      	long t = (long)Math.ceil(ans);
      	tf[2].setText(t+"");
      }
      else
      	tf[2].setText("Error");
    }
    else
      tf[2].setText("Error");
  }
  
  public void clear()
  {
  	tf[0].setText("");
    tf[1].setText("99");
    tf[2].setText("");
  }
  
  public static void main(String[] args)
  {
    ProgNumber pg = new ProgNumber();
    final Frame f = new Frame();
    f.addWindowListener( new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
	    f.dispose();
      }
    });
    f.setTitle("Screen Number Calculator 1.0");
    f.add(pg, BorderLayout.CENTER);
    // Called by hand because no applet container drives the lifecycle here.
    pg.init();
    f.setSize(appletW,appletH);
    
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the window using the frame size that was just set.
    f.setLocation((d.width - f.getSize().width) / 2, (d.height - f.getSize().height) / 2);
    f.setVisible(true);  
    
  }
}
