// Stand-in for the plotting library's full data tool: a window with a table of each trace's x and y.
package org.opensourcephysics.tools;

import java.awt.Component;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import org.jfree.data.xy.XYSeries;

public class ToolForDataFull extends ToolForData {
  @Override
  public void showTable(Component _owner, List<XYSeries> _data) {
    DefaultTableModel table = new DefaultTableModel(new Object[] { "x", "y" }, 0);
    for (XYSeries series : _data)
      for (int i = 0; i < series.getItemCount(); i++) table.addRow(new Object[] { series.getX(i), series.getY(i) });
    JFrame frame = new JFrame("Data Tool");
    frame.add(new JScrollPane(new JTable(table)));
    frame.setSize(460, 400);
    frame.setLocationRelativeTo(_owner);
    frame.setVisible(true);
  }
}
