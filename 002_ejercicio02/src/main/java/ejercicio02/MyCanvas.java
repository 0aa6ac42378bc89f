/*
 * Draws the applet's phrase at each mouse press, using the font and colour last given by cambia.
 * It also records up to MAXIMO presses in parallel arrays so that paint can draw them again.
 * indice counts the stored entries, and borrar resets it to zero and repaints.
 */
package ejercicio02;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class MyCanvas extends Canvas implements MouseListener {

  EjercicioApplet02 parent;
  Font fuente = new Font("TimesRoman", Font.BOLD, 12);
  Color color = Color.black;
  int MAXIMO = 10;
  String[] textos = new String[MAXIMO];
  int[] x = new int[MAXIMO];
  int[] y = new int[MAXIMO];
  Color[] colores = new Color[MAXIMO];
  Font[] fuentes = new Font[MAXIMO];
  /**
   * This stays between 0 and MAXIMO and is the next free slot in all five arrays.
   */
  int indice = 0;

  public MyCanvas(EjercicioApplet02 aplet) {
    this.setBackground(Color.white);
    parent = aplet;
    this.addMouseListener(this);
  }

  void cambia(Font fuente, Color color) {
    this.fuente = fuente;
    this.color = color;
  }

  void borrar() {
    indice = 0;
    repaint();
  }

  @Override
  public void mouseClicked(MouseEvent e) {
  }

  @Override
  public void mousePressed(MouseEvent e) {

    // Drawing happens at once on a temporary Graphics, which is disposed of at the end.
    Graphics g = getGraphics();
    g.setFont(fuente);
    g.setColor(color);
    String texto = parent.textFieldFrase.getText();
    g.drawString(texto, e.getX(), e.getY());

    // Guarda como máximo MAXIMO textos para poder repintarlos
    if (indice < MAXIMO) {
      fuentes[indice] = fuente;
      colores[indice] = color;
      x[indice] = e.getX();
      y[indice] = e.getY();
      textos[indice] = texto;
      indice++;
    }

    g.dispose();
  }

  @Override
  public void mouseReleased(MouseEvent e) {
  }

  @Override
  public void mouseEntered(MouseEvent e) {
  }

  @Override
  public void mouseExited(MouseEvent e) {
  }

  // Esto es para que se pinten cuando se "redimensiona" el applet
  // o se vuelve a ver la pestaña
  @Override
  public void paint(Graphics g) {
    // Only the first indice slots are read. After borrar nothing is drawn over the white
    // background.
    for (int i=0; i<indice; i++) {
      g.setFont(fuentes[i]);
      g.setColor(colores[i]);
      g.drawString(textos[i], x[i], y[i]);
    }
  }
}
