/*
 * Builds an applet whose lower strip holds a launch-speed field and a "Trayectorias" button, with
 * a MyCanvas filling the rest. Clicking the button reads the speed, and an accepted value goes to
 * canvas.setNuevo. That call computes each launch angle's range and the axis scales, then repaints
 * so the trajectories appear. Until the first accepted click, the canvas paints only its axes.
 */
package ejercicio01;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class EjercicioApplet01 extends Applet {
  Panel bevelPanel1 = new Panel();
  Panel bevelPanel2 = new Panel();
  Panel bevelPanel3 = new Panel();
  Button buttonTrayectorias = new Button();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  Panel bevelPanel4 = new Panel();
  Label label2 = new Label();
  TextField textVelocidad = new TextField();
  FlowLayout flowLayout4 = new FlowLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  MyCanvas canvas=new MyCanvas();
  
  public void init() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // Applet size comes from the WIDTH and HEIGHT parameters. If either is absent or not an
    // integer, parseInt throws, init prints the stack trace, and the components below are never
    // added.
    int ancho=Integer.parseInt( getParameter("WIDTH"));
    int alto=Integer.parseInt( getParameter("HEIGHT"));
    setSize( new Dimension(ancho,alto));
    bevelPanel1.setBackground(Color.lightGray);
    bevelPanel1.setLayout(borderLayout1);
    bevelPanel3.setBackground(Color.gray);
    bevelPanel3.setLayout(flowLayout2);
    bevelPanel2.setLayout(flowLayout1);
    ValidaDouble valDouble=new ValidaDouble();
    textVelocidad.addFocusListener(valDouble);
    buttonTrayectorias.setLabel("Trayectorias");
    buttonTrayectorias.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonTrayectorias_actionPerformed(e);
      }
    });
    flowLayout1.setVgap(1);
    flowLayout2.setVgap(1);
    bevelPanel4.setLayout(flowLayout4);
    label2.setText("Velocidad inicial (m/s)<100");
    textVelocidad.setText("60.0");
    textVelocidad.setColumns(4);
    flowLayout4.setAlignment(FlowLayout.RIGHT);
    flowLayout4.setVgap(1);
    setLayout(borderLayout2);
    
    // The canvas takes the CENTER region, so it gets all space the bottom control panel leaves
    // free.
    add(bevelPanel1, BorderLayout.SOUTH);
    add(canvas,  BorderLayout.CENTER);
    bevelPanel1.add(bevelPanel2, BorderLayout.NORTH);
    bevelPanel1.add(bevelPanel3, BorderLayout.EAST);
    bevelPanel3.add(buttonTrayectorias, null);
    bevelPanel1.add(bevelPanel4, BorderLayout.CENTER);
    bevelPanel4.add(label2, null);
    bevelPanel4.add(textVelocidad, null);
  }

  void buttonTrayectorias_actionPerformed(ActionEvent e) {
   double velocidad=Double.valueOf(textVelocidad.getText()).doubleValue();
   // Only speeds in (0, 100] are accepted. For example, 0 or 150 puts focus back in the field with
   // its text selected and leaves the canvas unchanged, while 100 passes.
   if (velocidad<=0 || velocidad>100){
   	  textVelocidad.requestFocus(); 
       textVelocidad.selectAll();   		
       return;
   }
   canvas.setNuevo(velocidad);
  }

  public String getAppletInfo() {
    return "(C) Autor Ficticio. Instituto Ejemplar (Pa\u00eds Ejemplo)";
  }
}
