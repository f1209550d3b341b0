/*
 * Checks that a kilometric-point LRS manager places positions on a four-vertex polyline whose Ms
 * rise by 10 per vertex from 0 to 30, both inside the range and beyond either end. Expected
 * coordinates come from linear interpolation between the two vertices whose Ms bracket the
 * location, and the assertions demand an exact match with a delta of 0.
 */
package com.vallavan.cit.solvelin.fmap.crs.kp;

import com.vallavan.cit.solvelin.fmap.core.FPoint2D;
import com.vallavan.cit.solvelin.fmap.core.FPolyline2D;
import com.vallavan.cit.solvelin.fmap.core.GeneralPathX;
import com.vallavan.cit.solvelin.fmap.core.IGeometryDS;
import com.vallavan.cit.solvelin.fmap.core.ShapeDSFactory;
import com.vallavan.cit.solvelin.fmap.core.ShapeMFactory;
import com.vallavan.cit.solvelin.fmap.crs.ILRSManager;
import com.vallavan.cit.solvelin.fmap.crs.ILRSManagerFactory;
import com.vallavan.cit.solvelin.fmap.exceptions.LRSToCRSBaseException;
import com.vallavan.cit.solvelin.fmap.exceptions.TooHighKpException;
import com.vallavan.cit.solvelin.fmap.exceptions.TooLowKpException;

import junit.framework.TestCase;

public class KpLRSToCRSWithMTest extends TestCase {
	/**
	 * 25 lies halfway between Ms 20 and 30, so halfway from (3,3) to (4,4).
	 */
	public void testPoint1() throws LRSToCRSBaseException {
		double location = 25;
		IGeometryDS geom = ShapeDSFactory.createPoint2D(getFShapeM(), location, getLRSManager());
		assertEquals(((FPoint2D)geom.getInternalShape()).getX(), 3.5, 0);
		assertEquals(((FPoint2D)geom.getInternalShape()).getY(), 3.5, 0);
	}

	/**
	 * 12 is two tenths of the way from (2,2) at M 10 to (3,3) at M 20.
	 */
	public void testPoint2() throws LRSToCRSBaseException {
		double location = 12;
		IGeometryDS geom = ShapeDSFactory.createPoint2D(getFShapeM(), location, getLRSManager());
		assertEquals(((FPoint2D)geom.getInternalShape()).getX(), 2.2, 0);
		assertEquals(((FPoint2D)geom.getInternalShape()).getY(), 2.2, 0);
	}
	
	/**
	 * fail runs only if no exception is thrown, and the caught class must be exactly
	 * TooHighKpException, not a subclass.
	 */
	public void testPoint3() throws LRSToCRSBaseException {
		double location = 35;
		try {
			ShapeDSFactory.createPoint2D(getFShapeM(), location, getLRSManager());
			fail("a location above the range was located");
		} catch (LRSToCRSBaseException e) {
			assertEquals(e.getClass(), TooHighKpException.class);
		}
	}
	
	/**
	 * -2 is below the first M, 0.
	 */
	public void testPoint4() throws LRSToCRSBaseException {
		double location = -2;
		try {
			ShapeDSFactory.createPoint2D(getFShapeM(), location, getLRSManager());
			fail("a location below the range was located");
		} catch (LRSToCRSBaseException e) {
			assertEquals(e.getClass(), TooLowKpException.class);
		}
	}
	
	/**
	 * The vertices lie on the diagonal one unit apart, so any interpolated point has equal X and
	 * Y.
	 */
	public FPolyline2D getFShapeM() {
		GeneralPathX gp = new GeneralPathX();
		gp.moveTo(1, 1);
		gp.lineTo(2, 2);
		gp.lineTo(3, 3);
		gp.lineTo(4, 4);
		double[] ms = new double[4];
		ms[0] = 0;
		ms[1] = 10;
		ms[2] = 20;
		ms[3] = 30;
		return (FPolyline2D) ShapeMFactory.createPolyline2DM(gp, ms).getInternalShape();
	}
	
	private ILRSManager getLRSManager() {
		return ILRSManagerFactory.createKpLRSWithM();
	}
}
