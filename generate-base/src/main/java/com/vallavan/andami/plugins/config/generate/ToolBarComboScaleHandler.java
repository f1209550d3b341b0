package com.vallavan.andami.plugins.config.generate;

class ToolBarComboScaleHandler extends
		org.exolab.castor.xml.XMLFieldHandler {

	@SuppressWarnings("unused")
	private ToolBarDescriptor descriptor = null;

	// ---------------/
	// - Constructors -/
	// ---------------/

	/**
	 * Creates a new ToolBarComboScaleHandler
	 * 
	 * @param descriptor
	 */
	ToolBarComboScaleHandler(ToolBarDescriptor descriptor) {
		super();
		this.descriptor = descriptor;
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method getValue.
	 * 
	 * @param object
	 * @throws IllegalStateException
	 * @return the value obtained from the given object.
	 */
	public Object getValue(Object object) throws IllegalStateException {
		// A non-ToolBar argument throws ClassCastException here directly, because this cast is not
		// wrapped.
		ToolBar target = (ToolBar) object;
		return target.getComboScale();
	}

	/**
	 * Method setValue.
	 * 
	 * @param object
	 * @param value
	 * @throws IllegalStateException if this value is not compatible with the
	 *         java representation. (For example, a String value being stored
	 *         into a integer java type)
	 * @see Object
	 * @see #getValue
	 */
	public void setValue(Object object, Object value)
			throws IllegalStateException, IllegalArgumentException {
		try {
			ToolBar target = (ToolBar) object;
			// Each call appends one ComboScale to the toolbar. Nothing already held is replaced or
			// removed.
			target.addComboScale((ComboScale) value);
		} catch (Exception ex) {
			// Every failure, including a value that is not a ComboScale, becomes
			// IllegalStateException with only the message text.
			throw new IllegalStateException(ex.toString());
		}
	}

	/**
	 * Method newInstance.
	 * 
	 * @param parent
	 * @return a new instance of the value of a field or element
	 * @see #getValue
	 * @see #setValue
	 */
	public Object newInstance(Object parent) {
		// Supplies an empty ComboScale for Castor to fill while reading.
		return new ComboScale();
	}
}
