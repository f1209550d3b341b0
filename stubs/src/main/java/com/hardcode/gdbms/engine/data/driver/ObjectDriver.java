/* Host stand-in: a driver that gives rows of field values. */
package com.hardcode.gdbms.engine.data.driver;

import com.hardcode.gdbms.driver.exceptions.ReadDriverException;
import com.hardcode.gdbms.engine.values.Value;

public interface ObjectDriver {

    long getRowCount() throws ReadDriverException;

    int getFieldCount();

    String getFieldName(int index);

    Value getFieldValue(long row, int field) throws ReadDriverException;
}
