/*
 * Tests AuditEventParser from end to end. It covers building an event with complete, rejecting
 * null resource parts, signing, and reading back from a string and from a stream. It also covers
 * validating signatures and the failures for unsigned or empty events. JUnit creates a new
 * instance for each test, so log holds only that test's trace lines, which the tests count or
 * search. Failures are told apart by the error code at the start of the SException message.
 */
package com.lanbelor.a2r2.common.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanbelor.a2r2.common.define.AuditEvent;
import com.lanbelor.audit.client.AuditResource;
import com.lanbelor.audit.client.AuditResourceItem;
import com.lanbelor.exception.SException;
import com.lanbelor.susi.tcpe.client.AuditSigner;
import com.lanbelor.translog.log.msg.STL;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.w3c.dom.Element;

class AuditEventParserTest
{
  private final ByteArrayOutputStream log = new ByteArrayOutputStream();
  
  /**
   * Tracing is on and the stream flushes on each line, so every line STL writes is in log when a
   * test reads it.
   */
  private final STL stl = new STL(new PrintStream(this.log, true), true);
  
  /**
   * Sets three root attributes and then builds the document with complete. A null signer leaves
   * the event unsigned, and null resources are accepted.
   */
  private AuditEventParser build(List<AuditResource> resources, AuditSigner signer)
    throws SException
  {
    AuditEventParser parser = new AuditEventParser(this.stl);
    parser.setAttribute(AuditEvent.Attribute.msgID, "msg-1");
    parser.setAttribute(AuditEvent.Attribute.eventType, "PatientRecordRead");
    parser.setAttribute(AuditEvent.Attribute.patID, "PAT-42");
    parser.complete(resources, signer);
    return parser;
  }
  
  private static String xml(AuditEventParser parser)
    throws Exception
  {
    StringWriter out = new StringWriter();
    TransformerFactory.newInstance().newTransformer().transform(new DOMSource(parser.getDocument()), new StreamResult(out));
    return out.toString();
  }
  
  private static void assertFails(String code, Executable job)
  {
    // Passes only if job throws SException and its message starts with code. Messages of the form
    // "NAME in where" start with NAME.
    assertTrue(assertThrows(SException.class, job).getMessage().startsWith(code));
  }
  
  @Test
  void completeBuildsTheDocumentAndTracesEachAttribute()
    throws Exception
  {
    AuditEventParser parser = build(List.of(new AuditResource("document", List.of(new AuditResourceItem("docID", "D-7")))), null);
    Element root = parser.getDocument().getDocumentElement();
    assertEquals("AuditEvent", root.getLocalName());
    assertEquals("com:tiani-spirit:a2r2", root.getNamespaceURI());
    assertEquals("PAT-42", root.getAttribute("patID"));
    assertEquals(4, root.getAttributes().getLength()); // three set, one namespace declaration
    Element resource = (Element) root.getElementsByTagNameNS(root.getNamespaceURI(), "Resource").item(0);
    assertEquals("AuditEventData", resource.getParentNode().getLocalName());
    assertEquals("document", resource.getAttribute("type"));
    Element item = (Element) resource.getFirstChild();
    assertEquals("docID", item.getAttribute("key"));
    assertEquals("D-7", item.getAttribute("value"));
    // Counts the " -> " separators in the trace: exactly three, one per attribute set in build.
    // The limit of -1 keeps trailing empty pieces, so a separator at the very end still counts;
    // for example "a -> 1 b -> 2 c -> 3" splits into 4 pieces, giving 3.
    assertEquals(3, this.log.toString().split(" -> ", -1).length - 1);
    assertFalse(parser.isAuditSigned());
  }
  
  @Test
  void nullResourceTypeKeyOrValueFailsTheBuild()
  {
    // Each resource has exactly one null part (its type, an item key or an item value), and each
    // must fail the build with CN_CREATE_AUDIT_EVENT_XML.
    for (AuditResource resource : List.of(new AuditResource(null, List.of()),
      new AuditResource("document", List.of(new AuditResourceItem(null, "D-7"))),
      new AuditResource("document", List.of(new AuditResourceItem("docID", null)))))
    {
      assertFails("CN_CREATE_AUDIT_EVENT_XML", () -> build(List.of(resource), null));
    }
  }
  
  @Test
  void signedEventIsReadBackAndItsSignatureChecked()
    throws Exception
  {
    AuditSigner signer = new AuditSigner();
    String xml = xml(build(List.of(), signer));
    // Passing a signer to complete makes it sign, which leaves a trace line naming signAudit.
    assertTrue(this.log.toString().contains("signAudit"));
    // The String and InputStream constructors must yield the same attributes and a signature that
    // still validates.
    for (AuditEventParser read : List.of(new AuditEventParser(xml),
      new AuditEventParser(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))))
    {
      // The entry set lists attributes in enum order, so the expected string fixes msgID, then
      // eventType, then patID, whatever order they appear in the XML.
      assertEquals("[msgID=msg-1, eventType=PatientRecordRead, patID=PAT-42]", read.getAttributes().toString());
      assertTrue(read.isAuditSigned());
      read.validateSignature(signer, this.stl);
    }
    // The signature covers the whole document, so a changed patient ID no longer matches the
    // digest and validation must throw.
    AuditEventParser changed = new AuditEventParser(xml.replace("PAT-42", "PAT-43"));
    assertThrows(SException.class, () -> changed.validateSignature(signer, this.stl));
  }
  
  @Test
  void unsignedOrUnsignableEventsFail()
    throws Exception
  {
    AuditSigner signer = new AuditSigner();
    // With null resources and no signer the event is complete but carries no signature, so
    // validation fails with AUDIT_NOT_SIGNED.
    AuditEventParser unsigned = build(null, null);
    assertFails("AUDIT_NOT_SIGNED", () -> unsigned.validateSignature(signer, this.stl));
    // This parser has no document yet, so signing fails with CN_SIGN_AUDIT.
    AuditEventParser empty = new AuditEventParser(this.stl);
    assertFails("CN_SIGN_AUDIT", () -> empty.signAudit(signer, this.stl));
  }
}
