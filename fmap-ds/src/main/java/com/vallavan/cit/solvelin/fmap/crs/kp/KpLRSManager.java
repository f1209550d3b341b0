package com.vallavan.cit.solvelin.fmap.crs.kp;

import com.vallavan.andami.PluginServices;
import com.vallavan.cit.solvelin.fmap.crs.DefaultLRSManager;

/**
 * Manages transformations between kilometric point positions measured along a
 * line and plane coordinates.
 */
public class KpLRSManager extends DefaultLRSManager {
	public KpLRSManager() {
		// Pairs the plane-to-position converter with the position-to-plane converter, both working
		// in kilometric points.
		super(new KpCRSToLRS(), new KpLRSToCRS());
	}
	
	public String toString() {
		return PluginServices.getText(this, "roads_lrs_with_kp_manager");
	}
}
