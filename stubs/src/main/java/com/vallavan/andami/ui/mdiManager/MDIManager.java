/*
 * Host stand-in: the MDI manager. It keeps the open windows and the active one; with a main
 * frame it also shows them: dialogs as JDialogs (a modal one blocks until closed), the others as
 * internal frames of the frame's desktop. Dialogs and palettes never become the active window.
 */
package com.vallavan.andami.ui.mdiManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class MDIManager {

    private final JFrame mainFrame;
    private final JDesktopPane desktop;
    private final List<IWindow> windows = new ArrayList<>();
    private final Map<IWindow, Object> containers = new HashMap<>();
    private IWindow active;

    /** Both null: windows are kept but not shown. */
    public MDIManager(JFrame mainFrame, JDesktopPane desktop) {
        this.mainFrame = mainFrame;
        this.desktop = desktop;
    }

    public IWindow addWindow(IWindow window) {
        return add(window, false);
    }

    public IWindow addCentredWindow(IWindow window) {
        return add(window, true);
    }

    private IWindow add(IWindow window, boolean centred) {
        if (window instanceof SingletonWindow) {
            for (IWindow open : windows) {
                if (open.getClass() == window.getClass() && Objects.equals(
                        ((SingletonWindow) open).getWindowModel(), ((SingletonWindow) window).getWindowModel())) {
                    activate(open);
                    return open;
                }
            }
        }
        windows.add(window);
        WindowInfo info = window.getWindowInfo();
        if (!isDialogOrPalette(window)) {
            setActive(window);
        }
        if (desktop != null) {
            show(window, info, centred);
        }
        return window;
    }

    private static boolean isDialogOrPalette(IWindow window) {
        WindowInfo info = window.getWindowInfo();
        return info.isModal() || info.isModeless() || info.isPalette();
    }

    private void setActive(IWindow window) {
        active = window;
        if (window instanceof IWindowListener) {
            ((IWindowListener) window).windowActivated();
        }
    }

    private void activate(IWindow window) {
        Object container = containers.get(window);
        if (container instanceof JInternalFrame) {
            try {
                ((JInternalFrame) container).setSelected(true);
            } catch (PropertyVetoException e) {
                e.printStackTrace();
            }
        }
        if (!isDialogOrPalette(window)) {
            setActive(window);
        }
    }

    /** The window's size, widened to the children's bounds when it places them itself. */
    private static Dimension size(IWindow window, WindowInfo info) {
        Dimension preferred = ((Component) window).getPreferredSize();
        Dimension size = new Dimension(info.getWidth() > 0 ? info.getWidth() : preferred.width,
                info.getHeight() > 0 ? info.getHeight() : preferred.height);
        Container container = (Container) window;
        for (int i = 0; container.getLayout() == null && i < container.getComponentCount(); i++) {
            Rectangle bounds = container.getComponent(i).getBounds();
            size.width = Math.max(size.width, bounds.x + bounds.width);
            size.height = Math.max(size.height, bounds.y + bounds.height);
        }
        return size;
    }

    private void show(final IWindow window, WindowInfo info, boolean centred) {
        Component component = (Component) window;
        if (info.isModal() || info.isModeless()) {
            JDialog dialog = new JDialog(mainFrame, info.getTitle(), info.isModal());
            dialog.getContentPane().add(component);
            dialog.getContentPane().setPreferredSize(size(window, info));
            dialog.pack();
            dialog.setResizable(info.isResizable());
            dialog.setLocationRelativeTo(mainFrame);
            dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            dialog.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    closeWindow(window);
                }
            });
            containers.put(window, dialog);
            dialog.setVisible(true);
            return;
        }
        JInternalFrame frame = new JInternalFrame(info.getTitle(), info.isResizable() || info.isMaximizable(), true,
                info.isMaximizable(), info.isIconifiable());
        frame.getContentPane().add(component);
        frame.getContentPane().setPreferredSize(size(window, info));
        frame.pack();
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame.addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameActivated(InternalFrameEvent e) {
                if (windows.contains(window) && !isDialogOrPalette(window)) {
                    setActive(window);
                }
            }

            public void internalFrameClosing(InternalFrameEvent e) {
                closeWindow(window);
            }
        });
        containers.put(window, frame);
        desktop.add(frame, info.isPalette() ? JLayeredPane.PALETTE_LAYER : JLayeredPane.DEFAULT_LAYER);
        if (centred) {
            frame.setLocation(Math.max(0, (desktop.getWidth() - frame.getWidth()) / 2),
                    Math.max(0, (desktop.getHeight() - frame.getHeight()) / 2));
        } else if (info.isPalette()) {
            frame.setLocation(0, Math.max(0, desktop.getHeight() - frame.getHeight()));
        }
        frame.setVisible(true);
        try {
            frame.setMaximum(info.isMaximized());
            frame.setSelected(true);
        } catch (PropertyVetoException e) {
            e.printStackTrace();
        }
    }

    /** Closes an open window, then tells it through windowClosed() if it listens. */
    public void closeWindow(IWindow window) {
        if (!windows.remove(window)) {
            return;
        }
        if (active == window) {
            active = null;
            for (IWindow open : windows) {
                if (!isDialogOrPalette(open)) {
                    active = open;
                }
            }
        }
        Object container = containers.remove(window);
        if (container instanceof JDialog) {
            ((JDialog) container).dispose();
        } else if (container instanceof JInternalFrame) {
            ((JInternalFrame) container).dispose();
        }
        if (window instanceof IWindowListener) {
            ((IWindowListener) window).windowClosed();
        }
    }

    public void closeAllWindows() {
        for (IWindow window : getAllWindows()) {
            closeWindow(window);
        }
    }

    public IWindow[] getAllWindows() {
        return windows.toArray(new IWindow[0]);
    }

    /** The last activated window that is neither a dialog nor a palette. */
    public IWindow getActiveWindow() {
        return active;
    }
}
