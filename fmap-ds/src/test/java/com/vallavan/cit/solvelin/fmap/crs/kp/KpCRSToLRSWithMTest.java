/*
 * Exercises point and line creation through ShapeDSFactory on a diagonal polyline from (0,0) to
 * (4,4) whose measures rise from 0 to 1. Each test uses the manager from
 * ILRSManagerFactory.createKpLRSWithM to place a geometry by measure, then checks its coordinates
 * and stored relative positions. It then applies an AffineTransform translation and checks that
 * the relative positions are recomputed from the new location. A decreasing-measure subclass
 * overrides every test and getFShapeM, so the expectations here apply only to the rising shape.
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

import junit.framework.TestCase;

public class KpCRSToLRSWithMTest extends TestCase {

	public void testPoint1() throws LRSToCRSBaseException, CRSToLRSException {
		double location = .5;
		IGeometryDS geom;
		geom = ShapeDSFactory.createPoint2D(getFShapeM(), location,
				getLRSManager());

		// Measure 0.5 is the middle vertex (2,2), since each unit step along the diagonal adds
		// 0.25.
		assertEquals(((FPoint2D) geom.getInternalShape()).getX(), 2, 0d);
		assertEquals(((FPoint2D) geom.getInternalShape()).getY(), 2, 0d);
		assertEquals(((FPoint2DDS) geom.getInternalShape()).getRelativePositions()[0],
				.5, 0d);

		AffineTransform at = new AffineTransform();
		at.translate(1, 1);
		geom.transform(at);

		// Translating by (1,1) lands on (3,3), whose measure is 0.75. The check shows that
		// transform updates the relative positions, not just the coordinates.
		assertEquals(((FPoint2D) geom.getInternalShape()).getX(), 3, 0d);
		assertEquals(((FPoint2D) geom.getInternalShape()).getY(), 3, 0d);
		assertEquals(((FPoint2DDS) geom.getInternalShape()).getRelativePositions()[0],
				.75, 0d);

	}

	public void testPoint2() throws LRSToCRSBaseException, CRSToLRSException {
		double location = .25;
		IGeometryDS geom;
		geom = ShapeDSFactory.createPoint2D(getFShapeM(), location,
				getLRSManager());

		assertEquals(((FPoint2D) geom.getInternalShape()).getX(), 1.0, 0d);
		assertEquals(((FPoint2D) geom.getInternalShape()).getY(), 1.0, 0d);
		assertEquals(((FPoint2DDS) geom.getInternalShape()).getRelativePositions()[0],
				.25, 0d);

		// A (2,2) shift from (1,1) also ends at (3,3), so the same 0.75 is expected from a
		// different start.
		AffineTransform at = new AffineTransform();
		at.translate(2, 2);
		geom.transform(at);

		assertEquals(((FPoint2D) geom.getInternalShape()).getX(), 3.0, 0d);
		assertEquals(((FPoint2D) geom.getInternalShape()).getY(), 3d, 0d);
		assertEquals(((FPoint2DDS) geom.getInternalShape()).getRelativePositions()[0],
				.75, 0d);

	}

	public void testPoint3() throws LRSToCRSBaseException, CRSToLRSException {
		double location = 0;
		IGeometryDS geom;
		geom = ShapeDSFactory.createPoint2D(getFShapeM(), location,
				getLRSManager());
		assertEquals(((FPoint2D) geom.getInternalShape()).getX(), 0.0, 0d);
		assertEquals(((FPoint2D) geom.getInternalShape()).getY(), 0.0, 0d);
		assertEquals(((FPoint2DDS) geom.getInternalShape()).getRelativePositions()[0],
				location, 0d);

		location = .25;
		geom = ShapeDSFactory
				.createPoint2D(getFShapeM(), location, getLRSManager());
		assertEquals(((FPoint2D) geom.getInternalShape()).getX(), 1.0, 0d);
		assertEquals(((FPoint2D) geom.getInternalShape()).getY(), 1.0, 0d);
		assertEquals(((FPoint2DDS) geom.getInternalShape()).getRelativePositions()[0],
				location, 0d);

		// 0.375 is halfway between 0.25 at (1,1) and 0.5 at (2,2), giving (1.5,1.5) by linear
		// interpolation between the vertices.
		location = .375;
		geom = ShapeDSFactory.createPoint2D(getFShapeM(), location,
				getLRSManager());
		assertEquals(((FPoint2D) geom.getInternalShape()).getX(), 1.5, 0d);
		assertEquals(((FPoint2D) geom.getInternalShape()).getY(), 1.5, 0d);

		assertEquals(((FPoint2DDS) geom.getInternalShape()).getRelativePositions()[0],
				location, 0d);

	}

	public void testLine1() throws LRSToCRSBaseException, CRSToLRSException {
		// Un único elemento.
		double[] rps = new double[] { .25, .5 };
		// Two measures define a sub-line: its first handler is at the 0.25 point (1,1) and its
		// last at the 0.5 point (2,2).
		IGeometryDS geom = ShapeDSFactory.createLine2D(getFShapeM(), rps,
				getLRSManager());

		FPolyline2DDS polyline = (FPolyline2DDS) geom.getInternalShape();

		// The shape type is asserted both before and after the transform, so translating must not
		// change it.
		assertEquals(polyline.getShapeType(), 2);
		assertEquals(polyline.getSelectHandlers()[0].getPoint().getX(), 1.0, 0d);
		assertEquals(polyline.getSelectHandlers()[0].getPoint().getY(), 1d, 0d);
		assertEquals(polyline.getSelectHandlers()[polyline.getSelectHandlers().length - 1]
				.getPoint().getX(), 2.0, 0d);
		assertEquals(polyline.getSelectHandlers()[polyline.getSelectHandlers().length - 1]
				.getPoint().getY(), 2.0, 0d);

		assertEquals(polyline.getRelativePositions()[0], .25, 0d);
		assertEquals(polyline.getRelativePositions()[1], .5, 0d);

		AffineTransform at = new AffineTransform();
		at.translate(1, 1);
		geom.transform(at);

		// polyline is not re-read after transform, so these checks depend on the transform
		// changing that same object.
		assertEquals(polyline.getShapeType(), 2);
		assertEquals(polyline.getSelectHandlers()[0].getPoint().getX(), 2.0, 0d);
		assertEquals(polyline.getSelectHandlers()[0].getPoint().getY(), 2d, 0d);
		assertEquals(polyline.getSelectHandlers()[polyline.getSelectHandlers().length - 1]
				.getPoint().getX(), 3.0, 0d);
		assertEquals(polyline.getSelectHandlers()[polyline.getSelectHandlers().length - 1]
				.getPoint().getY(), 3.0, 0d);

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
		// One measure per vertex of gp, in order. getFShapeM is public so that the decreasing
		// subclass can replace this shape.
		double[] ms = new double[] { 0, 0.25, 0.5, .75, 1 };
		return (FPolyline2D) ShapeMFactory.createPolyline2DM(gp, ms)
				.getInternalShape();
	}

	private ILRSManager getLRSManager() {
		return ILRSManagerFactory.createKpLRSWithM();
	}

}
