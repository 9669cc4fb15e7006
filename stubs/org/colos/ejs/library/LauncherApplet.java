// Stand-in for the simulation library's applet base: the applet can take in a window of its model.
package org.colos.ejs.library;

import java.awt.Frame;
import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

@SuppressWarnings("removal")
public abstract class LauncherApplet extends JApplet {
  public AbstractModel _model;
  public Simulation _simulation;
  public View _view;

  public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

  /** Moves the contents of the named window into this applet; the window stays hidden. */
  public void captureWindow(AbstractModel _theModel, String _name) {
    setContentPane(((ControlFrame) _theModel.getView().getElement(_name)).capture());
  }

  public abstract void _reset();

  public abstract void _initialize();
}
