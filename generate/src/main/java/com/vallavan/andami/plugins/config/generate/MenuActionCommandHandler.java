/*
 * Adapts a Menu's action command string to Castor's field-handler calls: getValue reads it when
 * writing XML and setValue stores it when reading XML, each casting the plain Object argument to
 * Menu.
 */
package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.xml.XMLFieldHandler;

class MenuActionCommandHandler extends XMLFieldHandler {
	
	final MenuDescriptor owner;
	
	MenuActionCommandHandler(final MenuDescriptor target) {
		super();
		
		owner = target;
	}

	public Object getValue(final Object object)
			throws IllegalStateException
	{
		final Menu target = (Menu) object;
		return target.getActionCommand();
	}

	public void setValue(final Object object, final Object value)
            throws IllegalStateException, IllegalArgumentException
    {
        try {
            final Menu target = (Menu) object;
            target.setActionCommand( (String) value);
        }
        catch (Exception ex) {
            // Wraps any failure, such as a value that is not a String, in an IllegalStateException
            // that carries only the cause's text.
            throw new IllegalStateException(ex.toString());
        }
    }

    public Object newInstance(final Object parent) {
        return null;
    }

}
