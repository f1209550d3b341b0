/*
 * Runs a map quiz in a palette window: each question names a feature of the first layer of the
 * active game view (as text, a flag image or its outline), and the player answers by clicking a
 * feature, which changes that layer's selection. empezarJuego resets the counters, draws the first
 * question through obtenerPregunta and registers a selection listener whose every event runs
 * comprobar. comprobar compares the picked feature's name with the target, updates hits and
 * remaining attempts, and moves on through obtenerPregunta. The fields estado, aciertos, intentos,
 * seleccionDelMapa, randomNumber and valores carry the game between those calls, and most methods
 * re-read the game settings from the GameProjectView of the window the MDI manager reports as
 * active. Once estado reaches the configured question count the score is shown, and a score that
 * reaches the tenth stored high score enables guardar, which inserts it, writes the project file
 * and opens the high-score list.
 */
package com.vallavan.cit.solvelin.project.documents.games;

import com.hardcode.gdbms.engine.data.driver.DriverException;
import com.vallavan.andami.PluginServices;
import com.vallavan.andami.ui.mdiManager.IWindow;
import com.vallavan.andami.ui.mdiManager.IWindowListener;
import com.vallavan.andami.ui.mdiManager.SingletonWindow;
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

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.solvelin.gui.beans.swing.JButton;

public class JuegoIdentificacionWindowBackup extends javax.swing.JPanel implements PropertyChangeListener,IWindow, SingletonWindow, IWindowListener {
	/**
	 * Set by empezarJuego and cleared when the player leaves through closeWindow or when the
	 * window closes; being public and static, it is readable without an instance.
	 */
	public static boolean juegoIniciado=false;
	private JLabel labelComentario = null;
	private JLabel labelEstado = null;
	private JLabel labelIntentos = null;
	private JLabel labelPuntos = null;
	private JLabel labelMensaje = null;
	private JButton jButtonSalir = null;
	private javax.swing.JPanel jPanel = null;
	private WindowInfo m_viewInfo = null;
	/**
	 * estado is the zero-based number of the current question and equals the configured question
	 * count once the game is over; aciertos counts correct answers, and intentos counts the
	 * attempts left for the current question.
	 */
	private int estado, aciertos, intentos;
	/**
	 * seleccionDelMapa holds the name being asked, seleccionado the name read from the map
	 * selection in comprobar, and tipo the game mode from the project (nombres, banderas or
	 * contornos), which decides how obtenerPregunta presents the question.
	 */
	private String seleccionDelMapa="", seleccionado="", tipo="";
	private JPanel jPanelNombre = null;
	private JLabel jLabelNombre = null;
	private JTextField jTextFieldNombre = null;
	private JPanel jPanelPregunta = null;
	private JLabel labelPregunta = null;
	private JLabel labelSituacion = null;
	private JLabel labelMensaje2 = null;
	private JButton jButtonGuardar = null;
	/**
	 * Row of layer 0 holding the current answer; comprobar selects it to reveal the answer, and
	 * contour mode draws its shape.
	 */
	int randomNumber;
	private JLabel labelMensaje3=null;
	/**
	 * Names already asked in this game, cleared by empezarJuego; obtenerPregunta uses it to avoid
	 * repeats and to know when to stop drawing.
	 */
	private ArrayList valores=new ArrayList();
	// The recordset that listenerJuego listens to, so that a new game or closing the window can
	// remove it.
	private SelectableDataSource recordsetJuego;
	private SelectionListener listenerJuego;
	private JLabel labelMensaje4=null;
	private JPanel jPanelPoligono = null;
	private JPanelShape jPanelGeometria = null;

	private javax.swing.JPanel jPanelDatos = null;

	/**
	 * Localized prefixes for the counters; as field initializers they run before the constructor
	 * calls initialize, so the lazy label getters can already use them.
	 */
	private String pregunta = PluginServices.getText(this,"pregunta");
	private String intento = PluginServices.getText(this,"intentos");
	private String acierto = PluginServices.getText(this,"aciertos");

	public JuegoIdentificacionWindowBackup() {
		super();
		initialize();
	}

	/**
	 * Treats one selection change on the map as an answer. Nothing happens once estado equals the
	 * question count, so clicks after the end are ignored. With no attempts left on entry, the
	 * question counts as missed. Otherwise the name of the selected feature is compared with the
	 * target.
	 */
	private void comprobar(){

		// The cast assumes the active window is the game view; any other window makes it throw
		// ClassCastException.
		GameView view = (GameView)PluginServices.getMDIManager().getActiveWindow();
		GameProjectView gvp = (GameProjectView)view.getModel();
		labelMensaje3.setText("");
		labelMensaje4.setText("");
		if (estado==gvp.getPreguntas()){
		}else{
		// Out of attempts: estado advances without a hit, the correct name is shown, and the next
		// question is drawn.
		if (intentos==0){
			estado=estado+1;
			FSymbol.setSelectionColor(Color.yellow);
			labelSituacion.setText("");
			labelMensaje3.setText("           "+PluginServices.getText(this,"observa_mapa")+": ");
			labelMensaje4.setText("           "+seleccionDelMapa);
			getJLabelIntentos().setText(intento + ": " + intentos);
			try {
				SelectableDataSource recordset =
					((AlphanumericData) view.getMapControl().getMapContext()
							.getLayers().getLayer(0)).getRecordset();
				// Clearing first leaves only the answer's row selected, highlighted in yellow.
				recordset.getSelection().clear();
				recordset.getSelection().set(randomNumber, true);
				obtenerPregunta();
			} catch (Exception e1) {

				e1.printStackTrace();
			}

		}else{
			try {
				SelectableDataSource recordset =
					((AlphanumericData) view.getMapControl().getMapContext()
							.getLayers().getLayer(0)).getRecordset();
				FBitSet bs=recordset.getSelection();
				// The name field differs between layers; try the known names in turn
				int index=recordset.getFieldIndexByName("POLYGON_NM");
				if (index==-1)
					index=recordset.getFieldIndexByName("NOMBRE99");
				if (index==-1)
					index=recordset.getFieldIndexByName("ABBREVNAME");
				if (index==-1)
					index=recordset.getFieldIndexByName("NOMBRE");
				// With several features selected the last set bit wins; with none, seleccionado
				// keeps the empty value it was reset to.
				for (int i = bs.nextSetBit(0); i >= 0; i=bs.nextSetBit(i+1)) {
					seleccionado=recordset.getFieldValue(i,index).toString();
				}

			// Correct answer: blue highlight and one more hit, and the label shows the next
			// question number (estado+1, since estado is zero-based).
			if (seleccionDelMapa.equals(seleccionado)){
				FSymbol.setSelectionColor(Color.blue);
				aciertos=aciertos+1;
				estado=estado+1;
				labelEstado.setText(pregunta+" "+(estado+1));
				labelPuntos.setText(acierto+": "+aciertos);

				labelMensaje2.setText("");
				labelMensaje.setIcon(new ImageIcon(getClass().getClassLoader().getResource("/images/correcto.gif")));
				labelMensaje.setText(PluginServices.getText(this,"correcto"));

				// In flag and contour modes the question did not show the name, so it is shown
				// now.
				if (tipo=="banderas" || tipo=="contornos"){
					labelMensaje2.setText("        "+PluginServices.getText(this,"esa_es"));
					labelMensaje3.setText("        "+seleccionDelMapa);
				}

				obtenerPregunta();

			}else if(seleccionado==""){
					labelMensaje.setText("Error");
					getJLabelMensaje2().setText(PluginServices.getText(this,"selecciona_situacion"));
			}else {
				FSymbol.setSelectionColor(Color.red);
				intentos=intentos-1;
				labelIntentos.setText(intento + ": " + intentos);
				labelMensaje.setText(PluginServices.getText(this,"error_esa_es")+": ");
				getJLabelMensaje2().setText("           "+seleccionado+"!!");
				labelMensaje.setIcon(new ImageIcon(getClass().getClassLoader().getResource("/images/incorrecto.gif")));
				getJLabelComentario().setText(PluginServices.getText(this,"error_prueba")+"...");
				seleccionado="";
				if (intentos==0){
					estado=estado+1;
					labelEstado.setText(pregunta+" "+(estado+1));
					FSymbol.setSelectionColor(Color.yellow);
					labelSituacion.setText("");
					labelMensaje3.setText("           "+PluginServices.getText(this,"observa_mapa")+": ");
					labelMensaje4.setText("           "+seleccionDelMapa);
					getJLabelIntentos().setText(intento + ": " + intentos);
					try {
						recordset =
							((AlphanumericData) view.getMapControl().getMapContext()
									.getLayers().getLayer(0)).getRecordset();
						recordset.getSelection().clear();
						recordset.getSelection().set(randomNumber, true);
						obtenerPregunta();
					} catch (Exception e1) {

						e1.printStackTrace();
					}
				}
			}
			this.getJPanel().repaint(1);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}


		}

	}

	/**
	 * Percentage of questions answered correctly, truncated by the int cast: 7 hits out of 10 give
	 * 70, and 2 out of 3 give 66. With a question count of zero, 0/0 in double arithmetic is NaN,
	 * which the cast turns into 0.
	 */
	public int calcularPuntuacion(){

		GameView gv = (GameView) PluginServices.getMDIManager().getActiveWindow();
		GameProjectView gpv = (GameProjectView) gv.getModel();
		int n= gpv.getPreguntas();
		int puntuacion=(int)(((double)aciertos/(double)n)*100);

		return puntuacion;
	}

	/**
	 * A score qualifies for the high-score list when it is at least the score stored at index 9,
	 * so a tie with the tenth entry qualifies. The list must hold at least ten entries.
	 */
	public boolean comprobarPuntos(){
		GameView view = (GameView)PluginServices.getMDIManager().getActiveWindow();
		GameProjectView gpv = (GameProjectView)view.getModel();
		ArrayList puntuaciones=gpv.getPuntuaciones();
		int puntos=calcularPuntuacion();
		if (puntos>=((Puntuacion) puntuaciones.get(9)).getPuntuacion()){
		    return true;
		}
		return false;
	}

	/**
	 * Inserts the current score with the typed name into the ten-entry high-score list, ordered
	 * highest first. Walking up from index 9, each entry not higher than the new score moves down
	 * one slot until a strictly higher entry is found; the new entry goes right below it, or at
	 * index 0 if none is higher, and the old tenth entry drops out. Example: 100,90,...,10 plus 55
	 * gives 100,90,80,70,60,55,50,40,30,20. Call only when comprobarPuntos is true, so the first
	 * step never writes index 10.
	 */
	public void insertarPuntuacion(){
		GameView view = (GameView)PluginServices.getMDIManager().getActiveWindow();
		GameProjectView gpv = (GameProjectView)view.getModel();
		ArrayList puntuaciones=gpv.getPuntuaciones();
		int puntos=calcularPuntuacion();
		Puntuacion punto;
		Puntuacion nuevaP=new Puntuacion();
		nuevaP.setNombre(getJTextFieldNombre().getText());
		nuevaP.setPuntuacion(puntos);
		for (int i=9;i>=0;i--){
			punto=(Puntuacion) puntuaciones.get(i);
			if (punto.getPuntuacion()>nuevaP.getPuntuacion()){
				puntuaciones.set(i+1, nuevaP);
				break;
			}else{
				if(i==0){
					puntuaciones.set(i+1, punto);
					puntuaciones.set(i, nuevaP);
					break;
				}
				if (i!=9){
					puntuaciones.set(i+1, punto);
				}
			}


		}

		// The modified list goes back to the project view; guardar then writes the project to
		// disk.
		gpv.setPuntuaciones(puntuaciones);

	}

	/**
	 * Draws the next question and resets the attempts, or shows the final score once estado
	 * reaches the question count. It picks a random row of layer 0 whose name has not been asked
	 * yet, records that name in valores and the row in randomNumber, and presents it according to
	 * tipo.
	 */
	private void obtenerPregunta()  throws com.hardcode.gdbms.engine.data.driver.DriverException, com.vallavan.cit.solvelin.fmap.DriverException{

	if (estado==0){
			getJLabelComentario().setText(PluginServices.getText(this,"comencemos")+"...");
		}else{
			getJLabelComentario().setText(PluginServices.getText(this,"vamos_seguir"));
		}
	GameView vista = (GameView) PluginServices.getMDIManager().getActiveWindow();

	AlphanumericData data = (AlphanumericData) vista.getMapControl().getMapContext().getLayers().getLayer(0);

	long numRows = data.getRecordset().getRowCount();
	Random rand=new Random();

	// Same search for the name field as in comprobar, so both read the same column.
	int index= data.getRecordset().getFieldIndexByName("POLYGON_NM");

	if(index==-1){
		index= data.getRecordset().getFieldIndexByName("NOMBRE99");
	}

	if(index==-1){
		index= data.getRecordset().getFieldIndexByName("ABBREVNAME");
	}
	if(index==-1){
		index= data.getRecordset().getFieldIndexByName("NOMBRE");
	}

	String valor="";
	GameProjectView gvp = (GameProjectView)vista.getModel();
	// Distinct non-empty names of the layer; these tell the loop when every name has been asked,
	// even if the layer has fewer names than there are questions.
	HashSet nombres = new HashSet();
	for (int i = 0; i < numRows; i++) {
		nombres.add(data.getRecordset().getFieldValue(i, index).toString());
	}
	nombres.remove("");
	// Pick a random feature whose name has not been asked yet
	while(valor.equals("")){
		// The long row count becomes an int through its string form, so a count beyond the int
		// range throws NumberFormatException, and an empty layer makes nextInt throw
		// IllegalArgumentException.
		randomNumber = rand.nextInt(Integer.parseInt(String.valueOf(numRows)));
		valor=data.getRecordset().getFieldValue(randomNumber,index).toString();

		// Stops once as many names have been drawn as there are questions, or every non-empty name
		// of the layer; the value drawn on that pass is kept even if it repeats. The first is the
		// pass that shows the final score.
		if (valores.size()==gvp.getPreguntas() || valores.containsAll(nombres)){
			break;
		}
		// A repeat clears valor so the loop draws again; an empty name also keeps the loop going.
		if (valores.contains(valor)){
			valor="";
		}else{
			valores.add(valor);
		}

	}
	labelPregunta.setText(" "+PluginServices.getText(this,"situa_mapa")+": ");

	// Name mode: the name itself is the question.
	if (tipo=="nombres"){
		getJPanelPoligono().setVisible(false);
		labelSituacion.setVisible(true);
		seleccionDelMapa=valor;
		labelSituacion.setText("                   "+seleccionDelMapa);
	}

	// Flag mode: the image folder depends on the file name of layer 0, and the feature name is the
	// image file name; for any other layer name, imagen stays empty.
	if(tipo=="banderas"){
		labelSituacion.setVisible(true);
		getJPanelPoligono().setVisible(false);
		String imagen="";
		String nombreCapa=vista.getMapControl().getMapContext().getLayers().getLayer(0).getName();
		if (nombreCapa.equals("europa_utm.shp")){
			imagen="images/europa/banderas/"+valor+".gif";
		}
		if(nombreCapa.equals("comunidades.shp")){
			imagen="images/CCAA/banderas/"+valor+".gif";
		}
		if(nombreCapa.equals("españa_prov.shp")){
			imagen="images/Provincias_esp/banderas/"+valor+".gif";
		}
		if(nombreCapa.equals("comarcas.shp")){
			imagen="images/Comarcas_CV/banderas/"+valor+".gif";
		}

		seleccionDelMapa=valor;
		ImageIcon icono;
		// If loading the flag throws, a fallback image and a "flag not found" message are shown
		// instead; seleccionDelMapa is already set, so the question can still be answered.
		try{
            icono=new ImageIcon(getClass().getClassLoader().getResource(imagen));

		}catch(Exception e){
			icono=new ImageIcon(getClass().getClassLoader().getResource("images/europa/banderas/incorrecto.gif"));
			labelPregunta.setText("     "+PluginServices.getText(this,"la_bandera_de")+" "+seleccionDelMapa+" "+PluginServices.getText(this,"no_se_encuentra")+".");
		}

		labelSituacion.setIcon(icono);
		labelSituacion.setText("            ");
		labelSituacion.setHorizontalTextPosition(SwingConstants.LEFT);

	}

	// Contour mode: the shape of row randomNumber is drawn in the polygon panel instead of text.
	if(tipo=="contornos"){
		seleccionDelMapa=valor;
		labelSituacion.setVisible(false);
		getJPanelPoligono().setVisible(true);
		getJPanelGeometria().setView(vista, randomNumber);
	}

	// Each new question starts with the configured number of attempts.
	intentos=gvp.getIntentos();
	labelIntentos.setText(intento + ": " + intentos);
	seleccionado="";

	// End of game: obtenerPregunta is still called after the last answer, and this block
	// overwrites its question with the final score. The label shows estado itself because no
	// further question follows.
	if (estado==gvp.getPreguntas()){

		labelSituacion.setVisible(true);
		getJPanelPoligono().setVisible(false);
		int puntos = calcularPuntuacion();

		labelPregunta.setText(PluginServices.getText(this,"no_preguntas_punt")+": "+puntos);
		labelSituacion.setText("                      ");
		labelSituacion.setIcon(new ImageIcon(getClass().getClassLoader().getResource("images/correcto.gif")));

		labelEstado.setText(pregunta+" "+estado);
		labelMensaje.setIcon(new ImageIcon(getClass().getClassLoader().getResource("/images/correcto.gif")));
		getJLabelComentario().setText(PluginServices.getText(this,"juego_terminado"));



		// A qualifying score shows the name field and enables the save button, which leads to
		// guardar.
		if (comprobarPuntos()==true){
			getJPanelNombre().setVisible(true);
			getJButtonGuardar().setEnabled(true);
			labelSituacion.setText("       "+PluginServices.getText(this,"tu_puntuacion"));
		}




	}
	}


	/**
	 * Starts or restarts a game on the active GameView. tipo and the counters must be set before
	 * obtenerPregunta runs, since it branches on tipo and checks valores and estado. Clearing
	 * valores lets a new game ask names from the previous game again.
	 */
	public void empezarJuego(){
		GameView view = (GameView) PluginServices.getMDIManager().getActiveWindow();
		GameProjectView gvp = (GameProjectView)view.getModel();

		// Hands the view to the point selection extension; windowClosed later hands it null.
		PointSelectionExtension ps = (PointSelectionExtension) PluginServices.getExtension(PointSelectionExtension.class);
		ps.obtenerVista(view);

		juegoIniciado=true;
		estado=0;
		aciertos=0;
		valores.clear();
		intentos=gvp.getIntentos();
		tipo=gvp.getTipo();

		labelPregunta.setText(" "+PluginServices.getText(this,"situa_mapa")+": ");
		labelMensaje.setIcon(new ImageIcon(getClass().getClassLoader().getResource("/images/correcto.gif")));
		labelMensaje.setText(PluginServices.getText(this,"bienvenido"));
		getJLabelMensaje2().setText("");

		// The name field appears again only when a finished game qualifies.
		jPanelNombre.setVisible(false);

		getJLabelEstado().setText(pregunta+" "+(estado+1));
		getJLabelIntentos().setText(intento + ": " + intentos);
		getJLabelPuntos().setText(acierto+": "+aciertos);
		getJLabelComentario().setText(PluginServices.getText(this,"comencemos"));

		getJButtonGuardar().setEnabled(false);

		FSymbol.setSelectionColor(Color.yellow);

		try {

			obtenerPregunta();
			// The point selection tool makes map clicks change the selection, and the listener
			// added below, in place of an earlier game's, turns each change into a call to comprobar.
			view.getMapControl().setTool("pointSelection");
			if (recordsetJuego != null) {
				recordsetJuego.removeSelectionListener(listenerJuego);
			}
			recordsetJuego = ((AlphanumericData) view.getMapControl().getMapContext().getLayers().getLayer(0)).
								getRecordset();
			recordsetJuego.addSelectionListener(listenerJuego = new SelectionListener(){
		            public void selectionChanged(SelectionEvent e){
		        		comprobar();
		            }
		        });
		} catch (com.vallavan.cit.solvelin.fmap.DriverException e1) {

			e1.printStackTrace();
		} catch (DriverException e1) {

			e1.printStackTrace();
		}
	}

	/**
	 * Called from the constructor; the whole content of the window is the panel built by
	 * getJPanel.
	 */
	public void initialize() {
		this.setLayout(new BorderLayout());
		this.add(getJPanel(), BorderLayout.CENTER);

	}


	private JLabel getJLabelMensaje() {
		if (labelMensaje == null) {
			labelMensaje = new JLabel(PluginServices.getText(this,"bienvenido"));
			labelMensaje.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10));
			labelMensaje.setIcon(new ImageIcon(getClass().getClassLoader().getResource("/images/correcto.gif")));
			labelMensaje.setPreferredSize(new java.awt.Dimension(25,100));
		}

		return labelMensaje;
	}

	private JLabel getJLabelEstado() {
		if (labelEstado == null) {
			// At construction estado is 0, so this label reads as question 1.
			labelEstado = new JLabel(pregunta+" "+(estado+1));
			labelEstado.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10));
			labelEstado.setDisplayedMnemonic(0);
			labelEstado.setPreferredSize(new java.awt.Dimension(150,16));

		}

		return labelEstado;
	}





	private JLabel getJLabelIntentos() {
		if (labelIntentos == null) {
			labelIntentos = new JLabel(intento + ": " + intentos);
			labelIntentos.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10));
			labelIntentos.setPreferredSize(new java.awt.Dimension(150,16));
		}

		return labelIntentos;
	}

	private JLabel getJLabelPuntos() {
		if (labelPuntos == null) {
			labelPuntos = new JLabel(acierto+": " + aciertos);
			labelPuntos.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10));
			labelPuntos.setPreferredSize(new java.awt.Dimension(150,16));
		}

		return labelPuntos;
	}


	private JLabel getJLabelComentario() {
		if (labelComentario == null) {
			labelComentario = new JLabel();
			labelComentario.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 14));
			labelComentario.setIcon(new ImageIcon(getClass().getClassLoader().getResource("/images/Frame.gif")));
			labelComentario.setPreferredSize(new java.awt.Dimension(150,16));
		}
		return labelComentario;
	}

	private JLabel getJLabelMensaje2() {
		if (labelMensaje2 == null) {
			labelMensaje2 = new JLabel();
			labelMensaje2.setText("");
			labelMensaje2.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10));

		}
		return labelMensaje2;
	}

	/**
	 * Asks for confirmation; on yes, returns to the main menu through MenuExtension and marks the
	 * game as not started. The selection listener is removed in windowClosed.
	 */
	private void closeWindow() {
		int opcion=JOptionPane.showConfirmDialog((Component)PluginServices.getMainFrame(), PluginServices.getText(this,"esta_seguro"), PluginServices.getText(this,"salir"), JOptionPane.YES_NO_OPTION);
		if(opcion==JOptionPane.YES_OPTION){

			MenuExtension pe = (MenuExtension) PluginServices.getExtension(MenuExtension.class);
		pe.execute("MENUPRINCIPAL");
		juegoIniciado=false;
		}
	}

	private JButton getJButtonSalir() {
		if (jButtonSalir == null) {
			jButtonSalir = new JButton();
			jButtonSalir.setText(PluginServices.getText(this,"salir"));
			jButtonSalir.setPreferredSize(new java.awt.Dimension(100,20));
			jButtonSalir.setEnabled(true);
			jButtonSalir.setSize(new java.awt.Dimension(100,20));
			jButtonSalir.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {

					closeWindow();
				}
			});
		}
		return jButtonSalir;
	}

	/**
	 * Builds the layout once: the comment label on top; a panel p with absolute positions for the
	 * question, the counters, the name field and the messages; and the exit and save buttons at
	 * the bottom.
	 */
	private javax.swing.JPanel getJPanel() {
		if (jPanel == null) {


			GridLayout gridLayout12 = new GridLayout();
			gridLayout12.setRows(1);
			gridLayout12.setHgap(0);
			gridLayout12.setVgap(0);
			gridLayout12.setColumns(1);
			// labelMensaje3 and labelMensaje4 have no lazy getter and are created here because
			// getJPanelDatos, called below, adds them, and adding a null component would throw.
			labelMensaje4 = new JLabel();
			labelMensaje4.setText("");
			labelMensaje4.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10));
			labelMensaje3 = new JLabel();
			labelMensaje3.setText("");
			labelMensaje3.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10));
			GridLayout gridLayout = new GridLayout();
			gridLayout.setRows(3);
			gridLayout.setHgap(2);
			gridLayout.setVgap(2);
			gridLayout.setColumns(1);
			jPanel = new javax.swing.JPanel();
			JPanel p = new JPanel(new BorderLayout());

			// Holds the three counter labels inside jPanel6; the FlowLayout given here is replaced
			// by gridLayout12.
			JPanel jPanelp = new JPanel(new FlowLayout());
			jPanelp.setBounds(new java.awt.Rectangle(10,135,175,75));
			jPanelp.setLayout(gridLayout12);
			jPanelp.setBorder(BorderFactory.createEmptyBorder(1,1,1,1));
			JPanel jPanel6 = new JPanel();
			jPanelp.add(jPanel6, null);
			JPanel button = new JPanel(new FlowLayout());
			button.add(getJButtonSalir());
			button.add(getJButtonGuardar(), null);



			jPanel.setLayout(new BorderLayout());
			jPanel.setPreferredSize(new java.awt.Dimension(600,350));
			jPanel.setSize(400,300);


			jPanel.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
			jPanel.add(getJLabelComentario(), BorderLayout.NORTH);
			jPanel6.setLayout(gridLayout);
			jPanel.add(p, BorderLayout.CENTER);
			// Children of p are placed with absolute bounds
			p.setLayout(null);
			jPanel.add(button, BorderLayout.SOUTH);

			p.add(getJPanelPregunta(), null);
			p.add(jPanelp,null);
			p.add(getJPanelNombre(),null);
			p.add(getJPanelDatos(),null);
			jPanel6.setBorder(BorderFactory.createEmptyBorder(10,35,10,2));
			jPanel6.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 15));

			jPanel6.add(getJLabelEstado(), null);
			jPanel6.add(getJLabelIntentos(), null);
			jPanel6.add(getJLabelPuntos(), null);

			jPanel.setName("tipoDocPanel");
		}
		return jPanel;
	}


	public void propertyChange(PropertyChangeEvent arg0) {

	}

	/**
	 * Lazily builds the window description, a 445 by 290 palette with a localized title, and
	 * reuses it on later calls.
	 */
	public WindowInfo getWindowInfo() {
		if (m_viewInfo == null) {
			m_viewInfo = new WindowInfo(WindowInfo.PALETTE);
			m_viewInfo.setWidth(445);
			m_viewInfo.setHeight(290);
			m_viewInfo.setNormalWidth(445);
			m_viewInfo.setNormalHeight(290);
			m_viewInfo.setTitle(PluginServices.getText(this,"juego_identificacion"));
		}
		return m_viewInfo;
	}

	public Object getWindowModel() {

		return null;
	}

	private JTextField getJTextFieldNombre() {
		if (jTextFieldNombre == null) {
			jTextFieldNombre = new JTextField();
			jTextFieldNombre.setPreferredSize(new java.awt.Dimension(35,30));
		}
		return jTextFieldNombre;
	}


	private JPanel getJPanelPregunta() {
		if (jPanelPregunta == null) {

			labelSituacion = new JLabel();
			labelSituacion.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));

			labelPregunta = new JLabel();
			labelPregunta.setText(PluginServices.getText(this,"situa_mapa"));
			labelPregunta.setIcon(new ImageIcon(getClass().getClassLoader().getResource("/images/interrogante.gif")));
			labelPregunta.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 10));

			jPanelPregunta = new JPanel();
			jPanelPregunta.setLayout(new BorderLayout());
			jPanelPregunta.setBorder(BorderFactory.createEmptyBorder(10,5,10,5));
			jPanelPregunta.setBounds(new java.awt.Rectangle(10,18,573,111));
			jPanelPregunta.add(labelPregunta, BorderLayout.NORTH);
			jPanelPregunta.add(labelSituacion, BorderLayout.CENTER);
			jPanelPregunta.add(getJPanelPoligono(), BorderLayout.SOUTH);
		}
		return jPanelPregunta;
	}

	/**
	 * Name entry row, hidden until a finished game qualifies for the high-score list.
	 */
	private JPanel getJPanelNombre() {
		if (jPanelNombre == null) {
			GridLayout gridLayout1 = new GridLayout();
			gridLayout1.setRows(1);
			gridLayout1.setColumns(2);
			jLabelNombre = new JLabel();
			jLabelNombre.setText(" "+PluginServices.getText(this,"nombre")+": ");
			jLabelNombre.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 10));
			jLabelNombre.setPreferredSize(new java.awt.Dimension(50,15));
			jPanelNombre = new JPanel(new BorderLayout());
			jPanelNombre.setBounds(new java.awt.Rectangle(10,212,571,42));
			jPanelNombre.setLayout(gridLayout1);
			jPanelNombre.setPreferredSize(new java.awt.Dimension(100,20));
			jPanelNombre.setBorder(BorderFactory.createEmptyBorder(10,25,15,375));
			jPanelNombre.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
			jPanelNombre.setVisible(false);
			jPanelNombre.add(jLabelNombre, null);
			jPanelNombre.add(getJTextFieldNombre(), null);
		}
		return jPanelNombre;
	}

	/**
	 * Save button action. An empty name only shows an error. Otherwise the score is inserted if it
	 * still qualifies, and the whole project is written to a fixed path relative to the working
	 * directory. Then the high-score list opens, and the button and name field are hidden until
	 * another game qualifies.
	 */
	public void guardar(){
		if(getJTextFieldNombre().getText().equals("")){
			String s = PluginServices.getText(this, "introduce_tu_nombre");
			JOptionPane.showConfirmDialog((Component)PluginServices.getMainFrame(), s, "Error", JOptionPane.DEFAULT_OPTION);
		}else{

		if (comprobarPuntos()==true){
			this.insertarPuntuacion();

		}
		ProjectExtension pe = (ProjectExtension) PluginServices.getExtension(ProjectExtension.class);
		Project p = pe.getProject();
		File path = new File("solveLin/extensiones/com.vallavan.cit.solvelin.project.documents.juegoGeografia/Proyectos/Juegos.gvp");
		pe.writeProject(path, p, false);
		JuegoIdentificacionExtension je = (JuegoIdentificacionExtension) PluginServices.getExtension(JuegoIdentificacionExtension.class);

		je.execute("PUNTUACIONES_MAXIMAS");

		getJButtonGuardar().setEnabled(false);
		getJPanelNombre().setVisible(false);

	}

	}

	/**
	 * Disabled at creation and after each save; only obtenerPregunta enables it, when it finds a
	 * qualifying final score.
	 */
	private JButton getJButtonGuardar() {
		if (jButtonGuardar == null) {
			jButtonGuardar = new JButton();
			jButtonGuardar.setText(PluginServices.getText(this,"guardar"));
			jButtonGuardar.setEnabled(false);
			jButtonGuardar.setPreferredSize(new java.awt.Dimension(100,20));
			jButtonGuardar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {

					guardar();
				}
			});
		}
		return jButtonGuardar;
	}


	public void windowActivated() {

	}

	/**
	 * Undoes what empezarJuego set up: removes the selection listener so later selection changes
	 * no longer call comprobar, clears the view in the point selection extension, resets the
	 * started flag, and lets MenuExtension run its close actions.
	 */
	public void windowClosed() {
		if (recordsetJuego != null) {
			recordsetJuego.removeSelectionListener(listenerJuego);
		}
		PointSelectionExtension ps = (PointSelectionExtension) PluginServices.getExtension(PointSelectionExtension.class);
		ps.obtenerVista(null);
		juegoIniciado=false;
		MenuExtension pe = (MenuExtension) PluginServices.getExtension(MenuExtension.class);
		pe.closeActions(this);
	}

	/**
	 * Container for the contour drawing; obtenerPregunta shows it in contour mode and hides it in
	 * the other modes and at the end.
	 */
	private JPanel getJPanelPoligono() {
		if (jPanelPoligono == null) {

			jPanelPoligono = new JPanel();
			jPanelPoligono.setLayout(new BorderLayout());
			jPanelPoligono.setPreferredSize(new java.awt.Dimension(90,65));
			jPanelPoligono.setBorder(BorderFactory.createEmptyBorder(5,55,5,5));
			jPanelPoligono.add(getJPanelGeometria(), BorderLayout.CENTER);
		}
		return jPanelPoligono;
	}

	private JPanelShape getJPanelGeometria() {
		if (jPanelGeometria == null) {

			jPanelGeometria = new JPanelShape();
			jPanelGeometria.setLayout(new GridBagLayout());
		}
		return jPanelGeometria;
	}

	/**
	 * Builds the message panel with four rows for labelMensaje, labelMensaje2, labelMensaje3 and
	 * labelMensaje4. Each call builds a new inner panel, but it is attached only while jPanelDatos
	 * is still null, and adding the labels to it takes them from any earlier parent. It is
	 * therefore meant to run once, from getJPanel.
	 */
	private javax.swing.JPanel getJPanelDatos() {
		javax.swing.JPanel jPanel5 = null;
		GridLayout gridLayout11=new GridLayout();
		gridLayout11.setRows(4);
		gridLayout11.setHgap(2);
		gridLayout11.setVgap(2);
		gridLayout11.setColumns(1);

		jPanel5 = new javax.swing.JPanel(new FlowLayout());

		jPanel5.setBorder(BorderFactory.createEmptyBorder(5,2,5,15));
		jPanel5.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 15));


		jPanel5.add(getJLabelMensaje(), null);
		jPanel5.add(getJLabelMensaje2(), null);
		jPanel5.add(labelMensaje3, null);
		jPanel5.add(labelMensaje4, null);

		jPanel5.setLayout(gridLayout11);
		if (jPanelDatos == null) {
			GridLayout gridLayout3 = new GridLayout();
			gridLayout3.setRows(1);

			jPanelDatos = new javax.swing.JPanel();
			jPanelDatos.setBounds(new java.awt.Rectangle(196,135,207,75));
			jPanelDatos.setBorder(BorderFactory.createEmptyBorder(2,2,2,15));
			jPanelDatos.setLayout(gridLayout3);
			jPanelDatos.add(jPanel5, null);
		}
		return jPanelDatos;
	}

}
