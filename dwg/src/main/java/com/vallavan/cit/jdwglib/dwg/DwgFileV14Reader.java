/*
 * Subclass of DwgFileReader that adds no behaviour and inherits its empty read method unchanged.
 */
package com.vallavan.cit.jdwglib.dwg;

public class DwgFileV14Reader extends DwgFileReader {


    public DwgFileV14Reader() {
    }
}
