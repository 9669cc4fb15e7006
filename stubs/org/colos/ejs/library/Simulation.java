// Stand-in for the simulation library's Simulation: joins model and view. There is no animation loop.
package org.colos.ejs.library;

import java.awt.Window;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;
  private AbstractModel model;
  private View view;
  private boolean autoplay;
  private final List<Object[]> descriptionPages = new ArrayList<>();

  // Nothing here reads the library's path, the editor flag or the code base.
  public static void setPathToLibrary(String _path) { }

  public void setUnderEjs(boolean _underEjs) { }

  public void setCodebase(URL _codebase) { }

  public void setModel(AbstractModel _model) { model = _model; }

  public AbstractModel getModel() { return model; }

  public void setView(View _view) { view = _view; }

  public View getView() { return view; }

  // Without a loop, frame rate and steps per frame change nothing.
  public void setFPS(int _fps) { }

  public void setStepsPerDisplay(int _steps) { }

  public void disableLoop() { }

  public void enableLoop() { }

  public void setAutoplay(boolean _autoplay) { autoplay = _autoplay; }

  /**
   * isPlaying and isPaused only mirror the autoplay flag here, because there is no animation loop
   * to start or stop. In the library's simulation they report whether that loop is running.
   */
  public boolean isPlaying() { return autoplay; }

  public boolean isPaused() { return !autoplay; }

  public void reset() {
    model.reset();
    view.reset();
    initialize();
  }

  public void initialize() {
    model.initialize();
    update();
  }

  public void update() {
    model.update();
    view.update();
  }

  public void initEmersion() { update(); }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  public String translateString(String _key, String _default) { return translatorUtil.translate(_key, _default); }

  public void setLocale(Locale _locale) {
    translatorUtil.setLocale(_locale);
    setViewLocale();
    update();
  }

  /** Re-applies the texts of views other than the main one; this program has none. */
  protected void setViewLocale() { }

  public void addDescriptionPage(String _title, String _file, int _width, int _height) {
    descriptionPages.add(new Object[] { _title, _file, _width, _height });
  }

  /** Shows the description pages, unless -_noDescription is given. */
  public void processArguments(String[] _args) {
    if (_args != null && Arrays.asList(_args).contains("-_noDescription")) return;
    for (Object[] page : descriptionPages) {
      URL url = ResourceLoader.getURL((String) page[1]);
      if (url == null) continue;
      try {
        JFrame frame = new JFrame((String) page[0]);
        JEditorPane pane = new JEditorPane(url);
        pane.setEditable(false);
        frame.add(new JScrollPane(pane));
        frame.setSize((Integer) page[2], (Integer) page[3]);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
      } catch (java.io.IOException exc) { exc.printStackTrace(); }
    }
  }

  public void onExit() {
    for (String name : getWindowsList()) ((Window) view.getElement(name).getObject()).dispose();
  }
}
