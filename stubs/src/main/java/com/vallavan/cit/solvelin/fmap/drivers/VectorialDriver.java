/* Host stand-in: a driver that gives the geometries of a layer. */
package com.vallavan.cit.solvelin.fmap.drivers;

import java.awt.geom.Rectangle2D;

import com.vallavan.cit.solvelin.fmap.core.IGeometry;

public interface VectorialDriver {

    int getShapeCount() throws DriverIOException;

    IGeometry getShape(int index) throws DriverIOException;

    /** FShape.POINT, LINE or POLYGON. */
    int getShapeType();

    Rectangle2D getFullExtent() throws DriverIOException;

    String getName();
}
