package com.vallavan.andami.plugins.config.generate;

/**
 * The <libraries> of a plug-in: the folder, relative to the plug-in's, that holds its jars.
 */
public class Libraries {

    private String libraryDir;

    public String getLibraryDir() { return libraryDir; }
    public void setLibraryDir(String libraryDir) { this.libraryDir = libraryDir; }
}
