/* Host stand-in: an action of the table of contents' context menu, registered under "View_TocActions". */
package com.vallavan.cit.solvelin.project.documents.view.toc;

import com.vallavan.cit.solvelin.fmap.layers.FLayer;

public abstract class AbstractTocContextMenuAction {

    public abstract String getText();

    public boolean isVisible(ITocItem item, FLayer[] selectedItems) {
        return true;
    }

    public boolean isEnabled(ITocItem item, FLayer[] selectedItems) {
        return true;
    }

    public abstract void execute(ITocItem item, FLayer[] selectedItems);
}
