/* Host stand-in: the "About" extension: shows the pages the plug-ins added to its panel. */
package com.vallavan.cit.solvelin;

import com.vallavan.andami.PluginServices;
import com.vallavan.andami.plugins.Extension;
import com.vallavan.cit.solvelin.gui.panels.FPanelAbout;

public class About extends Extension {

    private FPanelAbout aboutPanel;

    public FPanelAbout getAboutPanel() {
        if (aboutPanel == null) {
            aboutPanel = new FPanelAbout();
        }
        return aboutPanel;
    }

    public void initialize() {
    }

    public void execute(String actionCommand) {
        PluginServices.getMDIManager().addWindow(getAboutPanel());
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isVisible() {
        return true;
    }
}
