/* Host stand-in: the source of a layer read from a database driver. */
package com.vallavan.cit.solvelin.fmap.layers;

public class VectorialDBAdapter extends VectorialAdapter {
}
