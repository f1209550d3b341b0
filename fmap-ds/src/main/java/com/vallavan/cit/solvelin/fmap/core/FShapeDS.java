package com.vallavan.cit.solvelin.fmap.core;

/**
 * The shape of an event located along a route, with its positions along it: one for a point,
 * the start and the end for a line.
 */
public interface FShapeDS extends FShape {

	double[] getRelativePositions();

	void setRelativePositions(double[] relativePositions);
}
