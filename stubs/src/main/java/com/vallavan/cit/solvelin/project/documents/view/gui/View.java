/*
 * Host stand-in: the window of a view document: its table of contents beside its map. Selecting
 * layers in the table of contents makes them the active ones; a right-click shows the
 * "View_TocActions" entries that are visible for the clicked layer, enabled as they say.
 */
package com.vallavan.cit.solvelin.project.documents.view.gui;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import com.vallavan.andami.ui.mdiManager.SingletonWindow;
import com.vallavan.andami.ui.mdiManager.WindowInfo;
import com.vallavan.cit.solvelin.fmap.MapControl;
import com.vallavan.cit.solvelin.fmap.layers.FLayer;
import com.vallavan.cit.solvelin.fmap.layers.FLayers;
import com.vallavan.cit.solvelin.project.documents.view.ProjectView;
import com.vallavan.cit.solvelin.project.documents.view.toc.AbstractTocContextMenuAction;
import com.vallavan.cit.solvelin.project.documents.view.toc.ITocItem;
import com.vallavan.utiles.extensionPoints.ExtensionPoint;
import com.vallavan.utiles.extensionPoints.ExtensionPointsSingleton;

public class View extends JPanel implements SingletonWindow {

    private static final long serialVersionUID = 1L;

    private final ProjectView model;
    private final MapControl mapControl;
    private final DefaultListModel<String> tocModel = new DefaultListModel<>();
    private final JList<String> toc = new JList<>(tocModel);
    private WindowInfo windowInfo;

    public View(ProjectView model) {
        super(new BorderLayout());
        this.model = model;
        mapControl = new MapControl(model.getMapContext());
        toc.addListSelectionListener(e -> {
            FLayers layers = getLayers();
            for (int i = 0; i < layers.getLayersCount(); i++) {
                layers.getLayer(i).setActive(toc.isSelectedIndex(i));
            }
        });
        toc.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                int index = toc.locationToIndex(e.getPoint());
                if (e.isPopupTrigger() && index >= 0) {
                    showTocMenu(getLayers().getLayer(index), e);
                }
            }

            public void mousePressed(MouseEvent e) {
                mouseReleased(e);
            }
        });
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(toc), mapControl);
        split.setDividerLocation(180);
        add(split, BorderLayout.CENTER);
        refresh();
    }

    private FLayers getLayers() {
        return mapControl.getMapContext().getLayers();
    }

    private void showTocMenu(final FLayer layer, MouseEvent e) {
        final ITocItem item = () -> layer.getName();
        final FLayer[] selected = getLayers().getActives();
        JPopupMenu menu = new JPopupMenu();
        ExtensionPoint actions = (ExtensionPoint) ExtensionPointsSingleton.getInstance().get("View_TocActions");
        for (Object value : actions.values()) {
            final AbstractTocContextMenuAction action = (AbstractTocContextMenuAction) value;
            if (action.isVisible(item, selected)) {
                JMenuItem entry = new JMenuItem(action.getText());
                entry.setEnabled(action.isEnabled(item, selected));
                entry.addActionListener(ev -> action.execute(item, selected));
                menu.add(entry);
            }
        }
        menu.show(toc, e.getX(), e.getY());
    }

    /** Lists the layers again, the active ones selected, and redraws the map. */
    public void refresh() {
        FLayers layers = getLayers();
        boolean[] actives = new boolean[layers.getLayersCount()];
        tocModel.clear();
        for (int i = 0; i < layers.getLayersCount(); i++) {
            actives[i] = layers.getLayer(i).isActive();
            tocModel.addElement(layers.getLayer(i).getName());
        }
        for (int i = 0; i < actives.length; i++) {
            if (actives[i]) {
                toc.addSelectionInterval(i, i);
            }
        }
        mapControl.repaint();
    }

    public ProjectView getModel() {
        return model;
    }

    public Object getWindowModel() {
        return model;
    }

    public MapControl getMapControl() {
        return mapControl;
    }

    public WindowInfo getWindowInfo() {
        if (windowInfo == null) {
            windowInfo = new WindowInfo(WindowInfo.RESIZABLE | WindowInfo.MAXIMIZABLE | WindowInfo.ICONIFIABLE);
            windowInfo.setWidth(640);
            windowInfo.setHeight(480);
            windowInfo.setTitle("Vista : " + model.getName());
        }
        return windowInfo;
    }
}
