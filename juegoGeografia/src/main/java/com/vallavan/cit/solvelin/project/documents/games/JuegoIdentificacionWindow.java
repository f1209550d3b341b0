/*
 * Runs a map identification quiz in a palette window. Each question draws a random row of the
 * active game view's first layer and shows its NOMBRE value as text, a flag or coat-of-arms image,
 * or an outline, and the player answers by point-selecting a feature. A selection listener added
 * by empezarJuego sends selection changes to comprobar, which compares the selected row's NOMBRE
 * with the expected one and updates hits, remaining tries and the question counter; the Next
 * button calls obtenerPregunta for the following question. Once estado reaches the project's
 * question count, obtenerPregunta shows the percentage score and, if it reaches the tenth stored
 * score, lets guardar store it. The methods fetch the game view and its project model from the MDI
 * manager's active window, so that window must be a GameView while the game runs.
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
import com.vallavan.cit.solvelin.fmap.core.v02.FSymbol;
import com.vallavan.cit.solvelin.fmap.layers.FBitSet;
import com.vallavan.cit.solvelin.fmap.layers.SelectableDataSource;
import com.vallavan.cit.solvelin.fmap.layers.SelectionEvent;
import com.vallavan.cit.solvelin.fmap.layers.SelectionListener;
import com.vallavan.cit.solvelin.fmap.layers.layerOperations.AlphanumericData;
import com.vallavan.cit.solvelin.project.documents.view.GameProjectView;
import com.vallavan.cit.solvelin.project.documents.view.gui.GameView;
import com.vallavan.cit.solvelin.project.documents.view.gui.Puntuacion;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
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
import java.util.HashSet;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * A panel with no layout manager that paints a swappable background image and is shown by the MDI
 * manager as a palette window; its close callback undoes what empezarJuego set up.
 */
public class JuegoIdentificacionWindow extends JPanel implements IWindow, PropertyChangeListener, IWindowListener {
    private static final long serialVersionUID = -6645736294030614666L;

    /**
     * Created once by getWindowInfo and reused afterwards.
     */
    private WindowInfo m_viewInfo;

    private JLabel labelComentario = null;

    /**
     * Localized prefixes for the question, tries and hits labels, looked up once per instance.
     */
    private String pregunta = PluginServices.getText(this, "pregunta");

    private String intento = PluginServices.getText(this, "intentos");

    private String acierto = PluginServices.getText(this, "aciertos");

    private int estado; // número de la pregunta actual -1

    /**
     * Correct answers in this game; calcularPuntuacion divides it by the project's question count.
     */
    private int aciertos;

    /**
     * Tries left for the current question, reset from the project by empezarJuego and
     * obtenerPregunta; each wrong pick lowers it and at zero comprobar reveals the answer.
     */
    private int intentos;

    /**
     * NOMBRE of the row drawn by obtenerPregunta, the answer comprobar expects.
     */
    private String seleccionDelMapa = "";

    /**
     * NOMBRE of the last set row in the layer selection, read by comprobar; reset to the empty
     * literal after each miss and each new question so that an empty selection can be recognised.
     */
    private String seleccionado = "";

    /**
     * Game mode taken from the project by empezarJuego; obtenerPregunta picks how to present the
     * question from it.
     */
    private String tipo = "";
    /**
     * Row index of the current answer; comprobar selects it to show the correct feature and the
     * contour mode passes it to the outline panel.
     */
    int randomNumber;

    /**
     * Static, so shared by every window of this class: set by empezarJuego, cleared by closeWindow
     * and windowClosed.
     */
    public static boolean juegoIniciado = false;

    /**
     * Names already asked during the game. empezarJuego clears it.
     */
    private ArrayList valores = new ArrayList();

    /**
     * The recordset that listenerJuego listens to, so that a new game or closing the window can
     * remove it.
     */
    private SelectableDataSource recordsetJuego;

    /**
     * Listener registered on recordsetJuego, kept so that it can be removed again.
     */
    private SelectionListener listenerJuego;

    /**
     * Background image set by setBgndImg and drawn by paintComponent.
     */
    private Image img = null;

    private JLabel labelPregunta = null;

    private JLabel labelSituacion = null;

    /**
     * Outline panel used by the contour mode; created lazily by getJPanelGeometria.
     */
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

    /**
     * Name label and field, shown only when the final score qualifies for the high-score list.
     */
    private JLabel jLabelNombre = null;

	private JTextField jTextFieldNombre = null;

    private JButton imagenGuardar = null;

    /**
     * Gate tested by the save button's listener on top of the button's enabled state; guardar
     * clears it after a save so one score is stored once.
     */
    private boolean guardarEnabled = true;

    private JButton imagenSalir = null;

    /**
     * Enabled once the current question is resolved; while it is enabled the selection listener
     * shows a notice instead of checking answers.
     */
    private JButton imagenSiguiente = null;

	/**
	 * Builds the widgets only; no game runs until empezarJuego is called.
	 */
	public JuegoIdentificacionWindow() {
        super();
        initialize();
    }

    /**
     * Checks the player's map selection against seleccionDelMapa and updates hits, remaining tries
     * and the feedback labels; empezarJuego's selection listener calls it while Next is disabled.
     */
    private void comprobar() {
        // Obtengo Alphanumeric data
        GameView view = (GameView) PluginServices.getMDIManager().getActiveWindow();
        final GameProjectView gameVista = (GameProjectView) view.getModel();

        labelMensaje3.setText("");
        labelMensaje4.setText("");

        // estado reaches the question count only after the last question was resolved, so
        // selections made after that change nothing.
        if (estado != gameVista.getPreguntas()) {
            // Tested before this selection spends a try: with one try left, the prompt is cleared
            // and the error background shown in advance.
            if (intentos == 1) {
                labelPregunta.setText("");
                setBgndImg("images/fondo-error.png");
                repaint();
            }
            // With no tries left the question is closed without reading the selection: the answer
            // is revealed and Next enabled.
            if (intentos == 0) {
                imagenSiguiente.setEnabled(true);
                // Caps estado at the question count, so the next obtenerPregunta shows the end
                // screen.
                if (estado != gameVista.getPreguntas()) {
                    estado =estado + 1;
                }
                // Yellow marks the revealed answer, red a wrong pick and blue a hit.
                FSymbol.setSelectionColor(Color.yellow);

                labelSituacion.setText("");
                labelSituacion.setHorizontalTextPosition(SwingConstants.LEFT);
                labelMensaje3.setText(PluginServices.getText(this, "observa_mapa") + ": ");
                labelMensaje4.setText(seleccionDelMapa);
                labelIntentos.setText(intento + ": " + intentos);

                try {
                    // solo pinto la seleccion correcta
                    SelectableDataSource record = ((AlphanumericData)view.getMapControl().getMapContext()
                            .getLayers().getLayer(0)).getRecordset();
                    // Replaces the player's selection with the drawn row so the map highlights
                    // only the right feature.
                    record.getSelection().clear();
                    record.getSelection().set(randomNumber, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    // Obtengo conjunto de seleccionados
                    SelectableDataSource record = ((AlphanumericData) view
                            .getMapControl().getMapContext().getLayers().getLayer(0))
                            .getRecordset();
                    FBitSet seleccionados = record.getSelection();
                    int field = record.getFieldIndexByName("NOMBRE");
                    // If several rows are selected, the one with the highest index wins, since
                    // each pass of the loop overwrites seleccionado.
                    for (int i = seleccionados.nextSetBit(0); i >= 0; i = seleccionados
                            .nextSetBit(i + 1)) {
                        seleccionado = record.getFieldValue(i, field).toString();
                    }
                    // Compares names, not rows, so any row carrying the same NOMBRE counts as a
                    // hit.
                    if (seleccionDelMapa.equals(seleccionado)) {
                        labelMensaje.setText("");
                        setBgndImg("images/fondo-correcto.png");
                        repaint();
                        imagenSiguiente.setEnabled(true);
                        FSymbol.setSelectionColor(Color.blue);
                        // A hit adds to aciertos and, below the cap, moves estado on; the label
                        // then already shows the number of the next question.
                        aciertos=aciertos + 1;
                        if (estado != gameVista.getPreguntas()) {
                            estado = estado + 1;
                            labelEstado.setText(pregunta + " " + (estado + 1));
                        }
                        labelAciertos.setText(acierto + ": " + aciertos);
                        labelMensaje2.setText("");
                        if (tipo == "banderas" || tipo == "escudos" || tipo == "contornos") {
                            labelMensaje.setText("  "
                                    + PluginServices.getText(this, "esa_es"));
                            labelMensaje2.setText(seleccionDelMapa);
                        }
                    } else {
                        // With nothing selected, seleccionado still holds the empty literal set by
                        // obtenerPregunta or by the previous miss, so the player is asked to
                        // select something without losing a try.
                        if (seleccionado == "") {
                            setBgndImg("images/fondo-error.png");
                            labelMensaje.setText("Error");
                            labelMensaje2.setText(PluginServices.getText(this, "selecciona_situacion"));
                            imagenSiguiente.setEnabled(false);
                        } else {
                            setBgndImg("images/fondo-error.png");
                            imagenSiguiente.setEnabled(false);
                            FSymbol.setSelectionColor(Color.red);
                            // A wrong pick costs one try; with 3 tries, for example, the third
                            // miss brings intentos to 0 and the block below reveals the answer.
                            intentos=intentos - 1;
                            labelIntentos.setText(intento + ": " + intentos);
                            labelMensaje.setText(PluginServices.getText(this, "error_esa_es") + ": ");
                            labelMensaje2.setText(seleccionado + "!!");

                            labelComentario.setText(PluginServices.getText(this, "error_prueba") + "...");
                            // Reset so that an empty selection afterwards takes the no-selection
                            // branch above.
                            seleccionado = "";
                            // castigado
                            if (intentos == 0) {
                                imagenSiguiente.setEnabled(true);
                                if (estado != gameVista.getPreguntas()) {
                                    estado = estado + 1;
                                    labelEstado.setText(pregunta + " " + (estado + 1));
                                }
                                FSymbol.setSelectionColor(Color.yellow);
                                labelSituacion.setText("");
                                labelMensaje3.setText(PluginServices.getText(this, "observa_mapa") + ": ");
                                labelMensaje4.setText(seleccionDelMapa);
                                labelIntentos.setText(intento + ": " + intentos);
                                try {
                                    // solo pinto la seleccion correcta
                                    record = ((AlphanumericData) view
                                            .getMapControl().getMapContext()
                                            .getLayers().getLayer(0))
                                            .getRecordset();
                                    record.getSelection().clear();
                                    record.getSelection().set(randomNumber, true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns hits as a whole percentage of the project's question count, truncated toward zero: 7
     * hits out of 9 questions give 77.77..., returned as 77.
     */
    public int calcularPuntuacion(){
        GameView gv = (GameView) PluginServices.getMDIManager().getActiveWindow();
        GameProjectView gpv = (GameProjectView) gv.getModel();
        int n=gpv.getPreguntas();
        // Porcentaje de aciertos sobre el nº de preguntas
        int puntuacion= (int) (( (double) aciertos/n) * 100);
        return puntuacion;
    }

    /**
     * Comprueba si los puntos son iguales o superiores a los incluidos en el
     * puesto diez del array de puntuaciones.
     *
     * @return boolean
     */

    public boolean comprobarPuntos(){
    	GameView view = (GameView) PluginServices.getMDIManager().getActiveWindow();
        GameProjectView gpv = (GameProjectView) view.getModel();
        ArrayList puntuaciones=gpv.getPuntuaciones();

	    int puntos=calcularPuntuacion();

		// Index 9 is taken as the lowest of ten stored scores, which needs at least ten entries in
		// the descending order insertarPuntuacion keeps; a score equal to it still qualifies.
		if (puntos >= ( (Puntuacion) puntuaciones.get(9)).getPuntuacion()) {
		    return true;

		} else {
		    return false;
		}

    }

    /**
	 * Ordena y sustituye las puntuaciones
	 */

	public void insertarPuntuacion()  {

	    // Walks the ten entries from the bottom up, shifting each lower score one slot down until
	    // it meets a higher one, then writes the new entry just below that; the old tenth entry
	    // drops out. It relies on comprobarPuntos having passed, so the new score is at least the
	    // tenth.
	    GameView view = (GameView) PluginServices.getMDIManager().getActiveWindow();
        GameProjectView gpv = (GameProjectView) view.getModel();
        ArrayList puntuaciones=gpv.getPuntuaciones();
	    int puntos=calcularPuntuacion();

	    Puntuacion nuevaP = new Puntuacion();
		nuevaP.setNombre(getJTextFieldNombre().getText());
		nuevaP.setPuntuacion(puntos);

		// With stored scores 90,80,70,60,50,40,30,20,10,5 and a new 75: i=9 only tests, i=8 down
		// to i=2 copy 10 through 70 one slot down, and at i=1 the 80 is higher, so 75 goes to slot
		// 2, giving 90,80,75,70,60,50,40,30,20,10.
		final int longitudArray = 9; // el array va de 0 a 9
		for (int i = longitudArray; i >= 0; i--) {
		    Puntuacion punto = (Puntuacion) puntuaciones.get(i);
		    // Strictly greater, so a new score equal to a stored one is placed above it.
		    if (punto.getPuntuacion() > nuevaP.getPuntuacion()) {
			puntuaciones.set(i+1, nuevaP);
			return;
		    }

		    // Reaching the top means the new score is at least every stored one: the first entry
		    // moves to slot 1 and the new one takes slot 0.
		    if (i == 0) {
			puntuaciones.set(i+1, punto);
			puntuaciones.set(i, nuevaP);
			return;
		    }

		    // Slot 9 is never copied into slot 10; it is overwritten by the next lower entry or by
		    // the new one.
		    if (i != longitudArray) // no quiero sobrecargar
			puntuaciones.set(i+1, punto);
		}
	    gpv.setPuntuaciones(puntuaciones);

	}
    /**
     * Draws random rows until it gets a non-empty NOMBRE not yet asked in this game. Once every
     * non-empty name of the layer has been asked, a repeated draw is accepted.
     */
    private void obtenerPregunta() throws DriverException, com.vallavan.cit.solvelin.fmap.DriverException {
    	// Shows the next question and restores the tries; when estado already equals the question
    	// count it shows the end screen instead, after still drawing a row.
    	setBgndImg("images/fondo-pregunta.png");
        repaint();
        labelMensaje.setText("");
        labelMensaje2.setText("");
        labelMensaje3.setText("");
        labelMensaje4.setText("");
        // estado 0 means the first question, so Next stays disabled and the opening comment is
        // shown.
        if (estado == 0) {
                imagenSiguiente.setEnabled(false);
                labelComentario.setText(PluginServices.getText(this, "comencemos") + "...");

            } else {
                labelComentario.setText(PluginServices.getText(this, "vamos_seguir"));

            }
        // Obtengo Alphanumeric data
        GameView vista = (GameView)PluginServices.getMDIManager().getActiveWindow();
        AlphanumericData data = (AlphanumericData)vista.
                                        getMapControl().getMapContext().
                                        getLayers().getLayer(0);

        long numRows = data.getRecordset().getRowCount();
        Random rand = new Random();
        int field = data.getRecordset().getFieldIndexByName("NOMBRE");
        String valor = "";
        final GameProjectView gameVista = (GameProjectView) vista.getModel();
        // Collects the distinct non-empty names so the draw loop can tell when all of them have
        // been asked.
        HashSet nombres = new HashSet();
        for (int i = 0; i < numRows; i++) {
            nombres.add(data.getRecordset().getFieldValue(i, field).toString());
        }
        nombres.remove("");
        while (valor.equals("")) {
            // The layer needs at least one row, since Random.nextInt throws on a bound of zero.
            randomNumber = rand.nextInt(Integer.parseInt(String.valueOf(numRows)));
            valor = data.getRecordset().getFieldValue(randomNumber, field).toString();
            // Once as many names have been asked as there are questions, or every name of the layer,
            // the draw is accepted even if it repeats. The first happens while the end screen is
            // being built.
            if (valores.size() == gameVista.getPreguntas() || valores.containsAll(nombres)) {
                break;
            }
            if (valores.contains(valor)) {
                valor = "";
            } else {
                valores.add(valor);
            }
        }

        labelPregunta.setText(" " + PluginServices.getText(this, "situa_mapa") + ": ");
        if (tipo == "nombres") {
            labelEstado.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/nombres_40px.png")));
            getJPanelGeometria().setVisible(false);
            labelSituacion.setBounds(new Rectangle(50, 80, 400, 50));
            labelSituacion.setVisible(true);
            seleccionDelMapa = valor;
            labelSituacion.setText(cortarCadena(seleccionDelMapa));

        }
        // The flag image path is built from the layer's file name and the drawn name; only the
        // four listed layer names have a folder.
        if (tipo == "banderas") {
        	labelEstado.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/banderas_40px.png")));
        	labelSituacion.setVisible(true);
            getJPanelGeometria().setVisible(false);
            String imagen = "";
            String nombreCapa = vista.getMapControl().getMapContext().getLayers().
                    getLayer(0).getName();
            if (nombreCapa.equals("ccaa.shp")){
                 imagen = "images/CCAA/banderas/" + valor + ".gif";
            }
            if (nombreCapa.equals("provincias.shp")){
                 imagen = "images/Provincias_esp/banderas/" + valor + ".gif";
            }
            if (nombreCapa.equals("municipios.shp")){
                 imagen = "images/islas/municipios/banderas/" + valor + ".png";
            }
            if (nombreCapa.equals("islas.shp")){
                 imagen = "images/islas/banderas/" + valor + ".png";
            }
            seleccionDelMapa = valor;

            ImageIcon icono;
            // ImageIcon's URL constructor throws when getResource returns null for a missing
            // image, so the catch shows a placeholder and says the flag was not found.
            try {
				icono = new ImageIcon(this.getClass().getClassLoader().getResource(imagen));

			} catch (Exception e) {
				icono = new ImageIcon(this.getClass().getClassLoader().getResource("images/europa/banderas/incorrecto.gif"));
				labelPregunta.setText("     "+PluginServices.getText(this, "la_bandera_de")+ " " +
						 seleccionDelMapa + " "+PluginServices.getText(this, "no_se_encuentra")+".");

			}
			labelSituacion.setBounds(new Rectangle(50, 80, 400, 110));
			labelSituacion.setIcon(icono);
			labelSituacion.setText("");
			labelSituacion.setHorizontalTextPosition(SwingConstants.LEFT);

        }
        // Coat-of-arms images exist only for municipios.shp and islas.shp; other layers leave the
        // path empty.
        if (tipo == "escudos") {
        	labelEstado.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/escudos_40px.png")));
        	labelSituacion.setVisible(true);
        	getJPanelGeometria().setVisible(false);
        	String imagen = "";
            String nombreCapa = vista.getMapControl().getMapContext().getLayers().
                    getLayer(0).getName();

            if (nombreCapa.equals("municipios.shp")){
            	imagen = "images/islas/municipios/escudos/" + valor + ".png";
            }
            if (nombreCapa.equals("islas.shp")){
                 imagen = "images/islas/escudos/" + valor + ".png";
            }
            seleccionDelMapa = valor;

            ImageIcon icono;
            try {
				icono = new ImageIcon(this.getClass().getClassLoader().getResource(imagen));

			} catch (Exception e) {
				icono = new ImageIcon(this.getClass().getClassLoader().getResource("images/europa/banderas/incorrecto.gif"));
				labelPregunta.setText("     "+PluginServices.getText(this, "el_escudo_de")+ " " +
						 seleccionDelMapa + " "+PluginServices.getText(this, "no_se_encuentra")+".");
			}
			labelSituacion.setBounds(new Rectangle(50, 80, 400, 110));
			labelSituacion.setIcon(icono);
			labelSituacion.setText("");
			labelSituacion.setHorizontalTextPosition(SwingConstants.LEFT);


        }
        // The contour mode hides the text label and hands the view and the drawn row to the
        // outline panel.
        if (tipo == "contornos") {
        	labelEstado.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/contornos_40px.png")));
            seleccionDelMapa = valor;
            labelSituacion.setVisible(false);
            getJPanelGeometria().setVisible(true);
            jPanelGeometria.setView(vista, randomNumber);

            repaint();
        }
        // Each question starts with the project's full number of tries and no remembered
        // selection.
        intentos = gameVista.getIntentos();
        labelIntentos.setText(intento + ": " + intentos);
        seleccionado = "";
        // End screen, reached through Next after comprobar has moved estado up to the question
        // count.
        if (estado == gameVista.getPreguntas()) {

    	   	labelMensaje.setText("");
    	   	labelMensaje2.setText("");
    	   	labelMensaje3.setText("");
    	   	labelMensaje4.setText("");
    		setBgndImg("images/fondo-fin.png");
    		repaint();
    	    imagenSiguiente.setEnabled(false);
    	    labelSituacion.setVisible(true);
            labelSituacion.setIcon(null);
            getJPanelGeometria().setVisible(false);
    	    int puntos = calcularPuntuacion();
    	    labelPregunta.setText(PluginServices.getText(this, "no_preguntas_punt") + ": " + puntos);
            labelSituacion.setText(
                        "                      ");
            // estado equals the question count here, so without the +1 used elsewhere the label
            // names the last question.
            labelEstado.setText(pregunta + " " + (estado));
    	   	labelComentario.setText(PluginServices.getText(this, "juego_terminado"));

    	   	// Only a score that qualifies for the high-score list shows the name field and enables
    	   	// saving.
    	   	if (comprobarPuntos()) {
    	   	    jLabelNombre.setVisible(true);
    	   	    jTextFieldNombre.setVisible(true);
    			guardarEnabled = true;
    			imagenGuardar.setEnabled(guardarEnabled);
    			labelSituacion.setText(PluginServices.getText(this, "tu_puntuacion"));
    	   	    }
    	   }

    }

    /**
     * Resets the per-game counters, switches the map to point selection and asks the first
     * question. Its selection listener on the first layer's recordset replaces the one an earlier
     * game in this window added; windowClosed removes it.
     */
    public void empezarJuego(){
    	final GameView view = (GameView) PluginServices.getMDIManager().getActiveWindow();
    	final GameProjectView gameVista = (GameProjectView) view.getModel();

        // Hands the view to the point-selection extension; windowClosed later passes null instead.
        PointSelectionExtension ps = (PointSelectionExtension) PluginServices.getExtension(PointSelectionExtension.class);
        ps.obtenerVista(view);

        imagenSiguiente.setEnabled(false);
    	juegoIniciado = true;
    	// Counters and the asked names restart; tries and mode come from the project model.
    	estado=0;
    	aciertos=0;
        valores.clear();
        intentos = gameVista.getIntentos();
        tipo = gameVista.getTipo();
        labelPregunta.setText(" " + PluginServices.getText(this, "situa_mapa") + ": ");
        labelMensaje.setText(PluginServices.getText(this,"bienvenido"));
        labelMensaje2.setText("");
        jLabelNombre.setVisible(false);
        jTextFieldNombre.setVisible(false);
        labelEstado.setText(pregunta + " " + (estado + 1));
        labelIntentos.setText(intento+": "+intentos);
        labelAciertos.setText(acierto + ": " + aciertos);
        labelComentario.setText(PluginServices.getText(this, "comencemos"));
        guardarEnabled = false;
        imagenGuardar.setEnabled(guardarEnabled);
        FSymbol.setSelectionColor(Color.yellow);

        try {
            // The question is drawn before the tool and the listener are set up, so a driver
            // exception here leaves the map without both.
            obtenerPregunta();
            view.getMapControl().setTool("pointSelection");
            if (recordsetJuego != null) {
                recordsetJuego.removeSelectionListener(listenerJuego);
            }
            recordsetJuego = ((AlphanumericData)view.getMapControl().getMapContext().getLayers()
                    .getLayer(0)).getRecordset();
            // Selection changes on the layer arrive here: once a question is resolved and until
            // Next is pressed the player only gets a notice; otherwise the pick is checked.
            recordsetJuego.addSelectionListener(listenerJuego = new SelectionListener() {
                        public void selectionChanged(SelectionEvent e) {
                            if (imagenSiguiente.isEnabled())
                                JOptionPane.showConfirmDialog((Component) PluginServices.getMainFrame(),
                                        PluginServices.getText(this,"pulsa_en_ste"),
                                        "Error", JOptionPane.DEFAULT_OPTION ) ;
                            else{
                                comprobar();
                            }
                                 }
                    });
        } catch (com.vallavan.cit.solvelin.fmap.DriverException e1) {
            e1.printStackTrace();
        } catch (DriverException e) {
            e.printStackTrace();

        }
    }
    /**
     * Asks for confirmation; on yes it runs the menu extension's main-menu command and clears the
     * shared game flag, on no the game goes on unchanged.
     */
    private void closeWindow() {

    	int opcion =  JOptionPane.showConfirmDialog((Component) PluginServices.getMainFrame(),
    			PluginServices.getText(this, "esta_seguro"),
    			PluginServices.getText(this, "salir"), javax.swing.JOptionPane.YES_NO_OPTION);
    	if(opcion == javax.swing.JOptionPane.YES_OPTION){
    	    MenuExtension pe = (MenuExtension) PluginServices.getExtension(MenuExtension.class);
    		pe.execute("MENUPRINCIPAL");
    	   juegoIniciado = false;
    	}
    }
    /**
     * Stores the player's score in the project's high-score list, saves it and opens the
     * high-score command; an empty name only shows an error dialog.
     */
    public void guardar(){
    	GameView view = (GameView) PluginServices.getMDIManager().getActiveWindow();
    	GameProjectView gameVista = (GameProjectView) view.getModel();
		if(getJTextFieldNombre().getText().equals("")){
			String s= PluginServices.getText(this,"introduce_tu_nombre");
			JOptionPane.showConfirmDialog((Component) PluginServices.getMainFrame(),
                    s, "Error", JOptionPane.DEFAULT_OPTION );
		}
		else{
			// Qualification is checked again; if the insert throws ArrayIndexOutOfBoundsException,
			// the method returns before saving.
			boolean insertar = comprobarPuntos();
			if (insertar) {
			    try{
			    insertarPuntuacion();}
			    catch(ArrayIndexOutOfBoundsException e){return;}
			}
			// Saving also runs when the score did not qualify.
			gameVista.savePuntuaciones();


			JuegoIdentificacionExtension je = (JuegoIdentificacionExtension) PluginServices.getExtension(JuegoIdentificacionExtension.class);
			je.execute("PUNTUACIONES_MAXIMAS");


			// Disabling save and hiding the name field stop the same score from being stored
			// twice.
			guardarEnabled = false;
			imagenGuardar.setEnabled(guardarEnabled);

            jLabelNombre.setVisible(false);
            jTextFieldNombre.setVisible(false);

		}
    }

    /**
     * Places every widget at fixed coordinates on a 450 by 305 panel. Resources named with a
     * leading slash through Class.getResource and without one through the class loader both
     * resolve from the classpath root.
     */
    private void initialize() {
        // Etiqueta del cuadro de texto donde se introduce el nombre.
        jLabelNombre = new JLabel();
        jLabelNombre.setBounds(new Rectangle(100, 239, 64, 24));
        jLabelNombre.setFont(new Font("Arial", Font.BOLD, 12));
        jLabelNombre.setText(PluginServices.getText(this,"nombre") + ": ");
        labelMensaje4 = new JLabel();
        labelMensaje4.setBounds(new Rectangle(110, 245, 255, 25));
        labelMensaje4.setFont(new Font("Arial", Font.BOLD, 12));
        labelMensaje4.setForeground(Color.white);
        labelMensaje4.setText("");

        labelMensaje3 = new JLabel();
        labelMensaje3.setBounds(new Rectangle(110, 230, 255, 25));
        labelMensaje3.setFont(new Font("Arial", Font.BOLD, 12));
        labelMensaje3.setForeground(Color.white);
        labelMensaje3.setText("");

        labelMensaje2 = new JLabel();
        labelMensaje2.setBounds(new Rectangle(120, 198, 254, 25));
        labelMensaje2.setFont(new Font("Arial", Font.BOLD, 12));
        labelMensaje2.setForeground(new Color(190, 9, 30));
        labelMensaje2.setText("");

        labelMensaje = new JLabel();
        labelMensaje.setBounds(new Rectangle(120, 173, 253, 25));
        labelMensaje.setFont(new Font("Arial", Font.BOLD, 12));
        labelMensaje.setText("");

        imagenAciertos = new JLabel();
        imagenAciertos.setBounds(new Rectangle(5, 270, 12, 13));
        imagenAciertos.setIcon(new ImageIcon(getClass().getResource("/images/aciertos.png")));
        labelAciertos = new JLabel();
        labelAciertos.setBounds(new Rectangle(20, 265, 168, 26));
        labelAciertos.setFont(new Font("Arial", Font.BOLD, 12));
        labelAciertos.setForeground(Color.white);
        labelAciertos.setText(" " + PluginServices.getText(this, "aciertos")+ ": ");

        imagenIntentos = new JLabel();
        imagenIntentos.setBounds(new Rectangle(5, 289, 12, 13));
        imagenIntentos.setIcon(new ImageIcon(getClass().getResource("/images/intentos.png")));
        labelIntentos = new JLabel();
        labelIntentos.setBounds(new Rectangle(19, 285, 168, 24));
        labelIntentos.setFont(new Font("Arial", Font.BOLD, 12));
        labelIntentos.setForeground(Color.white);
        labelIntentos.setText(" " + PluginServices.getText(this, "intentos") + ": ");

        labelEstado = new JLabel();
        labelEstado.setFont(new Font("Arial", Font.BOLD, 12));
        labelEstado.setForeground(new Color(185, 184, 0));

        labelEstado.setHorizontalTextPosition(SwingConstants.RIGHT);
        labelEstado.setLocation(new Point(14, 5));
        labelEstado.setSize(new Dimension(167, 40));
        labelEstado.setText(" " + PluginServices.getText(this, "pregunta") + ": ");

        labelSituacion = new JLabel();
        labelSituacion.setBounds(new Rectangle(50, 80, 400, 100));
        labelSituacion.setFont(new Font("Arial", Font.BOLD, 12));
        labelSituacion.setForeground(new Color(205, 9, 30));

        labelPregunta = new JLabel();
        labelPregunta.setBounds(new Rectangle(20, 55, 434, 28));
        labelPregunta.setFont(new Font("Arial", Font.BOLD, 12));
        labelPregunta.setForeground(new Color(185, 184, 0));
        labelPregunta.setText( "           " + PluginServices.getText(this, "situa_mapa") + ":");

        labelComentario = new JLabel();
        labelComentario.setBounds(new Rectangle(59, 36, 379, 26));
        labelComentario.setFont(new Font("Arial", Font.BOLD, 12));
        labelComentario.setText("");
        // Hidden from the start, although the game code keeps setting its text.
        labelComentario.setVisible(false);


        imagenGuardar = new JButton();
        imagenGuardar.setLocation(308, 285);
        imagenGuardar.setSize(73, 22);
        imagenGuardar.setIcon(new ImageIcon(getClass().getResource("/images/imgGuardar.png")));
        guardarEnabled =false;
        imagenGuardar.setEnabled(guardarEnabled);
        // guardarEnabled is tested as well as the button's own state before guardar runs.
        imagenGuardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	if(guardarEnabled)
            		guardar();
            }
        });

        imagenSalir = new JButton();
        imagenSalir.setLocation(385, 286);
        imagenSalir.setSize(50, 20);
        imagenSalir.setIcon(new ImageIcon(getClass().getResource("/images/imgSalir.png")));
        imagenSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                closeWindow();
            }
        });

        imagenSiguiente = new JButton();
        imagenSiguiente.setLocation(350, 250);
        imagenSiguiente.setSize(85, 24);
        imagenSiguiente.setIcon(new ImageIcon(getClass().getResource("/images/siguiente_11pt.png")));
        // Next draws a new question and disables itself until comprobar resolves it.
        imagenSiguiente.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    obtenerPregunta();

                    imagenSiguiente.setEnabled(false);

                } catch (DriverException e1) {
                    e1.printStackTrace();
                } catch (com.vallavan.cit.solvelin.fmap.DriverException e1) {
                    e1.printStackTrace();
                }

            }
        });
        // With no layout manager the fixed bounds decide placement; Swing paints earlier-added
        // children on top, so labels added first lie above the outline panel and the buttons.
        this.setLayout(null);
        this.setSize(new Dimension(450, 305));
        this.setFont(new Font("Comic Sans MS", Font.PLAIN, 10));
        this.setPreferredSize(new Dimension(450, 305));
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
        this.add(labelMensaje4, null);
        this.add(jLabelNombre, null);
        this.add(getJTextFieldNombre(), null);
		this.add(imagenSalir, null);
		this.add(imagenSiguiente, null);
		this.add(imagenGuardar, null);

		// Initial background; paintComponent draws it behind the widgets.
		setBgndImg("images/fondo-pregunta.png");

	}

    /**
     * Only swaps the stored image, so callers repaint to show it; the path is looked up from the
     * classpath root.
     */
    public void setBgndImg(String url) {
    	 URL imgPath = this.getClass().getClassLoader().getResource(url);
         ImageIcon imgC = new ImageIcon(imgPath);
         img = imgC.getImage();
    }
    /**
     * Draws the background after the normal panel painting; Swing paints the child widgets after
     * this, so they stay on top. A null Graphics is ignored.
     */
    protected void paintComponent(Graphics g) {
        if(g != null){
        	super.paintComponent(g);
        	g.drawImage(img, 0, 0, this);
        	g.setColor(Color.black);
        }
    }

    /**
     * Describes the window as a palette titled with the localized game name; the size is copied
     * from the panel on the first call and kept afterwards.
     */
    public WindowInfo getWindowInfo() {
        if (m_viewInfo == null) {
            m_viewInfo = new WindowInfo(WindowInfo.PALETTE);
            m_viewInfo.setWidth(this.getWidth());
            m_viewInfo.setHeight(this.getHeight());
            m_viewInfo.setTitle(PluginServices.getText(this,
                    "juego_identificacion"));
        }
        return m_viewInfo;
    }

    /**
     * Required by PropertyChangeListener; property changes are ignored.
     */
    public void propertyChange(PropertyChangeEvent evt) {

    }

    public void windowActivated() {
    }


    /**
     * Releases the view from point selection and the layer from this window's selection listener,
     * and clears the shared game flag before the menu extension closes this window.
     */
    public void windowClosed() {
        if (recordsetJuego != null) {
            recordsetJuego.removeSelectionListener(listenerJuego);
        }
        PointSelectionExtension ps = (PointSelectionExtension) PluginServices.getExtension(PointSelectionExtension.class);
        ps.obtenerVista(null);
       	juegoIniciado = false;
        MenuExtension pe = (MenuExtension) PluginServices.getExtension(MenuExtension.class);
		pe.closeActions(this);


    }
    /**
     * Creates the outline panel once, with a fully transparent background so the window's image
     * shows through; initialize calls it before obtenerPregunta uses the field directly.
     */
    private javax.swing.JPanel getJPanelGeometria() {
		if (jPanelGeometria == null) {
			jPanelGeometria = new JPanelShape();
			jPanelGeometria.setBounds(new java.awt.Rectangle(-8, 125, 256,
					76));
			jPanelGeometria.setBackground(new java.awt.Color(255, 204, 255, 0));

		}

		return jPanelGeometria;

	}

    /**
     * Creates the name field once, placed beside its label.
     */
    private javax.swing.JTextField getJTextFieldNombre() {
		if (jTextFieldNombre == null) {
			jTextFieldNombre = new javax.swing.JTextField();
			jTextFieldNombre.setBounds(new java.awt.Rectangle(176, 240, 241, 23));
		}
		return jTextFieldNombre;
	}
    /**
     * Splits names longer than 15 characters at the first space into two HTML lines: "Isla de los
     * Pinos" (17 characters, space at index 4) becomes "<html>Isla <br>de los Pinos". Shorter
     * names, and names with no space, come back unchanged.
     */
    public String cortarCadena(String cadena){
    	if (cadena.length()>15){
    		int pos = cadena.trim().indexOf(" ");
    		if (pos!=-1){
    			return "<html>" + cadena.substring(0,pos) + " <br>" +
    			cadena.substring(pos+1,cadena.length());
    		}else{
    			return cadena;
    		}

    	} else{
    		return cadena;
    	}
    }
}
