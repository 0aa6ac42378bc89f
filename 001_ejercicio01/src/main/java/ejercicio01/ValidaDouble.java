package ejercicio01;

import java.awt.TextField;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// Selecciona el texto que no es un número para volver a escribirlo
class ValidaDouble extends FocusAdapter {
  public void focusLost(FocusEvent ev) {
    TextField campo = (TextField) ev.getSource();
    try {
      // Only whether the text parses matters. Double.valueOf trims spaces and accepts "Infinity",
      // but empty text fails.
      Double.valueOf(campo.getText());
    } catch (NumberFormatException e) {
      campo.requestFocus();
      campo.selectAll();
    }
  }
}
