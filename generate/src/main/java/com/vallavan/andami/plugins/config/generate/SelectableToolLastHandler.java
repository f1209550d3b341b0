/*
 * Converts a SelectableTool's optional last flag to and from Castor's Boolean objects, using
 * hasLast and deleteLast so that an unset flag is not mistaken for false.
 */
package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.xml.XMLFieldHandler;

class SelectableToolLastHandler extends XMLFieldHandler {
	
	final SelectableToolDescriptor owner;
	
	SelectableToolLastHandler(final SelectableToolDescriptor target) {
		super();
		
		owner = target;
	}

	public Object getValue(final Object object)
			throws IllegalStateException
	{
		final SelectableTool target = (SelectableTool) object;
		if (!target.hasLast()) return null;
		// Returns the shared Boolean.TRUE or Boolean.FALSE constants rather than new objects.
		return (target.getLast())?Boolean.TRUE:Boolean.FALSE;
	}

	public void setValue(final Object object, final Object value)
            throws IllegalStateException, IllegalArgumentException
    {
        try {
            final SelectableTool target = (SelectableTool) object;
            // A null value removes the flag through deleteLast instead of storing false.
            if (value == null) {
                target.deleteLast();
            } else {
                target.setLast( (java.lang.Boolean) value);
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
