// Stand-in for the simulation library's panel element: a JPanel that holds its child elements.
package org.colos.ejs.library.control.swing;

import java.awt.Dimension;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private String size;
  private final JPanel panel = new JPanel() {
    @Override
    public Dimension getPreferredSize() { return size == null ? super.getPreferredSize() : ControlElement.size(size, super.getPreferredSize()); }
  };

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void set(String _property, Object _value) {
    if ("size".equals(_property)) size = String.valueOf(_value);
    else super.set(_property, _value);
  }
}
