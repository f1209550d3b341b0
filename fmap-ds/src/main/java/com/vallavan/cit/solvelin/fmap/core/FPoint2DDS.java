/*
 * Point shape carrying its positions along the route; FGeometryDS.transform swaps the array after
 * moving the point.
 */
package com.vallavan.cit.solvelin.fmap.core;

/**
 * A point event with its position along its route.
 */
public class FPoint2DDS extends FPoint2D implements FShapeDS {

	/**
	 * Stored and returned without copying, so callers share the array.
	 */
	private double[] relativePositions;

	public FPoint2DDS(double x, double y, double[] relativePositions) {
		super(x, y);
		this.relativePositions = relativePositions;
	}

	public double[] getRelativePositions() {
		return relativePositions;
	}

	public void setRelativePositions(double[] relativePositions) {
		this.relativePositions = relativePositions;
	}
}
