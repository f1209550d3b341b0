/* Host stand-in: the About window: one tab a page that plug-ins add. */
package com.vallavan.cit.solvelin.gui.panels;

import java.awt.BorderLayout;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import com.vallavan.andami.PluginServices;
import com.vallavan.andami.ui.mdiManager.IWindow;
import com.vallavan.andami.ui.mdiManager.WindowInfo;

public class FPanelAbout extends JPanel implements IWindow {

    private static final long serialVersionUID = 1L;

    private final JTabbedPane tabs = new JTabbedPane();
    private WindowInfo windowInfo;

    public FPanelAbout() {
        super(new BorderLayout());
        add(tabs, BorderLayout.CENTER);
    }

    /** Adds a tab showing the page; a page that cannot be read shows its address. */
    public void addAboutUrl(String title, URL page) {
        JEditorPane pane = new JEditorPane();
        pane.setEditable(false);
        try {
            pane.setPage(page);
        } catch (IOException | NullPointerException e) {
            pane.setText(String.valueOf(page));
        }
        tabs.addTab(title, new JScrollPane(pane));
    }

    public WindowInfo getWindowInfo() {
        if (windowInfo == null) {
            windowInfo = new WindowInfo(WindowInfo.MODALDIALOG | WindowInfo.RESIZABLE);
            windowInfo.setWidth(600);
            windowInfo.setHeight(450);
            windowInfo.setTitle(PluginServices.getText(this, "acerca_de"));
        }
        return windowInfo;
    }
}
