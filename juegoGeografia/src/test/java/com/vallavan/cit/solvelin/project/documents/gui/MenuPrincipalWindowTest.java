/*
 * Checks the main menu window shown at start. It covers the list of the four game views, opening
 * one with abrir(), the thematic list, and reading a project file whose declared encoding Java
 * lacks. Opening makes the new view the active window and closes the menu.
 */
package com.vallavan.cit.solvelin.project.documents.gui;

import java.awt.geom.Rectangle2D;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ListModel;

import com.vallavan.andami.PluginServices;
import com.vallavan.cit.solvelin.GameTestCase;
import com.vallavan.cit.solvelin.fmap.layers.SelectableDataSource;
import com.vallavan.cit.solvelin.fmap.layers.layerOperations.AlphanumericData;
import com.vallavan.cit.solvelin.project.documents.view.gui.GameView;
import com.vallavan.cit.solvelin.project.documents.view.gui.View;

public class MenuPrincipalWindowTest extends GameTestCase {

    /**
     * Turns a list model into the texts of its elements in list order, for comparison with the
     * expected titles.
     */
    private static List<String> names(ListModel<?> model) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < model.getSize(); i++) {
            names.add(model.getElementAt(i).toString());
        }
        return names;
    }

    public void testStartShowsMenuWithGameViews() {
        MenuPrincipalWindow menu = window(MenuPrincipalWindow.class);
        assertNotNull(menu);
        // The game views must be listed in exactly this order.
        assertEquals(Arrays.asList("Identificación de CCAA de España", "Identificación de provincias de España",
                "Identificación de las Islas Canarias", "Capitales de provincia de España"),
                names(menu.jListDocuments.getModel()));
    }

    public void testOpenGameView() throws Exception {
        MenuPrincipalWindow menu = window(MenuPrincipalWindow.class);
        menu.jListDocuments.setSelectedIndex(0);
        menu.abrir();
        GameView view = (GameView) PluginServices.getMDIManager().getActiveWindow();
        assertEquals("Vista : Identificación de CCAA de España", view.getWindowInfo().getTitle());
        // A game view opens maximized, and the menu window is gone afterwards.
        assertTrue(view.getWindowInfo().isMaximized());
        assertNull(window(MenuPrincipalWindow.class));
        SelectableDataSource rows = ((AlphanumericData) view.getMapControl().getMapContext().getLayers().getLayer(0))
                .getRecordset();
        // Reads every NOMBRE value of layer 0; the CCAA view has 15 rows, three of which are
        // checked by name.
        int field = rows.getFieldIndexByName("NOMBRE");
        List<String> values = new ArrayList<>();
        for (int i = 0; i < rows.getRowCount(); i++) {
            values.add(rows.getFieldValue(i, field).toString());
        }
        assertEquals(15, values.size());
        assertTrue(values.containsAll(Arrays.asList("Galicia", "Andalucía", "Illes Balears")));
        Rectangle2D extent = view.getMapControl().getMapContext().getViewPort().getExtent();
        // The x of the starting extent must match to within 1e-6, which ties the view to the
        // extent stored in the project.
        assertEquals(188469.53191607393, extent.getX(), 1e-6);
    }

    /** A project declaring an encoding this Java lacks is read with the default one, and kept. */
    public void testProjectInUnknownEncodingLoads() throws Exception {
        MenuPrincipalWindow menu = window(MenuPrincipalWindow.class);
        // Switches the list to Temáticos first, so that pressing Juegos afterwards loads the game
        // list again from the file edited below.
        button(menu, "Temáticos").doClick();
        File juegos = new File(install,
                "solveLin/extensiones/com.vallavan.cit.solvelin.project.documents.juegoGeografia/Proyectos/Juegos.gvp");
        // Replaces every UTF-8 in the file with a charset name Java does not have, while the bytes
        // stay UTF-8.
        Files.write(juegos.toPath(), read(juegos).replace("UTF-8", "x-unknown").getBytes("UTF-8"));
        button(menu, "Juegos").doClick();
        // All four games must still load.
        assertEquals(4, menu.jListDocuments.getModel().getSize());
    }

    public void testThematicList() {
        MenuPrincipalWindow menu = window(MenuPrincipalWindow.class);
        button(menu, "Temáticos").doClick();
        assertEquals(Arrays.asList("Provincias de España", "Comunidades autónomas de España"),
                names(menu.jListDocuments.getModel()));
        menu.jListDocuments.setSelectedIndex(0);
        menu.abrir();
        View view = (View) PluginServices.getMDIManager().getActiveWindow();
        // A thematic entry opens a plain View, not a GameView.
        assertFalse(view instanceof GameView);
        assertEquals("Vista : Provincias de España", view.getWindowInfo().getTitle());
    }
}
