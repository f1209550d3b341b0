/*
 * Turns relative positions, which are fractions of a polyline's length from 0 to 1, back into map
 * coordinates. getGeographicPoint finds one point and getGeographicLine builds the path between
 * two fractions. Both compute cumulative vertex distances, find the first vertex whose fraction
 * reaches the wanted value, and interpolate inside the segment ending there with getPosition.
 * Values below 0 raise TooLowKpException, and values past the end raise TooHighKpException.
 */
package com.vallavan.cit.solvelin.fmap.crs.relativeposition;

import com.vallavan.cit.solvelin.fmap.core.FPolyline2D;
import com.vallavan.cit.solvelin.fmap.core.GeneralPathXDS;
import com.vallavan.cit.solvelin.fmap.core.Handler;
import com.vallavan.cit.solvelin.fmap.crs.DefaultLRSToCRS;
import com.vallavan.cit.solvelin.fmap.crs.coordinates.ICoordinatesConversor;
import com.vallavan.cit.solvelin.fmap.exceptions.TooHighKpException;
import com.vallavan.cit.solvelin.fmap.exceptions.TooLowKpException;

import java.awt.geom.Point2D;

public class RelativePositionLRSToCRS extends DefaultLRSToCRS {
	public RelativePositionLRSToCRS() {
		super();
	}
	/* (non-Javadoc)
	 * @see com.vallavan.cit.solvelin.fmap.crs.LRSToCRS#getGeographicLine(com.vallavan.cit.solvelin.fmap.core.FPolyline2D, double, double, com.vallavan.cit.solvelin.fmap.crs.coordinates.ICoordinatesConversor)
	 */
	public GeneralPathXDS getGeographicLine(FPolyline2D line,
			double startPoint, double endPoint, 
			ICoordinatesConversor coordinatesConversor) 
			throws TooLowKpException, TooHighKpException {
		Handler[] handlers = line.getSelectHandlers();
		double[] dists = new double[handlers.length];
		GeneralPathXDS gp = new GeneralPathXDS();
		
		if (startPoint < 0) {
			throw new TooLowKpException(line, startPoint, endPoint);
		}
		dists[0] = 0;
		for (int i = 1; i < handlers.length; i++) {
			dists[i] = dists[i-1] + handlers[i-1].getPoint().
				distance(handlers[i].getPoint());
		}
		
		int index = -1;
		// A non-zero start is interpolated on the first segment whose end fraction reaches it. If
		// no segment does, because the start is above 1, index stays -1 and the method ends in
		// TooHighKpException.
		if (startPoint != 0) {
			for (int i = 1; i < handlers.length; i++) {
				double prop = dists[i] / dists[dists.length-1];
				if (startPoint <= prop) {
					Point2D initPoint = getPosition(handlers[i-1].getPoint(), handlers[i].getPoint(),
							startPoint, dists[i-1] / dists[dists.length-1], prop);
					gp.moveTo(initPoint.getX(), initPoint.getY());
					index = i;
					break;
				}
			}
		}
		else {
			gp.moveTo(handlers[0].getPoint().getX(), handlers[0].getPoint().getY());
			index = 1;
			//En el caso en que el KP origen de la línea sea 0 y el final 0 hay que mostrar el
			//handler
			if (endPoint == 0) {
				gp.lineTo(handlers[0].getPoint().getX(), handlers[0].getPoint().getY());
				return gp;
			}
		}

		if (index > -1) {
			// Adds every vertex lying strictly before the end fraction; a vertex exactly at the
			// end is left to the interpolation below, which lands on it. Example on eight unit
			// segments with [0, 0.25]: (2,0) at 0.125 is added, the loop stops at 0.25, and the
			// end becomes (2,-1).
			while (index < handlers.length && 
					endPoint > dists[index] / dists[dists.length-1]) {
				gp.lineTo(handlers[index].getPoint().getX(), handlers[index].getPoint().getY());
				index++;
			}
			if (index < handlers.length) {
				double prop = dists[index] / dists[dists.length-1];
				Point2D endPoint2D = getPosition(handlers[index - 1].getPoint(), 
						handlers[index].getPoint(), endPoint, dists[index - 1] / dists[dists.length-1], prop);
				gp.lineTo(endPoint2D.getX(), endPoint2D.getY());
				return gp;
			}
		}
		// Reached when the start lies past the path, or when the while loop ran past the last
		// vertex because the end exceeds 1.
		throw new TooHighKpException(line, startPoint, endPoint);
	}

	/* (non-Javadoc)
	 * @see com.vallavan.cit.solvelin.fmap.crs.LRSToCRS#getGeographicPoint(com.vallavan.cit.solvelin.fmap.core.FPolyline2D, double, com.vallavan.cit.solvelin.fmap.crs.coordinates.ICoordinatesConversor)
	 */
	public Point2D getGeographicPoint(FPolyline2D line, 
			double location, ICoordinatesConversor coordinatesConversor)
			throws TooHighKpException, TooLowKpException {
		Handler[] handlers = line.getSelectHandlers();
		double[] dists = new double[handlers.length];

		if (location < 0) {
			throw new TooLowKpException();
		}
		// Negative locations are rejected before anything else, and location 0 returns the first
		// vertex without computing any lengths.
		if (location == 0) {
			return handlers[0].getPoint();
		}
		dists[0] = 0;
		for (int i = 1; i < handlers.length; i++) {
			dists[i] = dists[i-1] + handlers[i-1].getPoint().
				distance(handlers[i].getPoint());
		}
		
		// Picks the first vertex whose fraction is at or past the location; for 0.3 on eight unit
		// segments that is i = 3, with fraction 0.375 and previous fraction 0.25.
		for (int i = 1; i < handlers.length; i++) {
			double prop = dists[i] / dists[dists.length-1];
			if (location <= prop) {
				return getPosition(handlers[i-1].getPoint(), 
						handlers[i].getPoint(), location, dists[i-1] / dists[dists.length-1], prop);
			}
		}
		// Reached when location exceeds every vertex fraction, as any value above 1 does.
		throw new TooHighKpException();
	}
	
	/**
	 * The point that lies the share of the way along the segment that location lies between the
	 * fractions of its start (prevProp) and end (prop).
	 */
	private Point2D getPosition(Point2D initPoint, Point2D endPoint, double location, double prevProp, double prop) {
		double realProp;
		// Forcing 1 here also avoids 0 / 0 when prevProp equals prop, which would otherwise
		// produce NaN coordinates.
		if (location == prop)
			//Si coinciden los valores (por ejemplo hay dos puntos en la misma posición
			//location y prop coincidirán con movimiento 0 en la fórmula
			realProp = 1;
		else
			realProp = (location - prevProp) / (prop - prevProp);
		return new Point2D.Double(initPoint.getX() + (endPoint.getX() - initPoint.getX()) * realProp, 
				initPoint.getY() + (endPoint.getY() - initPoint.getY()) * realProp);
	}
}
