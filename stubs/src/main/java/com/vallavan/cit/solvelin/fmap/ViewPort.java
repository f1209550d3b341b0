/* Host stand-in: maps an extent in map units onto an image of a given size, keeping the aspect. */
package com.vallavan.cit.solvelin.fmap;

import java.awt.Dimension;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.cresques.cts.IProjection;

public class ViewPort {

    private Dimension imageSize = new Dimension(1, 1);
    private Rectangle2D extent;

    /** The stand-in draws in the layers' own plane, whatever the projection. */
    public ViewPort(IProjection projection) {
    }

    public void setImageSize(Dimension imageSize) {
        this.imageSize = imageSize;
    }

    public Rectangle2D getExtent() {
        return extent;
    }

    public void setExtent(Rectangle2D extent) {
        this.extent = extent;
    }

    /** Map units to image pixels: the extent's centre at the image's centre, y upwards. */
    public AffineTransform getAffineTransform() {
        if (extent == null) {
            return new AffineTransform();
        }
        double sx = extent.getWidth() > 0 ? imageSize.width / extent.getWidth() : Double.MAX_VALUE;
        double sy = extent.getHeight() > 0 ? imageSize.height / extent.getHeight() : Double.MAX_VALUE;
        double scale = Math.min(sx, sy) == Double.MAX_VALUE ? 1 : Math.min(sx, sy);
        return new AffineTransform(scale, 0, 0, -scale, imageSize.width / 2.0 - scale * extent.getCenterX(),
                imageSize.height / 2.0 + scale * extent.getCenterY());
    }

    /** The extent that the image shows, the extent widened to the image's aspect. */
    public Rectangle2D getAdjustedExtent() {
        Point2D min = toMapPoint(0, imageSize.height);
        Point2D max = toMapPoint(imageSize.width, 0);
        return new Rectangle2D.Double(min.getX(), min.getY(), max.getX() - min.getX(), max.getY() - min.getY());
    }

    public Point2D toMapPoint(int x, int y) {
        try {
            return getAffineTransform().inverseTransform(new Point2D.Double(x, y), null);
        } catch (NoninvertibleTransformException e) {
            return new Point2D.Double(x, y);
        }
    }

    /** A distance in pixels as map units. */
    public double toMapDistance(int pixels) {
        return pixels / getAffineTransform().getScaleX();
    }
}
