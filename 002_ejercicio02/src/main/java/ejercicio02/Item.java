/*
 * Passes every item change from the choices it is attached to on to the applet.
 */
package ejercicio02;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class Item implements ItemListener {
  EjercicioApplet02 applet;

  Item(EjercicioApplet02 applet) {
    this.applet = applet;
  }

  public void itemStateChanged(ItemEvent e) {
    applet.funcionRespuesta(e);
  }
}
