/* Host stand-in: a failure while edits are written. */
package com.vallavan.cit.solvelin.fmap.edition;

public class EditionException extends Exception {

    private static final long serialVersionUID = 1L;

    public EditionException(Throwable cause) {
        super(cause);
    }
}
