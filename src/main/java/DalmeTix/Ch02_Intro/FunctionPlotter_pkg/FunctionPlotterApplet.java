/*
 * Runs the function plotter as an applet. init adds the resource search paths, builds the model
 * with this applet as its host, and keeps the model's simulation and view; reset, initialize and
 * stop are passed on to the model.
 */
package DalmeTix.Ch02_Intro.FunctionPlotter_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;

public class FunctionPlotterApplet extends LauncherApplet {

  static {
    OSPRuntime.loadExportTool = false;
  }

  @Override
  public void init() {
    super.init();
    org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"DalmeTix/Ch02_Intro/");
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("DalmeTix/Ch02_Intro/");
    
    // With a parent frame, the model is named after its main window, plottingFrame; without one it
    // gets no name and no frame.
    if(getParentFrame()!=null && getParentFrame() instanceof Frame) {
      _model = new FunctionPlotter("plottingFrame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    } else {
      _model = new FunctionPlotter(null,null,getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.initEmersion();

  }


  @Override
  public void _reset() {
    _model._reset();
  }

  @Override
  public void _initialize() {
    _model._initialize();
  }

  @Override
  public void stop() {
    _model._onExit();
  }

}
