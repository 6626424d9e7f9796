/**
 * Stop button hit test: a point counts only inside the ellipse centred at (85,75) with radii 65
 * and 45, and only where y is at least 75.
 */
class Button_stop extends Button_moj
{public static int stop_mouse_x=85;
public static int stop_mouse_y=75;
public static int stop_mouse_rx=65;
public static int stop_mouse_ry=45;

public boolean czy_trafiony(int x,int y)
{double x1=x;
double y1=y;
if(y<stop_mouse_y) return false;
x1-=stop_mouse_x;
x1=(x1*x1)/(stop_mouse_rx*stop_mouse_rx);
y1-=stop_mouse_y;
y1=(y1*y1)/(stop_mouse_ry*stop_mouse_ry);
if(y1+x1<1)return true;
return false;
}
}
