// Stand-in for the simulation library's function field: a JTextField whose text, parsed by exp4j, is f(x).
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import javax.swing.JTextField;
import javax.swing.UIManager;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.operator.Operator;

public class FunctionTextField extends JTextField {
  /** Division as in Java, where x/0 is NaN or infinite: exp4j's own throws. */
  private static final Operator DIVISION = new Operator("/", 2, true, Operator.PRECEDENCE_DIVISION) {
    @Override
    public double apply(double... _arguments) { return _arguments[0] / _arguments[1]; }
  };
  private String independent = "x";
  private Expression expression;

  public void setIndependent(String _independent) {
    independent = _independent;
    parse();
  }

  /** Parses the text as a function of the independent variable; a text that is none turns the field pink. */
  public boolean parse() {
    try {
      Expression parsed = new ExpressionBuilder(getText()).variable(independent).operator(DIVISION).build();
      if (!parsed.validate(false).isValid()) throw new IllegalArgumentException(getText());
      expression = parsed;
      mark(this, false);
      return true;
    } catch (RuntimeException exc) {
      mark(this, true);
      return false;
    }
  }

  /** Pink for a text that can't be parsed, the usual background otherwise. */
  static void mark(JTextField _field, boolean _error) {
    _field.setBackground(_error ? Color.PINK : UIManager.getColor("TextField.background"));
  }

  public double evaluate(double _x) { return expression.setVariable(independent, _x).evaluate(); }
}
