/*
 * Routes a click by comparing the event's source with the applet's buttons btnEmpieza, btnPausa
 * and btnPaso, calling the matching handler; clicks from any other source are ignored.
 */
package oscila18;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**Hands each button click to the applet's method for that button*/
class Accion implements ActionListener {
  OscilaApplet18 applet;

  Accion(OscilaApplet18 applet) {
    this.applet = applet;
  }
  public void actionPerformed(ActionEvent e) {
    Object fuente = e.getSource();
    if (fuente == applet.btnEmpieza) {
      applet.btnEmpieza_actionPerformed(e);
    } else if (fuente == applet.btnPausa) {
      applet.btnPausa_actionPerformed(e);
    } else if (fuente == applet.btnPaso) {
      applet.btnPaso_actionPerformed(e);
    }
  }
}
