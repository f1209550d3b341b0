/* Host stand-in: a list model over a list. */
package com.vallavan.utiles;

import java.util.List;

import javax.swing.AbstractListModel;

public class DefaultListModel extends AbstractListModel<Object> {

    private static final long serialVersionUID = 1L;

    private final List<?> list;

    public DefaultListModel(List<?> list) {
        this.list = list;
    }

    public int getSize() {
        return list.size();
    }

    public Object getElementAt(int index) {
        return list.get(index);
    }
}
