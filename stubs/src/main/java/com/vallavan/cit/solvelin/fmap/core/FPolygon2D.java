/* Host stand-in: a polygon shape over a closed GeneralPathX. */
package com.vallavan.cit.solvelin.fmap.core;

public class FPolygon2D extends FPolyline2D {

    public FPolygon2D(GeneralPathX gp) {
        super(gp);
    }

    public int getShapeType() {
        return POLYGON;
    }
}
