/* Host stand-in: a table document over the attribute table of a layer. */
package com.vallavan.cit.solvelin.project.documents.table;

import com.vallavan.andami.ui.mdiManager.IWindow;
import com.vallavan.cit.solvelin.fmap.layers.layerOperations.AlphanumericData;
import com.vallavan.cit.solvelin.project.documents.ProjectDocument;
import com.vallavan.cit.solvelin.project.documents.table.gui.Table;

public class ProjectTable extends ProjectDocument {

    private final AlphanumericData modelo;

    public ProjectTable(String name, AlphanumericData modelo) {
        this.modelo = modelo;
        setName(name);
    }

    /** The layer (or table) whose recordset this table shows. */
    public AlphanumericData getModelo() {
        return modelo;
    }

    public String getTypeName() {
        return "ProjectTable";
    }

    public IWindow createWindow() {
        return new Table(this);
    }
}
