package com.vallavan.cit.solvelin.project.documents.view;

import com.vallavan.andami.PluginServices;
import com.vallavan.andami.ui.mdiManager.IWindow;
import com.vallavan.cit.solvelin.ProjectExtension;
import com.vallavan.cit.solvelin.fmap.layers.XMLException;
import com.vallavan.cit.solvelin.project.documents.view.gui.GameView;
import com.vallavan.cit.solvelin.project.documents.view.gui.Puntuacion;
import com.vallavan.utiles.XMLEntity;

import java.io.File;
import java.util.ArrayList;

/**
 * Vista de juego: una vista con la configuración del juego (intentos y preguntas) y sus diez
 * puntuaciones máximas, de mayor a menor, que se guardan con el proyecto. El tipo de juego no se
 * guarda: las ventanas lo comparan con == contra los literales.
 */
public class GameProjectView extends ProjectView {

	private String tipo = "nombres";

	private int intentos = 3;

	private int preguntas = 5;

	private ArrayList puntuaciones = new ArrayList();

	public GameProjectView() {
		for (int i = 0; i < 10; i++) {
			puntuaciones.add(new Puntuacion());
		}
	}

	public String getTypeName() {
		return "GameProjectView";
	}

	public IWindow createWindow() {
		return new GameView(this);
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public int getIntentos() {
		return intentos;
	}

	public void setIntentos(int intentos) {
		this.intentos = intentos;
	}

	public int getPreguntas() {
		return preguntas;
	}

	public void setPreguntas(int preguntas) {
		this.preguntas = preguntas;
	}

	public ArrayList getPuntuaciones() {
		return puntuaciones;
	}

	public void setPuntuaciones(ArrayList puntuaciones) {
		this.puntuaciones = puntuaciones;
	}

	/**
	 * Guarda el proyecto actual en su fichero, con las puntuaciones de esta vista.
	 */
	public void savePuntuaciones() {
		ProjectExtension pe = (ProjectExtension) PluginServices.getExtension(ProjectExtension.class);
		pe.writeProject(new File(ProjectExtension.getPath()), pe.getProject(), false);
	}

	public XMLEntity getXMLEntity() throws XMLException {
		XMLEntity xml = super.getXMLEntity();
		xml.putProperty("intentos", intentos);
		xml.putProperty("preguntas", preguntas);
		for (int i = 0; i < puntuaciones.size(); i++) {
			Puntuacion p = (Puntuacion) puntuaciones.get(i);
			xml.putProperty("nombre" + i, p.getNombre());
			xml.putProperty("puntuacion" + i, p.getPuntuacion());
		}
		return xml;
	}

	public void setXMLEntity(XMLEntity xml) throws XMLException {
		super.setXMLEntity(xml);
		intentos = xml.getIntProperty("intentos");
		preguntas = xml.getIntProperty("preguntas");
		for (int i = 0; i < puntuaciones.size(); i++) {
			Puntuacion p = (Puntuacion) puntuaciones.get(i);
			if (xml.contains("nombre" + i)) {
				p.setNombre(xml.getStringProperty("nombre" + i));
				p.setPuntuacion(xml.getIntProperty("puntuacion" + i));
			}
		}
	}
}
