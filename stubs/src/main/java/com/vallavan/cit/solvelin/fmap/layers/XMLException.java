/* Host stand-in: a layer that cannot be written to or read from project XML. */
package com.vallavan.cit.solvelin.fmap.layers;

public class XMLException extends Exception {

    private static final long serialVersionUID = 1L;

    public XMLException(Throwable cause) {
        super(cause);
    }
}
