/*
 * Maps the <extension> element to SkinExtensionType. class-name is its single attribute. menu,
 * tool-bar, combo-button and combo-scale are child elements registered as multivalued, so each may
 * appear any number of times and each goes through its own handler.
 */
package com.vallavan.andami.plugins.config.generate;

/**
 * Castor class descriptor of an <extension>: its class name, menus, tool bars and combos.
 */
public class SkinExtensionTypeDescriptor extends ConfigDescriptor {

    public SkinExtensionTypeDescriptor() {
        super(SkinExtensionType.class, "extension");
        attribute("class-name", String.class, new SkinExtensionTypeClassNameHandler(this));
        element("menu", Menu.class, new SkinExtensionTypeMenuHandler(this), true);
        element("tool-bar", ToolBar.class, new SkinExtensionTypeToolBarHandler(this), true);
        element("combo-button", ComboButton.class, new SkinExtensionTypeComboButtonHandler(this), true);
        element("combo-scale", ComboScale.class, new SkinExtensionTypeComboScaleHandler(this), true);
    }
}
