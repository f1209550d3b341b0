/*
 * Holds one <selectable-tool> entry's attributes. The strings stay null when their attribute is
 * absent. Position, isDefault and last are boxed, with null meaning the attribute was not given.
 * Each of the three has has/get/set/delete methods: set stores the value, delete clears it back to
 * null, and get reads the stored value or a default.
 */
package com.vallavan.andami.plugins.config.generate;

/**
 * A <selectable-tool> of a tool bar: a toggle button of a group that runs its action command.
 */
public class SelectableTool {

    private String actionCommand;
    private String enableText;
    private String group;
    private String icon;
    private String text;
    private String tooltip;
    private Integer position;
    private Boolean isDefault;
    private Boolean last;

    public String getActionCommand() { return actionCommand; }
    public void setActionCommand(String actionCommand) { this.actionCommand = actionCommand; }
    public String getEnableText() { return enableText; }
    public void setEnableText(String enableText) { this.enableText = enableText; }
    public String getGroup() { return group; }
    public void setGroup(String group) { this.group = group; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getTooltip() { return tooltip; }
    public void setTooltip(String tooltip) { this.tooltip = tooltip; }

    public boolean hasPosition() { return position != null; }
    /**
     * An absent position reads as 0. For example, a tool with no position attribute gives
     * hasPosition() false and getPosition() 0.
     */
    public int getPosition() { return hasPosition() ? position : 0; }
    public void setPosition(int position) { this.position = position; }
    public void deletePosition() { position = null; }

    public boolean hasIsDefault() { return isDefault != null; }
    public boolean getIsDefault() { return hasIsDefault() && isDefault; }
    public void setIsDefault(boolean isDefault) { this.isDefault = isDefault; }
    public void deleteIsDefault() { isDefault = null; }

    public boolean hasLast() { return last != null; }
    /**
     * last="false" gives hasLast() true and getLast() false, while a missing attribute gives false
     * for both; getIsDefault behaves the same way.
     */
    public boolean getLast() { return hasLast() && last; }
    public void setLast(boolean last) { this.last = last; }
    public void deleteLast() { last = null; }
}
