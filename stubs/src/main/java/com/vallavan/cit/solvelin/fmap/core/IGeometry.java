/* Host stand-in: a geometry of a layer. */
package com.vallavan.cit.solvelin.fmap.core;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import com.vallavan.cit.solvelin.fmap.ViewPort;

public interface IGeometry {

    void draw(Graphics2D g, ViewPort viewPort, ISymbol symbol);

    void drawInts(Graphics2D g, ViewPort viewPort, ISymbol symbol);

    Rectangle2D getBounds2D();

    int getGeometryType();

    FShape getInternalShape();
}
