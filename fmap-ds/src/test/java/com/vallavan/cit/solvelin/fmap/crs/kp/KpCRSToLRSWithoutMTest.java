/*
 * Checks point and line creation on a polyline built without measures. The expected relative
 * positions equal the distance travelled along the path from the first vertex (1,0). Each test
 * places a geometry at a given distance, checks its coordinates, translates it and checks that the
 * distance is recomputed. Unlike the measured tests, the line test re-reads the internal shape and
 * handlers after transforming.
 */
package com.vallavan.cit.solvelin.fmap.crs.kp;

import com.vallavan.cit.solvelin.fmap.core.FPoint2D;
import com.vallavan.cit.solvelin.fmap.core.FPoint2DDS;
import com.vallavan.cit.solvelin.fmap.core.FPolyline2D;
import com.vallavan.cit.solvelin.fmap.core.FPolyline2DDS;
import com.vallavan.cit.solvelin.fmap.core.GeneralPathX;
import com.vallavan.cit.solvelin.fmap.core.Handler;
import com.vallavan.cit.solvelin.fmap.core.IGeometryDS;
import com.vallavan.cit.solvelin.fmap.core.ShapeDSFactory;
import com.vallavan.cit.solvelin.fmap.core.ShapeFactory;
import com.vallavan.cit.solvelin.fmap.crs.ILRSManager;
import com.vallavan.cit.solvelin.fmap.crs.ILRSManagerFactory;
import com.vallavan.cit.solvelin.fmap.exceptions.CRSToLRSException;
import com.vallavan.cit.solvelin.fmap.exceptions.LRSToCRSBaseException;

import java.awt.geom.AffineTransform;

import junit.framework.TestCase;

public class KpCRSToLRSWithoutMTest extends TestCase {

	public void testPoint1() throws LRSToCRSBaseException, CRSToLRSException {
		// Distance 0 is the first vertex, (1,0).
		double location = 0;
		IGeometryDS geom;
		geom = ShapeDSFactory.createPoint2D(getFShape(), location,
				getLRSManager());
		assertEquals(((FPoint2D) geom.getInternalShape()).getX(), 1.0, 0.0);
		assertEquals(((FPoint2D) geom.getInternalShape()).getY(), 0.0, 0.0);
		assertEquals(((FPoint2DDS) geom.getInternalShape()).getRelativePositions()[0],
				0, 0);
		AffineTransform at = new AffineTransform();
		at.translate(1, 0);
		geom.transform(at);
		// Moving right by one lands on (2,0), one unit along the first leg, so the position
		// becomes 1.
		assertEquals(((FPoint2D) geom.getInternalShape()).getX(), 2.0, 0.0);
		assertEquals(((FPoint2D) geom.getInternalShape()).getY(), 0.0, 0.0);
		assertEquals(((FPoint2DDS) geom.getInternalShape()).getRelativePositions()[0],
				1, 0);

	}

	public void testPoint2() throws LRSToCRSBaseException, CRSToLRSException {
		// 3.5 is past the third leg's end at distance 3, half a unit into the leg from (1,-1)
		// toward (0,-1), giving (0.5,-1).
		double location = 3.5;
		IGeometryDS geom;
		geom = ShapeDSFactory.createPoint2D(getFShape(), location,
				getLRSManager());
		assertEquals(((FPoint2D) geom.getInternalShape()).getX(), .5, 0.0);
		assertEquals(((FPoint2D) geom.getInternalShape()).getY(), -1, 0.0);
		assertEquals(((FPoint2DDS) geom.getInternalShape()).getRelativePositions()[0],
				3.5, 0);

		AffineTransform at = new AffineTransform();
		at.translate(-2, 0);
		geom.transform(at);
		// Shifting left by two gives (-1.5,-1), half a unit beyond (-1,-1) at distance 5, hence
		// 5.5.
		assertEquals(((FPoint2D) geom.getInternalShape()).getX(), -1.5, 0.0);
		assertEquals(((FPoint2D) geom.getInternalShape()).getY(), -1, 0.0);
		assertEquals(((FPoint2DDS) geom.getInternalShape()).getRelativePositions()[0],
				5.5, 0);

	}

	public void testLine1() throws LRSToCRSBaseException, CRSToLRSException {
		// Un único elemento.
		double[] rps = new double[2];
		// Distances 2 and 3 bound exactly the leg from (2,-1) to (1,-1), so the sub-line has those
		// ends.
		rps[0] = 2;
		rps[1] = 3;
		IGeometryDS geom = ShapeDSFactory.createLine2D(getFShape(), rps,
				getLRSManager());

		FPolyline2DDS polyline = (FPolyline2DDS) geom.getInternalShape();
		Handler[] handlers = polyline.getSelectHandlers();
		assertEquals(handlers[0].getPoint().getX(), 2.0, 0d);
		assertEquals(handlers[0].getPoint().getY(), -1, 0d);
		assertEquals(handlers[handlers.length - 1].getPoint().getX(), 1.0, 0d);
		assertEquals(handlers[handlers.length - 1].getPoint().getY(), -1.0, 0d);
		assertEquals(polyline.getRelativePositions()[0], 2d, 0d);
		assertEquals(polyline.getRelativePositions()[1], 3d, 0d);

		AffineTransform at = new AffineTransform();
		at.translate(-1, 0);
		geom.transform(at);
		polyline = (FPolyline2DDS) geom.getInternalShape();
		handlers = polyline.getSelectHandlers();
		assertEquals(polyline.getShapeType(), 2);
		assertEquals(handlers[0].getPoint().getX(), 1.0, 0d);
		assertEquals(handlers[0].getPoint().getY(), -1, 0d);
		assertEquals(handlers[handlers.length - 1].getPoint().getX(), 0d, 0d);
		assertEquals(handlers[handlers.length - 1].getPoint().getY(), -1.0, 0d);
		// After the shift left by one the ends are (1,-1) and (0,-1), at distances 3 and 4.
		assertEquals(polyline.getRelativePositions()[0], 3d, 0d);
		assertEquals(polyline.getRelativePositions()[1], 4d, 0d);
	}

	public FPolyline2D getFShape() {
		GeneralPathX gp = new GeneralPathX();
		gp.moveTo(1, 0);
		gp.lineTo(2, 0);
		// 2
		gp.lineTo(2, -1);
		// 3
		gp.lineTo(1, -1);
		// 4
		gp.lineTo(0, -1);
		// 5
		gp.lineTo(-1, -1);
		// 6
		gp.lineTo(-2, -1);
		// 7
		gp.lineTo(-2, -2);

		// No measures are attached, so positions must come from the geometry itself; each numbered
		// comment above gives the running length at the vertex that follows it.
		return (FPolyline2D) ShapeFactory.createPolyline2D(gp).getInternalShape();
	}

	private ILRSManager getLRSManager() {
		// The same measured-line manager factory is used even though this shape carries no
		// measures.
		return ILRSManagerFactory.createKpLRSWithM();
	}

}
