/*
 * Names the response element for a patient audit query and its nested AuditEventError element,
 * each enum returning its XML element name from toString. The Attribute enums instead return their
 * constant names, which serve directly as attribute names such as status, resultCurrent, errorCode
 * and errorText.
 */
package com.lanbelor.a2r2.common.define;

public enum PatientAuditEventResponse
{
  NodeName("PatientAuditEventResponse");
  
  public static enum Attribute
  {
    status,
    resultCurrent,
    occurrenceYears;
    
    @Override
    public String toString()
    {
      return name();
    }
  }
  
  public static enum AuditEventError
  {
    NodeName("AuditEventError");
    public static enum Attribute
    {
      errorCode,
      errorText;
      
      @Override
      public String toString()
      {
        return name();
      }
    }
    
    private String value = null;
    
    private AuditEventError(String value)
    {
      this.value = value;
    }
    
    @Override
    public String toString()
    {
      return this.value;
    }
  }
  
  private String value = null;
  
  private PatientAuditEventResponse(String value)
  {
    this.value = value;
  }
  
  @Override
  public String toString()
  {
    return this.value;
  }
}
