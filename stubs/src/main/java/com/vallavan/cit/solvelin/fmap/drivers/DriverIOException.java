/* Host stand-in: a vectorial driver that fails to read its source. */
package com.vallavan.cit.solvelin.fmap.drivers;

public class DriverIOException extends Exception {

    private static final long serialVersionUID = 1L;

    public DriverIOException(String message) {
        super(message);
    }

    public DriverIOException(Throwable cause) {
        super(cause);
    }
}
