/* Host stand-in: told when a data source's selection changes. */
package com.vallavan.cit.solvelin.fmap.layers;

public interface SelectionListener {

    void selectionChanged(SelectionEvent e);
}
