/*
 * Shows the main menu window at start-up and on demand, and closes the application on request. At
 * start-up it also wraps the "EliminarCapa" entry of the View_TocActions extension point in
 * DeleteLayerOnTOC, which delegates to the action it wraps. Returning to the menu closes open
 * windows, builds a new menu window and centres it.
 */
package com.vallavan.cit.solvelin;

import com.vallavan.andami.PluginServices;
import com.vallavan.andami.plugins.Extension;
import com.vallavan.andami.ui.mdiManager.IWindow;
import com.vallavan.cit.solvelin.project.documents.gui.MenuPrincipalWindow;
import com.vallavan.cit.solvelin.project.documents.view.toc.AbstractTocContextMenuAction;
import com.vallavan.utiles.extensionPoints.ExtensionPoint;
import com.vallavan.utiles.extensionPoints.ExtensionPoints;
import com.vallavan.utiles.extensionPoints.ExtensionPointsSingleton;

public class MenuExtension extends Extension {

    private MenuPrincipalWindow menuFrame;

    public void execute(String actionCommand) {
        if (actionCommand.equals("MENUPRINCIPAL")) {
            // Passing null makes closeActions close every open window.
            closeActions(null);
        }else if (actionCommand.equals("SALIR_APLICACION")) {
        	PluginServices.closeApplication();
        }
    }

    public void closeActions(IWindow closedWindow) {
        // cerramos todas las ventanas salvo la indicada
        IWindow[] windows = PluginServices.getMDIManager()
        		.getAllWindows();
        for (int i = 0; i < windows.length; i++) {
        	// A window equal to closedWindow stays open; all others are closed before the menu
        	// appears.
        	if (closedWindow == null || !closedWindow.equals(windows[i])) {
        		PluginServices.getMDIManager().closeWindow(windows[i]);
        	}
        }    
        // abrimos el menú
        MenuPrincipalWindow mf = this.getMenuFrame();
        mf.removeExtensions();
        PluginServices.getMDIManager().addCentredWindow(mf);
    }

    public MenuPrincipalWindow getMenuFrame() {
        // Builds a new menu window on each call, so the menu window is never reused.
        menuFrame = new MenuPrincipalWindow();
        return menuFrame;
    }

    public void initialize() {

    	
    }

  public void postInitialize() {
      MenuPrincipalWindow mf = this.getMenuFrame();
      mf.removeExtensions();
      ExtensionPoints extP = ExtensionPointsSingleton.getInstance();
      ExtensionPoint extPoint = (ExtensionPoint)extP.get("View_TocActions");
      // The registered action is fetched first so the wrapper can delegate to it, then the wrapper
      // is put back under the same key.
      AbstractTocContextMenuAction accion = (AbstractTocContextMenuAction) extPoint.get("EliminarCapa");
      extPoint.put("EliminarCapa", new DeleteLayerOnTOC(accion));
            
      PluginServices.getMDIManager().closeAllWindows();
      PluginServices.getMDIManager().addCentredWindow(mf);
      
  }
  
  public boolean isEnabled() {
    return true;
  }

  public boolean isVisible() {
    return true;
  }
}
