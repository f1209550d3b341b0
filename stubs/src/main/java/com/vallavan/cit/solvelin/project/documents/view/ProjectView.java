/* Host stand-in: a view document: a map of layers, shown in a View. */
package com.vallavan.cit.solvelin.project.documents.view;

import com.vallavan.andami.ui.mdiManager.IWindow;
import com.vallavan.cit.solvelin.fmap.MapContext;
import com.vallavan.cit.solvelin.fmap.ViewPort;
import com.vallavan.cit.solvelin.fmap.layers.FLayer;
import com.vallavan.cit.solvelin.fmap.layers.FLayers;
import com.vallavan.cit.solvelin.fmap.layers.XMLException;
import com.vallavan.cit.solvelin.project.documents.ProjectDocument;
import com.vallavan.cit.solvelin.project.documents.view.gui.View;
import com.vallavan.utiles.XMLEntity;

public class ProjectView extends ProjectDocument {

    /** Views made since the counter was last reset. */
    public static int numViews = 0;

    private final MapContext mapContext = new MapContext(new ViewPort(null));

    public ProjectView() {
        numViews++;
    }

    public MapContext getMapContext() {
        return mapContext;
    }

    public String getTypeName() {
        return "ProjectView";
    }

    public IWindow createWindow() {
        return new View(this);
    }

    public XMLEntity getXMLEntity() throws XMLException {
        XMLEntity xml = super.getXMLEntity();
        FLayers layers = mapContext.getLayers();
        for (int i = 0; i < layers.getLayersCount(); i++) {
            xml.addChild(layers.getLayer(i).getXMLEntity());
        }
        return xml;
    }

    /** Each layer child names its class. */
    public void setXMLEntity(XMLEntity xml) throws XMLException {
        super.setXMLEntity(xml);
        for (int i = 0; i < xml.getChildrenCount(); i++) {
            XMLEntity child = xml.getChild(i);
            try {
                FLayer layer = (FLayer) Class.forName(child.getStringProperty("className"))
                        .getDeclaredConstructor().newInstance();
                layer.setXMLEntity(child);
                mapContext.getLayers().addLayer(layer);
            } catch (ReflectiveOperationException e) {
                throw new XMLException(e);
            }
        }
    }
}
