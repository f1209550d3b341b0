/*
 * Reads and writes a Menu's mnemonic as a String on Castor's behalf, through getValue for output
 * and setValue for input.
 */
package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.xml.XMLFieldHandler;

class MenuMnemonicHandler extends XMLFieldHandler {
	
	final MenuDescriptor owner;
	
	MenuMnemonicHandler(final MenuDescriptor target) {
		super();
		
		owner = target;
	}

	public Object getValue(final Object object)
			throws IllegalStateException
	{
		// An object that is not a Menu fails here with an unwrapped ClassCastException, since no
		// try block guards this cast.
		final Menu target = (Menu) object;
		return target.getMnemonic();
	}

	public void setValue(final Object object, final Object value)
            throws IllegalStateException, IllegalArgumentException
    {
        try {
            final Menu target = (Menu) object;
            target.setMnemonic( (String) value);
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    }

    public Object newInstance(final Object parent) {
        return null;
    }

}
