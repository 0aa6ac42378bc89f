package ejercicio01;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

public class MyCanvas extends Canvas{
 // Tamaño del canvas y del carácter
 int wAncho,wAlto,cAlto,cAncho;
 // Origen de los ejes de coordenadas, escala, velocidad inicial
 int orgX,orgY;
 double escalaX,escalaY,vInicial;
 // ángulos de lanzamiento en grados
 final int []angulos={10,20,30,40,50,60,70,80};
 final int  NPARTICULAS=angulos.length;
 // Alcance de las n partículas
 double []alcance=new double[NPARTICULAS];
 
 // polígonos con los puntos que corresponden a cada trayectoria
 Polygon []pol=new Polygon[NPARTICULAS];
 //divisiones en el eje x y en el eje y (Para saber la escala)
 int divisionesX, divisionesY; 
 //incremento de x (m) entre puntos consecutivos de la trayectoria
 double dx;
 /**
  * Stays false until a valid speed is set, and until then paint draws only the axes.
  */
 boolean bNuevo=false;
 
 public MyCanvas(){
   for (int n=0;n<NPARTICULAS;n++){
   	// Crear los polígonos con los puntos para cada trayectoria
   	pol[n]=new Polygon();
   }
   setBackground(Color.white);
 }

 /**
  * Recomputed on every paint so resizing moves the origin; the margins leave room for the axis
  * labels.
  */
 void origenEscalas(Graphics g){
  // Ancho y alto de la ventana del canvas   
   wAncho=getSize().width;
   wAlto=getSize().height;
  
	// Medir ancho y alto de la fuente que se va a usar.
   cAlto=g.getFontMetrics().getHeight();
   cAncho=g.getFontMetrics().stringWidth("0");
	
	// Origen de coordenadas
   orgY=wAlto-2*cAlto;
   orgX=4*cAncho;  
}
	
/**
 * Scales use wAncho, orgX, orgY and cAncho from the last paint, so they reflect the size the
 * canvas had then.
 */
void setNuevo(double velocidad){
   vInicial=velocidad;
   for (int n=0;n<NPARTICULAS;n++){
     // Range R = v²·sin(2θ)/g; at 60 m/s and 30° this gives about 318.1 m.
     alcance[n]=vInicial*vInicial*Math.sin(2*angulos[n]*Math.PI/180)/9.8;
   }     
   /* Alcance máximo (a 45º) v^2/g; el eje X se divide cada 50 m */ 
   double maxAlcance=vInicial*vInicial/9.8;
   // The +1 makes the axis reach past the 45° range: at 60 m/s the range is 367.3 m, giving 8
   // divisions spanning 400 m.
   divisionesX=(int)(maxAlcance/50.)+1;
   escalaX=(double)(wAncho-orgX-2*cAncho)/(divisionesX*50);  //en pixeles/metro
   
   /* Altura máxima (lanzamiento vertical) v^2/(2g); el eje Y se divide cada 25 m */
   double alturaMax=vInicial*vInicial/19.6;
   // At 60 m/s the maximum height is 183.7 m, giving 8 divisions spanning 200 m.
   divisionesY=(int)(alturaMax/25)+1;
   escalaY=(double)(orgY-cAncho)/(divisionesY*25);
   // Metres per point, chosen so that dx*escalaX is below one pixel and consecutive points leave
   // no visible gaps.
   dx=(double)(divisionesX*50)/(wAncho-orgX); 
	bNuevo=true;    
	repaint();
}
	
void dibujaEjes(Graphics g){
    //YYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYY EJE Y
	//línea vertical en el origen de coordenadas
   g.drawLine(orgX,0,orgX,wAlto);  
   g.drawString("y(m)", orgX+cAncho, cAlto) ;
   
   for (int n=0;n<=divisionesY;++n){
   	// Subtracted because screen y grows downward.
   	int y=orgY-(int)(escalaY*n*25);
     //Etiqueta de la división del eje Y
    String texto=String.valueOf(n*25);
    /*Dibuja el texto a la izquierda del eje, centrado verticalmente
      sobre la división*/
    g.drawString(texto,orgX-g.getFontMetrics().stringWidth(texto)-cAncho, y +cAlto /2);
	g.drawLine(orgX,y,orgX-cAncho,y);
	}	
	//XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX EJE X
    g.drawString("x(m)", wAncho-3*cAncho, orgY);
    //línea horizontal en el origen de coordenadas
    g.drawLine(orgX,orgY,wAncho,orgY);
	//divisiones del eje X;
    for (int n=0;n<=divisionesX;++n){
    int x=orgX+(int)(escalaX*n*50);
    //marca de la división en el eje X
    g.drawLine(x,orgY,x,orgY+cAncho);
    //Etiqueta de la división del eje X
    String texto=String.valueOf(n*50);
    /*Dibuja el texto debajo del eje, centrado horizontalmente
      sobre la división*/
    g.drawString(texto,x-g.getFontMetrics().stringWidth(texto)/2,orgY+cAncho+cAlto);
	}
}

//   y = x*tan(angulo) -x*x*9.8*(1+tan(angulo)^2)/(2*vInicial^2)
  double posicion( int angulo, double x){
	// The angles are in degrees, and Math.tan expects radians.
	double tangente=Math.tan(angulo*Math.PI/180);  
 	// posición
	double y=x*tangente-x*x*(1+tangente*tangente)*9.8/(2*vInicial*vInicial);
	return y;	
  }
/*
 * Dibuja las trayectorias
 */
  public void trayectorias(Graphics g){     
	// Calcular las posiciones de la partícula 
    for(int n=0;n<NPARTICULAS;n++){
		// Vacía el polígono
     pol[n].npoints=0;                               
     // Stops before the landing point, so the plotted heights stay at or above zero.
     for(double x=0;x<alcance[n];x+=dx ){
        // paso de metros a pixeles en el eje X
        int ix=orgX+(int)(escalaX*x);
        // el eje Y de la pantalla crece hacia abajo
        int iy=orgY-(int)(escalaY*posicion(angulos[n],x));
    //Se añade el punto al poligono    
        pol[n].addPoint(ix,iy);
     }
    }
   // Dibuja las trayectorias a partir de los puntos del polígono
 	g.setColor(Color.red);
   for(int n=0;n<NPARTICULAS;n++){
     g.drawPolyline(pol[n].xpoints,pol[n].ypoints,pol[n].npoints);}
	// coloca las etiquetas con el ángulo y el alcance en la zona superior derecha del canvas.  
   for(int n=0;n<NPARTICULAS;n++){
     // Rounds to one decimal, for example 318.13 becomes 318.1.
     String texto=String.valueOf(angulos[n])+"-->"+(double)(Math.round(alcance[n]*10))/10;
     // Rows start at 2 because row 1 holds the header drawn at the end.
     g.drawString(texto, wAncho-10*cAncho, (n+2)*cAlto);
   }
   g.setColor(Color.black);
   g.drawString("ángulo/alcance", wAncho-12*cAncho, cAlto);
 }

  public void paint(Graphics g){
    // Calcular el origen y las escalas 
    origenEscalas(g);
    // Dibujar los ejes
    dibujaEjes(g);
    // dibuja las trayectorias
    if (bNuevo){trayectorias(g);}
  }
}
