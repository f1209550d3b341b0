/*
 * Gives Castor access to a SelectableTool's tooltip string, which getValue reads and setValue
 * stores as a cast String.
 */
package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.xml.XMLFieldHandler;

class SelectableToolTooltipHandler extends XMLFieldHandler {
	
	final SelectableToolDescriptor owner;
	
	SelectableToolTooltipHandler(final SelectableToolDescriptor target) {
		super();
		
		owner = target;
	}

	public Object getValue(final Object object)
			throws IllegalStateException
	{
		final SelectableTool target = (SelectableTool) object;
		return target.getTooltip();
	}

	public void setValue(final Object object, final Object value)
            throws IllegalStateException, IllegalArgumentException
    {
        try {
            final SelectableTool target = (SelectableTool) object;
            target.setTooltip( (String) value);
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    }

    public Object newInstance(final Object parent) {
        // Returns null because the tooltip is a String value, not an object that needs building
        // first.
        return null;
    }

}
