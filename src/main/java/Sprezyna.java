/*
 * Applet for a spring demonstration. It places the start and stop buttons, a selection panel
 * holding the material Choice and the mass field, and the Rys drawing area. It loads every image
 * through one MediaTracker and waits for them. Mouse presses on the buttons start or stop the
 * motion. Material or mass changes stop any running motion, pass the new value to Rys and repaint
 * it.
 */
import java.applet.Applet;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class Sprezyna extends Applet implements KeyListener,ItemListener,AdjustmentListener,FocusListener,MouseListener
{Button_start start;
Button_stop stop;
Panel_moj wybory;
Rys dol;
Font font;
Value_moj masa;
Choice wybor;
/**
 * These are the step, limits and starting value of the mass field, in the units shown to the user.
 */
public static int co_ile=1;
public static int min_m=20;
public static int max_m=200;
public static int pocz_m=100;
public static int spr_masa=10;
/**
 * h is the damping coefficient and interval the frame length in seconds, both used by the motion
 * thread.
 */
public static double h=5;
public static double interval=0.025;

/**
 * spre_str, spre_img and spre_k are parallel arrays indexed by the Choice index, which Rys uses as
 * material.
 */
public static String spre_str[]=
{ "Duraluminium", "Miedź","Stal","Ołów","Nikiel","Srebro"};
public static String spre_img[]=
{ "spr_dural.gif", "spr_miedz.gif","spr_stal.gif","spr_olow.gif",
"spr_nikiel.gif","spr_srebro.gif"};
public static double spre_k[]=
{740,1200,2090,162,2000,790};


public static double k2pix=10;
public static double omega2k=5;

/**
 * The block arrays are parallel. Each ciez_masa is (ciez_w/10) cubed, e.g. 50 gives 125, and they
 * descend so set_masa can take the first lighter one.
 */
public static String ciez_img[]={ "k1.gif", "k2.gif","k3.gif","k4.gif","k5.gif","k6.gif"};
public static int ciez_w[]={ 50, 36,30,26,22,18}; // szerokosc/wysokosc klocka
public static double ciez_masa[]={ 125,46.656,27,17.576,10.648,5.832};
public static String klocek_img="ciezar.gif";

public static int start_w=162;
public static int start_h=147;
public static String start_img[]={ "start_act.gif", "start_noa.gif"};
public static int stop_w=154;
public static int stop_h=147;
public static String stop_img[]={ "stop_act.gif", "stop_noa.gif"};
public static int wybory_w=184;
public static int wybory_h=147;
public static String wybory_img="wybory.gif";
public static int wybor_px=30;
public static int wybor_py=40;
public static Color wybor_back=new Color(144,156,144);
public static Color wybor_fore=new Color(0,0,0);
 
public static int dol_w=500;
public static int dol_h=311;
public static String dol_img="spr_dol.gif";
public static int factor=2;
public static int masa_px=30;
public static int masa_py=80;
public static MediaTracker traker;


public static Color Color_rys_act=new Color(153,255,255);
public static Color     Color_rys_os_act=new Color(0,223,170);

public static Color     Color_rys_noa=new Color(12,95,85);

public void init()
{setLayout(null);
font=new Font("TimesRoman",Font.PLAIN,12);

start=new Button_start();
start.setLayout(null);
start.setBounds(0,0,start_w,start_h);
add(start);
start.addMouseListener(this);
stop=new Button_stop();
stop.setLayout(null);
stop.setBounds(start_w,0,stop_w,stop_h);
add(stop);
stop.addMouseListener(this);
wybory= new Panel_moj();
wybory.setBounds(start_w+stop_w,0,wybory_w,wybory_h);
wybory.setLayout(null);
add(wybory);

wybor=new Choice();
for(int i=0;i<spre_str.length;i++) wybor.add(spre_str[i]);
wybor.setBounds(wybor_px,wybor_py,90,30);
wybor.addItemListener(this);
wybor.setBackground(wybor_back);
wybor.setForeground(wybor_fore);
wybor.setFont(font);
wybory.add(wybor);

masa =new Value_moj(pocz_m,co_ile,min_m,max_m);
masa.setBounds(masa_px,masa_py,90,30);

masa.addKeyListener(this);
masa.addFocusListener(this);
masa.addAdjustmentListener(this);
masa.setBackground(wybor_back);
masa.setForeground(wybor_fore);
wybory.add(masa);

dol=new Rys(this);
dol.setBounds(0,start_h,dol_w,dol_h);
dol.set_masa(pocz_m);
add(dol);


// IDs 0 to 3 are the button images, 4 the panel background, 5 rez, 6 to 11 the springs and 12 to
// 17 the blocks. The wait loop covers all 18.
traker=new MediaTracker(this); // ladowanie zdjec

start.aktywny=getImage(getCodeBase(),start_img[0]);
    traker.addImage(start.aktywny,0);
start.nie_aktywny=getImage(getCodeBase(),start_img[1]);
    traker.addImage(start.nie_aktywny,1);
// init calls wylacz, which needs nie_aktywny to be assigned first.
start.init();
stop.aktywny=getImage(getCodeBase(),stop_img[0]);
    traker.addImage(stop.aktywny,2);
stop.nie_aktywny=getImage(getCodeBase(),stop_img[1]);
    traker.addImage(stop.nie_aktywny,3);
stop.init();
wybory.tlo=getImage(getCodeBase(),wybory_img);
traker.addImage(wybory.tlo,4);

dol.rez=getImage(getCodeBase(),dol_img);
    // tlo is a blank off-screen image that czysc fills from rez once loading is done.
    dol.tlo=createImage(dol_w,dol_h);
    traker.addImage(dol.rez,5);

for(int i=0;i<spre_img.length;i++)
{  dol.Sprezyny[i]=getImage(getCodeBase(),spre_img[i]);
      traker.addImage(dol.Sprezyny[i],6+i);
}
for(int i=0;i<ciez_img.length;i++)
{  dol.Klocki[i]=getImage(getCodeBase(),ciez_img[i]);
      traker.addImage(dol.Klocki[i],6+i+spre_img.length);
}
for(int i=0;i<6+spre_img.length+ciez_img.length;i++)
  try
    {traker.waitForID(i);
     }catch(InterruptedException e){System.out.println("oups i = "+i);}

// This must come after the waits, otherwise rez may not be loaded when copied.
dol.czysc();
}

/**
 * Ends the animation thread when the applet is torn down.
 */
public void destroy()
{dol.stop_ruch();
}


public void paint(Graphics g)
{start.repaint();
stop.repaint();
wybory.repaint();
dol.repaint();
}

public void mouseClicked(MouseEvent e){}
/**
 * Event coordinates are relative to the pressed button. A press only counts when wcisnij turns the
 * button on, so pressing an already active button does nothing.
 */
public void mousePressed(MouseEvent e)
{if(e.getSource()==start)
  {if(start.wcisnij(e.getX(),e.getY())) {dol.start_ruch(); stop.wylacz();}
 }
if(e.getSource()==stop)
 {if(stop.wcisnij(e.getX(),e.getY()))
   {dol.stop_ruch(); start.wylacz();}
 }
}
public void mouseEntered(MouseEvent e){}
public void mouseReleased(MouseEvent e){}
public void mouseExited(MouseEvent e){}
public void focusGained(FocusEvent e){}
/**
 * The focus, scrollbar, typing and Enter or Tab paths all lead to validate_masa.
 */
public void focusLost(FocusEvent e)
{if(e.getSource()==masa.war)
  {validate_masa();
  }
}
public void adjustmentValueChanged(AdjustmentEvent e)
{if(e.getSource()==masa.scroll)
  {validate_masa();
  }
}
public void keyTyped(KeyEvent e)
{if(e.getSource()==masa)
   {validate_masa();
   }
}
public void keyPressed(KeyEvent e)
{if((e.getKeyCode()==KeyEvent.VK_ENTER || e.getKeyCode()==KeyEvent.VK_TAB))
 if(e.getSource()==masa.war)
 {validate_masa();
 }
}
public void keyReleased(KeyEvent e){}

/**
 * Running motion is stopped first so the thread never draws with a changed material.
 */
public void itemStateChanged(ItemEvent e)
{if(e.getSource()==wybor)
  {
  dol.stop_ruch();
  int i=wybor.getSelectedIndex();
  dol.set_material(i);
  dol.repaint();
  }
}

public void actionPerformed(ActionEvent e){}

/**
 * Text that does not parse leaves the current mass unchanged. Otherwise the motion stops and the
 * rest position is recomputed.
 */
public void validate_masa()
{if( masa.is_error() ) return; 
   dol.stop_ruch(); // zatrzymuje ruch
   dol.set_masa((int)masa.get_wartosc());
   dol.repaint(); // jesli nie jest w ruchu to przerysowuje
}
}
