// Stand-in for the maker's XML library: creates namespace-aware DOM documents.
package com.lanbelor.xml.creation;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

public class XmlCreator
{
  /**
   * Returns a new document whose root element has the given name in the given namespace.
   */
  public static Document createDocumentWithNS(String rootName, String namespace)
    throws ParserConfigurationException
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    Document doc = factory.newDocumentBuilder().newDocument();
    doc.appendChild(doc.createElementNS(namespace, rootName));
    return doc;
  }
}
