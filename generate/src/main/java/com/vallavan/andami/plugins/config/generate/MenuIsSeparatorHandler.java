/*
 * Maps a Menu's optional separator flag to and from the Boolean objects Castor passes, using the
 * has and delete methods so that an absent flag stays distinct from false.
 */
package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.xml.XMLFieldHandler;

class MenuIsSeparatorHandler extends XMLFieldHandler {
	
	final MenuDescriptor owner;
	
	MenuIsSeparatorHandler(final MenuDescriptor target) {
		super();
		
		owner = target;
	}

	public Object getValue(final Object object)
			throws IllegalStateException
	{
		final Menu target = (Menu) object;
		// An unset flag yields null, so callers see it as absent rather than false.
		if (!target.hasIs_separator()) return null;
		return (target.getIs_separator())?Boolean.TRUE:Boolean.FALSE;
	}

	public void setValue(final Object object, final Object value)
            throws IllegalStateException, IllegalArgumentException
    {
        try {
            final Menu target = (Menu) object;
            // Null clears the flag through deleteIs_separator instead of setting it to false.
            if (value == null) {
                target.deleteIs_separator();
            } else {
                target.setIs_separator( (java.lang.Boolean) value);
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
