/*
 * Converts a ToolBar's optional int position to and from the Integer objects Castor works with,
 * using null on both sides to mean that no position is set.
 */
package com.vallavan.andami.plugins.config.generate;

class ToolBarPositionHandler extends org.exolab.castor.xml.XMLFieldHandler {

	@SuppressWarnings("unused")
	private ToolBarDescriptor descriptor = null;

    ToolBarPositionHandler(ToolBarDescriptor descriptor) {
        super();
        this.descriptor = descriptor;
    }
    public Object getValue( Object object )
        throws IllegalStateException
    {
        ToolBar target = (ToolBar) object;
        // Without a position, returning null tells Castor there is nothing to write; otherwise a
        // position of 2, for example, is returned as Integer 2.
        if(!target.hasPosition()) return null;
        return new java.lang.Integer(target.getPosition());
    }
    public void setValue( Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
    {
        try {
            ToolBar target = (ToolBar) object;
            // a null value clears the position
            if (value == null) {
                target.deletePosition();
                return;
            }
            // Integer 5 becomes setPosition(5); a value of another type fails the cast and leaves
            // as an IllegalStateException.
            target.setPosition( ((java.lang.Integer)value).intValue());
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    } 
    public Object newInstance( Object parent ) {
        return null;
    }
}
