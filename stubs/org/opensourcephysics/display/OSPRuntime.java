// Stand-in for the plotting library's runtime settings: the look and feel and window decoration.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadExportTool = true;

  /** _name: an installed look and feel's name in any case, SYSTEM, or a class name. */
  public static void setLookAndFeel(boolean _decorate, String _name) {
    JFrame.setDefaultLookAndFeelDecorated(_decorate);
    JDialog.setDefaultLookAndFeelDecorated(_decorate);
    String className = "SYSTEM".equalsIgnoreCase(_name) ? UIManager.getSystemLookAndFeelClassName() : _name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
      if (info.getName().equalsIgnoreCase(_name)) className = info.getClassName();
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      exc.printStackTrace();
    }
  }
}
