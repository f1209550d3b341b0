/*
 * Starts the capitals game, the high-score window and the game settings window from menu commands,
 * and enables those commands only in one project state. execute dispatches on the command string.
 * The capitals game gets a fresh window on each start, while the scores and settings windows are
 * created once and reused. isEnabled and isVisible both depend on getLayerCount, which reads the
 * active GameView's layers. When isEnabled returns true, it also activates layer 1 and deactivates
 * layer 0.
 */
package com.vallavan.cit.solvelin;

import com.vallavan.andami.PluginServices;
import com.vallavan.andami.plugins.Extension;
import com.vallavan.andami.ui.mdiManager.IWindow;
import com.vallavan.cit.solvelin.fmap.layers.FLyrVect;
import com.vallavan.cit.solvelin.fmap.layers.VectorialFileAdapter;
import com.vallavan.cit.solvelin.project.Project;
import com.vallavan.cit.solvelin.project.documents.games.ConfigurarJuego;
import com.vallavan.cit.solvelin.project.documents.games.JuegoCapitalesWindow;
import com.vallavan.cit.solvelin.project.documents.games.PuntuacionesMaximasWindow;
import com.vallavan.cit.solvelin.project.documents.view.GameProjectView;
import com.vallavan.cit.solvelin.project.documents.view.gui.GameView;

import java.awt.Component;
import java.io.File;

import javax.swing.JOptionPane;

public class JuegoCapitalesExtension extends Extension {
	
	private JuegoCapitalesWindow juegoCapitalesFrame;
	private PuntuacionesMaximasWindow puntosMaximosFrame;
	private ConfigurarJuego configurarJuegoFrame;
	
	public void execute(String actionCommand) {
	    // In names mode the window is added to the MDI manager before the game starts, the reverse
	    // of the order used by the flags mode below.
	    if (actionCommand.equals("COMENZAR_JUEGO_NOMBRES_CAPITALES")) {

	        JuegoCapitalesWindow jiw = getJuegoCapitalesFrame();

            PluginServices.getMDIManager().addWindow(jiw);
            jiw.empezarJuego();
		}

	   if (actionCommand.equals("COMENZAR_JUEGO_BANDERAS_CAPITALES")) {

            JuegoCapitalesWindow jiw = getJuegoCapitalesFrame();
            
            // The cast assumes the active window is a GameView, which is the only case in which
            // isEnabled returns true.
            GameView vista = (GameView) PluginServices
            .getMDIManager().getActiveWindow();
            
            GameProjectView gameVista= (GameProjectView)vista.getModel();
            // Layer 1 is the second of the two layers the view must hold for this command to be
            // enabled; its source file decides whether flags exist.
            FLyrVect layerV = (FLyrVect) vista.getMapControl().getMapContext().getLayers()
     	   								.getLayer(1);
            VectorialFileAdapter source = (VectorialFileAdapter) layerV.getSource();
    	    
    	    File f = source.getFile();
    	    String layerName =f.getAbsolutePath(); //Nombre de la capa
            // Flags are offered only when the full path contains neither "provincias" nor
            // "municipios"; for example, a path ending in provincias.shp shows the
            // no_existen_banderas error instead. The test is on the absolute path, so a directory
            // name containing either word also blocks the game.
            if ((layerName.indexOf("provincias")==-1) && (layerName.indexOf("municipios") == -1)){
            gameVista.setTipo("banderas");
            jiw.empezarJuego();

            PluginServices.getMDIManager().addWindow(jiw);
            }
            else   {
            	JOptionPane.showConfirmDialog(
                        (Component) PluginServices.getMainFrame(),
                        PluginServices.getText(this,
                                "no_existen_banderas"), "Error",
                        JOptionPane.DEFAULT_OPTION);
	           
	   }
		}
	    
	    // The scores window is reused, so it is refreshed and repainted each time before it is
	    // shown.
	    if (actionCommand.equals("PUNTUACIONES_MAXIMAS")) {
           
            PuntuacionesMaximasWindow pmw = this.getPuntosMaximosFrame();
            pmw.refreshPuntuaciones();
            pmw.repaint();
            PluginServices.getMDIManager().addWindow(pmw);
            
            
        }
        
        if (actionCommand.equals("CONFIGURAR_JUEGO")) {
            ConfigurarJuego cj =this.getConfigurarJuegoFrame();
            cj.comprobarCapa();
                    
            
            PluginServices.getMDIManager().addWindow(cj);
            
            
        }
        
	    
	}
	
	/**
	 * Unlike the other two getters, this one builds a new window on every call and overwrites the
	 * field, so each game start gets a fresh window.
	 */
	public JuegoCapitalesWindow getJuegoCapitalesFrame() {

		juegoCapitalesFrame = new JuegoCapitalesWindow();
		
		return juegoCapitalesFrame;
	}
	
	/**
	 * Created on first use, then reused for the life of the extension.
	 */
	public PuntuacionesMaximasWindow getPuntosMaximosFrame() {

        if ( puntosMaximosFrame == null ) {
            puntosMaximosFrame = new PuntuacionesMaximasWindow();
        }
        
        return puntosMaximosFrame;
    }
    
    public ConfigurarJuego getConfigurarJuegoFrame() {

        if ( configurarJuegoFrame == null ) {
            configurarJuegoFrame = new ConfigurarJuego();
        }
        
        return configurarJuegoFrame;
    }
    
	
	public void initialize() {


	}

    /**
     * Devuelve las capas que tenemos en la vista que estamos o 0.
     * @return Las capas que tenemos en la vista que estamos o 0.
     */
    public int getLayerCount() {
        GameView vista = null;
        
		IWindow ventana = PluginServices
                .getMDIManager().getActiveWindow();
        
		// A null or non-GameView active window leaves vista null and yields a count of 0.
		if (ventana instanceof GameView) {
		    vista = (GameView) ventana;
		}
		
		
        int layerCount;

        if (vista != null) {
            layerCount = vista.getMapControl().getMapContext().getLayers()
                    .getLayersCount();
        } else {
            layerCount = 0;
        }
        
        return layerCount;
    }

	/**
	 * Enabled only when the project name is exactly "Juegos.gvp", the active window is a GameView,
	 * the static JuegoCapitalesWindow.juegoIniciado flag is false, and the view holds exactly two
	 * layers. In that case it makes layer 1 active and layer 0 inactive before returning true, so
	 * every enablement check that passes changes the layer selection.
	 */
	public boolean isEnabled() {
        int layerCount = getLayerCount();
        GameView vista = null;
		IWindow ventana = PluginServices
                .getMDIManager().getActiveWindow();
        
	
		if (ventana instanceof GameView) {
		    vista = (GameView) ventana;
		}

		
		ProjectExtension pe= (ProjectExtension)PluginServices.getExtension(ProjectExtension.class);
		Project pp = pe.getProject();
		String name=pp.getName();
		if(name.equals("Juegos.gvp")) {
			IWindow window = PluginServices
            .getMDIManager().getActiveWindow();
			if(window instanceof GameView && JuegoCapitalesWindow.juegoIniciado==false && layerCount == 2) {
				vista.getMapControl().getMapContext().getLayers().getLayer(1).setActive(true);
				vista.getMapControl().getMapContext().getLayers().getLayer(0).setActive(false);
				return true;
			}
			
			
		}
		return false; 
	
	}

	/**
	 * Visible whenever the active GameView holds exactly two layers, whatever the project name; a
	 * one-layer view shows the identification game's commands instead.
	 */
	public boolean isVisible() {
        int layerCount = getLayerCount();
        if (layerCount == 2)
            return true;
        else
            return false;
	}
}
