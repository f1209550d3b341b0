/*
 * Checks that a position on a polyline without Ms is turned into coordinates by walking cumulative
 * segment length. Each test builds the same seven-segment shape with getFShape and passes it, with
 * a manager from getLRSManager, to ShapeDSFactory. The point tests read the coordinates of the
 * returned point. The line tests read only the first and last select handlers of the returned
 * polyline. Positions below 0 or above the total length 7 must raise TooLowKpException or
 * TooHighKpException.
 */
package com.vallavan.cit.solvelin.fmap.crs.kp;

import com.vallavan.cit.solvelin.fmap.core.FPoint2D;
import com.vallavan.cit.solvelin.fmap.core.FPolyline2D;
import com.vallavan.cit.solvelin.fmap.core.GeneralPathX;
import com.vallavan.cit.solvelin.fmap.core.Handler;
import com.vallavan.cit.solvelin.fmap.core.IGeometryDS;
import com.vallavan.cit.solvelin.fmap.core.ShapeDSFactory;
import com.vallavan.cit.solvelin.fmap.core.ShapeFactory;
import com.vallavan.cit.solvelin.fmap.crs.ILRSManager;
import com.vallavan.cit.solvelin.fmap.crs.ILRSManagerFactory;
import com.vallavan.cit.solvelin.fmap.exceptions.LRSToCRSBaseException;
import com.vallavan.cit.solvelin.fmap.exceptions.TooHighKpException;
import com.vallavan.cit.solvelin.fmap.exceptions.TooLowKpException;

import junit.framework.TestCase;

/**
 * Tests the length-based path on a line without Ms. The expected points assume each segment has
 * length 1.
 */
public class KpLRSToCRSWithoutMTest extends TestCase {

	/**
	 * Position 0 is the first vertex.
	 */
	public void testPoint1() throws LRSToCRSBaseException {
		double location = 0;
		IGeometryDS geom = ShapeDSFactory.createPoint2D(getFShape(), location, getLRSManager());
		// Exact comparison with delta 0 works because every vertex and halfway point here has
		// coordinates that doubles represent exactly.
		assertEquals(((FPoint2D)geom.getInternalShape()).getX(), 1.0, 0);
		assertEquals(((FPoint2D)geom.getInternalShape()).getY(), 0.0, 0);
	}
	
	/**
	 * Position 1 is the end of the first segment, the vertex (2,0).
	 */
	public void testPoint2() throws LRSToCRSBaseException {
		double location = 1.0;
		IGeometryDS geom = ShapeDSFactory.createPoint2D(getFShape(), location, getLRSManager());
		assertEquals(((FPoint2D)geom.getInternalShape()).getX(), 2.0, 0);
		assertEquals(((FPoint2D)geom.getInternalShape()).getY(), 0.0, 0);
	}

	/**
	 * Cumulative lengths 3 and 4 bracket 3.5, halfway along the fourth segment from (1,-1) to
	 * (0,-1).
	 */
	public void testPoint3() throws LRSToCRSBaseException {
		double location = 3.5;
		IGeometryDS geom = ShapeDSFactory.createPoint2D(getFShape(), location, getLRSManager());
		// Halfway from x=1 to x=0 gives 0.5, and y stays at -1 because the segment is horizontal.
		assertEquals(((FPoint2D)geom.getInternalShape()).getX(), 0.5, 0);
		assertEquals(((FPoint2D)geom.getInternalShape()).getY(), -1.0, 0);
	}
	
	public void testPoint4() throws LRSToCRSBaseException {
		// 1.0 falls exactly on the vertex shared by the first and second segments, so either
		// segment gives the same point, (2,0).
		double location = 1.0;
		IGeometryDS geom = ShapeDSFactory.createPoint2D(getFShape(), location, getLRSManager());
		assertEquals(((FPoint2D)geom.getInternalShape()).getX(), 2.0, 0);
		assertEquals(((FPoint2D)geom.getInternalShape()).getY(), 0.0, 0);
	}
	
	public void testPoint5() throws LRSToCRSBaseException {
		// Same input and expectations as testPoint4, again on the vertex (2,0) where cumulative
		// length reaches 1.
		double location = 1.0;
		IGeometryDS geom = ShapeDSFactory.createPoint2D(getFShape(), location, getLRSManager());
		assertEquals(((FPoint2D)geom.getInternalShape()).getX(), 2.0, 0);
		assertEquals(((FPoint2D)geom.getInternalShape()).getY(), 0.0, 0);
	}
	
	/**
	 * 35 is beyond the total length of 7.
	 */
	public void testPoint6() throws LRSToCRSBaseException {
		double location = 35;
		try {
			ShapeDSFactory.createPoint2D(getFShape(), location, getLRSManager());
			fail("a location above the range was located");
		} catch (LRSToCRSBaseException e) {
			assertEquals(e.getClass(), TooHighKpException.class);
		}
	}
	
	public void testPoint7() throws LRSToCRSBaseException {
		// -2 is below 0, the smallest position on a length-measured line.
		double location = -2;
		try {
			ShapeDSFactory.createPoint2D(getFShape(), location, getLRSManager());
			fail("a location below the range was located");
		} catch (LRSToCRSBaseException e) {
			assertEquals(e.getClass(), TooLowKpException.class);
		}
	}
	
	public void testLine1() throws LRSToCRSBaseException {
		// The two values are the start and end positions of the sub-line to cut, in the same
		// length units as the point tests.
		double[] rps = new double[2];
		rps[0] = 0.0;
		rps[1] = 1.0;
		IGeometryDS geom = ShapeDSFactory.createLine2D(getFShape(), rps, getLRSManager());
		Handler[] handlers = ((FPolyline2D)geom.getInternalShape()).getSelectHandlers();
		
		// Only the two end handlers are checked. From 0 to 1 they are (1,0) and (2,0), the ends of
		// the first segment.
		assertEquals(handlers[0].getPoint().getX(), 1.0, 0);
		assertEquals(handlers[0].getPoint().getY(), 0.0, 0);
		assertEquals(handlers[handlers.length - 1].getPoint().getX(), 2.0, 0);
		assertEquals(handlers[handlers.length - 1].getPoint().getY(), 0.0, 0);
	}
	
	/**
	 * 0.5 is halfway along the first segment, and 2.5 is halfway along the third, from (2,-1) to
	 * (1,-1).
	 */
	public void testLine2() throws LRSToCRSBaseException {
		double[] rps = new double[2];
		rps[0] = 0.5;
		rps[1] = 2.5;
		IGeometryDS geom = ShapeDSFactory.createLine2D(getFShape(), rps, getLRSManager());
		Handler[] handlers = ((FPolyline2D)geom.getInternalShape()).getSelectHandlers();
		
		assertEquals(handlers[0].getPoint().getX(), 1.5, 0);
		assertEquals(handlers[0].getPoint().getY(), 0.0, 0);
		assertEquals(handlers[handlers.length - 1].getPoint().getX(), 1.5, 0);
		assertEquals(handlers[handlers.length - 1].getPoint().getY(), -1.0, 0);
	}
	
	/**
	 * An end position equal to the total length, 7, is accepted and gives the last vertex.
	 */
	public void testLine3() throws LRSToCRSBaseException {
		double[] rps = new double[2];
		// 2.0 is the cumulative length at the third vertex, (2,-1), so the sub-line starts exactly
		// on a vertex.
		rps[0] = 2.0;
		rps[1] = 7.0;
		IGeometryDS geom = ShapeDSFactory.createLine2D(getFShape(), rps, getLRSManager());
		Handler[] handlers = ((FPolyline2D)geom.getInternalShape()).getSelectHandlers();
		
		assertEquals(handlers[0].getPoint().getX(), 2.0, 0);
		assertEquals(handlers[0].getPoint().getY(), -1.0, 0);
		assertEquals(handlers[handlers.length - 1].getPoint().getX(), -2.0, 0);
		assertEquals(handlers[handlers.length - 1].getPoint().getY(), -2.0, 0);
	}
	
	/**
	 * 8 exceeds the total length. The cast fails the test if any other exception type is thrown.
	 */
	public void testLine4() throws LRSToCRSBaseException {
		double[] rps = new double[2];
		rps[0] = 2.0;
		rps[1] = 8.0;
		// ext stays null unless createLine2D throws, so assertNotNull fails the test when no
		// exception occurs.
		TooHighKpException ext = null;
		try {
			ShapeDSFactory.createLine2D(getFShape(), rps, getLRSManager());
		} catch (LRSToCRSBaseException e) {
			ext = (TooHighKpException)e;
		}
		assertNotNull(ext);
	}
	
	/**
	 * A negative start position is rejected before any segment is walked.
	 */
	public void testLine5() throws LRSToCRSBaseException {
		double[] rps = new double[2];
		// The end value 0.0 is in range, so only the start of -1.0 can cause the exception.
		rps[0] = -1.0;
		rps[1] = 0.0;
		TooLowKpException ext = null;
		try {
			ShapeDSFactory.createLine2D(getFShape(), rps, getLRSManager());
		} catch (LRSToCRSBaseException e) {
			ext = (TooLowKpException)e;
		}
		assertNotNull(ext);
	}
	
	/**
	 * Seven unit segments, for a total length of 7.
	 */
	public FPolyline2D getFShape() {
		// Cumulative lengths at the vertices are 0, 1, 2, 3, 4, 5, 6 and 7. Each vertex is one
		// unit from the previous one, along x or along y.
		GeneralPathX gp = new GeneralPathX();
		gp.moveTo(1, 0);
		gp.lineTo(2, 0);
		gp.lineTo(2, -1);
		gp.lineTo(1, -1);
		gp.lineTo(0, -1);
		gp.lineTo(-1, -1);
		gp.lineTo(-2, -1);
		gp.lineTo(-2, -2);
		// No M array is passed, unlike the M tests, so positions can only be resolved from segment
		// lengths.
		return (FPolyline2D) ShapeFactory.createPolyline2D(gp).getInternalShape();
	}
	
	private ILRSManager getLRSManager() {
		// A new manager is created for each call, so no state is carried from one test to the
		// next.
		return ILRSManagerFactory.createKpLRSWithM();
	}
}
