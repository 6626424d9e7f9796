/*
 * JUnit tests open the Sprezyna applet through Przegladarka.otworz before each test and drive it
 * with mouse, key, item, adjustment and window events dispatched on the AWT event thread. They
 * then check the state of its lower drawing panel (dol), its start and stop buttons and its mass
 * control. Setup shortens the motion and waits until the panel has graphics and a spring height.
 * Teardown closes the window only if it is still open. The last three tests build Button_start,
 * Button_stop, Value_moj and Rys directly, without a window, and pin down the rules the event
 * tests rely on.
 */
import static org.junit.Assert.*;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.MediaTracker;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Applet otwierany tak jak robi to program (Przegladarka.otworz), sterowany zdarzeniami na jego komponentach.
public class SprezynaTest
{Sprezyna s;
Frame okno;

@Before
public void otworz() throws Exception
{Rys.max_czas_ruch=1; // krotki ruch
s=Przegladarka.otworz();
okno=(Frame)s.getParent();
// The tests read dol.grap and spr_h, so polling here keeps them from depending on when painting
// finishes.
czekaj(() -> s.dol.grap!=null && s.dol.spr_h>0);
}

@After
public void zamknij() throws Exception
{if(okno.isDisplayable()) wyslij(okno,new WindowEvent(okno,WindowEvent.WINDOW_CLOSING));
}

static void wyslij(final Component c, final AWTEvent e) throws Exception
{EventQueue.invokeAndWait(() -> c.dispatchEvent(e));
}

static void nacisnij(Component c, int x, int y) throws Exception
{wyslij(c,new MouseEvent(c,MouseEvent.MOUSE_PRESSED,System.currentTimeMillis(),0,x,y,1,false,MouseEvent.BUTTON1));
}

static void czekaj(BooleanSupplier warunek) throws Exception
{for(int i=0;i<300 && !warunek.getAsBoolean();i++) Thread.sleep(50);
assertTrue(warunek.getAsBoolean());
}

void wpisz(String tekst, int klawisz) throws Exception
{s.masa.war.setText(tekst);
// The text is set directly, and only the KEY_PRESSED event carrying the key code is sent.
wyslij(s.masa.war,new KeyEvent(s.masa.war,KeyEvent.KEY_PRESSED,System.currentTimeMillis(),0,klawisz,KeyEvent.CHAR_UNDEFINED));
}

void caly_ruch() throws Exception
{nacisnij(s.start,93,50);
assertTrue(s.dol.czy_sie_rusza);
czekaj(() -> !s.dol.czy_sie_rusza);
}

int zmiany_znaku() // ile razy wychylenie przechodzi przez linie srodkowa
{int ile=0,znak=0;
for(int i=0;i<s.dol.ile_faz_zapis;i++)
  {int z=Integer.signum(s.dol.zapis_y[i]-s.dol.linia_srod);
  if(z!=0 && z!=znak) {if(znak!=0) ile++; znak=z;}
  }
return ile;
}

@Test
public void otwarcie_i_zamkniecie() throws Exception
{assertFalse(Sprezyna.traker.isErrorAny());
assertEquals(MediaTracker.COMPLETE,Sprezyna.traker.statusAll(false));
assertEquals("Duraluminium",s.wybor.getSelectedItem());
assertEquals("100",s.masa.war.getText());
assertEquals(110,s.dol.masa);
assertFalse(s.dol.czy_sie_rusza);
// 10*110/740.0 is about 1.49, which truncates to 1, so spr_h is 132.
assertEquals(131+(int)(10*110/740.0),s.dol.spr_h);

nacisnij(s.start,93,50);
Thread watek=s.dol.an;
assertTrue(watek.isAlive());
wyslij(okno,new WindowEvent(okno,WindowEvent.WINDOW_CLOSING));
watek.join(2000);
assertFalse(watek.isAlive());
assertNull(s.dol.an);
assertFalse(okno.isDisplayable());
}

@Test
public void start_ruchu() throws Exception
{nacisnij(s.start,93,50);
assertTrue(s.start.czy_aktywny);
assertFalse(s.stop.czy_aktywny);
czekaj(() -> !s.dol.czy_sie_rusza);
assertTrue(s.stop.czy_aktywny);
assertFalse(s.start.czy_aktywny);

// Ruch.przelicz: k=740, m=100+10, spr_h=132, amplituda min(132-8,200-132)
double a=Math.sqrt(740/110.0-(5/220.0)*(5/220.0))*5;
double t=0;
int n=0;
do
  {for(int i=0;i<5;i++,n++)
    {assertEquals(35+(int)(t*260),s.dol.zapis_x[n]);
    assertEquals(140+(int)(68*Math.exp(-5*t/220)*Math.cos(a*t)),s.dol.zapis_y[n]);
    t+=0.005;
    }
  }while(t<1);
assertEquals(n,s.dol.ile_faz_zapis);
// At t=1, x would be 35+260=295.
assertTrue(s.dol.zapis_x[n-1]>=290);

BufferedImage tlo=(BufferedImage)s.dol.tlo;
for(int i=0;i<n;i++)
  assertEquals(Sprezyna.Color_rys_act.getRGB(),tlo.getRGB(s.dol.zapis_x[i],s.dol.zapis_y[i]));
}

@Test
public void stop_ruchu() throws Exception
{nacisnij(s.start,93,50);
czekaj(() -> s.dol.ile_faz_zapis>10);
nacisnij(s.stop,85,40); // gorna polowa: nie trafia
assertFalse(s.stop.czy_aktywny);
assertTrue(s.dol.czy_sie_rusza);

Thread watek=s.dol.an;
// (85,100) lies inside the stop button's lower hit area, y 75..119.
nacisnij(s.stop,85,100);
assertTrue(s.stop.czy_aktywny);
assertFalse(s.start.czy_aktywny);
assertFalse(s.dol.czy_sie_rusza);
assertNull(s.dol.an);
watek.join(2000);
assertFalse(watek.isAlive());
int n=s.dol.ile_faz_zapis;
// If the count is unchanged after 300 ms, nothing was recorded after stop.
Thread.sleep(300);
assertEquals(n,s.dol.ile_faz_zapis);
assertTrue(n<200);
}

@Test
public void slad_poprzedniego_ruchu() throws Exception
{caly_ruch();
int n=s.dol.ile_faz_zapis;
int x[]=s.dol.zapis_x.clone();
int y[]=s.dol.zapis_y.clone();

nacisnij(s.start,93,50);
nacisnij(s.stop,85,100);
BufferedImage tlo=(BufferedImage)s.dol.tlo;
for(int i=0;i<n;i++)
  if(x[i]>100 && y[i]!=s.dol.linia_srod) assertEquals(Sprezyna.Color_rys_noa.getRGB(),tlo.getRGB(x[i],y[i]));
// Because stop followed start immediately, no active-colour pixel may appear right of x=100.
for(int px=100;px<500;px++)
  for(int py=0;py<Sprezyna.dol_h;py++)
    assertNotEquals(Sprezyna.Color_rys_act.getRGB(),tlo.getRGB(px,py));
}

@Test
public void material() throws Exception
{caly_ruch();
int zmiany_dural=zmiany_znaku();

nacisnij(s.start,93,50);
s.wybor.select(3);
// Choice.select fires no ItemEvent, so the test dispatches one itself.
wyslij(s.wybor,new ItemEvent(s.wybor,ItemEvent.ITEM_STATE_CHANGED,"Ołów",ItemEvent.SELECTED));
assertFalse(s.dol.czy_sie_rusza);
assertNull(s.dol.an);
assertEquals(3,s.dol.material);
// For lead, k=162, so 10*110/162 is about 6.79 and spr_h becomes 137.
czekaj(() -> s.dol.spr_h==131+(int)(10*110/162.0));

caly_ruch();
// A smaller k lowers the frequency a, which gives fewer midline crossings in a run of the same
// length.
assertTrue(zmiany_znaku()<zmiany_dural);
}

@Test
public void masa() throws Exception
{wpisz("200",KeyEvent.VK_ENTER);
assertEquals(210,s.dol.masa);
assertEquals(0,s.dol.klocek);
czekaj(() -> s.dol.spr_h==131+(int)(10*210/740.0));

EventQueue.invokeAndWait(() -> s.masa.war.requestFocus());
czekaj(() -> s.masa.war.isFocusOwner());
wpisz("20",KeyEvent.VK_TAB); // Tab przenosi fokus dalej: pole traci fokus
// Input 20 gives masa 30 and block 3, matching the wybor_klocka table.
czekaj(() -> s.dol.masa==30);
assertEquals(3,s.dol.klocek);

// The scrollbar is inverted, as wartosc_masy shows (minimum gives 200, maximum gives 20), so value
// 119 is expected to give mass 100.
s.masa.scroll.setValue(219-100);
wyslij(s.masa.scroll,new AdjustmentEvent(s.masa.scroll,AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,AdjustmentEvent.TRACK,219-100));
assertEquals("100",s.masa.war.getText());
assertEquals(110,s.dol.masa);
assertEquals(1,s.dol.klocek);

wpisz("abc",KeyEvent.VK_ENTER);
// Invalid text sets the error flag and leaves the last valid mass, 110.
assertTrue(s.masa.is_error());
assertEquals(110,s.dol.masa);
}

// zasady, na ktorych stoja zadania

@Test
public void trafienia_przyciskow()
{Button_start start=new Button_start();
// The start button is hit only in its upper half: y 31..75 and x from 29.
assertTrue(start.czy_trafiony(93,75));
assertFalse(start.czy_trafiony(93,76)); // dolna polowa
assertTrue(start.czy_trafiony(93,31));
assertFalse(start.czy_trafiony(93,30));
assertTrue(start.czy_trafiony(29,75));
assertFalse(start.czy_trafiony(28,75));

Button_stop stop=new Button_stop();
assertTrue(stop.czy_trafiony(85,75));
assertFalse(stop.czy_trafiony(85,74)); // gorna polowa
assertTrue(stop.czy_trafiony(85,119));
assertFalse(stop.czy_trafiony(85,120));
assertTrue(stop.czy_trafiony(149,75));
assertFalse(stop.czy_trafiony(150,75));

assertTrue(start.wcisnij(93,50));
assertFalse(start.wcisnij(93,50)); // juz wcisniety
start.wylacz();
assertFalse(start.wcisnij(93,100));
assertFalse(start.czy_aktywny);
}

@Test
public void wartosc_masy()
{Value_moj v=new Value_moj(100,1,20,200);
// Input is clamped to 20..200 and rounded half up: 55.4 becomes 55 and 55.6 becomes 56.
String wpisane[]={"500","5","55.4","55.6"};
double oczekiwane[]={200,20,55,56};
for(int i=0;i<wpisane.length;i++)
  {v.war.setText(wpisane[i]);
  v.war_2_scroll();
  assertEquals(oczekiwane[i],v.get_wartosc(),0);
  assertFalse(v.is_error());
  }
assertEquals("56",v.war.getText());
v.war.setText("x");
v.war_2_scroll();
assertTrue(v.is_error());
assertEquals(56,v.get_wartosc(),0);

v.scroll.setValue(v.scroll.getMinimum());
assertEquals(200,v.get_wartosc(),0);
v.scroll.setValue(v.scroll.getMaximum());
assertEquals(20,v.get_wartosc(),0);
}

@Test
public void wybor_klocka()
{Rys r=new Rys(null);
// Pairs straddle each threshold: 126 and 125, 47 and 46, 28 and 27. masa is always the input plus
// 10.
int masy[]={200,126,125,47,46,28,27,20};
int klocki[]={0,0,1,1,2,2,3,3};
for(int i=0;i<masy.length;i++)
  {r.set_masa(masy[i]);
  assertEquals(klocki[i],r.klocek);
  assertEquals(masy[i]+10,r.masa);
  }
}
}
