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
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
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

/**
 * Singleton window that runs one round of the identification game. Each selection on layer 1 of
 * the active GameView is checked against the randomly chosen feature name.
 */
public class JuegoCapitalesWindowBackup extends JPanel implements PropertyChangeListener,
  IWindow, SingletonWindow, IWindowListener {

    //Controlador del panel, para información si se ha iniciado el
    //juego o no
    public static boolean juegoIniciado = false;

    private JLabel labelComentario = null;

    //Etiquetas que se mostrarán en la ventana. Estado se refiere a la pregunta en la que se encuentra el juego
    //Intentos, cuando responde al mapa, los intentos que le quedan para acertar
    //Puntos: el número de respuestas acertadas
    private JLabel labelEstado = null;
    private JLabel labelIntentos = null;
    private JLabel labelPuntos = null;
    private JLabel labelMensaje = null;

    private JButton jButtonSalir = null;
    private JPanel jPanel;

    private WindowInfo m_viewInfo = null;
    private int estado;
    private int aciertos;
    private int intentos;
    private String seleccionDelMapa = "";
    private String seleccionado = "";

    //Tipo de juego: nombres, banderas o contornos
    private String tipo = "";
    private JPanel jPanelNombre = null;
    private JLabel jLabelNombre = null;
    private JTextField jTextFieldNombre = null;
    private JPanel jPanelPregunta = null;
    private JLabel labelPregunta = null;
    private JLabel labelSituacion = null;
    private JLabel labelMensaje2 = null;
    private JButton jButtonGuardar = null;
    //Variable aleatoria para la adivinanza
    int randomNumber;
    private JLabel labelMensaje3 = null;
    //Valores ya preguntados
    private ArrayList valores = new ArrayList();
    // The recordset that listenerJuego listens to, so that a new game or closing the window can
    // remove it.
    private SelectableDataSource recordsetJuego;
    private SelectionListener listenerJuego;
    private JLabel labelMensaje4 = null;
    //El fondo para indicar el contorno
    private JPanel jPanelPoligono = null;
    private JPanelShape jPanelGeometria = null;
	private JPanel jPanelDatos = null;
    //Textos para mostrar en el juego
    private String pregunta = PluginServices.getText(this,"pregunta");
    private String intento = PluginServices.getText(this,"intentos");
    private String acierto = PluginServices.getText(this,"aciertos");

    /**
     * This method initializes
     */
    public JuegoCapitalesWindowBackup() {
        super();
        initialize();
    }

    /**
     * Este método se usa al seleccionar un punto del mapa
     */
    private void comprobar() {
        GameView view = (GameView) PluginServices.getMDIManager()
                .getActiveWindow();
        GameProjectView gameVista = (GameProjectView) view.getModel();

        labelMensaje3.setText("");
        labelMensaje4.setText("");

        // Selection changes after the last question (estado equal to getPreguntas) are ignored, so
        // the final score can't change.
        if (estado != gameVista.getPreguntas()) {
            //Cuando se acaban los intentos, se le da a elegir uno, y se colorean los polígonos de amarillo
            if (intentos == 0) {
                // When no attempts are left, the question counts as answered without a hit. estado
                // advances and the correct feature, row randomNumber, is selected in yellow so the
                // player can see it.
                estado++;
                //Se designa el color amarillo a la selección
	            FSymbol.setSelectionColor(Color.yellow);
				labelSituacion.setText("");
				labelMensaje3.setText("           " + PluginServices.getText(this,"observa_mapa") + ": ");
				labelMensaje4.setText("           " + seleccionDelMapa);   
				getJLabelIntentos().setText(intento + ": " +
                        intentos);
                try {
                    //Seleccionamos la figura correcta y llamamos al método obtenerPregunta
                    SelectableDataSource record = ((AlphanumericData) view.getMapControl()
                            .getMapContext().getLayers().getLayer(
                                    1)).getRecordset();
                    // Replaces any selection the player made with only the correct row.
                    record.getSelection().clear();
                    record.getSelection().set(randomNumber, true);
                    obtenerPregunta();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //Si no se han acabado los intentos, se sigue el juego.
            else {
                try {
                    SelectableDataSource record = ((AlphanumericData) view.getMapControl()
                            .getMapContext().getLayers().getLayer(
                                    1)).getRecordset();
                    FBitSet seleccionados = record.getSelection();
                    int field = record.getFieldIndexByName(
                            "NOMBRE");
                    // Keeps the name of the highest-index selected row. If nothing is selected,
                    // seleccionado keeps its last value, which is "" after a new question or a
                    // wrong pick.
                    for (int i = seleccionados.nextSetBit(0);
                                 i >= 0; i = seleccionados.nextSetBit(i + 1)) {
                        seleccionado = record.getFieldValue(i, field).toString();
                    }
                    //Si se ha acertado la pregunta, se cambian los contadores y se vuelve a llamar al método obtenerPregunta
                    if (seleccionDelMapa.equals(seleccionado)) {
                        FSymbol.setSelectionColor(Color.blue);
                        aciertos++;
                        estado++;
						// estado counts finished questions from zero, so the label shows the next
						// question as estado + 1.
						labelEstado.setText(pregunta + " " + (estado + 1));
                        labelPuntos.setText(acierto + ": " + aciertos);
                        labelMensaje2.setText("");

                        labelMensaje.setIcon(new ImageIcon(getClass().getClassLoader().getResource("/images/correcto.gif")));
                        labelMensaje.setText(PluginServices.getText(this,"correcto"));
                        // For flags and contours the question showed no name, so after a hit the
                        // name is shown here.
                        if (tipo == "banderas" || tipo == "contornos") {
                            labelMensaje2.setText("     " + PluginServices.getText(this,"esa_es") + seleccionDelMapa);
                        }
                        obtenerPregunta();
                    }
                    //Si no se ha seleccionado ninguna figura, se muestra el mensaje de que hay que seleccionar un punto, sin restar intentos.
                    else if (seleccionado == "") {
                        labelMensaje.setText("Error");
                        getJLabelMensaje2().setText(PluginServices.getText(this,"selecciona_punto"));
                    }
                    //Cuando se selecciona un punto incorrecto
                    else {
                        // Red marks a wrong pick, blue a hit and yellow the revealed answer. The
                        // color is global in FSymbol, so it also applies to every later selection
                        // until it is set again.
                        FSymbol.setSelectionColor(Color.red);
                        intentos--;
                        labelIntentos.setText(intento + ": " + intentos
                                );
                        labelMensaje.setText(PluginServices.getText(this,"error_esa_es") + ": ");
                        getJLabelMensaje2().setText("           " +
                                                    seleccionado + "!!");
                        labelMensaje.setIcon(new ImageIcon(getClass().getClassLoader().getResource(
                                "/images/incorrecto.gif")));
                        getJLabelComentario().setText(PluginServices.getText(this,"error_prueba") + "...");
                        // Cleared so the next selection change can't check the same wrong name
                        // again.
                        seleccionado = "";

                        //Si se agotan los intentos, se selecciona la figura correcta
                        if (intentos == 0) {
                            estado++;
							labelEstado.setText(pregunta + " " + (estado + 1));
                            FSymbol.setSelectionColor(Color.yellow);  
                            labelSituacion.setText("");
                            labelMensaje3.setText("           " + PluginServices.getText(this,"observa_mapa") + ": ");
                            labelMensaje4.setText("           " + seleccionDelMapa);  
                            getJLabelIntentos().setText(intento + ": " +
									intentos);
							try {
								//Seleccionamos la figura correcta y llamamos al método obtenerPregunta
								record = ((AlphanumericData) view.getMapControl()
										.getMapContext().getLayers().getLayer(
												1)).getRecordset();
								record.getSelection().clear();
								record.getSelection().set(randomNumber, true);
								obtenerPregunta();
							} catch (Exception e) {
								e.printStackTrace();
							}  
                        }
                    }
                    // Repaints the whole panel so label and icon changes show at once.
                    getJPanel().repaint(1);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

        }
    }

    /**
     * @return la puntuación en porcentaje de aciertos
     */
    public int calcularPuntuacion() {
        GameView gv = (GameView) PluginServices.getMDIManager()
                .getActiveWindow();
        GameProjectView gpv = (GameProjectView) gv.getModel();
        int n = gpv.getPreguntas();
        // Truncates toward zero: 7 of 10 gives 70, 2 of 3 gives 66. With zero questions aciertos
        // stays 0, and 0.0 / 0.0 is NaN, which the int cast turns into 0.
        int puntuacion = (int) (((double) aciertos / (double) n) * 100);
        return puntuacion;
    }
    public boolean comprobarPuntos() {
        GameView view = (GameView) PluginServices.getMDIManager()
                .getActiveWindow();
        GameProjectView gpv = (GameProjectView) view.getModel();
        ArrayList puntuaciones = gpv.getPuntuaciones();
        int puntos = calcularPuntuacion();
        // Assumes the list holds at least ten entries sorted from highest to lowest, so index 9 is
        // the lowest score kept. An equal score also qualifies.
        if (puntos >= ( (Puntuacion) puntuaciones.get(9)).getPuntuacion()) {
            return true;
        } else {
           return false;
        }
    }

    public void insertarPuntuacion() {
        GameView view = (GameView) PluginServices.getMDIManager()
                .getActiveWindow();
        GameProjectView gpv = (GameProjectView) view.getModel();
        ArrayList puntuaciones = gpv.getPuntuaciones();
        int puntos = calcularPuntuacion();
        Puntuacion nuevaP = new Puntuacion();
        nuevaP.setNombre(getJTextFieldNombre().getText());
        nuevaP.setPuntuacion(puntos);

        // Walks the top ten from the bottom up, moving each lower entry down one slot until it
        // meets one strictly higher, then puts the new score just below it. With scores 100, 90,
        // ... 10 and a new 55, entries 50 to 20 move down, 10 drops out and 55 lands at index 5.
        // On a tie the new score goes above the older equal one. Index 9 is never moved down, so
        // the old last entry is dropped. The caller must check comprobarPuntos first, because the
        // i + 1 write at i == 9 needs a list of at least eleven entries.
        for (int i = 9; i >= 0; i--) {
            Puntuacion punto = (Puntuacion) puntuaciones.get(i);
            if (punto.getPuntuacion() > nuevaP.getPuntuacion()) {
                puntuaciones.set(i + 1, nuevaP);
                break;
            } else if (i == 0) {
                puntuaciones.set(i + 1, punto);
                puntuaciones.set(i, nuevaP);
                break;
            } else {
                if (i != 9) {
                    puntuaciones.set(i + 1, punto);
                }
            }
        }
        gpv.setPuntuaciones(puntuaciones);
    }

    /**
     * Picks a random row whose name has not been asked yet, records it in valores and sets up the
     * question labels. When estado has reached the question count, it shows the final score
     * instead.
     */
    private void obtenerPregunta() throws DriverException,  com.vallavan.cit.solvelin.fmap.DriverException {
        //Mostramos el texto
        if (estado == 0) {
            getJLabelComentario().setText(PluginServices.getText(this,"comencemos") + "...");
        } else {
            getJLabelComentario().setText(PluginServices.getText(this,"vamos_seguir"));
        }
        GameView vista = (GameView) PluginServices.getMDIManager().
                getActiveWindow();
        AlphanumericData data = (AlphanumericData)
                                vista.getMapControl().getMapContext().getLayers().
                                getLayer(1);
        //Obtenemos un valor para la variable aleatoria
        long numRows = data.getRecordset().getRowCount();
        Random rand = new Random();
        int field = data.getRecordset().getFieldIndexByName(
                "NOMBRE");
        String valor = "";
        //Y por último obtenemos el recurso, bien el nombre o bien la ruta hasta la imagen de la bandera
        GameProjectView gameVista = (GameProjectView) vista.getModel();
        HashSet nombres = new HashSet();
        for (int i = 0; i < numRows; i++) {
            nombres.add(data.getRecordset().getFieldValue(i, field).toString());
        }
        nombres.remove("");

        //Each time the method is called, looks for different valor but also different to the previous ones
        //Read that field value from the recordset
        while (valor.equals("")) {
            // The row count goes through String only to become an int. A count past the int range
            // makes parseInt throw, and an empty layer makes nextInt throw
            // IllegalArgumentException.
            randomNumber = rand.nextInt(Integer.parseInt(String.
                    valueOf(numRows)));
            // A row whose NOMBRE is empty leaves valor as "" and the loop draws again.
            valor = data.getRecordset().getFieldValue(randomNumber, field).
                    toString();
            //If the previous names are all the chosen ones, or all the layer's names, finish the loop
            if (valores.size() == gameVista.getPreguntas() || valores.containsAll(nombres)) {
                break;
            }
            //Check if the previous names are not the same as this one
            if (valores.contains(valor)) {
                valor = "";
            } else {
                valores.add(valor);
            }

        }
        // Every type asks for the name drawn, so an empty selection never matches it.
        seleccionDelMapa = valor;
		labelPregunta.setText(" " + PluginServices.getText(this,"situa_mapa") + ": ");
        //Si es un juego de nombres
        if (tipo == "nombres") {
            //Si se estaba mostrando la imagen, se muestra el texto otra vez
            getJPanelPoligono().setVisible(false);
            labelSituacion.setVisible(true);
            seleccionDelMapa = valor;
            labelSituacion.setText(
                           "                   " + seleccionDelMapa);
        }
        //Si es un juego de banderas
        if (tipo == "banderas") {
            labelSituacion.setVisible(true);
            getJPanelPoligono().setVisible(false);
              String imagen = "images/Poblaciones/" + "banderas/" + valor +
                              ".gif";
            seleccionDelMapa = valor;
            //Buscamos la bandera y si no la encontramos, mostramos una imagen de error
            ImageIcon icono;
            try {
                // getResource returns null for a flag that is not there, and the ImageIcon
                // constructor then throws. The catch shows the error image and a message naming
                // the missing flag.
                icono = new ImageIcon(getClass().getClassLoader().getResource(
                        imagen));
            } catch (Exception exc) {
                icono = new ImageIcon(getClass().getClassLoader().getResource(
                        "images/europa/banderas/incorrecto.gif"));
                labelPregunta.setText("     " + PluginServices.getText(this,"la_bandera_de") + " " + seleccionDelMapa +
                                              " " + PluginServices.getText(this,"no_se_encuentra") + ".");
            }
            labelSituacion.setIcon(icono);
            labelSituacion.setText("            ");
            labelSituacion.setHorizontalTextPosition(SwingConstants.LEFT);
        }

        // Attempts reset for every question, and seleccionado is cleared so comprobar does not
        // reuse the previous answer.
        intentos = gameVista.getIntentos();
        labelIntentos.setText(intento + ": " + intentos);
        seleccionado = "";
        //Cuando terminamos el juego, es decir, cuando respondemos todas las preguntas
        if (estado == gameVista.getPreguntas()) {
            labelSituacion.setVisible(true);
            getJPanelPoligono().setVisible(false);
           //Mostramos un mensaje y obtenemos la puntuacion
            int puntos = calcularPuntuacion();
            labelPregunta.setText(PluginServices.getText(this,"no_preguntas_punt") + ": " +puntos);
            labelSituacion.setText("                      ");
            labelSituacion.setIcon(new ImageIcon(getClass().getClassLoader().getResource("images/correcto.gif")));
            //Mostramos el número de la última pregunta
			labelEstado.setText(pregunta + " " + estado);
			labelMensaje.setIcon(new ImageIcon(getClass().getClassLoader().getResource("/images/correcto.gif")));
            getJLabelComentario().setText(PluginServices.getText(this,"juego_terminado"));
            //Y mostramos nuestro nombre para anotar la puntuacion
            if (comprobarPuntos()) {
               getJPanelNombre().setVisible(true);
               getJButtonGuardar().setEnabled(true);
               labelSituacion.setText("       " + PluginServices.getText(this,"tu_puntuacion"));
            }
        }

    }

    /**
     * Inicia el juego y asigna la vista actual a la herramienta de selección de puntos
     */

    public void empezarJuego() {
              GameView view = (GameView) PluginServices.getMDIManager()
                      .getActiveWindow();
              GameProjectView gameVista = (GameProjectView) view.getModel();
  	          PointSelectionExtension ps = (PointSelectionExtension)PluginServices.getExtension(PointSelectionExtension.class);
  	          // Hands this view to the point selection extension. windowClosed hands it null.
  	          ps.obtenerVista(view);
              juegoIniciado = true;
              //Inicializamos las vars estado y aciertos a 0, e intentos y tipo desde la vista
              estado = 0;
              aciertos = 0;
              valores.clear();
              intentos = gameVista.getIntentos();
              tipo = gameVista.getTipo();
              labelPregunta.setText(" " + PluginServices.getText(this,"situa_mapa") + ": ");
              labelMensaje.setIcon(new ImageIcon(getClass().getClassLoader().getResource("/images/correcto.gif")));
              labelMensaje.setText(PluginServices.getText(this,"bienvenido"));
              getJLabelMensaje2().setText("");
              jPanelNombre.setVisible(false);
              //Iniciamos las etiquetas de texto
              getJLabelEstado().setText(pregunta + " " + (estado + 1));
              getJLabelIntentos().setText(intento + ": " +
                                          intentos);
              getJLabelPuntos().setText(acierto + ": " + aciertos);

              getJLabelComentario().setText(PluginServices.getText(this,"comencemos"));
              getJButtonGuardar().setEnabled(false);

              FSymbol.setSelectionColor(Color.yellow); 
            try {

                  // The first question is set up before the listener is registered, so comprobar
                  // always finds randomNumber, seleccionDelMapa and intentos filled in.
                  obtenerPregunta();
              //Al ejecutar el juego, automaticamente se selecciona la herramienta pointSelection en el View
                view.getMapControl().setTool("pointSelection");
                SelectableDataSource record = ((AlphanumericData) view.getMapControl()
                        .getMapContext().getLayers().getLayer(
                                1)).getRecordset();
              // An earlier game's listener is removed, so each selection is checked once.
              if (recordsetJuego != null) {
                  recordsetJuego.removeSelectionListener(listenerJuego);
              }
              recordsetJuego = record;
              //Cada vez que se selecciona una figura se llama al método comprobar(), el cual sabe si se ha acertado o no la pregunta
              record.addSelectionListener(listenerJuego = new SelectionListener() {

                  public void selectionChanged(SelectionEvent e) {
                      comprobar();
                  }
              });
            } catch (com.vallavan.cit.solvelin.fmap.DriverException e1) {
                e1.printStackTrace();
            } catch (DriverException e1) {
                e1.printStackTrace();
            }
    }

    public void initialize() {
        this.setLayout(new BorderLayout());
        this.add(getJPanel(), BorderLayout.CENTER);
    }

    private JLabel getJLabelMensaje() {
        if (labelMensaje == null) {
		labelMensaje = new JLabel(PluginServices.getText(this,"bienvenido"));
		labelMensaje.setFont(new Font("Arial", java.awt.Font.PLAIN, 10));
		labelMensaje.setIcon(new ImageIcon(getClass().getClassLoader().getResource("/images/correcto.gif")));
		labelMensaje.setPreferredSize(new Dimension(25,100));
        }
        return labelMensaje;
    }

    /**
     * This method initializes labelEstado
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabelEstado() {
        if (labelEstado == null) {
	          // Uses estado + 1 like the other updates, so before any game it reads as question 1.
	          labelEstado = new JLabel(pregunta + " " + (estado + 1));
		  labelEstado.setFont(new Font("Arial", java.awt.Font.PLAIN, 10));
		  labelEstado.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
		  labelEstado.setPreferredSize(new Dimension(150, 16));
        }
        return labelEstado;
    }

    /**
     * This method initializes labelIntentos
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabelIntentos() {
        if (labelIntentos == null) {
		   labelIntentos = new JLabel(intento + ": " + intentos);
		   labelIntentos.setFont(new Font("Arial", java.awt.Font.PLAIN, 10));
		   labelIntentos.setPreferredSize(new Dimension(150, 16));
        }
        return labelIntentos;
    }

    /**
     * This method initializes labelPuntos
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabelPuntos() {
        if (labelPuntos == null) {
	          labelPuntos = new JLabel(acierto + ": " + aciertos);
		  labelPuntos.setFont(new Font("Arial", java.awt.Font.PLAIN, 10));
		  labelPuntos.setPreferredSize(new Dimension(150, 16));
        }
        return labelPuntos;
    }

    /**
     * This method initializes labelComentario
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabelComentario() {
        if (labelComentario == null) {
            labelComentario = new JLabel();
		labelComentario.setFont(new Font("Arial", java.awt.Font.PLAIN, 14));
		labelComentario.setIcon(new ImageIcon(getClass().getClassLoader().getResource("/images/Frame.gif")));
		labelComentario.setPreferredSize(new Dimension(150, 16));
        }
        return labelComentario;
    }

    /**
     * This method initializes labelMensaje2
     *
     * @return javax.swing.JLabel
     */
    private JLabel getJLabelMensaje2() {
        if (labelMensaje2 == null) {
	          labelMensaje2 = new JLabel();
	          labelMensaje2.setText("");
		  labelMensaje2.setFont(new Font("Arial", java.awt.Font.PLAIN, 10));
        }
        return labelMensaje2;
    }

    /**
    * Este método se utiliza cuando se le da a salir
    */
    private void closeWindow() {
        int opcion = JOptionPane.showConfirmDialog( (Component) PluginServices.getMainFrame(),
                													PluginServices.getText(this,"esta_seguro"), PluginServices.getText(this,"salir"),
        													JOptionPane.YES_NO_OPTION);

		// Any other answer, or closing the dialog, leaves the game running.
		if (opcion == JOptionPane.YES_OPTION) {
    	    MenuExtension pe = (MenuExtension) PluginServices.getExtension(MenuExtension.class);
    	    pe.execute("MENUPRINCIPAL");
    	     //Y establecemos que ya no se esta jugando nada
  	   juegoIniciado = false;

		}
    }
    private JButton getJButtonSalir() {
        if (jButtonSalir == null) {
            jButtonSalir = new JButton();
            jButtonSalir.setText(PluginServices.getText(this,"salir"));
            jButtonSalir.setPreferredSize(new Dimension(100, 20));
            jButtonSalir.setEnabled(true);
            jButtonSalir.setSize(new Dimension(100, 20));
            jButtonSalir.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    closeWindow();
                }
            });
        }
        return jButtonSalir;
    }

    /**
     * This method initializes jPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel() {
        if (jPanel == null) {
						GridLayout gridLayout12 = new GridLayout();
						gridLayout12.setRows(1);
						gridLayout12.setHgap(0);
						gridLayout12.setVgap(0);
						gridLayout12.setColumns(1);
			// labelMensaje3 and labelMensaje4 are created here because getJPanelDatos adds them by
			// field, not through getters. They must exist before that call, or add would get null
			// and throw.
			labelMensaje4 = new JLabel();
	          labelMensaje4.setText("");
		  labelMensaje4.setFont(new Font("Arial", java.awt.Font.PLAIN, 10));
			labelMensaje3 = new JLabel();
	          labelMensaje3.setText("");
		  labelMensaje3.setFont(new Font("Arial", java.awt.Font.PLAIN, 10));
						GridLayout gridLayout = new GridLayout();
						gridLayout.setRows(3);
						gridLayout.setHgap(2);
						gridLayout.setVgap(2);
						gridLayout.setColumns(1);
						jPanel = new JPanel();
						JPanel jPanel2 = new JPanel(new BorderLayout());
						JPanel jPanel3 = new JPanel(new FlowLayout());
						jPanel3.setBounds(new Rectangle(10, 135, 175, 75));
						jPanel3.setLayout(gridLayout12);
						jPanel3.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
						JPanel jPanel4 = new JPanel();
						jPanel3.add(jPanel4, null);
						JPanel buttons = new JPanel(new FlowLayout());
						buttons.add(getJButtonSalir());
						buttons.add(getJButtonGuardar(), null);
			jPanel.setLayout(new BorderLayout());
			jPanel.setPreferredSize(new Dimension(600, 350));
			jPanel.setSize(400, 300);
			jPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			jPanel.add(getJLabelComentario(), BorderLayout.NORTH);
                        jPanel4.setLayout(gridLayout);
			jPanel.add(jPanel2, BorderLayout.CENTER);
                        // With a null layout, the children of jPanel2 are placed only by their own
                        // setBounds rectangles.
                        jPanel2.setLayout(null);
			jPanel.add(buttons, BorderLayout.SOUTH);
                        jPanel2.add(getJPanelPregunta(), null);
			jPanel2.add(jPanel3, null);
			jPanel2.add(getJPanelNombre(), null);
			jPanel2.add(getJPanelDatos(), null);
                        jPanel4.setBorder(BorderFactory.createEmptyBorder(10, 35, 10, 2));
			jPanel4.setFont(new Font("Arial", java.awt.Font.PLAIN, 15));
			jPanel4.add(getJLabelEstado(), null);
			jPanel4.add(getJLabelIntentos(), null);
			jPanel4.add(getJLabelPuntos(), null);
			jPanel.setName("tipoDocPanel");
        }
        return jPanel;
    }

    /* (non-Javadoc)
     * @see com.vallavan.andami.ui.mdiManager.IWindow#getWindowInfo()
     */
    public WindowInfo getWindowInfo() {
        //Información de la ventana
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
    /* (non-Javadoc)
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent evt) {
    }
    /* (non-Javadoc)
     * @see com.vallavan.andami.ui.mdiManager.SingletonWindow#getWindowModel()
     */
    public Object getWindowModel() {
        return null;
    }
	/**
	 * This method initializes jTextFieldNombre
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldNombre() {
		if (jTextFieldNombre == null) {
			jTextFieldNombre = new JTextField();
			jTextFieldNombre.setPreferredSize(new Dimension(35, 30));
		}
		return jTextFieldNombre;
	}
	/**
	 * This method initializes jPanelPregunta
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelPregunta() {
		if (jPanelPregunta == null) {
			labelSituacion = new JLabel();
			labelSituacion.setFont(new Font("Arial", java.awt.Font.PLAIN, 12));
			labelPregunta = new JLabel();
			labelPregunta.setText(PluginServices.getText(this,"situa_mapa"));
			labelPregunta.setIcon(new ImageIcon(getClass().getClassLoader().getResource("/images/interrogante.gif")));
		    labelPregunta.setFont(new Font("Arial", java.awt.Font.BOLD, 10));
			jPanelPregunta = new JPanel();
			jPanelPregunta.setLayout(new BorderLayout());
			jPanelPregunta.setBorder(BorderFactory.createEmptyBorder(10, 5, 10, 5));
			jPanelPregunta.setBounds(new Rectangle(10, 18, 573, 111));
			jPanelPregunta.add(labelPregunta, BorderLayout.NORTH);
			jPanelPregunta.add(labelSituacion, BorderLayout.CENTER);
			jPanelPregunta.add(getJPanelPoligono(), BorderLayout.SOUTH);
		}
		return jPanelPregunta;
	}
    /**
     * This method initializes jPanelNombre
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanelNombre() {
        if (jPanelNombre == null) {
            GridLayout gridLayout1 = new GridLayout();
            gridLayout1.setRows(1);
            gridLayout1.setColumns(2);
            jLabelNombre = new JLabel();
            jLabelNombre.setText(" " + PluginServices.getText(this,"nombre") + ": ");
	    jLabelNombre.setFont(new Font("Arial", java.awt.Font.PLAIN, 10));
            jLabelNombre.setPreferredSize(new Dimension(50, 15));
            jPanelNombre = new JPanel(new BorderLayout());
            jPanelNombre.setBounds(new Rectangle(10, 212, 571, 42));
            jPanelNombre.setLayout(gridLayout1);
            jPanelNombre.setPreferredSize(new Dimension(100, 20));
            jPanelNombre.setBorder(BorderFactory.createEmptyBorder(10, 25, 15, 375));
	    jPanelNombre.setFont(new Font("Arial", java.awt.Font.PLAIN, 12));
            jPanelNombre.setVisible(false);
            jPanelNombre.add(jLabelNombre, null);
            jPanelNombre.add(getJTextFieldNombre(), null);
        }
        return jPanelNombre;
    }
    //Guarda la puntuacion en el proyecto y muestra las puntuaciones maximas
    public void guardar() {
        //Si contiene lo mismo que nada, se muestra un mensaje para que introduzca el nombre.
        if (getJTextFieldNombre().getText().equals("")) {

            // Nothing is saved until a name is typed.
            JOptionPane.showConfirmDialog( (Component) PluginServices.getMainFrame(),
                                          PluginServices.getText(this,"introduce_tu_nombre"),"Error", JOptionPane.DEFAULT_OPTION);
        } else {
            // Checked again so a score that does not reach the top ten is never inserted.
            if (comprobarPuntos()) {
                insertarPuntuacion();
            }
    	    ProjectExtension pe = (ProjectExtension)PluginServices.getExtension(ProjectExtension.class);
			Project p = pe.getProject();
            // A relative path, resolved against the working directory of the application.
            File path = new File(
                    "solveLin/extensiones/com.vallavan.cit.solvelin.project.documents.juegoGeografia/Proyectos/Juegos.gvp");
            pe.writeProject(path, p,false);

    	    JuegoIdentificacionExtension je = (JuegoIdentificacionExtension) PluginServices.getExtension(JuegoIdentificacionExtension.class);
    	    je.execute("PUNTUACIONES_MAXIMAS");
            // Disabling the button and hiding the name field keep the same score from being
            // inserted twice.
            getJButtonGuardar().setEnabled(false);
            getJPanelNombre().setVisible(false);
        }
    }
	/**
	 * This method initializes jButtonGuardar
	 *
	 * @return JButton
	 */
	private JButton getJButtonGuardar() {
		if (jButtonGuardar == null) {
			jButtonGuardar = new JButton();
			jButtonGuardar.setText(PluginServices.getText(this,"guardar"));
			jButtonGuardar.setEnabled(false);
			jButtonGuardar.setPreferredSize(new Dimension(100, 20));
			jButtonGuardar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					guardar();
				}
			});
		}
		return jButtonGuardar;
	}
    /* (non-Javadoc)
     * @see com.vallavan.andami.ui.mdiManager.IWindowListener#windowActivated()
     */
    public void windowActivated() {
    }
    /* (non-Javadoc)
     * @see com.vallavan.andami.ui.mdiManager.IWindowListener#windowClosed()
     */
    public void windowClosed() {
        if (recordsetJuego != null) {
            recordsetJuego.removeSelectionListener(listenerJuego);
        }
        PointSelectionExtension ps = (PointSelectionExtension)PluginServices.getExtension(PointSelectionExtension.class);
        // Releasing the view means the point selection tool no longer refers to this game's view
        // after the window closes.
        ps.obtenerVista(null);
        juegoIniciado = false;
        MenuExtension pe = (MenuExtension) PluginServices.getExtension(MenuExtension.class);
        pe.closeActions(this);
    }
	/**
	 * This method initializes jPanelPoligono
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelPoligono() {
		if (jPanelPoligono == null) {
			jPanelPoligono = new JPanel();
			jPanelPoligono.setLayout(new BorderLayout());
			jPanelPoligono.setPreferredSize(new Dimension(90, 65));
			jPanelPoligono.setBorder(BorderFactory.createEmptyBorder(5, 55, 5, 5));
			jPanelPoligono.add(getJPanelGeometria(), BorderLayout.CENTER);
		}
		return jPanelPoligono;
	}
	/**
	 * This method initializes jPanelGeometria
	 *
	 * @return JPanelShape
	 */
	private JPanelShape getJPanelGeometria() {
		if (jPanelGeometria == null) {
			jPanelGeometria = new JPanelShape();
			jPanelGeometria.setLayout(new GridBagLayout());
		}
		return jPanelGeometria;
	}
            /**
         * This method initializes jPanelDatos
         *
         * @return javax.swing.JPanel
         */
        private JPanel getJPanelDatos() {
            // jPanel5 and its labels are built on every call, but jPanel5 is attached only while
            // jPanelDatos is still null. getJPanel is its only caller.
            GridLayout gridLayout11 = new GridLayout();
                gridLayout11.setRows(4);
                gridLayout11.setHgap(2);
                gridLayout11.setVgap(2);
                gridLayout11.setColumns(1);
                    JPanel jPanel5 = new JPanel(new FlowLayout());
                    jPanel5.setBorder(BorderFactory.createEmptyBorder(5, 2, 5, 15));
            jPanel5.setFont(new Font("Arial", java.awt.Font.PLAIN, 15));
            jPanel5.add(getJLabelMensaje(), null);
            jPanel5.add(getJLabelMensaje2(), null);
            jPanel5.add(labelMensaje3, null);
            jPanel5.add(labelMensaje4, null);
                    jPanel5.setLayout(gridLayout11);
            if (jPanelDatos == null) {
                GridLayout gridLayout3 = new GridLayout();
                gridLayout3.setRows(1);
                jPanelDatos = new JPanel();
                jPanelDatos.setBounds(new Rectangle(196, 135, 207, 75));
                jPanelDatos.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 15));
                jPanelDatos.setLayout(gridLayout3);
                jPanelDatos.add(jPanel5, null);
            }
            return jPanelDatos;
        }
}
