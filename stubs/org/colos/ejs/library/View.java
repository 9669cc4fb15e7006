// Stand-in for the simulation library's view: what Simulation asks of the view.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  ControlElement getElement(String _name);

  void reset();

  void update();
}
