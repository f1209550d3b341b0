/*
 * Registers the game view factory when the plugin initializes; the extension itself is never
 * enabled or visible, and its execute does nothing.
 */
package com.vallavan.cit.solvelin;

import com.vallavan.andami.plugins.Extension;
import com.vallavan.cit.solvelin.project.documents.view.GameProjectViewFactory;

public class GameViewExtension extends Extension {

	public void execute(String actionCommand) {
	
	}
 
	public boolean isEnabled() {
			
			return false;
	}
 
	public boolean isVisible() {
		
		return false;
        
	}

	public void initialize() {
		GameProjectViewFactory.register();
	}
}
