/* Host stand-in: a map geometry's shape: a point, a line or a polygon. */
package com.vallavan.cit.solvelin.fmap.core;

import java.awt.Shape;
import java.awt.geom.AffineTransform;

public interface FShape extends Shape {

    int POINT = 1;
    int LINE = 2;
    int POLYGON = 4;

    int getShapeType();

    void transform(AffineTransform at);

    /** One handler a vertex. */
    Handler[] getSelectHandlers();
}
