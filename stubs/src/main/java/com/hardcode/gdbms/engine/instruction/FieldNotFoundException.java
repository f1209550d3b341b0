/* Host stand-in: a field name that a table does not have. */
package com.hardcode.gdbms.engine.instruction;

public class FieldNotFoundException extends Exception {

    private static final long serialVersionUID = 1L;

    public FieldNotFoundException(String fieldName) {
        super(fieldName);
    }
}
