// Stand-in for the maker's transaction log: writes its lines to a stream, with tracing on or off.
package com.lanbelor.translog.log.msg;

import java.io.PrintStream;

public class STL
{
  /**
   * Which levels are logged.
   */
  public record Levels(boolean trace)
  {
  }
  
  private final PrintStream out;
  
  private final Levels levels;
  
  private String actPart = null;
  
  private long actPartStart = 0;
  
  public STL(PrintStream out, boolean trace)
  {
    this.out = out;
    this.levels = new Levels(trace);
  }
  
  public Levels shouldLog()
  {
    return this.levels;
  }
  
  public void trace(String line)
  {
    if (this.levels.trace())
    {
      this.out.println(line);
    }
  }
  
  /**
   * Opens a timed part, closed by stopActPart.
   */
  public void startPart(Class<?> owner, String name)
  {
    this.actPart = owner.getSimpleName() + "." + name;
    this.actPartStart = System.nanoTime();
  }
  
  /**
   * Closes the open part and logs its name with the time it took.
   */
  public void stopActPart()
  {
    this.out.println(this.actPart + " took " + (System.nanoTime() - this.actPartStart) / 1000 + " us");
    this.actPart = null;
  }
}
