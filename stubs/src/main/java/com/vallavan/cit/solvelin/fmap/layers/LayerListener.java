/* Host stand-in: told when a layer is put into or out of edition. */
package com.vallavan.cit.solvelin.fmap.layers;

public interface LayerListener {

    void editionChanged(FLayer layer);
}
