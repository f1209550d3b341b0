/* Host stand-in: the source of a layer read from a file; the driver opens it on first use. */
package com.vallavan.cit.solvelin.fmap.layers;

import java.io.File;

import com.vallavan.cit.solvelin.fmap.drivers.DriverIOException;
import com.vallavan.cit.solvelin.fmap.drivers.VectorialFileDriver;

public class VectorialFileAdapter extends VectorialAdapter {

    private final File file;

    public VectorialFileAdapter(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public void start() throws DriverIOException {
        VectorialFileDriver driver = (VectorialFileDriver) getDriver();
        if (driver.getFile() == null) {
            driver.open(file);
        }
    }
}
