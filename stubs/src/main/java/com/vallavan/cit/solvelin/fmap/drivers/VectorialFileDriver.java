/* Host stand-in: a vectorial driver over a file. */
package com.vallavan.cit.solvelin.fmap.drivers;

import java.io.File;

public interface VectorialFileDriver extends VectorialDriver {

    void open(File file) throws DriverIOException;

    File getFile();
}
