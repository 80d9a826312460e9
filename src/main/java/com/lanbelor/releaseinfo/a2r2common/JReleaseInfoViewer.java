/*
 * Creates a ReleaseInfo subclass through its no-argument constructor and shows ten name/value
 * pairs. The pairs are either printed to standard output or shown as a two-column table in a Swing
 * window. Both views take their rows from rows, so they list the same values in the same order.
 */
package com.lanbelor.releaseinfo.a2r2common;

import com.lanbelor.releaseinfo.ReleaseInfo;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Shows the values of a ReleaseInfo as text or in a window.
 */
public class JReleaseInfoViewer
{
  private ReleaseInfo info = null;
  
  public JReleaseInfoViewer(Class<? extends ReleaseInfo> infoClass)
    throws ReflectiveOperationException
  {
    // The class needs an accessible no-argument constructor; otherwise reflection throws a
    // ReflectiveOperationException, which the constructor passes on.
    this.info = infoClass.getDeclaredConstructor().newInstance();
  }
  
  /**
   * Each value with its name, in the order they are shown.
   */
  private String[][] rows()
  {
    return new String[][] {
      {"Project", this.info.getProject()},
      {"Version", this.info.getVersion()},
      {"Build number", this.info.getBuildNumber()},
      {"Build date", String.valueOf(this.info.getBuildDate())},
      {"Build time stamp", this.info.getBuildTimeStamp()},
      {"Build host", this.info.getBuildHost()},
      {"Company", this.info.getCompany()},
      {"Copyright", this.info.getCopyright()},
      {"Mail", this.info.getMail()},
      {"Home", this.info.getHome()}};
  }
  
  public void showText()
  {
    for (String[] row : rows())
    {
      System.out.println(row[0] + ": " + row[1]);
    }
  }
  
  /**
   * Closing the window ends the program.
   */
  public void showInfo()
  {
    // The frame is built on the Swing event thread, so showInfo returns at once, before the window
    // is visible.
    SwingUtilities.invokeLater(() ->
    {
      JFrame frame = new JFrame(this.info.getProject() + " " + this.info.getVersion());
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.add(new JScrollPane(new JTable(rows(), new String[] {"Name", "Value"})));
      // pack sizes the frame to the scroll pane's preferred size, which must happen before the
      // frame is shown.
      frame.pack();
      frame.setVisible(true);
    });
  }
}
