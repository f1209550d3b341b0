/*
 * Adds three HTML pages from the classpath root to the About panel after plugin start-up: a game
 * description, a help start page and credits, each under its own title.
 */
package com.vallavan.cit.solvelin;

import com.vallavan.andami.PluginServices;
import com.vallavan.andami.plugins.Extension;
import com.vallavan.cit.solvelin.gui.panels.FPanelAbout;

import java.net.URL;

public class InfoJuegoExtension extends Extension {
	
	public void initialize() {
		
	}
	
	public void  postInitialize(){
		super.postInitialize();
	
		About claseAbout = (About) PluginServices.getExtension(About.class);
	
		
			
		// The same About extension and panel are looked up for each of the three pages, so all
		// three entries land on one panel.
		FPanelAbout panelAbout = claseAbout.getAboutPanel();		
		
		// If a resource is missing, getResource returns null and that null is what addAboutUrl
		// receives.
		URL aboutURL1 = this.getClass().getResource("/about.htm");							
		panelAbout.addAboutUrl("JuegoGeografia", aboutURL1);		
		
		// ayuda
		About claseAyuda = (About) PluginServices.getExtension(About.class);
		FPanelAbout panelAyuda = claseAyuda.getAboutPanel();
		URL ayudaURL2 = this.getClass().getResource("/ayuda/inicio.htm");
		panelAyuda.addAboutUrl("Ayuda", ayudaURL2);
		
		// creditos
		About claseCreditos=(About) PluginServices.getExtension(About.class);
		FPanelAbout panelCreditos = claseCreditos.getAboutPanel();
		URL ayudaURL3 = this.getClass().getResource("/creditos.htm");
		panelCreditos.addAboutUrl("Creditos", ayudaURL3);
		

	}
	
	
public void execute(String actionCommand) {
	
}

public boolean isEnabled() {
	return true;
}

public boolean isVisible() {
	return true;
}

}
