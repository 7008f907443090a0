/*
 * Builds an applet that lays a drawing canvas above a control strip and drives it through a
 * background thread. Empieza reads the three text fields, converts the angle from degrees to
 * radians and passes everything to MiCanvas.setNuevo before sending the thread message 2 to run
 * continuously. Pausa toggles between messages 0 and 2, and Paso sends 1 for a single step. The
 * two scrollbars only rewrite the friction and angle text fields. The bPausa flag and the Pausa
 * label together record whether the thread was last told to run.
 */
package oscila18;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;

public class OscilaApplet18 extends Applet {
  Panel Panel1 = new Panel();
  Panel Panel2 = new Panel();
  Panel Panel3 = new Panel();
  Panel Panel4 = new Panel();
  Panel Panel5 = new Panel();
  Panel Panel7 = new Panel();
  Label label1 = new Label();

  TextField textRozamiento = new TextField();
  Label label2 = new Label();
  TextField textConstante = new TextField();
  Button btnPausa = new Button();
  Button btnPaso = new Button();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  FlowLayout flowLayout4 = new FlowLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  Button btnEmpieza = new Button();
  Panel bevelPanel1 = new Panel();
  Panel bevelPanel2 = new Panel();
  Label label4 = new Label();
  TextField textAngulo = new TextField();
  Scrollbar sbAngulo = new Scrollbar();
  Scrollbar sbRozamiento = new Scrollbar();
  BorderLayout borderLayout1 = new BorderLayout();
  FlowLayout flowLayout3 = new FlowLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout5 = new BorderLayout();

  MiCanvas canvas;
  Hilo hilo;
  /**
   * True only while the thread was last told to run continuously (message 2); messages 0 and 1
   * both leave it false.
   */
  boolean bPausa =false;
    /**Construct the applet*/
  public OscilaApplet18() {}
    /**Initialize the applet*/
    public void init() {
        try {
            // Any exception, for example a missing or non-numeric WIDTH parameter, is printed and
            // the rest of the setup is skipped.
            jbInit();
        } catch(Exception e) {
          e.printStackTrace();
        }
    }
    /**Component initialization*/
    private void jbInit() throws Exception  {
      // get parameter's values
      int ancho=Integer.parseInt(getParameter("WIDTH"));
      // getParameter returns null for an absent parameter, and parseInt then throws
      // NumberFormatException.
      int alto=Integer.parseInt(getParameter("HEIGHT"));
      setSize(new Dimension(ancho,alto));

      // Both objects receive the applet itself; the thread is only started at the end of jbInit,
      // once every component exists.
      hilo = new Hilo(this);
      canvas = new MiCanvas(this);

      Panel1.setBackground(Color.lightGray);
      Panel1.setLayout(borderLayout5);
      Panel3.setLayout(borderLayout2);
      Panel7.setLayout(flowLayout4);
      Panel2.setLayout(borderLayout1);
      Panel5.setLayout(flowLayout2);
      Panel4.setLayout(flowLayout1);
      label1.setText("Coef. rozamiento");
      textRozamiento.setText("0.3");
      textRozamiento.setColumns(3);

      // A single Barra instance listens to both scrollbars.
      Barra barra = new Barra(this);
      sbRozamiento.addAdjustmentListener(barra);
      sbAngulo.addAdjustmentListener(barra);
      sbRozamiento.setOrientation(Scrollbar.HORIZONTAL);
      sbRozamiento.setValue(30);//0-100 centésimas (0.0-1.0)
      // AWT's default visible amount is 10, so a maximum of 110 gives values 0 to 100, which the
      // adjustment handler maps to 0.0 to 1.0.
      sbRozamiento.setMaximum(110);
      label2.setText("Constante muelle");
      textConstante.setText("50");
      textConstante.setColumns(3);

      // A single ValidaDouble is shared as the focus listener of all three text fields.
      ValidaDouble valDouble = new ValidaDouble();
      textRozamiento.addFocusListener(valDouble);
      textConstante.addFocusListener(valDouble);
      textAngulo.addFocusListener(valDouble);
      Accion accion = new Accion(this);
      btnPaso.addActionListener(accion);
      btnPausa.addActionListener(accion);
      btnEmpieza.addActionListener(accion);
      btnPausa.setLabel("  Pausa  ");
      btnPaso.setLabel("Paso");
      flowLayout1.setAlignment(FlowLayout.RIGHT);
      flowLayout1.setVgap(1);
      flowLayout2.setVgap(1);
      flowLayout4.setVgap(1);
      btnEmpieza.setLabel("Empieza");
      bevelPanel1.setLayout(borderLayout3);
      bevelPanel2.setLayout(flowLayout3);
      label4.setText("Angulo");
      textAngulo.setText("30");
      textAngulo.setColumns(3);
      // With the default maximum 100 and visible amount 10 the value runs from 0 to 90; 64 maps to
      // 5+35*64/90 ≈ 29.9 degrees.
      sbAngulo.setValue(64);//max 90
      flowLayout3.setAlignment(FlowLayout.RIGHT);
      flowLayout3.setVgap(1);
      sbAngulo.setOrientation(Scrollbar.HORIZONTAL);

      setLayout(borderLayout4);
      add(Panel1,BorderLayout.SOUTH);
      add(canvas, BorderLayout.CENTER);
      Panel1.add(Panel2, BorderLayout.WEST);
      Panel1.add(Panel3, BorderLayout.EAST);
      Panel2.add(Panel4, BorderLayout.CENTER);
      Panel3.add( Panel5, BorderLayout.SOUTH);
      Panel3.add( Panel7, BorderLayout.CENTER);
      Panel4.add(label1, null);
      Panel4.add(textRozamiento, null);
      Panel2.add(sbRozamiento, BorderLayout.SOUTH);
      Panel5.add(btnEmpieza, null);
      Panel5.add(btnPausa, null);
      Panel5.add(btnPaso, null);
      Panel7.add(label2, null);
      Panel7.add(textConstante, null);
      Panel1.add(bevelPanel1,  BorderLayout.CENTER);
      bevelPanel1.add(bevelPanel2, BorderLayout.CENTER);
      bevelPanel2.add(label4, null);
      bevelPanel2.add(textAngulo, null);
      bevelPanel1.add(sbAngulo,  BorderLayout.SOUTH);

      // Pausa and Paso stay disabled until Empieza has sent the first parameters.
      btnPausa.setEnabled(false);
      btnPaso.setEnabled(false);
      hilo.start();
    }
    void btnEmpieza_actionPerformed(ActionEvent e) {
      btnPausa.setEnabled(true);
      btnPaso.setEnabled(true);
      btnPausa.setLabel("  Pausa  ");
      bPausa=true;
      // Double.valueOf throws NumberFormatException on non-numeric text, so nothing reaches the
      // canvas or the thread in that case.
      double k=Double.valueOf(textConstante.getText()).doubleValue(),
      mu=Double.valueOf(textRozamiento.getText()).doubleValue(),
      angulo=Double.valueOf(textAngulo.getText()).doubleValue();
      // Degrees become radians here, e.g. 30 becomes π/6 ≈ 0.5236.
      canvas.setNuevo(k,mu,Math.PI*angulo/180);
      // 2: run continuously
      hilo.putMsg(2);
    }

		void btnPausa_actionPerformed(ActionEvent e) {
      // The label always names the next action: "Continua" while stopped, "Pausa" while running.
      if(bPausa){
        // 0: stop
        hilo.putMsg(0);
				btnPausa.setLabel("Continua");
				bPausa=false;
			}else{
        btnPausa.setLabel("  Pausa  ");
        hilo.putMsg(2);
				bPausa=true;
			}
		}
		void btnPaso_actionPerformed(ActionEvent e) {
      // 1: single step
      hilo.putMsg(1);
			// A single step leaves the thread stopped, so the next Pausa press sends 2 and resumes
			// running.
			btnPausa.setLabel("Continua");
			bPausa=false;
		}

    /**Get Applet information*/
    public String getAppletInfo() {
      return "(C) Autor Ejemplo. Universidad Ejemplo (Ejemplolandia)";    }

    void sbRozamiento_adjustmentValueChanged(AdjustmentEvent e) {
      int valor = sbRozamiento.getValue();
      // The scrollbar value is hundredths, e.g. 30 becomes "0.3".
      textRozamiento.setText(String.valueOf((double)valor/100));
    }
    void sbAngulo_adjustmentValueChanged(AdjustmentEvent e) {
      // Maps the range 0 to 90 linearly onto 5 to 40 degrees, then rounds to one decimal place.
      double valor = 5.0+35.0*sbAngulo.getValue()/90;
      textAngulo.setText(String.valueOf((double)Math.round(valor*10)/10));
    }
}
