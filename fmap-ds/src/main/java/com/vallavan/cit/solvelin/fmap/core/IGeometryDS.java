package com.vallavan.cit.solvelin.fmap.core;

import com.vallavan.cit.solvelin.fmap.exceptions.CRSToLRSException;

import java.awt.geom.AffineTransform;

/**
 * The geometry of an event located along a route.
 */
public interface IGeometryDS extends IGeometry {

	/**
	 * Moves the shape and measures its positions along the route again.
	 *
	 * @throws CRSToLRSException when the moved shape no longer lies on the route.
	 */
	void transform(AffineTransform at) throws CRSToLRSException;
}
