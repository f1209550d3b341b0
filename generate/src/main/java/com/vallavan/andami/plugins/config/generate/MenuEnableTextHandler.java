/*
 * Connects Castor's generic get and set calls to a Menu's enable text, casting the incoming Object
 * to Menu before reading or writing the String.
 */
package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.xml.XMLFieldHandler;

class MenuEnableTextHandler extends XMLFieldHandler {
	
	final MenuDescriptor owner;
	
	MenuEnableTextHandler(final MenuDescriptor target) {
		super();
		
		owner = target;
	}

	public Object getValue(final Object object)
			throws IllegalStateException
	{
		final Menu target = (Menu) object;
		return target.getEnableText();
	}

	public void setValue(final Object object, final Object value)
            throws IllegalStateException, IllegalArgumentException
    {
        try {
            final Menu target = (Menu) object;
            target.setEnableText( (String) value);
        }
        catch (Exception ex) {
            // A wrong argument type ends here as an IllegalStateException whose message is the
            // original exception's toString.
            throw new IllegalStateException(ex.toString());
        }
    }

    public Object newInstance(final Object parent) {
        return null;
    }

}
