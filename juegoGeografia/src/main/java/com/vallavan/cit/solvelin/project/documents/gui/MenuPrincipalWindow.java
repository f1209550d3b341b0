/*
 * A main menu panel opened as a single maximizable window. It lets the user pick "games" or
 * "thematic" mode with two radio buttons, loads the matching bundled .gvp project from the
 * plugin's Proyectos folder into ProjectExtension, and lists that project's documents of the
 * matching type. Opening a listed document closes the menu, opens the document's window maximized,
 * limits which extensions stay visible for the mode, and clears the selection on the first map
 * layers. The field p mirrors ProjectExtension's current project and is reloaded by refreshList.
 * The new-project button makes every extension visible again and starts an empty project.
 */
package com.vallavan.cit.solvelin.project.documents.gui;

import com.vallavan.andami.PluginServices;
import com.vallavan.andami.plugins.ExtensionDecorator;
import com.vallavan.andami.ui.mdiManager.IWindow;
import com.vallavan.andami.ui.mdiManager.SingletonWindow;
import com.vallavan.andami.ui.mdiManager.WindowInfo;
import com.vallavan.cit.solvelin.MenuExtension;
import com.vallavan.cit.solvelin.ProjectExtension;
import com.vallavan.cit.solvelin.ViewControls;
import com.vallavan.cit.solvelin.fmap.layers.layerOperations.AlphanumericData;
import com.vallavan.cit.solvelin.project.Project;
import com.vallavan.cit.solvelin.project.documents.ProjectDocument;
import com.vallavan.cit.solvelin.project.documents.contextMenu.gui.DocumentContextMenu;
import com.vallavan.cit.solvelin.project.documents.layout.ProjectMap;
import com.vallavan.cit.solvelin.project.documents.view.ProjectView;
import com.vallavan.cit.solvelin.project.documents.view.gui.View;
import com.vallavan.utiles.DefaultListModel;
import com.vallavan.utiles.xml.XMLEncodingUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class MenuPrincipalWindow extends JPanel implements IWindow,
		PropertyChangeListener, SingletonWindow {

	private static final long serialVersionUID = -7796717199414433091L;
	/**
	 * Built on the first getWindowInfo call and reused after that, so later size changes are not
	 * copied into it.
	 */
	private WindowInfo m_viewInfo;

	private JLabel jLabelTitulo = null;
	private JScrollPane jScrollPaneDocuments = null;
	private JButton jButtonAbrir = null;
	JList jListDocuments = null;
	private JPanel jPanelOpciones = null;
	private JRadioButton jRadioButtonJuegos = null;
	private JRadioButton jRadioButtonTematicos = null;
	private JButton jButtonNewProject = null;
	/**
	 * Copy of ProjectExtension's current project; refreshProject, abrirProyecto and refreshList
	 * overwrite it, and getWindowModel and abrir read it.
	 */
	private Project p;
	/**
	 * Groups the two mode radio buttons so that selecting one deselects the other; each selection
	 * change reloads the project through refreshProject.
	 */
	private ButtonGroup btGrp = new ButtonGroup();
	/**
	 * Background image drawn over the whole panel by paintComponent.
	 */
	private Image img= null;

	/**
	 * This is the default constructor
	 */
	public MenuPrincipalWindow() {
		// initialize already lists the games project, because the games button starts selected;
		// refreshControls then rebuilds the list from whatever project ProjectExtension now holds.
		super();
		initialize();
        refreshControls();
	}
	/**
	 * Resolves the absolute directory of the plugin registered under the fixed name below; the
	 * project files and the $INSTALL_PATH substitution are both built from it.
	 */
	public String getExtensionPath()
	{
		String pluginName="com.vallavan.cit.solvelin.project.documents.juegoGeografia";

		PluginServices ps=PluginServices.getPluginServices(pluginName);
		return ps.getPluginDirectory().getAbsolutePath();
	}
	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() {

		System.err.println(getExtensionPath());


		jLabelTitulo = new JLabel();
		jLabelTitulo.setBounds(new Rectangle(14, 17, 370, 46));
		jLabelTitulo.setFont(new Font("Arial", Font.BOLD, 18));
		jLabelTitulo.setHorizontalAlignment(SwingConstants.CENTER);
		jLabelTitulo.setHorizontalTextPosition(SwingConstants.CENTER);
		jLabelTitulo.setText(PluginServices.getText(this,"aprende_geografia"));




        // With a null layout, every child added here is placed by the absolute bounds set in its
        // getter, inside a fixed 450x495 panel.
        this.setLayout(null);
        this.setSize(new Dimension(450, 495));
        this.setBackground(Color.white);
        this.setPreferredSize(new Dimension(450, 495));
        this.add(jLabelTitulo, null);
        this.add(getJScrollPaneDocuments(), null);
        this.add(getJButtonAbrir(), null);
        this.add(getJPanelOpciones(), null);

		// The radio buttons are read from the fields directly, which works only because
		// getJPanelOpciones on the line above has already created them.
		btGrp.add(jRadioButtonJuegos);
		btGrp.add(jRadioButtonTematicos);

		// Runs after the scroll pane exists, because refreshList writes to jListDocuments
		// directly.
		refreshProject();



		URL imgPath=this.getClass().getClassLoader().getResource("images/fondo_menu.png");
		ImageIcon imgC=new ImageIcon(imgPath);
		img=imgC.getImage();

	}

	/**
	 * Maps the selected mode to a project file, opens it and refills the list; e.g. in games mode
	 * it opens <pluginDir>/Proyectos/Juegos.gvp. With no mode selected (-1), nothing is loaded and
	 * the list is left as it is.
	 */
	private void refreshProject()
	{

		int doc = getDocumentSelectedItem();
		String projectPath = "";
		ProjectExtension pe = (ProjectExtension) PluginServices.getExtension(ProjectExtension.class);
		// Takes the current project first, so that abrirProyecto can fall back to it if the file
		// fails to read.
		p = pe.getProject();
		if (doc==0)
			projectPath = getExtensionPath()+"/Proyectos/Juegos.gvp";

		else if (doc==1) {
			projectPath = getExtensionPath()+"/Proyectos/Tematicos.gvp";

		}
    	if (doc != -1){
    		System.out.println(projectPath);
    		this.abrirProyecto(projectPath);
    		refreshList();
    	}

	}
	/**
	 * Looks up a translation keyed by MenuExtension rather than by this panel; myReadProject uses
	 * it for its error dialogs.
	 */
	public String getText(String msg)
	{
		MenuExtension me = (MenuExtension) PluginServices
			.getExtension(MenuExtension.class);
		return PluginServices.getText(me, msg);
	}
    /**
     * Reads the whole file into memory with the given encoding, or with the platform default when
     * encoding is null. It replaces each literal "$INSTALL_PATH/bin" with a path three levels
     * above the plugin directory and returns the result as an in-memory reader, so the project
     * parser sees the rewritten text and not the file.
     */
    public Reader filteredReader(File file, String encoding)
		throws FileNotFoundException, UnsupportedEncodingException {

    	Reader reader = null;
        // The buffer holds as many chars as the file has bytes; the long length is cast to int.
        char[] data = new char[(int) file.length()];

        if (encoding == null) {
            reader = new InputStreamReader(new FileInputStream(file));
        } else {
            reader = new InputStreamReader(new FileInputStream(file), encoding);
        }

        int n;

        try {
            n = reader.read(data);
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A read error is reported to callers as FileNotFoundException, so myReadProject shows
            // its "fichero_incorrecto" dialog for it.
            throw new FileNotFoundException();
        }

        // Only the n chars actually read are kept. In the substitution that follows, backslashes
        // in the plugin path become slashes first, which also keeps them from acting as escapes in
        // the replaceAll replacement; e.g. C:\app\plugins\x gives C:/app/plugins/x/../../..
        String dataString = new String(data, 0, n);

        // Replace the $INSTALL_PATH/bin string found
        // with the installation path.
        dataString = dataString.replaceAll("[$]INSTALL_PATH/bin",getExtensionPath().replaceAll("\\\\", "/")+"/../../..");

        reader = new StringReader(dataString);

        return reader;
    }
	/**
	 * Reads a project using the encoding declared in the XML, when there is one. Returns null when
	 * the file can't be opened or decoded. Callers keep their current project on null.
	 */
	public Project myReadProject(File path) {
		// The local p shadows the field; the field is not changed here.
		Reader reader;
		ProjectExtension pe = (ProjectExtension) PluginServices.getExtension(ProjectExtension.class);
		Project p = null;
		File xmlFile = path;

	    try {
	        // The encoding is taken from the XML declaration; null means the file declares none.
	        String encoding = XMLEncodingUtils.getEncoding(new FileInputStream(xmlFile));

	        if (encoding != null) {
	            try {
	                reader = this.filteredReader(xmlFile, encoding);
	                // The second argument is true only on this path, where the XML declares a
	                // supported encoding.
	                p = pe.readProject(reader, true);
	            } catch (UnsupportedEncodingException e) {
	                // The declared encoding is unsupported. The file is re-read with the platform
	                // default and installed here as the current project with no stored path, and
	                // returned.
	                try {
	                    reader = this.filteredReader(xmlFile, null);
	                    p = pe.readProject(reader, false);
	                    pe.setProject(p);
	                    ProjectExtension.setPath(null);
                    	return p;
	                } catch (UnsupportedEncodingException e1) {
	                    // The exception's localized message is used as the translation key for the
	                    // dialog.
	                    JOptionPane.showMessageDialog((Component) PluginServices.getMainFrame(),this.getText(e1.getLocalizedMessage()));
	                    return null;
	                }
	            }
	        } else {
                try {
                    // With no declared encoding, the file is read with the platform default and
                    // the project is only returned; abrirProyecto installs it.
                    reader = this.filteredReader(xmlFile, null);
                    p = pe.readProject(reader, false);

                } catch (UnsupportedEncodingException e1) {
                    JOptionPane.showMessageDialog((Component) PluginServices.getMainFrame(),this.getText(e1.getLocalizedMessage()));
                    return null;
                }

	        }

	    } catch (java.io.FileNotFoundException e) {
	        // Also reached when filteredReader turns a read error into FileNotFoundException.
	        JOptionPane.showMessageDialog((Component)PluginServices.getMainFrame(),this.getText("fichero_incorrecto"));
	        return null;
	    }

	    // On the declared-encoding and no-declaration paths, the project is returned without being
	    // installed in ProjectExtension.
	    return p;
	}

	/**
	 * Returns false, changing nothing, when the file is missing. Otherwise it reads the file and
	 * installs the result as the current project, and returns true even when the read failed; in
	 * that case the previous p is installed again.
	 */
	private boolean abrirProyecto(String projectPath) {
		File path = new File(projectPath);
		if (!path.exists()) {
			return false;
		}
		ProjectExtension pe = (ProjectExtension) PluginServices.getExtension(ProjectExtension.class);

		// The static view and map counters are reset to 0 before the new project is read.
		ProjectView.numViews=0;
		ProjectMap.numMaps=0;
		Project o=myReadProject(path);

		// The stored project path is set to this file even when myReadProject returned null.
		ProjectExtension.setPath(path.getAbsolutePath());

		if (o!=null)
			p = o;
		pe.setProject(p);
		return true;
	}

	protected void paintComponent(Graphics g) {
		// The image is drawn after the normal background paint so it is not painted over.
		if(g != null){
	    	super.paintComponent(g);
	    	g.drawImage(img, 0,0, this);
		}
    }

	public WindowInfo getWindowInfo() {
		if(m_viewInfo == null) {
			// Width and height come from the panel's size at the first call; the normal size is
			// the preferred 450x495.
			m_viewInfo = new WindowInfo(WindowInfo.MAXIMIZABLE);
			m_viewInfo.setWidth(this.getWidth());
			m_viewInfo.setHeight(this.getHeight());

			m_viewInfo.setNormalWidth(this.getPreferredSize().width);
			m_viewInfo.setNormalHeight(this.getPreferredSize().height);

			m_viewInfo.setTitle(PluginServices.getText(this,"titulo_menu_principal"));
		}
		return m_viewInfo;
	}

	/**
	 * A property change rebuilds the document list from the current project.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		  refreshControls();
	}
	/**
	 * The window model is the project whose documents are listed.
	 */
	public Object getWindowModel() {
		return p;
	}

	/**
	 * This method initializes jScrollPane
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPaneDocuments() {
		if (jScrollPaneDocuments == null) {

			jScrollPaneDocuments = new JScrollPane();
			jScrollPaneDocuments.setBounds(new Rectangle(149, 74, 260, 392));
			// An alpha of 0 makes this background color fully transparent.
			jScrollPaneDocuments.setBackground(new Color(204, 204, 255,0));
			jScrollPaneDocuments.setFont(new Font("Arial", Font.BOLD, 12));

			jScrollPaneDocuments.setBorder(BorderFactory.createCompoundBorder(
										   BorderFactory.createTitledBorder(null, PluginServices.getText(this,"juegos"),TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 12), Color.black),BorderFactory.createEmptyBorder(5, 5, 5, 5)));
			jScrollPaneDocuments.setViewportView(getJListDocuments());
		}
		return jScrollPaneDocuments;
	}

	/**
	 * This method initializes jButtonAbrir
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonAbrir() {
		if (jButtonAbrir == null) {
			jButtonAbrir = new JButton();
			jButtonAbrir.setBounds(new Rectangle(271, 469, 135, 26));
			jButtonAbrir.setFont(new Font("Arial", Font.BOLD, 12));
			jButtonAbrir.setText(PluginServices.getText(this,"abrir"));
			jButtonAbrir.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Opens every selected document; the button is enabled only while something is
					// selected (see activarBotones).
					abrir();
				}
			});
		}
		return jButtonAbrir;
	}

	/**
	 * This method initializes jListDocuments
	 *
	 * @return javax.swing.JList
	 */
	private JList getJListDocuments() {
		if (jListDocuments == null) {
			jListDocuments = new JList();
			jListDocuments.setFont(new Font("Arial", Font.PLAIN, 12));
			jListDocuments.addMouseListener(new java.awt.event.MouseAdapter() {
				/**
				 * Obtiene los documentos actualmente seleccionados.
				 *
				 * @return array de documentos.
				 */

				public ProjectDocument[] getSelecteds() {
					// With no selection, an empty array is returned instead of null.
					if (jListDocuments.getSelectedIndex() < 0)
						return new ProjectDocument[0];

					Object[] seleteds = jListDocuments.getSelectedValues();
					ProjectDocument[] returnValue = new ProjectDocument[seleteds.length];
					// The copy assumes every list element is a ProjectDocument, which holds
					// because refreshList fills the model from getDocumentsByType.
					System.arraycopy(seleteds, 0, returnValue, 0, seleteds.length);

					return returnValue;
				}

				/**
				 * Consulta el componente bajo el puntero; el documento
				 * concreto no se resuelve.
				 *
				 * @param e Evento sobre el componente seleccionado.
				 *
				 * @return siempre <b>null</b>.
				 */
				public ProjectDocument getItem(MouseEvent e) {
					if (jListDocuments.getSelectedIndex() < 0)
						return null;

					jListDocuments.getComponentAt(e.getPoint());

					return null;
				}
				public void mouseClicked(java.awt.event.MouseEvent e) {
					// A right-click builds a context menu for the selected documents. The document
					// type is taken from the project frame, not from this panel's radio buttons,
					// and the clicked item passed is always null.
					if (e.getButton() == MouseEvent.BUTTON3) {
	                    ProjectExtension pe = (ProjectExtension) PluginServices.getExtension(ProjectExtension.class);
	                    String docType = pe.getProjectFrame().getDocumentSelected();

	                    ProjectDocument[] selecteds = getSelecteds();
						if (selecteds == null)
							return;

						DocumentContextMenu menu = new DocumentContextMenu(docType,getItem(e),selecteds);

						// No menu is shown when none of its actions is visible.
						if (menu.getActionsVisibles() < 1)
							return;

						jListDocuments.add(menu);
						menu.show(e.getComponent(), e.getX(), e.getY());
				}
				else if (e.getClickCount() == 2) {
						abrir();
					}
				}
	        });
			jListDocuments.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
				public void valueChanged(javax.swing.event.ListSelectionEvent e) {
					// Keeps the open button's enabled state in step with the list selection.
					activarBotones();

				}
			});
		}
		return jListDocuments;
	}

	private void activarBotones() {
		// Any selection at all enables the button; an empty selection disables it.
		if (jListDocuments.getSelectedIndex()!=-1)
			getJButtonAbrir().setEnabled(true);
		else{
			getJButtonAbrir().setEnabled(false);
		}
	}

	/**
	 * Muestra la ventana del documento a partir de los datos del panel.
	 */

	final void abrir() {
		// The menu window is closed before the documents open and again after each one is added.
		PluginServices.getMDIManager().closeWindow(this);
		int[] indexes=jListDocuments.getSelectedIndices();
		// Selected indices are walked from last to first, so the last window opened is the one for
		// the lowest selected index.
		for (int i = indexes.length-1; i >= 0 ; i--) {
			int index = indexes[i];

			if (index == -1)
				return;
			String s = getDocumentSelected();
			// The index is valid here because refreshList built the list model from this same
			// getDocumentsByType call on the same project.
			ArrayList documents = p.getDocumentsByType(s);
			ProjectDocument doc = (ProjectDocument) documents.get(index);
			IWindow window = doc.createWindow();
			// Each document window is opened maximized.
			window.getWindowInfo().setMaximized(true);
			// Thematic mode shows only the extensions in this list (INACTIVE) and hides the
			// rest (ALWAYS_INVISIBLE). Games mode uses removeExtensions instead, whose list differs
			// and which also runs ViewControls "FULL".
			if (getJRadioButtonTematicos().isSelected()){
				ArrayList goodExtensions = new ArrayList();
				String[] ss = {
						"com.vallavan.core.StatusBar",
						"com.vallavan.cit.solvelin.ViewControls",
						"com.vallavan.cit.solvelin.About",
						"com.vallavan.cit.solvelin.LayoutControls",
						"com.vallavan.cit.solvelin.ViewPropertiesExtension",
						"com.vallavan.cit.solvelin.ZoomPrev",
						"com.vallavan.cit.solvelin.Print",
						"com.vallavan.cit.solvelin.PrintProperties",
						"com.vallavan.cit.solvelin.LayoutEditableControls",
						"com.vallavan.cit.solvelin.LayoutUndoExtension",
						"com.vallavan.cit.solvelin.LayoutRedoExtension",
						"com.vallavan.cit.solvelin.LayoutInsertToolsExtension",
						"com.vallavan.cit.solvelin.LayoutGraphicControls",
						"com.vallavan.cit.solvelin.LayoutEditVertexExtension",
						"com.vallavan.cit.solvelin.ViewSelectionControls",
						"com.vallavan.cit.solvelin.MenuExtension",
						"com.vallavan.cit.solvelin.PointSelectionExtension",
						"com.vallavan.cit.solvelin.ShowTable",
						"org.solvelin.selectduplicates.DuplicateSelectionExtension",
						"com.vallavan.cit.solvelin.InfoToolExtension",
						"com.vallavan.cit.solvelin.FiltroExtension"
						};
		for (int j = 0; j < ss.length; j++) {
			goodExtensions.add(ss[j]);
		}
		ExtensionDecorator[] exts = PluginServices
				.getDecoratedExtensions();
		// Extensions are matched by the exact fully qualified class name of the extension object;
		// hidden names are printed to stdout and kept ones to stderr.
		for (int j = 0; j < exts.length; j++) {
			if (!goodExtensions.contains(exts[j].getExtension().getClass().getName())){
				exts[j].setVisibility(ExtensionDecorator.ALWAYS_INVISIBLE);
				System.out.println(exts[j].getExtension().getClass().getName());

			}
			else {
			exts[j].setVisibility(ExtensionDecorator.INACTIVE);
			System.err.println(exts[j].getExtension().getClass().getName());
			}
		}

			}
			else {
				this.removeExtensions();
			}
			// The window is added only after the extension visibility has been set for the mode.
			PluginServices.getMDIManager().addWindow(window);
			PluginServices.getMDIManager().closeWindow(this);
            // The active window is taken to be the one just added and is cast to View.
            View view = (View) PluginServices.getMDIManager().getActiveWindow();
	        try {
				((AlphanumericData)view.getMapControl().getMapContext().getLayers().getLayer(0)).getRecordset().getSelection().clear();
				if (view.getMapControl().getMapContext().getLayers().getLayersCount()>1)
					((AlphanumericData)view.getMapControl().getMapContext().getLayers().getLayer(1)).getRecordset().getSelection().clear();
			} catch (Exception e) {
				e.printStackTrace();
			}

	        // Titles are compared exactly; for these two views the map is zoomed to a fixed
	        // rectangle.
	        if (window.getWindowInfo().getTitle().equals("Vista : Identificaci\u00f3n de CCAA de Espa\u00f1a") ||
	        		window.getWindowInfo().getTitle().equals("Vista : Identificaci\u00f3n de provincias de Espa\u00f1a") ){
	        	view.getMapControl().getMapContext().zoomToExtent(new Rectangle2D.Double(188469.53191607393,3060553.028901247,1969646.3311566045,1830021.897582375));
	        }
		}
	}

	/**
	 * Mode 0 maps to "GameProjectView"; thematic and no selection both map to "ProjectView".
	 */
	private String getDocumentSelected()
	{
		int doc = getDocumentSelectedItem();
		if (doc==0)
			return "GameProjectView";
		else return "ProjectView";
	}
	/**
	 * Returns 0 for games, 1 for thematic and -1 when neither is selected; the games button is
	 * checked first.
	 */
	private int getDocumentSelectedItem()
	{
		if (getJRadioButtonJuegos().isSelected())
			return 0;
		else if (getJRadioButtonTematicos().isSelected())
			return 1;
		else return -1;
	}
	/**
	 * This method initializes jPanelOpciones
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelOpciones() {
		if (jPanelOpciones == null) {
			// A plain JPanel keeps its default flow layout, so the two radio buttons and the
			// project button are placed one after another inside these bounds.
			jPanelOpciones = new JPanel();
			jPanelOpciones.setBounds(new Rectangle(13, 74, 124, 281));
			jPanelOpciones.setBackground(new Color(204, 204, 255,0));
			jPanelOpciones.setBorder(BorderFactory.createCompoundBorder(
										   BorderFactory.createTitledBorder(null, PluginServices.getText(this,"opciones"),TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Comic Sans MS", Font.BOLD, 12), Color.black),BorderFactory.createEmptyBorder(5, 5, 5, 5)));
			jPanelOpciones.setFont(new Font("Arial", Font.BOLD, 12));
			jPanelOpciones.add(getJRadioButtonJuegos(), null);
			jPanelOpciones.add(getJRadioButtonTematicos(), null);
			jPanelOpciones.add(getJButtonNewProject(), null);
		}
		return jPanelOpciones;
	}


	/**
	 * This method initializes jRadioButtonJuegos
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getJRadioButtonJuegos() {
		if (jRadioButtonJuegos == null) {
			jRadioButtonJuegos = new JRadioButton();
			jRadioButtonJuegos.setFont(new Font("Arial", Font.BOLD, 12));
			jRadioButtonJuegos.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/boton_verde.png")));
			jRadioButtonJuegos.setSelectedIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/boton_rojo.png")));
			jRadioButtonJuegos.setVerticalTextPosition(SwingConstants.BOTTOM);
			jRadioButtonJuegos.setVerticalAlignment(SwingConstants.BOTTOM);
			jRadioButtonJuegos.setHorizontalAlignment(SwingConstants.CENTER);
			jRadioButtonJuegos.setHorizontalTextPosition(SwingConstants.CENTER);
			jRadioButtonJuegos.setBackground(Color.white);
			// Games mode is selected from the start, so the constructor lists the games project.
			jRadioButtonJuegos.setSelected(true);
			jRadioButtonJuegos.setText(PluginServices.getText(this,"juegos"));
			jRadioButtonJuegos.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Choosing a mode reloads that mode's bundled project and refills the
						// list.
						refreshProject();
				}
			});
		}
		return jRadioButtonJuegos;
	}

	/**
	 * This method initializes jRadioButtonTematicos
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getJRadioButtonTematicos() {
		if (jRadioButtonTematicos == null) {
			jRadioButtonTematicos = new JRadioButton();
			// Thematic mode starts unselected; its icons come from the classpath images folder.
			jRadioButtonTematicos.setText(PluginServices.getText(this,"tematicos"));
			jRadioButtonTematicos.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/ValoresUnicos.png")));
			jRadioButtonTematicos.setSelectedIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/ValoresUnicos_sel.png")));
			jRadioButtonTematicos.setHorizontalAlignment(SwingConstants.CENTER);
			jRadioButtonTematicos.setHorizontalTextPosition(SwingConstants.CENTER);
			jRadioButtonTematicos.setVerticalTextPosition(SwingConstants.BOTTOM);
			jRadioButtonTematicos.setVerticalAlignment(SwingConstants.BOTTOM);
			jRadioButtonTematicos.setBackground(Color.white);
			jRadioButtonTematicos.setFont(new Font("Arial", Font.BOLD, 12));
			jRadioButtonTematicos.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						refreshProject();
				}
			});
		}
		return jRadioButtonTematicos;
	}

	/**
	 * This method initializes jButtonNewProject
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonNewProject() {
		if (jButtonNewProject == null) {
			jButtonNewProject = new JButton();
			// A 50x50 icon-only button that leaves the menu for an empty project.
			jButtonNewProject.setPreferredSize(new Dimension(50, 50));
			jButtonNewProject.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource("images/solvelin.png")));
			jButtonNewProject.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						showProjectWindow();
				}
			});
		}
		return jButtonNewProject;
	}

	private void showProjectWindow()
	{
		// Every extension is set INACTIVE, which undoes the ALWAYS_INVISIBLE settings applied by
		// abrir and removeExtensions.
		ExtensionDecorator[] exts = PluginServices.getDecoratedExtensions();
		for (int i = 0; i < exts.length; i++) {
			exts[i].setVisibility(ExtensionDecorator.INACTIVE);
			System.err.println(exts[i].getExtension().getClass().getName());
		}
		ViewControls vc = (ViewControls)PluginServices.getExtension(ViewControls.class);
		vc.execute("FULL");
		// All windows, this menu included, are closed before the new project is installed.
		PluginServices.getMDIManager().closeAllWindows();



		ProjectExtension pe = (ProjectExtension) PluginServices.getExtension(ProjectExtension.class);
		pe.setProject(new Project());
		// The fresh project is marked unmodified before ProjectExtension runs its "NUEVO" action.
		pe.getProject().setModified(false);
		pe.execute("NUEVO");
	}

	/**
	 * Called by the constructor and on property changes; it delegates to refreshList.
	 */
	public void refreshControls() {
		refreshList();
	}

	/**
	 * Returns the selected radio button's label, or null with no selection; refreshList uses it as
	 * the list border title.
	 */
	private String getDocumentSelectedName()
	{

		JRadioButton btnSelected = null;
		if (getJRadioButtonJuegos().isSelected()) {
			btnSelected = getJRadioButtonJuegos();
			return btnSelected.getText();
		} else if (getJRadioButtonTematicos().isSelected()) {
			btnSelected = getJRadioButtonTematicos();
			return btnSelected.getText();
		}
		else
			return null;
	}

	/**
	 * Rellena la lista con los documentos existentes en el proyecto.
	 */
	private void refreshList() {
		ProjectExtension pe = (ProjectExtension) PluginServices.getExtension(ProjectExtension.class);
		p = pe.getProject();
		// Without a current project, the list, border and button state are left unchanged.
		if (p != null) {
			String tituloMarco;
		    DefaultListModel model = null;
			tituloMarco = PluginServices.getText(this,"documentos_existentes");
			String doc = getDocumentSelected();
			model = new DefaultListModel(p.getDocumentsByType(doc));

		    // This overwrites the "documentos_existentes" text looked up above, so the border
		    // shows the mode's label.
		    tituloMarco = getDocumentSelectedName();
		    jListDocuments.setModel(model);
			getJScrollPaneDocuments().setBorder(BorderFactory.createCompoundBorder(
									   BorderFactory.createTitledBorder(null, tituloMarco,TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Comic Sans MS", Font.BOLD, 12), Color.black),BorderFactory.createEmptyBorder(5, 5, 5, 5)));
			activarBotones();
			repaint();
		}
	}
	/**
	 * Hides every extension that is not in the allowed list, shows the
	 * allowed ones and runs the "FULL" action of ViewControls.
	 */
	public void removeExtensions() {

		ArrayList goodExtensions = new ArrayList();
		String[] ss = {
				"com.vallavan.core.StatusBar",
				"com.vallavan.cit.solvelin.ViewControls",
				"com.vallavan.cit.solvelin.About",
				"com.vallavan.cit.solvelin.LayoutControls",
				"com.vallavan.cit.solvelin.ZoomPrev",
				"com.vallavan.cit.solvelin.Print",
				"com.vallavan.cit.solvelin.PrintProperties",
				"com.vallavan.cit.solvelin.LayoutEditableControls",
				"com.vallavan.cit.solvelin.LayoutUndoExtension",
				"com.vallavan.cit.solvelin.LayoutRedoExtension",
				"com.vallavan.cit.solvelin.LayoutInsertToolsExtension",
				"com.vallavan.cit.solvelin.LayoutGraphicControls",
				"com.vallavan.cit.solvelin.LayoutEditVertexExtension",
				"com.vallavan.cit.solvelin.ViewSelectionControls",
				"com.vallavan.cit.solvelin.MenuExtension",
				"com.vallavan.cit.solvelin.GameViewExtension",
				"com.vallavan.cit.solvelin.JuegoIdentificacionExtension",
				"com.vallavan.cit.solvelin.JuegoCapitalesExtension",
				"com.vallavan.cit.solvelin.PointSelectionExtension"};

		for (int i = 0; i < ss.length; i++) {
			goodExtensions.add(ss[i]);
		}
		// Membership is checked by exact class name; kept extensions become INACTIVE and the rest
		// ALWAYS_INVISIBLE, with names printed to stderr and stdout respectively.
		ExtensionDecorator[] exts = PluginServices.getDecoratedExtensions();
		for (int i = 0; i < exts.length; i++) {
			if (!goodExtensions.contains(exts[i].getExtension().getClass().getName())){
				exts[i].setVisibility(ExtensionDecorator.ALWAYS_INVISIBLE);

			System.out.println(exts[i].getExtension().getClass().getName());
			}
			else {
				exts[i].setVisibility(ExtensionDecorator.INACTIVE);
				System.err.println(exts[i].getExtension().getClass().getName());
			}
		}

		// Runs after the visibility changes, so the "FULL" action sees the reduced set.
		ViewControls vc = (ViewControls)PluginServices.getExtension(ViewControls.class);
		vc.execute("FULL");

	}
}
