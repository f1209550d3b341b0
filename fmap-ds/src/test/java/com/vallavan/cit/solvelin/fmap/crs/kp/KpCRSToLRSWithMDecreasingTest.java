/*
 * Reruns the measured-line tests on a polyline whose measures fall from 1 at (0,0) to 0 at (4,4).
 * It checks that points and lines placed by measure land at the mirrored coordinates. It also
 * checks that translating them recomputes measures that shrink toward (4,4). Every inherited test
 * is overridden, and getFShapeM replaces the parent's, so any inherited code calling it also gets
 * this decreasing shape.
 */
package com.vallavan.cit.solvelin.fmap.crs.kp;

import com.vallavan.cit.solvelin.fmap.core.FPoint2D;
import com.vallavan.cit.solvelin.fmap.core.FPoint2DDS;
import com.vallavan.cit.solvelin.fmap.core.FPolyline2D;
import com.vallavan.cit.solvelin.fmap.core.FPolyline2DDS;
import com.vallavan.cit.solvelin.fmap.core.GeneralPathX;
import com.vallavan.cit.solvelin.fmap.core.IGeometryDS;
import com.vallavan.cit.solvelin.fmap.core.ShapeDSFactory;
import com.vallavan.cit.solvelin.fmap.core.ShapeMFactory;
import com.vallavan.cit.solvelin.fmap.crs.ILRSManager;
import com.vallavan.cit.solvelin.fmap.crs.ILRSManagerFactory;
import com.vallavan.cit.solvelin.fmap.exceptions.CRSToLRSException;
import com.vallavan.cit.solvelin.fmap.exceptions.LRSToCRSBaseException;

import java.awt.geom.AffineTransform;

public class KpCRSToLRSWithMDecreasingTest extends KpCRSToLRSWithMTest {

	@Override
	public void testPoint1() throws LRSToCRSBaseException, CRSToLRSException {
		double location = .5;
		IGeometryDS geom;
		geom = ShapeDSFactory.createPoint2D(getFShapeM(), location,
				getLRSManager());

		assertEquals(((FPoint2D) geom.getInternalShape()).getX(), 2.0, 0d);
		assertEquals(((FPoint2D) geom.getInternalShape()).getY(), 2d, 0d);
		assertEquals(((FPoint2DDS) geom.getInternalShape()).getRelativePositions()[0],
				.5, 0d);

		// Moving (2,2) by (1,1) gives (3,3), whose measure on this line is 0.25, the mirror of the
		// 0.75 the increasing parent expects.
		AffineTransform at = new AffineTransform();
		at.translate(1, 1);
		geom.transform(at);

		assertEquals(((FPoint2D) geom.getInternalShape()).getX(), 3.0, 0d);
		assertEquals(((FPoint2D) geom.getInternalShape()).getY(), 3d, 0d);
		assertEquals(((FPoint2DDS) geom.getInternalShape()).getRelativePositions()[0],
				.25, 0d);

	}

	@Override
	public void testPoint2() throws LRSToCRSBaseException, CRSToLRSException {
		double location = .25;
		IGeometryDS geom;
		geom = ShapeDSFactory.createPoint2D(getFShapeM(), location,
				getLRSManager());

		assertEquals(((FPoint2D) geom.getInternalShape()).getX(), 3.0, 0d);
		assertEquals(((FPoint2D) geom.getInternalShape()).getY(), 3d, 0d);
		assertEquals(((FPoint2DDS) geom.getInternalShape()).getRelativePositions()[0],
				.25, 0d);

		AffineTransform at = new AffineTransform();
		// Shifting (3,3) by (-2,-2) reaches (1,1), which sits at measure 0.75 on the falling line.
		at.translate(-2, -2);
		geom.transform(at);

		assertEquals(((FPoint2D) geom.getInternalShape()).getX(), 1.0, 0d);
		assertEquals(((FPoint2D) geom.getInternalShape()).getY(), 1d, 0d);
		assertEquals(((FPoint2DDS) geom.getInternalShape()).getRelativePositions()[0],
				.75, 0d);

	}

	@Override
	public void testPoint3() throws LRSToCRSBaseException, CRSToLRSException {
		// Measure 0 is the last vertex here, (4,4), the reverse of the parent test.
		double location = 0;
		IGeometryDS geom;
		geom = ShapeDSFactory.createPoint2D(getFShapeM(), location,
				getLRSManager());
		assertEquals(((FPoint2D) geom.getInternalShape()).getX(), 4.0, 0d);
		assertEquals(((FPoint2D) geom.getInternalShape()).getY(), 4.0, 0d);
		assertEquals(((FPoint2DDS) geom.getInternalShape()).getRelativePositions()[0],
				location, 0d);

		location = .25;
		geom = ShapeDSFactory
				.createPoint2D(getFShapeM(), location, getLRSManager());
		assertEquals(((FPoint2D) geom.getInternalShape()).getX(), 3.0, 0d);
		assertEquals(((FPoint2D) geom.getInternalShape()).getY(), 3.0, 0d);
		assertEquals(((FPoint2DDS) geom.getInternalShape()).getRelativePositions()[0],
				location, 0d);

		// 0.375 lies midway between measure 0.5 at (2,2) and measure 0.25 at (3,3), so the point
		// is interpolated to (2.5,2.5).
		location = .375;
		geom = ShapeDSFactory.createPoint2D(getFShapeM(), location,
				getLRSManager());

		assertEquals(((FPoint2D) geom.getInternalShape()).getX(), 2.5, 0d);
		assertEquals(((FPoint2D) geom.getInternalShape()).getY(), 2.5, 0d);

		assertEquals(((FPoint2DDS) geom.getInternalShape()).getRelativePositions()[0],
				location, 0d);

	}

	@Override
	public void testLine1() throws LRSToCRSBaseException, CRSToLRSException {
		// Un único elemento.
		double[] rps = new double[] { .25, .5 };
		// The piece from measure 0.25 to 0.5 starts at (3,3) and ends at (2,2). Handler order
		// follows the given measures, which runs against the drawing direction of the line.
		IGeometryDS geom = ShapeDSFactory.createLine2D(getFShapeM(), rps,
				getLRSManager());

		FPolyline2DDS polyline = (FPolyline2DDS) geom.getInternalShape();

		assertEquals(polyline.getShapeType(), 2);
		assertEquals(polyline.getSelectHandlers()[0].getPoint().getX(), 3.0, 0d);
		assertEquals(polyline.getSelectHandlers()[0].getPoint().getY(), 3d, 0d);
		assertEquals(polyline.getSelectHandlers()[polyline.getSelectHandlers().length - 1]
				.getPoint().getX(), 2.0, 0d);
		assertEquals(polyline.getSelectHandlers()[polyline.getSelectHandlers().length - 1]
				.getPoint().getY(), 2.0, 0d);

		assertEquals(polyline.getRelativePositions()[0], .25, 0d);
		assertEquals(polyline.getRelativePositions()[1], .5, 0d);

		AffineTransform at = new AffineTransform();
		at.translate(-1, -1);
		geom.transform(at);

		// These checks reuse the polyline fetched before the transform, so they rely on that same
		// object being updated by geom.transform.
		assertEquals(polyline.getShapeType(), 2);
		assertEquals(polyline.getSelectHandlers()[0].getPoint().getX(), 2.0, 0d);
		assertEquals(polyline.getSelectHandlers()[0].getPoint().getY(), 2d, 0d);
		assertEquals(polyline.getSelectHandlers()[polyline.getSelectHandlers().length - 1]
				.getPoint().getX(), 1.0, 0d);
		assertEquals(polyline.getSelectHandlers()[polyline.getSelectHandlers().length - 1]
				.getPoint().getY(), 1.0, 0d);

		// After the (-1,-1) move the ends sit at (2,2) and (1,1), which map back to measures 0.5
		// and 0.75.
		assertEquals(polyline.getRelativePositions()[0], .5, 0d);
		assertEquals(polyline.getRelativePositions()[1], .75, 0d);
	}

	public FPolyline2D getFShapeM() {
		GeneralPathX gp = new GeneralPathX();
		gp.moveTo(0, 0);
		gp.lineTo(1, 1);
		gp.lineTo(2, 2);
		gp.lineTo(3, 3);
		gp.lineTo(4, 4);
		// Measures pair one to one with the five vertices above, falling by 0.25 per unit step
		// along the diagonal.
		double[] ms = new double[] { 1, 0.75, 0.5, .25, 0 };
		return (FPolyline2D) ShapeMFactory.createPolyline2DM(gp, ms)
				.getInternalShape();
	}

	/**
	 * Private, so it does not override the parent's helper; it builds the same kind of manager.
	 */
	private ILRSManager getLRSManager() {
		return ILRSManagerFactory.createKpLRSWithM();
	}

}
