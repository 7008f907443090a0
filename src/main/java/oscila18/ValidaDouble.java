package oscila18;

import java.awt.TextField;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**Puts back a field's earlier text when it is left holding something that is not a number*/
class ValidaDouble extends FocusAdapter {
  String anterior;

  public void focusGained(FocusEvent e) {
    anterior = ((TextField)e.getSource()).getText();
  }
  public void focusLost(FocusEvent e) {
    TextField campo = (TextField)e.getSource();
    try {
      Double.valueOf(campo.getText());
    } catch (NumberFormatException ex) {
      campo.setText(anterior);
    }
  }
}
