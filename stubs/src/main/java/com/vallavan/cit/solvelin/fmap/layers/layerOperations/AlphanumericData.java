/* Host stand-in: a layer with a table of attributes. */
package com.vallavan.cit.solvelin.fmap.layers.layerOperations;

import com.hardcode.gdbms.driver.exceptions.ReadDriverException;
import com.vallavan.cit.solvelin.fmap.layers.SelectableDataSource;

public interface AlphanumericData {

    SelectableDataSource getRecordset() throws ReadDriverException;
}
