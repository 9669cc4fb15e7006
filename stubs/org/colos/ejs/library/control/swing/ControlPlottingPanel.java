// Stand-in for the simulation library's plotting element: a PlottingPanel2D that draws its child traces.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void add(ControlElement _child) { panel.addTrace((InteractiveTrace) _child.getObject()); }

  @Override
  protected void set(String _property, Object _value) {
    String value = String.valueOf(_value);
    switch (_property) {
      case "titleX": panel.setTitleX(value); break;
      case "titleY": panel.setTitleY(value); break;
      case "autoscaleX": panel.setAutoscaleX(Boolean.parseBoolean(value)); break;
      case "autoscaleY": panel.setAutoscaleY(Boolean.parseBoolean(value)); break;
      case "minimumX": panel.setMinimumX(Double.parseDouble(value)); break;
      case "maximumX": panel.setMaximumX(Double.parseDouble(value)); break;
      case "yMarginPercentage": panel.setYMarginPercentage(Double.parseDouble(value)); break;
      default: super.set(_property, _value);
    }
  }
}
