package com.vallavan.andami.plugins.config.generate;

import java.util.ArrayList;
import java.util.List;

/**
 * The <extensions> of a plug-in, in the order config.xml gives them; Castor introspects it.
 */
public class Extensions {

    private final List<SkinExtensionType> extensions = new ArrayList<>();

    public SkinExtensionType[] getExtension() { return extensions.toArray(new SkinExtensionType[0]); }
    public void addExtension(SkinExtensionType extension) { extensions.add(extension); }
}
