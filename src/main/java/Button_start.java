/**
 * Start button hit test: a point counts only inside the ellipse centred at (93,75) with radii 65
 * and 45, and only where y is at most 75.
 */
class Button_start extends Button_moj
{public static int start_mouse_x=93;
public static int start_mouse_y=75;
public static int start_mouse_rx=65;
public static int start_mouse_ry=45;

public boolean czy_trafiony(int x,int y)
{double x1=x;
double y1=y;
if(y>start_mouse_y)return false;
x1-=start_mouse_x;
x1=(x1*x1)/(start_mouse_rx*start_mouse_rx);
y1-=start_mouse_y;
y1=(y1*y1)/(start_mouse_ry*start_mouse_ry);
if(y1+x1<1)return true;
return false;
}
}
