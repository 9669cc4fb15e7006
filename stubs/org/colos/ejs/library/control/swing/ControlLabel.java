// Stand-in for the simulation library's label element: a JLabel.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  @Override
  public Object getObject() { return label; }

  @Override
  protected void set(String _property, Object _value) {
    String value = String.valueOf(_value);
    switch (_property) {
      case "text": label.setText(value); break;
      case "alignment": label.setHorizontalAlignment("RIGHT".equals(value) ? JLabel.RIGHT : "LEFT".equals(value) ? JLabel.LEFT : JLabel.CENTER); break;
      default: super.set(_property, _value);
    }
  }
}
