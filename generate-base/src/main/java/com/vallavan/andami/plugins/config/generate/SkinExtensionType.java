/*
 * Holds one <extension> entry: its class name plus the combo buttons, combo scales, menus and tool
 * bars under it, each kept in a list in the order added. Each get method copies its list into a
 * new array. An empty list therefore gives an empty array, never null, and changing the returned
 * array leaves the list as it is.
 */
package com.vallavan.andami.plugins.config.generate;

import java.util.ArrayList;
import java.util.List;

/**
 * An <extension> of a plug-in: the class the launcher creates, with its menus and tool bars.
 */
public class SkinExtensionType {

    private String className;
    private final List<ComboButton> comboButtons = new ArrayList<>();
    private final List<ComboScale> comboScales = new ArrayList<>();
    private final List<Menu> menus = new ArrayList<>();
    private final List<ToolBar> toolBars = new ArrayList<>();

    public String getClassName() { return className; }
    public void setClassName(String className) { this.className = className; }

    public ComboButton[] getComboButton() { return comboButtons.toArray(new ComboButton[0]); }
    public void addComboButton(ComboButton button) { comboButtons.add(button); }
    public ComboScale[] getComboScale() { return comboScales.toArray(new ComboScale[0]); }
    public void addComboScale(ComboScale scale) { comboScales.add(scale); }
    public Menu[] getMenu() { return menus.toArray(new Menu[0]); }
    public void addMenu(Menu menu) { menus.add(menu); }
    public ToolBar[] getToolBar() { return toolBars.toArray(new ToolBar[0]); }
    public void addToolBar(ToolBar toolBar) { toolBars.add(toolBar); }
}
