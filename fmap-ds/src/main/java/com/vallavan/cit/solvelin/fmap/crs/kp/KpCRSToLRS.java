/*
 * Converts a coordinate position into a measure (M) value along a polyline. It finds a segment
 * close enough to the point and interpolates between the measures of that segment's two vertices.
 * The public point method picks the increasing or decreasing interpolation when the line already
 * carries measures; otherwise it first builds an M-line with MCoordinates and the given conversor.
 * The public line method converts once, then measures the first and last handler of a piece. A
 * point not within minDist of any segment raises NotNewKpException.
 */
package com.vallavan.cit.solvelin.fmap.crs.kp;

import com.vallavan.cit.solvelin.fmap.core.FPolyline2D;
import com.vallavan.cit.solvelin.fmap.core.FPolyline2DM;
import com.vallavan.cit.solvelin.fmap.core.Handler;
import com.vallavan.cit.solvelin.fmap.crs.DefaultCRSToLRS;
import com.vallavan.cit.solvelin.fmap.crs.coordinates.CoordinatesUtils;
import com.vallavan.cit.solvelin.fmap.crs.coordinates.ICoordinatesConversor;
import com.vallavan.cit.solvelin.fmap.crs.coordinates.MCoordinates;
import com.vallavan.cit.solvelin.fmap.exceptions.NotNewKpException;

import java.awt.geom.Point2D;

public class KpCRSToLRS extends DefaultCRSToLRS {

	/**
	 * Calcula la posición relativa del punto especificado mediante los pks
	 * 
	 * @param lineM
	 * @param x
	 * @param y
	 * @throws NotNewKpException
	 */
	private double calculateRelativePoint(FPolyline2DM lineM, double x,
			double y, double minDist) throws NotNewKpException {
		Handler[] handlers = lineM.getSelectHandlers();
		// Segments are scanned in vertex order and the first one closer than minDist wins, so
		// where the line passes near itself an earlier segment takes precedence over a later,
		// possibly closer one.
		for (int i = 0; i < handlers.length - 1; i++) {
			double dist = CoordinatesUtils.getLineToPointDistance(handlers[i]
					.getPoint(), handlers[i + 1].getPoint(), x, y);
			if (dist < minDist) {
				double point1Dist = handlers[i].getPoint().distance(x, y);
				double point2Dist = handlers[i + 1].getPoint().distance(x, y);
				double totalDist = point1Dist + point2Dist;
				// The fraction is the distance to the start vertex over the sum of distances to
				// both vertices. For (0.5,0.5) on segment (0,0)-(1,1) with measures 0 and 0.25,
				// both distances are about 0.707, so the fraction is 0.5 and the result is 0.125.
				point1Dist = point1Dist / totalDist;
				double[] ms = lineM.getMs();
				double m1, m2;
				m1 = ms[i];
				m2 = ms[i + 1];

				return m1 + ((m2 - m1) * point1Dist);
			}
		}
		// Also reached when the line has fewer than two handlers, because the loop body then never
		// runs.
		throw new NotNewKpException();
	}

	/**
	 * Calcula la posición relativa del punto especificado mediante los pks
	 * 
	 * @param lineM
	 * @param x
	 * @param y
	 * @throws NotNewKpException
	 */
	private double calculateRelativePointDecreasing(FPolyline2DM lineM,
			double x, double y, double minDist) throws NotNewKpException {
		Handler[] handlers = lineM.getSelectHandlers();
		for (int i = 0; i < handlers.length - 1; i++) {
			double dist = CoordinatesUtils.getLineToPointDistance(handlers[i]
					.getPoint(), handlers[i + 1].getPoint(), x, y);
			if (dist < minDist) {
				// Same as the increasing case, but measured from the segment's end vertex with
				// that vertex's measure as the base. For a point lying on the segment the result
				// matches the increasing formula, since the two distance fractions add up to one.
				double point1Dist = handlers[i + 1].getPoint().distance(x, y);
				double point2Dist = handlers[i].getPoint().distance(x, y);
				double totalDist = point1Dist + point2Dist;
				point1Dist = point1Dist / totalDist;
				double[] ms = lineM.getMs();
				double m1, m2;
				m1 = ms[i + 1];
				m2 = ms[i];

				return m1 + ((m2 - m1) * point1Dist);
			}
		}
		throw new NotNewKpException();
	}

	/**
	 * Calcula la posición relativa del punto especificado mediante los pks
	 * 
	 * @param line
	 * @param x
	 * @param y
	 * @param coordinatesConversor
	 * @param minDist
	 * @throws NotNewKpException
	 */
	public double calculateRelativePoint(FPolyline2D line, double x, double y,
			ICoordinatesConversor coordinatesConversor, double minDist)
			throws NotNewKpException {
		if (line instanceof FPolyline2DM) {
			if (!((FPolyline2DM) line).isDecreasing()) {
				return calculateRelativePoint((FPolyline2DM) line, x, y,
						minDist);
			} else {
				return calculateRelativePointDecreasing((FPolyline2DM) line, x,
						y, minDist);
			}
		} else {
			// A line without measures gets them computed here, and the result is always
			// interpolated as increasing.
			FPolyline2DM lineM = (FPolyline2DM) MCoordinates.calculateMs(line,
					coordinatesConversor).getInternalShape();
			return calculateRelativePoint(lineM, x, y, minDist);
		}
	}

	/**
	 * Calcula la pos relativa de la linea para el trozo indicado
	 * 
	 * @param line
	 * @param handlers
	 * @param minDist
	 * @throws NotNewKpException
	 */
	private double[] calculateRelativeLine(FPolyline2DM line,
			Handler[] handlers, double minDist) throws NotNewKpException {
		double[] pks = new double[2];
		Point2D initPoint, endPoint;
		initPoint = handlers[0].getPoint();
		endPoint = handlers[handlers.length - 1].getPoint();
		// This call resolves to the FPolyline2DM overload, so both ends use the increasing
		// interpolation even on a decreasing line. pks follows handler order, so a piece drawn
		// against the measures yields pks[0] greater than pks[1].
		pks[0] = calculateRelativePoint(line, initPoint.getX(), initPoint.getY(),
				minDist);
		pks[1] = calculateRelativePoint(line, endPoint.getX(), endPoint.getY(),
				minDist);
		return pks;
	}

	public double[] calculateRelativeLine(FPolyline2D line, Handler[] handlers,
			ICoordinatesConversor coordinatesConversor, double minDist)
			throws NotNewKpException {
		if (line instanceof FPolyline2DM) {
			return calculateRelativeLine((FPolyline2DM) line, handlers, minDist);
		} else {
			FPolyline2DM lineM = (FPolyline2DM) MCoordinates.calculateMs(line,
					coordinatesConversor).getInternalShape();
			return calculateRelativeLine(lineM, handlers, minDist);
		}
	}
}
