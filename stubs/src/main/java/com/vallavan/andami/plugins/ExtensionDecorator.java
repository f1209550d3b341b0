/* Host stand-in: an extension with the visibility the host forces on its controls. */
package com.vallavan.andami.plugins;

public class ExtensionDecorator {

    /** Controls follow the extension's isVisible(). */
    public static final int INACTIVE = 0;
    public static final int ALWAYS_VISIBLE = 1;
    public static final int ALWAYS_INVISIBLE = 2;

    private final Extension extension;
    private int visibility = INACTIVE;

    public ExtensionDecorator(Extension extension) {
        this.extension = extension;
    }

    public Extension getExtension() {
        return extension;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public boolean isVisible() {
        return visibility == ALWAYS_VISIBLE || (visibility == INACTIVE && extension.isVisible());
    }
}
