/*
 * Routes Castor's get and set calls to a SelectableTool's text string, casting the untyped object
 * argument to SelectableTool each time.
 */
package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.xml.XMLFieldHandler;

class SelectableToolTextHandler extends XMLFieldHandler {
	
	final SelectableToolDescriptor owner;
	
	SelectableToolTextHandler(final SelectableToolDescriptor target) {
		super();
		
		owner = target;
	}

	public Object getValue(final Object object)
			throws IllegalStateException
	{
		final SelectableTool target = (SelectableTool) object;
		return target.getText();
	}

	public void setValue(final Object object, final Object value)
            throws IllegalStateException, IllegalArgumentException
    {
        try {
            final SelectableTool target = (SelectableTool) object;
            target.setText( (String) value);
        }
        catch (Exception ex) {
            // A value of the wrong type ends up here as an IllegalStateException carrying only the
            // cause's toString text.
            throw new IllegalStateException(ex.toString());
        }
    }

    public Object newInstance(final Object parent) {
        return null;
    }

}
