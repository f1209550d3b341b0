/*
 * Maps the tool-bar children of a SkinExtensionType for Castor: marshalling reads them via
 * getValue, and unmarshalling makes a blank ToolBar with newInstance, then passes it to setValue.
 */
package com.vallavan.andami.plugins.config.generate;

class SkinExtensionTypeToolBarHandler extends org.exolab.castor.xml.XMLFieldHandler {

	@SuppressWarnings("unused")
	private SkinExtensionTypeDescriptor descriptor = null;

    SkinExtensionTypeToolBarHandler(SkinExtensionTypeDescriptor descriptor) {
        super();
        this.descriptor = descriptor;
    }
    public Object getValue( Object object )
        throws IllegalStateException
    {
        SkinExtensionType target = (SkinExtensionType) object;
       return target.getToolBar();
    }
    public void setValue( Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
    {
        try {
            SkinExtensionType target = (SkinExtensionType) object;
            // One ToolBar is added per call; any exception, including a failed cast, is turned
            // into an IllegalStateException that holds only its message text.
            target.addToolBar( (ToolBar) value);
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    }
    public Object newInstance( Object parent ) {
        return new ToolBar();
    }
}
