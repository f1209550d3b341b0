/*
 * Reads and writes a PluginConfig's update URL as a plain String for Castor, casting the object
 * argument to PluginConfig on each call.
 */
package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.xml.XMLFieldHandler;

class PluginConfigUpdateUrlHandler extends XMLFieldHandler {
	
	final PluginConfigDescriptor owner;
	
	PluginConfigUpdateUrlHandler(final PluginConfigDescriptor target) {
		super();
		
		owner = target;
	}

	public Object getValue(final Object object)
			throws IllegalStateException
	{
		final PluginConfig target = (PluginConfig) object;
		return target.getUpdateUrl();
	}

	public void setValue(final Object object, final Object value)
            throws IllegalStateException, IllegalArgumentException
    {
        try {
            final PluginConfig target = (PluginConfig) object;
            target.setUpdateUrl( (String) value);
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    }

    public Object newInstance(final Object parent) {
        // Returns null because the URL is a String value with no object to construct.
        return null;
    }

}
