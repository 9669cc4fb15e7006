// Stand-in for the simulation library's number field: a JTextField whose text, parsed by exp4j, is a number.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import javax.swing.JTextField;

import net.objecthunter.exp4j.ExpressionBuilder;
import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField(4);
  private DecimalFormat format;
  private Object value;

  public ControlParsedNumberField() {
    field.addActionListener(e -> {
      double number;
      try {
        number = new ExpressionBuilder(field.getText()).build().evaluate();
      } catch (RuntimeException exc) {
        FunctionTextField.mark(field, true);
        return;
      }
      FunctionTextField.mark(field, false);
      userChanged(number);
    });
  }

  @Override
  public Object getObject() { return field; }

  private void show() {
    if (value == null) return;
    String text = format == null ? value.toString() : format.format(value instanceof Number ? value : Double.valueOf(value.toString()));
    if (!text.equals(field.getText())) field.setText(text);
    FunctionTextField.mark(field, false);
  }

  @Override
  protected void set(String _property, Object _value) {
    switch (_property) {
      case "variable":
      case "value": value = _value; show(); break;
      case "format": format = new DecimalFormat(String.valueOf(_value)); show(); break;
      default: super.set(_property, _value);
    }
  }
}
