/* Host stand-in: a map-library line with M values. */
package com.vallavan.cit.solvelin.fmap.core;

/**
 * A line with an M value at each vertex.
 */
public class FPolyline2DM extends FPolyline2D {

	private final double[] ms;

	public FPolyline2DM(GeneralPathX gp, double[] ms) {
		super(gp);
		this.ms = ms;
	}

	public double[] getMs() {
		return ms;
	}

	/**
	 * True when the Ms fall from the first vertex to the last.
	 */
	public boolean isDecreasing() {
		return ms[0] > ms[ms.length - 1];
	}
}
