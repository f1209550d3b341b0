package com.vallavan.cit.solvelin.project.documents.view.gui;

/**
 * Una entrada de las puntuaciones máximas: el nombre del jugador y su puntuación.
 */
public class Puntuacion {

	private String nombre = "";

	private int puntuacion = 0;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public int getPuntuacion() {
		return puntuacion;
	}

	public void setPuntuacion(int puntuacion) {
		this.puntuacion = puntuacion;
	}
}
