/*
 * Maps <menu> to Menu through nine attributes and no child elements. The XML names are hyphenated
 * where the getters are camel case: for example, action-command is read back by getActionCommand
 * and is-separator by getIs_separator. position is typed Integer and is-separator Boolean, so
 * those two are converted from text, while the rest stay strings.
 */
package com.vallavan.andami.plugins.config.generate;

/**
 * Castor class descriptor of a <menu>: its attributes.
 */
public class MenuDescriptor extends ConfigDescriptor {

    public MenuDescriptor() {
        super(Menu.class, "menu");
        attribute("text", String.class, new MenuTextHandler(this));
        attribute("action-command", String.class, new MenuActionCommandHandler(this));
        attribute("icon", String.class, new MenuIconHandler(this));
        attribute("key", String.class, new MenuKeyHandler(this));
        attribute("mnemonic", String.class, new MenuMnemonicHandler(this));
        attribute("tooltip", String.class, new MenuTooltipHandler(this));
        attribute("enable-text", String.class, new MenuEnableTextHandler(this));
        attribute("position", Integer.class, new MenuPositionHandler(this));
        attribute("is-separator", Boolean.class, new MenuIsSeparatorHandler(this));
    }
}
