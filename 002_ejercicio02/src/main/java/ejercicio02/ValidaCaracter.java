/*
 * Key listener that stops digits from being typed into the phrase field.
 */
package ejercicio02;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Descarta las pulsaciones de dígitos
class ValidaCaracter extends KeyAdapter {
  public void keyTyped(KeyEvent ev) {
    int codigo = ev.getKeyChar();
    // Consuming the typed digit keeps the field from inserting it, while all other characters pass
    // through.
    if (codigo>='0' && codigo <='9') {
      ev.consume();
    }
  }
}
