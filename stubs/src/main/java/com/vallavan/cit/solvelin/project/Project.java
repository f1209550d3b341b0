/* Host stand-in: a project: its name and documents in order, read from and written to project XML. */
package com.vallavan.cit.solvelin.project;

import java.util.ArrayList;

import com.vallavan.cit.solvelin.fmap.layers.XMLException;
import com.vallavan.cit.solvelin.project.documents.ProjectDocument;
import com.vallavan.cit.solvelin.project.documents.ProjectDocumentFactory;
import com.vallavan.utiles.XMLEntity;
import com.vallavan.utiles.extensionPoints.ExtensionPoint;
import com.vallavan.utiles.extensionPoints.ExtensionPointsSingleton;

public class Project {

    private String name = "";
    private boolean modified;
    private final ArrayList<ProjectDocument> documents = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public void addDocument(ProjectDocument document) {
        documents.add(document);
        document.setProject(this);
        modified = true;
    }

    public ArrayList<ProjectDocument> getDocuments() {
        return documents;
    }

    /** The documents of that type name, in project order. */
    public ArrayList<ProjectDocument> getDocumentsByType(String type) {
        ArrayList<ProjectDocument> found = new ArrayList<>();
        for (ProjectDocument document : documents) {
            if (document.getTypeName().equals(type)) {
                found.add(document);
            }
        }
        return found;
    }

    public XMLEntity getXMLEntity() throws XMLException {
        XMLEntity xml = new XMLEntity();
        xml.putProperty("name", name);
        for (ProjectDocument document : documents) {
            xml.addChild(document.getXMLEntity());
        }
        return xml;
    }

    /** Each document is made by the factory registered under "Documents" for its type. */
    public void setXMLEntity(XMLEntity xml) throws XMLException {
        name = xml.getStringProperty("name");
        ExtensionPoint factories = (ExtensionPoint) ExtensionPointsSingleton.getInstance().get("Documents");
        for (int i = 0; i < xml.getChildrenCount(); i++) {
            String type = xml.getChild(i).getStringProperty("type");
            ProjectDocumentFactory factory = (ProjectDocumentFactory) factories.get(type);
            if (factory == null) {
                throw new XMLException(new IllegalArgumentException("Unknown document type: " + type));
            }
            ProjectDocument document = factory.create(this);
            document.setXMLEntity(xml.getChild(i));
            documents.add(document);
            document.setProject(this);
        }
    }
}
