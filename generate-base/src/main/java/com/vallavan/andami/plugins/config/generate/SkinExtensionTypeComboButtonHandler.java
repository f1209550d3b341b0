/*
 * Lets Castor read and fill the combo-button children of a SkinExtensionType: getValue exposes
 * what getComboButton returns for marshalling, while unmarshalling creates each child with
 * newInstance and passes it back through setValue.
 */
package com.vallavan.andami.plugins.config.generate;

class SkinExtensionTypeComboButtonHandler extends org.exolab.castor.xml.XMLFieldHandler {

	@SuppressWarnings("unused")
	private SkinExtensionTypeDescriptor descriptor = null;
    SkinExtensionTypeComboButtonHandler(SkinExtensionTypeDescriptor descriptor) {
        super();
        this.descriptor = descriptor;
    }
    public Object getValue( Object object )
        throws IllegalStateException
    {
        SkinExtensionType target = (SkinExtensionType) object;
       return target.getComboButton();
    }
    public void setValue( Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
    {
        try {
            SkinExtensionType target = (SkinExtensionType) object;
            // Each call hands one ComboButton to addComboButton instead of replacing the field; a
            // wrong type or a failing add becomes an IllegalStateException.
            target.addComboButton( (ComboButton) value);
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    }
    public Object newInstance( Object parent ) {
        return new ComboButton();
    }
}
