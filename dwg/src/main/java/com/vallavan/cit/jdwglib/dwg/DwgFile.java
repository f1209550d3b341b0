package com.vallavan.cit.jdwglib.dwg;

/**
 * A DWG file as the readers see it: the type that DwgFileReader.read fills.
 */
public class DwgFile {
}
