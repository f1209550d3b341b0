/*
 * Shows the game's top ten scores in a modal dialog, drawn over a podium image. The constructor
 * lays out a title label, a scrolling list and a button row at fixed positions. Creating the list
 * fills it straight away with scores read from the model of the active GameView, so the dialog
 * must be built while such a view is the active window. refreshPuntuaciones refills the list from
 * the same source. Close shuts this window through the MDI manager, while Salir runs the main-menu
 * command of MenuExtension.
 */
package com.vallavan.cit.solvelin.project.documents.games;

import com.vallavan.andami.PluginServices;
import com.vallavan.andami.ui.mdiManager.IWindow;
import com.vallavan.andami.ui.mdiManager.WindowInfo;
import com.vallavan.cit.solvelin.MenuExtension;
import com.vallavan.cit.solvelin.project.documents.view.GameProjectView;
import com.vallavan.cit.solvelin.project.documents.view.gui.GameView;
import com.vallavan.cit.solvelin.project.documents.view.gui.Puntuacion;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 *
 * Ventana con las puntuaciones máximas obtenidas en el juego.
 */
public class PuntuacionesMaximasWindow extends JPanel implements IWindow, PropertyChangeListener {
    /**
     * Created on the first call to getWindowInfo and reused after that, so later size changes do
     * not reach it.
     */
    WindowInfo m_viewInfo=null;
    private JPanel jPanelBotones = null;
    private JButton jButtonOk = null;
    private JButton jButtonCerrar = null;
    /**
     * Podium picture that paintComponent draws as the background.
     */
    private Image img;
    private JScrollPane jScrollPanePuntuaciones = null;
    private JList jListPuntuaciones = null;
    private JLabel jLabelPuntuaciones = null;
    /**
     * Constructor
     *
     */
    public PuntuacionesMaximasWindow() {
        super();
        initialize();
    }
    /**
     * Inicializa los componentes de la ventana.
     *
     */
    public void initialize(){
        // Steps run in a fixed order: the label is set up first, then the null layout lets each
        // child keep its own bounds, and adding the scroll pane builds the list, which already
        // reads the scores.
        jLabelPuntuaciones = new JLabel();
        jLabelPuntuaciones.setIcon(new ImageIcon(getClass().getClassLoader().getResource("images/puntuaciones_40px .png")));
        jLabelPuntuaciones.setLocation(new java.awt.Point(13,7));
        jLabelPuntuaciones.setSize(new java.awt.Dimension(372,40));
        jLabelPuntuaciones.setFont(new java.awt.Font("Eurostile", java.awt.Font.BOLD, 12));
        jLabelPuntuaciones.setText(PluginServices.getText(this,"puntuaciones_max"));
        // With no layout manager, every child is placed only by the coordinates set on it.
        this.setLayout(null);
        this.setSize(new Dimension(400,253));
        this.setBackground(Color.white);
        this.setFont(new java.awt.Font("Eurostile", java.awt.Font.BOLD, 12));
        this.setFont(new java.awt.Font("Comic Sans MS", java.awt.Font.PLAIN, 12));
        this.setPreferredSize(new java.awt.Dimension(400,215));
        this.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));
        this.add(getJPanelBotones(), null);
        this.add(getJScrollPanePuntuaciones(), null);
        this.add(jLabelPuntuaciones, null);
        // The background image is loaded after the children are added, so img is null until this
        // point.
        URL imgPath=getClass().getClassLoader().getResource("images/podium.gif");
    	ImageIcon imgC=new ImageIcon(imgPath);
    	img = imgC.getImage();
    }
    /**
     * Obtiene la información de la ventana.
     * @return WindowInfo.
     */
    public WindowInfo getWindowInfo() {
         // The dialog size is taken from getWidth and getHeight, which are 400 by 253 from
         // setSize, not the preferred height of 215.
         if (m_viewInfo == null) {
             m_viewInfo = new WindowInfo(WindowInfo.MODALDIALOG);
             m_viewInfo.setWidth(this.getWidth());
             m_viewInfo.setHeight(this.getHeight());
             m_viewInfo.setTitle(PluginServices.getText(this,"puntuaciones_max"));
         }
         return m_viewInfo;
    }
    /**
     * Método que dibuja la imagen de fondo en la ventana.
     * @param g
     */
    protected void paintComponent(Graphics g){
    	if(g!=null){
    		// super paints the white background first and the image goes on top; Swing paints the
    		// child components after this method, so they stay above the image.
    		super.paintComponent(g);
    		g.drawImage(img,0,0,this);
    	}

    }
    /**
     * Panel con los botones de salir y cerrar.
     * @return javax.swing.JPanel
     */
    private JPanel getJPanelBotones() {
        if (jPanelBotones == null) {
            jPanelBotones = new JPanel();
            // These bounds, plus the large left inset in the border, push both buttons toward the
            // right-hand side.
            jPanelBotones.setBounds(new java.awt.Rectangle(129,225,272,56));
            jPanelBotones.setLayout(new FlowLayout());
            jPanelBotones.setBorder(BorderFactory.createEmptyBorder(20, 125,5,2));
            jPanelBotones.setBackground(Color.white);
            jPanelBotones.add(getJButtonOk(), null);
            jPanelBotones.add(getJButtonCerrar(), null);
        }
        return jPanelBotones;
    }
    /**
     * Botón de salir, que vuelve al menú principal.
     * @return javax.swing.JButton
     */
    private JButton getJButtonOk() {
        if (jButtonOk == null) {
            jButtonOk = new JButton();
            jButtonOk.setText("Salir");
            jButtonOk.setFont(new java.awt.Font("Eurostile", java.awt.Font.BOLD, 12));
            jButtonOk.setVisible(true);
            jButtonOk.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // Salir does not close this dialog; it only asks the menu extension to run the
                    // MENUPRINCIPAL command.
                    MenuExtension pe = (MenuExtension)
                		PluginServices.getExtension(MenuExtension.class);
                	pe.execute("MENUPRINCIPAL");



                }
            });
        }
        return jButtonOk;
    }
    /**
     * Cierra la ventana.
     *
     */
    public void closeWindow(){
    	// The dialog is removed through the MDI manager, so the manager's record of open windows
    	// stays in step.
    	PluginServices.getMDIManager().closeWindow(this);
    }
    /**
     * Obtiene las puntuaciones maximas almacenadas.
     * @return ArrayList de puntuaciones.
     */
    public ArrayList obtenerPuntuaciones(){
    	// This cast throws ClassCastException if the active window is anything other than a
    	// GameView, such as this dialog once it is shown.
    	GameView vista = (GameView)PluginServices.getMDIManager().getActiveWindow();
    	GameProjectView gameVista = (GameProjectView)vista.getModel();
    	// The list is returned as the model holds it, with no copy made and no sorting done here.
    	ArrayList puntos = gameVista.getPuntuaciones();
    	return puntos;
    }
    /**
     * Rellena la lista con todas las puntuaciones.
     *
     */
    private void rellenarList(){
    	String puesto = PluginServices.getText(this,"puesto");
		String name = PluginServices.getText(this,"nombre");
		String puntuacion = PluginServices.getText(this,"puntuacion");
    	ArrayList puntuaciones = obtenerPuntuaciones();
    	DefaultListModel model = new DefaultListModel();
    	Puntuacion p;
    	String nombre;
    	// Exactly ten rows are read, so the score list must hold at least ten Puntuacion entries;
    	// with fewer, get throws IndexOutOfBoundsException, and entries beyond the tenth are never
    	// shown.
    	for(int i=0;i<10;i++){
    		p = (Puntuacion)puntuaciones.get(i);
    		// Each row joins the translated labels with rank i+1; for i = 0 this gives puesto + ":
    		// 1  " + name + ":  " + the player's name + " -> " + puntuacion + ":  " + the score.
    		nombre=puesto + ": " + (i+1) + "  " + name + ":  " + p.getNombre() + " -> " + puntuacion + ":  " + p.getPuntuacion();
    		model.add(i, nombre);
    	}
    	// A fresh model replaces the old one completely, so a refresh never keeps rows from an
    	// earlier fill.
    	jListPuntuaciones.setModel(model);
    }
    /**
     * Rellena la información de las puntuaciones máximas.
     *
     */
    public void refreshPuntuaciones(){
    		// This reads the active window again, so it follows the same GameView rule as the
    		// constructor.
    		rellenarList();

    }
    /**
     * No hace nada.
     *
     * @param evt
     */
    public void propertyChange(PropertyChangeEvent evt) {
    }
    /**
     * Método que obtiene el botón de cerrar la ventana.
     * @return javax.swing.JButton
     */
    private JButton getJButtonCerrar() {
        if (jButtonCerrar == null) {
            jButtonCerrar = new JButton();
            jButtonCerrar.setText(PluginServices.getText(this,"cerrar"));
            jButtonCerrar.setFont(new java.awt.Font("Eurostile", java.awt.Font.BOLD, 12));
            jButtonCerrar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                	// This closes only this dialog and leaves the game view open.
                	closeWindow();
                }
            });
        }
        return jButtonCerrar;
    }
    /**
     * Método que devuelve el JScrollPane de las puntuaciones.
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getJScrollPanePuntuaciones() {
		if (jScrollPanePuntuaciones == null) {
			jScrollPanePuntuaciones = new JScrollPane();
			jScrollPanePuntuaciones.setFont(new java.awt.Font("Comic Sans MS", java.awt.Font.BOLD, 14));
			jScrollPanePuntuaciones.setLocation(new java.awt.Point(14,51));
			jScrollPanePuntuaciones.setSize(new java.awt.Dimension(372,170));
			// Asking for the list here creates it and fills it, so the scroll pane and its data
			// are ready together.
			jScrollPanePuntuaciones.setViewportView(getJListPuntuaciones());
			jScrollPanePuntuaciones.setBackground(Color.white);
		}
		return jScrollPanePuntuaciones;
	}
    /**
     * Método que devuelve un JList con todas las puntuaciones.
     * @return javax.swing.JList
     */
    private JList getJListPuntuaciones() {
		if (jListPuntuaciones == null) {
			jListPuntuaciones = new JList();
			jListPuntuaciones.setFont(new java.awt.Font("Eurostile", java.awt.Font.BOLD, 12));
			// This runs only the first time the list is created; later changes reach the list only
			// through refreshPuntuaciones.
			rellenarList();
		}
		return jListPuntuaciones;
	}
}
