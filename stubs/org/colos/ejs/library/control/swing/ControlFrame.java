// Stand-in for the simulation library's window element: a JFrame whose closing runs its onExit action.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean captured;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent _event) {
        if (getProperty("onExit") != null) control.invoke(getProperty("onExit"));
        if ("true".equals(getProperty("exit"))) System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  protected Container getContainer() { return frame.getContentPane(); }

  /** Hands the window's contents to an applet; the window stays hidden from then on. */
  public Container capture() {
    captured = true;
    frame.setVisible(false);
    Container contents = frame.getContentPane();
    frame.setContentPane(new JPanel());
    return contents;
  }

  @Override
  protected void set(String _property, Object _value) {
    String value = String.valueOf(_value);
    switch (_property) {
      case "title": frame.setTitle(value); break;
      case "visible": frame.setVisible(!captured && Boolean.parseBoolean(value)); break;
      case "size": frame.setSize(size(value, frame.getSize())); break;
      case "location":
        int[] location = ints(value);
        frame.setLocation(EjsControl.onScreen(location[0], location[1]));
        break;
      default: super.set(_property, _value);
    }
  }
}
