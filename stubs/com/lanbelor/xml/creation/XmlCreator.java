// Stand-in for the maker's XML library: creates namespace-aware DOM documents.
package com.lanbelor.xml.creation;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XmlCreator
{
  /**
   * Returns a new document whose root element has the given name in the given namespace, declared
   * on it as the default namespace.
   */
  public static Document createDocumentWithNS(String rootName, String namespace)
    throws ParserConfigurationException
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    Document doc = factory.newDocumentBuilder().newDocument();
    Element root = doc.createElementNS(namespace, rootName);
    root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, XMLConstants.XMLNS_ATTRIBUTE, namespace);
    doc.appendChild(root);
    return doc;
  }
}
