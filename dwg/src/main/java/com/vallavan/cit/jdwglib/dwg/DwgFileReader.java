/*
 * Base reader type whose read method takes a DwgFile but has an empty body, leaving the DwgFile
 * unchanged.
 */
package com.vallavan.cit.jdwglib.dwg;

import java.io.IOException;

public class DwgFileReader {

    public void read(DwgFile dwgFile) throws IOException {

    }
}
