package com.vallavan.cit.solvelin.project.documents.view;

import com.vallavan.cit.solvelin.project.Project;
import com.vallavan.cit.solvelin.project.documents.ProjectDocument;
import com.vallavan.cit.solvelin.project.documents.ProjectDocumentFactory;
import com.vallavan.utiles.extensionPoints.ExtensionPointsSingleton;

/**
 * Crea las vistas de juego de los proyectos; registrada en el punto de extensión "Documents".
 */
public class GameProjectViewFactory extends ProjectDocumentFactory {

	public static void register() {
		ExtensionPointsSingleton.getInstance().add("Documents", "GameProjectView", new GameProjectViewFactory());
	}

	public ProjectDocument create(Project project) {
		return new GameProjectView();
	}
}
