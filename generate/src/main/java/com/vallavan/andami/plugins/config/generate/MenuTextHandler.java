/*
 * Routes Castor's generic get and set calls to a Menu's text string, casting the Object argument
 * to Menu each time.
 */
package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.xml.XMLFieldHandler;

class MenuTextHandler extends XMLFieldHandler {
	
	final MenuDescriptor owner;
	
	MenuTextHandler(final MenuDescriptor target) {
		super();
		
		owner = target;
	}

	public Object getValue(final Object object)
			throws IllegalStateException
	{
		final Menu target = (Menu) object;
		return target.getText();
	}

	public void setValue(final Object object, final Object value)
            throws IllegalStateException, IllegalArgumentException
    {
        try {
            final Menu target = (Menu) object;
            target.setText( (String) value);
        }
        catch (Exception ex) {
            // Errors, including a value that is not a String, leave as an IllegalStateException
            // with only the cause's message text.
            throw new IllegalStateException(ex.toString());
        }
    }

    public Object newInstance(final Object parent) {
        return null;
    }

}
