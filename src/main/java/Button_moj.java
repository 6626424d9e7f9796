/*
 * Two-image toggle button on a buffered panel: wlacz shows aktywny and sets the flag, wylacz does
 * the reverse, and wcisnij turns on only an inactive button hit at the point.
 */
import java.awt.Image;

class Button_moj extends Panel_moj
{
Image aktywny;
Image nie_aktywny;
boolean czy_aktywny;


public void init()
{
wylacz();
}


/**
 * The base hit test rejects every point, so subclasses supply the shape.
 */
public boolean czy_trafiony(int x, int y)
{return false;
}

public boolean wcisnij(int x,int y)
{if(czy_aktywny)return false;
if(czy_trafiony(x,y))
  {
  wlacz();return true;
  }
 return false;
}

public void wlacz()
{tlo=aktywny;
czy_aktywny=true;
repaint();
}

public void wylacz()
{
tlo=nie_aktywny;
czy_aktywny=false;
repaint();
}
};
