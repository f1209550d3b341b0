package com.vallavan.cit.solvelin.fmap.core;

/**
 * A stretch event with its start and end positions along its route.
 */
public class FPolyline2DDS extends FPolyline2D implements FShapeDS {

	private double[] relativePositions;

	public FPolyline2DDS(GeneralPathXDS gp, double[] relativePositions) {
		super(gp);
		this.relativePositions = relativePositions;
	}

	public double[] getRelativePositions() {
		return relativePositions;
	}

	public void setRelativePositions(double[] relativePositions) {
		this.relativePositions = relativePositions;
	}
}
