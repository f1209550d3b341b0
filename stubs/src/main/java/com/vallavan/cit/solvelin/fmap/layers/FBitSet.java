/* Host stand-in: the selected rows of a data source. */
package com.vallavan.cit.solvelin.fmap.layers;

import java.util.BitSet;

public class FBitSet extends BitSet {

    private static final long serialVersionUID = 1L;
}
