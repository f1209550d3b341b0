/*
 * Measures events at fractions 0.3 and 0.9 of the line's length, which fall inside segments, and
 * checks both directions of the relative-position system. A point is located, then measured again
 * after an identity transform to see that the two converters agree. A line is located between two
 * such fractions, and a point moved far from the line must be refused.
 */
package com.vallavan.cit.solvelin.fmap.crs.relativeposition;

import java.awt.geom.AffineTransform;

import com.vallavan.cit.solvelin.fmap.core.FPoint2DDS;
import com.vallavan.cit.solvelin.fmap.core.FPolyline2DDS;
import com.vallavan.cit.solvelin.fmap.core.Handler;
import com.vallavan.cit.solvelin.fmap.core.IGeometryDS;
import com.vallavan.cit.solvelin.fmap.core.ShapeDSFactory;
import com.vallavan.cit.solvelin.fmap.crs.ILRSManagerFactory;
import com.vallavan.cit.solvelin.fmap.exceptions.CRSToLRSException;

import junit.framework.TestCase;

/**
 * Positions that are not vertices, on the eight-unit line of RelativePositionLRSToCRSTest.
 */
public class RelativePositionInsideSegmentTest extends TestCase {

    public void testPointAndItsMeasureAgree() throws Exception {
        IGeometryDS geom = ShapeDSFactory.createPoint2D(new RelativePositionLRSToCRSTest().getFShape(), 0.3,
                ILRSManagerFactory.createRelativePositionLRS());
        FPoint2DDS point = (FPoint2DDS) geom.getInternalShape();
        assertEquals(1.6, point.getX(), 1e-9);
        assertEquals(-1.0, point.getY(), 1e-9);
        // An identity transform leaves (1.6, -1.0) in place, so measuring it again must give back
        // 0.3.
        geom.transform(new AffineTransform());
        // The point read before the transform is the same object that transform updated.
        assertEquals(0.3, point.getRelativePositions()[0], 1e-9);
    }

    public void testLineEndsInsideSegments() throws Exception {
        IGeometryDS geom = ShapeDSFactory.createLine2D(new RelativePositionLRSToCRSTest().getFShape(),
                new double[] { 0.3, 0.9 }, ILRSManagerFactory.createRelativePositionLRS());
        Handler[] handlers = ((FPolyline2DDS) geom.getInternalShape()).getSelectHandlers();
        assertEquals(1.6, handlers[0].getPoint().getX(), 1e-9);
        assertEquals(-2.0, handlers[handlers.length - 1].getPoint().getX(), 1e-9);
        assertEquals(-2.2, handlers[handlers.length - 1].getPoint().getY(), 1e-9);
    }

    public void testMovedOffTheLineIsRefused() throws Exception {
        IGeometryDS geom = ShapeDSFactory.createPoint2D(new RelativePositionLRSToCRSTest().getFShape(), 0.3,
                ILRSManagerFactory.createRelativePositionLRS());
        // Five units up is far beyond the 1e-6 that MIN_DIST allows.
        AffineTransform away = AffineTransform.getTranslateInstance(0, 5);
        try {
            geom.transform(away);
            fail("a point off its route was measured");
        } catch (CRSToLRSException e) {
            // The message names the class of the shape that could not be measured.
            assertEquals("Impossible to tranform the geometry com.vallavan.cit.solvelin.fmap.core.FPoint2DDS",
                    e.getMessage());
        }
    }
}
