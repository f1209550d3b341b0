/*
 * Gives Castor access to the label sets of a PluginConfig, creating an empty LabelSet in
 * newInstance and passing each filled one to setValue.
 */
package com.vallavan.andami.plugins.config.generate;

import org.exolab.castor.xml.XMLFieldHandler;

class PluginConfigLabelSetHandler extends XMLFieldHandler {
	
	final PluginConfigDescriptor owner;
	
	PluginConfigLabelSetHandler(final PluginConfigDescriptor target) {
		super();
		
		owner = target;
	}

	public Object getValue(final Object object)
			throws IllegalStateException
	{
		final PluginConfig target = (PluginConfig) object;
		return target.getLabelSet();
	}

	public void setValue(final Object object, final Object value)
            throws IllegalStateException, IllegalArgumentException
    {
        try {
            final PluginConfig target = (PluginConfig) object;
            // Appends through addLabelSet rather than replacing, so each call adds another
            // LabelSet to the config.
            target.addLabelSet( (com.vallavan.andami.plugins.config.generate.LabelSet) value);
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex.toString());
        }
    }

    public Object newInstance(final Object parent) {
        return new com.vallavan.andami.plugins.config.generate.LabelSet();
    }

}
