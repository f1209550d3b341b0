/* Host stand-in: a layer of a map, with its name, state, listeners and project XML. */
package com.vallavan.cit.solvelin.fmap.layers;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import org.cresques.cts.IProjection;

import com.vallavan.cit.solvelin.fmap.DriverException;
import com.vallavan.cit.solvelin.fmap.ViewPort;
import com.vallavan.utiles.XMLEntity;

public abstract class FLayer {

    private String name;
    private boolean active;
    private boolean visible = true;
    private boolean available = true;
    private IProjection projection;
    private final List<LayerListener> layerListeners = new ArrayList<>();
    private final List<DriverException> errors = new ArrayList<>();

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isActive() { return active; }
    public void setActive(boolean active) { this.active = active; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isAvailable() { return available; }
    public void setAvailable(boolean available) { this.available = available; }
    public IProjection getProjection() { return projection; }
    public void setProjection(IProjection projection) { this.projection = projection; }

    public void addError(DriverException error) {
        errors.add(error);
    }

    public DriverException[] getErrors() {
        return errors.toArray(new DriverException[0]);
    }

    public void addLayerListener(LayerListener listener) {
        layerListeners.add(listener);
    }

    public LayerListener[] getLayerListeners() {
        return layerListeners.toArray(new LayerListener[0]);
    }

    public abstract Rectangle2D getFullExtent() throws DriverException;

    public abstract void draw(Graphics2D g, ViewPort viewPort);

    public XMLEntity getXMLEntity() throws XMLException {
        XMLEntity xml = new XMLEntity();
        xml.putProperty("className", getClass().getName());
        xml.putProperty("name", name);
        xml.putProperty("active", active);
        xml.putProperty("visible", visible);
        return xml;
    }

    public void setXMLEntity(XMLEntity xml) throws XMLException {
        name = xml.getStringProperty("name");
        active = xml.getBooleanProperty("active");
        visible = xml.getBooleanProperty("visible");
    }

    /** A layer of a project file as written by an earlier version: read as the current one. */
    public void setXMLEntity03(XMLEntity xml) throws XMLException {
        setXMLEntity(xml);
    }

    public void setXMLEntityNew(XMLEntity xml) throws XMLException {
        setXMLEntity(xml);
    }
}
