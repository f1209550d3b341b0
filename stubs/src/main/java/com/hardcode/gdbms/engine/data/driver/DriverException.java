/* Host stand-in: a failure of a table engine driver. */
package com.hardcode.gdbms.engine.data.driver;

public class DriverException extends Exception {

    private static final long serialVersionUID = 1L;

    public DriverException(String message) {
        super(message);
    }

    public DriverException(Throwable cause) {
        super(cause);
    }
}
