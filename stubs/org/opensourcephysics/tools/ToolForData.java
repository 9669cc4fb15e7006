// Stand-in for the plotting library's data tool: the tool that shows a panel's data.
package org.opensourcephysics.tools;

import java.awt.Component;
import java.util.List;
import org.jfree.data.xy.XYSeries;

public abstract class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData _tool) { tool = _tool; }

  public static ToolForData getTool() { return tool; }

  public abstract void showTable(Component _owner, List<XYSeries> _data);
}
