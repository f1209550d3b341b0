/*
 * Gives Castor read and write access to a SelectableTool's enable text, which getValue returns as
 * is and setValue stores as a String.
 */
package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.xml.XMLFieldHandler;

class SelectableToolEnableTextHandler extends XMLFieldHandler {
	
	final SelectableToolDescriptor owner;
	
	SelectableToolEnableTextHandler(final SelectableToolDescriptor target) {
		super();
		
		owner = target;
	}

	public Object getValue(final Object object)
			throws IllegalStateException
	{
		// An object that is not a SelectableTool throws ClassCastException here unwrapped, unlike
		// in setValue, which wraps it.
		final SelectableTool target = (SelectableTool) object;
		return target.getEnableText();
	}

	public void setValue(final Object object, final Object value)
            throws IllegalStateException, IllegalArgumentException
    {
        try {
            final SelectableTool target = (SelectableTool) object;
            target.setEnableText( (String) value);
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    }

    public Object newInstance(final Object parent) {
        return null;
    }

}
