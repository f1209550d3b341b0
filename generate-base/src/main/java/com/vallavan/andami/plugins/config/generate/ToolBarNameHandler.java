/*
 * Reads and writes a ToolBar's name string for Castor through getValue and setValue.
 */
package com.vallavan.andami.plugins.config.generate;

class ToolBarNameHandler extends org.exolab.castor.xml.XMLFieldHandler {

	@SuppressWarnings("unused")
	private ToolBarDescriptor descriptor = null;

    ToolBarNameHandler(ToolBarDescriptor descriptor) {
        super();
        this.descriptor = descriptor;
    }
    public Object getValue( Object object )
        throws IllegalStateException
    {
        ToolBar target = (ToolBar) object;
       return target.getName();
    }
    public void setValue( Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
    {
        try {
            ToolBar target = (ToolBar) object;
            // A value that is not a String fails this cast and is rethrown as an
            // IllegalStateException that carries only the original text.
            target.setName( (java.lang.String) value);
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    } 
    public Object newInstance( Object parent ) {
        // Returning null means this handler builds no object in advance and relies on setValue
        // receiving the value itself.
        return null;
    }
}
