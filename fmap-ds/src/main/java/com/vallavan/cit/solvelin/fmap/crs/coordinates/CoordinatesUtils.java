package com.vallavan.cit.solvelin.fmap.crs.coordinates;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/**
 * Geometric helpers of the linear reference systems.
 */
public class CoordinatesUtils {

	/**
	 * The distance from (x, y) to the segment between p1 and p2.
	 */
	public static double getLineToPointDistance(Point2D p1, Point2D p2, double x, double y) {
		return Line2D.ptSegDist(p1.getX(), p1.getY(), p2.getX(), p2.getY(), x, y);
	}
}
