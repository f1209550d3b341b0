/* Host stand-in: a named, ordered map of the objects plug-ins register under one name. */
package com.vallavan.utiles.extensionPoints;

import java.util.LinkedHashMap;

public class ExtensionPoint extends LinkedHashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    private final String name;

    public ExtensionPoint(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
