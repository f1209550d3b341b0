/*
 * Host stand-in: a node of the project file, with named properties and child nodes, read from
 * and written to XML text as <xml-entity><property key=".." value=".."/>...</xml-entity>.
 */
package com.vallavan.utiles;

import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class XMLEntity {

    private final Map<String, String> properties = new LinkedHashMap<>();
    private final List<XMLEntity> children = new ArrayList<>();

    public void putProperty(String key, Object value) {
        properties.put(key, String.valueOf(value));
    }

    public boolean contains(String key) {
        return properties.containsKey(key);
    }

    public String getStringProperty(String key) {
        return properties.get(key);
    }

    public int getIntProperty(String key) {
        return Integer.parseInt(properties.get(key));
    }

    public boolean getBooleanProperty(String key) {
        return Boolean.parseBoolean(properties.get(key));
    }

    public void addChild(XMLEntity child) {
        children.add(child);
    }

    public XMLEntity getChild(int index) {
        return children.get(index);
    }

    public int getChildrenCount() {
        return children.size();
    }

    /** Reads the first <xml-entity> element of the text and all below it. */
    public static XMLEntity parse(Reader reader) throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(reader));
        return fromElement(document.getDocumentElement());
    }

    private static XMLEntity fromElement(Element element) {
        XMLEntity entity = new XMLEntity();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                Element child = (Element) node;
                if (child.getTagName().equals("property")) {
                    entity.properties.put(child.getAttribute("key"), child.getAttribute("value"));
                } else if (child.getTagName().equals("xml-entity")) {
                    entity.children.add(fromElement(child));
                }
            }
        }
        return entity;
    }

    /** The XML text of this node, with an UTF-8 declaration. */
    public String toXML() throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        document.appendChild(toElement(document));
        StringWriter out = new StringWriter();
        javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(new DOMSource(document), new StreamResult(out));
        return out.toString();
    }

    private Element toElement(Document document) {
        Element element = document.createElement("xml-entity");
        for (Map.Entry<String, String> property : properties.entrySet()) {
            Element child = document.createElement("property");
            child.setAttribute("key", property.getKey());
            child.setAttribute("value", property.getValue());
            element.appendChild(child);
        }
        for (XMLEntity child : children) {
            element.appendChild(child.toElement(document));
        }
        return element;
    }
}
