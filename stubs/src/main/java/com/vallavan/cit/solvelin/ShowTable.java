/* Host stand-in: "SHOW_TABLE" opens the attribute table of the active view's first active layer. */
package com.vallavan.cit.solvelin;

import com.vallavan.andami.PluginServices;
import com.vallavan.andami.plugins.Extension;
import com.vallavan.cit.solvelin.fmap.layers.FLayer;
import com.vallavan.cit.solvelin.fmap.layers.layerOperations.AlphanumericData;
import com.vallavan.cit.solvelin.project.documents.table.ProjectTable;
import com.vallavan.cit.solvelin.project.documents.view.gui.View;

public class ShowTable extends Extension {

    public void initialize() {
    }

    private static FLayer activeLayer() {
        if (PluginServices.getMDIManager().getActiveWindow() instanceof View) {
            View view = (View) PluginServices.getMDIManager().getActiveWindow();
            for (FLayer layer : view.getMapControl().getMapContext().getLayers().getActives()) {
                if (layer instanceof AlphanumericData) {
                    return layer;
                }
            }
        }
        return null;
    }

    public void execute(String actionCommand) {
        FLayer layer = activeLayer();
        if (actionCommand.equals("SHOW_TABLE") && layer != null) {
            ProjectTable table = new ProjectTable(layer.getName(), (AlphanumericData) layer);
            PluginServices.getMDIManager().addWindow(table.createWindow());
        }
    }

    public boolean isEnabled() {
        return activeLayer() != null;
    }

    public boolean isVisible() {
        return true;
    }
}
