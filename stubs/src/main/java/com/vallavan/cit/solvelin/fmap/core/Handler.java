/* Host stand-in: a vertex of a shape. */
package com.vallavan.cit.solvelin.fmap.core;

import java.awt.geom.Point2D;

public class Handler {

    private final Point2D point;

    public Handler(Point2D point) {
        this.point = point;
    }

    public Point2D getPoint() {
        return point;
    }
}
