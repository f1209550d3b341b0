/*
 * Runs a map quiz in a palette window. empezarJuego resets the counters, draws a feature of the
 * layer at index 1 of the active GameView with obtenerPregunta, and registers a selection listener
 * on that layer's recordset. Each selection change calls comprobar, which compares the NOMBRE of
 * the picked feature with the asked one, counts hits and tries left, and draws the next question.
 * The question index, score, tries and drawn row are instance state shared by these methods, and
 * each method fetches the GameView from the MDI manager's active window again, so that view has to
 * be active while they run. When the question count is reached the final score is shown and
 * guardar can insert it into the ten-entry ranking and write the project.
 */
package com.vallavan.cit.solvelin.project.documents.games;

import com.hardcode.gdbms.engine.data.driver.DriverException;
import com.vallavan.andami.PluginServices;
import com.vallavan.andami.ui.mdiManager.IWindow;
import com.vallavan.andami.ui.mdiManager.IWindowListener;
import com.vallavan.andami.ui.mdiManager.WindowInfo;
import com.vallavan.cit.solvelin.JuegoIdentificacionExtension;
import com.vallavan.cit.solvelin.MenuExtension;
import com.vallavan.cit.solvelin.PointSelectionExtension;
import com.vallavan.cit.solvelin.ProjectExtension;
import com.vallavan.cit.solvelin.fmap.core.v02.FSymbol;
import com.vallavan.cit.solvelin.fmap.layers.FBitSet;
import com.vallavan.cit.solvelin.fmap.layers.SelectableDataSource;
import com.vallavan.cit.solvelin.fmap.layers.SelectionEvent;
import com.vallavan.cit.solvelin.fmap.layers.SelectionListener;
import com.vallavan.cit.solvelin.fmap.layers.layerOperations.AlphanumericData;
import com.vallavan.cit.solvelin.project.Project;
import com.vallavan.cit.solvelin.project.documents.view.GameProjectView;
import com.vallavan.cit.solvelin.project.documents.view.gui.GameView;
import com.vallavan.cit.solvelin.project.documents.view.gui.Puntuacion;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class JuegoCapitalesWindow extends javax.swing.JPanel implements IWindow, PropertyChangeListener, IWindowListener{
	private static final long serialVersionUID = -6022066712846615533L;
	private WindowInfo m_viewInfo;
	private JLabel labelComentario = null;
	private String pregunta = PluginServices.getText(this,"pregunta");//"Pregunta"
	private String intento = PluginServices.getText(this,"intentos");//"Intentos"
	private String acierto = PluginServices.getText(this,"aciertos");//"Aciertos";
	/**
	 * Zero-based index of the current question; labels show estado+1, and once it equals
	 * getPreguntas the game is over and comprobar ignores selections.
	 */
	private int estado;
	/**
	 * Correct answers so far; calcularPuntuacion turns it into a percentage of the question count.
	 */
	private int aciertos;
	/**
	 * Tries left for the current question; obtenerPregunta resets it from getIntentos and each
	 * wrong pick takes one off.
	 */
	private int intentos;
	/**
	 * NOMBRE of the feature being asked for; comprobar compares the picked name against it.
	 */
	private String seleccionDelMapa = "";
	/**
	 * NOMBRE of the picked feature, set by comprobar and reset to the empty literal after each
	 * question and after each wrong pick.
	 */
	private String seleccionado="";
	/**
	 * Question mode copied from the project view at game start; obtenerPregunta chooses its
	 * display from it.
	 */
	private String tipo = "";
	/**
	 * Row of the asked feature in the layer's recordset; comprobar selects this row to reveal the
	 * answer before obtenerPregunta draws a new one.
	 */
	int randomNumber;
	/**
	 * Static, so shared by every window of this class: empezarJuego sets it, and leaving through
	 * closeWindow or closing the window clears it.
	 */
	public static boolean juegoIniciado;
	/**
	 * NOMBRE values already asked, so the same feature is not drawn twice. empezarJuego clears it.
	 */
	private ArrayList valores = new ArrayList();
	/**
	 * The recordset that listenerJuego listens to, so that a new game or closing the window can
	 * remove it.
	 */
	private SelectableDataSource recordsetJuego;
	/**
	 * Kept so the exact listener instance can later be removed from recordsetJuego.
	 */
	private SelectionListener listenerJuego;
	/**
	 * Background image loaded by setBgndImg and drawn by paintComponent.
	 */
	private Image img = null;
	private JLabel labelPregunta = null;
	private JLabel labelSituacion = null;
	private JPanelShape jPanelGeometria = null;
	private JLabel labelEstado = null;
	private JLabel labelIntentos = null;
	private JLabel imagenIntentos = null;
	private JLabel imagenAciertos = null;
	private JLabel labelAciertos = null;
	private JLabel labelMensaje = null;
	private JLabel labelMensaje2 = null;
	private JLabel labelMensaje3 = null;
	private JLabel labelMensaje4 = null;
	private JLabel jLabelNombre = null;
	private JTextField jTextFieldNombre = null;
	private JButton jButtonSalir = null;
	private JButton jButtonGuardar = null;
	
	public JuegoCapitalesWindow() {
		super();
		initialize();
	}

	private void comprobar(){
		/*
		 * Se compara la situación seleccionada por el usuario en el mapa
		 * (seleccionado) con la situación que se busca (seleccionDelMapa).
		 * Si coinciden el usuario habrá acertado.
		 */

		GameView view = (GameView)PluginServices.getMDIManager().getActiveWindow();
		GameProjectView gameVista = (GameProjectView)view.getModel();
		labelMensaje3.setText("");
		labelMensaje4.setText("");

		// After the last question estado equals getPreguntas, so any further selection does
		// nothing.
		if(estado != gameVista.getPreguntas()){

			// Reached when no tries remain on entry, for example when the project sets zero tries
			// per question; the question counts as failed without reading the selection.
			if(intentos == 0){
				estado++;
				//refresco el color de los poligonos seleccionados
				FSymbol.setSelectionColor(Color.yellow);
				labelSituacion.setText("");

				labelMensaje3.setText("   " + PluginServices.getText(this,"observa_mapa") + ": ");//Observa el mapa
				labelMensaje4.setText("           " + seleccionDelMapa);

				labelIntentos.setText(intento + ": " + intentos);

				try {
					// Selecting randomNumber before obtenerPregunta replaces it shows the answer
					// feature in the yellow selection colour set above.
					SelectableDataSource record = ((AlphanumericData)view.getMapControl().getMapContext().getLayers().getLayer(1)).getRecordset();
					record.getSelection().clear();
					record.getSelection().set(randomNumber, true);
					obtenerPregunta();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				try {
			    	SelectableDataSource record = ((AlphanumericData)view.getMapControl().getMapContext().getLayers().getLayer(1)).getRecordset();

			    	FBitSet seleccionados = record.getSelection();
			    	int field = record.getFieldIndexByName("NOMBRE");

			    	// Walks every set bit; with several features selected the name of the highest
			    	// row wins, and with none seleccionado keeps the empty value it was reset to.
			    	for (int i = seleccionados.nextSetBit(0); i >= 0; i = seleccionados.nextSetBit(i+1)) {
			    		seleccionado=record.getFieldValue(i, field).toString();
			    	}

	 			// Correct pick: blue selection, one more hit, the question index advances and the
	 			// next question is drawn with full tries.
	 			if(seleccionDelMapa.equals(seleccionado)){
					FSymbol.setSelectionColor(Color.blue);
					aciertos++;
					estado++;
					labelEstado.setText(pregunta + " " + (estado+1));
					labelAciertos.setText(acierto + ": " + aciertos);

					labelMensaje2.setText("");

					labelMensaje.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/correcto.gif")));
					labelMensaje.setText(PluginServices.getText(this,"correcto"));//Correcto
					if(tipo=="banderas" || tipo=="contornos"){
						labelMensaje2.setText("        " + PluginServices.getText(this,"esa_es")); //Esa es
						labelMensaje3.setText("        " + seleccionDelMapa);
					}

					obtenerPregunta();

				}else if(seleccionado==""){
					labelMensaje.setText("Error");
					labelMensaje2.setText(PluginServices.getText(this,"selecciona_situacion")); //"Has de seleccionar una provincia"
					return;
				}else{
					// Wrong pick: red selection, one try spent, and the name of the wrongly picked
					// feature is shown.
					FSymbol.setSelectionColor(Color.red);
					intentos -=1;
					labelIntentos.setText(intento + ": " + intentos);
					labelMensaje.setText(PluginServices.getText(this,"error_esa_es") + ": ");
					labelMensaje2.setText("           " + seleccionado + "!!");
					labelMensaje.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/incorrecto.gif")));
					labelComentario.setText(PluginServices.getText(this,"error_prueba") + "...");//Sigue intentandolo
					seleccionado="";

					// Last try used; example: with 3 tries per question the third wrong pick takes
					// intentos from 1 to 0, so the question is lost, the answer feature is
					// selected and the next question is drawn.
					if(intentos==0){
						estado++;
					labelEstado.setText(pregunta + " " + (estado+1));
					FSymbol.setSelectionColor(Color.yellow);
					labelSituacion.setText("");

					labelMensaje3.setText("   " + PluginServices.getText(this,"observa_mapa") + ": ");
					labelMensaje4.setText("           " + seleccionDelMapa);

					labelIntentos.setText(intento + ": " + intentos);

					try {
						record = ((AlphanumericData) view.getMapControl().getMapContext().getLayers().getLayer(1)).getRecordset();
						record.getSelection().clear();
						record.getSelection().set(randomNumber, true);
						obtenerPregunta();
					} catch (Exception e) {
						e.printStackTrace();
					}
				   }
				}
				}catch (Exception e) {
						e.printStackTrace();
				    }
			}

		}
	}

	/**
	 * Truncated percentage of getPreguntas: 2 hits of 3 give 66.66…, cast to 66. With zero
	 * questions aciertos stays 0 and 0/0.0 is NaN, which the int cast turns into 0.
	 */
	public int calcularPuntuacion(){
		GameView gv = (GameView)PluginServices.getMDIManager().getActiveWindow();
		GameProjectView gpv = (GameProjectView)gv.getModel();
		int n = gpv.getPreguntas();
		int puntuacion=(int)((aciertos/(double)n)*100);
		return puntuacion;
	}

	public boolean comprobarPuntos(){
		GameView view = (GameView)PluginServices.getMDIManager().getActiveWindow();
		GameProjectView gpv = (GameProjectView)view.getModel();
		ArrayList puntuaciones=gpv.getPuntuaciones();
		int puntos=calcularPuntuacion();
		// Index 9 is the tenth and lowest ranking entry, so the list must hold at least ten
		// entries; a score equal to it also qualifies.
		if(puntos>=((Puntuacion)puntuaciones.get(9)).getPuntuacion()){
			 return true;
		}else return false;
	}


	public void insertarPuntuacion(){
		GameView view = (GameView)PluginServices.getMDIManager().getActiveWindow();
		GameProjectView gpv = (GameProjectView)view.getModel();
		ArrayList puntuaciones=gpv.getPuntuaciones();
		int puntos=calcularPuntuacion();
		Puntuacion punto;
		Puntuacion nuevaP=new Puntuacion();
		nuevaP.setNombre(getJTextFieldNombre().getText());
		nuevaP.setPuntuacion(puntos);
		// Shifts lower entries down one slot from the bottom until a higher one is found. Example:
		// scores 100,90,80,70,60,50,40,30,20,10 and a new 65 end as
		// 100,90,80,70,65,60,50,40,30,20, and the old 10 is dropped.
		for(int i=9 ; i>=0 ; i--){
			//Comprobar si la i puntuación es menor, la cambiaremos, hasta encontrar
			//la posición adecuada y se trasladaran las otras una hacia abajo.
			punto=(Puntuacion)puntuaciones.get(i);
			// Only a strictly higher entry stops the shift, so a new score is placed above any
			// equal ones.
			if(punto.getPuntuacion()>nuevaP.getPuntuacion()){
				puntuaciones.set(i+1, nuevaP);
				break;
			}else if(i==0){
				puntuaciones.set(i+1, punto);
				puntuaciones.set(i, nuevaP);
				break;
			}
			else if(i!=9)
				puntuaciones.set(i+1, punto);
		}
		// Writes the updated list back to the project view, which guardar then saves to disk.
		gpv.setPuntuaciones(puntuaciones);
	}

	private void obtenerPregunta() throws DriverException, com.vallavan.cit.solvelin.fmap.DriverException{

		// Only the first question gets the opening message.
		if(estado==0){
			labelComentario.setText(PluginServices.getText(this,"comencemos") + "...");
		}else{
			labelComentario.setText(PluginServices.getText(this,"vamos_seguir"));//"Vamos a seguir"
		}

		GameView vista = (GameView)PluginServices.getMDIManager().getActiveWindow();

		AlphanumericData data = (AlphanumericData) vista.getMapControl().getMapContext().getLayers().getLayer(1);
		long numRows =data.getRecordset().getRowCount();
    	Random rand = new Random();
    	int field = data.getRecordset().getFieldIndexByName("NOMBRE");
		String valor="";
		GameProjectView gameVista = (GameProjectView)vista.getModel();
		// Distinct non-empty names of the layer, used to detect that every name has already been
		// asked.
		HashSet nombres = new HashSet();
		for (int i = 0; i < numRows; i++) {
			nombres.add(data.getRecordset().getFieldValue(i, field).toString());
		}
		nombres.remove("");
		// Empty names and repeats are rejected and redrawn. Once getPreguntas names, or every
		// non-empty name of the layer, have been asked, the draw is accepted as is.
		while(valor.equals("")){
			// Row index drawn in [0, numRows). The long count goes through a String into an int,
			// so a count beyond the int range gives NumberFormatException, and an empty layer
			// makes nextInt throw.
			randomNumber = rand.nextInt(Integer.parseInt(String.valueOf(numRows)));
			valor = data.getRecordset().getFieldValue(randomNumber, field).toString();
			//Si el rand generado corresponde a la situación otra vez contestada,
			//se ha de pedir una nueva situación a partir de un nuevo rand.
			if(valores.size()==gameVista.getPreguntas() || valores.containsAll(nombres)){
				break;
			}else if(valores.contains(valor)){
				valor="";
			}else{
				valores.add(valor);
			}
		}
		//Estamos en fase de PREGUNTA
		labelPregunta.setText(" " + PluginServices.getText(this,"situa_mapa") + ": ");

    	// Name mode shows the name as text and hides the shape panel.
    	if(tipo=="nombres"){ //Si se pregunta por los nombres

    		getJPanelGeometria().setVisible(false);
        	labelSituacion.setVisible(true);

        	seleccionDelMapa = valor;

        	labelSituacion.setText("                   " + seleccionDelMapa);

    	}
    	if(tipo=="banderas"){
    		labelSituacion.setVisible(true);
        	getJPanelGeometria().setVisible(false);
    		String imagen="";
    		String nombreCapa=vista.getMapControl().getMapContext().getLayers().getLayer(1).getName();
    		// The flag folder depends on the layer's name; the flag file is the drawn NOMBRE plus
    		// .gif.
    		if(nombreCapa.equals("provincias.shp")){
    			imagen="images/europa/banderas/" + valor + ".gif";
    		}if(nombreCapa.equals("ccaa.shp")){
    			imagen="images/CCAA/banderas/" + valor + ".gif";
    		}if(nombreCapa.equals("municipios.shp")){
    			imagen="images/Municipios_cv/banderas/" + valor + ".gif";
    		}
    		seleccionDelMapa = valor;

    		ImageIcon icono;
    		// A missing resource makes getResource return null and the ImageIcon constructor
    		// throw, so the catch shows a fallback icon and says the flag was not found.
    		try{
    			icono=new ImageIcon(this.getClass().getClassLoader().getResource(imagen));
    		}
    		catch (Exception e) {
    			 icono= new ImageIcon(this.getClass().getClassLoader().getResource("images/europa/banderas/incorrecto.gif"));
    			 labelPregunta.setText("     " + PluginServices.getText(this,"la_bandera_de") + " " + seleccionDelMapa + " " + PluginServices.getText(this,"no_se_encuentra") + ".");
    		}

    		labelSituacion.setIcon(icono);
    		labelSituacion.setText("            ");
    		labelSituacion.setHorizontalTextPosition(SwingConstants.LEFT);
    	}

		if(tipo=="contornos"){
			seleccionDelMapa=valor;
			labelSituacion.setVisible(false);
			getJPanelGeometria().setVisible(true);
			// Shape mode hides the text and passes the drawn row to the shape panel.
			jPanelGeometria.setView(vista,randomNumber);
		}

		 // Each new question restarts with the full number of tries.
		 intentos = gameVista.getIntentos(); //Intentos a cada pregunta
		 labelIntentos.setText(intento + ": " + intentos);
		 seleccionado="";

		 // comprobar has already advanced estado past the last answer, so this replaces the
		 // question just drawn with the end-of-game screen.
		 if(estado==gameVista.getPreguntas()){
	       // Si estamos en el último estado (fin del juego)
			labelSituacion.setVisible(true);
			getJPanelGeometria().setVisible(false);

			int puntos=calcularPuntuacion();
			labelPregunta.setText(PluginServices.getText(this,"no_preguntas_punt") + ": " + puntos);

			labelSituacion.setText("                      ");
			labelSituacion.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/correcto.gif")));
			labelEstado.setText(pregunta + " " + estado);

		 	labelMensaje.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/correcto.gif")));
		 	labelComentario.setText(PluginServices.getText(this,"juego_terminado"));//"Has terminado el juego..."
		 	// Only a score that reaches the ranking reveals the name field and enables saving.
		 	if(comprobarPuntos()){
			 	jLabelNombre.setVisible(true);
		 		jTextFieldNombre.setVisible(true);
		 		this.getJButtonGuardar().setEnabled(true);
		 		labelSituacion.setText("       " + PluginServices.getText(this,"tu_puntuacion"));
		 	}
		 }
	}

	/**
	 * Starts a game: resets counters and labels, hands the view to the point selection tool, draws
	 * the first question, then attaches the selection listener that drives comprobar, in place of
	 * the one an earlier game in this window attached; windowClosed removes it.
	 */
	public void empezarJuego() {
		GameView view = (GameView)PluginServices.getMDIManager().getActiveWindow();
		GameProjectView gameVista = (GameProjectView)view.getModel();

		PointSelectionExtension ps = (PointSelectionExtension)PluginServices.getExtension(PointSelectionExtension.class);
		// Hands this game view to the point selection extension; windowClosed later passes null.
		ps.obtenerVista(view);

        JuegoCapitalesWindow.juegoIniciado=true;
		estado=0;
		aciertos = 0;
		// Clearing the asked names lets a new game ask them again.
		valores.clear();
		intentos = gameVista.getIntentos();
		tipo = gameVista.getTipo();
		labelPregunta.setText(" " + PluginServices.getText(this,"situa_mapa") + ": ");
		labelPregunta.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/interrogante.gif")));
		labelMensaje.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/correcto.gif")));
		labelMensaje.setText(PluginServices.getText(this,"bienvenido"));//"Bienvenido!!"
		labelMensaje2.setText("");

		jLabelNombre.setVisible(false);
		jTextFieldNombre.setVisible(false);

		labelEstado.setText(pregunta + " " + (estado+1));
		labelIntentos.setText(intento + ": " + intentos);
		labelAciertos.setText(acierto + ": " + aciertos);
		labelComentario.setText(PluginServices.getText(this,"comencemos"));//"Comencemos!!!"
		this.getJButtonGuardar().setEnabled(false);

		FSymbol.setSelectionColor(Color.yellow);
		try {
			// The first question is drawn before the pointSelection tool and the listener are set.
			obtenerPregunta();
			view.getMapControl().setTool("pointSelection");
			// Detaching the previous game's listener keeps a restart from running comprobar twice
			// per selection.
			if (recordsetJuego != null) {
				recordsetJuego.removeSelectionListener(listenerJuego);
			}
			recordsetJuego = ((AlphanumericData) view.getMapControl().getMapContext().getLayers().getLayer(1)).getRecordset();
			recordsetJuego.addSelectionListener(
				listenerJuego = new SelectionListener(){
					public void selectionChanged(SelectionEvent e) {
						comprobar();
					}
				}
			);
		} catch (com.vallavan.cit.solvelin.fmap.DriverException e1) {
			e1.printStackTrace();
		}catch (DriverException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Metodo para cerrar la ventana
	 */
	private void closeWindow(){
		int opcion = JOptionPane.showConfirmDialog((java.awt.Component) PluginServices.getMainFrame(), PluginServices.getText(this,"esta_seguro"), PluginServices.getText(this,"salir"), JOptionPane.YES_NO_OPTION);
		 //Si contesta que si
		if (opcion == JOptionPane.OK_OPTION){
			MenuExtension pe = (MenuExtension) PluginServices.getExtension(MenuExtension.class);
			pe.execute("MENUPRINCIPAL");
			juegoIniciado=false;
		}
	}

	public void guardar(){
		// An empty name only shows an error; nothing is inserted or written.
		if(this.getJTextFieldNombre().getText().equals("")){
			String s=PluginServices.getText(this,"introduce_tu_nombre");
			JOptionPane.showConfirmDialog((Component) PluginServices.getMainFrame(), s, "Error", JOptionPane.DEFAULT_OPTION);
		}else{
			boolean insertar=comprobarPuntos();
				// The project is written and the ranking shown whether or not the score qualified.
				if(insertar){
					try{
					insertarPuntuacion();
					}catch(ArrayIndexOutOfBoundsException e){
					 	return;
					}
				}

				ProjectExtension pe = (ProjectExtension) PluginServices.getExtension(ProjectExtension.class);

				Project p=pe.getProject();
				// Writes the project back to the path ProjectExtension reports.
				String ruta=ProjectExtension.getPath();
				File path=new File(ruta);
				pe.writeProject(path, p, false);
				JuegoIdentificacionExtension je = (JuegoIdentificacionExtension)PluginServices.getExtension(JuegoIdentificacionExtension.class);
				je.execute("PUNTUACIONES_MAXIMAS");
				// Disabling the button and hiding the name field keeps the same score from being
				// inserted a second time.
				this.getJButtonGuardar().setEnabled(false);
				jLabelNombre.setVisible(false);
				jTextFieldNombre.setVisible(false);
			}
	}
	/**
     * This method initializes this
     *
     * @return void
     */
    private void initialize() {
    	  jLabelNombre = new JLabel();
    	  jLabelNombre.setBounds(new java.awt.Rectangle(11,239,126,24));
    	  jLabelNombre.setFont(new java.awt.Font("Comic Sans MS",Font.BOLD,12));
    	  jLabelNombre.setText(PluginServices.getText(this,"nombre") + ": ");
    	  labelMensaje4 = new JLabel();
    	  labelMensaje4.setBounds(new java.awt.Rectangle(11,210,255,25));
    	  labelMensaje4.setFont(new java.awt.Font("Comic Sans MS",Font.BOLD | Font.ITALIC,10));
    	  labelMensaje4.setText("");
    	  labelMensaje3 = new JLabel();
    	  labelMensaje3.setBounds(new java.awt.Rectangle(11,185,255,25));
    	  labelMensaje3.setFont(new java.awt.Font("Comic Sans MS",Font.BOLD,14));
    	  labelMensaje3.setText("");
    	  labelMensaje2 = new JLabel();
    	  labelMensaje2.setBounds(new java.awt.Rectangle(11,160,254,25));
    	  labelMensaje2.setFont(new java.awt.Font("Comic Sans MS",Font.BOLD,10));
    	  labelMensaje2.setText("");
    	  labelMensaje = new JLabel();
    	  labelMensaje.setBounds(new java.awt.Rectangle(11,135,253,25));
    	  labelMensaje.setFont(new java.awt.Font("Comic Sans MS",Font.BOLD,14));
    	  labelMensaje.setText("");
    	  imagenAciertos = new JLabel();
    	  imagenAciertos.setBounds(new java.awt.Rectangle(271,188,12,13));
    	  imagenAciertos.setIcon(new ImageIcon(this.getClass().getResource("/images/aciertos.png")));
    	  labelAciertos = new JLabel();
    	  labelAciertos.setBounds(new java.awt.Rectangle(284,183,168,26));
    	  labelAciertos.setFont(new java.awt.Font("Comic Sans MS",Font.BOLD,12));
    	  labelAciertos.setText(" " + PluginServices.getText(this,"aciertos") + ": ");
    	  imagenIntentos = new JLabel();
    	  imagenIntentos.setBounds(new java.awt.Rectangle(271,164,12,13));
    	  imagenIntentos.setIcon(new ImageIcon(this.getClass().getResource("/images/intentos.png")));
    	  labelIntentos = new JLabel();
    	  labelIntentos.setBounds(new java.awt.Rectangle(286,160,168,24));
    	  labelIntentos.setFont(new java.awt.Font("Comic Sans MS",Font.BOLD,12));
    	  labelIntentos.setText(" " + PluginServices.getText(this,"intentos") + ": ");
    	  labelEstado = new JLabel();
    	  labelEstado.setBounds(new java.awt.Rectangle(271,135,167,25));
    	  labelEstado.setFont(new java.awt.Font("Comic Sans MS",Font.PLAIN,12));
    	  labelEstado.setText(" " + PluginServices.getText(this,"pregunta") + ": ");
    	  labelSituacion = new JLabel();
    	  labelSituacion.setBounds(new java.awt.Rectangle(3,68,436,53));
    	  labelSituacion.setFont(new java.awt.Font("Comic Sans MS",Font.PLAIN,18));
    	  labelSituacion.setText("                                 situacion");
    	  labelPregunta = new JLabel();
    	  labelPregunta.setBounds(new java.awt.Rectangle(4,34,434,28));
    	  labelPregunta.setText("           " + PluginServices.getText(this,"situa_mapa") + ":");
    	  labelPregunta.setFont(new java.awt.Font("Comic Sans MS",Font.BOLD,14));
    	  labelComentario = new JLabel();
    	  labelComentario.setBounds(new java.awt.Rectangle(4,3,434,26));
    	  labelComentario.setText("");
    	  labelComentario.setFont(new java.awt.Font("Comic Sans MS",Font.BOLD,12));
    	  // Null layout: every component is placed only by its bounds inside the 445x295 panel.
    	  this.setLayout(null);
          this.setSize(new java.awt.Dimension(445,295));
          this.setFont(new java.awt.Font("Comic Sans MS",Font.PLAIN,10));
          this.setPreferredSize(new java.awt.Dimension(445,295));
          this.add(labelComentario, null);
          this.add(labelPregunta, null);
          this.add(labelSituacion, null);
          this.add(getJPanelGeometria(), null);
          this.add(labelEstado, null);
          this.add(imagenIntentos, null);
          this.add(labelIntentos, null);
          this.add(imagenAciertos, null);
          this.add(labelAciertos, null);
          this.add(labelMensaje, null);
          this.add(labelMensaje2, null);
          this.add(labelMensaje3, null);
          this.add(labelMensaje4,null);
          this.add(jLabelNombre,null);
          this.add(getJTextFieldNombre(),null);
          this.add(getJButtonSalir(),null);
          this.add(getJButtonGuardar(),null);
        // The image is only loaded here; paintComponent draws it behind the components.
        setBgndImg("images/lliurex-fons.png");
    }

    public void setBgndImg(String url)      {
       // The path is resolved against the classpath root through the class loader.
       URL imgPath = this.getClass().getClassLoader().getResource(url);
        ImageIcon imgC = new ImageIcon(imgPath);
        img = imgC.getImage();
    }

  protected void paintComponent(Graphics g) {
    if(g !=null){
        // The panel is painted first so the background image is drawn over it, at its natural size
        // from the top-left corner.
        super.paintComponent( g );
        //  Draw image at its natural size first.
         g.drawImage( img, 0, 0, this );
       //  Values of first two arguments alter location of image.
         //Resets drawing color
        g.setColor(Color.black);
    }
   }

	//Implementación de IWindow
	public WindowInfo getWindowInfo() {
		if (m_viewInfo==null){
			// Built once on first request; width and height come from the size set in initialize.
			m_viewInfo = new WindowInfo(WindowInfo.RESIZABLE | WindowInfo.PALETTE);
			m_viewInfo.setWidth(getWidth());
			m_viewInfo.setHeight(getHeight());
			m_viewInfo.setTitle(PluginServices.getText(this,"juego_identificacion"));
		}
		return m_viewInfo;
	}

	//Implementacion de PropertyChange
	public void propertyChange(PropertyChangeEvent evt) {
	}

	//Implementación de IWindowListener
	public void windowActivated() {
		//Nada que hacer

	}
	/**
	 * Undoes what empezarJuego set up: detaches the selection listener, clears the view handed to
	 * point selection and resets the static flag.
	 */
	public void windowClosed() {
		if (recordsetJuego != null) {
			recordsetJuego.removeSelectionListener(listenerJuego);
		}
		PointSelectionExtension ps = (PointSelectionExtension)PluginServices.getExtension(PointSelectionExtension.class);
		ps.obtenerVista(null);
		juegoIniciado=false;

		MenuExtension pe = (MenuExtension) PluginServices.getExtension(MenuExtension.class);
		pe.closeActions(this);
	}
	/**
	 * This method initializes JPanelGeometria
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelGeometria() {
		if (jPanelGeometria == null) {
			jPanelGeometria = new JPanelShape();
			// Alpha 0 makes the panel background fully transparent, so the window's background
			// image shows through.
			jPanelGeometria.setBackground(new java.awt.Color(255,204,255,0));
			jPanelGeometria.setSize(new java.awt.Dimension(256,76));
			jPanelGeometria.setLocation(new java.awt.Point(94,72));
		}
		return jPanelGeometria;
	}

	/**
	 * This method initializes jTextFieldNombre
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldNombre() {
		if (jTextFieldNombre == null) {
			jTextFieldNombre = new JTextField();
			// Hidden by empezarJuego and shown by obtenerPregunta only when the final score
			// qualifies.
			jTextFieldNombre.setBounds(new java.awt.Rectangle(150,240,241,23));
		}
		return jTextFieldNombre;
	}

	/**
	 * This method initializes jButtonSalir
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonSalir() {
		if (jButtonSalir == null) {
			jButtonSalir = new JButton();
			jButtonSalir.setFont(new java.awt.Font("Comic Sans MS",Font.BOLD,12));
			jButtonSalir.setLocation(new java.awt.Point(328,269));
			jButtonSalir.setSize(new java.awt.Dimension(99,25));
			jButtonSalir.setText(PluginServices.getText(this,"salir"));
			// Asks for confirmation before returning to the main menu.
			jButtonSalir.addActionListener(new ActionListener()
	            {
	                public void actionPerformed(ActionEvent e)
	                {
	                	closeWindow();
	                }
	            });

		}
		return jButtonSalir;
	}

	/**
	 * This method initializes jButtonGuardar
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonGuardar() {
		if (jButtonGuardar == null) {
			jButtonGuardar = new JButton();
			jButtonGuardar.setBounds(new java.awt.Rectangle(225,269,99,25));
			jButtonGuardar.setFont(new java.awt.Font("Comic Sans MS",Font.BOLD,12));
			// Starts disabled; obtenerPregunta enables it only for a qualifying final score.
			jButtonGuardar.setEnabled(false);
			jButtonGuardar.setText(PluginServices.getText(this,"guardar"));
			// Saving goes through guardar, which checks the name and the ranking.
			jButtonGuardar.addActionListener(new ActionListener()
	            {
	                public void actionPerformed(ActionEvent e)
	                {
	                	guardar();
	                }
	            });
		}
		return jButtonGuardar;
	}

}
