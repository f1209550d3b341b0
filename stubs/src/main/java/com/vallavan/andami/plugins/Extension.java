/* Host stand-in: the plug-in framework's extension, created and called by the Launcher. */
package com.vallavan.andami.plugins;

public abstract class Extension {

    public abstract void initialize();

    public void postInitialize() {
    }

    public abstract void execute(String actionCommand);

    public abstract boolean isEnabled();

    public abstract boolean isVisible();

    public void terminate() {
    }
}
