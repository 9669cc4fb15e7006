/*
 * Samples a user-typed function of x at n evenly spaced points from xmin to xmax and draws the
 * points as a trace. The model holds the four variables, the view supplies the parsed function and
 * the trace, and the simulation links the two. Construction creates the simulation, which builds
 * the view, and the arguments are processed only after that. Each control action pauses the loop,
 * re-runs initialization to clear and refill the trace, and then resumes the loop.
 */
package DalmeTix.Ch02_Intro.FunctionPlotter_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class FunctionPlotter extends AbstractModel {
  public int _getStepsPerDisplay() {
    return 1;
  }

  public static String _getEjsModel() {
    return "DalmeTix/Ch02_Intro/FunctionPlotter.xml";
  }

  public static String _getModelDirectory() {
    return "DalmeTix/Ch02_Intro/";
  }

  public static Set<String> _getEjsResources() {
    return new HashSet<>();
  }

  static {
    // Runs once when the class loads, so the full data tool is in place before any model or view
    // is built.
    ToolForData.setTool(new ToolForDataFull());
  }

/** Open the model in the search directory */
  public static void main(String [] args) { 
    String lookAndFeel = null;
    boolean decorate =true;
    if(args!=null)
      for(int i=0; i<args.length;i++) {
        // A -_lookAndFeel flag takes the next argument as its value, so i is moved past it; the
        // decorate flags only matter when a look and feel is given.
        if(args[i].equals("-_lookAndFeel")) {
          i++;
          lookAndFeel = args[i];
        } else if(args[i].equals("-_decorateWindows")) {
          decorate = true;
        } else if(args[i].equals("-_doNotDecorateWindows")) {
          decorate = false;
        }
      }
    if(lookAndFeel!=null) {
        org.opensourcephysics.display.OSPRuntime.setLookAndFeel(decorate, lookAndFeel);
    }
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("DalmeTix/Ch02_Intro/");
    boolean isEjs = false;
    try {
      isEjs = (System.getProperty("osp_ejs")!=null);
      if(isEjs) org.colos.ejs.library.Simulation.setPathToLibrary("C:/ejs/EJS_4.1/bin/config/");
    } catch(Exception exc) { isEjs = false; }
    try {
      // A missing or non-numeric screen property makes parseInt throw, and the default screen is
      // left unchanged.
      org.colos.ejs.library.control.EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch(Exception exc) {
    }
    if(!isEjs) org.colos.ejs.library.Simulation.setPathToLibrary("C:/ejs/EJS_4.1/bin/config/");
    new FunctionPlotter(args); 
  }

  public FunctionPlotter() {
    this(null,null,null,null,null,false);
  }

/** Constructor used when the model is the application */
  public FunctionPlotter(String [] args) { 
    this(null,null,null,null,args,true);
  }

/** Full constructor called to create the model and the simulation */
  public FunctionPlotter(String _name, Frame _frame, URL _codebase, LauncherApplet _applet, String [] args, boolean _isStandAlone) {
    this.__theArguments = args;     // Stored to be used for initialization
    this.__theApplet = _applet;     // Defines if it is running as an applet
    NumberFormat format = NumberFormat.getInstance();
    if (format instanceof DecimalFormat) ((DecimalFormat)format).getDecimalFormatSymbols().setDecimalSeparator('.');
    // The simulation constructor builds the view and stores both in this model's fields; args are
    // processed last so they act on a fully built model and view.
    _simulation = new FunctionPlotterSimulation(this,_name,_frame,_codebase,_isStandAlone);  // Create simulation and view
    _view = (FunctionPlotterView) _simulation.getView();
    _simulation.processArguments(args); // Process arguments at the very end of the construction
  }

  @Override
  public View getView() { return _view; }

  @Override
  public Simulation getSimulation() { return _simulation; }

  // -------------------------
  // Internal variables
  // -------------------------

  public FunctionPlotterSimulation _simulation = null;
  public FunctionPlotterView _view = null;
  public FunctionPlotter _model = this;

  // -------------------------
  // Model methods
  // -------------------------

  @Override
  public void _resetSolvers() {
    // Called from initialize() after the trace is redrawn; resets the initial conditions held by
    // the external-application handler.
    _external.resetIC();
  }

  public String _externalInitCommand(String _command) { return null; }

  public synchronized void _externalSetValues(boolean _command, ExternalApp _theApp) { }

  public synchronized void _externalGetValues(boolean _command, ExternalApp _theApp) { }

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  // -------------------------
  // Variables
  // -------------------------

public String functionString = "exp(-x^2)";
public int n = 500;
public double xmin = -10.0;
public double xmax = 10.0;

// Methods

public void _initialization1() {
  // x steps by dx from xmin. For n=500, xmin=-10 and xmax=10, dx=20/499≈0.0401 and the last point
  // lands on xmax up to rounding. With n=1 only xmin is plotted; with n≤0 the loop never runs and
  // the trace stays empty.
  double x = xmin;
  double dx = (xmax-xmin)/(n-1);
  _view.trace.clear();
  for (int i=0; i<n; i++) {
    // Evaluates the expression held by the view's function field, not functionString directly.
    double y = _view.function.evaluate(x);
    _view.trace.addPoint(x,y);
    x += dx;
  }
}

public void _method_for_plotButton_action() { // Method called from plotButton
  _simulation.disableLoop();
// Pausing the loop around re-initialization keeps stepping from running while the trace is cleared
// and refilled.
_initialize();
  _simulation.enableLoop();
}

public void _method_for_resetButton_action() { // Method called from resetButton
  _simulation.disableLoop();
// The reset step comes before re-initialization, so the trace is rebuilt after the reset and not
// before it.
_reset();
_initialize();
  _simulation.enableLoop();
}

public void _method_for_function_action() { // Method called from function
  _simulation.disableLoop();
_initialize();
  _simulation.enableLoop();
}

public void _method_for_nField_action() { // Method called from nField
  _simulation.disableLoop();
_initialize();
  _simulation.enableLoop();
}

public void _method_for_xminField_action() { // Method called from xminField
  _simulation.disableLoop();
_initialize();
  _simulation.enableLoop();
}

public void _method_for_xmaxField_action() { // Method called from xmaxField
  _simulation.disableLoop();
_initialize();
  _simulation.enableLoop();
}

public synchronized void reset() {
// These defaults match the field initializers above and the values that the view's reset() writes
// into the x min and x max fields.
functionString = "exp(-x^2)";
n = 500;
xmin = -10.0;
xmax = 10.0;
}

public synchronized void initialize() {
_initialization1();
  _resetSolvers();
}

/**
 * Empty, so the plot changes only through initialization and never by stepping.
 */
public synchronized void step() {
}

public synchronized void update() {
}

public void _freeMemory() { System.gc(); }

} // EOF class
