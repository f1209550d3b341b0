/* Host stand-in: a plain symbol: colour and size for a shape type; the selection colour is shared. */
package com.vallavan.cit.solvelin.fmap.core.v02;

import java.awt.Color;

import com.vallavan.cit.solvelin.fmap.core.ISymbol;

public class FSymbol implements ISymbol {

    private static Color selectionColor = Color.yellow;

    private final int symbolType;
    private Color color;
    private int size = 6;

    public FSymbol(int symbolType) {
        this(symbolType, symbolType == 1 ? Color.red : symbolType == 2 ? Color.blue : new Color(170, 210, 160));
    }

    public FSymbol(int symbolType, Color color) {
        this.symbolType = symbolType;
        this.color = color;
    }

    public static Color getSelectionColor() {
        return selectionColor;
    }

    public static void setSelectionColor(Color color) {
        selectionColor = color;
    }

    public int getSymbolType() {
        return symbolType;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
