/*
 * Tests an OscilaApplet18 built on a stub host, firing its listeners by hand in place of real
 * input. Helpers simulate a click, a scrollbar drag and typing. The thread tests sleep and then
 * read the canvas's t, while the physics tests call setNuevo and mueve directly and check the
 * turning points against the friction model.
 */
package oscila18;

import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Scrollbar;
import java.awt.event.*;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class OscilaApplet18Test {
  static final double ANGULO = Math.PI/6;
  OscilaApplet18 applet;
  MiCanvas canvas;

  /**The host's part: it hands the applet its WIDTH and HEIGHT parameters*/
  static class Host implements AppletStub {
    public boolean isActive() { return true; }
    public URL getDocumentBase() { return null; }
    public URL getCodeBase() { return null; }
    public AppletContext getAppletContext() { return null; }
    public void appletResize(int ancho, int alto) {}
    /**
     * Every name but WIDTH gets "400", so HEIGHT is answered with 400.
     */
    public String getParameter(String nombre) { return nombre.equals("WIDTH") ? "500" : "400"; }
  }

  @Before
  public void inicia() {
    applet = new OscilaApplet18();
    applet.setStub(new Host());
    applet.init();
    canvas = applet.canvas;
  }

  void pulsa(Button boton) {
    for (ActionListener l : boton.getActionListeners()) {
      l.actionPerformed(new ActionEvent(boton, ActionEvent.ACTION_PERFORMED, boton.getLabel()));
    }
  }

  void desliza(Scrollbar barra, int valor) {
    barra.setValue(valor);
    for (AdjustmentListener l : barra.getAdjustmentListeners()) {
      l.adjustmentValueChanged(new AdjustmentEvent(barra, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
          AdjustmentEvent.TRACK, valor));
    }
  }

  /**
   * Focus gained records the current text, then focus lost checks the new text, both through the
   * field's first focus listener.
   */
  void escribe(String texto) {
    FocusListener l = applet.textConstante.getFocusListeners()[0];
    l.focusGained(new FocusEvent(applet.textConstante, FocusEvent.FOCUS_GAINED));
    applet.textConstante.setText(texto);
    l.focusLost(new FocusEvent(applet.textConstante, FocusEvent.FOCUS_LOST));
  }

  /**Runs the canvas for the given steps; gives the start and each place where the block stops*/
  List<Double> extremos(int pasos) {
    List<Double> lista = new ArrayList<>();
    lista.add(canvas.x);
    for (int i = 0; i < pasos; i++) {
      boolean moviendo = canvas.v != 0;
      canvas.mueve();
      // A stop is counted only when a step ends a motion, so a block that never starts adds
      // nothing after its starting point.
      if (moviendo && canvas.v == 0) {
        lista.add(canvas.x);
      }
    }
    return lista;
  }

  @Test
  public void initAddsCanvasAndControls() {
    assertSame(applet, canvas.getParent());
    assertTrue(applet.isAncestorOf(applet.btnEmpieza));
    assertTrue(applet.isAncestorOf(applet.textConstante));
    assertTrue(applet.isAncestorOf(applet.sbAngulo));
    assertFalse(applet.btnPausa.isEnabled());
    assertFalse(applet.btnPaso.isEnabled());
  }

  @Test
  public void buttonsStartPauseResumeAndStepTheThread() throws Exception {
    pulsa(applet.btnEmpieza);
    assertTrue(applet.btnPausa.isEnabled() && applet.btnPaso.isEnabled());
    Thread.sleep(300);
    assertTrue(canvas.t > 0);
    pulsa(applet.btnPausa);
    assertEquals("Continua", applet.btnPausa.getLabel());
    Thread.sleep(200);
    double t = canvas.t;
    Thread.sleep(300);
    // After the pause, t must stay exactly the same over 300 ms.
    assertEquals(t, canvas.t, 0);
    pulsa(applet.btnPaso);
    Thread.sleep(300);
    // A step should move t by one dt, 0.01 s, and no more.
    assertEquals(t + MiCanvas.dt, canvas.t, 1e-9);
    assertEquals("Continua", applet.btnPausa.getLabel());
    pulsa(applet.btnPausa);
    assertEquals("  Pausa  ", applet.btnPausa.getLabel());
    Thread.sleep(300);
    assertTrue(canvas.t > t + 2*MiCanvas.dt);
  }

  @Test
  public void scrollbarsWriteFrictionAndAngle() {
    desliza(applet.sbRozamiento, 100);
    assertEquals("1.0", applet.textRozamiento.getText());
    desliza(applet.sbAngulo, 0);
    // These texts fit a straight map from 0..90 onto 5..40 degrees: 64 gives 5 + 64*35/90 ≈ 29.89,
    // shown as 29.9.
    assertEquals("5.0", applet.textAngulo.getText());
    desliza(applet.sbAngulo, 64);
    assertEquals("29.9", applet.textAngulo.getText());
    desliza(applet.sbAngulo, 90);
    assertEquals("40.0", applet.textAngulo.getText());
  }

  @Test
  public void fieldsPutBackTextThatIsNotANumber() {
    escribe("abc");
    // The rejected text is replaced by the field's earlier text, 50.
    assertEquals("50", applet.textConstante.getText());
    escribe("20");
    assertEquals("20", applet.textConstante.getText());
    pulsa(applet.btnEmpieza);
    assertEquals(20, canvas.k, 0);
  }

  @Test
  public void withoutFrictionTheBlockSwingsWithNoLoss() {
    canvas.setNuevo(50, 0, ANGULO);
    // With k = 50, xEq = 9.8*0.5/50 = 0.098 m, so without friction the turning points alternate
    // between 0.5 and 2*0.098 - 0.5 = -0.304.
    double xEq = MiCanvas.m*MiCanvas.g*Math.sin(ANGULO)/50;
    List<Double> lista = extremos(2000);
    // 2000 steps are 20 s, and a half period of pi/sqrt(50) ≈ 0.444 s gives about 45 stops.
    assertTrue(lista.size() > 40);
    for (int i = 0; i < lista.size(); i++) {
      assertEquals(i%2 == 0 ? 0.5 : 2*xEq - 0.5, lista.get(i), 1e-6);
    }
  }

  @Test
  public void frictionBringsEachSwingNearerUntilTheBlockRests() {
    canvas.setNuevo(50, 0.3, ANGULO);
    double xEq = MiCanvas.m*MiCanvas.g*Math.sin(ANGULO)/50;
    // r = 0.3*9.8*cos 30°/50 ≈ 0.0509 m, the half-width of the band around xEq where friction can
    // hold the block.
    double r = 0.3*MiCanvas.m*MiCanvas.g*Math.cos(ANGULO)/50;
    List<Double> lista = extremos(2000);
    assertTrue(lista.size() > 3);
    for (int i = 1; i < lista.size(); i++) {
      // measured from x_eq along the swing, the turning point is 2r nearer
      double antes = lista.get(i-1) - xEq;
      // From 0.5, antes = 0.402, so the next point is 0.098 + 0.1018 - 0.402 ≈ -0.202.
      assertEquals(2*r*Math.signum(antes) - antes, lista.get(i) - xEq, 1e-9);
    }
    assertEquals(0, canvas.v, 0);
    assertEquals(lista.get(lista.size()-1), canvas.x, 0);
    assertTrue(Math.abs(canvas.x - xEq) <= r);
  }

  @Test
  public void blockHeldByFrictionFromTheStartNeverMoves() {
    // At x = 0.5 the net force is 4.9 - 2.5 = 2.4 N, below the friction limit of about 2.55 N, so
    // the block stays put.
    canvas.setNuevo(5, 0.3, ANGULO);
    assertEquals(1, extremos(500).size());
    assertEquals(0.5, canvas.x, 0);
    assertEquals(0, canvas.v, 0);
    assertEquals(5, canvas.t, 1e-9);
  }
}
