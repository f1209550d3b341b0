/*
 * Lets Castor marshal a ToolBar's selectable tools through getValue and, when unmarshalling,
 * create each one with newInstance and attach it through setValue.
 */
package com.vallavan.andami.plugins.config.generate;

class ToolBarSelectableToolHandler extends org.exolab.castor.xml.XMLFieldHandler {

	@SuppressWarnings("unused")
	private ToolBarDescriptor descriptor = null;
    ToolBarSelectableToolHandler(ToolBarDescriptor descriptor) {
        super();
        this.descriptor = descriptor;
    }
    public Object getValue( Object object )
        throws IllegalStateException
    {
        ToolBar target = (ToolBar) object;
       return target.getSelectableTool();
    }
    public void setValue( Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
    {
        try {
            ToolBar target = (ToolBar) object;
            // Each call adds one SelectableTool; a wrong type or an error from the add is rethrown
            // as an IllegalStateException that carries just the message.
            target.addSelectableTool( (SelectableTool) value);
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    }
    public Object newInstance( Object parent ) {
        return new SelectableTool();
    }
}
