/* Host stand-in: the rows of a table driver, with a selection and its listeners. */
package com.vallavan.cit.solvelin.fmap.layers;

import java.util.ArrayList;
import java.util.List;

import com.hardcode.gdbms.driver.exceptions.ReadDriverException;
import com.hardcode.gdbms.engine.data.driver.ObjectDriver;
import com.hardcode.gdbms.engine.values.Value;

public class SelectableDataSource {

    private final ObjectDriver driver;
    private final FBitSet selection = new FBitSet();
    private final List<SelectionListener> listeners = new ArrayList<>();

    public SelectableDataSource(ObjectDriver driver) {
        this.driver = driver;
    }

    public ObjectDriver getDriver() {
        return driver;
    }

    public long getRowCount() throws ReadDriverException {
        return driver.getRowCount();
    }

    public int getFieldCount() {
        return driver.getFieldCount();
    }

    public String getFieldName(int index) {
        return driver.getFieldName(index);
    }

    /** The index of the field of that name, or -1. */
    public int getFieldIndexByName(String name) {
        for (int i = 0; i < getFieldCount(); i++) {
            if (getFieldName(i).equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    public Value getFieldValue(long row, int field) throws ReadDriverException {
        return driver.getFieldValue(row, field);
    }

    public FBitSet getSelection() {
        return selection;
    }

    public void clearSelection() {
        selection.clear();
        fireSelectionEvents();
    }

    public void addSelectionListener(SelectionListener listener) {
        listeners.add(listener);
    }

    public void removeSelectionListener(SelectionListener listener) {
        listeners.remove(listener);
    }

    public void fireSelectionEvents() {
        for (SelectionListener listener : new ArrayList<>(listeners)) {
            listener.selectionChanged(new SelectionEvent(this));
        }
    }
}
