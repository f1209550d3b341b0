package com.vallavan.cit.solvelin.fmap.core;

import com.vallavan.cit.solvelin.fmap.crs.ILRSManager;
import com.vallavan.cit.solvelin.fmap.crs.coordinates.ICoordinatesConversor;
import com.vallavan.cit.solvelin.fmap.crs.coordinates.PlanarCoordinatesConversor;
import com.vallavan.cit.solvelin.fmap.exceptions.LRSToCRSBaseException;
import com.vallavan.cit.solvelin.fmap.exceptions.TooHighKpException;
import com.vallavan.cit.solvelin.fmap.exceptions.TooLowKpException;

import java.awt.geom.Point2D;

/**
 * Makes the geometries of events from their positions along a route. A position out of the
 * route's range is reported with the route and the positions attached.
 */
public class ShapeDSFactory {

	/** Routes are measured on the plane of their coordinates. */
	static final ICoordinatesConversor CONVERSOR = new PlanarCoordinatesConversor();

	/** How far from its route a moved event may lie and still be measured on it. */
	static final double MIN_DIST = 1e-6;

	public static IGeometryDS createPoint2D(FPolyline2D line, double location, ILRSManager lrs)
			throws LRSToCRSBaseException {
		double[] rps = new double[] { location };
		Point2D point;
		try {
			point = lrs.getLRSToCRS().getGeographicPoint(line, location, CONVERSOR);
		} catch (TooHighKpException e) {
			throw new TooHighKpException(line, rps, e);
		} catch (TooLowKpException e) {
			throw new TooLowKpException(line, rps, e);
		}
		return new FGeometryDS(new FPoint2DDS(point.getX(), point.getY(), rps), line, lrs);
	}

	public static IGeometryDS createLine2D(FPolyline2D line, double[] rps, ILRSManager lrs)
			throws LRSToCRSBaseException {
		GeneralPathXDS gp;
		try {
			gp = lrs.getLRSToCRS().getGeographicLine(line, rps[0], rps[1], CONVERSOR);
		} catch (TooHighKpException e) {
			throw new TooHighKpException(line, rps, e);
		} catch (TooLowKpException e) {
			throw new TooLowKpException(line, rps, e);
		}
		return new FGeometryDS(new FPolyline2DDS(gp, rps.clone()), line, lrs);
	}
}
