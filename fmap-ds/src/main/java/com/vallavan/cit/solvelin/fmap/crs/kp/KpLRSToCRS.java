/*
 * Converts kilometric point positions along a polyline into a plane point, or into the sub-path
 * between two positions. Each public method chooses a route by line type. A polyline carrying M
 * values is searched for the two vertices whose Ms bracket the position, whether the Ms rise or
 * fall. A plain polyline is measured by adding up segment lengths from the coordinates conversor
 * until the wanted distance is reached. Both routes end in getPosition, which interpolates
 * linearly inside the chosen segment, and out-of-range positions come out as TooLowKpException or
 * TooHighKpException.
 */
package com.vallavan.cit.solvelin.fmap.crs.kp;

import com.vallavan.cit.solvelin.fmap.core.FPolyline2D;
import com.vallavan.cit.solvelin.fmap.core.FPolyline2DM;
import com.vallavan.cit.solvelin.fmap.core.GeneralPathXDS;
import com.vallavan.cit.solvelin.fmap.core.Handler;
import com.vallavan.cit.solvelin.fmap.crs.DefaultLRSToCRS;
import com.vallavan.cit.solvelin.fmap.crs.coordinates.ICoordinatesConversor;
import com.vallavan.cit.solvelin.fmap.exceptions.TooHighKpException;
import com.vallavan.cit.solvelin.fmap.exceptions.TooLowKpException;

import java.awt.geom.Point2D;

/**
 * Builds geometries from kilometric point positions along a line.
 */
public class KpLRSToCRS extends DefaultLRSToCRS {
	/**
	 * @param coordinatesConversor
	 *            <i>ICoordinatesConversor</i> that gives a transformation from
	 *            world to projection for length type.
	 * 
	 * @throws TooHighKpException
	 * @throws TooLowKpException
	 */
	public Point2D getGeographicPoint(
			FPolyline2D line,
			double location,
			ICoordinatesConversor coordinatesConversor
	)
			throws TooHighKpException, TooLowKpException {
		// Lines with Ms never use the conversor; their own M values fix the position.
		if (line instanceof FPolyline2DM) {
			return getGeographicPoint((FPolyline2DM) line, location);
		}

		return getGeographicPoint_(line, location, coordinatesConversor);
	}
	
	/**
	 * Walks the segments in order, with previousLength and currentLength as the cumulative
	 * distance at the start and end of the current segment, and interpolates in the first segment
	 * whose end is at or beyond location. Example: segment lengths 5 and 6 with location 8 skip
	 * the first segment, then interpolate with previousLength 5 and currentLength 11, giving the
	 * midpoint of the second.
	 */
	private Point2D getGeographicPoint_(
			FPolyline2D line,
			double location,
			ICoordinatesConversor coordinatesConversor
	)
			throws TooHighKpException, TooLowKpException {
		double currentLength = 0; // pi
		double previousLength = 0; // pi-1
		Handler[] handlers = line.getSelectHandlers();

		// Only negative values are rejected up front; location 0 falls in the first segment and
		// yields the first vertex.
		if (location < 0) {
			throw new TooLowKpException();
		}

		// 1. determinar qué tramo pertenece el punto
		for (int i=1; i<handlers.length; i++) {
			/*
			 * El primer handler define el inicio. El siguiente define el final, y así
			 * hasta llegar al último, que al ser el final de nuevo se identifica con
			 * final.
			 */
			currentLength += coordinatesConversor.distanceWorld(
					handlers[i-1].getPoint(),
					handlers[i].getPoint()
			);

			// 2. calcularlo por semejanza de triángulos
			if (location <= currentLength) {
				return getPosition(
						handlers[i-1].getPoint(),
						handlers[i].getPoint(),
						previousLength,
						currentLength,
						location
				);
			}
			// Carried forward so the next segment's interpolation starts from its own cumulative
			// start distance.
			previousLength = currentLength;
		}
		// Reached when location exceeds the total length, or when fewer than two handlers leave no
		// segment at all.
		throw new TooHighKpException();
	}

	/**
	 * Rising Ms bracket the location between vertices i-1 and i. For falling Ms the points and Ms
	 * are passed in swapped order, so getPosition still interpolates from the lower M toward the
	 * higher one.
	 */
	private Point2D getGeographicPoint(FPolyline2DM line, double location)
		throws TooHighKpException, TooLowKpException {
		double[] ms = line.getMs();
		int i;
		
		try {
			if (!line.isDecreasing()) {
				// A location equal to the last M returns the last index, so the interpolation ends
				// exactly on the last vertex.
				i = searchRelativePosition(ms, location, 0);
				return getPosition(line.getSelectHandlers()[i-1].getPoint(),
						line.getSelectHandlers()[i].getPoint(),
						ms[i-1], ms[i], location);
			} else {
				i = searchRelativePositionDecreasing(ms, location, 0);
				return getPosition(line.getSelectHandlers()[i].getPoint(),
						line.getSelectHandlers()[i-1].getPoint(),
						ms[i], ms[i-1], location);
			}
		} catch (TooHighKpException e) {
			// The search throws exceptions with no context, so they are rethrown carrying the line
			// and the location.
			double[] rps = new double[] {location};
			throw new TooHighKpException(line, rps);
		} catch (TooLowKpException e) {
			double[] rps = new double[]{location};
			throw new TooLowKpException(line, rps);
		}
	}
	
	/**
	 * Linear interpolation: prop is the share of the span from initM to endM covered by kp,
	 * applied to both axes. Example: points (2,2) and (3,3) with Ms 10 and 20 and kp 12 give prop
	 * 0.2 and the point (2.2, 2.2). A kp outside the two Ms gives prop outside 0..1 and a point on
	 * the segment's extension.
	 */
	private Point2D getPosition(
			Point2D initPoint,
			Point2D endPoint,
			double initM,
			double endM,
			double kp
	) {
		double m; // longitud del tramo
		m = endM - initM;
		double prop = (kp - initM) / m;
		return new Point2D.Double(
				initPoint.getX() + (endPoint.getX() - initPoint.getX()) * prop,
				initPoint.getY() + (endPoint.getY() - initPoint.getY()) * prop
		);
	}

	/**
	 * @throws TooLowKpException Thrown when the start kilometric point is below the line's range.
	 * @throws TooHighKpException Thrown when a kilometric point is beyond the line's range.
	 */
	public GeneralPathXDS getGeographicLine(
			FPolyline2D line,
			double startPoint,
			double endPoint,
			ICoordinatesConversor coordinatesConversor
	)
		throws TooLowKpException, TooHighKpException {
		// Packed into one array because both branches and the range exceptions take the two
		// positions together.
		double[] d = new double[2];
		d[0] = startPoint;
		d[1] = endPoint;

		if (line instanceof FPolyline2DM) {
			return getGeographicLine((FPolyline2DM)line, d);
		}

		return getGeographicLine_(line, d, coordinatesConversor);
	}
	
	/**
	 * Measures the line as getGeographicPoint_ does. It first opens the path at the start
	 * position, then appends each whole vertex passed before the end position, and finally closes
	 * at the interpolated end point. Example: segment lengths 5, 6 and 4 with positions 3 and 13
	 * start 0.6 along the first segment, add vertices 1 and 2, and end halfway along the third.
	 */
	private GeneralPathXDS getGeographicLine_(
			FPolyline2D line,
			double[] rps,
			ICoordinatesConversor coordinatesConversor
	) throws TooLowKpException, TooHighKpException {
		double currentLength = 0; // pi
		double previousLength = 0; // pi-1
		Handler[] handlers = line.getSelectHandlers();

		if (rps[0] < 0) {
			throw new TooLowKpException(line, rps);
		}
		GeneralPathXDS gp = new GeneralPathXDS();

		// 1. buscar el tramo que contiene el origen
		int index = -1;

		for (int i=1; i<handlers.length; i++) {
			// Set before the addition here, unlike in getGeographicPoint_, so after the break
			// previousLength and currentLength still bound the segment that holds the start.
			previousLength = currentLength;
			currentLength += coordinatesConversor.distanceWorld(
					handlers[i-1].getPoint(),
					handlers[i].getPoint()
			);

			if (rps[0] <= currentLength) {
				Point2D initPoint = getPosition(
						handlers[i-1].getPoint(),
						handlers[i].getPoint(),
						previousLength,
						currentLength,
						rps[0]
				);
				gp.moveTo(initPoint.getX(), initPoint.getY());
				// index is the end vertex of the start segment, the first vertex the path may
				// append.
				index = i;
				break;
			}
		}

		if (index > -1) {
			// Each pass appends the vertex ending the current segment and measures the next one.
			// It stops once the end position lies within the segment ending at index, or once the
			// handlers run out.
			while (rps[1] > currentLength && index < handlers.length) {
				gp.lineTo(
						handlers[index].getPoint().getX(),
						handlers[index].getPoint().getY()
				);
				index++;
				if (index < handlers.length) {
					previousLength = currentLength;
					currentLength += coordinatesConversor.distanceWorld(
							handlers[index-1].getPoint(),
							handlers[index].getPoint()
					);
				}
			}
			// index still below the handler count means the end was bracketed by previousLength
			// and currentLength on the segment from index-1 to index.
			if (index < handlers.length) {
				Point2D endPoint = getPosition(
						handlers[index-1].getPoint(),
						handlers[index].getPoint(),
						previousLength,
						currentLength,
						rps[1]
				);
				gp.lineTo(endPoint.getX(), endPoint.getY());
			}
			else {
				// The end position exceeds the total length.
				throw new TooHighKpException();
			}
		} else {
			// The start position exceeds the total length.
			throw new TooHighKpException();
		}
		return gp;
	}
	
	/**
	 * Builds the line between two kilometric points by interpolating the
	 * M values of the line.
	 * @throws TooLowKpException
	 * @throws TooHighKpException
	 */
	private GeneralPathXDS getGeographicLine(FPolyline2DM line, double[] rps)
			throws TooLowKpException, TooHighKpException {
		GeneralPathXDS gp = new GeneralPathXDS();
		Point2D initPoint = null, endPoint = null;
		int i, j;

		double[] ms = line.getMs();

		try {
			if (!line.isDecreasing()) {
				i = searchRelativePosition(ms, rps[0], 0);
				// The search for the end starts at the start's index, so j is never below i, and
				// vertices i to j-1 lie strictly between the two positions.
				j = searchRelativePosition(ms, rps[1], i);
				initPoint = getPosition(line.getSelectHandlers()[i-1].getPoint(),
										line.getSelectHandlers()[i].getPoint(),
										ms[i-1], ms[i], rps[0]);
				endPoint = getPosition(line.getSelectHandlers()[j-1].getPoint(),
										line.getSelectHandlers()[j].getPoint(),
										ms[j-1], ms[j], rps[1]);
			} else {
				// Example: Ms 30, 20, 10, 0 over (1,1) to (4,4) with positions 25 and 12 give i 1
				// and j 2, so the path runs from (1.5,1.5) through (2,2) to (2.8,2.8).
				i = searchRelativePositionDecreasing(ms, rps[0], 0);
				j = searchRelativePositionDecreasing(ms, rps[1], i);
				initPoint = getPosition(line.getSelectHandlers()[i].getPoint(),
										line.getSelectHandlers()[i-1].getPoint(),
										ms[i], ms[i-1], rps[0]);
				endPoint = getPosition(line.getSelectHandlers()[j].getPoint(),
										line.getSelectHandlers()[j-1].getPoint(),
										ms[j], ms[j-1], rps[1]);

			}
		} catch (TooHighKpException e) {
			throw new TooHighKpException(line, rps);
		} catch (TooLowKpException e) {
			throw new TooLowKpException(line, rps);
		}

		// When both positions share a segment no vertex lies between them, and the path is one
		// straight piece.
		if (i != j) {
			gp.moveTo(initPoint.getX(), initPoint.getY());
			for (int k=i; k<j; k++) {
				gp.lineTo(line.getSelectHandlers()[k].getPoint().getX(),
						  line.getSelectHandlers()[k].getPoint().getY());
			}
			gp.lineTo(endPoint.getX(), endPoint.getY());
		} else {
			gp.moveTo(initPoint.getX(), initPoint.getY());
			gp.lineTo(endPoint.getX(), endPoint.getY());
		}

		return gp;

	}
	
	/**
	 * Gets the index of the first M value greater than the km post looked for.
	 * @throws TooHighKpException
	 * @throws TooLowKpException
	 */
	private int searchRelativePosition(double[] ms, double kp, int i)
			throws TooHighKpException, TooLowKpException {
		// Skips every M at or below kp, so the result is the first index with a larger M. With Ms
		// 0, 10, 20, 30 and kp 25 it stops at 3.
		while (i < ms.length && ms[i] <= kp) {
			i++;
		}

		// Running off the end means every M is at or below kp; only an exact match on the last M
		// is accepted, and its index is returned.
		if (i == ms.length) {
			// Que esté en el borde se considera ok
			if (ms[i-1] == kp) {
				return (i - 1);
			}
			else {
				throw new TooHighKpException();
			}
		} else if (i == 0 && ms[0] > kp) {
			// Stopping at index 0 means even the first M exceeds kp, so kp lies before the line's
			// range.
			throw new TooLowKpException();
		}
		return i;
	}

	private int searchRelativePositionDecreasing(double[] ms, double kp, int i)
		throws TooHighKpException, TooLowKpException {
		// Mirror of searchRelativePosition for falling Ms. It skips Ms at or above kp, and the
		// range exceptions swap: running off the end means kp is below every M, and stopping at 0
		// means it is above the first. With Ms 30, 20, 10, 0 and kp 25 it stops at 1.
		while (i < ms.length && ms[i] >= kp) {
			i++;
		}

		if (i == ms.length) {
			// Que esté en el borde se considera ok
			if (ms[i-1] == kp) {
				return (i - 1);
			}
			else {
				throw new TooLowKpException();
			}
		} else if (i == 0 && ms[0] < kp) {
			throw new TooHighKpException();
		}
		return i;
	}

}
