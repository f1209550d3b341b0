/*
 * Lets Castor build and read a PluginConfig's PopupMenus child: newInstance returns an empty
 * PopupMenus and setValue assigns it to the config.
 */
package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.xml.XMLFieldHandler;

class PluginConfigPopupMenusHandler extends XMLFieldHandler {
	
	final PluginConfigDescriptor owner;
	
	PluginConfigPopupMenusHandler(final PluginConfigDescriptor target) {
		super();
		
		owner = target;
	}

	public Object getValue(final Object object)
			throws IllegalStateException
	{
		final PluginConfig target = (PluginConfig) object;
		return target.getPopupMenus();
	}

	public void setValue(final Object object, final Object value)
            throws IllegalStateException, IllegalArgumentException
    {
        try {
            final PluginConfig target = (PluginConfig) object;
            target.setPopupMenus( (com.vallavan.andami.plugins.config.generate.PopupMenus) value);
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    }

    public Object newInstance(final Object parent) {
        // Each call returns a new, empty instance, so separate configs never share a PopupMenus
        // object through this handler.
        return new com.vallavan.andami.plugins.config.generate.PopupMenus();
    }

}
