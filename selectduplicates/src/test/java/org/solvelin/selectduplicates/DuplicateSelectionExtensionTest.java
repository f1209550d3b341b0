/*
 * Builds a temporary install holding the config and texts of the core plug-in and of the duplicate
 * selection plug-in, and loads it without a frame. It then adds a view with the provinces
 * shapefile layer and opens its table. The tests check that the extension is visible but disabled
 * until a column is selected, and that running it on the CCAA column selects the same rows in the
 * recordset and in the table's JTable.
 */
package org.solvelin.selectduplicates;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.BitSet;

import com.vallavan.andami.Launcher;
import com.vallavan.andami.PluginServices;
import com.vallavan.cit.solvelin.ShowTable;
import com.vallavan.cit.solvelin.fmap.drivers.shp.ShpDriver;
import com.vallavan.cit.solvelin.fmap.layers.FLyrVect;
import com.vallavan.cit.solvelin.fmap.layers.VectorialFileAdapter;
import com.vallavan.cit.solvelin.project.documents.table.gui.Table;
import com.vallavan.cit.solvelin.project.documents.view.ProjectView;

import junit.framework.TestCase;

/**
 * Starts the core plug-in and this one as the launcher does, opens the provinces' attribute table
 * as ShowTable does and runs the extension on it.
 */
public class DuplicateSelectionExtensionTest extends TestCase {

    private Table table;
    private DuplicateSelectionExtension extension;

    protected void setUp() throws Exception {
        // setUp runs before every test, so each one loads the program again into a new temp
        // folder.
        Path install = Files.createTempDirectory("solvelin");
        for (String plugin : new String[] { "com.vallavan.cit.solvelin", "org.solvelin.selectduplicates" }) {
            Path dir = Files.createDirectories(install.resolve("solveLin/extensiones/" + plugin));
            for (String file : new String[] { "config.xml", "text.properties" }) {
                // Paths are relative to the working directory, so the test must run from its
                // module folder beside solveLin; only config.xml and text.properties are copied.
                Files.copy(new File("../solveLin/extensiones/" + plugin + "/" + file).toPath(), dir.resolve(file));
            }
        }
        // false loads the plug-ins without building the main frame.
        Launcher.load(install.toFile(), false);
        VectorialFileAdapter source = new VectorialFileAdapter(new File(
                "../solveLin/extensiones/com.vallavan.cit.solvelin.project.documents.juegoGeografia/datos/provincias.shp"));
        source.setDriver(new ShpDriver());
        FLyrVect layer = new FLyrVect();
        layer.setName("provincias.shp");
        layer.setSource(source);
        layer.setActive(true);
        ProjectView view = new ProjectView();
        view.getMapContext().getLayers().addLayer(layer);
        // The view window holding the active layer is added before SHOW_TABLE runs, and the table
        // that command opens is then read as the active window.
        PluginServices.getMDIManager().addWindow(view.createWindow());
        PluginServices.getExtension(ShowTable.class).execute("SHOW_TABLE");
        table = (Table) PluginServices.getMDIManager().getActiveWindow();
        extension = (DuplicateSelectionExtension) PluginServices.getExtension(DuplicateSelectionExtension.class);
    }

    public void testSelectsRepeatsOfTheSelectedColumn() throws Exception {
        // Selects the CCAA column by its index in the recordset, which is what enables the
        // extension.
        table.selectField(table.getModel().getModelo().getRecordset().getFieldIndexByName("CCAA"));
        assertTrue(extension.isVisible());
        assertTrue(extension.isEnabled());
        extension.execute("SELECT_DUPLICATES");
        BitSet expected = new BitSet();
        // These ten rows are the ones the test expects to be marked as repeats in the CCAA column
        // of this shapefile; no other row may be selected.
        for (int row : new int[] { 1, 2, 3, 5, 6, 7, 9, 10, 12, 13 }) {
            expected.set(row);
        }
        assertEquals(expected, table.getModel().getModelo().getRecordset().getSelection());
        // The JTable must show the same 10 rows selected as the recordset's BitSet.
        assertEquals(10, table.getJTable().getSelectedRowCount());
    }

    /**
     * With no column selected the extension is shown but disabled.
     */
    public void testDisabledWithoutSelectedColumn() {
        assertTrue(extension.isVisible());
        assertFalse(extension.isEnabled());
    }
}
