/*
 * Supplies the namespace, element names and XML-signature namespace for audit-event documents. Its
 * toString returns the stored literal rather than the constant name, while the nested Attribute
 * enum prints its own constant names, which serve as XML attribute names.
 */
package com.lanbelor.a2r2.common.define;

public enum AuditEvent
{
  Namespace("com:tiani-spirit:a2r2"),
  NodeName("AuditEvent"),
  
  Resource("Resource"),
  Item("Item"),
  
  AuditEventDataNodeName("AuditEventData"),
  SignatureNodeName("Signature"),
  SignatureNamespace("http://www.w3.org/2000/09/xmldsig#");
  
  private String value = null;
  
  private AuditEvent(String value)
  {
    this.value = value;
  }
  
  @Override
  public String toString()
  {
    return this.value;
  }
  
  public static enum Attribute
  {
    msgID,
    eventType,
    result,
    datetime,
    auditSrcType,
    siteID,
    srcID,
    srcIPAddrChain,
    destID,
    destIPAddr,
    
    userID,
    userRole,
    trID,
    patID,
    errorMsg;
    
    @Override
    public String toString()
    {
      return name();
    }
  }
}
