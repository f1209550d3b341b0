/*
 * Maps <selectable-tool> to SelectableTool through nine attributes and no child elements. position
 * is typed Integer, and is-default and last are typed Boolean, so those three are converted from
 * text; when absent they leave the tool's boxed field unset. The other six are kept as strings, so
 * group="g" reads back as getGroup() "g".
 */
package com.vallavan.andami.plugins.config.generate;

/**
 * Castor class descriptor of a <selectable-tool>: its attributes.
 */
public class SelectableToolDescriptor extends ConfigDescriptor {

    public SelectableToolDescriptor() {
        super(SelectableTool.class, "selectable-tool");
        attribute("text", String.class, new SelectableToolTextHandler(this));
        attribute("action-command", String.class, new SelectableToolActionCommandHandler(this));
        attribute("icon", String.class, new SelectableToolIconHandler(this));
        attribute("tooltip", String.class, new SelectableToolTooltipHandler(this));
        attribute("enable-text", String.class, new SelectableToolEnableTextHandler(this));
        attribute("group", String.class, new SelectableToolGroupHandler(this));
        attribute("position", Integer.class, new SelectableToolPositionHandler(this));
        attribute("is-default", Boolean.class, new SelectableToolIsDefaultHandler(this));
        attribute("last", Boolean.class, new SelectableToolLastHandler(this));
    }
}
