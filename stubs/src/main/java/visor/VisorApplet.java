// Stand-in for the applet viewer (the host that starts an applet from its HTML tag): a plain
// replacement so the applets can be started here. It is not a browser plug-in or the JDK's
// appletviewer; it only hands the applet WIDTH and HEIGHT and shows it in a Frame.
package visor;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

public class VisorApplet {

  // Uso: java visor.VisorApplet clase ancho alto
  public static void main(String[] args) throws Exception {
    arranca(args[0], Integer.parseInt(args[1]), Integer.parseInt(args[2]));
  }

  public static Applet arranca(String clase, final int ancho, final int alto) throws Exception {
    Applet applet = (Applet) Class.forName(clase).getDeclaredConstructor().newInstance();
    applet.setStub(new AppletStub() {
      public boolean isActive() {
        return true;
      }
      // Null here, whereas a real applet host gives the page's URL. getCodeBase is the same.
      public URL getDocumentBase() {
        return null;
      }
      public URL getCodeBase() {
        return null;
      }
      public String getParameter(String nombre) {
        if ("WIDTH".equalsIgnoreCase(nombre)) return String.valueOf(ancho);
        if ("HEIGHT".equalsIgnoreCase(nombre)) return String.valueOf(alto);
        return null;
      }
      public AppletContext getAppletContext() {
        return null;
      }
      public void appletResize(int w, int h) {
      }
    });
    Frame marco = new Frame(clase);
    marco.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    applet.setPreferredSize(new Dimension(ancho, alto));
    marco.add(applet);
    applet.init();
    applet.start();
    marco.pack();
    marco.setVisible(true);
    return applet;
  }
}
