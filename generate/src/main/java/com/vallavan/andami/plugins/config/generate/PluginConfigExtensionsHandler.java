/*
 * Handles the single Extensions child of a PluginConfig for Castor: newInstance supplies an empty
 * Extensions, and setValue stores the filled one on the config.
 */
package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.xml.XMLFieldHandler;

class PluginConfigExtensionsHandler extends XMLFieldHandler {
	
	final PluginConfigDescriptor owner;
	
	PluginConfigExtensionsHandler(final PluginConfigDescriptor target) {
		super();
		
		owner = target;
	}

	public Object getValue(final Object object)
			throws IllegalStateException
	{
		final PluginConfig target = (PluginConfig) object;
		return target.getExtensions();
	}

	public void setValue(final Object object, final Object value)
            throws IllegalStateException, IllegalArgumentException
    {
        try {
            final PluginConfig target = (PluginConfig) object;
            // Uses a setter, so a second call replaces the earlier Extensions instead of adding to
            // it.
            target.setExtensions( (com.vallavan.andami.plugins.config.generate.Extensions) value);
        }
        catch (Exception ex) {
            // Failures, such as a value of another type, surface as an IllegalStateException
            // carrying only the cause's text.
            throw new IllegalStateException(ex.toString());
        }
    }

    public Object newInstance(final Object parent) {
        return new com.vallavan.andami.plugins.config.generate.Extensions();
    }

}
