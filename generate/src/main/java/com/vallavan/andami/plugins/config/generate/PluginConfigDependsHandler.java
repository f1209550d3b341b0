/*
 * Lets Castor fill and read the depends entries of a PluginConfig: newInstance creates an empty
 * Depends, Castor populates it, and setValue appends it to the config.
 */
package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.xml.XMLFieldHandler;

class PluginConfigDependsHandler extends XMLFieldHandler {
	
	final PluginConfigDescriptor owner;
	
	PluginConfigDependsHandler(final PluginConfigDescriptor target) {
		super();
		
		owner = target;
	}

	public Object getValue(final Object object)
			throws IllegalStateException
	{
		final PluginConfig target = (PluginConfig) object;
		return target.getDepends();
	}

	public void setValue(final Object object, final Object value)
            throws IllegalStateException, IllegalArgumentException
    {
        try {
            final PluginConfig target = (PluginConfig) object;
            // Adds rather than replaces, so each call made while reading appends one more Depends
            // entry.
            target.addDepends( (com.vallavan.andami.plugins.config.generate.Depends) value);
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    }

    public Object newInstance(final Object parent) {
        return new com.vallavan.andami.plugins.config.generate.Depends();
    }

}
