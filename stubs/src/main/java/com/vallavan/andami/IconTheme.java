/* Host stand-in: the icons that plug-ins register by name. */
package com.vallavan.andami;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class IconTheme {

    private final Map<String, URL> icons = new HashMap<>();

    public void registerDefault(String name, URL resource) {
        icons.put(name, resource);
    }
}
