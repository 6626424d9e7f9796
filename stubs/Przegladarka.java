// Zastepca przegladarki / applet viewera (stand-in for the applet host, which no longer runs on
// today's JDKs): tworzy Sprezyna w oknie, daje jej AppletStub i AppletContext, wola init() i start();
// zamkniecie okna wola stop() i destroy(). Nic wiecej z przegladarki nie jest tu odtwarzane.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

public class Przegladarka implements AppletStub, AppletContext
{URL baza; // tam gdzie leza Sprezyna.class i obrazki

Przegladarka()
{try
  {baza=new URL(Sprezyna.class.getResource("Sprezyna.class"),"./");
  }catch(MalformedURLException e){throw new RuntimeException(e);}
}

public static Sprezyna otworz()
{final Sprezyna applet=new Sprezyna();
final Frame okno=new Frame("Sprezyna");
applet.setStub(new Przegladarka());
applet.setPreferredSize(new Dimension(Sprezyna.start_w+Sprezyna.stop_w+Sprezyna.wybory_w,Sprezyna.start_h+Sprezyna.dol_h));
okno.add(applet);
okno.pack(); // okno musi istniec przed init(), bo init() wola createImage
okno.addWindowListener(new WindowAdapter()
  {public void windowClosing(WindowEvent e)
    {applet.stop();
    applet.destroy();
    okno.dispose();
    }
  });
applet.init();
applet.start();
okno.setVisible(true);
applet.repaint(); // jak przegladarka: rysuje pokazany applet, a on swoje panele
return applet;
}

public static void main(String[] args)
{otworz();
}

/**
 * This is always true, whereas a real host reports false after stop().
 */
public boolean isActive(){return true;}
public URL getDocumentBase(){return baza;}
public URL getCodeBase(){return baza;}
/**
 * Every parameter gives null here, whereas a browser returns the matching PARAM value.
 */
public String getParameter(String name){return null;}
public AppletContext getAppletContext(){return this;}
public void appletResize(int width, int height){}

public Image getImage(URL url){return Toolkit.getDefaultToolkit().getImage(url);}
public AudioClip getAudioClip(URL url){return null;}
public Applet getApplet(String name){return null;}
public Enumeration<Applet> getApplets(){return null;}
public void showDocument(URL url){}
public void showDocument(URL url, String target){}
public void showStatus(String status){}
public void setStream(String key, InputStream stream){}
public InputStream getStream(String key){return null;}
public Iterator<String> getStreamKeys(){return null;}
}
