/* Host stand-in: the path of lines and polygons, in map units. */
package com.vallavan.cit.solvelin.fmap.core;

import java.awt.geom.Path2D;

public class GeneralPathX extends Path2D.Double {

    private static final long serialVersionUID = 1L;
}
