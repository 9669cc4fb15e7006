// Stand-in for the simulation library's model base: hands its life cycle to the simulation.
package org.colos.ejs.library;

public abstract class AbstractModel {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;

  public abstract View getView();

  public abstract Simulation getSimulation();

  public abstract void _resetSolvers();

  public abstract void reset();

  public abstract void initialize();

  public abstract void update();

  public void _reset() { getSimulation().reset(); }

  public void _initialize() { getSimulation().initialize(); }

  public void _onExit() { getSimulation().onExit(); }

  public boolean _isApplet() { return __theApplet != null; }

  public LauncherApplet _getApplet() { return __theApplet; }
}
