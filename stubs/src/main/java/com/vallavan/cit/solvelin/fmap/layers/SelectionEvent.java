/* Host stand-in: a data source's selection changed. */
package com.vallavan.cit.solvelin.fmap.layers;

public class SelectionEvent {

    private final SelectableDataSource source;

    public SelectionEvent(SelectableDataSource source) {
        this.source = source;
    }

    public SelectableDataSource getSource() {
        return source;
    }
}
