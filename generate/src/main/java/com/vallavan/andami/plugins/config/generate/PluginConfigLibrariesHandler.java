/*
 * Connects the Libraries child of a PluginConfig to Castor: newInstance makes an empty Libraries
 * for filling and setValue stores it on the config.
 */
package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.xml.XMLFieldHandler;

class PluginConfigLibrariesHandler extends XMLFieldHandler {
	
	final PluginConfigDescriptor owner;
	
	PluginConfigLibrariesHandler(final PluginConfigDescriptor target) {
		super();
		
		owner = target;
	}

	public Object getValue(final Object object)
			throws IllegalStateException
	{
		final PluginConfig target = (PluginConfig) object;
		return target.getLibraries();
	}

	public void setValue(final Object object, final Object value)
            throws IllegalStateException, IllegalArgumentException
    {
        try {
            final PluginConfig target = (PluginConfig) object;
            // Because this is a setter, a later call replaces the stored Libraries; a value of the
            // wrong type raises ClassCastException, which is wrapped below.
            target.setLibraries( (com.vallavan.andami.plugins.config.generate.Libraries) value);
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    }

    public Object newInstance(final Object parent) {
        return new com.vallavan.andami.plugins.config.generate.Libraries();
    }

}
