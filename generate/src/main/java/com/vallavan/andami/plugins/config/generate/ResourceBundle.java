package com.vallavan.andami.plugins.config.generate;

/**
 * The <resourceBundle> of a plug-in: the name of its texts' properties file.
 */
public class ResourceBundle {

    private String name;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
