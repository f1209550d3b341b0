/*
 * Adds an action for table windows that selects each row whose value in the first selected column
 * repeats an earlier row's value. The calls must come in order: isVisible stores the active Table
 * window, and isEnabled stores the column index. execute then reads both and scans every row with
 * a shared set of seen values. At the end it refreshes the table.
 */
package org.solvelin.selectduplicates;

import com.hardcode.gdbms.driver.exceptions.ReadDriverException;
import com.hardcode.gdbms.engine.values.Value;
import com.vallavan.andami.PluginServices;
import com.vallavan.andami.plugins.Extension;
import com.vallavan.andami.ui.mdiManager.IWindow;
import com.vallavan.cit.solvelin.About;
import com.vallavan.cit.solvelin.fmap.layers.SelectableDataSource;
import com.vallavan.cit.solvelin.gui.panels.FPanelAbout;
import com.vallavan.cit.solvelin.project.documents.table.ProjectTable;
import com.vallavan.cit.solvelin.project.documents.table.gui.Table;

import java.net.URL;
import java.util.BitSet;
import java.util.HashSet;

public class DuplicateSelectionExtension extends Extension {
    /**
     * Set only by isVisible when the active window is a Table; isEnabled and execute use it
     * without a null check.
     */
    private Table table;

    /**
     * Lowest set bit of the table's selected field indices, so with columns 2 and 5 selected only
     * column 2 is checked.
     */
    private int indexColumn;

    /**
     * Values seen so far in the current scan; it is emptied after every run so one table's values
     * never carry into the next.
     */
    private HashSet<Value> values = new HashSet<Value>();

    public void execute(String actionCommand) {
        ProjectTable model = table.getModel();
        SelectableDataSource dataSource = null;
        try {
            dataSource = model.getModelo().getRecordset();
        } catch (ReadDriverException e) {
            e.printStackTrace();
            return;
        }
        // Rows selected before the run are dropped, so only duplicates end up selected.
        dataSource.clearSelection();
        BitSet selection = dataSource.getSelection();
        try {
            long count = dataSource.getRowCount();
            // The first occurrence of each value stays unselected; later repeats are selected
            for (int i = 0; i < count; i++) {
                Value value = dataSource.getFieldValue(i, indexColumn);
                // For values A, B, A, A in rows 0 to 3, rows 2 and 3 are selected.
                if (!values.contains(value)) {
                    values.add(value);
                } else {
                    selection.set(i);
                }
            }
            values.clear();
        } catch (ReadDriverException e) {
            e.printStackTrace();
            // No values are kept for the next run, and no partial result is shown.
            values.clear();
            dataSource.clearSelection();
        }
        // Runs after both success and a read failure.
        table.refresh();

    }

    public boolean isVisible() {
        IWindow window = PluginServices.getMDIManager().getActiveWindow();
        if (window instanceof Table) {
            table = (Table) window;
            return true;
        } else {
            return false;
        }
    }

    public boolean isEnabled() {
        BitSet columnSelected = table.getSelectedFieldIndices();
        if (columnSelected.isEmpty()) {
            return false;
        } else {
            indexColumn = columnSelected.nextSetBit(0);
        }
        return true;
    }

    public void initialize() {
        registerIcons();
    }

    public void postInitialize() {
        About about = (About) PluginServices.getExtension(About.class);
        FPanelAbout panelAbout = about.getAboutPanel();
        URL aboutURL = getClass().getResource("/about.htm");
        panelAbout.addAboutUrl(PluginServices.getText(this, "select_duplicates")
                , aboutURL);
    }

    private void registerIcons() {
        // Class-loader lookup, so the path has no leading slash and resolves from the classpath
        // root.
        PluginServices.getIconTheme().registerDefault("select-duplicates",
                this.getClass().getClassLoader().getResource("images/selduplicates.png"));

    }
}
