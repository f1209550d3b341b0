/* Host stand-in: the project window: the current project's documents; a double-click opens one. */
package com.vallavan.cit.solvelin.project;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.vallavan.andami.PluginServices;
import com.vallavan.andami.ui.mdiManager.IWindow;
import com.vallavan.andami.ui.mdiManager.WindowInfo;
import com.vallavan.cit.solvelin.project.documents.ProjectDocument;

public class ProjectWindow extends JPanel implements IWindow {

    private static final long serialVersionUID = 1L;

    private final JList<ProjectDocument> documents = new JList<>();
    private WindowInfo windowInfo;

    public ProjectWindow() {
        super(new BorderLayout());
        add(new JScrollPane(documents), BorderLayout.CENTER);
        documents.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && documents.getSelectedValue() != null) {
                    PluginServices.getMDIManager().addWindow(documents.getSelectedValue().createWindow());
                }
            }
        });
    }

    /** Lists the documents of the project. */
    public void setProject(Project project) {
        documents.setListData(project.getDocuments().toArray(new ProjectDocument[0]));
    }

    /** The type of the selected document; "ProjectView" when none is selected. */
    public String getDocumentSelected() {
        ProjectDocument selected = documents.getSelectedValue();
        return selected == null ? "ProjectView" : selected.getTypeName();
    }

    public WindowInfo getWindowInfo() {
        if (windowInfo == null) {
            windowInfo = new WindowInfo(WindowInfo.RESIZABLE);
            windowInfo.setWidth(400);
            windowInfo.setHeight(300);
            windowInfo.setTitle(PluginServices.getText(this, "gestor_proyecto"));
        }
        return windowInfo;
    }
}
