// Stand-in for the simulation library's view element: properties given as text, literal or bound to a variable.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.Map;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public abstract class ControlElement {
  protected EjsControl control;
  private final Map<String, String> bindings = new HashMap<>();
  private final Map<String, String> properties = new HashMap<>();

  public abstract Object getObject();

  /** "\"text\"" is a literal, "%name%" or a variable's name binds the property to that variable. */
  public ControlElement setProperty(String _property, String _value) {
    boolean percent = _value.length() > 2 && _value.startsWith("%") && _value.endsWith("%");
    String variable = percent ? _value.substring(1, _value.length() - 1) : control.hasValue(_value) ? _value : null;
    if (variable != null) {
      bindings.put(_property, variable);
      set(_property, control.getValue(variable));
    } else {
      bindings.remove(_property);
      String literal = _value.length() > 1 && _value.startsWith("\"") && _value.endsWith("\"") ? _value.substring(1, _value.length() - 1) : _value;
      properties.put(_property, literal);
      set(_property, literal);
    }
    return this;
  }

  protected String getProperty(String _property) { return properties.get(_property); }

  /** Shows the current value of each bound variable. */
  void showValues() {
    bindings.forEach((property, variable) -> set(property, control.getValue(variable)));
  }

  /** Runs the element's action and second action. */
  protected void runActions() {
    if (!control.isUpdateSimulation()) return;
    for (String action : new String[] { getProperty("action"), getProperty("_ejs_SecondAction_") })
      if (action != null) control.invoke(action);
  }

  /** A user's edit of the element's own value: the bound variable, its listeners, then the actions. */
  protected void userChanged(Object _value) {
    String variable = bindings.get("variable");
    if (variable != null) control.variableChanged(variable, _value);
    runActions();
  }

  protected Container getContainer() { return (Container) getObject(); }

  protected void add(ControlElement _child) {
    String position = _child.getProperty("position");
    getContainer().add((java.awt.Component) _child.getObject(), position == null ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1));
    getContainer().revalidate();
  }

  /** Sets the properties common to all elements; others are accepted and change nothing here. */
  protected void set(String _property, Object _value) {
    String value = String.valueOf(_value);
    switch (_property) {
      case "parent": control.getElement(value).add(this); break;
      case "layout": getContainer().setLayout(layout(value)); break;
      case "size":
        JComponent component = (JComponent) getObject();
        Dimension size = size(value, component.getPreferredSize());
        component.setPreferredSize(size);
        break;
      case "border":
        int[] border = ints(value);
        ((JComponent) getObject()).setBorder(new EmptyBorder(border[0], border[1], border[2], border[3]));
        break;
      case "borderType":
        ((JComponent) getObject()).setBorder(BorderFactory.createEtchedBorder(value.startsWith("LOWERED") ? EtchedBorder.LOWERED : EtchedBorder.RAISED));
        break;
      default:
    }
  }

  /** "w,h", where 0 keeps that side of the preferred size. */
  protected static Dimension size(String _value, Dimension _preferred) {
    int[] size = ints(_value);
    return new Dimension(size[0] == 0 ? _preferred.width : size[0], size[1] == 0 ? _preferred.height : size[1]);
  }

  protected static int[] ints(String _value) {
    String[] parts = _value.split(",");
    int[] result = new int[parts.length];
    for (int i = 0; i < parts.length; i++) result[i] = Integer.parseInt(parts[i].trim());
    return result;
  }

  /** border[:hgap,vgap], grid:rows,cols,hgap,vgap or flow:align,hgap,vgap */
  private static LayoutManager layout(String _value) {
    String[] parts = _value.split(":");
    int[] gaps = parts.length > 1 ? ints(parts[1].replaceFirst("^[a-z]+,", "")) : new int[] { 0, 0 };
    switch (parts[0]) {
      case "grid": return new GridLayout(gaps[0], gaps[1], gaps[2], gaps[3]);
      case "flow":
        int align = parts[1].startsWith("left") ? FlowLayout.LEFT : parts[1].startsWith("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
        return new FlowLayout(align, gaps[0], gaps[1]);
      default: return parts.length > 1 ? new BorderLayout(gaps[0], gaps[1]) : new BorderLayout();
    }
  }
}
