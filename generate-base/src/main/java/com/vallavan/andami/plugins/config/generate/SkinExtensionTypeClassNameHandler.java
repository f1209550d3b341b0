/*
 * Connects Castor's XML binding to the class-name text of a SkinExtensionType: the marshaller
 * reads it through getValue, and the unmarshaller writes it through setValue, after calling
 * newInstance when it needs a fresh value.
 */
package com.vallavan.andami.plugins.config.generate;

class SkinExtensionTypeClassNameHandler extends org.exolab.castor.xml.XMLFieldHandler {
	@SuppressWarnings("unused")
	private SkinExtensionTypeDescriptor descriptor = null;

    SkinExtensionTypeClassNameHandler(SkinExtensionTypeDescriptor descriptor) {
        super();
        this.descriptor = descriptor;
    }
    public Object getValue( Object object )
        throws IllegalStateException
    {
        SkinExtensionType target = (SkinExtensionType) object;
       return target.getClassName();
    }
    public void setValue( Object object, Object value)
        throws IllegalStateException, IllegalArgumentException
    {
        try {
            SkinExtensionType target = (SkinExtensionType) object;
            // A value that is not a String fails this cast and is rethrown as an
            // IllegalStateException that carries only the original exception's text.
            target.setClassName( (java.lang.String) value);
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    } //-- setValue(Object, Object)
    public Object newInstance( Object parent ) {
        return new java.lang.String();
    }
}
