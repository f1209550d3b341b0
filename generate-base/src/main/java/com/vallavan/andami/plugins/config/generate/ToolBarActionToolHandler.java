/*
 * Handles the action-tool children of a ToolBar for Castor: getValue feeds the marshaller from
 * getActionTool, and the unmarshaller takes a new ActionTool from newInstance and gives it to
 * setValue.
 */
package com.vallavan.andami.plugins.config.generate;

class ToolBarActionToolHandler extends org.exolab.castor.xml.XMLFieldHandler {

	@SuppressWarnings("unused")
	private ToolBarDescriptor descriptor = null;
    ToolBarActionToolHandler(ToolBarDescriptor descriptor) {
        super();
        this.descriptor = descriptor;
    }
    public Object getValue( Object object )
        throws IllegalStateException
    {
        ToolBar target = (ToolBar) object;
       return target.getActionTool();
    }
    public void setValue( Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
    {
        try {
            ToolBar target = (ToolBar) object;
            // Adds rather than replaces, one ActionTool per call; a value of the wrong type
            // becomes an IllegalStateException.
            target.addActionTool( (ActionTool) value);
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    }
    public Object newInstance( Object parent ) {
        return new ActionTool();
    }
}
