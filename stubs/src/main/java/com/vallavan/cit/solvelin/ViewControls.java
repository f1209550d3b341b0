/*
 * Host stand-in: the view controls. "FULL" zooms the active view to all its layers; "ZOOM_IN"
 * sets the map tool "zoomIn". At start it registers the plain view documents and the table of
 * contents' "delete layer" action.
 */
package com.vallavan.cit.solvelin;

import com.vallavan.andami.PluginServices;
import com.vallavan.andami.plugins.Extension;
import com.vallavan.cit.solvelin.fmap.MapContext;
import com.vallavan.cit.solvelin.project.documents.view.ProjectViewFactory;
import com.vallavan.cit.solvelin.project.documents.view.gui.View;
import com.vallavan.cit.solvelin.project.documents.view.toc.actions.EliminarCapaTocMenuEntry;
import com.vallavan.utiles.extensionPoints.ExtensionPointsSingleton;

public class ViewControls extends Extension {

    public void initialize() {
        ExtensionPointsSingleton.getInstance().add("Documents", "ProjectView", new ProjectViewFactory());
        ExtensionPointsSingleton.getInstance().add("View_TocActions", "EliminarCapa", new EliminarCapaTocMenuEntry());
    }

    public void execute(String actionCommand) {
        if (!(PluginServices.getMDIManager().getActiveWindow() instanceof View)) {
            return;
        }
        View view = (View) PluginServices.getMDIManager().getActiveWindow();
        if (actionCommand.equals("FULL")) {
            MapContext map = view.getMapControl().getMapContext();
            map.zoomToExtent(map.getFullExtent());
        } else if (actionCommand.equals("ZOOM_IN")) {
            view.getMapControl().setTool("zoomIn");
        }
        view.getMapControl().repaint();
    }

    public boolean isEnabled() {
        return PluginServices.getMDIManager().getActiveWindow() instanceof View;
    }

    public boolean isVisible() {
        return true;
    }
}
