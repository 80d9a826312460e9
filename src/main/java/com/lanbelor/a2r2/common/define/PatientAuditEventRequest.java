/*
 * Names the request element for a patient audit query and its nested Control and Filter elements,
 * each enum returning its XML element name from toString. The nested Attribute enums list
 * attribute names for the request, for paging and sorting control, and for filtering. Those
 * without a toString override still print their constant names, as Enum's default does, so every
 * Attribute constant prints the same way.
 */
package com.lanbelor.a2r2.common.define;

public enum PatientAuditEventRequest
{
  NodeName("PatientAuditEventRequest");
  
  public static enum Attribute
  {
    patID;
    
    @Override
    public String toString()
    {
      return name();
    }
  }
  
  public static enum Control
  {
    NodeName("Control");
    public static enum Attribute
    {
      overview,
      pageStart,
      pageLimit,
      sortField,
      sortType;
    }
    
    private String value = null;
    
    private Control(String value)
    {
      this.value = value;
    }
    
    @Override
    public String toString()
    {
      return this.value;
    }
  }
  
  public static enum Filter
  {
    NodeName("Filter");
    public static enum Attribute
    {
      srcID,
      dateFrom,
      dateTo,
      eventType,
      result,
      trID,
      msgID
    }
    
    private String value = null;
    
    private Filter(String value)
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
  
  private PatientAuditEventRequest(String value)
  {
    this.value = value;
  }
  
  @Override
  public String toString()
  {
    return this.value;
  }
}
