package com.vallavan.cit.solvelin.fmap.crs;

/**
 * A linear reference system: the pair of converters between positions along a route (LRS) and
 * plane coordinates (CRS).
 */
public interface ILRSManager {

	DefaultCRSToLRS getCRSToLRS();

	DefaultLRSToCRS getLRSToCRS();
}
