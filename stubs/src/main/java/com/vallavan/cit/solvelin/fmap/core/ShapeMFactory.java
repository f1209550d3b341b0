/* Host stand-in: the map-library factory of geometries with M values. */
package com.vallavan.cit.solvelin.fmap.core;

/**
 * Makes geometries with M values.
 */
public class ShapeMFactory {

	public static IGeometry createPolyline2DM(GeneralPathX gp, double[] ms) {
		return ShapeFactory.createGeometry(new FPolyline2DM(gp, ms));
	}
}
