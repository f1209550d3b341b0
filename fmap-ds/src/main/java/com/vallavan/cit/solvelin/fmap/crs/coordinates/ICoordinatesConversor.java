package com.vallavan.cit.solvelin.fmap.crs.coordinates;

import java.awt.geom.Point2D;

/**
 * Measures in the units of the routes.
 */
public interface ICoordinatesConversor {

	/**
	 * The distance between two points of the map.
	 */
	double distanceWorld(Point2D p1, Point2D p2);
}
