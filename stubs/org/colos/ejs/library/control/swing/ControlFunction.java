// Stand-in for the simulation library's function element: a FunctionTextField bound to a String variable.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlFunction extends ControlElement {
  private final FunctionTextField field = new FunctionTextField();

  public ControlFunction() {
    field.addActionListener(e -> {
      if (field.parse()) userChanged(field.getText());
    });
  }

  @Override
  public Object getObject() { return field; }

  @Override
  protected void set(String _property, Object _value) {
    String value = String.valueOf(_value);
    switch (_property) {
      case "variable":
      case "value":
        if (!value.equals(field.getText())) field.setText(value);
        field.parse();
        break;
      case "independent": field.setIndependent(value); break;
      default: super.set(_property, _value);
    }
  }
}
