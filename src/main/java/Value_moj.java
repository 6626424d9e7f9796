/*
 * Numeric input made of a text field and a vertical scrollbar. The scrollbar holds the value in
 * steps of factor, mirrored so that its top end is the largest value. Typed text is parsed,
 * clamped and written to the scrollbar on Enter, Tab or loss of focus. Scrolling rewrites the
 * text. A parse failure sets error and keeps the old value.
 */
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class Value_moj extends Panel implements AdjustmentListener ,KeyListener,FocusListener
{
  public static final int gr_scroll=16; // szerokosc scrolla,
public TextField war; // szerokosc war=szerokosc_calkowita- gr_scroll
public Scrollbar scroll;// wysokosc scrolla = wysokosc+32
DecimalFormat dec;
boolean error;
double factor;


public Value_moj(double wartosc, double factor, double min, double max)
{DecimalFormatSymbols sym=new DecimalFormatSymbols();
sym.setDecimalSeparator('.');
dec=new DecimalFormat("0.###",sym);

this.factor=factor;
war= new TextField();
// With the applet's 20, 1, 20 and 200, the range is 19 to 200.
scroll=new Scrollbar(Scrollbar.VERTICAL,0,0,(int)(min/factor-1),(int)(max/factor));
scroll.addAdjustmentListener(this);
war.addKeyListener(this);
war.addFocusListener(this);
scroll.setUnitIncrement(1);
scroll.setBlockIncrement(1);

add(war);
add(scroll);
setLayout(null);
error=false;
set_wartosc(wartosc);
}

public void set_min_max(double min, double max)
{scroll.setMinimum((int)(min/factor-1));
scroll.setMaximum((int)(max/factor));
war_2_scroll(); // sprawdzamy jeszcze raz, czy nie trzeba poprawic
}

public double get_max()
{return scroll.getMaximum()/factor;
}

public double get_min()
{return scroll.getMinimum()/factor;
}

public void focusGained(FocusEvent e){}

public void keyTyped(KeyEvent e){}

public void keyPressed(KeyEvent e)
{
if((e.getKeyCode()==KeyEvent.VK_ENTER || e.getKeyCode()==KeyEvent.VK_TAB))
 if(e.getSource()==war)
 {war_2_scroll();
 }
}

public void keyReleased(KeyEvent e){}

public void setText() // przepisuje do Textfielda aktualna wartosc
{double value=get_wartosc();
war.setText(dec.format(value)); 
}

public void war_2_scroll()
{double t;
// error is cleared on each attempt and is set only when parsing fails, before any change is made.
error=false;
try
 {t=Double.parseDouble(war.getText());
  }
catch(NumberFormatException e)
 {error=true;return;}
// The clamp uses factor times the scrollbar range, so with the applet's values text below 19
// becomes 19.
if(t<factor*scroll.getMinimum()) t=factor*scroll.getMinimum();
if(t>factor*scroll.getMaximum()) t=factor*scroll.getMaximum();
set_wartosc(t);
setText();
}


public void setBounds(int px,int py,int w,int h)
{super.setBounds(px,py,w,h);
war.setBounds(0,0,w-gr_scroll,h);
// The scrollbar is taller than the panel by gr_scroll at each end and starts at -gr_scroll, so its
// ends lie outside the panel.
scroll.setBounds(w-gr_scroll,-gr_scroll,gr_scroll,h+2*gr_scroll);
}

public void focusLost(FocusEvent e)
{ if(e.getSource()==war) war_2_scroll();
}

public boolean is_error()
{return error;
}

/**
 * The value is mirrored. For example, with range 19 to 200 a position of 119 gives
 * (200+19-119)*1=100.
 */
public double get_wartosc()
{return (scroll.getMaximum()+scroll.getMinimum()-scroll.getValue())*factor;
}

public void set_wartosc(double pos)
{scroll.setValue(- (int)(pos/factor+0.5)+(scroll.getMaximum()+scroll.getMinimum()));
setText();
}

/**
 * Outside listeners are attached to war or scroll, so the events they receive have those as their
 * source, not this panel.
 */
public void addKeyListener(KeyListener l)
{war.addKeyListener(l);}

public void addFocusListener(FocusListener f)
{war.addFocusListener(f);
}

public void addAdjustmentListener(AdjustmentListener a)
{scroll.addAdjustmentListener(a);
}

/**
 * Any scrollbar move gives a valid value, so error is cleared.
 */
public void adjustmentValueChanged(AdjustmentEvent e)
{if(e.getSource()==scroll)
  {setText();error=false;}
}

}
