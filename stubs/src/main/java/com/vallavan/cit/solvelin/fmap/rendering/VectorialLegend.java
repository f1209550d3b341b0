/* Host stand-in: a legend that draws every geometry of a layer with one symbol. */
package com.vallavan.cit.solvelin.fmap.rendering;

import com.vallavan.cit.solvelin.fmap.core.ISymbol;

public class VectorialLegend {

    private ISymbol defaultSymbol;

    public VectorialLegend(ISymbol defaultSymbol) {
        this.defaultSymbol = defaultSymbol;
    }

    public ISymbol getDefaultSymbol() {
        return defaultSymbol;
    }

    public void setDefaultSymbol(ISymbol defaultSymbol) {
        this.defaultSymbol = defaultSymbol;
    }
}
