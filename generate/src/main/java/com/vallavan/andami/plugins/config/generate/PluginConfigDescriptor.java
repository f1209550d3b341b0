/*
 * Maps <plugin-config> to PluginConfig. update-url is its one attribute and the rest are child
 * elements. The multivalued flag matches the holder: depends and label-set may repeat and fill
 * PluginConfig's lists, while resourceBundle, libraries, icon, popup-menus and extensions are
 * single. Names must match config.xml exactly, and resourceBundle is camel case, unlike the
 * hyphenated rest.
 */
package com.vallavan.andami.plugins.config.generate;

/**
 * Castor class descriptor of the <plugin-config> root.
 */
public class PluginConfigDescriptor extends ConfigDescriptor {

    public PluginConfigDescriptor() {
        super(PluginConfig.class, "plugin-config");
        attribute("update-url", String.class, new PluginConfigUpdateUrlHandler(this));
        element("depends", Depends.class, new PluginConfigDependsHandler(this), true);
        element("resourceBundle", ResourceBundle.class, new PluginConfigResourceBundleHandler(this), false);
        element("libraries", Libraries.class, new PluginConfigLibrariesHandler(this), false);
        element("label-set", LabelSet.class, new PluginConfigLabelSetHandler(this), true);
        element("icon", Icon.class, new PluginConfigIconHandler(this), false);
        element("popup-menus", PopupMenus.class, new PluginConfigPopupMenusHandler(this), false);
        element("extensions", Extensions.class, new PluginConfigExtensionsHandler(this), false);
    }
}
