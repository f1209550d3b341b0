/*
 * Pairs the relative-position converters for both directions under one LRS manager, whose display
 * name comes from a localized text key.
 */
package com.vallavan.cit.solvelin.fmap.crs.relativeposition;

import com.vallavan.andami.PluginServices;
import com.vallavan.cit.solvelin.fmap.crs.DefaultLRSManager;

public class RelativePositionLRSManager extends DefaultLRSManager {
    public RelativePositionLRSManager() {
		super(new RelativePositionCRSToLRS(), new RelativePositionLRSToCRS());
	}

	public String toString() {
    	return PluginServices.getText(this, "roads_lrs_with_relative_position_manager");
    }

}
