/* Host stand-in: the source of a vector layer: its driver's geometries and, where the driver gives rows, its table. */
package com.vallavan.cit.solvelin.fmap.layers;

import java.awt.geom.Rectangle2D;

import com.hardcode.gdbms.driver.exceptions.ReadDriverException;
import com.hardcode.gdbms.engine.data.driver.ObjectDriver;
import com.vallavan.cit.solvelin.fmap.core.IGeometry;
import com.vallavan.cit.solvelin.fmap.drivers.DriverIOException;
import com.vallavan.cit.solvelin.fmap.drivers.VectorialDriver;

public abstract class VectorialAdapter {

    private VectorialDriver driver;
    private SelectableDataSource recordset;

    public VectorialDriver getDriver() {
        return driver;
    }

    public void setDriver(VectorialDriver driver) {
        this.driver = driver;
        recordset = null;
    }

    public void start() throws DriverIOException {
    }

    public void stop() throws DriverIOException {
    }

    public int getShapeCount() throws DriverIOException {
        start();
        return driver.getShapeCount();
    }

    public IGeometry getShape(int index) throws DriverIOException {
        start();
        return driver.getShape(index);
    }

    public int getShapeType() {
        return driver.getShapeType();
    }

    public Rectangle2D getFullExtent() throws DriverIOException {
        start();
        return driver.getFullExtent();
    }

    /** The driver's rows with a selection, made once. */
    public SelectableDataSource getRecordset() throws ReadDriverException {
        if (recordset == null) {
            try {
                start();
            } catch (DriverIOException e) {
                throw new ReadDriverException(driver.getName(), e);
            }
            recordset = new SelectableDataSource((ObjectDriver) driver);
        }
        return recordset;
    }
}
