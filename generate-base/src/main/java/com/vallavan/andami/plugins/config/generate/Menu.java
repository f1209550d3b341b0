/*
 * Holds one <menu> entry's attributes as read from config.xml. The text fields are plain strings
 * that stay null when their attribute is absent. Position and the separator flag are boxed so that
 * absence can be told apart from a value. Each of them has a has-, get-, set- and delete- method:
 * set stores the value, delete puts the field back to null, and get falls back to a default when
 * nothing is stored.
 */
package com.vallavan.andami.plugins.config.generate;

/**
 * A <menu> entry of an extension: the menu item that runs the extension's action command.
 */
public class Menu {

    private String actionCommand;
    private String enableText;
    private String icon;
    private String key;
    private String mnemonic;
    private String text;
    private String tooltip;
    private Integer position;
    private Boolean is_separator;

    public String getActionCommand() { return actionCommand; }
    public void setActionCommand(String actionCommand) { this.actionCommand = actionCommand; }
    public String getEnableText() { return enableText; }
    public void setEnableText(String enableText) { this.enableText = enableText; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getMnemonic() { return mnemonic; }
    public void setMnemonic(String mnemonic) { this.mnemonic = mnemonic; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getTooltip() { return tooltip; }
    public void setTooltip(String tooltip) { this.tooltip = tooltip; }

    public boolean hasPosition() { return position != null; }
    /**
     * Returns 0 when no position is stored, so position="0" and no position at all read the same
     * here; only hasPosition tells them apart.
     */
    public int getPosition() { return hasPosition() ? position : 0; }
    public void setPosition(int position) { this.position = position; }
    public void deletePosition() { position = null; }

    public boolean hasIs_separator() { return is_separator != null; }
    /**
     * Gives false both for is-separator="false" and for a missing attribute; hasIs_separator
     * separates the two cases.
     */
    public boolean getIs_separator() { return hasIs_separator() && is_separator; }
    public void setIs_separator(boolean isSeparator) { this.is_separator = isSeparator; }
    public void deleteIs_separator() { is_separator = null; }
}
