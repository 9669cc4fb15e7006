// Stand-in for the plotting library's 2D panel: a JFreeChart ChartPanel that draws its traces as lines.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.util.List;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class PlottingPanel2D extends ChartPanel {
  private final XYSeriesCollection traces = new XYSeriesCollection();
  private final NumberAxis axisX = new NumberAxis(), axisY = new NumberAxis();
  private boolean autoscaleX = true;
  private double minimumX = Double.NaN, maximumX = Double.NaN;

  public PlottingPanel2D() {
    super(null);
    axisX.setAutoRangeIncludesZero(false);
    axisY.setAutoRangeIncludesZero(false);
    setChart(new JFreeChart(null, JFreeChart.DEFAULT_TITLE_FONT, new XYPlot(traces, axisX, axisY, new XYLineAndShapeRenderer(true, false)), false));
  }

  @Override
  public void paintComponent(Graphics _graphics) { paintLocked(_graphics, 0); }

  /** Paints while holding the lock of each trace, so none changes meanwhile. */
  private void paintLocked(Graphics _graphics, int _trace) {
    if (_trace == traces.getSeriesCount()) super.paintComponent(_graphics);
    else synchronized (traces.getSeries(_trace)) { paintLocked(_graphics, _trace + 1); }
  }

  public void addTrace(InteractiveTrace _trace) { traces.addSeries(_trace); }

  @SuppressWarnings("unchecked")
  public List<XYSeries> getTraces() { return traces.getSeries(); }

  public void setTitleX(String _title) { axisX.setLabel(_title); }

  public void setTitleY(String _title) { axisY.setLabel(_title); }

  public void setAutoscaleX(boolean _autoscale) {
    autoscaleX = _autoscale;
    scaleX();
  }

  public void setAutoscaleY(boolean _autoscale) { axisY.setAutoRange(_autoscale); }

  public void setMinimumX(double _minimum) {
    minimumX = _minimum;
    scaleX();
  }

  public void setMaximumX(double _maximum) {
    maximumX = _maximum;
    scaleX();
  }

  /** The x axis spans minimumX to maximumX when they make a range, else it follows autoscaleX. */
  private void scaleX() {
    if (minimumX < maximumX) axisX.setRange(minimumX, maximumX);
    else axisX.setAutoRange(autoscaleX);
  }

  public void setYMarginPercentage(double _percentage) {
    axisY.setLowerMargin(_percentage / 100);
    axisY.setUpperMargin(_percentage / 100);
  }
}
