/*
 * Starts the identification game in four modes (names, coats of arms, flags, outlines) and opens
 * the shared high-score and settings windows from menu commands. Each game mode gets a fresh game
 * window and a new welcome window. The coats, flags and outlines modes first set the active
 * GameProjectView's type. The coats and flags modes also test the first layer's file name to
 * decide whether that mode has data. The commands are visible for a one-layer GameView, and
 * enabled only in the Juegos.gvp project while no identification game is running.
 */
package com.vallavan.cit.solvelin;

import com.vallavan.andami.PluginServices;
import com.vallavan.andami.plugins.Extension;
import com.vallavan.andami.ui.mdiManager.IWindow;
import com.vallavan.cit.solvelin.fmap.layers.FLyrVect;
import com.vallavan.cit.solvelin.fmap.layers.VectorialFileAdapter;
import com.vallavan.cit.solvelin.project.Project;
import com.vallavan.cit.solvelin.project.documents.games.ConfigurarJuego;
import com.vallavan.cit.solvelin.project.documents.games.JuegoIdWelcomeWindow;
import com.vallavan.cit.solvelin.project.documents.games.JuegoIdentificacionWindow;
import com.vallavan.cit.solvelin.project.documents.games.PuntuacionesMaximasWindow;
import com.vallavan.cit.solvelin.project.documents.view.GameProjectView;
import com.vallavan.cit.solvelin.project.documents.view.gui.GameView;

import java.awt.Component;
import java.io.File;

import javax.swing.JOptionPane;

public class JuegoIdentificacionExtension extends Extension {
	
	private JuegoIdentificacionWindow juegoIdentificacionFrame;
	private PuntuacionesMaximasWindow puntosMaximosFrame;
	private ConfigurarJuego configurarJuegoFrame;
	
	public void execute(String actionCommand) {
	    // Unlike the other three modes, names mode leaves the view's type unchanged.
	    if (actionCommand.equals("COMENZAR_JUEGO_NOMBRES")) {

	        JuegoIdWelcomeWindow jww = new JuegoIdWelcomeWindow();
	        JuegoIdentificacionWindow jiw = getJuegoIdentificacionFrame();
	        // In every mode the game is started first, then the welcome window is added, then the
	        // game window.
	        jiw.empezarJuego();

            PluginServices.getMDIManager().addWindow(jww);
            PluginServices.getMDIManager().addWindow(jiw);
		}
	    
		if (actionCommand.equals("COMENZAR_JUEGO_ESCUDOS")) {
			System.out.println("------------------------------contornos-------------");
        	JuegoIdentificacionWindow jiw = getJuegoIdentificacionFrame();
           JuegoIdWelcomeWindow jww = new JuegoIdWelcomeWindow();
           
           GameView vista = (GameView) PluginServices
           		.getMDIManager().getActiveWindow();
          
           GameProjectView gameVista= (GameProjectView)vista.getModel();
           // Layer 0 is the single layer the view must hold for these commands to be enabled.
           FLyrVect layerV = (FLyrVect) vista.getMapControl().getMapContext().getLayers()
     	   								.getLayer(0);
     	   
           VectorialFileAdapter source = (VectorialFileAdapter) layerV.getSource();
     	   
     	   File f = source.getFile();
     	   // Only the bare file name is tested here, unlike the capitals game, which tests the
     	   // full path.
     	   String layerName =f.getName(); //Nombre de la capa
  
           System.out.println("-------------------"+layerName+"");
           // Coats of arms are offered unless the file name contains "ccaa.shp" or
           // "provincias.shp"; for example, municipios.shp starts the game, while provincias.shp
           // shows the no_existen_escudos error.
           if ((layerName.indexOf("ccaa.shp")==-1) && (layerName.indexOf("provincias.shp") == -1)){
           gameVista.setTipo("escudos");
           jiw.empezarJuego();

           PluginServices.getMDIManager().addWindow(jww);  
           PluginServices.getMDIManager().addWindow(jiw); 
           }
           else  {  
               JOptionPane.showConfirmDialog(
                       (Component) PluginServices.getMainFrame(),
                       PluginServices.getText(this,
                               "no_existen_escudos"), "Error",
                       JOptionPane.DEFAULT_OPTION);
		}
		}
		
	   if (actionCommand.equals("COMENZAR_JUEGO_BANDERAS")) {
           JuegoIdentificacionWindow jiw = getJuegoIdentificacionFrame();
           JuegoIdWelcomeWindow jww = new JuegoIdWelcomeWindow();
           GameView vista = (GameView) PluginServices
          		.getMDIManager().getActiveWindow();
           
           GameProjectView gameVista= (GameProjectView)vista.getModel();
           FLyrVect layerV = (FLyrVect) vista.getMapControl().getMapContext().getLayers()
    	   								.getLayer(0);
    	   
           VectorialFileAdapter source = (VectorialFileAdapter) layerV.getSource();
    	   
    	   File f = source.getFile();
    	   String layerName =f.getName(); //Nombre de la capa
 
          System.out.println("-------------------"+layerName+"");
  
           // Flags are refused only for a file name containing "provincias.shp"; any other layer,
           // including ccaa.shp, starts the flags game.
           if((layerName.indexOf("provincias.shp")!=-1)){
        	   JOptionPane.showConfirmDialog(
	                       (Component) PluginServices.getMainFrame(),
	                       PluginServices.getText(this,
	                               "no_existen_banderas"), "Error",
	                       JOptionPane.DEFAULT_OPTION);
           }
           else
           {
        	gameVista.setTipo("banderas");
            jiw.empezarJuego();

            PluginServices.getMDIManager().addWindow(jww);
            PluginServices.getMDIManager().addWindow(jiw);
    	   }
		}
	    // Outlines mode does no layer check, so it starts whenever the cast to GameView succeeds.
	    if (actionCommand.equals("COMENZAR_JUEGO_CONTORNOS")) {
			
            JuegoIdentificacionWindow jiw = getJuegoIdentificacionFrame();
            JuegoIdWelcomeWindow jww = new JuegoIdWelcomeWindow();
                      
            GameView vista = (GameView) PluginServices
            	.getMDIManager().getActiveWindow();
            
            GameProjectView gameVista= (GameProjectView)vista.getModel();
            gameVista.setTipo("contornos");
                      
            jiw.empezarJuego();
            PluginServices.getMDIManager().addWindow(jww);    
            PluginServices.getMDIManager().addWindow(jiw);      
		}
	    
	    // The reused scores window is refreshed and repainted before each show.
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
	 * Creates a new window and overwrites the field on every call, so each start gets a fresh game
	 * window; the other two getters create their window once and reuse it.
	 */
	public JuegoIdentificacionWindow getJuegoIdentificacionFrame() {

		juegoIdentificacionFrame = new JuegoIdentificacionWindow();
		
		return juegoIdentificacionFrame;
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
        
		// A null or non-GameView active window gives a count of 0, which hides and disables the
		// commands.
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
	 * Unlike the capitals extension, this check changes no layer state. It requires the exact
	 * project name "Juegos.gvp", an active GameView, the static
	 * JuegoIdentificacionWindow.juegoIniciado flag set to false, and exactly one layer.
	 */
	public boolean isEnabled() {
        int layerCount = getLayerCount();

		
		ProjectExtension pe= (ProjectExtension)PluginServices.getExtension(ProjectExtension.class);
		Project pp = pe.getProject();
		String name=pp.getName();
		if(name.equals("Juegos.gvp")) {
			IWindow window = PluginServices
            .getMDIManager().getActiveWindow();
			if(window instanceof GameView && JuegoIdentificacionWindow.juegoIniciado==false && layerCount == 1)
					return true;
			
		}
		return false; 
	
	}

	/**
	 * Visible whenever the active GameView has exactly one layer; a two-layer view shows the
	 * capitals commands instead.
	 */
	public boolean isVisible() {
        int layerCount = getLayerCount();
        if (layerCount == 1)
            return true;
        else
            return false;
	}
}
