/*
 * Drives the Function Plotter as a user would, typing into its fields and clicking its buttons,
 * then checks the model's fields, the field texts and the plotted trace. Each test gets a fresh
 * model built with -_noDescription, which keeps the description window shut. closeWindows()
 * disposes every frame afterwards, so window() sees only the current test's windows. Text goes in
 * through enter(), whose listeners finish before it returns, so checks can follow at once.
 */
package DalmeTix.Ch02_Intro.FunctionPlotter_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.util.Locale;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** The jobs of ../shared/DESIGN.md through the model, its simulation and its view. Run under a display (xvfb-run). */
class FunctionPlotterTest {
  private FunctionPlotter model = new FunctionPlotter(new String[] { "-_noDescription" });
  private FunctionPlotterView view = model._view;

  @AfterEach
  void closeWindows() {
    for (Frame frame : Frame.getFrames()) frame.dispose();
  }

  /**
   * postActionEvent() calls the field's action listeners directly on this thread, as Enter would,
   * so the model and the trace are already updated when it returns.
   */
  private static void enter(JTextField _field, String _text) {
    _field.setText(_text);
    _field.postActionEvent();
  }

  /**
   * Depth-first, pre-order search that counts the root itself; returns the first match, or null
   * when none is found.
   */
  private static <T extends Component> T find(Component _root, Class<T> _type) {
    if (_type.isInstance(_root)) return _type.cast(_root);
    if (_root instanceof java.awt.Container)
      for (Component child : ((java.awt.Container) _root).getComponents()) {
        T found = find(child, _type);
        if (found != null) return found;
      }
    return null;
  }

  /**
   * Frame.getFrames() still lists disposed frames, so isDisplayable() keeps only live ones; a
   * match that is not a JFrame would throw ClassCastException.
   */
  private static JFrame window(String _title) {
    for (Frame frame : Frame.getFrames())
      if (_title.equals(frame.getTitle()) && frame.isDisplayable()) return (JFrame) frame;
    return null;
  }

  @Test
  void startPlotsTheGaussianOn500Points() {
    JFrame frame = (JFrame) view.plottingFrame;
    assertEquals("Function Plotter", frame.getTitle());
    assertEquals(709, frame.getWidth());
    assertEquals(500, view.trace.getItemCount());
    assertEquals(-10, view.trace.getX(0).doubleValue(), 1e-9);
    assertEquals(10, view.trace.getX(499).doubleValue(), 1e-9);
    // Samples every 37th point, indices 0 to 481.
    for (int i = 0; i < 500; i += 37) {
      double x = view.trace.getX(i).doubleValue();
      assertEquals(Math.exp(-x * x), view.trace.getY(i).doubleValue(), 1e-12);
    }
    // Points run from -10 to 10 in steps of 20/499, so index 250 sits at x ≈ 0.02004, where
    // exp(-x²) ≈ 0.9996, within 1e-3 of the peak.
    assertEquals(1, view.trace.getY(250).doubleValue(), 1e-3);
    assertEquals("x", view.plottingPanel.getChart().getXYPlot().getDomainAxis().getLabel());
    assertEquals("exp(-x^2)", view.function.getText());
    assertEquals("500", view.nField.getText());
    assertEquals("-10.0", view.xminField.getText());
    assertEquals("10.0", view.xmaxField.getText());
  }

  @Test
  void descriptionPageOpensUnlessNoDescription() {
    // The field initializer passed -_noDescription, so no page is open yet; main with no arguments
    // must show it.
    assertNull(window("Ejs Function Plotter"));
    FunctionPlotter.main(new String[0]);
    JFrame page = window("Ejs Function Plotter");
    assertEquals(573, page.getWidth());
    assertTrue(find(page, JEditorPane.class).getText().contains("Function Plotter"));
  }

  @Test
  void typedFunctionReplots() {
    enter(view.function, "sin(x)/x");
    assertEquals("sin(x)/x", model.functionString);
    double x = view.trace.getX(100).doubleValue();
    assertEquals(Math.sin(x) / x, view.trace.getY(100).doubleValue(), 1e-12);
    enter(view.function, "-x^2");
    // At index 0, x is -10, so -x^2 gives -100.
    assertEquals(-100, view.trace.getY(0).doubleValue(), 1e-9);
    enter(view.xminField, "0");
    enter(view.function, "sin(x)/x");
    // With xmin 0 the first point is x = 0, where sin(x)/x is 0/0 and the check expects NaN rather
    // than an error; n is untouched, so 500 points remain.
    assertTrue(Double.isNaN(view.trace.getY(0).doubleValue()));
    assertEquals(500, view.trace.getItemCount());
  }

  @Test
  void typedNumbersSetTheModelAndReplot() {
    enter(view.nField, "11");
    assertEquals(11, model.n);
    // The field shows three digits, so 11 reads back as 011, and 3 as 003 further down.
    assertEquals("011", view.nField.getText());
    enter(view.xminField, "0");
    // The text is evaluated as an expression, so 2*5 sets xmax to 10.
    enter(view.xmaxField, "2*5");
    assertEquals(0, model.xmin);
    assertEquals(10, model.xmax);
    // 11 points over [0, 10] give a step of (10 − 0)/(11 − 1) = 1.
    assertEquals(11, view.trace.getItemCount());
    assertEquals(0, view.trace.getX(0).doubleValue(), 1e-9);
    assertEquals(1, view.trace.getX(1).doubleValue(), 1e-9);
    assertEquals(10, view.trace.getX(10).doubleValue(), 1e-9);
    assertEquals(0, view.plottingPanel.getChart().getXYPlot().getDomainAxis().getLowerBound());
    // A single point lies at xmin; n = 0 leaves the trace empty.
    enter(view.nField, "1");
    assertEquals(1, view.trace.getItemCount());
    assertEquals(0, view.trace.getX(0).doubleValue());
    enter(view.nField, "0");
    assertEquals(0, view.trace.getItemCount());
  }

  @Test
  void badInputsMarkTheFieldAndChangeNothing() {
    // An unclosed power, an expression in y and empty text: each must turn the field pink and
    // leave the function, the model and the point at x = -10 as they were.
    for (String text : new String[] { "exp(-x^", "y+1", "" }) {
      enter(view.function, text);
      assertEquals(Color.PINK, view.function.getBackground(), text);
      assertEquals("exp(-x^2)", model.functionString);
      assertEquals(Math.exp(-100), view.trace.getY(0).doubleValue(), 1e-12);
    }
    enter(view.nField, "abc");
    assertEquals(Color.PINK, view.nField.getBackground());
    assertEquals(500, model.n);
    assertEquals(500, view.trace.getItemCount());
  }

  @Test
  void plotButtonRebuildsFromTheModel() {
    // The model's fields are set directly, bypassing the text fields; the click must replot from
    // them (3 points at 0, 1 and 2, so the last y is exp(-4)) and also refresh the n field.
    model.n = 3;
    model.xmin = 0;
    model.xmax = 2;
    view.plotButton.doClick();
    assertEquals(3, view.trace.getItemCount());
    assertEquals(Math.exp(-4), view.trace.getY(2).doubleValue(), 1e-12);
    assertEquals("003", view.nField.getText());
  }

  @Test
  void resetButtonRestoresTheDefaults() {
    enter(view.function, "x^2");
    enter(view.nField, "7");
    enter(view.xmaxField, "20");
    view.resetButton.doClick();
    assertEquals("exp(-x^2)", model.functionString);
    assertEquals(500, model.n);
    assertEquals(10, model.xmax);
    assertEquals("exp(-x^2)", view.function.getText());
    assertEquals("500", view.nField.getText());
    assertEquals("10.0", view.xmaxField.getText());
    assertEquals(500, view.trace.getItemCount());
    assertEquals(1, view.trace.getY(250).doubleValue(), 1e-3);
  }

  @Test
  void dataToolShowsTheTrace() {
    // The entry is found by its text among the plotting panel's popup menu items; clicking it
    // opens the Data Tool window.
    for (Component item : view.plottingPanel.getPopupMenu().getComponents())
      if (item instanceof JMenuItem && "Data Tool".equals(((JMenuItem) item).getText())) ((JMenuItem) item).doClick();
    JTable table = find(window("Data Tool"), JTable.class);
    assertEquals(500, table.getRowCount());
    // This resolves to assertEquals(Object, Object), so the table cell must hold a Double equal to
    // -10.0.
    assertEquals(-10.0, table.getValueAt(0, 0));
    assertEquals(view.trace.getY(250), table.getValueAt(250, 1));
  }

  @Test
  void exitDisposesTheWindows() {
    assertTrue(view.plottingFrame.isDisplayable());
    model._onExit();
    assertFalse(view.plottingFrame.isDisplayable());
  }

  @Test
  void languageReappliesTranslatedTexts() {
    enter(view.function, "x^3");
    // Switching locale must translate the button texts but keep the function the user typed.
    model._simulation.setLocale(new Locale("es"));
    assertEquals("Dibujar", view.plotButton.getText());
    assertEquals("Reset", view.resetButton.getText());
    assertEquals("x^3", view.function.getText());
    model._simulation.setLocale(Locale.ENGLISH);
    assertEquals("Plot", view.plotButton.getText());
  }

  @Test
  void appletHoldsThePlotAndStops() throws Exception {
    java.net.URL base = new java.io.File(".").toURI().toURL();
    FunctionPlotterApplet applet = new FunctionPlotterApplet();
    applet.setStub(new java.applet.AppletStub() {
      public boolean isActive() { return true; }
      public java.net.URL getDocumentBase() { return base; }
      public java.net.URL getCodeBase() { return base; }
      public String getParameter(String _name) { return null; }
      public java.applet.AppletContext getAppletContext() { return null; }
      public void appletResize(int _width, int _height) { }
    });
    JFrame host = new JFrame();
    host.add(applet);
    applet.init();
    FunctionPlotter appletModel = (FunctionPlotter) applet._model;
    // init() must move the model's window contents into the applet, so the plotting panel is the
    // very object shown there, while the model's own window stays hidden.
    assertSame(appletModel._view.plottingPanel, find(applet.getContentPane(), PlottingPanel2D.class));
    assertEquals(500, appletModel._view.trace.getItemCount());
    assertFalse(appletModel._view.plottingFrame.isVisible());
    applet.stop();
    assertFalse(appletModel._view.plottingFrame.isDisplayable());
  }
}
