package oscila18;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;

/**Block of mass m on a plane sloping at angulo, held by a spring of constant k, friction mu*/
class MiCanvas extends Canvas {
  static final double m = 1, g = 9.8, dt = 0.01;
  static final int X0 = 20, Y0 = 50, LADO = 20;
  double k, mu, angulo;
  // x: along the slope, downwards from the spring's natural length
  double t, x, v;

  MiCanvas(OscilaApplet18 applet) {
    setBackground(Color.white);
  }
  synchronized void setNuevo(double k, double mu, double angulo) {
    this.k = k;
    this.mu = mu;
    this.angulo = angulo;
    t = 0;
    x = 0.5;
    v = 0;
    repaint();
  }
  synchronized void mueve() {
    double fuerza = m*g*Math.sin(angulo) - k*x;
    double roz = mu*m*g*Math.cos(angulo);
    if (v != 0 || Math.abs(fuerza) > roz) {
      // While friction keeps its direction the motion is a harmonic oscillation about c
      double sentido = (v != 0) ? Math.signum(v) : Math.signum(fuerza);
      double w = Math.sqrt(k/m);
      double c = (m*g*Math.sin(angulo) - sentido*roz)/k;
      double xn = c + (x-c)*Math.cos(w*dt) + v/w*Math.sin(w*dt);
      double vn = v*Math.cos(w*dt) - (x-c)*w*Math.sin(w*dt);
      if (vn*sentido <= 0) {
        // the velocity turns round within the step: the block stops at the end of its swing
        xn = c + sentido*Math.sqrt((x-c)*(x-c) + v*v/(w*w));
        vn = 0;
      }
      x = xn;
      v = vn;
    }
    t += dt;
    repaint();
  }
  // adds the point s pixels down the slope from the spring's fixed end and h pixels above the plane
  void punto(Polygon p, double s, double h) {
    p.addPoint(X0 + (int)Math.round(s*Math.cos(angulo) + h*Math.sin(angulo)),
               Y0 + (int)Math.round(s*Math.sin(angulo) - h*Math.cos(angulo)));
  }
  static double redondea(double d) {
    return (double)Math.round(d*1000)/1000;
  }
  // draws each frame into an image first, so that the animation does not flicker
  public void update(Graphics gr) {
    Image imagen = createImage(getWidth(), getHeight());
    paint(imagen.getGraphics());
    gr.drawImage(imagen, 0, 0, null);
  }
  public synchronized void paint(Graphics gr) {
    Dimension d = getSize();
    // 3 m of slope fill the canvas; the spring's natural length is 1 m
    double largo = Math.min((d.width-2*X0)/Math.cos(angulo), (d.height-2*Y0)/Math.sin(angulo));
    double s = largo/3*(1+x);
    Polygon plano = new Polygon();
    punto(plano, 0, 0);
    punto(plano, largo, 0);
    plano.addPoint(X0, plano.ypoints[1]);
    gr.setColor(Color.lightGray);
    gr.fillPolygon(plano);
    gr.setColor(Color.darkGray);
    gr.drawPolygon(plano);
    Polygon pared = new Polygon();
    punto(pared, 0, 0);
    punto(pared, -4, 0);
    punto(pared, -4, 1.5*LADO);
    punto(pared, 0, 1.5*LADO);
    gr.fillPolygon(pared);
    Polygon muelle = new Polygon();
    for (int i = 0; i <= 12; i++) {
      punto(muelle, s*i/12, LADO/2 + (i == 0 || i == 12 ? 0 : (i%2 == 1 ? 6 : -6)));
    }
    gr.setColor(Color.black);
    gr.drawPolyline(muelle.xpoints, muelle.ypoints, muelle.npoints);
    Polygon bloque = new Polygon();
    punto(bloque, s, 0);
    punto(bloque, s+LADO, 0);
    punto(bloque, s+LADO, LADO);
    punto(bloque, s, LADO);
    gr.setColor(Color.red);
    gr.fillPolygon(bloque);
    gr.setColor(Color.black);
    gr.drawString("t = "+redondea(t)+" s   x = "+redondea(x)+" m   v = "+redondea(v)+" m/s", X0, 15);
  }
}
