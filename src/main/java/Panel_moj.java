/*
 * Double-buffered AWT panel. update creates an off-screen image bufor with its Graphics grap,
 * fills the background into it and then paints, and paint copies bufor to the screen through
 * flush. The background is the tlo image scaled to the panel, or the background colour when tlo is
 * null. update_tlo and grap_2_g each take a clipped rectangle, so subclasses can refresh a single
 * region.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

public class Panel_moj extends Panel
{public Graphics grap;
Image bufor;
public Image tlo; // jesli to jest null to tlo wypelniane jest kolorem tla
int przezrocze; // jak jest 1 to nie uwzgledniamy tla; domyślnie 0;

public void set_przez(int w){przezrocze=w;}

public void update(Graphics g)
{System.out.println("U");
Dimension size=getSize();
// The buffer is made once at the size of the first update, and grap stays null until then.
if(bufor==null)
  {bufor=createImage(size.width,size.height);
  grap=bufor.getGraphics();
  }
update_tlo(0,0,size.width,size.height);
paint(grap);
}

public void grap_2_g(int px, int py ,int w, int h)
{Graphics g=getGraphics();
g.setClip(px,py,w,h);
if(grap!=null)
  {grap.setClip(px,py,w,h);
  g.drawImage(bufor,0,0,null);
  }
g.dispose();
}

public void update_tlo(int px, int py, int w, int h)
{if(przezrocze==1)return;
if(grap==null) return;
if(tlo!=null)
  {Dimension size=getSize();
  grap.setClip(px,py,w,h);
  grap.drawImage(tlo,0,0,size.width,size.height,this);
  }else
  {System.out.println("U_T");
   grap.setClip(px,py,w,h);
   grap.setColor(getBackground());
   grap.fillRect(px,py,w,h);
  }
}

public void flush()
{Dimension size=getSize();
grap_2_g(0,0,size.width,size.height);
}

public void paint(Graphics g)
{System.out.println("P");
flush();
}

}
