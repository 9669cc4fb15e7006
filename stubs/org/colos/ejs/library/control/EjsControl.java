// Stand-in for the simulation library's view base: named elements, a table of variables, listeners and actions.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JMenuItem;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.tools.ToolForData;

public class EjsControl {
  private static int defaultScreen = -1;
  private final Simulation simulation;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private boolean updateSimulation = true;

  public EjsControl(Simulation _simulation, String _name, Frame _frame) { simulation = _simulation; }

  public static void setDefaultScreen(int _screen) { defaultScreen = _screen; }

  /** A point of the default screen, when that screen exists. */
  public static Point onScreen(int _x, int _y) {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    Rectangle bounds = defaultScreen >= 0 && defaultScreen < screens.length ? screens[defaultScreen].getDefaultConfiguration().getBounds() : new Rectangle();
    return new Point(bounds.x + _x, bounds.y + _y);
  }

  public void addTarget(String _name, Object _target) { targets.put(_name, _target); }

  /** The table is filled by propagateValues() on each update(): nothing to prepare. */
  public void initialize() { }

  public void setUpdateSimulation(boolean _update) { updateSimulation = _update; }

  public boolean isUpdateSimulation() { return updateSimulation; }

  /** Nothing here reads the user's code base. */
  public void setUserCodebase(URL _codebase) { }

  public ControlElement addElement(ControlElement _element, String _name) {
    _element.control = this;
    elements.put(_name, _element);
    return _element;
  }

  public ControlElement getElement(String _name) { return elements.get(_name); }

  public void setValue(String _variable, Object _value) { values.put(_variable, _value); }

  public boolean hasValue(String _variable) { return values.containsKey(_variable); }

  public Object getValue(String _variable) { return values.get(_variable); }

  public String getString(String _variable) { return String.valueOf(values.get(_variable)); }

  public int getInt(String _variable) { return ((Number) values.get(_variable)).intValue(); }

  public double getDouble(String _variable) { return ((Number) values.get(_variable)).doubleValue(); }

  public void addListener(String _variable, String _method) {
    listeners.computeIfAbsent(_variable, k -> new ArrayList<>()).add(_method);
  }

  /** A user's edit of a bound variable: the table takes the value, then the variable's listeners run. */
  void variableChanged(String _variable, Object _value) {
    values.put(_variable, _value);
    for (String method : listeners.getOrDefault(_variable, List.of())) invoke(method);
  }

  public void apply(String _variable) { read(_variable); }

  public void read(String _variable) { }

  public void propagateValues() { }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.showValues();
  }

  public void updateAfterModelAction() { simulation.update(); }

  public void reset() { }

  /** Gives each plotting panel's menu a "Data Tool" entry. */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values())
      if (element.getObject() instanceof PlottingPanel2D) {
        PlottingPanel2D panel = (PlottingPanel2D) element.getObject();
        JMenuItem item = new JMenuItem("Data Tool");
        item.addActionListener(e -> ToolForData.getTool().showTable(panel, panel.getTraces()));
        panel.getPopupMenu().add(item);
      }
  }

  /** Calls a method text such as "_model.method()" or "apply(\"n\")" on its target, or on this view. */
  public void invoke(String _method) {
    int open = _method.indexOf('('), dot = _method.lastIndexOf('.', open);
    Object target = dot < 0 ? this : targets.get(_method.substring(0, dot));
    String name = _method.substring(dot + 1, open).trim(), argument = _method.substring(open + 1, _method.lastIndexOf(')')).trim();
    try {
      if (argument.isEmpty()) target.getClass().getMethod(name).invoke(target);
      else target.getClass().getMethod(name, String.class).invoke(target, argument.replace("\"", ""));
    } catch (InvocationTargetException exc) {
      exc.getCause().printStackTrace();
    } catch (ReflectiveOperationException exc) {
      exc.printStackTrace();
    }
  }
}
