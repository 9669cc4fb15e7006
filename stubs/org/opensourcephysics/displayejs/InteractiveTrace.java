// Stand-in for the plotting library's trace: a JFreeChart XYSeries of the points added, in order.
// The model fills it off the event thread: changes and painting hold the trace's lock.
package org.opensourcephysics.displayejs;

import org.jfree.data.xy.XYSeries;

public class InteractiveTrace extends XYSeries {
  public InteractiveTrace() { super("trace", false, true); }

  public synchronized void addPoint(double _x, double _y) { add(_x, _y); }

  @Override
  public synchronized void clear() { super.clear(); }
}
