/* Host stand-in: the program's one set of extension points. */
package com.vallavan.utiles.extensionPoints;

public class ExtensionPointsSingleton {

    private static final ExtensionPoints instance = new ExtensionPoints();

    public static ExtensionPoints getInstance() {
        return instance;
    }
}
