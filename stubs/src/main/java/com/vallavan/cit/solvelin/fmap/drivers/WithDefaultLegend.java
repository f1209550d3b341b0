/* Host stand-in: a driver that gives the legend its layer starts with. */
package com.vallavan.cit.solvelin.fmap.drivers;

import com.vallavan.cit.solvelin.fmap.rendering.VectorialLegend;

public interface WithDefaultLegend {

    VectorialLegend getDefaultLegend();
}
