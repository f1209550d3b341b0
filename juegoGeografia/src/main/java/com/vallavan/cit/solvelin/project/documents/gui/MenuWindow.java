/*
 * Shows a menu panel where the user picks one of two document categories with radio buttons.
 * Picking one loads a fixed project file for that category into the ProjectExtension and lists its
 * documents of the matching type in a JList. Selecting entries enables an open button; that button
 * or a double-click creates a maximized window for each selected document, adds it to the MDI
 * manager and clears the record selection of the first one or two layers of the active view. A
 * third radio button resets extension visibility, closes all windows and starts a new project,
 * while removeExtensions hides every extension whose class is not on a fixed list. The field p
 * holds the current project, which both listing and opening use.
 */
package com.vallavan.cit.solvelin.project.documents.gui;

import com.vallavan.andami.PluginServices;
import com.vallavan.andami.plugins.ExtensionDecorator;
import com.vallavan.andami.ui.mdiManager.IWindow;
import com.vallavan.andami.ui.mdiManager.SingletonWindow;
import com.vallavan.andami.ui.mdiManager.WindowInfo;
import com.vallavan.cit.solvelin.ProjectExtension;
import com.vallavan.cit.solvelin.ViewControls;
import com.vallavan.cit.solvelin.fmap.layers.layerOperations.AlphanumericData;
import com.vallavan.cit.solvelin.project.Project;
import com.vallavan.cit.solvelin.project.documents.ProjectDocument;
import com.vallavan.cit.solvelin.project.documents.contextMenu.gui.DocumentContextMenu;
import com.vallavan.cit.solvelin.project.documents.layout.ProjectMap;
import com.vallavan.cit.solvelin.project.documents.view.ProjectView;
import com.vallavan.cit.solvelin.project.documents.view.gui.GameView;
import com.vallavan.utiles.DefaultListModel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.solvelin.gui.beans.swing.JButton;

/**
 * Panel que muestra un listado de documentos de un proyecto de solveLin a través
 * de un JList. Además muestra un botón para abrir los mismos.
 *
 */
public class MenuWindow extends JPanel implements PropertyChangeListener,
		IWindow, SingletonWindow {
	
	private static final long serialVersionUID = 6452740017849300399L;
	private JPanel jPanel = null;
	/**
	 * Category radio buttons built lazily by getBtnDocuments; index 0 is the games category and
	 * index 1 the thematic one, and getDocumentSelected, refreshProject and the icon lists all
	 * depend on this order.
	 */
	private JRadioButton[] btnsDocuments = null;

	/**
	 * Groups the category buttons with the new-project button so at most one is selected; when the
	 * new-project button is chosen, getDocumentSelectedItem returns -1.
	 */
	private ButtonGroup grupo = new ButtonGroup();

	private JPanel jPanel1 = null;
	/**
	 * Its model is replaced on each refreshList, so its indices match the list that
	 * p.getDocumentsByType returns for the selected category, which abrir relies on.
	 */
	JList lstDocs = null;
	private JPanel jPanel2 = null;
	private JRadioButton btnNewProject = null;

	private JButton btnAbrir = null;
	private WindowInfo m_viewInfo = null;

	/**
	 * Current project, read back from ProjectExtension by refreshList and refreshProject and
	 * returned as the window model.
	 */
	private Project p;
	private JScrollPane jScrollPane = null;
	private JScrollPane jScrollPane1 = null;

	/**
	 * This is the default constructor
	 */
	public MenuWindow() {
		super();
		// initialize builds every component and already loads the project for the first category,
		// so lstDocs and the buttons exist before refreshControls lists the documents again.
		initialize();
		refreshControls();
	}

	/**
	 * Activa el botón Abrir dependiendo de si hay algo
	 * seleccionado en el JList o no.
	 */
	private void activarBotones() {
		// Called after every model swap and every selection change, so the button follows the list
		// even when a new model clears the selection.
		if (lstDocs.getSelectedIndex() != -1) {
			btnAbrir.setEnabled(true);
		} else {
			btnAbrir.setEnabled(false);
		}
	}
	
	/**
	 * Lee el project a partir de un fichero
	 * @param projectPath Ruta del proyecto que se quiere abrir
	 */
	private void abrirProyecto(String projectPath)
	{
		File path = new File(projectPath);
		ProjectExtension pe = (ProjectExtension) PluginServices.getExtension(ProjectExtension.class);
		
		// The static counters of ProjectView and ProjectMap are zeroed before each read.
		ProjectView.numViews = 0;
		ProjectMap.numMaps = 0;
		Project o = pe.readProject(path);
		// The path is recorded even when readProject returns null; in that case p keeps the
		// project that refreshProject took from the extension, and that same project is set again.
		ProjectExtension.setPath(path.getAbsolutePath() );
		if (o != null)
			this.p = o;
		pe.setProject(p);
	}

	/**
	 * Refresca el listado de Documentos.
	 */
	private void refreshList() 
	{
		ProjectExtension pe = (ProjectExtension)PluginServices.getExtension(ProjectExtension.class);
		// The project is read back from the extension rather than taken from p; with no project
		// the list keeps its old contents.
		p = pe.getProject();
		if(p != null)
		{
			DefaultListModel model = null;
			String tituloMarco = PluginServices.getText(this,"documentos_existentes");
				String doc = getDocumentSelected();
				model = new DefaultListModel(p.getDocumentsByType(doc));
				// The border title starts as the localized generic title but is overwritten with
				// the selected button's text, which is null when no category button is selected.
				tituloMarco = getDocumentSelectedName();
				lstDocs.setModel(model);
				((TitledBorder) getJPanel1().getBorder()).setTitle(tituloMarco);
				// repaint(1) asks for a repaint within one millisecond so the new border title
				// shows.
				getJPanel1().repaint(1);
				activarBotones();
		}
	}
	
	/**
	 * Maps the selected button index to a document type name: 0 gives GameProjectView, while 1 and
	 * -1 (none selected) both give ProjectView.
	 */
	private String getDocumentSelected() {
		int doc = getDocumentSelectedItem();
		if (doc == 0)
			return "GameProjectView";
		else
			return "ProjectView";
	}

	/**
	 * Abre el proyecto correspondiente al tipo de documento seleccionado y
	 * refresca el listado.
	 */
	private void refreshProject() 
	{
		int doc = getDocumentSelectedItem();
		String projectPath = "";
		ProjectExtension pe = (ProjectExtension)PluginServices.getExtension(ProjectExtension.class);
		p = pe.getProject();
		// Each category has its own project file, given as a path relative to the working
		// directory: index 0 loads the games project and index 1 the thematic one.
		if (doc == 0)
		{
			projectPath = "solveLin/extensiones/com.vallavan.cit.solvelin.project.documents.juegoGeografia/Proyectos/Juegos.gvp";
		}
		else if (doc == 1)
		{
			projectPath = "solveLin/extensiones/com.vallavan.cit.solvelin.project.documents.juegoGeografia/Proyectos/Tematicos.gvp";
		}
		// With no category selected (-1), nothing is loaded and the list keeps its contents.
		if(doc!=-1)
		{
			abrirProyecto(projectPath);
			refreshList();
		}
	}

	/**
	 * Retorna el texto del RadioButton seleccionado
	 *
	 * @return texto del RadioButton seleccionado
	 */
	private String getDocumentSelectedName() {
		JRadioButton btnSelected = null;
		// Returns the text of the first selected button, for example the localized juegos label
		// when index 0 is chosen, or null if none is selected.
		for (int i = 0; i < btnsDocuments.length; i++) {
			if (btnsDocuments[i].isSelected()) {
				btnSelected = btnsDocuments[i];
				return btnSelected.getText();
			}
		}
		return null;
	}

	/**
	 * Retorna el ordinal del RadioButton seleccionado
	 *
	 * @return ordinal del RadioButton seleccionado
	 */
	private int getDocumentSelectedItem() {
		for (int i = 0; i < btnsDocuments.length; i++) {
			if (btnsDocuments[i].isSelected()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Used by the constructor and by propertyChange; it only re-lists documents and does not
	 * reload the project file.
	 */
	public void refreshControls()
	{
		refreshList();

	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() {
		// These constraints fill both directions with full weight and are used only when
		// jScrollPane1 is added.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0D;
		gridBagConstraints.weighty = 1.0D;

		GridBagLayout layout = new GridBagLayout();
		this.setLayout(layout);
		
		GridBagConstraints c = new GridBagConstraints();

		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1D;
		c.weighty = 0D;
		c.gridy = 0;
		c.insets = new Insets(2, 5, 2, 5);
		// Row 0 holds the category panel, which stretches horizontally only.
		layout.setConstraints(getJPanel(), c);
		
		this.add(getJPanel(),null);	
		
		c.fill = GridBagConstraints.BOTH;
		c.gridy = 1;
		c.weightx = 1D;
		c.weighty = 1D;
		// Row 1 holds the document list panel, which takes all extra width and height.
		layout.setConstraints(getJPanel1(), c);

		this.add(getJPanel1(),null);
		
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 0D;
		c.weighty = 0D;
		c.gridy = 2;				
		
		// The current size 430x444 and the preferred size 430x454 become the width, height and
		// normal size in getWindowInfo.
		this.setSize(430, 444);
		this.setPreferredSize(new java.awt.Dimension(430,454));
		this.setMinimumSize(new java.awt.Dimension(430,454));
		
		this.add(getJScrollPane1(), gridBagConstraints);
		
		// btnsDocuments is non-null here only because getJPanel, called above, built it through
		// getBtnDocuments; moving these lines before the getJPanel calls would hit a null array.
		grupo.add(btnNewProject);
		for (int i = 0; i < btnsDocuments.length; i++)
			grupo.add(btnsDocuments[i]);

		if (btnsDocuments.length > 0) {
			// Preselects the games category; setSelected fires no action event, so refreshProject
			// below is called explicitly.
			btnsDocuments[0].setSelected(true);
		}

		// carga el proyecto del tipo de documento seleccionado
		refreshProject();
	}

	/**
	 * Abre los documentos seleccionados en el listado.
	 */
	final void abrir() {
		// Processes the selected indices from last to first, using each one directly in the
		// document list of the current type, so it relies on the list model having been built from
		// the same getDocumentsByType result.
		int[] indexes = lstDocs.getSelectedIndices();

		for (int i = indexes.length-1; i >= 0; i--) {
			int index = indexes[i];
			if (index==-1)
				return;
			
			ProjectExtension pe = (ProjectExtension)PluginServices.getExtension(ProjectExtension.class);

		    String s = getDocumentSelected();
			ArrayList documents = p.getDocumentsByType(s);
		    ProjectDocument doc = (ProjectDocument) documents.get(index);
			IWindow window = doc.createWindow();
		    // Each new window is maximized before it is handed to the MDI manager.
		    window.getWindowInfo().setMaximized(true);
			PluginServices.getMDIManager().addWindow(window);
			
			// The window just added is taken as the active one and cast to GameView; the record
			// selection of its first layer, and of the second when there is more than one layer,
			// is cleared.
			GameView view = ((GameView) PluginServices.getMDIManager().getActiveWindow());
			try {
				((AlphanumericData) view.getMapControl().getMapContext().getLayers().getLayer(0)).getRecordset().getSelection().clear();
				if (view.getMapControl().getMapContext().getLayers().getLayersCount()>1)
					((AlphanumericData) view.getMapControl().getMapContext().getLayers().getLayer(1)).getRecordset().getSelection().clear();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		

	}

	/**
	 * This method initializes jPanel
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			GridLayout grid = new GridLayout();
			
			// One row of three cells: the two category buttons followed by the new-project button.
			grid.setColumns(3);
			grid.setRows(1);
			grid.setHgap(2);
			grid.setVgap(2);

			jPanel.setLayout(grid);

			JRadioButton[] btns = getBtnDocuments();
			for (int i = 0; i < btns.length; i++)
				jPanel.add(btns[i], null);

			JRadioButton btnProject = getBtnNewProject();
			jPanel.add(btnProject, null);
			jPanel.setName("tipoDocPanel");

			// alero de separación para este panel en el borde del container
			jPanel.setBorder(javax.swing.BorderFactory.createCompoundBorder(
					javax.swing.BorderFactory.createTitledBorder(null,
							PluginServices.getText(this,"tipos_de_documentos"), TitledBorder.DEFAULT_JUSTIFICATION,
							TitledBorder.DEFAULT_POSITION, null, null),
					javax.swing.BorderFactory.createEmptyBorder(5, 45, 45, 45)));
		}

		return jPanel;
	}

	/**
	 * Hace visibles todas las extensiones, cierra todas las ventanas y
	 * abre el gestor de proyecto con un proyecto nuevo.
	 */
	private void showProjectWindow() {
		ExtensionDecorator[] exts = PluginServices.getDecoratedExtensions();
		for (int i=0; i < exts.length; i++)
		{
			// Resets every extension to INACTIVE. This undoes the per-class split made by
			// removeExtensions.
			exts[i].setVisibility(ExtensionDecorator.INACTIVE);
System.err.println(exts[i].getExtension().getClass().getName());
		}
		// After every extension is set back to INACTIVE and its class name is printed to standard
		// error, all windows close and a fresh project marked unmodified is set before the
		// extension runs its NUEVO command.
		PluginServices.getMDIManager().closeAllWindows();
		ProjectExtension pe = (ProjectExtension)PluginServices.getExtension(ProjectExtension.class);
		pe.setProject(new Project());
		pe.getProject().setModified(false);
		pe.execute("NUEVO");
		
	}

	/**
	 * This method initializes btnNewProject
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getBtnNewProject() {
		if (btnNewProject == null) {
			btnNewProject = new JRadioButton();
			btnNewProject.setName("btnNewProject");
			btnNewProject.setText(PluginServices.getText(this,"abrir_gestor"));
			// Text sits centered below the icon; the pressed icon replaces it while the button is
			// held down.
			btnNewProject.setVerticalTextPosition(SwingConstants.BOTTOM);
			btnNewProject.setHorizontalTextPosition(SwingConstants.CENTER);
			btnNewProject.setSize(new java.awt.Dimension(50, 50));
			btnNewProject
					.setIcon(new javax.swing.ImageIcon(getClass().getClassLoader()
							.getResource("images/solvelin.png")));
			btnNewProject.setPressedIcon(new javax.swing.ImageIcon(getClass().getClassLoader()
					.getResource("images/solvelin_sel.PNG")));
			btnNewProject.setEnabled(true);
			// Choosing this button runs showProjectWindow and, because it shares the group, clears
			// the category selection.
			btnNewProject.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showProjectWindow();
				}
			});

		}
		return btnNewProject;
	}

	/**
	 * This method initializes btnsDocuments
	 *
	 * @return javax.swing.JRadioButton[]
	 */
	private JRadioButton[] getBtnDocuments() {
		if (btnsDocuments == null) {
			ArrayList btns = new ArrayList();
			ArrayList tipos = new ArrayList();

			// tipos, imagenes and imagenes_sel are parallel lists indexed by i, so entry 0 of each
			// belongs to the games category and entry 1 to the thematic one.
			tipos.add(PluginServices.getText(this,"juegos"));
			tipos.add(PluginServices.getText(this,"tematicos"));

			ArrayList imagenes = new ArrayList();
			imagenes.add(new ImageIcon(getClass().getClassLoader()
					  .getResource("images/juego.gif")));
			imagenes.add(new ImageIcon(getClass().getClassLoader()
					  .getResource("images/ValoresUnicos.png")));
			
			ArrayList imagenes_sel = new ArrayList();
			imagenes_sel.add(new ImageIcon(getClass().getClassLoader()
					  .getResource("images/juego_sel.gif")));
			imagenes_sel.add(new ImageIcon(getClass().getClassLoader()
					  .getResource("images/ValoresUnicos_sel.png")));
			
			int pos = 0;
			for (int i = 0; i < tipos.size(); i++) {
				String nombre = (String) tipos.get(i);
				JRadioButton rb = new JRadioButton();
				ImageIcon img = (ImageIcon) imagenes.get(i);
				rb.setIcon(img);
				ImageIcon img_sel = (ImageIcon) imagenes_sel.get(i);
				// The selected icon replaces the normal one while the button is selected.
				rb.setSelectedIcon(img_sel);
				rb.setHorizontalTextPosition(SwingConstants.CENTER);
				rb.setVerticalTextPosition(SwingConstants.BOTTOM);
				rb.setText(nombre);
				rb.setName(nombre);
				rb.addActionListener(new ActionListener() {
					private JRadioButton prevRb = null;

					public void actionPerformed(ActionEvent e) {
						// Reloads only when the source ends up selected, so the category's project
						// file is read again each time it is picked.
						if (((JRadioButton) e.getSource()).isSelected()) {
							refreshProject();
							prevRb = (JRadioButton) e.getSource();
						}
					}
				});
				// pos always equals i here, so the buttons keep the order of tipos.
				btns.add(pos++, rb);
			}

			btnsDocuments = (JRadioButton[]) btns.toArray(new JRadioButton[0]);
		}
		return btnsDocuments;
	}

	/**
	 * This method initializes jPanel1
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			GridBagLayout layout2 = new GridBagLayout();
			GridBagConstraints c = new GridBagConstraints();

			jPanel1.setLayout(layout2);
			
			c.insets = new Insets(2, 5, 2, 5);
			// The scroll pane takes the spare space, while the button panel, placed next in the
			// same row with no fill or weight, keeps its size at the east edge.
			c.anchor = GridBagConstraints.WEST;			
			c.fill = GridBagConstraints.BOTH;
			c.weightx = 1;
			c.weighty = 1;
			layout2.setConstraints(getJScrollPane(), c);			
			jPanel1.add(getJScrollPane());
			
			c.anchor = GridBagConstraints.EAST;
			c.fill = GridBagConstraints.NONE;
			c.weightx = 0;
			c.weighty = 0;
			layout2.setConstraints(getJPanel2(), c);			
			jPanel1.add(getJPanel2());
			
			jPanel1.setMinimumSize(new java.awt.Dimension(430, 170));
			jPanel1.setBorder(BorderFactory.createTitledBorder(null, PluginServices.getText(this,
					"documentos_existentes"),
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, null, null));
			
		}
		return jPanel1;
	}

	/**
	 * This method initializes lstDocs
	 *
	 * @return javax.swing.JList
	 */
	private JList getLstDocs() {
		if (lstDocs == null) {
			lstDocs = new JList();
			lstDocs.addMouseListener(new MouseAdapter() {

				public ProjectDocument[] getSelecteds() {
					// No selection gives an empty array; otherwise the selected values are copied
					// into a ProjectDocument array of the same length.
					if (lstDocs.getSelectedIndex() < 0)
						return new ProjectDocument[0];
					Object[] seleteds = lstDocs.getSelectedValues();
					ProjectDocument[] returnValue = new ProjectDocument[seleteds.length];
					System.arraycopy(seleteds, 0, returnValue, 0,
							seleteds.length);
					return returnValue;
				}

				// Returns null in both branches, so DocumentContextMenu always gets a null item.
				public ProjectDocument getItem(MouseEvent e) {
					if (lstDocs.getSelectedIndex() < 0)
						return null;
					lstDocs.getComponentAt(e.getPoint());
					return null;
				}

				public void mouseClicked(MouseEvent e) {
					// A right-click builds a context menu for the type chosen in the project
					// frame, not for this window's category; a click with any other button and a
					// click count of 2 opens the selection.
					if (e.getButton() == MouseEvent.BUTTON3) {
						ProjectExtension pe = (ProjectExtension)PluginServices.getExtension(ProjectExtension.class);
						String docType = pe.getProjectFrame()
								.getDocumentSelected();

						ProjectDocument[] selecteds = getSelecteds();
						
						if (selecteds == null)
							return;

						DocumentContextMenu menu = new DocumentContextMenu(
								docType, getItem(e), selecteds);

						// The menu is shown only when at least one of its actions is visible.
						if (menu.getActionsVisibles() < 1)
							return;

						lstDocs.add(menu);
						menu.show(e.getComponent(), e.getX(), e.getY());
					} else if (e.getClickCount() == 2) {
						abrir();
					}
				}
			});
			lstDocs
					.addListSelectionListener(new ListSelectionListener() {

						public void valueChanged(
								ListSelectionEvent e) {
							activarBotones();
						}

					});
		}

		return lstDocs;
	}

	/**
	 * This method initializes jPanel2
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel2() {
		if (jPanel2 == null) {
			jPanel2 = new JPanel();
			// Five rows in 150 pixels with 7-pixel gaps leave (150 - 4*7) / 5 = 24 pixels per row,
			// so the single button fills only the top cell.
			GridLayout layout = new GridLayout(5, 1);
			layout.setVgap(7);
			jPanel2.setLayout(layout);
			jPanel2.add(getBtnAbrir(), null);

			// mantiene el tamaño del panel
			jPanel2.setPreferredSize(new java.awt.Dimension(100, 150));
			jPanel2.setMinimumSize(new java.awt.Dimension(100, 150));
			jPanel2.setMaximumSize(new java.awt.Dimension(100, 150));
		}

		return jPanel2;
	}


	/**
	 * Extensions are matched by fully qualified class name. A class listed in ss gets INACTIVE;
	 * any other class, including a renamed one, gets ALWAYS_INVISIBLE.
	 */
	public void removeExtensions()
	{
		// contains compares names with String.equals, so only exact fully qualified names are
		// kept.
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
				"com.vallavan.cit.solvelin.GameViewExtension",
				"com.vallavan.cit.solvelin.JuegoIdentificacionExtension",
				"com.vallavan.cit.solvelin.JuegoCapitalesExtension",
				"com.vallavan.cit.solvelin.PointSelectionExtension"
		};
		for (int i=0; i < ss.length; i++)
			goodExtensions.add(ss[i]);
		
		ExtensionDecorator[] exts = PluginServices.getDecoratedExtensions();
		for (int i=0; i < exts.length; i++)
		{
			if (!goodExtensions.contains(exts[i].getExtension().getClass().getName()))
			{
				// Hidden class names are printed to standard output, kept ones to standard error.
				exts[i].setVisibility(ExtensionDecorator.ALWAYS_INVISIBLE);
System.out.println(exts[i].getExtension().getClass().getName());		
			}
			else
			{
				exts[i].setVisibility(ExtensionDecorator.INACTIVE);
System.err.println(exts[i].getExtension().getClass().getName());
			}
		}
		// After the visibilities change, ViewControls runs its FULL command.
		PluginServices.getExtension(ViewControls.class).execute("FULL");
	}
	
	/**
	 * Este método inicializa btnAbrir
	 *
	 * @return JButton
	 */
	private JButton getBtnAbrir() {
		if (btnAbrir == null) {
			btnAbrir = new JButton();
			btnAbrir.setName("btnAbrir");
			btnAbrir.setText(PluginServices.getText(this,"abrir"));
			// Starts disabled; activarBotones enables it once a list entry is selected.
			btnAbrir.setEnabled(false);
			btnAbrir.setMargin(new java.awt.Insets(2, 2, 2, 2));
			btnAbrir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					abrir();
				}
			});
		}

		return btnAbrir;
	}
	/**
	 * This method initializes jScrollPane
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setViewportView(getLstDocs());
			
			// mantiene el tamaño del panel
			jScrollPane.setPreferredSize(new java.awt.Dimension(200, 100));
			jScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		}

		return jScrollPane;
	}

	public Object getWindowModel() {
		// Returns the current project, which changes each time a category is loaded.
		return p;
	}

	public WindowInfo getWindowInfo() {
		// Built once and cached, so later size changes of the panel do not reach it; width and
		// height come from the current size and the normal size from the preferred size.
		if (m_viewInfo == null) {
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
	 * Recibe un PropertyChangeEvent desde el model y actualiza la vista.
	 *
	 * @param evt
	 *            PropertyChangeEvent
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		// Every property change is handled the same way, whatever its name or values.
		refreshControls();
	}

	public void viewActivated() {
	}
	/**
	 * This method initializes jScrollPane1	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane1() {
		if (jScrollPane1 == null) {
			jScrollPane1 = new JScrollPane();
			// Vertical scrolling is turned off, so only a horizontal scroll bar can appear around
			// the category panel.
			jScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane1.setPreferredSize(new java.awt.Dimension(433,200));
			jScrollPane1.setViewportView(getJPanel());
		}
		return jScrollPane1;
	}
}
