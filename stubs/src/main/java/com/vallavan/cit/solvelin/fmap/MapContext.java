/* Host stand-in: the layers of a view and the view port they are drawn through. */
package com.vallavan.cit.solvelin.fmap;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import com.vallavan.cit.solvelin.fmap.layers.FLayers;

public class MapContext {

    private final FLayers layers = new FLayers();
    private final ViewPort viewPort;

    public MapContext(ViewPort viewPort) {
        this.viewPort = viewPort;
    }

    public FLayers getLayers() {
        return layers;
    }

    public ViewPort getViewPort() {
        return viewPort;
    }

    public Rectangle2D getFullExtent() {
        return layers.getFullExtent();
    }

    public void zoomToExtent(Rectangle2D extent) {
        viewPort.setExtent(extent);
    }

    /** Draws the visible layers, first to last; without an extent the full one is taken. */
    public void draw(Graphics2D g) {
        if (viewPort.getExtent() == null) {
            viewPort.setExtent(getFullExtent());
        }
        for (int i = 0; i < layers.getLayersCount(); i++) {
            if (layers.getLayer(i).isVisible()) {
                layers.getLayer(i).draw(g, viewPort);
            }
        }
    }
}
