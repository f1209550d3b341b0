/*
 * Binds the combo-scale children of a SkinExtensionType for Castor, which marshals through
 * getValue and, when unmarshalling, builds each child with newInstance before handing it to
 * setValue.
 */
package com.vallavan.andami.plugins.config.generate;

class SkinExtensionTypeComboScaleHandler extends org.exolab.castor.xml.XMLFieldHandler {
	@SuppressWarnings("unused")
	private SkinExtensionTypeDescriptor descriptor = null;
    SkinExtensionTypeComboScaleHandler(SkinExtensionTypeDescriptor descriptor) {
        super();
        this.descriptor = descriptor;
    }
    public Object getValue( Object object )
        throws IllegalStateException
    {
        SkinExtensionType target = (SkinExtensionType) object;
       return target.getComboScale();
    }
    public void setValue( Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
    {
        try {
            SkinExtensionType target = (SkinExtensionType) object;
            // Adds one ComboScale per call; a value that is not a ComboScale, or an error from
            // addComboScale, is rethrown as an IllegalStateException with only its text.
            target.addComboScale( (ComboScale) value);
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    }
    public Object newInstance( Object parent ) {
        return new ComboScale();
    }
}
