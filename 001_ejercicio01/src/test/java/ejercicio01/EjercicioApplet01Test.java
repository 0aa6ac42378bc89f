/*
 * Drives the EjercicioApplet01 applet through VisorApplet inside a real Frame and checks both its
 * canvas fields and the pixels it paints. Each test starts a fresh applet in arranca and disposes
 * its frame in cierra. envia posts events to the system queue, and espera polls a condition while
 * the event thread is flushed, so asserts run only after the applet has handled those events. The
 * pixel checks repaint the canvas into an off-screen image on the event thread instead of reading
 * the screen.
 */
package ejercicio01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import visor.VisorApplet;

public class EjercicioApplet01Test {
  EjercicioApplet01 applet;
  MyCanvas canvas;

  @Before
  public void arranca() throws Exception {
    applet = (EjercicioApplet01) VisorApplet.arranca("ejercicio01.EjercicioApplet01", 600, 400);
    canvas = applet.canvas;
    // Waiting for wAncho to become positive keeps the tests from starting before the canvas has
    // sized itself.
    espera(() -> canvas.wAncho > 0);
  }

  @After
  public void cierra() {
    ((Frame) applet.getParent()).dispose();
  }

  /**
   * Polls at most 100 times, about five seconds in all. Each round drains pending events with an
   * empty invokeAndWait and then sleeps 50 ms. The final assert makes a timeout fail the test
   * instead of letting it carry on.
   */
  static void espera(BooleanSupplier condicion) throws Exception {
    for (int i = 0; i < 100 && !condicion.getAsBoolean(); i++) {
      EventQueue.invokeAndWait(() -> { });
      Thread.sleep(50);
    }
    assertTrue(condicion.getAsBoolean());
  }

  static void envia(AWTEvent e) throws Exception {
    Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(e);
    // postEvent only queues the event. The empty task is queued after it, so the event has been
    // dispatched by the time invokeAndWait returns.
    EventQueue.invokeAndWait(() -> { });
  }

  void pulsaTrayectorias(String velocidad) throws Exception {
    applet.textVelocidad.setText(velocidad);
    // The text is set before the ActionEvent is posted, so the listeners read the new velocity as
    // if the button had been clicked.
    envia(new ActionEvent(applet.buttonTrayectorias, ActionEvent.ACTION_PERFORMED, "Trayectorias"));
  }

  static boolean tieneFoco(Component c) {
    return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == c;
  }

  /** Pinta el canvas en una imagen y cuenta los píxeles rojos del rectángulo dado. */
  int rojos(int x0, int y0, int x1, int y1) throws Exception {
    // A TYPE_INT_RGB image starts all black, so only red that paint actually draws is counted.
    BufferedImage imagen = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
    EventQueue.invokeAndWait(() -> {
      Graphics g = imagen.getGraphics();
      canvas.paint(g);
      g.dispose();
    });
    int n = 0;
    for (int x = x0; x < x1; x++) {
      for (int y = y0; y < y1; y++) {
        // Only an exact match with Color.red counts, so blended or antialiased pixels are left
        // out.
        if (imagen.getRGB(x, y) == Color.red.getRGB()) n++;
      }
    }
    return n;
  }

  @Test
  public void dibujaLasTrayectoriasYSusAlcances() throws Exception {
    int ancho = canvas.getWidth(), alto = canvas.getHeight();
    assertEquals(0, rojos(0, 0, ancho, alto));

    pulsaTrayectorias("60");
    espera(() -> canvas.bNuevo);
    assertEquals(8, canvas.divisionesX);
    assertEquals(8, canvas.divisionesY);
    assertEquals(318.1, canvas.alcance[2], 0.05);
    assertEquals(361.8, canvas.alcance[3], 0.05);
    assertEquals(125.6, canvas.alcance[7], 0.05);
    // Las trayectorias en rojo y la lista ángulo/alcance arriba a la derecha
    assertTrue(rojos(0, 0, ancho, alto) > 1000);
    // Checks a strip ten character widths wide at the right edge, one to ten character heights
    // down, where the list is drawn.
    assertTrue(rojos(ancho - 10 * canvas.cAncho, canvas.cAlto, ancho, 10 * canvas.cAlto) > 50);
    for (int n = 0; n < canvas.NPARTICULAS; n++) assertTrue(canvas.pol[n].npoints > 0);

    // Una segunda velocidad sustituye a la primera
    pulsaTrayectorias("30");
    // bNuevo may still be true from the first press, so the test waits on the new vInicial
    // instead.
    espera(() -> canvas.vInicial == 30);
    assertEquals(2, canvas.divisionesX);
    assertEquals(79.5, canvas.alcance[2], 0.05);
  }

  @Test
  public void rechazaVelocidadesFueraDeRango() throws Exception {
    pulsaTrayectorias("60");
    for (String velocidad : new String[] {"0", "150"}) {
      // Focus goes to the button first, so focus landing on the text field afterwards shows that
      // the rejection moved it there.
      applet.buttonTrayectorias.requestFocus();
      espera(() -> tieneFoco(applet.buttonTrayectorias));
      pulsaTrayectorias(velocidad);
      espera(() -> tieneFoco(applet.textVelocidad));
      assertEquals(velocidad, applet.textVelocidad.getSelectedText());
      // A rejected value must leave the earlier velocity of 60 in place.
      assertEquals(60, canvas.vInicial, 0);
    }
    pulsaTrayectorias("100");
    assertEquals(100, canvas.vInicial, 0);
  }

  @Test
  public void seleccionaElTextoQueNoEsUnNumero() throws Exception {
    applet.textVelocidad.requestFocus();
    espera(() -> tieneFoco(applet.textVelocidad));
    // "6O" must fail Double.valueOf, so losing focus should bring focus back and select the whole
    // text.
    applet.textVelocidad.setText("6O");
    applet.buttonTrayectorias.requestFocus();
    espera(() -> tieneFoco(applet.textVelocidad) && "6O".equals(applet.textVelocidad.getSelectedText()));

    // Un número se deja como está
    applet.textVelocidad.setText("45");
    // The selection is cleared first, so the empty selection checked later shows that a valid
    // number is left alone.
    applet.textVelocidad.select(0, 0);
    applet.buttonTrayectorias.requestFocus();
    espera(() -> tieneFoco(applet.buttonTrayectorias));
    assertEquals("", applet.textVelocidad.getSelectedText());
  }

  @Test
  public void pintarDosVecesNoAcumulaPuntos() throws Exception {
    pulsaTrayectorias("60");
    espera(() -> canvas.bNuevo);
    // The canvas is painted twice and the polygon point counts are compared after each. Equal
    // counts show that paint does not append points on every call. The 1x1 rectangle is only there
    // to trigger a paint.
    rojos(0, 0, 1, 1);
    int[] puntos = new int[canvas.NPARTICULAS];
    for (int n = 0; n < canvas.NPARTICULAS; n++) puntos[n] = canvas.pol[n].npoints;
    rojos(0, 0, 1, 1);
    for (int n = 0; n < canvas.NPARTICULAS; n++) assertEquals(puntos[n], canvas.pol[n].npoints);
  }
}
