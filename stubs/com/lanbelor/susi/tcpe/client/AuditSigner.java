// Stand-in for the maker's signing client: XML-DSig with the JDK's javax.xml.crypto.dsig and a key pair of its own.
package com.lanbelor.susi.tcpe.client;

import com.lanbelor.exception.SException;
import com.lanbelor.translog.log.msg.STL;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.List;

import javax.xml.crypto.MarshalException;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureException;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Signs audits with an RSA key pair made when it is created, and checks them against its public key.
 */
public class AuditSigner
{
  private final XMLSignatureFactory factory = XMLSignatureFactory.getInstance("DOM");
  
  private final KeyPair keyPair;
  
  public AuditSigner()
    throws GeneralSecurityException
  {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(2048);
    this.keyPair = generator.generateKeyPair();
  }
  
  /**
   * Adds an enveloped signature over the whole document to its root and returns the document.
   */
  public Document signAudit(Document audit, STL stl)
    throws GeneralSecurityException, MarshalException, XMLSignatureException
  {
    Reference reference = this.factory.newReference("", this.factory.newDigestMethod(DigestMethod.SHA256, null),
      List.of(this.factory.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null)), null, null);
    SignedInfo signedInfo = this.factory.newSignedInfo(
      this.factory.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE, (C14NMethodParameterSpec) null),
      this.factory.newSignatureMethod(SignatureMethod.RSA_SHA256, null), List.of(reference));
    this.factory.newXMLSignature(signedInfo, null).sign(new DOMSignContext(this.keyPair.getPrivate(), audit.getDocumentElement()));
    return audit;
  }
  
  /**
   * Throws SException when the signature does not hold for this signer's public key.
   */
  public void validateAudit(Element signature, STL stl)
    throws SException
  {
    DOMValidateContext context = new DOMValidateContext(this.keyPair.getPublic(), signature);
    try
    {
      XMLSignature xmlSignature = this.factory.unmarshalXMLSignature(context);
      if (!xmlSignature.validate(context))
      {
        throw new SException("audit signature does not hold", null);
      }
    }
    catch (MarshalException | XMLSignatureException e)
    {
      throw new SException("audit signature could not be checked", e);
    }
  }
}
