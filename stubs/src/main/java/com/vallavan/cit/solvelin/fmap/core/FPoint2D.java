/* Host stand-in: a point shape. */
package com.vallavan.cit.solvelin.fmap.core;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class FPoint2D implements FShape {

    protected Point2D point;

    public FPoint2D(double x, double y) {
        point = new Point2D.Double(x, y);
    }

    public double getX() {
        return point.getX();
    }

    public double getY() {
        return point.getY();
    }

    public int getShapeType() {
        return POINT;
    }

    public void transform(AffineTransform at) {
        at.transform(point, point);
    }

    public Handler[] getSelectHandlers() {
        return new Handler[] { new Handler(point) };
    }

    public Rectangle getBounds() {
        return getBounds2D().getBounds();
    }

    public Rectangle2D getBounds2D() {
        return new Rectangle2D.Double(point.getX(), point.getY(), 0, 0);
    }

    public boolean contains(double x, double y) {
        return false;
    }

    public boolean contains(Point2D p) {
        return false;
    }

    public boolean intersects(double x, double y, double w, double h) {
        return new Rectangle2D.Double(x, y, w, h).contains(point);
    }

    public boolean intersects(Rectangle2D r) {
        return r.contains(point);
    }

    public boolean contains(double x, double y, double w, double h) {
        return false;
    }

    public boolean contains(Rectangle2D r) {
        return false;
    }

    public PathIterator getPathIterator(AffineTransform at) {
        return new Rectangle2D.Double(point.getX(), point.getY(), 0, 0).getPathIterator(at);
    }

    public PathIterator getPathIterator(AffineTransform at, double flatness) {
        return getPathIterator(at);
    }
}
