/* Host stand-in: the layers of a map, drawn first to last. */
package com.vallavan.cit.solvelin.fmap.layers;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

public class FLayers {

    private final List<FLayer> layers = new ArrayList<>();

    public void addLayer(FLayer layer) {
        layers.add(layer);
    }

    public void removeLayer(FLayer layer) {
        layers.remove(layer);
    }

    public FLayer getLayer(int index) {
        return layers.get(index);
    }

    public int getLayersCount() {
        return layers.size();
    }

    public FLayer[] getActives() {
        List<FLayer> actives = new ArrayList<>();
        for (FLayer layer : layers) {
            if (layer.isActive()) {
                actives.add(layer);
            }
        }
        return actives.toArray(new FLayer[0]);
    }

    /** The union of the layers' extents; layers that fail to give one are left out. */
    public Rectangle2D getFullExtent() {
        Rectangle2D full = null;
        for (FLayer layer : layers) {
            try {
                Rectangle2D extent = layer.getFullExtent();
                if (extent != null) {
                    full = full == null ? (Rectangle2D) extent.clone() : full.createUnion(extent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return full;
    }
}
