/* Host stand-in: the icons that plug-ins register by name. */
package com.vallavan.andami;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

public class IconTheme {

    private final Map<String, URL> icons = new HashMap<>();

    public void registerDefault(String name, URL resource) {
        icons.put(name, resource);
    }

    public ImageIcon get(String name) {
        URL resource = icons.get(name);
        return resource == null ? null : new ImageIcon(resource);
    }
}
