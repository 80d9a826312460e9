/*
 * Builds an audit event with four root attributes and one document resource, and signs it during
 * complete. It then serializes the DOM to XML text, prints it, and hands that text to check twice:
 * once unchanged and once with the patient ID altered. A single AuditSigner holds the key pair it
 * generated when constructed, so the same instance must sign and check. Tracing is on and goes to
 * standard output.
 */
import com.lanbelor.a2r2.common.define.AuditEvent;
import com.lanbelor.a2r2.common.parser.AuditEventParser;
import com.lanbelor.audit.client.AuditResource;
import com.lanbelor.audit.client.AuditResourceItem;
import com.lanbelor.exception.SException;
import com.lanbelor.susi.tcpe.client.AuditSigner;
import com.lanbelor.translog.log.msg.STL;

import java.io.StringWriter;
import java.util.List;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * Builds and signs an AuditEvent, reads it back and checks its signature, then checks a changed copy.
 */
public class AuditEventExample
{
  public static void main(String[] args)
    throws Exception
  {
    STL stl = new STL(System.out, true);
    // Validation uses the public key of this instance's own key pair, so a second AuditSigner
    // would reject everything this one signed.
    AuditSigner signer = new AuditSigner();
    
    AuditEventParser built = new AuditEventParser(stl);
    built.setAttribute(AuditEvent.Attribute.msgID, "msg-1");
    built.setAttribute(AuditEvent.Attribute.eventType, "PatientRecordRead");
    built.setAttribute(AuditEvent.Attribute.result, "0");
    built.setAttribute(AuditEvent.Attribute.patID, "PAT-42");
    built.complete(List.of(new AuditResource("document",
      List.of(new AuditResourceItem("docID", "D-7"), new AuditResourceItem("repository", "main")))), signer);
    
    StringWriter xml = new StringWriter();
    // The default identity transform turns the signed DOM into text, and check parses from that
    // text, so the signature must survive serialization.
    TransformerFactory.newInstance().newTransformer().transform(new DOMSource(built.getDocument()), new StreamResult(xml));
    System.out.println(xml);
    
    check("read back", xml.toString(), signer, stl);
    // Replacing PAT-42 with PAT-43 changes a signed attribute, so this check is expected to print
    // that the signature does not hold.
    check("changed copy", xml.toString().replace("PAT-42", "PAT-43"), signer, stl);
  }
  
  /**
   * Parses the XML into a fresh parser and prints the root attributes it read and whether it is
   * signed, then validates. Only SException is caught and reported, so main goes on to the next
   * check, while any other exception ends the program.
   */
  private static void check(String name, String xml, AuditSigner signer, STL stl)
    throws Exception
  {
    AuditEventParser read = new AuditEventParser(xml);
    System.out.println(name + ": attributes " + read.getAttributes() + ", signed " + read.isAuditSigned());
    try
    {
      read.validateSignature(signer, stl);
      System.out.println(name + ": signature holds");
    }
    catch (SException e)
    {
      System.out.println(name + ": signature does not hold (" + e.getMessage() + ")");
    }
  }
}
