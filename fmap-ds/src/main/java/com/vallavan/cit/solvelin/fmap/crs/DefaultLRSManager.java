package com.vallavan.cit.solvelin.fmap.crs;

/**
 * Linear reference system made of the two converters it is built with.
 */
public class DefaultLRSManager implements ILRSManager {

	private final DefaultCRSToLRS crsToLrs;

	private final DefaultLRSToCRS lrsToCrs;

	public DefaultLRSManager(DefaultCRSToLRS crsToLrs, DefaultLRSToCRS lrsToCrs) {
		this.crsToLrs = crsToLrs;
		this.lrsToCrs = lrsToCrs;
	}

	public DefaultCRSToLRS getCRSToLRS() {
		return crsToLrs;
	}

	public DefaultLRSToCRS getLRSToCRS() {
		return lrsToCrs;
	}
}
