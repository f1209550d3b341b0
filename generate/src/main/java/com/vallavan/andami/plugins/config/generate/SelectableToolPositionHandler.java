/*
 * Maps a SelectableTool's optional integer position to and from the Integer objects Castor
 * handles, with hasPosition and deletePosition keeping an unset position apart from 0.
 */
package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.xml.XMLFieldHandler;

class SelectableToolPositionHandler extends XMLFieldHandler {
	
	final SelectableToolDescriptor owner;
	
	SelectableToolPositionHandler(final SelectableToolDescriptor target) {
		super();
		
		owner = target;
	}

	public Object getValue(final Object object)
			throws IllegalStateException
	{
		final SelectableTool target = (SelectableTool) object;
		if (!target.hasPosition()) return null;
		// Example: a position of 2 returns a newly built Integer of 2, and a fresh object is made
		// on each call.
		return new java.lang.Integer(target.getPosition());
	}

	public void setValue(final Object object, final Object value)
            throws IllegalStateException, IllegalArgumentException
    {
        try {
            final SelectableTool target = (SelectableTool) object;
            // Null clears the position instead of setting it to 0.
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
