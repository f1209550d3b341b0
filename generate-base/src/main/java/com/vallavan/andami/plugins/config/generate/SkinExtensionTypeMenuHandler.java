/*
 * Gives Castor access to the menu children of a SkinExtensionType: getValue returns getMenu's
 * result for output, and on input newInstance supplies an empty Menu that setValue then attaches.
 */
package com.vallavan.andami.plugins.config.generate;

class SkinExtensionTypeMenuHandler extends org.exolab.castor.xml.XMLFieldHandler {

	@SuppressWarnings("unused")
	private SkinExtensionTypeDescriptor descriptor = null;

    SkinExtensionTypeMenuHandler(SkinExtensionTypeDescriptor descriptor) {
        super();
        this.descriptor = descriptor;
    }
    public Object getValue( Object object )
        throws IllegalStateException
    {
        SkinExtensionType target = (SkinExtensionType) object;
       return target.getMenu();
    }
    public void setValue( Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
    {
        try {
            SkinExtensionType target = (SkinExtensionType) object;
            // Goes through addMenu rather than a setter, so menus are attached one at a time as
            // they are unmarshalled; a failed cast or add surfaces as an IllegalStateException.
            target.addMenu( (Menu) value);
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    }
    public Object newInstance( Object parent ) {
        return new Menu();
    }
}
