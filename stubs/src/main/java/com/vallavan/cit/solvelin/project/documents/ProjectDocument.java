/* Host stand-in: a document of a project, shown in a window. */
package com.vallavan.cit.solvelin.project.documents;

import com.vallavan.andami.ui.mdiManager.IWindow;
import com.vallavan.cit.solvelin.fmap.layers.XMLException;
import com.vallavan.cit.solvelin.project.Project;
import com.vallavan.utiles.XMLEntity;

public abstract class ProjectDocument {

    private String name = "";
    private Project project;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    /** The name its factory is registered under in "Documents". */
    public abstract String getTypeName();

    public abstract IWindow createWindow();

    public XMLEntity getXMLEntity() throws XMLException {
        XMLEntity xml = new XMLEntity();
        xml.putProperty("type", getTypeName());
        xml.putProperty("name", name);
        return xml;
    }

    public void setXMLEntity(XMLEntity xml) throws XMLException {
        name = xml.getStringProperty("name");
    }

    public String toString() {
        return name;
    }
}
