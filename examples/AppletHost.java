// Does a browser's part for FunctionPlotterApplet: a code base, a window, init() and start(), and stop() on closing.
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import javax.swing.JFrame;

import DalmeTix.Ch02_Intro.FunctionPlotter_pkg.FunctionPlotterApplet;

@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] _args) throws Exception {
    // The working directory as a file URL serves as both document base and code base, so resources
    // resolve against where the program is run.
    URL base = new File(".").toURI().toURL();
    FunctionPlotterApplet applet = new FunctionPlotterApplet();
    // The stub reports the applet as always active, gives null for every parameter and for the
    // applet context, and ignores resize requests.
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return base; }
      public URL getCodeBase() { return base; }
      public String getParameter(String _name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int _width, int _height) { }
    });
    JFrame frame = new JFrame("Function Plotter applet");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    // JFrame runs its window listeners before its default close operation, so stop() gets its turn
    // before EXIT_ON_CLOSE ends the process.
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent _event) { applet.stop(); }
    });
    frame.add(applet);
    applet.init();
    frame.setSize(709, 270);
    frame.setVisible(true);
    applet.start();
  }
}
