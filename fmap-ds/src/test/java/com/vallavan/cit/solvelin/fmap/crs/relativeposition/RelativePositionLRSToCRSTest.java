/*
 * Tests conversion of relative positions into coordinates on a path of eight unit segments from
 * (1,0) to (-2,-3). It checks points at vertex fractions and at both ends, and values outside 0 to
 * 1 that must raise TooLowKpException or TooHighKpException. It also checks lines whose ends fall
 * on vertices, including a zero-length line at the start.
 */
package com.vallavan.cit.solvelin.fmap.crs.relativeposition;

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

public class RelativePositionLRSToCRSTest extends TestCase {
	public void testPoint1() throws LRSToCRSBaseException {
		double location = 0;
		// Location 0 must give the first vertex of the path.
		IGeometryDS geom = ShapeDSFactory.createPoint2D(getFShape(), location, getLRSManager());
		assertEquals(((FPoint2D)geom.getInternalShape()).getX(), 1.0, 0);
		assertEquals(((FPoint2D)geom.getInternalShape()).getY(), 0, 0);
	}

	public void testPoint2() throws LRSToCRSBaseException {
		double location = 0.125;
		// 0.125 is 1 unit along, exactly the end of the first segment, so the point lands on (2,0)
		// rather than inside a segment.
		IGeometryDS geom = ShapeDSFactory.createPoint2D(getFShape(), location, getLRSManager());
		assertEquals(((FPoint2D)geom.getInternalShape()).getX(), 2.0, 0);
		assertEquals(((FPoint2D)geom.getInternalShape()).getY(), 0, 0);
	}

	public void testPoint3() throws LRSToCRSBaseException {
		double location = 0.5;
		// 0.5 is 4 units along, the fifth vertex (0,-1).
		IGeometryDS geom = ShapeDSFactory.createPoint2D(getFShape(), location, getLRSManager());
		assertEquals(((FPoint2D)geom.getInternalShape()).getX(), 0.0, 0);
		assertEquals(((FPoint2D)geom.getInternalShape()).getY(), -1, 0);
	}

	public void testPoint4() throws LRSToCRSBaseException {
		double location = 0.75;
		// 0.75 is 6 units along, the seventh vertex (-2,-1).
		IGeometryDS geom = ShapeDSFactory.createPoint2D(getFShape(), location, getLRSManager());
		assertEquals(((FPoint2D)geom.getInternalShape()).getX(), -2.0, 0);
		assertEquals(((FPoint2D)geom.getInternalShape()).getY(), -1, 0);
	}

	public void testPoint5() throws LRSToCRSBaseException {
		double location = 1;
		// 1 is the whole length, so the point is the last vertex (-2,-3).
		IGeometryDS geom = ShapeDSFactory.createPoint2D(getFShape(), location, getLRSManager());
		assertEquals(((FPoint2D)geom.getInternalShape()).getX(), -2.0, 0);
		assertEquals(((FPoint2D)geom.getInternalShape()).getY(), -3, 0);
	}

    public void testPoint6() throws LRSToCRSBaseException {
		double location = 1.1;
		try {
			// 1.1 exceeds every vertex fraction, so only TooHighKpException is accepted; any other
			// exception class fails the assertion.
			ShapeDSFactory.createPoint2D(getFShape(), location, getLRSManager());
			fail("a location above the range was located");
		}
		catch (LRSToCRSBaseException e) {
			assertEquals(e.getClass(), TooHighKpException.class);
		}
	}
    
    public void testPoint7() throws LRSToCRSBaseException {
		double location = -0.1;
		try {
			// A negative location must fail as too low, not as too high.
			ShapeDSFactory.createPoint2D(getFShape(), location, getLRSManager());
			fail("a location below the range was located");
		}
		catch (LRSToCRSBaseException e) {
			assertEquals(e.getClass(), TooLowKpException.class);
		}
	}
    
	public void testLine1() throws LRSToCRSBaseException {
		double[] rps = new double[2];
		rps[0] = 0;
		rps[1] = 0.125;
		// The line from 0 to 0.125 covers exactly the first segment, from (1,0) to (2,0).
		IGeometryDS geom = ShapeDSFactory.createLine2D(getFShape(), rps, getLRSManager());
		Handler[] handlers = ((FPolyline2D)geom.getInternalShape()).getSelectHandlers();
		assertEquals(handlers[0].getPoint().getX(), 1.0, 0);
		assertEquals(handlers[0].getPoint().getY(), 0, 0);
		assertEquals(handlers[handlers.length-1].getPoint().getX(), 2.0, 0);
		assertEquals(handlers[handlers.length-1].getPoint().getY(), 0, 0);
	}

	public void testLine2() throws LRSToCRSBaseException {
		double[] rps = new double[2];
		rps[0] = 0;
		rps[1] = 0.25;
		// An end of 0.25 falls on the corner (2,-1), so the line runs through (2,0) and stops at
		// that corner.
		IGeometryDS geom = ShapeDSFactory.createLine2D(getFShape(), rps, getLRSManager());
		Handler[] handlers = ((FPolyline2D)geom.getInternalShape()).getSelectHandlers();
		assertEquals(handlers[0].getPoint().getX(), 1.0, 0);
		assertEquals(handlers[0].getPoint().getY(), 0, 0);
		assertEquals(handlers[handlers.length-1].getPoint().getX(), 2.0, 0);
		assertEquals(handlers[handlers.length-1].getPoint().getY(), -1, 0);
	}

    public void testLine3() throws LRSToCRSBaseException {
		double[] rps = new double[2];
		rps[0] = 0;
		rps[1] = 0;
		// Start and end both 0 must still give a geometry whose first and last handlers are the
		// first vertex (1,0).
		IGeometryDS geom = ShapeDSFactory.createLine2D(getFShape(), rps, getLRSManager());
		Handler[] handlers = ((FPolyline2D)geom.getInternalShape()).getSelectHandlers();
		assertEquals(handlers[0].getPoint().getX(), 1.0, 0);
		assertEquals(handlers[0].getPoint().getY(), 0, 0);
		assertEquals(handlers[handlers.length-1].getPoint().getX(), 1.0, 0);
		assertEquals(handlers[handlers.length-1].getPoint().getY(), 0, 0);
	}
    
    public void testLine4() throws LRSToCRSBaseException {
		double[] rps = new double[2];
		rps[0] = 0;
		rps[1] = 1;
		// 0 to 1 covers the whole path, from the first vertex to the last.
		IGeometryDS geom = ShapeDSFactory.createLine2D(getFShape(), rps, getLRSManager());
		Handler[] handlers = ((FPolyline2D)geom.getInternalShape()).getSelectHandlers();
		assertEquals(handlers[0].getPoint().getX(), 1.0, 0);
		assertEquals(handlers[0].getPoint().getY(), 0, 0);
		assertEquals(handlers[handlers.length-1].getPoint().getX(), -2.0, 0);
		assertEquals(handlers[handlers.length-1].getPoint().getY(), -3, 0);
	}

    public void testLine5() throws LRSToCRSBaseException {
		double[] rps = new double[2];
		rps[0] = 0;
		rps[1] = 1.1;
		TooHighKpException ext = null;
		try {
			// An end of 1.1 runs past the last vertex. The cast in the catch makes any other
			// exception type fail the test with a ClassCastException, and assertNotNull fails if
			// nothing is thrown.
			ShapeDSFactory.createLine2D(getFShape(), rps, getLRSManager());
		}catch (LRSToCRSBaseException e) {
			ext = (TooHighKpException) e;
		}
		assertNotNull(ext);
	}
    
    public void testLine6() throws LRSToCRSBaseException {
		double[] rps = new double[2];
		rps[0] = -1;
		rps[1] = 0;
		TooLowKpException ext = null;
		try {
			// A start of -1 must be reported as too low even though the end value is valid.
			ShapeDSFactory.createLine2D(getFShape(), rps, getLRSManager());
		}catch (LRSToCRSBaseException e) {
			ext = (TooLowKpException) e;
		}
		assertNotNull(ext);
	}
    
	/**
	 * Same nine-vertex path as in the other test class; its length of 8 makes each vertex fraction
	 * a multiple of 0.125.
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
