package com.vallavan.cit.solvelin.fmap.crs.coordinates;

import com.vallavan.cit.solvelin.fmap.core.FPolyline2D;
import com.vallavan.cit.solvelin.fmap.core.GeneralPathX;
import com.vallavan.cit.solvelin.fmap.core.Handler;
import com.vallavan.cit.solvelin.fmap.core.IGeometry;
import com.vallavan.cit.solvelin.fmap.core.ShapeMFactory;

/**
 * Gives M values to lines that have none.
 */
public class MCoordinates {

	/**
	 * The same line with, at each vertex, the length walked from the first vertex as its M.
	 */
	public static IGeometry calculateMs(FPolyline2D line, ICoordinatesConversor coordinatesConversor) {
		Handler[] handlers = line.getSelectHandlers();
		double[] ms = new double[handlers.length];
		GeneralPathX gp = new GeneralPathX();
		for (int i = 0; i < handlers.length; i++) {
			if (i == 0) {
				gp.moveTo(handlers[i].getPoint().getX(), handlers[i].getPoint().getY());
			} else {
				gp.lineTo(handlers[i].getPoint().getX(), handlers[i].getPoint().getY());
				ms[i] = ms[i - 1] + coordinatesConversor.distanceWorld(handlers[i - 1].getPoint(),
						handlers[i].getPoint());
			}
		}
		return ShapeMFactory.createPolyline2DM(gp, ms);
	}
}
