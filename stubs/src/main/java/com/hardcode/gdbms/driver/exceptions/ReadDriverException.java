/* Host stand-in: a failure while a table engine driver reads its data. */
package com.hardcode.gdbms.driver.exceptions;

import com.hardcode.gdbms.engine.data.driver.DriverException;

public class ReadDriverException extends DriverException {

    private static final long serialVersionUID = 1L;

    public ReadDriverException(String driverName, Throwable cause) {
        super(driverName + ": " + cause);
        initCause(cause);
    }
}
