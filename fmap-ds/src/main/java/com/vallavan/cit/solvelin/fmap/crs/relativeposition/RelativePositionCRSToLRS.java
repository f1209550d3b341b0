/*
 * Converts a map coordinate into a relative position along a polyline. The position is a fraction
 * of the polyline's length, from 0 at its first vertex to 1 at its last. calculateRelativePoint
 * projects one point, and calculateRelativeLine calls it twice, for the first and last handler of
 * a piece, to get its start and end fractions.
 */
package com.vallavan.cit.solvelin.fmap.crs.relativeposition;

import com.vallavan.cit.solvelin.fmap.core.FPolyline2D;
import com.vallavan.cit.solvelin.fmap.core.Handler;
import com.vallavan.cit.solvelin.fmap.crs.DefaultCRSToLRS;
import com.vallavan.cit.solvelin.fmap.crs.coordinates.CoordinatesUtils;
import com.vallavan.cit.solvelin.fmap.crs.coordinates.ICoordinatesConversor;
import com.vallavan.cit.solvelin.fmap.exceptions.NotNewKpException;

import java.awt.geom.Point2D;

public class RelativePositionCRSToLRS extends DefaultCRSToLRS {

	public RelativePositionCRSToLRS() {
		super();
	}
    /* (non-Javadoc)
	 * @see com.vallavan.cit.solvelin.fmap.crs.CRSToLRS#calculateRelativePoint(com.vallavan.cit.solvelin.fmap.core.FPolyline2D, double, double, com.vallavan.cit.solvelin.fmap.crs.coordinates.ICoordinatesConversor, double)
	 */
    public double calculateRelativePoint(FPolyline2D line, double x, double y, 
    		ICoordinatesConversor coordinatesConversor, double minDist) 
    		throws NotNewKpException {
		// Walks the segments between consecutive handlers and keeps the first segment within
		// minDist of the point. The loop still runs to the end so that dists holds the full length
		// used as the divisor.
		Handler[] handlers = line.getSelectHandlers();
		double propLenth = 0;
		boolean found = false;
		double[] dists = new double[handlers.length];
		dists[0] = 0;
		for (int i = 1; i < handlers.length; i++) {
			double dist = CoordinatesUtils.getLineToPointDistance(handlers[i-1].getPoint(), handlers[i].getPoint(), x, y);
			dists[i] = dists[i-1] + handlers[i-1].getPoint().distance(handlers[i].getPoint());
			if (dist <= minDist && !found) {
				// Adds the length up to the segment start to the straight distance from that start
				// to the point. For example, (2,0) on the test path gives 0 + 1 = 1 of 8 units, so
				// 0.125.
				propLenth = dists[i-1] + handlers[i-1].getPoint().distance(x, y);
				found = true;
			}
		}
		//found == true significa que el handler está sobre una línea
		if (found)
			return propLenth / dists[dists.length-1];
		else
			throw new NotNewKpException();
	}
	
	public double[] calculateRelativeLine(FPolyline2D line, 
			Handler[] handlers, ICoordinatesConversor coordinatesConversor, double minDist) 
			throws NotNewKpException {
		// Slot 0 holds the start fraction and slot 1 the end fraction; either call throws
		// NotNewKpException if its point lies off the line.
		double[] pks = new double[2];
		Point2D initPoint = handlers[0].getPoint();
		Point2D endPoint = handlers[handlers.length-1].getPoint();
		pks[0] = calculateRelativePoint(line, initPoint.getX(), initPoint.getY(), 
				coordinatesConversor, minDist);
		pks[1] = calculateRelativePoint(line, endPoint.getX(), endPoint.getY(),
				coordinatesConversor, minDist);
		return pks;
	}	
}
