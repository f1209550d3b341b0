/*
 * Handles the ResourceBundle child of a PluginConfig for Castor, using this package's own
 * ResourceBundle type rather than the one in java.util; newInstance creates it empty and setValue
 * stores it.
 */
package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.xml.XMLFieldHandler;

class PluginConfigResourceBundleHandler
		extends XMLFieldHandler {
	
	final PluginConfigDescriptor owner;
	
	PluginConfigResourceBundleHandler(final PluginConfigDescriptor target) {
		super();
		
		owner = target;
	}

	public Object getValue(final Object object)
			throws IllegalStateException
	{
		final PluginConfig target = (PluginConfig) object;
		return target.getResourceBundle();
	}

	public void setValue(final Object object, final Object value)
            throws IllegalStateException, IllegalArgumentException
    {
        try {
            final PluginConfig target = (PluginConfig) object;
            // The fully qualified cast names this package's ResourceBundle class, so a
            // java.util.ResourceBundle value would fail here.
            target.setResourceBundle(
                (com.vallavan.andami.plugins.config.generate.ResourceBundle)value);
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    }

    public Object newInstance(final Object parent) {
        return new com.vallavan.andami.plugins.config.generate.ResourceBundle();
    }

}
