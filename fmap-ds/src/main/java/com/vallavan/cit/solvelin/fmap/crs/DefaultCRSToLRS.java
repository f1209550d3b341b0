package com.vallavan.cit.solvelin.fmap.crs;

import com.vallavan.cit.solvelin.fmap.core.FPolyline2D;
import com.vallavan.cit.solvelin.fmap.core.Handler;
import com.vallavan.cit.solvelin.fmap.crs.coordinates.ICoordinatesConversor;
import com.vallavan.cit.solvelin.fmap.exceptions.NotNewKpException;

/**
 * Base of the converters from plane coordinates to positions along a route.
 */
public abstract class DefaultCRSToLRS {

	/**
	 * The position along the line of the point (x, y), which must lie within minDist of it.
	 */
	public abstract double calculateRelativePoint(FPolyline2D line, double x, double y,
			ICoordinatesConversor coordinatesConversor, double minDist) throws NotNewKpException;

	/**
	 * The positions along the line of the first and last handlers.
	 */
	public abstract double[] calculateRelativeLine(FPolyline2D line, Handler[] handlers,
			ICoordinatesConversor coordinatesConversor, double minDist) throws NotNewKpException;
}
