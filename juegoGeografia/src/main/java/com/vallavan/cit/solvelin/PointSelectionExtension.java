package com.vallavan.cit.solvelin;

import com.vallavan.andami.plugins.Extension;
import com.vallavan.cit.solvelin.project.documents.view.gui.GameView;

/**
 * view stays null until obtenerVista is called. Until then the tool is hidden and disabled, and
 * execute throws NullPointerException.
 */
public class PointSelectionExtension extends Extension {

	private GameView view = null;
	
	public void initialize() {

	}

public void execute(String actionCommand) {
    if (actionCommand.equals("POINT_SELECTION")){
    	view.getMapControl().setTool("pointSelection");
    }
}

public void obtenerVista(GameView v) {
	view = v;
}

	/**
	 * Se habilita el acceso a la herramienta de selección por punto solo si
	 * existe ya una herramienta activa distinta de ella.
	 */
	public boolean isEnabled() {
		if (view != null) {
			String activeTool = view.getMapControl().getCurrentTool();
		
			// Also disabled when no tool is set.
			if ((activeTool != null) && (!activeTool.equals("pointSelection"))) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	public boolean isVisible() {
		if (view == null) {
			return false;
		} else {
			return true;
		}
	}

}
