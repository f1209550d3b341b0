/* Host stand-in: a line shape over a GeneralPathX. */
package com.vallavan.cit.solvelin.fmap.core;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

public class FPolyline2D implements FShape {

    protected GeneralPathX gp;

    public FPolyline2D(GeneralPathX gp) {
        this.gp = gp;
    }

    public int getShapeType() {
        return LINE;
    }

    public void transform(AffineTransform at) {
        gp.transform(at);
    }

    public Handler[] getSelectHandlers() {
        List<Handler> handlers = new ArrayList<>();
        double[] coords = new double[6];
        for (PathIterator it = gp.getPathIterator(null); !it.isDone(); it.next()) {
            if (it.currentSegment(coords) != PathIterator.SEG_CLOSE) {
                handlers.add(new Handler(new Point2D.Double(coords[0], coords[1])));
            }
        }
        return handlers.toArray(new Handler[0]);
    }

    public Rectangle getBounds() {
        return gp.getBounds();
    }

    public Rectangle2D getBounds2D() {
        return gp.getBounds2D();
    }

    public boolean contains(double x, double y) {
        return gp.contains(x, y);
    }

    public boolean contains(Point2D p) {
        return gp.contains(p);
    }

    public boolean intersects(double x, double y, double w, double h) {
        return gp.intersects(x, y, w, h);
    }

    public boolean intersects(Rectangle2D r) {
        return gp.intersects(r);
    }

    public boolean contains(double x, double y, double w, double h) {
        return gp.contains(x, y, w, h);
    }

    public boolean contains(Rectangle2D r) {
        return gp.contains(r);
    }

    public PathIterator getPathIterator(AffineTransform at) {
        return gp.getPathIterator(at);
    }

    public PathIterator getPathIterator(AffineTransform at, double flatness) {
        return gp.getPathIterator(at, flatness);
    }
}
