/*
 * Lets Castor get and set the icon string of a SelectableTool, casting the untyped object to
 * SelectableTool on each call.
 */
package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.xml.XMLFieldHandler;

class SelectableToolIconHandler extends XMLFieldHandler {
	
	final SelectableToolDescriptor owner;
	
	SelectableToolIconHandler(final SelectableToolDescriptor target) {
		super();
		
		owner = target;
	}

	public Object getValue(final Object object)
			throws IllegalStateException
	{
		final SelectableTool target = (SelectableTool) object;
		return target.getIcon();
	}

	public void setValue(final Object object, final Object value)
            throws IllegalStateException, IllegalArgumentException
    {
        try {
            final SelectableTool target = (SelectableTool) object;
            target.setIcon( (String) value);
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    }

    public Object newInstance(final Object parent) {
        // Returns null because the icon is a String value, not a nested object to build.
        return null;
    }

}
