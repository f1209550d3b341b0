package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Base of the config.xml class descriptors: each registers its class's field handlers.
 */
abstract class ConfigDescriptor extends XMLClassDescriptorImpl {

    ConfigDescriptor(Class<?> type, String xmlName) {
        super(type, xmlName);
    }

    /** Registers the handler of an attribute. */
    void attribute(String xmlName, Class<?> type, FieldHandler handler) {
        add(xmlName, type, NodeType.Attribute, handler, false);
    }

    /** Registers the handler of a child element, one or many. */
    void element(String xmlName, Class<?> type, FieldHandler handler, boolean multivalued) {
        add(xmlName, type, NodeType.Element, handler, multivalued);
    }

    private void add(String xmlName, Class<?> type, NodeType nodeType, FieldHandler handler, boolean multivalued) {
        XMLFieldDescriptorImpl field = new XMLFieldDescriptorImpl(type, xmlName, xmlName, nodeType);
        field.setHandler(handler);
        field.setMultivalued(multivalued);
        field.setImmutable(type == String.class);
        addFieldDescriptor(field);
    }
}
