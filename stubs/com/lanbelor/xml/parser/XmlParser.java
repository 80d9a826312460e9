// Stand-in for the maker's XML library: a DOM document with the root attributes named by E.
package com.lanbelor.xml.parser;

import com.lanbelor.exception.SException;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.ParameterizedType;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * E is the enum of the root element's attribute names; a subclass names it as its type argument.
 */
public class XmlParser<E extends Enum<E>>
{
  private final Class<E> attributeType = attributeType();
  
  private final Map<E, String> attributes = new EnumMap<E, String>(this.attributeType);
  
  private Document document = null;
  
  /**
   * No document yet.
   */
  public XmlParser()
  {
  }
  
  public XmlParser(InputStream in)
    throws SAXException, IOException, ParserConfigurationException, SException
  {
    read(new InputSource(in));
  }
  
  public XmlParser(String xmlStrg)
    throws SAXException, IOException, ParserConfigurationException, SException
  {
    read(new InputSource(new StringReader(xmlStrg)));
  }
  
  private void read(InputSource source)
    throws SAXException, IOException, ParserConfigurationException
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    this.document = factory.newDocumentBuilder().parse(source);
    Element root = this.document.getDocumentElement();
    for (E attribute : this.attributeType.getEnumConstants())
    {
      if (root.hasAttribute(attribute.toString()))
      {
        this.attributes.put(attribute, root.getAttribute(attribute.toString()));
      }
    }
  }
  
  @SuppressWarnings("unchecked")
  private Class<E> attributeType()
  {
    return (Class<E>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
  }
  
  /**
   * The attributes in the order of E.
   */
  public Set<Map.Entry<E, String>> getAttributes()
  {
    return this.attributes.entrySet();
  }
  
  public void setAttribute(E attribute, String value)
  {
    this.attributes.put(attribute, value);
  }
  
  protected Document getDocument()
  {
    return this.document;
  }
  
  protected void setDocument(Document document)
  {
    this.document = document;
  }
  
  /**
   * The first element of that name in that namespace, or null.
   */
  protected Element getElementByTagName(String namespace, Object localName)
  {
    return (Element) this.document.getElementsByTagNameNS(namespace, localName.toString()).item(0);
  }
}
