/*
 * Wires the model to its view and sets how the simulation runs: 25 frames per second, one step per
 * display, no autoplay, and plottingFrame as the single window and the main one. setViewLocale
 * re-applies each translatable title, size, text and format to the named view elements.
 */
package DalmeTix.Ch02_Intro.FunctionPlotter_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class FunctionPlotterSimulation extends Simulation {

  public FunctionPlotterSimulation(FunctionPlotter _m, String _name, Frame _f, URL _url, boolean _isStandAlone) {
    super();
    this.translatorUtil = new TranslatorUtilClass(this);
    this.videoUtil = new VideoUtilClass();
    try {
      // Only an osp_ejs property equal to "true" turns this on, while the model's main accepts any
      // non-null value.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception exc) { setUnderEjs(false); }
    setCodebase(_url);
    setModel(_m);
    // Gives the model its simulation before the model constructor assigns _simulation itself,
    // which only happens after this constructor returns.
    _m._simulation = this;
    // The view is stored in the model's _view as well as here, so model methods such as the trace
    // refill can reach it.
    setView(  (_m._view =  new FunctionPlotterView(this,_name,_f)) );
    // When running as an applet, the main window is captured by the hosting applet.
    if(_m._isApplet())
      _m._getApplet().captureWindow(_m,"plottingFrame");
    setFPS(25);
    setStepsPerDisplay(_m._getStepsPerDisplay());
    // Both branches reset and turn off autoplay; they differ only in which is done first.
    if(_isStandAlone) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
    // Registers an HTML description page with a size of 573 by 420.
    addDescriptionPage("Ejs Function Plotter", "FunctionPlotter_Intro 1.html", 573, 420);
  }

  @Override
  public List<String> getWindowsList() {
    // The list and getMainWindow name the same single frame.
    List<String> result = new ArrayList<>();
    result.add("plottingFrame");
    return result;
  }

  @Override
  public String getMainWindow() { return "plottingFrame"; }

  @Override
  protected void setViewLocale() {
    
    // Each translateString call passes a translation key and the built-in text; elements with no
    // translatable property are only looked up.
    getView().getElement("plottingFrame")
        .setProperty("title", translateString("View.plottingFrame.title", "Function Plotter"))
        .setProperty("size", translateString("View.plottingFrame.size", "\"709,270\""))
    ;
    
    getView().getElement("plottingPanel")
        .setProperty("titleX", translateString("View.plottingPanel.titleX", "x"))
        .setProperty("titleY", translateString("View.plottingPanel.titleY", "f(x)"))
    ;
    
    getView().getElement("trace");
    
    getView().getElement("controlPanel");
    
    getView().getElement("buttonsPanel")
        .setProperty("size", translateString("View.buttonsPanel.size", "180,0"))
    ;
    
    getView().getElement("plotButton")
        .setProperty("text", translateString("View.plotButton.text", "Plot"))
    ;
    
    getView().getElement("resetButton")
        .setProperty("text", translateString("View.resetButton.text", "Reset"))
    ;
    
    getView().getElement("functionPanel");
    
    getView().getElement("fxLabel")
        .setProperty("text", translateString("View.fxLabel.text", "f(x)="))
    ;
    
    getView().getElement("function")
        .setProperty("value", translateString("View.function.value", "\"exp(-x^2)\""))
        .setProperty("size", translateString("View.function.size", "200,20"))
    ;
    
    getView().getElement("nLabel")
        .setProperty("text", translateString("View.nLabel.text", "n="))
    ;
    
    getView().getElement("nField")
        .setProperty("format", translateString("View.nField.format", "000"))
    ;
    
    getView().getElement("xminLabel")
        .setProperty("text", translateString("View.xminLabel.text", "x min="))
    ;
    
    getView().getElement("xminField");
    
    getView().getElement("xmaxLabel")
        .setProperty("text", translateString("View.xmaxLabel.text", "x max="))
    ;
    
    getView().getElement("xmaxField");
    super.setViewLocale(); // To set locale of any other views
  }

}
