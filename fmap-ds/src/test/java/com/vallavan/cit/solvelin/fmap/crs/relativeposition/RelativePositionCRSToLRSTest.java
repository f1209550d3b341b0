/*
 * Tests that point and line geometries built on a test polyline from relative positions get the
 * expected coordinates. After an affine translation, their stored relative positions must match
 * where the moved coordinates lie on the polyline. The path has eight unit-length segments, so
 * every vertex sits at a multiple of 0.125.
 */
package com.vallavan.cit.solvelin.fmap.crs.relativeposition;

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

public class RelativePositionCRSToLRSTest extends TestCase {
	public void testPoint1() throws LRSToCRSBaseException, CRSToLRSException {
		double location = 0;
		// Location 0 is the first vertex, so the point starts at (1,0) with stored position 0.
		IGeometryDS geom = ShapeDSFactory.createPoint2D(getFShape(), location, getLRSManager());
		assertEquals(((FPoint2D)geom.getInternalShape()).getX(), 1.0, 0);
		assertEquals(((FPoint2D)geom.getInternalShape()).getY(), 0, 0);
		assertEquals(((FPoint2DDS)geom.getInternalShape()).getRelativePositions()[0], 0.0, 0);

		AffineTransform at = new AffineTransform();
		at.translate(1, 0);
		// Moving one unit right takes (1,0) to (2,0), the second vertex, 1 of 8 units along, hence
		// the expected 0.125.
		geom.transform(at);
	
		assertEquals(((FPoint2D)geom.getInternalShape()).getX(), 2.0, 0);
		assertEquals(((FPoint2D)geom.getInternalShape()).getY(), 0, 0);
		assertEquals(((FPoint2DDS)geom.getInternalShape()).getRelativePositions()[0], 0.125, 0);
	}

	public void testPoint2() throws LRSToCRSBaseException, CRSToLRSException {
		double location = 0.5;
		// 0.5 is 4 of 8 units along, which is the fifth vertex (0,-1).
		IGeometryDS geom = ShapeDSFactory.createPoint2D(getFShape(), location, getLRSManager());
		assertEquals(((FPoint2D)geom.getInternalShape()).getX(), 0.0, 0);
		assertEquals(((FPoint2D)geom.getInternalShape()).getY(), -1, 0);
		assertEquals(((FPoint2DDS)geom.getInternalShape()).getRelativePositions()[0], 0.5, 0);

		AffineTransform at = new AffineTransform();
		at.translate(-2, 0);
		// Shifting (0,-1) two units left gives (-2,-1), 6 units along, so 0.75 is expected.
		geom.transform(at);
	
		assertEquals(((FPoint2D)geom.getInternalShape()).getX(), -2.0, 0);
		assertEquals(((FPoint2D)geom.getInternalShape()).getY(), -1, 0);
		assertEquals(((FPoint2DDS)geom.getInternalShape()).getRelativePositions()[0], 0.75, 0);
	}

	public void testLine1() throws LRSToCRSBaseException, CRSToLRSException {
		double[] rps = new double[2];
		rps[0] = 0.25;
		rps[1] = 0.5;
		// 0.25 and 0.5 are 2 and 4 units along, giving ends at the corner (2,-1) and at (0,-1).
		IGeometryDS geom = ShapeDSFactory.createLine2D(getFShape(), rps, getLRSManager());
		FPolyline2DDS polyline = (FPolyline2DDS) geom.getInternalShape();
		Handler[] handlers = polyline.getSelectHandlers();
		assertEquals(handlers[0].getPoint().getX(), 2.0, 0);
		assertEquals(handlers[0].getPoint().getY(), -1.0, 0);
		assertEquals(handlers[handlers.length-1].getPoint().getX(), 0.0, 0);
		assertEquals(handlers[handlers.length-1].getPoint().getY(), -1.0, 0);
		assertEquals(polyline.getRelativePositions()[0], 0.25, 0);
		assertEquals(polyline.getRelativePositions()[1], 0.5, 0);

		AffineTransform at = new AffineTransform();
		at.translate(-2, 0);
		// After the shift, the ends (0,-1) and (-2,-1) sit 4 and 6 units along, so the expected
		// positions become 0.5 and 0.75.
		geom.transform(at);
	
		polyline = (FPolyline2DDS) geom.getInternalShape();
		handlers = polyline.getSelectHandlers();
		assertEquals(polyline.getShapeType(), 2);
		assertEquals(handlers[0].getPoint().getX(), 0.0, 0);
		assertEquals(handlers[0].getPoint().getY(), -1.0, 0);
		assertEquals(handlers[handlers.length-1].getPoint().getX(), -2.0, 0);
		assertEquals(handlers[handlers.length-1].getPoint().getY(), -1.0, 0);
		assertEquals(polyline.getRelativePositions()[0], 0.5, 0);
		assertEquals(polyline.getRelativePositions()[1], 0.75, 0);
	}
	
	/**
	 * Nine vertices joined by eight unit segments give a total length of 8, the denominator behind
	 * every expected fraction here.
	 */
	public FPolyline2D getFShape() {
		GeneralPathX gp = new GeneralPathX();      
	    gp.moveTo(1,0);
	    gp.lineTo(2,0);
	    gp.lineTo(2,-1);
	    gp.lineTo(1,-1);
	    gp.lineTo(0,-1);
	    gp.lineTo(-1,-1);
	    gp.lineTo(-2,-1);
	    gp.lineTo(-2,-2);
	    gp.lineTo(-2,-3);

	    return (FPolyline2D) ShapeFactory.createPolyline2D(gp).getInternalShape();
	}
	
	/**
	 * Obtiene la clase que define el LRS a emplear en las pruebas.
	 * @return clase LRSManager a emplear
	 */
	private ILRSManager getLRSManager() {
		return ILRSManagerFactory.createRelativePositionLRS();
	}
}
