package com.vallavan.cit.solvelin.fmap.crs.coordinates;

import java.awt.geom.Point2D;

/**
 * Measures on the plane of the coordinates: the straight distance.
 */
public class PlanarCoordinatesConversor implements ICoordinatesConversor {

	public double distanceWorld(Point2D p1, Point2D p2) {
		return p1.distance(p2);
	}
}
