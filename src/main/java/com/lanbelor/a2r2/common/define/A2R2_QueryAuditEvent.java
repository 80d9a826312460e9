/*
 * Holds the SOAP action name for an audit query, which toString returns unchanged.
 */
package com.lanbelor.a2r2.common.define;

public enum A2R2_QueryAuditEvent
{
  SOAPAction("queryAudit");
  
  private String value = null;
  
  private A2R2_QueryAuditEvent(String value)
  {
    this.value = value;
  }
  
  @Override
  public String toString()
  {
    return this.value;
  }
}
