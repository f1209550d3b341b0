/*
 * Runs the project extension's shutdown handling only when the active window at termination is not
 * a GameView; otherwise it is skipped.
 */
package com.vallavan.cit.solvelin;

import com.vallavan.andami.PluginServices;
import com.vallavan.cit.solvelin.project.documents.view.gui.GameView;

public class SaveProjectExtension extends ProjectExtension {

	public void terminate() {
		if (!(PluginServices.getMDIManager().getActiveWindow() instanceof GameView)) {
			super.terminate();
		}
	}
}
