/* Host stand-in: the source of a layer over any other vectorial driver. */
package com.vallavan.cit.solvelin.fmap.layers;

public class VectorialDefaultAdapter extends VectorialAdapter {
}
