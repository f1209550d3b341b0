/*
 * Checks the layer-deleting entry of the table-of-contents menu as registered under
 * View_TocActions. The entry must be a DeleteLayerOnTOC that stays disabled in a view opened from
 * the thematic list. In a view opened from the other list, it must follow the wrapped entry's own
 * isEnabled and delete the selected layers.
 */
package com.vallavan.cit.solvelin;

import com.vallavan.cit.solvelin.fmap.layers.FLayer;
import com.vallavan.cit.solvelin.fmap.layers.FLayers;
import com.vallavan.cit.solvelin.project.documents.view.gui.View;
import com.vallavan.cit.solvelin.project.documents.view.toc.AbstractTocContextMenuAction;
import com.vallavan.cit.solvelin.project.documents.view.toc.ITocItem;
import com.vallavan.cit.solvelin.project.documents.view.toc.actions.EliminarCapaTocMenuEntry;
import com.vallavan.utiles.extensionPoints.ExtensionPoint;
import com.vallavan.utiles.extensionPoints.ExtensionPointsSingleton;

public class DeleteLayerOnTOCTest extends GameTestCase {

    /**
     * Looks the action up afresh from the extension point on each call, so every check sees
     * whatever is registered at that moment.
     */
    private static AbstractTocContextMenuAction action() {
        return (AbstractTocContextMenuAction) ((ExtensionPoint) ExtensionPointsSingleton.getInstance()
                .get("View_TocActions")).get("EliminarCapa");
    }

    public void testRefusedInThematicProjectOnly() {
        FLayers layers = open(true, 0).getMapControl().getMapContext().getLayers();
        // Activates the first layer so that the disabled check below runs on a non-empty
        // selection.
        layers.getLayer(0).setActive(true);
        assertTrue(action() instanceof DeleteLayerOnTOC);
        assertFalse(action().isEnabled(null, layers.getActives()));

        ((MenuExtension) com.vallavan.andami.PluginServices.getExtension(MenuExtension.class)).execute("MENUPRINCIPAL");
        View game = open(false, 0);
        layers = game.getMapControl().getMapContext().getLayers();
        // Takes whichever layers are active in the newly opened view as the selection.
        FLayer[] selected = layers.getActives();
        assertTrue(action().isEnabled(null, selected));
        // Outside the thematic project the wrapped action's own isEnabled decides.
        assertFalse(new DeleteLayerOnTOC(new EliminarCapaTocMenuEntry() {
            public boolean isEnabled(ITocItem item, FLayer[] selectedItems) {
                return false;
            }
        }).isEnabled(null, selected));
        action().execute(null, selected);
        // Deleting that selection must leave the view with no layers at all.
        assertEquals(0, layers.getLayersCount());
    }
}
