package com.vallavan.cit.solvelin;

import com.vallavan.andami.PluginServices;
import com.vallavan.andami.ui.mdiManager.IWindow;
import com.vallavan.cit.solvelin.fmap.layers.FLayer;
import com.vallavan.cit.solvelin.project.Project;
import com.vallavan.cit.solvelin.project.documents.view.gui.View;
import com.vallavan.cit.solvelin.project.documents.view.toc.AbstractTocContextMenuAction;
import com.vallavan.cit.solvelin.project.documents.view.toc.ITocItem;
import com.vallavan.cit.solvelin.project.documents.view.toc.actions.DelegatedTocContextMenuAction;

/**
 * Wraps the TOC "delete layer" action so it can be switched off for some projects. Other checks
 * are left to the wrapped action.
 */
public class DeleteLayerOnTOC extends DelegatedTocContextMenuAction {

    

    
	public DeleteLayerOnTOC(AbstractTocContextMenuAction delegated) {
        super(delegated);
    }

    /**
     * Returns false when the active window is a View with at least one active layer and the
     * project name contains "Tematicos". Otherwise it defers to the wrapped action's isEnabled.
     * With no active layers the project name is never checked.
     */
    public boolean isEnabled(ITocItem item, FLayer[] selectedItems) {
        IWindow win = PluginServices.getMDIManager().getActiveWindow();
        if (win instanceof View) {
            View view = (View)win;
            FLayer[] layers = view.getMapControl().getMapContext().getLayers().getActives();
            for (int i=0; i < layers.length; i++){
            FLayer layer = layers[i];
            ProjectExtension p = (ProjectExtension) PluginServices
            .getExtension(ProjectExtension.class);
            Project pro = p.getProject();
            
            String s = pro.getName();
           if (s.indexOf("Tematicos") != -1){
                return false;
            }
            }
        }
        return super.isEnabled(item, selectedItems);
    }


}
