/* Host stand-in: how a geometry is drawn. */
package com.vallavan.cit.solvelin.fmap.core;

import java.awt.Color;

public interface ISymbol {

    Color getColor();

    int getSize();
}
