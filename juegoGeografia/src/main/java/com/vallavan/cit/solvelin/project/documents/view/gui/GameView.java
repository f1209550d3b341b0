package com.vallavan.cit.solvelin.project.documents.view.gui;

import com.vallavan.cit.solvelin.project.documents.view.GameProjectView;

/**
 * Ventana de una vista de juego: la vista del host sobre un GameProjectView.
 */
public class GameView extends View {

	private static final long serialVersionUID = 1L;

	public GameView(GameProjectView model) {
		super(model);
	}
}
