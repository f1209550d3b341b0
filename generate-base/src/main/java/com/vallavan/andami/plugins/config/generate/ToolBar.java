/*
 * Holds one <tool-bar>: its name, an optional position and four lists of tools, one per kind, each
 * in the order added. Position follows the has/get/set/delete pattern, with null meaning absent
 * and getPosition() then giving 0. The tool getters copy their lists into new arrays, so callers
 * get an empty array rather than null and cannot change the lists through them. Tools of different
 * kinds are held apart, so the order across kinds is not kept.
 */
package com.vallavan.andami.plugins.config.generate;

import java.util.ArrayList;
import java.util.List;

/**
 * A <tool-bar> of an extension, with its tools in the order they were read.
 */
public class ToolBar {

    private String name;
    private Integer position;
    private final List<ActionTool> actionTools = new ArrayList<>();
    private final List<ComboButton> comboButtons = new ArrayList<>();
    private final List<ComboScale> comboScales = new ArrayList<>();
    private final List<SelectableTool> selectableTools = new ArrayList<>();

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public boolean hasPosition() { return position != null; }
    public int getPosition() { return hasPosition() ? position : 0; }
    public void setPosition(int position) { this.position = position; }
    public void deletePosition() { position = null; }

    public ActionTool[] getActionTool() { return actionTools.toArray(new ActionTool[0]); }
    public void addActionTool(ActionTool tool) { actionTools.add(tool); }
    public ComboButton[] getComboButton() { return comboButtons.toArray(new ComboButton[0]); }
    public void addComboButton(ComboButton button) { comboButtons.add(button); }
    public ComboScale[] getComboScale() { return comboScales.toArray(new ComboScale[0]); }
    public void addComboScale(ComboScale scale) { comboScales.add(scale); }
    public SelectableTool[] getSelectableTool() { return selectableTools.toArray(new SelectableTool[0]); }
    public void addSelectableTool(SelectableTool tool) { selectableTools.add(tool); }
}
