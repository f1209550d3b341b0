package com.vallavan.cit.solvelin;

import com.vallavan.andami.PluginServices;
import com.vallavan.andami.plugins.Extension;
import com.vallavan.cit.solvelin.gui.panels.FPanelAbout;

import java.net.URL;

/**
 * Adds the game's about, help and credits pages to the About panel, each under its own title.
 */
public class InfoJuegoExtension extends Extension {
	
	static Class aboutClass;

	
	public void initialize() {
		
	}
	
	public void  postInitialize(){
		super.postInitialize();
	
		// The About class is resolved by name once and cached in aboutClass. A missing class is
		// rethrown as NoClassDefFoundError.
		Class extensionClass = aboutClass;

		if (extensionClass == null) {

			try {
				extensionClass = Class
						.forName("com.vallavan.cit.solvelin.About");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}

			aboutClass = extensionClass;

		}
		
		About claseAbout = (About) PluginServices.getExtension(extensionClass);
	
		
			
		FPanelAbout panelAbout = claseAbout.getAboutPanel();		
		
		// getResource returns null when the page is not on the classpath, and that null is passed
		// on to addAboutUrl.
		URL aboutURL1 = this.getClass().getResource("/about.htm");							
		panelAbout.addAboutUrl("JuegoGeografia", aboutURL1);		
		
		// ayuda
		Class ayudaClass = aboutClass;
		// The first lookup either set aboutClass or threw, so this branch and the next one are
		// never taken.
		if (ayudaClass == null) {

			try {
				ayudaClass = Class
						.forName("com.vallavan.cit.solvelin.About");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}

			aboutClass = ayudaClass;

		}
		
		About claseAyuda = (About) PluginServices.getExtension(ayudaClass);
		FPanelAbout panelAyuda = claseAyuda.getAboutPanel();
		URL ayudaURL2 = this.getClass().getResource("/ayuda/inicio.htm");
		panelAyuda.addAboutUrl("Ayuda", ayudaURL2);
		
		// creditos
		Class creditosClass = aboutClass;
		if (creditosClass == null) {

			try {
				creditosClass = Class
						.forName("com.vallavan.cit.solvelin.About");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}

			aboutClass = creditosClass;

		
		
		}
		About claseCreditos=(About) PluginServices.getExtension(creditosClass);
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
