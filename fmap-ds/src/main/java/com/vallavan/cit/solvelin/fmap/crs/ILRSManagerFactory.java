package com.vallavan.cit.solvelin.fmap.crs;

import com.vallavan.cit.solvelin.fmap.crs.kp.KpLRSManager;
import com.vallavan.cit.solvelin.fmap.crs.relativeposition.RelativePositionLRSManager;

/**
 * Makes the linear reference systems.
 */
public interface ILRSManagerFactory {

	/**
	 * Kilometric points: by the line's M values, or by the length walked when it has none.
	 */
	static ILRSManager createKpLRSWithM() {
		return new KpLRSManager();
	}

	/**
	 * Relative positions: fractions of the line's length.
	 */
	static ILRSManager createRelativePositionLRS() {
		return new RelativePositionLRSManager();
	}
}
