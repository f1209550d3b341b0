/*
 * Converts a Menu's optional integer position to and from the Integer objects Castor works with,
 * using the has and delete calls to keep an unset position apart from zero.
 */
package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.xml.XMLFieldHandler;

class MenuPositionHandler extends XMLFieldHandler {
	
	final MenuDescriptor owner;
	
	MenuPositionHandler(final MenuDescriptor target) {
		super();
		
		owner = target;
	}

	public Object getValue(final Object object)
			throws IllegalStateException
	{
		final Menu target = (Menu) object;
		if (!target.hasPosition()) return null;
		// Example: a stored position of 3 comes back as a new Integer holding 3, and a new object
		// is made on each call.
		return new java.lang.Integer(target.getPosition());
	}

	public void setValue(final Object object, final Object value)
            throws IllegalStateException, IllegalArgumentException
    {
        try {
            final Menu target = (Menu) object;
            if (value == null) {
                target.deletePosition();
            } else {
                target.setPosition( (java.lang.Integer) value);
            }
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    }

    public Object newInstance(final Object parent) {
        return null;
    }

}
