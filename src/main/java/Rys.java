/*
 * Draws a spring hung at spr_px with a block on it, and animates a damped oscillation. At rest,
 * paint stretches the spring by mass over stiffness. start_ruch restores tlo from rez, draws the
 * last recorded trace in a dim colour, and starts a Ruch thread. Holding the Rys monitor, that
 * thread plots the new trace into tlo, records its points in zapis_x and zapis_y, and redraws the
 * block and spring at each interval until max_czas_ruch. It then calls stop_ruch.
 */
import java.awt.Graphics;
import java.awt.Image;

class Rys extends Panel_moj
{
Image[] Sprezyny; // [spre_img.length]
Image[] Klocki; // [ciez_img.length]
Image rez; // to co sie rysuje w tle

Thread an;
Ruch r;
Sprezyna wsk;
boolean czy_sie_rusza;

class Ruch  implements Runnable
{double Am0;
double Am;
int x;
int y;
Rys wsk;


Ruch(Rys wsk1)
{wsk=wsk1;
}

/**
 * The angular frequency is sqrt(k/m - (h/2m)^2) scaled by omega2k, so k/m must exceed (h/2m)^2.
 * For example, material 0 with masa 110 gives sqrt(6.727-0.0005)*5, about 12.97. The amplitude
 * starts at the smaller gap from rest to the top or to spr_ky and decays as exp(-h t/2m). x moves
 * linearly, so at t=5 it is 35+0.5*260=165.
 */
void przelicz(double t)
{double a=Math.sqrt(Sprezyna.spre_k[material]/masa-(Sprezyna.h/(2*masa))*(Sprezyna.h/(2*masa)))*Sprezyna.omega2k;
Am0=Math.min(spr_h-spr_py,spr_ky-spr_h);
Am=Am0*Math.exp(-Sprezyna.h*t/(2*masa));
x=ruch_px+(int)((t/max_czas_ruch)*(ruch_kx-ruch_px));
y=spr_h+spr_py+(int)(Am*Math.cos(a*t));
}

 public void run()
{synchronized(wsk){ // stop_ruch zatrzymuje watek tylko w wait(), nie w trakcie rysowania
double t;
int x1,y1,x_wz,y_wz,gr_x,gd_x,gr_y,gd_y;
int spr_y,nowe_spr_y,spr_gd,waga_px,waga_py,waga_d,waga_g,obszar_d,obszar_g;
t=0;
// The previous record is discarded here, so rysuj_zapis must already have drawn it.
ile_faz_zapis=0;

int w1,h1;

w1=Klocki[klocek].getWidth(wsk);
h1=Klocki[klocek].getHeight(wsk);

Graphics g;
g=tlo.getGraphics();

repaint();

przelicz(0);

// The block's previous top, used to work out the dirty area, starts at y plus a sixth of its
// width.
waga_g=waga_d=y+Sprezyna.ciez_w[klocek]/6;
spr_y=y-spr_py;
y_wz=gr_y=gd_y=y;
x_wz=gr_x=gd_x=x;

g.setColor(Sprezyna.Color_rys_os_act);

// The midline is saved so the next start_ruch can redraw it dimmed.
linia_srod=spr_h+spr_py;
g.drawLine(ruch_px,linia_srod,ruch_kx,linia_srod);
g.setColor(Sprezyna.Color_rys_act);

do
  {
  x1=x;
  y1=y;
  // Each frame has faz_factor sub-steps. Each sub-step is recorded, joined to the previous point
  // by a line, and added to the bounding box of new trace.
  for(int i=0;i<faz_factor;i++)
    {
     przelicz(t);
     wsk.zapis_x[ile_faz_zapis]=x;
     wsk.zapis_y[ile_faz_zapis]=y;
     ile_faz_zapis++;
     t+=Sprezyna.interval/faz_factor;
     
     x1=x;
     y1=y;
     gd_y=Math.max(gd_y,y1);
     gr_y=Math.min(gr_y,y1);
     gd_x=Math.max(gd_x,x1);
     gr_x=Math.min(gr_x,x1);

     g.drawLine(x1,y1,x_wz,y_wz);
     x_wz=x1;
     y_wz=y1;
     
    }
// Only the bounding box of this frame's trace, widened by one pixel, is refreshed from tlo and
// copied to the screen.
update_tlo(gr_x-1,gr_y-1,gd_x-gr_x+2,gd_y-gr_y+2);
grap_2_g(gr_x-1,gr_y-1,gd_x-gr_x+2,gd_y-gr_y+2);

// The block is centred under the spring and raised by a sixth of its width, as in paint.
waga_px=spr_px+(spr_w0-Sprezyna.ciez_w[klocek])/2;
waga_py=y-Sprezyna.ciez_w[klocek]/6;
nowe_spr_y=y-spr_py;

     // obszar obejmuje stare i nowe polozenie klocka oraz sprezyny
     obszar_d=Math.max(waga_d,waga_py);
     obszar_g=Math.min(waga_g,waga_py);
     spr_gd=Math.max(spr_y,nowe_spr_y);

     // The background is restored under the block and the spring before they are drawn again at
     // their new positions.
     update_tlo(waga_px,obszar_g,waga_px+w1,obszar_d+h1);
     update_tlo(spr_px,spr_py,spr_w0,spr_gd);
     
     grap.setClip(waga_px,waga_py,waga_px+w1,waga_py+h1);
     grap.drawImage(Klocki[klocek], waga_px, waga_py,wsk);
     grap.setClip(spr_px,spr_py,spr_w0,nowe_spr_y);
     grap.drawImage(Sprezyny[material],spr_px,spr_py,spr_w0,nowe_spr_y,wsk);

     grap_2_g(spr_px,spr_py,spr_w0,spr_gd);
     grap_2_g(waga_px,obszar_g,waga_px+w1,obszar_d+h1);

     // The box and the previous positions restart from the last point, so the next frame refreshes
     // only what it changes.
     spr_y=nowe_spr_y;
     gr_y=gd_y=y1;
     gr_x=gd_x=x1;
     waga_d=waga_g=waga_py;

  
     // wait releases the monitor for the frame interval, which is when stop_ruch can get in.
     try
    {wsk.wait((long)(1000*Sprezyna.interval));
     }catch(InterruptedException e){}
  }while(t<max_czas_ruch);
  g.dispose();
  // After the full run, stop_ruch resets the buttons and the moving flag.
  wsk.stop_ruch();
  }}
 }
 
static int spr_px=367; // pozycja sprezyny x
static int spr_py=8;
static int spr_h0=131;
static int spr_w0=59;
static int ruch_px=35;
static int ruch_kx=295;
static int spr_ky=200;
static double max_czas_ruch=10;
static int faz_factor=5;
/**
 * With the shown values this is 1+5*400=2001 recorded points.
 */
static int ile_faz_ruch=1+faz_factor*(int)(max_czas_ruch/Sprezyna.interval);

int spr_h;
int material;
int klocek;
int masa;
int zapis_x[];
int zapis_y[];
int linia_srod;
int ile_faz_zapis;

/**
 * The image arrays are sized here and filled by the applet's init.
 */
Rys(Sprezyna wsk1)
{wsk=wsk1;
ile_faz_zapis=0;
linia_srod=0;
zapis_x=new int[ile_faz_ruch];
zapis_y=new int[ile_faz_ruch];
Sprezyny=new Image[Sprezyna.spre_img.length];
Klocki=new Image[Sprezyna.ciez_img.length];

material=0;
masa=Sprezyna.pocz_m;
klocek=0;
czy_sie_rusza=false;
}

/**
 * The static stretch is spr_h0 plus k2pix*masa/k. For example, 131+(int)(10*110/740) gives 132.
 */
void przelicz()
{spr_h=spr_h0+(int)((Sprezyna.k2pix*masa)/Sprezyna.spre_k[material]);
}

/**
 * While the thread runs, it does the drawing, so paint only flushes the buffer.
 */
public void paint(Graphics g)
{if(!czy_sie_rusza)
 {przelicz();
  g.drawImage(Klocki[klocek],spr_px+(spr_w0-Sprezyna.ciez_w[klocek])/2,spr_h+spr_py-Sprezyna.ciez_w[klocek]/6,this);
  g.drawImage(Sprezyny[material],spr_px,spr_py,spr_w0,spr_h,this);
  }
flush();
}

/**
 * The block chosen is the first one lighter than m. For m=100, index 0 (125) fails and index 1
 * (46.656) is picked. If none is lighter, klocek stays as it was. The mass used for motion also
 * includes the spring's mass.
 */
void set_masa(int m)
{int i;
for(i=0;i<Sprezyna.ciez_masa.length;i++)
  if(Sprezyna.ciez_masa[i]<m)
    {klocek=i;
    break;
    }

masa=m+Sprezyna.spr_masa;
}

void czysc()
{Graphics g=tlo.getGraphics();
g.drawImage(rez,0,0,this);
g.dispose();
}
 
/**
 * The midline is drawn only after a run has set it above zero.
 */
void rysuj_zapis()
{Graphics g=tlo.getGraphics();
g.setColor(Sprezyna.Color_rys_noa);
if(linia_srod>0)g.drawLine(ruch_px,linia_srod,ruch_kx,linia_srod);
for(int i=1;i<ile_faz_zapis;i++)
  {g.drawLine(zapis_x[i-1],zapis_y[i-1],zapis_x[i],zapis_y[i]);
  }
g.dispose();
}
     
void set_material(int m)
{material=m;
}

/**
 * Clearing comes before redrawing the old trace so that it sits on a clean background. Both happen
 * before the thread resets the record.
 */
public void start_ruch()
{r=new Ruch(this);
an=new Thread(r);
czy_sie_rusza=true;
czysc(); // odrysowanie tla
rysuj_zapis();
an.start();
}

/**
 * Restores the buttons to start off and stop on, clears the moving flag, and ends the thread if
 * one exists.
 */
public synchronized void stop_ruch()
{wsk.start.wylacz();
wsk.stop.wlacz();
czy_sie_rusza=false;
if(an!=null)
  {
  repaint();
  an.stop();
  an=null;
  }
repaint();
}
}
