/* Host stand-in: the table of contents' "delete layer" action: removes the selected layers from the active view. */
package com.vallavan.cit.solvelin.project.documents.view.toc.actions;

import com.vallavan.andami.PluginServices;
import com.vallavan.cit.solvelin.fmap.layers.FLayer;
import com.vallavan.cit.solvelin.project.documents.view.gui.View;
import com.vallavan.cit.solvelin.project.documents.view.toc.AbstractTocContextMenuAction;
import com.vallavan.cit.solvelin.project.documents.view.toc.ITocItem;

public class EliminarCapaTocMenuEntry extends AbstractTocContextMenuAction {

    public String getText() {
        return PluginServices.getText(this, "eliminar_capa");
    }

    public void execute(ITocItem item, FLayer[] selectedItems) {
        View view = (View) PluginServices.getMDIManager().getActiveWindow();
        for (FLayer layer : selectedItems) {
            view.getMapControl().getMapContext().getLayers().removeLayer(layer);
        }
        view.refresh();
    }
}
