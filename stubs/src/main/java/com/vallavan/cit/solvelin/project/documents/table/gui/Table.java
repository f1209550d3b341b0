/*
 * Host stand-in: the window of a table document: its recordset's rows in a JTable. Clicking a
 * column's header selects that column (again: none); refresh() highlights the rows in the
 * recordset's selection.
 */
package com.vallavan.cit.solvelin.project.documents.table.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.BitSet;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

import com.vallavan.andami.ui.mdiManager.SingletonWindow;
import com.vallavan.andami.ui.mdiManager.WindowInfo;
import com.vallavan.cit.solvelin.fmap.layers.SelectableDataSource;
import com.vallavan.cit.solvelin.project.documents.table.ProjectTable;

public class Table extends JPanel implements SingletonWindow {

    private static final long serialVersionUID = 1L;

    private final ProjectTable model;
    private final SelectableDataSource recordset;
    private final JTable table;
    private final BitSet selectedFields = new BitSet();
    private WindowInfo windowInfo;

    public Table(ProjectTable model) {
        super(new BorderLayout());
        this.model = model;
        try {
            recordset = model.getModelo().getRecordset();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        table = new JTable(new AbstractTableModel() {
            private static final long serialVersionUID = 1L;

            public int getRowCount() {
                try {
                    return (int) recordset.getRowCount();
                } catch (Exception e) {
                    return 0;
                }
            }

            public int getColumnCount() {
                return recordset.getFieldCount();
            }

            public String getColumnName(int column) {
                return recordset.getFieldName(column);
            }

            public Object getValueAt(int row, int column) {
                try {
                    return recordset.getFieldValue(row, column).toString();
                } catch (Exception e) {
                    return "";
                }
            }
        });
        table.getTableHeader().setReorderingAllowed(false);
        table.getTableHeader().setDefaultRenderer(new DefaultTableCellRenderer() {
            private static final long serialVersionUID = 1L;

            public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, boolean focus,
                    int row, int column) {
                super.getTableCellRendererComponent(t, value, selected, focus, row, column);
                setBackground(selectedFields.get(column) ? new Color(255, 220, 120) : Color.lightGray);
                setHorizontalAlignment(CENTER);
                return this;
            }
        });
        table.getTableHeader().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                selectField(table.columnAtPoint(e.getPoint()));
            }
        });
        add(new JScrollPane(table), BorderLayout.CENTER);
        refresh();
    }

    /** Selects that column alone, or none when it was the one selected. */
    public void selectField(int index) {
        boolean wasSelected = selectedFields.get(index) && selectedFields.cardinality() == 1;
        selectedFields.clear();
        if (!wasSelected && index >= 0) {
            selectedFields.set(index);
        }
        table.getTableHeader().repaint();
    }

    public BitSet getSelectedFieldIndices() {
        return (BitSet) selectedFields.clone();
    }

    /** Highlights the rows in the recordset's selection. */
    public void refresh() {
        table.clearSelection();
        BitSet selection = recordset.getSelection();
        for (int i = selection.nextSetBit(0); i >= 0; i = selection.nextSetBit(i + 1)) {
            table.addRowSelectionInterval(i, i);
        }
        table.repaint();
    }

    public JTable getJTable() {
        return table;
    }

    public ProjectTable getModel() {
        return model;
    }

    public Object getWindowModel() {
        return model.getModelo();
    }

    public WindowInfo getWindowInfo() {
        if (windowInfo == null) {
            windowInfo = new WindowInfo(WindowInfo.RESIZABLE | WindowInfo.MAXIMIZABLE | WindowInfo.ICONIFIABLE);
            windowInfo.setWidth(500);
            windowInfo.setHeight(350);
            windowInfo.setTitle("Tabla: " + model.getName());
        }
        return windowInfo;
    }
}
