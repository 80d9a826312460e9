/*
 * Collects audit parameter maps in insertion order, together with a flag read back through
 * isIHEAuditWrite. addParameter applies one key and value to every map already added, so maps
 * added later do not receive it.
 */
package com.lanbelor.a2r2.common.ehr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class A2R2AuditGroup implements Serializable
{
  private static final long serialVersionUID = -4890854179780827163L;
  
  private List<A2R2AuditParameter> audits = new ArrayList<A2R2AuditParameter>();
  
  private boolean isIheAudit = false;
  
  public void addA2R2AuditParameter(A2R2AuditParameter auditParameter)
  {
    this.audits.add(auditParameter);
  }
  
  /**
   * Returns the live list, so changes made through it alter the group.
   */
  public List<A2R2AuditParameter> getA2R2Parameter()
  {
    return this.audits;
  }
  
  public void setIsIHEAuditWrite(boolean isIheAudit)
  {
    this.isIheAudit = isIheAudit;
  }
  
  public boolean isIHEAuditWrite()
  {
    return this.isIheAudit;
  }
  
  /**
   * On an empty group nothing is stored, and because put turns null into an empty string, a null
   * value arrives as "".
   */
  public void addParameter(String key, String value)
  {
    for (A2R2AuditParameter audit : this.audits)
    {
      audit.put(key, value);
    }
  }
}
