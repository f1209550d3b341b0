/* Host stand-in: a vector layer: its source's geometries drawn with its legend, selected ones in the selection colour. */
package com.vallavan.cit.solvelin.fmap.layers;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.io.File;

import com.hardcode.gdbms.driver.exceptions.ReadDriverException;
import com.vallavan.cit.solvelin.fmap.DriverException;
import com.vallavan.cit.solvelin.fmap.ViewPort;
import com.vallavan.cit.solvelin.fmap.core.ISymbol;
import com.vallavan.cit.solvelin.fmap.core.v02.FSymbol;
import com.vallavan.cit.solvelin.fmap.drivers.DriverIOException;
import com.vallavan.cit.solvelin.fmap.drivers.shp.ShpDriver;
import com.vallavan.cit.solvelin.fmap.layers.layerOperations.AlphanumericData;
import com.vallavan.cit.solvelin.fmap.rendering.LegendFactory;
import com.vallavan.cit.solvelin.fmap.rendering.VectorialLegend;
import com.vallavan.cit.solvelin.fmap.edition.IWriter;
import com.vallavan.utiles.IPersistence;
import com.vallavan.utiles.XMLEntity;

public class FLyrVect extends FLayer implements AlphanumericData {

    private VectorialAdapter source;
    private VectorialLegend legend;
    private boolean editing;
    private IWriter writer;

    public VectorialAdapter getSource() {
        return source;
    }

    public void setSource(VectorialAdapter source) {
        this.source = source;
    }

    public VectorialLegend getLegend() {
        return legend;
    }

    public void setLegend(VectorialLegend legend) {
        this.legend = legend;
    }

    public boolean isEditing() {
        return editing;
    }

    /** Puts the layer into or out of edition and tells its layer listeners. */
    public void setEditing(boolean editing) {
        this.editing = editing;
        for (LayerListener listener : getLayerListeners()) {
            listener.editionChanged(this);
        }
    }

    /** The writer that edits of this layer go to. */
    public IWriter getWriter() {
        return writer;
    }

    public void setWriter(IWriter writer) {
        this.writer = writer;
    }

    public int getShapeType() {
        return source.getShapeType();
    }

    public SelectableDataSource getRecordset() throws ReadDriverException {
        return source.getRecordset();
    }

    public Rectangle2D getFullExtent() throws DriverException {
        try {
            return source.getFullExtent();
        } catch (DriverIOException e) {
            throw new DriverException(e);
        }
    }

    public void draw(Graphics2D g, ViewPort viewPort) {
        try {
            if (legend == null) {
                legend = LegendFactory.createSingleSymbolLegend(getShapeType());
            }
            FBitSet selection = source.getDriver() instanceof com.hardcode.gdbms.engine.data.driver.ObjectDriver
                    ? getRecordset().getSelection() : new FBitSet();
            ISymbol symbol = legend.getDefaultSymbol();
            FSymbol selected = new FSymbol(getShapeType(), FSymbol.getSelectionColor());
            selected.setSize(symbol.getSize());
            for (int i = 0; i < source.getShapeCount(); i++) {
                source.getShape(i).draw(g, viewPort, selection.get(i) ? selected : symbol);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Adds the file and driver of a file source, or a child of a driver that writes itself. */
    public XMLEntity getXMLEntity() throws XMLException {
        XMLEntity xml = super.getXMLEntity();
        if (source.getDriver() instanceof IPersistence) {
            xml.addChild(((IPersistence) source.getDriver()).getXMLEntity());
        } else if (source instanceof VectorialFileAdapter) {
            xml.putProperty("driverName", source.getDriver().getName());
            xml.putProperty("file", ((VectorialFileAdapter) source).getFile().getAbsoluteFile().toPath().normalize());
        }
        return xml;
    }

    /** A layer with a "file" property gets a shapefile source, read at once. */
    public void setXMLEntity(XMLEntity xml) throws XMLException {
        super.setXMLEntity(xml);
        if (xml.contains("file")) {
            VectorialFileAdapter adapter = new VectorialFileAdapter(new File(xml.getStringProperty("file")));
            adapter.setDriver(new ShpDriver());
            try {
                adapter.start();
            } catch (DriverIOException e) {
                throw new XMLException(e);
            }
            setSource(adapter);
        }
    }
}
