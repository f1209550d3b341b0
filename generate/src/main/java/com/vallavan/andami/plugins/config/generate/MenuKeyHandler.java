/*
 * Gives Castor get and set access to a Menu's key string, casting the untyped object to Menu on
 * every call.
 */
package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.xml.XMLFieldHandler;

class MenuKeyHandler extends XMLFieldHandler {
	
	final MenuDescriptor owner;
	
	MenuKeyHandler(final MenuDescriptor target) {
		super();
		
		owner = target;
	}

	public Object getValue(final Object object)
			throws IllegalStateException
	{
		final Menu target = (Menu) object;
		return target.getKey();
	}

	public void setValue(final Object object, final Object value)
            throws IllegalStateException, IllegalArgumentException
    {
        try {
            final Menu target = (Menu) object;
            // A value that is not a String throws ClassCastException here, and the catch below
            // turns it into an IllegalStateException.
            target.setKey( (String) value);
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    }

    public Object newInstance(final Object parent) {
        return null;
    }

}
