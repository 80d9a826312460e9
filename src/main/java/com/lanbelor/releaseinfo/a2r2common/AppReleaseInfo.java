/*
 * Reports fixed build metadata for this library through the ReleaseInfo getters, each returning a
 * static value set in this class. A command-line entry shows that metadata through
 * JReleaseInfoViewer, as text when the first argument is -t and otherwise through showInfo.
 */
package com.lanbelor.releaseinfo.a2r2common;

import com.lanbelor.releaseinfo.ReleaseInfo;

import java.util.Date;

public class AppReleaseInfo
  extends ReleaseInfo
{
  /**
   * The build date in epoch milliseconds.
   */
  private static Date buildDate = new Date(1741475730536L);
  
  @Override
  public Date getBuildDate()
  {
    return buildDate;
  }
  
  private static String project = "A2R2Common";
  
  @Override
  public String getProject()
  {
    return project;
  }
  
  private static String buildTimeStamp = "2025-03-08T23:06:59Z";
  
  @Override
  public String getBuildTimeStamp()
  {
    return buildTimeStamp;
  }
  
  private static String copyright = "Sample Medical Software GmbH.";
  
  @Override
  public String getCopyright()
  {
    return copyright;
  }
  
  private static String mail = "office@vendor.example";
  
  @Override
  public String getMail()
  {
    return mail;
  }
  
  private static String version = "TRUNK-SNAPSHOT";
  
  @Override
  public String getVersion()
  {
    return version;
  }
  
  private static String company = "Sample Medical Software GmbH.";
  
  @Override
  public String getCompany()
  {
    return company;
  }
  
  private static String buildHost = "build-host.example 203.0.113.10";
  
  @Override
  public String getBuildHost()
  {
    return buildHost;
  }
  
  private static String buildNumber = "7343";
  
  @Override
  public String getBuildNumber()
  {
    return buildNumber;
  }
  
  private static String home = "http://www.vendor.example";
  
  @Override
  public String getHome()
  {
    return home;
  }
  
  /**
   * Only the first argument is checked, so extra arguments are ignored and any first argument
   * other than -t selects showInfo.
   */
  public static void main(String[] args)
    throws Exception
  {
    // The length test comes first, so an empty argument array never reaches args[0].
    if ((args.length != 0) && (args[0].equals("-t")))
    {
      JReleaseInfoViewer view = new JReleaseInfoViewer(AppReleaseInfo.class);
      view.showText();
    }
    else
    {
      JReleaseInfoViewer view = new JReleaseInfoViewer(AppReleaseInfo.class);
      view.showInfo();
    }
  }
}
