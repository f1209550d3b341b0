package com.vallavan.cit.solvelin.fmap.crs;

import com.vallavan.cit.solvelin.fmap.core.FPolyline2D;
import com.vallavan.cit.solvelin.fmap.core.GeneralPathXDS;
import com.vallavan.cit.solvelin.fmap.crs.coordinates.ICoordinatesConversor;
import com.vallavan.cit.solvelin.fmap.exceptions.LRSToCRSBaseException;

import java.awt.geom.Point2D;

/**
 * Base of the converters from positions along a route to plane coordinates.
 */
public abstract class DefaultLRSToCRS {

	/**
	 * The point of the line at the position.
	 */
	public abstract Point2D getGeographicPoint(FPolyline2D line, double location,
			ICoordinatesConversor coordinatesConversor) throws LRSToCRSBaseException;

	/**
	 * The stretch of the line between the two positions.
	 */
	public abstract GeneralPathXDS getGeographicLine(FPolyline2D line, double startPoint,
			double endPoint, ICoordinatesConversor coordinatesConversor) throws LRSToCRSBaseException;
}
