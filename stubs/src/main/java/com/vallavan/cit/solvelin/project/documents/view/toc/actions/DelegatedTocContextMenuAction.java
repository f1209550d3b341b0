/* Host stand-in: a context menu action that forwards every call to the action it wraps. */
package com.vallavan.cit.solvelin.project.documents.view.toc.actions;

import com.vallavan.cit.solvelin.fmap.layers.FLayer;
import com.vallavan.cit.solvelin.project.documents.view.toc.AbstractTocContextMenuAction;
import com.vallavan.cit.solvelin.project.documents.view.toc.ITocItem;

public class DelegatedTocContextMenuAction extends AbstractTocContextMenuAction {

    private final AbstractTocContextMenuAction delegated;

    public DelegatedTocContextMenuAction(AbstractTocContextMenuAction delegated) {
        this.delegated = delegated;
    }

    public String getText() {
        return delegated.getText();
    }

    public boolean isVisible(ITocItem item, FLayer[] selectedItems) {
        return delegated.isVisible(item, selectedItems);
    }

    public boolean isEnabled(ITocItem item, FLayer[] selectedItems) {
        return delegated.isEnabled(item, selectedItems);
    }

    public void execute(ITocItem item, FLayer[] selectedItems) {
        delegated.execute(item, selectedItems);
    }
}
