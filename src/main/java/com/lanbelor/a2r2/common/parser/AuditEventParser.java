/*
 * Builds, signs and checks XML audit events on top of the XmlParser base. complete creates an
 * AuditEvent root in its namespace and copies the attributes held by the base onto it. It then
 * adds an AuditEventData element with one Resource per AuditResource and one Item per key and
 * value, stores the document, and passes it to signAudit, which replaces it with the signer's
 * result. isAuditSigned and validateSignature look for the XML-DSig Signature element through the
 * base lookup.
 */
package com.lanbelor.a2r2.common.parser;

import com.lanbelor.a2r2.common.define.AuditEvent;
import com.lanbelor.audit.client.AuditResource;
import com.lanbelor.audit.client.AuditResourceItem;
import com.lanbelor.exception.SException;
import com.lanbelor.exception.info.SExceptionInfoA2R2;
import com.lanbelor.susi.tcpe.client.AuditSigner;
import com.lanbelor.translog.log.msg.STL;
import com.lanbelor.xml.creation.XmlCreator;
import com.lanbelor.xml.parser.XmlParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class AuditEventParser extends XmlParser<AuditEvent.Attribute>
{
  private STL stl = null;
  
  /**
   * The stl given here is used for tracing in complete and for signing; the stream and string
   * constructors leave the field null.
   */
  public AuditEventParser(STL stl)
  {
    this.stl = stl;
  }
  
  /**
   * Hands the stream to the base XmlParser constructor, whose exceptions propagate unchanged.
   */
  public AuditEventParser(InputStream in)
    throws SAXException, IOException, ParserConfigurationException, SException
  {
    super(in);
  }
  
  public AuditEventParser(String xmlStrg)
    throws SAXException, IOException, ParserConfigurationException, SException
  {
    super(xmlStrg);
  }
  
  /**
   * Any failure, whether a null type, key or value or a signing error, is caught and rethrown as
   * CN_CREATE_AUDIT_EVENT_XML. A null or empty list adds no AuditEventData element at all.
   */
  public void complete(List<AuditResource> auditEventData, AuditSigner auditSigner)
    throws SException
  {
    try
    {
      /*
       * create document
       */
      Document doc = XmlCreator.createDocumentWithNS(AuditEvent.NodeName.toString(), AuditEvent.Namespace.toString());
      
      /*
       * add attributes
       */
      Element auditEvent = doc.getDocumentElement();
      
      // Each base attribute becomes a root attribute named by its constant name, so msgID with
      // value abc becomes msgID="abc".
      Iterator<Map.Entry<AuditEvent.Attribute, String>> it = getAttributes().iterator();
      // The trace level is read once, so the loop does not query it for every attribute.
      boolean trace = stl.shouldLog().trace();
      if (trace)
      {
        stl.trace("AuditEventParser.complete:");
      }
      while (it.hasNext())
      {
        Map.Entry<AuditEvent.Attribute, String> attr = it.next();
        if (trace)
        {
          stl.trace(attr.getKey().toString() + " -> " + attr.getValue());
        }
        auditEvent.setAttribute(attr.getKey().toString(), attr.getValue());
      }
      
      /*
       * add AuditEventData
       */
      if (auditEventData != null && auditEventData.size() > 0)
      {
        // Created in the AuditEvent namespace so that the data, its Resource and its Item elements
        // share the root's namespace.
        Element auditEventDataElem = doc.createElementNS(AuditEvent.Namespace.toString(), AuditEvent.AuditEventDataNodeName.toString());
        doc.getDocumentElement().appendChild(auditEventDataElem);
        
        for (AuditResource resource : auditEventData)
        {
          // A null type stops the whole build, and the elements already appended are dropped with
          // the document, since setDocument has not run yet.
          if (resource.type() == null)
          {
            throw new Exception("resource type is not allowed to be null in AuditResource");
          }
          Element resourceElem = doc.createElementNS(AuditEvent.Namespace.toString(), AuditEvent.Resource.toString());
          auditEventDataElem.appendChild(resourceElem);
          
          // set attribute resource type
          resourceElem.setAttribute("type", resource.type());
          // add each item to resource
          List<AuditResourceItem> items = resource.items();
          for (AuditResourceItem item : items)
          {
            // Key and value are both checked before the Item is created, so no half-filled Item is
            // ever appended.
            if (item.key() == null)
            {
              throw new Exception("resourceItem key is not allowed to be null in AuditResourceItem");
            }
            if (item.value() == null)
            {
              throw new Exception("resourceItem value is not allowed to be null in AuditResourceItem");
            }
            Element itemElem = doc.createElementNS(AuditEvent.Namespace.toString(), AuditEvent.Item.toString());
            // set key and value
            itemElem.setAttribute("key", item.key());
            itemElem.setAttribute("value", item.value());
            
            resourceElem.appendChild(itemElem);
          }
        }
      }
      
      /*
       * set document
       */
      setDocument(doc);
      
      /*
       * sign
       */
      signAudit(auditSigner, stl);
    }
    catch (Throwable e)
    {
      // Wraps every Throwable, including SExceptions thrown by signAudit, and keeps it as the
      // cause.
      throw SExceptionInfoA2R2.CN_CREATE_AUDIT_EVENT_XML.exception(getClass().getSimpleName() + ".setAttributesDone", e);
    }
  }
  
  /**
   * Without a signer, the stored document stays as it is and no logging part is opened; with one,
   * the returned document replaces the stored one.
   */
  public void signAudit(AuditSigner auditSigner, STL stl)
    throws SException
  {
    Document audit = getDocument();
    if (auditSigner != null)
    {
      // Opens a logging part that the finally block closes even when signing throws.
      stl.startPart(getClass(), "signAudit");
      try
      {
        Document auditSigned = auditSigner.signAudit(audit, stl);
        setDocument(auditSigned);
      }
      catch (Throwable e)
      {
        throw SExceptionInfoA2R2.CN_SIGN_AUDIT.exception(getClass().getSimpleName() + ".signAudit", e);
      }
      finally
      {
        stl.stopActPart();
      }
    }
  }
  
  /**
   * Searches in the XML-DSig namespace rather than the audit namespace, and the result is null
   * when no Signature is found.
   */
  private Element getSignatureElement()
  {
    return getElementByTagName(AuditEvent.SignatureNamespace.toString(), AuditEvent.SignatureNodeName);
  }
  
  public boolean isAuditSigned()
  {
    return getSignatureElement() != null;
  }
  
  /**
   * An audit without a Signature fails with AUDIT_NOT_SIGNED before the signer is consulted.
   * Unlike signAudit, a signer is required here, and only the Signature element is passed to
   * validateAudit, whose exceptions propagate unwrapped.
   */
  public void validateSignature(AuditSigner auditSigner, STL stl)
    throws SException
  {
    Element signature = getSignatureElement();
    if (signature == null)
    {
      throw SExceptionInfoA2R2.AUDIT_NOT_SIGNED.exception(getClass().getSimpleName() + ".validateSignature");
    }
    auditSigner.validateAudit(signature, stl);
  }
  
  /**
   * Returns the base document, which after complete is the signer's result when a signer was
   * given.
   */
  @Override
  public Document getDocument()
  {
    return super.getDocument();
  }
}
