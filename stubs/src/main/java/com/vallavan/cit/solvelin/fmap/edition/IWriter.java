/* Host stand-in: writes the edits of a table. */
package com.vallavan.cit.solvelin.fmap.edition;

import java.util.Properties;

import com.vallavan.cit.solvelin.fmap.drivers.ITableDefinition;

public interface IWriter {

    boolean canAlterTable();

    boolean canSaveEdits();

    boolean canWriteAttribute(int sqlType);

    String getCapability(String capability);

    ITableDefinition getTableDefinition();

    void initialize(ITableDefinition tableDefinition) throws EditionException;

    boolean isWriteAll();

    void preProcess() throws EditionException;

    void process(IRowEdited row) throws EditionException;

    void postProcess() throws EditionException;

    void setCapabilities(Properties capabilities);

    String getName();
}
