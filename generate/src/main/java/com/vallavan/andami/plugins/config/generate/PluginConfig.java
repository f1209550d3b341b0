/*
 * Root object of a read config.xml. Entries that may repeat, depends and label-set, are kept in
 * lists and read back as new arrays in the order added. The other entries are single references
 * that stay null when config.xml leaves them out, so a caller must check getExtensions() for null
 * before calling getExtension(). ResourceBundle here is the package's own class, not
 * java.util.ResourceBundle, since nothing imports the latter.
 */
package com.vallavan.andami.plugins.config.generate;

import java.util.ArrayList;
import java.util.List;

/**
 * The <plugin-config> root of a plug-in's config.xml.
 */
public class PluginConfig {

    private final List<Depends> depends = new ArrayList<>();
    private final List<LabelSet> labelSets = new ArrayList<>();
    private Extensions extensions;
    private Icon icon;
    private Libraries libraries;
    private PopupMenus popupMenus;
    private ResourceBundle resourceBundle;
    /**
     * Filled from the update-url attribute of the root element rather than from a child element.
     */
    private String updateUrl;

    public Depends[] getDepends() { return depends.toArray(new Depends[0]); }
    public void addDepends(Depends value) { depends.add(value); }
    public LabelSet[] getLabelSet() { return labelSets.toArray(new LabelSet[0]); }
    public void addLabelSet(LabelSet labelSet) { labelSets.add(labelSet); }
    public Extensions getExtensions() { return extensions; }
    public void setExtensions(Extensions extensions) { this.extensions = extensions; }
    public Icon getIcon() { return icon; }
    public void setIcon(Icon icon) { this.icon = icon; }
    public Libraries getLibraries() { return libraries; }
    public void setLibraries(Libraries libraries) { this.libraries = libraries; }
    public PopupMenus getPopupMenus() { return popupMenus; }
    public void setPopupMenus(PopupMenus popupMenus) { this.popupMenus = popupMenus; }
    public ResourceBundle getResourceBundle() { return resourceBundle; }
    public void setResourceBundle(ResourceBundle resourceBundle) { this.resourceBundle = resourceBundle; }
    public String getUpdateUrl() { return updateUrl; }
    public void setUpdateUrl(String updateUrl) { this.updateUrl = updateUrl; }
}
