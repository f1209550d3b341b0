/*
 * Runs the same four point checks as its parent test case, on the same vertices but with Ms
 * falling from 30 to 0, so each expected coordinate is the mirror of the rising case. Every test
 * method and getFShapeM are overridden, and getLRSManager is private in each class, so this class
 * runs only the versions here.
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

/**
 * Test for dinamic LRS with M values in the shape and the shape
 * has decreasing M.
 * 
 */
public class KpLRSToCRSWithMDecreasingTest extends KpLRSToCRSWithMTest {
	/**
	 * 25 lies halfway from (2,2) at M 20 toward (1,1) at M 30, giving (1.5, 1.5).
	 */
	public void testPoint1() throws LRSToCRSBaseException {
		double location = 25;
		IGeometryDS geom = ShapeDSFactory.createPoint2D(getFShapeM(), location, getLRSManager());
		assertEquals(((FPoint2D)geom.getInternalShape()).getX(), 1.5, 0);
		assertEquals(((FPoint2D)geom.getInternalShape()).getY(), 1.5, 0);
	}

	/**
	 * 12 lies a fifth of the way from (3,3) at M 10 toward (2,2) at M 20, giving (2.8, 2.8).
	 */
	public void testPoint2() throws LRSToCRSBaseException {
		double location = 12;
		IGeometryDS geom = ShapeDSFactory.createPoint2D(getFShapeM(), location, getLRSManager());
		assertEquals(((FPoint2D)geom.getInternalShape()).getX(), 2.8, 0);
		assertEquals(((FPoint2D)geom.getInternalShape()).getY(), 2.8, 0);
	}
	
	/**
	 * On falling Ms the first M, 30, is the highest, so 35 is above the range.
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
	 * -2 is below the last M, 0, the lowest on this line.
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
	
	public FPolyline2D getFShapeM() {
		GeneralPathX gp = new GeneralPathX();
		gp.moveTo(1, 1);
		gp.lineTo(2, 2);
		gp.lineTo(3, 3);
		gp.lineTo(4, 4);
		double[] ms = new double[4];
		ms[0] = 30;
		ms[1] = 20;
		ms[2] = 10;
		ms[3] = 0;
		return (FPolyline2D) ShapeMFactory.createPolyline2DM(gp, ms).getInternalShape();
	}
	
	private ILRSManager getLRSManager() {
		return ILRSManagerFactory.createKpLRSWithM();
	}
}
