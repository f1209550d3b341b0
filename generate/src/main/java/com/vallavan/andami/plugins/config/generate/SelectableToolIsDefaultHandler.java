/*
 * Moves a SelectableTool's optional default flag between its primitive form and the Boolean
 * objects Castor uses, keeping unset separate from false by way of hasIsDefault and
 * deleteIsDefault.
 */
package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.xml.XMLFieldHandler;

class SelectableToolIsDefaultHandler extends XMLFieldHandler {
	
	final SelectableToolDescriptor owner;
	
	SelectableToolIsDefaultHandler(final SelectableToolDescriptor target) {
		super();
		
		owner = target;
	}

	public Object getValue(final Object object)
			throws IllegalStateException
	{
		final SelectableTool target = (SelectableTool) object;
		// An unset flag gives null, not Boolean.FALSE.
		if (!target.hasIsDefault()) return null;
		return (target.getIsDefault())?Boolean.TRUE:Boolean.FALSE;
	}

	public void setValue(final Object object, final Object value)
            throws IllegalStateException, IllegalArgumentException
    {
        try {
            final SelectableTool target = (SelectableTool) object;
            // Null clears the flag with deleteIsDefault, while a value such as Boolean.TRUE goes
            // to setIsDefault.
            if (value == null) {
                target.deleteIsDefault();
            } else {
                target.setIsDefault( (java.lang.Boolean) value);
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
