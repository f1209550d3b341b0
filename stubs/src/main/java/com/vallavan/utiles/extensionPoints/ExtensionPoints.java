/* Host stand-in: the extension points by name. */
package com.vallavan.utiles.extensionPoints;

import java.util.LinkedHashMap;

public class ExtensionPoints extends LinkedHashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    /** Registers an object under a name in an extension point, made when it is missing. */
    public void add(String extensionPointName, String name, Object extension) {
        ExtensionPoint point = (ExtensionPoint) get(extensionPointName);
        if (point == null) {
            point = new ExtensionPoint(extensionPointName);
            put(extensionPointName, point);
        }
        point.put(name, extension);
    }
}
