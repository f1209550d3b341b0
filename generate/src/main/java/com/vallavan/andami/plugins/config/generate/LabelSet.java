package com.vallavan.andami.plugins.config.generate;

/**
 * A <label-set> entry of a plug-in's config.xml; its users only create it, Castor introspects it.
 */
public class LabelSet {
}
