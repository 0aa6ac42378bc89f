/*
 * Builds an applet whose top bar holds a colour choice, a size choice, a clear button and a phrase
 * field, with a MyCanvas filling the rest of the area. Changes in either choice reach
 * funcionRespuesta through one shared Item listener, which builds a bold TimesRoman font from the
 * kept size and colour and hands both to the canvas. The clear button empties the canvas through
 * borrar. The canvas reads textFieldFrase itself on each mouse press, so that field must stay
 * reachable from it.
 */
package ejercicio02;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;

public class EjercicioApplet02 extends Applet {
  Panel bevelPanel1 = new Panel();
  Panel bevelPanel2 = new Panel();
  Panel bevelPanel3 = new Panel();
  Panel bevelPanel4 = new Panel();
  Choice choiceColores = new Choice();
  Choice choiceTamanos = new Choice();
  Label label1 = new Label();
  Label label2 = new Label();
  Button btnBorrar = new Button();
  TextField textFieldFrase = new TextField();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  FlowLayout flowLayout3 = new FlowLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();

  MyCanvas canvas;
  String[] colores = {"Verde", "Azul", "Rojo", "Negro"};
  int[] tamanos = {12, 16, 24, 32};
  /**
   * These defaults match the entries selected at start: index 3 of colores is "Negro" and index 0
   * of tamanos is 12.
   */
  Color color = Color.black;
  int tamano = 12;

  @Override
  public void init() {

    try {
      // If the WIDTH or HEIGHT parameter is missing or not a number, parseInt throws, the
      // exception is only printed, and the rest of the setup is skipped.
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {

    // Toma el tamaño del HTML
    int ancho = Integer.parseInt(this.getParameter("WIDTH"));
    int alto = Integer.parseInt(this.getParameter("HEIGHT"));
    this.setSize(new Dimension(ancho, alto));

    // The canvas keeps this applet so that it can read the phrase field when the mouse is pressed.
    canvas = new MyCanvas(this);

    bevelPanel1.setBackground(Color.lightGray);

    for (int i=0; i<colores.length; i++) choiceColores.add(colores[i]);
    choiceColores.select(3);

    for (int i=0; i<tamanos.length; i++) choiceTamanos.add(String.valueOf(tamanos[i]));
    choiceTamanos.select(0);

    bevelPanel1.setLayout(borderLayout1);
    bevelPanel4.setLayout(flowLayout3);
    bevelPanel3.setLayout(flowLayout2);
    bevelPanel2.setLayout(flowLayout1);
    label1.setText("Colores");
    label2.setText("Tamaños");
    btnBorrar.setLabel("Borrar");
    btnBorrar.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnBorrar_actionPerformed(e);
      }
    });
    ValidaCaracter valChar = new ValidaCaracter();
    textFieldFrase.addKeyListener(valChar);

    // One listener instance serves both choices; funcionRespuesta tells them apart by the event
    // source.
    Item item = new Item(this);
    choiceTamanos.addItemListener(item);
    choiceColores.addItemListener(item);
    textFieldFrase.setText("Escribe aqui");
    textFieldFrase.setColumns(8);
    this.setLayout(borderLayout2);
    this.add(bevelPanel1, BorderLayout.NORTH);
    this.add(canvas, BorderLayout.CENTER);
    bevelPanel1.add(bevelPanel2, BorderLayout.WEST);
    bevelPanel2.add(label1, null);
    bevelPanel2.add(choiceColores, null);
    bevelPanel1.add(bevelPanel3, BorderLayout.CENTER);
    bevelPanel3.add(label2, null);
    bevelPanel3.add(choiceTamanos, null);
    bevelPanel1.add(bevelPanel4, BorderLayout.EAST);
    bevelPanel4.add(btnBorrar, null);
    bevelPanel4.add(textFieldFrase, null);
  }

  void btnBorrar_actionPerformed(ActionEvent e) {
    canvas.borrar();
  }

  void funcionRespuesta(ItemEvent e) {
    if (e.getSource() == choiceColores) {
      if (e.getItem() == "Verde") {
        color = Color.green;
      } else if (e.getItem() == "Azul") {
        color = Color.blue;
      } else if (e.getItem() == "Rojo") {
        color = Color.red;
      } else {
        color = Color.black;
      }
    } else {
      // Any source other than the colour choice is taken to be the size choice, whose items are
      // the numeric strings added from tamanos, such as "24".
      tamano = Integer.parseInt((String) e.getItem());
    }

    // Both branches reach this point, so each change keeps the other field's last value. For
    // example, picking "24" and then "Azul" gives bold TimesRoman at size 24 in blue.
    Font fuente = new Font("TimesRoman", Font.BOLD, tamano);
    canvas.cambia(fuente, color);
  }
}
