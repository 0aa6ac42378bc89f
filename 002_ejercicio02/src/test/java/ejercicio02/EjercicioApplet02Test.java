/*
 * Exercises EjercicioApplet02 in the same way, with a fresh applet per test, events posted to the
 * system queue and espera polling. Two views of the canvas are compared. pantalla captures the
 * screen with a Robot, which shows everything drawn in response to events. repintado calls paint
 * onto a white image, which shows only what the canvas keeps for redrawing. The difference between
 * them shows that an eleventh text appears on screen but is not stored.
 */
package ejercicio02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import visor.VisorApplet;

public class EjercicioApplet02Test {
  EjercicioApplet02 applet;
  MyCanvas canvas;

  @Before
  public void arranca() throws Exception {
    applet = (EjercicioApplet02) VisorApplet.arranca("ejercicio02.EjercicioApplet02", 600, 400);
    canvas = applet.canvas;
    // pantalla calls getLocationOnScreen, so the canvas must be showing before any test runs.
    espera(() -> canvas.isShowing());
  }

  @After
  public void cierra() {
    ((Frame) applet.getParent()).dispose();
  }

  static void espera(BooleanSupplier condicion) throws Exception {
    for (int i = 0; i < 100 && !condicion.getAsBoolean(); i++) {
      EventQueue.invokeAndWait(() -> { });
      Thread.sleep(50);
    }
    assertTrue(condicion.getAsBoolean());
  }

  static void envia(AWTEvent e) throws Exception {
    Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(e);
    EventQueue.invokeAndWait(() -> { });
  }

  void pulsa(int x, int y) throws Exception {
    // Posts a single press with no modifiers and a click count of 1 at canvas coordinates (x, y).
    envia(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, x, y, 1, false));
  }

  void elige(java.awt.Choice choice, int i) throws Exception {
    // The event carries the label of item i, so the listeners react as if that item had been
    // chosen.
    envia(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, choice.getItem(i), ItemEvent.SELECTED));
  }

  static int pixeles(BufferedImage imagen, Color color) {
    int n = 0;
    for (int x = 0; x < imagen.getWidth(); x++) {
      for (int y = 0; y < imagen.getHeight(); y++) {
        if (imagen.getRGB(x, y) == color.getRGB()) n++;
      }
    }
    return n;
  }

  /** Lo que pinta paint (un repintado), sobre blanco, en el rectángulo dado. */
  BufferedImage repintado(Rectangle r) throws Exception {
    BufferedImage imagen = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
    EventQueue.invokeAndWait(() -> {
      Graphics g = imagen.getGraphics();
      g.setColor(Color.white);
      // The image is filled white first, so any black counted later must come from paint and not
      // from the empty image.
      g.fillRect(0, 0, imagen.getWidth(), imagen.getHeight());
      canvas.paint(g);
      g.dispose();
    });
    return imagen.getSubimage(r.x, r.y, r.width, r.height);
  }

  /** Lo que se ve en pantalla en el rectángulo dado del canvas. */
  BufferedImage pantalla(Rectangle r) throws Exception {
    Robot robot = new Robot();
    // waitForIdle lets pending drawing finish before the screen is captured.
    robot.waitForIdle();
    Point p = canvas.getLocationOnScreen();
    return robot.createScreenCapture(new Rectangle(p.x + r.x, p.y + r.y, r.width, r.height));
  }

  @Test
  public void dibujaElTextoDondeSePulsa() throws Exception {
    Rectangle zona = new Rectangle(100, 180, 150, 30);
    pulsa(100, 200);
    assertTrue(pixeles(pantalla(zona), Color.black) > 20);
    // The first press stores the field's starting text in slot 0 and moves indice to 1.
    assertEquals(1, canvas.indice);
    assertEquals("Escribe aqui", canvas.textos[0]);
    assertTrue(pixeles(repintado(zona), Color.black) > 20);

    // El undécimo se dibuja pero no se guarda
    for (int i = 1; i < 10; i++) pulsa(300, 20 + 20 * i);
    pulsa(20, 100);
    assertEquals(10, canvas.indice);
    Rectangle undecimo = new Rectangle(20, 80, 70, 30);
    assertTrue(pixeles(pantalla(undecimo), Color.black) > 20);
    // The eleventh text is visible on screen, yet a repaint draws nothing in that area.
    assertEquals(0, pixeles(repintado(undecimo), Color.black));
  }

  @Test
  public void colorYTamanoParaLosSiguientesTextos() throws Exception {
    pulsa(100, 100);
    elige(applet.choiceColores, 2);
    assertEquals(Color.red, canvas.color);
    // Changing the color keeps the default bold TimesRoman at size 12. Choosing size item 2 then
    // gives size 24.
    assertEquals(new Font("TimesRoman", Font.BOLD, 12), canvas.fuente);
    elige(applet.choiceTamanos, 2);
    assertEquals(Color.red, canvas.color);
    assertEquals(new Font("TimesRoman", Font.BOLD, 24), canvas.fuente);
    pulsa(100, 200);

    // Cada texto guarda el color y la fuente que tenía al dibujarse
    assertEquals(Color.black, canvas.colores[0]);
    assertEquals(12, canvas.fuentes[0].getSize());
    assertEquals(Color.red, canvas.colores[1]);
    assertEquals(24, canvas.fuentes[1].getSize());
    assertTrue(pixeles(repintado(new Rectangle(100, 80, 150, 30)), Color.black) > 20);
    // The second rectangle is taller because the second text uses the size 24 font.
    assertTrue(pixeles(repintado(new Rectangle(100, 170, 150, 40)), Color.red) > 20);
  }

  @Test
  public void borrarLimpiaElCanvas() throws Exception {
    pulsa(100, 200);
    envia(new ActionEvent(applet.btnBorrar, ActionEvent.ACTION_PERFORMED, "Borrar"));
    assertEquals(0, canvas.indice);
    // After clearing, a repaint of the whole canvas must show no black at all.
    assertEquals(0, pixeles(repintado(new Rectangle(0, 0, canvas.getWidth(), canvas.getHeight())), Color.black));
  }

  @Test
  public void elCampoNoAdmiteDigitos() throws Exception {
    applet.textFieldFrase.requestFocus();
    espera(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == applet.textFieldFrase);
    // The caret is put at the end so that typed characters are appended after "Escribe aqui".
    applet.textFieldFrase.setCaretPosition(applet.textFieldFrase.getText().length());
    for (char c : "x7y9".toCharArray()) {
      // A KEY_TYPED event with VK_UNDEFINED carries only the character. The digits 7 and 9 must be
      // dropped while x and y are appended.
      envia(new KeyEvent(applet.textFieldFrase, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
    }
    assertEquals("Escribe aquixy", applet.textFieldFrase.getText());
  }
}
