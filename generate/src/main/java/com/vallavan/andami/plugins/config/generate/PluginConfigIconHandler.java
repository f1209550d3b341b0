/*
 * Binds the Icon child object of a PluginConfig to Castor, supplying a fresh Icon from newInstance
 * and attaching it with setValue.
 */
package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.xml.XMLFieldHandler;

class PluginConfigIconHandler extends XMLFieldHandler {
	
	final PluginConfigDescriptor owner;
	
	PluginConfigIconHandler(final PluginConfigDescriptor target) {
		super();
		
		owner = target;
	}

	public Object getValue(final Object object)
			throws IllegalStateException
	{
		final PluginConfig target = (PluginConfig) object;
		return target.getIcon();
	}

	public void setValue(final Object object, final Object value)
            throws IllegalStateException, IllegalArgumentException
    {
        try {
            final PluginConfig target = (PluginConfig) object;
            // Replaces any Icon already set; a value that is not an Icon fails the cast and is
            // rethrown below as an IllegalStateException.
            target.setIcon( (com.vallavan.andami.plugins.config.generate.Icon) value);
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    }

    public Object newInstance(final Object parent) {
        return new com.vallavan.andami.plugins.config.generate.Icon();
    }

}
