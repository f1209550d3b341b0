/*
 * Maps <tool-bar> to ToolBar. name and position are attributes, and position is typed Integer so
 * it is parsed as a number. action-tool, selectable-tool, combo-button and combo-scale are child
 * elements that may each repeat, and each kind goes through its own handler.
 */
package com.vallavan.andami.plugins.config.generate;

/**
 * Castor class descriptor of a <tool-bar>: its name, position and tools.
 */
public class ToolBarDescriptor extends ConfigDescriptor {

    public ToolBarDescriptor() {
        super(ToolBar.class, "tool-bar");
        attribute("name", String.class, new ToolBarNameHandler(this));
        attribute("position", Integer.class, new ToolBarPositionHandler(this));
        element("action-tool", ActionTool.class, new ToolBarActionToolHandler(this), true);
        element("selectable-tool", SelectableTool.class, new ToolBarSelectableToolHandler(this), true);
        element("combo-button", ComboButton.class, new ToolBarComboButtonHandler(this), true);
        element("combo-scale", ComboScale.class, new ToolBarComboScaleHandler(this), true);
    }
}
