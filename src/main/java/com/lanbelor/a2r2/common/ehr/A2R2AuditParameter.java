/*
 * String map for one audit record that starts with empty ADM_error_message and ADM_destination
 * entries and can carry an event name given at construction.
 */
package com.lanbelor.a2r2.common.ehr;

import java.util.HashMap;

public class A2R2AuditParameter extends HashMap<String, String>
{
  private static final long serialVersionUID = -9063137889240954628L;
  
  private String a2r2AuditEvent = null;
  
  /**
   * Seeds both keys so readers find them even when never set, and later puts overwrite them.
   */
  public A2R2AuditParameter()
  {
    put("ADM_error_message", "");
    put("ADM_destination", "");
  }
  
  public A2R2AuditParameter(String a2r2AuditEvent)
  {
    this();
    this.a2r2AuditEvent = a2r2AuditEvent;
  }
  
  // null values are stored as empty strings
  @Override
  public String put(String key, String value)
  {
    if (value == null)
    {
      return super.put(key, "");
    }
    return super.put(key, value);
  }
  
  public String getA2R2AuditEvent()
  {
    return this.a2r2AuditEvent;
  }
  
}
