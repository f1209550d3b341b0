/* Host stand-in: a failure of a map library driver. */
package com.vallavan.cit.solvelin.fmap;

public class DriverException extends Exception {

    private static final long serialVersionUID = 1L;

    public DriverException(String message) {
        super(message);
    }

    public DriverException(Throwable cause) {
        super(cause);
    }
}
