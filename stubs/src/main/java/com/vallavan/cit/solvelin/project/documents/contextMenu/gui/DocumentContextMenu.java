/* Host stand-in: the context menu of project documents, with the actions registered for their type. */
package com.vallavan.cit.solvelin.project.documents.contextMenu.gui;

import javax.swing.JPopupMenu;

import com.vallavan.cit.solvelin.project.documents.ProjectDocument;
import com.vallavan.utiles.extensionPoints.ExtensionPoint;
import com.vallavan.utiles.extensionPoints.ExtensionPointsSingleton;

public class DocumentContextMenu extends JPopupMenu {

    private static final long serialVersionUID = 1L;

    private final int actionsVisibles;

    public DocumentContextMenu(String documentType, ProjectDocument item, ProjectDocument[] selecteds) {
        ExtensionPoint actions = (ExtensionPoint) ExtensionPointsSingleton.getInstance()
                .get("DocumentActions_" + documentType);
        actionsVisibles = actions == null ? 0 : actions.size();
    }

    public int getActionsVisibles() {
        return actionsVisibles;
    }
}
