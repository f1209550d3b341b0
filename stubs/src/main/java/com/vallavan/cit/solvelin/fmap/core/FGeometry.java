/* Host stand-in: the geometry over an FShape; lines are stroked, polygons filled, points dotted. */
package com.vallavan.cit.solvelin.fmap.core;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import com.vallavan.cit.solvelin.fmap.ViewPort;

public class FGeometry implements IGeometry {

    protected FShape shape;

    public FGeometry(FShape shape) {
        this.shape = shape;
    }

    public void draw(Graphics2D g, ViewPort viewPort, ISymbol symbol) {
        AffineTransform at = viewPort.getAffineTransform();
        g.setColor(symbol.getColor());
        if (shape.getShapeType() == FShape.POINT) {
            Point2D p = at.transform(new Point2D.Double(((FPoint2D) shape).getX(), ((FPoint2D) shape).getY()), null);
            int size = symbol.getSize();
            g.fill(new Ellipse2D.Double(p.getX() - size / 2.0, p.getY() - size / 2.0, size, size));
            return;
        }
        Shape screen = at.createTransformedShape(shape);
        if (shape.getShapeType() == FShape.POLYGON) {
            g.fill(screen);
            g.setColor(Color.darkGray);
            g.setStroke(new BasicStroke(1));
        } else {
            g.setStroke(new BasicStroke(Math.max(1, symbol.getSize() / 2f)));
        }
        g.draw(screen);
    }

    public void drawInts(Graphics2D g, ViewPort viewPort, ISymbol symbol) {
        draw(g, viewPort, symbol);
    }

    public Rectangle2D getBounds2D() {
        return shape.getBounds2D();
    }

    public int getGeometryType() {
        return shape.getShapeType();
    }

    public FShape getInternalShape() {
        return shape;
    }
}
