/*
 * Modal dialog that lets the user set how many questions and how many attempts a game in the
 * active game view uses. The constructor reads the current values from the GameProjectView model
 * of the active GameView and shows them in two text fields. Pressing accept runs asignarDatos,
 * which parses both fields and checks them against the row counts of the map's first two layers.
 * It writes them back to the model only when every check passes. All widgets are built lazily by
 * their getters and cached in fields, so each getter returns the same instance however often it is
 * called. A hidden panel holds three mutually exclusive game-type radio buttons, and comprobarCapa
 * sets their enabled state from the layer count.
 */
package com.vallavan.cit.solvelin.project.documents.games;

import com.vallavan.andami.PluginServices;
import com.vallavan.andami.ui.mdiManager.IWindow;
import com.vallavan.andami.ui.mdiManager.WindowInfo;
import com.vallavan.cit.solvelin.fmap.layers.FLayers;
import com.vallavan.cit.solvelin.fmap.layers.layerOperations.AlphanumericData;
import com.vallavan.cit.solvelin.project.documents.view.GameProjectView;
import com.vallavan.cit.solvelin.project.documents.view.gui.GameView;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class ConfigurarJuego extends JPanel implements IWindow, PropertyChangeListener {
	/**
	 * Window description built on the first getWindowInfo call and reused afterwards.
	 */
	private WindowInfo m_viewInfo;
	private JPanel jPanelButtons = null;
	private JButton jButtonAceptar = null;
	private JButton jButtonCancelar = null;
	private JPanel jPanelDatos = null;
	private JPanel jPanelPreguntas = null;
	private JPanel jPanelIntentos = null;
	private JLabel jLabelIntentos = null;
	private JTextField jTextFieldIntentos = null;
	private JLabel jLabelPreguntas = null;
	private JTextField jTextFieldPreguntas = null;
	private JPanel jPanelTipoJuego = null;
	private JLabel jLabelTipo = null;
	private JLabel jLabelVacio = null;
	private JRadioButton jRadioButtonBanderas = null;
	private JRadioButton jRadioButtonNombres = null;
	private JLabel jLabelVacio2 = null;
	private JRadioButton jRadioButtonContornos = null;
	private JLabel jLabelConfiguracion = null;
	
	public ConfigurarJuego(){
		initialize();
		// Grouping the three buttons makes selecting one deselect the others; Nombres starts
		// selected because its getter marks it so.
		ButtonGroup grupo = new ButtonGroup();
		grupo.add(getJRadioButtonBanderas());
		grupo.add(getJRadioButtonNombres());
		grupo.add(getJRadioButtonContornos());
		// The dialog must be opened while a GameView is the active MDI window, or this cast fails
		// with ClassCastException; asignarDatos and comprobarCapa rely on the same condition.
		GameView vista = (GameView)(PluginServices.getMDIManager().getActiveWindow());
		final GameProjectView gameVista = (GameProjectView) (vista.getModel());
		// Concatenating with an empty string turns the model's numbers into field text, e.g. 5
		// questions shows as "5".
		getJTextFieldIntentos().setText(gameVista.getIntentos() + "");
		getJTextFieldPreguntas().setText(gameVista.getPreguntas() + "");
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
        this.setLayout(new BorderLayout());
        // The 295 by 190 size matches the width and height declared in getWindowInfo.
        this.setSize(new Dimension(295, 190));
        this.setBackground(new Color(204, 204, 0));
        this.add(getJPanelButtons(), BorderLayout.SOUTH);
        this.add(getJPanelDatos(), BorderLayout.CENTER);
        // The north panel is created invisible, and BorderLayout skips invisible children, so only
        // the data and button areas take space while it stays hidden.
        this.add(getJPanelTipoJuego(), BorderLayout.NORTH);
		
	}

	public WindowInfo getWindowInfo() {
		// Built once; later calls return the same object, so any change made to its size or title
		// persists.
		if (m_viewInfo == null) {
			m_viewInfo = new WindowInfo(WindowInfo.MODALDIALOG);
			m_viewInfo.setWidth(295);
			m_viewInfo.setHeight(190);
			m_viewInfo.setNormalWidth(295);
			m_viewInfo.setNormalHeight(190);
			m_viewInfo.setTitle(PluginServices.getText(this,"configurar_juego"));
		}
		return m_viewInfo;
	}
	public void propertyChange(PropertyChangeEvent event) {
	}

	/**
	 * This method initializes jPanelButtons	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelButtons() {
		if (jPanelButtons == null) {
			GridLayout gridLayout = new GridLayout();
			gridLayout.setRows(1);
			gridLayout.setHgap(5);
			gridLayout.setColumns(2);
			jPanelButtons = new JPanel();
			// The 85-pixel left inset pushes the accept and cancel buttons, which GridLayout gives
			// equal widths, into the right part of the strip.
			jPanelButtons.setBorder(BorderFactory.createEmptyBorder(5, 85, 10, 10));
			jPanelButtons.setBackground(Color.white);
			jPanelButtons.setLayout(gridLayout);
			jPanelButtons.add(getJButtonAceptar(), null);
			jPanelButtons.add(getJButtonCancelar(), null);
		}
		return jPanelButtons;
	}

	/**
	 * This method initializes jButtonAceptar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonAceptar() {
		if (jButtonAceptar == null) {
			jButtonAceptar = new JButton();
			jButtonAceptar.setText(PluginServices.getText(this,"aceptar"));
			jButtonAceptar.setFont(new Font("Eurostile", Font.BOLD, 12));
			jButtonAceptar.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {    
					// Validation and saving happen in asignarDatos, which closes the window only
					// when the input is accepted.
					asignarDatos();							
				}
			});
		}
		return jButtonAceptar;
	}

	/**
	 * This method initializes jButtonCancelar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonCancelar() {
		if (jButtonCancelar == null) {
			jButtonCancelar = new JButton();
			jButtonCancelar.setText(PluginServices.getText(this,"cancelar"));
			jButtonCancelar.setFont(new Font("Eurostile", Font.BOLD, 12));
			jButtonCancelar.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {    
					// Cancel closes without touching the model, so edited field text is discarded.
					closeWindow();
				}
			});
		}
		return jButtonCancelar;
	}

	/**
	 * This method initializes jPanelDatos	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelDatos() {
		if (jPanelDatos == null) {
			jLabelConfiguracion = new JLabel();
			jLabelConfiguracion.setText(PluginServices.getText(this,"configurar_juego"));
			jLabelConfiguracion.setIcon(new ImageIcon(getClass().getClassLoader().getResource("images/configurar_40px.png")));
			jLabelConfiguracion.setLocation(new Point(15, 15));
			jLabelConfiguracion.setSize(new Dimension(265, 40));
			jLabelConfiguracion.setFont(new Font("Eurostile", Font.BOLD, 12));
			jPanelDatos = new JPanel();
			// With a null layout each child keeps the location and size it set itself: the heading
			// at y 15 (40 high), the questions row at y 58 and the attempts row at y 101, each 265
			// wide.
			jPanelDatos.setLayout(null);
			jPanelDatos.setBorder(BorderFactory.createEmptyBorder(15, 15, 5, 15));
			jPanelDatos.setBackground(Color.white);
			jPanelDatos.add(jLabelConfiguracion, null);
			jPanelDatos.add(getJPanelPreguntas(), null);
			jPanelDatos.add(getJPanelIntentos(), null);
		}
		return jPanelDatos;
	}

	/**
	 * This method initializes jPanelPreguntas	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelPreguntas() {
		if (jPanelPreguntas == null) {
			jLabelPreguntas = new JLabel();
			jLabelPreguntas.setText(PluginServices.getText(this,"numero_preguntas") + ": ");
			jLabelPreguntas.setFont(new Font("Eurostile", Font.BOLD, 12));
			jLabelPreguntas.setHorizontalTextPosition(SwingConstants.RIGHT);
			jPanelPreguntas = new JPanel();
			jPanelPreguntas.setBackground(Color.white);
			jPanelPreguntas.setLayout(new BorderLayout());
			jPanelPreguntas.setBorder(BorderFactory.createEmptyBorder(5, 15, 5, 15));
			jPanelPreguntas.setLocation(new Point(15, 58));
			jPanelPreguntas.setSize(new Dimension(265, 30));
			// The label sits WEST at its preferred width and the text field fills CENTER, taking
			// the rest of the 265-pixel row.
			jPanelPreguntas.add(jLabelPreguntas, BorderLayout.WEST);
			jPanelPreguntas.add(getJTextFieldPreguntas(), BorderLayout.CENTER);
		}
		return jPanelPreguntas;
	}

	/**
	 * This method initializes jPanelIntentos	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelIntentos() {
		if (jPanelIntentos == null) {
			jLabelIntentos = new JLabel();
			// Three trailing spaces, against one in the questions label, change this label's
			// preferred width and so where this text field starts.
			jLabelIntentos.setText(PluginServices.getText(this,"numero_intentos")+":   ");
			jLabelIntentos.setFont(new Font("Eurostile", Font.BOLD, 12));
			jLabelIntentos.setHorizontalTextPosition(SwingConstants.RIGHT);
			jPanelIntentos = new JPanel();
			jPanelIntentos.setBackground(Color.white);
			jPanelIntentos.setLayout(new BorderLayout());
			jPanelIntentos.setBorder(BorderFactory.createEmptyBorder(5, 15, 5, 15));
			jPanelIntentos.setLocation(new Point(15, 101));
			jPanelIntentos.setSize(new Dimension(265, 30));
			jPanelIntentos.add(jLabelIntentos, BorderLayout.WEST);
			jPanelIntentos.add(getJTextFieldIntentos(), BorderLayout.CENTER);
		}
		return jPanelIntentos;
	}

	/**
	 * This method initializes jTextFieldIntentos	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldIntentos() {
		// Starts empty; the constructor fills it with the model's value right after initialize has
		// built the panels.
		if (jTextFieldIntentos == null) {
			jTextFieldIntentos = new JTextField("");
		}
		return jTextFieldIntentos;
	}

	/**
	 * This method initializes jTextFieldPreguntas	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextFieldPreguntas() {
		if (jTextFieldPreguntas == null) {
			jTextFieldPreguntas = new JTextField("");
		}
		return jTextFieldPreguntas;
	}
	
	/**
	 * Reads the row counts of the first two map layers, then parses both fields. If the values
	 * pass the checks, it stores them in the model and closes the dialog. On any failed check it
	 * shows an error dialog and leaves the window open so the user can correct the input.
	 */
	private void asignarDatos(){
		GameView vista = (GameView)(PluginServices.getMDIManager().getActiveWindow());
		GameProjectView gameVista = (GameProjectView) (vista.getModel());
		long tamLayer1 = 0;
		long tamLayer2 = 0;
		int numLayers = 0;
		// Counts stay 0 if reading the layers throws. Because numLayers is assigned before the row
		// counts, a failure after it leaves numLayers set with a zero limit, and any positive
		// question count is then rejected.
		try{
			FLayers layers = (vista.getMapControl().getMapContext().getLayers());
			numLayers = layers.getLayersCount();
			tamLayer1 = ((AlphanumericData)layers.getLayer(0)).getRecordset().getRowCount();
			// Only when a second layer exists is its row count read; a single-layer map keeps
			// tamLayer2 at 0.
			if(numLayers > 1){
				tamLayer2 = ((AlphanumericData)layers.getLayer(1)).getRecordset().getRowCount();
			}							
		}catch(Exception e){
			e.printStackTrace();
		}
		// These defaults are overwritten by the parses below; if either parse throws, control
		// jumps to the catch and they are never used.
		int intentos = 3;
		int preguntas = 5;
		String msg = PluginServices.getText(this, "maximo_alcanzado");
		try{
			intentos = Integer.parseInt(getJTextFieldIntentos().getText());
			preguntas = Integer.parseInt(getJTextFieldPreguntas().getText());
			// Zero or a negative number in either field is rejected before the row-count limits
			// are checked.
			if(intentos<=0 || preguntas<=0){
				String err = PluginServices.getText(this, "num_mayor_cero");
				JOptionPane.showConfirmDialog((Component)PluginServices.getMainFrame(),err,"Error",JOptionPane.DEFAULT_OPTION);
			}else if(numLayers == 1 && preguntas > tamLayer1){
				String s = msg+": "+tamLayer1;
				JOptionPane.showConfirmDialog((Component)PluginServices.getMainFrame(),s,"Error",JOptionPane.DEFAULT_OPTION);
			}else if(numLayers > 1 && preguntas > tamLayer2){
				String s = msg+": "+tamLayer2;
				JOptionPane.showConfirmDialog((Component)PluginServices.getMainFrame(),s,"Error",JOptionPane.DEFAULT_OPTION);
			}
			else{
				// Both values are stored only once every check has passed.
				gameVista.setIntentos(intentos);
				gameVista.setPreguntas(preguntas);
				closeWindow();
			}
		}catch(Exception e){
			String err = PluginServices.getText(this, "introduce");
			JOptionPane.showConfirmDialog((Component)PluginServices.getMainFrame(),err,"Error",JOptionPane.DEFAULT_OPTION);
		}
	}
	
	/**
	 * Cierra esta ventana
	 */
	private void closeWindow(){
		// Asks the MDI manager to close the window showing this panel; reached from cancel and
		// from an accepted asignarDatos.
		PluginServices.getMDIManager().closeWindow(this);
	}

	/**
	 * Enables the flags and shapes buttons only when the map holds exactly one layer and disables
	 * them for zero or several; the names button is left as it is.
	 */
	public void comprobarCapa(){
		GameView vista = (GameView)(PluginServices.getMDIManager().getActiveWindow());
		FLayers layers = (vista.getMapControl().getMapContext().getLayers());
		int numLayers = layers.getLayersCount();		
		if(numLayers == 1){
			getJRadioButtonContornos().setEnabled(true);
			getJRadioButtonBanderas().setEnabled(true);
		} else {
			getJRadioButtonContornos().setEnabled(false);
			getJRadioButtonBanderas().setEnabled(false);
		}
	}
	
	/**
	 * This method initializes jPanelTipoJuego	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelTipoJuego() {
		if (jPanelTipoJuego == null) {
			jLabelVacio2 = new JLabel();
			jLabelVacio2.setText("");
			jLabelVacio = new JLabel();
			jLabelVacio.setText("");
			jLabelTipo = new JLabel();
			jLabelTipo.setText(PluginServices.getText(this,"tipo_juego")+":");
			// GridLayout with a nonzero row count derives the columns from the child count, so the
			// six children here fill 2 rows of 3: the title and two blank labels above, then the
			// flags, shapes and names buttons.
			GridLayout gridLayout3 = new GridLayout();
			gridLayout3.setRows(2);
			gridLayout3.setColumns(2);
			gridLayout3.setHgap(2);
			jPanelTipoJuego = new JPanel();
			jPanelTipoJuego.setBackground(new Color(204, 204, 0));
			jPanelTipoJuego.setLayout(gridLayout3);
			jPanelTipoJuego.setBorder(BorderFactory.createEmptyBorder(25, 15, 5, 15));
			jPanelTipoJuego.setVisible(false);
			jPanelTipoJuego.add(jLabelTipo, null);
			jPanelTipoJuego.add(jLabelVacio2, null);
			jPanelTipoJuego.add(jLabelVacio, null);
			jPanelTipoJuego.add(getJRadioButtonBanderas(), null);
			jPanelTipoJuego.add(getJRadioButtonContornos(), null);
			jPanelTipoJuego.add(getJRadioButtonNombres(), null);
		}
		return jPanelTipoJuego;
	}

	/**
	 * This method initializes jRadioButtonBanderas	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getJRadioButtonBanderas() {
		if (jRadioButtonBanderas == null) {
			jRadioButtonBanderas = new JRadioButton();
			jRadioButtonBanderas.setText(PluginServices.getText(this,"banderas"));
		}
		return jRadioButtonBanderas;
	}

	/**
	 * This method initializes jRadioButtonNombres	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getJRadioButtonNombres() {
		if (jRadioButtonNombres == null) {
			jRadioButtonNombres = new JRadioButton();
			jRadioButtonNombres.setText(PluginServices.getText(this,"nombres"));
			// Default choice of the group set up in the constructor.
			jRadioButtonNombres.setSelected(true);
		}
		return jRadioButtonNombres;
	}

	/**
	 * This method initializes jRadioButtonContornos	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getJRadioButtonContornos() {
		if (jRadioButtonContornos == null) {
			jRadioButtonContornos = new JRadioButton();
			jRadioButtonContornos.setText(PluginServices.getText(this,"formas"));
		}
		return jRadioButtonContornos;
	}

}
