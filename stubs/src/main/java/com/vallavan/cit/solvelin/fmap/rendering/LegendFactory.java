/* Host stand-in: makes legends. */
package com.vallavan.cit.solvelin.fmap.rendering;

import com.vallavan.cit.solvelin.fmap.core.v02.FSymbol;

public class LegendFactory {

    public static VectorialLegend createSingleSymbolLegend(int shapeType) {
        return new VectorialLegend(new FSymbol(shapeType));
    }
}
