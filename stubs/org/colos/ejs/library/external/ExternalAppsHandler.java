// Plain stand-in for the simulation library's handler of external applications: none can be connected here.
package org.colos.ejs.library.external;

import org.colos.ejs.library.AbstractModel;

public class ExternalAppsHandler {
  public ExternalAppsHandler(AbstractModel _model) { }

  /** No external application is connected, so there are no initial conditions to reset. */
  public void resetIC() { }
}
