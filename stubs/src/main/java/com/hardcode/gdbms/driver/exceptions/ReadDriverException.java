/* Host stand-in: a failure while a table engine driver reads its data; a map library driver failure too. */
package com.hardcode.gdbms.driver.exceptions;

import com.vallavan.cit.solvelin.fmap.DriverException;

public class ReadDriverException extends DriverException {

    private static final long serialVersionUID = 1L;

    public ReadDriverException(String driverName, Throwable cause) {
        super(driverName + ": " + cause);
        initCause(cause);
    }
}
