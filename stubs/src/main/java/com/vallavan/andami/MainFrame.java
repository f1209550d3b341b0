/*
 * Host stand-in: the main frame. Menus come from each extension's <menu> entries (a text path
 * such as "Juego/Salir", each part looked up in the plug-in's texts), the tool bar from its
 * selectable tools; a click calls execute(action-command). Each control is shown and enabled as
 * the extension and its decorator say, checked when it is shown.
 */
package com.vallavan.andami;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.net.URL;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.Timer;
import javax.swing.WindowConstants;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import com.vallavan.andami.plugins.Extension;
import com.vallavan.andami.plugins.ExtensionDecorator;
import com.vallavan.andami.plugins.config.generate.Menu;
import com.vallavan.andami.plugins.config.generate.SelectableTool;
import com.vallavan.andami.plugins.config.generate.SkinExtensionType;
import com.vallavan.andami.plugins.config.generate.ToolBar;
import com.vallavan.andami.ui.mdiManager.MDIManager;

public class MainFrame extends JFrame {

    private static final long serialVersionUID = 1L;

    private final JDesktopPane desktop = new JDesktopPane();
    private final MDIManager mdiManager;
    private final List<AbstractButton> controls = new ArrayList<>();

    MainFrame(Map<ExtensionDecorator, SkinExtensionType> extensions) {
        super("solveLin");
        mdiManager = new MDIManager(this, desktop);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent e) {
                PluginServices.closeApplication();
            }
        });
        JMenuBar menuBar = new JMenuBar();
        JToolBar toolBar = new JToolBar();
        ButtonGroup group = new ButtonGroup();
        List<Object[]> menus = new ArrayList<>();
        for (Map.Entry<ExtensionDecorator, SkinExtensionType> entry : extensions.entrySet()) {
            for (Menu menu : entry.getValue().getMenu()) {
                menus.add(new Object[] { entry.getKey(), menu });
            }
            for (ToolBar bar : entry.getValue().getToolBar()) {
                for (SelectableTool tool : bar.getSelectableTool()) {
                    JToggleButton button = new JToggleButton();
                    Extension extension = entry.getKey().getExtension();
                    URL icon = tool.getIcon() == null ? null : extension.getClass().getClassLoader().getResource(tool.getIcon());
                    if (icon != null) {
                        button.setIcon(new ImageIcon(icon));
                    } else {
                        button.setText(PluginServices.getText(extension, tool.getText() != null ? tool.getText() : tool.getTooltip()));
                    }
                    button.setToolTipText(PluginServices.getText(extension, tool.getTooltip()));
                    group.add(button);
                    register(button, entry.getKey(), tool.getActionCommand());
                    toolBar.add(button);
                }
            }
        }
        menus.sort(Comparator.comparingInt(m -> ((Menu) m[1]).hasPosition() ? ((Menu) m[1]).getPosition() : Integer.MAX_VALUE));
        for (Object[] entry : menus) {
            addMenu(menuBar, (ExtensionDecorator) entry[0], (Menu) entry[1]);
        }
        setJMenuBar(menuBar);
        getContentPane().add(toolBar, BorderLayout.NORTH);
        getContentPane().add(desktop, BorderLayout.CENTER);
        setSize(new Dimension(1100, 800));
        setLocationRelativeTo(null);
        new Timer(300, e -> refresh(toolBar)).start();
    }

    MDIManager getMDIManager() {
        return mdiManager;
    }

    private void addMenu(JMenuBar menuBar, ExtensionDecorator decorator, Menu menu) {
        Extension extension = decorator.getExtension();
        String[] path = menu.getText().split("/");
        Component parent = null;
        for (int i = 0; i < path.length - 1; i++) {
            String text = PluginServices.getText(extension, path[i]);
            Component[] children = parent == null ? menuBar.getComponents() : ((JMenu) parent).getMenuComponents();
            JMenu found = null;
            for (Component child : children) {
                if (child instanceof JMenu && ((JMenu) child).getText().equals(text)) {
                    found = (JMenu) child;
                }
            }
            if (found == null) {
                found = new JMenu(text);
                if (parent == null) {
                    final JMenu top = found;
                    found.addMenuListener(new MenuListener() {
                        public void menuSelected(MenuEvent e) {
                            refresh(top);
                        }

                        public void menuDeselected(MenuEvent e) {
                        }

                        public void menuCanceled(MenuEvent e) {
                        }
                    });
                    menuBar.add(found);
                } else {
                    ((JMenu) parent).add(found);
                }
            }
            parent = found;
        }
        if (menu.getIs_separator()) {
            ((JMenu) parent).addSeparator();
        }
        JMenuItem item = new JMenuItem(PluginServices.getText(extension, path[path.length - 1]));
        URL icon = menu.getIcon() == null ? null : extension.getClass().getClassLoader().getResource(menu.getIcon());
        if (icon != null) {
            item.setIcon(new ImageIcon(icon));
        }
        if (menu.getTooltip() != null) {
            item.setToolTipText(PluginServices.getText(extension, menu.getTooltip()));
        }
        register(item, decorator, menu.getActionCommand());
        ((JMenu) parent).add(item);
    }

    private void register(AbstractButton control, ExtensionDecorator decorator, String actionCommand) {
        control.putClientProperty(ExtensionDecorator.class, decorator);
        control.addActionListener(e -> {
            try {
                decorator.getExtension().execute(actionCommand);
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        });
        controls.add(control);
    }

    /** Shows and enables the controls under a menu or the tool bar. */
    private void refresh(Component scope) {
        for (AbstractButton control : controls) {
            if (!isUnder(control, scope)) {
                continue;
            }
            ExtensionDecorator decorator = (ExtensionDecorator) control.getClientProperty(ExtensionDecorator.class);
            try {
                boolean visible = decorator.isVisible();
                control.setVisible(visible);
                control.setEnabled(visible && decorator.getExtension().isEnabled());
            } catch (RuntimeException ex) {
                control.setEnabled(false);
            }
        }
        if (scope instanceof JMenu) {
            hideEmptySubmenus((JMenu) scope);
        }
    }

    /** A submenu is shown while one of its items is; true when the menu has a visible item. */
    private static boolean hideEmptySubmenus(JMenu menu) {
        boolean any = false;
        for (Component child : menu.getMenuComponents()) {
            if (child instanceof JMenu) {
                child.setVisible(hideEmptySubmenus((JMenu) child));
            }
            any |= child instanceof JMenuItem && child.isVisible();
        }
        return any;
    }

    private static boolean isUnder(Component control, Component scope) {
        for (Component c = control; c != null; c = c instanceof javax.swing.JPopupMenu
                ? ((javax.swing.JPopupMenu) c).getInvoker() : c.getParent()) {
            if (c == scope) {
                return true;
            }
        }
        return false;
    }
}
