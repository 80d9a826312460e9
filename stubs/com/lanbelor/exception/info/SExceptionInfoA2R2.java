// Stand-in for the maker's exception library: the A2R2 error codes that AuditEventParser raises.
package com.lanbelor.exception.info;

import com.lanbelor.exception.SException;

public enum SExceptionInfoA2R2
{
  CN_CREATE_AUDIT_EVENT_XML,
  CN_SIGN_AUDIT,
  AUDIT_NOT_SIGNED;
  
  public SException exception(String where)
  {
    return exception(where, null);
  }
  
  /**
   * The message names this code and where it happened.
   */
  public SException exception(String where, Throwable cause)
  {
    return new SException(name() + " in " + where, cause);
  }
}
