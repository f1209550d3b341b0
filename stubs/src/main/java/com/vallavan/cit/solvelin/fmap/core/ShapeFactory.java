/* Host stand-in: makes geometries. */
package com.vallavan.cit.solvelin.fmap.core;

public class ShapeFactory {

    public static IGeometry createGeometry(FShape shape) {
        return new FGeometry(shape);
    }

    public static IGeometry createPoint2D(double x, double y) {
        return new FGeometry(new FPoint2D(x, y));
    }

    public static IGeometry createPolyline2D(GeneralPathX gp) {
        return new FGeometry(new FPolyline2D(gp));
    }

    public static IGeometry createPolygon2D(GeneralPathX gp) {
        return new FGeometry(new FPolygon2D(gp));
    }
}
