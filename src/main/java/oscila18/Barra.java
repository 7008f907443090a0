package oscila18;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**Hands each scrollbar change to the applet's method for that scrollbar*/
class Barra implements AdjustmentListener {
  OscilaApplet18 applet;

  Barra(OscilaApplet18 applet) {
    this.applet = applet;
  }
  public void adjustmentValueChanged(AdjustmentEvent e) {
    Object fuente = e.getSource();
    if (fuente == applet.sbRozamiento) {
      applet.sbRozamiento_adjustmentValueChanged(e);
    } else if (fuente == applet.sbAngulo) {
      applet.sbAngulo_adjustmentValueChanged(e);
    }
  }
}
