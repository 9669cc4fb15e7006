/*
 * Builds the Swing interface of the plotter and keeps its values in step with the model's fields.
 * The constructor registers the model and the simulation as targets, resets the model, creates
 * every control on the event dispatch thread and attaches listeners. propagateValues pushes the
 * model's variables and play state into the view, and read(String) copies one named variable back
 * into the model. Control actions are strings that call _model methods, each followed by
 * updateAfterModelAction(). reset() re-applies each element's fixed properties before the
 * library's own reset.
 */
package DalmeTix.Ch02_Intro.FunctionPlotter_pkg;

import java.awt.Frame;

class FunctionPlotterView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View {
  /**
   * Set once in the constructor; _model is taken from the simulation, which already points to the
   * model before this view is built.
   */
  private FunctionPlotterSimulation _simulation = null;
  private FunctionPlotter _model = null;

  // Public elements
  public java.awt.Component plottingFrame;
  /**
   * Each public field is the widget object of the element with the same name, assigned in
   * createControl().
   */
  public org.opensourcephysics.drawing2d.PlottingPanel2D plottingPanel;
  public org.opensourcephysics.displayejs.InteractiveTrace trace;
  public javax.swing.JPanel controlPanel;
  public javax.swing.JPanel buttonsPanel;
  public javax.swing.JButton plotButton;
  public javax.swing.JButton resetButton;
  public javax.swing.JPanel functionPanel;
  public javax.swing.JLabel fxLabel;
  public org.colos.ejs.library.control.swing.FunctionTextField function;
  public javax.swing.JLabel nLabel;
  public javax.swing.JTextField nField;
  public javax.swing.JLabel xminLabel;
  public javax.swing.JTextField xminField;
  public javax.swing.JLabel xmaxLabel;
  public javax.swing.JTextField xmaxField;


  public FunctionPlotterView(FunctionPlotterSimulation _simulation, String _name, Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    _model = (FunctionPlotter) _simulation.getModel();

    // These names let property strings such as "_model._method_for_plotButton_action()" and
    // "_model._onExit()" refer to the model and simulation objects.
    addTarget("_simulation", this._simulation);
    addTarget("_model", _model);
    // The model variables get their defaults before any control is created and bound to them.
    _model.reset();
    initialize();
    // Disabled here and re-enabled after the second update(), so element creation and
    // both update() calls run with it off.
    setUpdateSimulation(false);
    try {
      // Without a jnlp.codebase property the URL constructor throws, and the user codebase stays
      // unset.
      setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) { }
    // Runs before the controls exist; the second update() below runs after they are created.
    update();

    // Controls are built on the event dispatch thread. invokeAndWait blocks, so they exist before
    // addElementsMenuEntries() runs.
    if(javax.swing.SwingUtilities.isEventDispatchThread()) {
      // When already on the event thread the controls are built directly, because invokeAndWait
      // cannot be called from that thread.
      createControl();
    } else {
      try {
        javax.swing.SwingUtilities.invokeAndWait(new Runnable() { 
          public void run() {
            createControl();
          }
        } );
      } catch (java.lang.reflect.InvocationTargetException exc) { exc.printStackTrace(); } catch (java.lang.InterruptedException exc2) { exc2.printStackTrace(); }
    }
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
    
    // Links each model variable name to apply with that name; read(String) does the copy of that
    // one variable from the view into the model.
    addListener("functionString","apply(\"functionString\")");
    addListener("n","apply(\"n\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
  }

  /**
   * Empty, because values are read one variable at a time through read(String).
   */
  public void read() {
  }

  public void read(String _name) {
    // These are separate if tests, but the names differ, so at most one branch runs; an unknown
    // name changes nothing.
    if("functionString".equals(_name)) {
      _model.functionString = getString("functionString");
    }
    if("n".equals(_name)) {
      _model.n = getInt("n");
    }
    if("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
    }
    if("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
    }
  }

  @Override
  public void propagateValues() {
    // Along with the four model variables, the simulation's play and pause state is published
    // under _isPlaying and _isPaused.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("functionString",_model.functionString);
    setValue("n",_model.n);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
  }

  private void createControl() {
    // User defined elements
    addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100");
    // The main window uses a border layout at 0,0; closing it exits and calls _model._onExit().
    plottingFrame = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "plottingFrame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", _simulation.translateString("View.plottingFrame.title", "Function Plotter")).setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "0,0").setProperty("size", _simulation.translateString("View.plottingFrame.size", "\"709,270\"")).getObject();
    // Both axes autoscale, the x bounds are bound to the model variables xmin and xmax, and the
    // vertical margin is 10 percent.
    plottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(), "plottingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "plottingFrame").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("minimumX", "xmin").setProperty("maximumX", "xmax").setProperty("yMarginPercentage", "10").setProperty("titleX", _simulation.translateString("View.plottingPanel.titleX", "x")).setProperty("titleY", _simulation.translateString("View.plottingPanel.titleY", "f(x)")).getObject();
    // This is the trace the model clears and refills; its points are joined by lines and norepeat
    // is set.
    trace = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(), "trace").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "plottingPanel").setProperty("norepeat", "true").setProperty("connected", "true").getObject();
    // The control panel sits south of the plot; the buttons go west in a one-row, three-column
    // grid and the inputs flow left in the center.
    controlPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "controlPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "plottingFrame").setProperty("layout", "border:0,0").setProperty("borderType", "LOWERED_ETCHED").getObject();
    buttonsPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "buttonsPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "west").setProperty("parent", "controlPanel").setProperty("layout", "grid:1,3,0,0").setProperty("size", _simulation.translateString("View.buttonsPanel.size", "180,0")).setProperty("border", "0,0,0,0").getObject();
    plotButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "plotButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("text", _simulation.translateString("View.plotButton.text", "Plot")).setProperty("action", "_model._method_for_plotButton_action()").getObject();
    resetButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "resetButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("text", _simulation.translateString("View.resetButton.text", "Reset")).setProperty("action", "_model._method_for_resetButton_action()").getObject();
    functionPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "functionPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "controlPanel").setProperty("layout", "flow:left,0,0").getObject();
    fxLabel = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "fxLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "west").setProperty("parent", "functionPanel").setProperty("text", _simulation.translateString("View.fxLabel.text", "f(x)=")).setProperty("alignment", "RIGHT").getObject();
    // A text field bound to functionString with independent variable x; the model evaluates it
    // through this field's evaluate(x), and its action re-runs initialization.
    function = (org.colos.ejs.library.control.swing.FunctionTextField) addElement(new org.colos.ejs.library.control.swing.ControlFunction(), "function").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "functionPanel").setProperty("variable", "%functionString%").setProperty("value", _simulation.translateString("View.function.value", "\"exp(-x^2)\"")).setProperty("independent", "x").setProperty("javaSyntax", "false").setProperty("action", "_model._method_for_function_action()").setProperty("size", _simulation.translateString("View.function.size", "200,20")).getObject();
    nLabel = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "nLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "functionPanel").setProperty("text", _simulation.translateString("View.nLabel.text", "n=")).getObject();
    // An integer field bound to n and shown with format 000; each numeric field's action
    // re-initializes the plot with the new value.
    nField = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "nField").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "functionPanel").setProperty("variable", "n").setProperty("format", _simulation.translateString("View.nField.format", "000")).setProperty("action", "_model._method_for_nField_action()").getObject();
    xminLabel = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "xminLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "west").setProperty("parent", "functionPanel").setProperty("text", _simulation.translateString("View.xminLabel.text", "x min=")).setProperty("alignment", "RIGHT").getObject();
    // The xmin and xmax fields start at -10.0 and 10.0, the same defaults as the model's reset().
    xminField = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "xminField").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "functionPanel").setProperty("variable", "xmin").setProperty("value", "-10.0").setProperty("action", "_model._method_for_xminField_action()").getObject();
    xmaxLabel = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "xmaxLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "west").setProperty("parent", "functionPanel").setProperty("text", _simulation.translateString("View.xmaxLabel.text", "x max=")).setProperty("alignment", "RIGHT").getObject();
    xmaxField = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "xmaxField").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "functionPanel").setProperty("variable", "xmax").setProperty("value", "10.0").setProperty("action", "_model._method_for_xmaxField_action()").getObject();
  }

  @Override
  public void reset() {
    
    // Only constant properties are re-applied; the variable bindings and actions set in
    // createControl() are left as they are.
    getElement("plottingFrame")
        .setProperty("title", _simulation.translateString("View.plottingFrame.title", "Function Plotter"))
        .setProperty("visible", "true")
    ;
    getElement("plottingPanel")
        .setProperty("autoscaleX", "true")
        .setProperty("autoscaleY", "true")
        .setProperty("yMarginPercentage", "10")
        .setProperty("titleX", _simulation.translateString("View.plottingPanel.titleX", "x"))
        .setProperty("titleY", _simulation.translateString("View.plottingPanel.titleY", "f(x)"))
    ;
    getElement("trace")
        .setProperty("norepeat", "true")
        .setProperty("connected", "true")
    ;
    getElement("controlPanel")
        .setProperty("borderType", "LOWERED_ETCHED")
    ;
    getElement("buttonsPanel")
        .setProperty("size", _simulation.translateString("View.buttonsPanel.size", "180,0"))
        .setProperty("border", "0,0,0,0")
    ;
    getElement("plotButton")
        .setProperty("text", _simulation.translateString("View.plotButton.text", "Plot"))
    ;
    getElement("resetButton")
        .setProperty("text", _simulation.translateString("View.resetButton.text", "Reset"))
    ;
    getElement("functionPanel")
    ;
    getElement("fxLabel")
        .setProperty("text", _simulation.translateString("View.fxLabel.text", "f(x)="))
        .setProperty("alignment", "RIGHT")
    ;
    // The function field goes back to the default expression text.
    getElement("function")
        .setProperty("value", _simulation.translateString("View.function.value", "\"exp(-x^2)\""))
        .setProperty("independent", "x")
        .setProperty("javaSyntax", "false")
        .setProperty("size", _simulation.translateString("View.function.size", "200,20"))
    ;
    getElement("nLabel")
        .setProperty("text", _simulation.translateString("View.nLabel.text", "n="))
    ;
    getElement("nField")
        .setProperty("format", _simulation.translateString("View.nField.format", "000"))
    ;
    getElement("xminLabel")
        .setProperty("text", _simulation.translateString("View.xminLabel.text", "x min="))
        .setProperty("alignment", "RIGHT")
    ;
    // Restores the displayed range so it matches the model defaults.
    getElement("xminField")
        .setProperty("value", "-10.0")
    ;
    getElement("xmaxLabel")
        .setProperty("text", _simulation.translateString("View.xmaxLabel.text", "x max="))
        .setProperty("alignment", "RIGHT")
    ;
    getElement("xmaxField")
        .setProperty("value", "10.0")
    ;
    
    // The library reset runs after the element properties are restored.
    super.reset();
  }
}
