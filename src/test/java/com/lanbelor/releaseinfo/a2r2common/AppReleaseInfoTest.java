/*
 * Runs AppReleaseInfo.main with the -t option while standard output goes to a buffer. It then
 * checks that the printed text holds the expected project, version, build number and home lines.
 */
package com.lanbelor.releaseinfo.a2r2common;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class AppReleaseInfoTest
{
  @Test
  void mainWithTextOptionPrintsReleaseValues()
    throws Exception
  {
    PrintStream console = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true));
    try
    {
      AppReleaseInfo.main(new String[] {"-t"});
    }
    finally
    {
      // Restoring the console in finally keeps later output going to it even if main throws.
      System.setOut(console);
    }
    String text = out.toString();
    assertTrue(text.contains("Project: A2R2Common"), text);
    assertTrue(text.contains("Version: TRUNK-SNAPSHOT"), text);
    assertTrue(text.contains("Build number: 7343"), text);
    assertTrue(text.contains("Home: http://www.vendor.example"), text);
  }
}
