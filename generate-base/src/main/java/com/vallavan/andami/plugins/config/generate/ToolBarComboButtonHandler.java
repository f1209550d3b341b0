package com.vallavan.andami.plugins.config.generate;

/**
 * Class ToolBarComboButtonHandler.
 */
class ToolBarComboButtonHandler extends
		org.exolab.castor.xml.XMLFieldHandler {

	/**
	 * Field descriptor
	 */
	@SuppressWarnings("unused")
	private ToolBarDescriptor descriptor = null;

	// ---------------/
	// - Constructors -/
	// ---------------/

	/**
	 * Creates a new ToolBarComboButtonHandler
	 * 
	 * @param descriptor
	 */
	ToolBarComboButtonHandler(ToolBarDescriptor descriptor) {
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
		// This cast is outside any try, so passing a non-ToolBar throws ClassCastException
		// unwrapped, unlike setValue.
		ToolBar target = (ToolBar) object;
		return target.getComboButton();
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
			// Each call appends one ComboButton to the toolbar. Nothing already held is replaced
			// or removed.
			target.addComboButton((com.vallavan.andami.plugins.config.generate.ComboButton) value);
		} catch (Exception ex) {
			// Every failure, including a value that is not a ComboButton, is reported as
			// IllegalStateException carrying only the message text, and the cause is dropped.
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
		// Supplies an empty ComboButton for Castor to fill while reading.
		return new com.vallavan.andami.plugins.config.generate.ComboButton();
	}
}
