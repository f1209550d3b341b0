/*
 * Holds an event's shape together with the route it lies on and the reference system that measures
 * it. transform first moves the shape, then measures the moved coordinates back onto the route: a
 * point gives one position, and any other shape gives the positions computed from its handlers. A
 * measuring failure is rethrown as CRSToLRSException carrying the shape.
 */
package com.vallavan.cit.solvelin.fmap.core;

import com.vallavan.cit.solvelin.fmap.crs.DefaultCRSToLRS;
import com.vallavan.cit.solvelin.fmap.crs.ILRSManager;
import com.vallavan.cit.solvelin.fmap.exceptions.CRSToLRSException;
import com.vallavan.cit.solvelin.fmap.exceptions.NotNewKpException;

import java.awt.geom.AffineTransform;

/**
 * An event's geometry on its route, measured through the route's linear reference system.
 */
public class FGeometryDS extends FGeometry implements IGeometryDS {

	private final FPolyline2D route;

	private final ILRSManager lrs;

	public FGeometryDS(FShapeDS shape, FPolyline2D route, ILRSManager lrs) {
		super(shape);
		this.route = route;
		this.lrs = lrs;
	}

	public void transform(AffineTransform at) throws CRSToLRSException {
		FShapeDS shapeDS = (FShapeDS) shape;
		// On failure the shape stays moved but keeps its old positions, since they are only
		// replaced after measuring succeeds.
		shapeDS.transform(at);
		DefaultCRSToLRS crsToLrs = lrs.getCRSToLRS();
		try {
			if (shapeDS instanceof FPoint2DDS) {
				FPoint2DDS point = (FPoint2DDS) shapeDS;
				shapeDS.setRelativePositions(new double[] { crsToLrs.calculateRelativePoint(route,
						point.getX(), point.getY(), ShapeDSFactory.CONVERSOR, ShapeDSFactory.MIN_DIST) });
			} else {
				shapeDS.setRelativePositions(crsToLrs.calculateRelativeLine(route,
						shapeDS.getSelectHandlers(), ShapeDSFactory.CONVERSOR, ShapeDSFactory.MIN_DIST));
			}
		} catch (NotNewKpException e) {
			CRSToLRSException failure = new CRSToLRSException(shapeDS);
			failure.initCause(e);
			throw failure;
		}
	}
}
