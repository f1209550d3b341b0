package com.vallavan.andami.plugins.config.generate;

/**
 * A <combo-scale> entry of a plug-in's config.xml; its users only create it, Castor introspects it.
 */
public class ComboScale {
}
