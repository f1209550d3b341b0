/*
 * Base of the tests that run the whole program. setUp copies the two plug-in folders into a new
 * temporary install and loads the program from there. The helpers then drive its Swing windows:
 * open picks a view from the main menu window as a user would, while window, find, labels and
 * button search the open windows and their component trees. Because setUp runs before every test
 * method, each test gets its own install.
 */
package com.vallavan.cit.solvelin;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;

import com.vallavan.andami.Launcher;
import com.vallavan.andami.PluginServices;
import com.vallavan.andami.ui.mdiManager.IWindow;
import com.vallavan.cit.solvelin.project.documents.gui.MenuPrincipalWindow;
import com.vallavan.cit.solvelin.project.documents.view.gui.View;

import junit.framework.TestCase;

/**
 * Starts the program as the launcher does, without a frame, from a copy of the core and game
 * plug-ins, so that saved scores do not touch the repository's projects.
 */
public abstract class GameTestCase extends TestCase {

    /**
     * Root of this test's copied install, set anew by every setUp.
     */
    protected File install;

    protected void setUp() throws Exception {
        install = Files.createTempDirectory("solvelin").toFile();
        for (String plugin : new String[] { "com.vallavan.cit.solvelin",
                "com.vallavan.cit.solvelin.project.documents.juegoGeografia" }) {
            // The source path is relative to the working directory, so the tests must run from a
            // module folder that sits next to solveLin.
            Path from = new File("../solveLin/extensiones/" + plugin).toPath();
            try (Stream<Path> files = Files.walk(from)) {
                // Files.walk yields the source folder itself first and each parent before its
                // children. For the root, relativize gives an empty path, so every directory is
                // created before any file in it.
                for (Path path : (Iterable<Path>) files::iterator) {
                    Path to = install.toPath().resolve("solveLin/extensiones/" + plugin)
                            .resolve(from.relativize(path).toString());
                    if (Files.isDirectory(path)) {
                        Files.createDirectories(to);
                    } else if (!path.toString().endsWith(".jar")) {
                        Files.copy(path, to);
                    }
                }
            }
        }
        Launcher.load(install, false);
    }

    /** Opens a view from the main menu as a user does: its list, then Abrir. */
    protected static View open(boolean thematic, int index) {
        // window returns null when no main menu window is open, and the calls below would then
        // fail with a NullPointerException.
        MenuPrincipalWindow menu = window(MenuPrincipalWindow.class);
        if (thematic) {
            button(menu, "Temáticos").doClick();
        }
        ((JList<?>) find(menu, JList.class, 0)).setSelectedIndex(index);
        button(menu, "Abrir").doClick();
        // Relies on Abrir leaving the opened view as the active window; any other window fails the
        // cast.
        return (View) PluginServices.getMDIManager().getActiveWindow();
    }

    /**
     * Returns the first window of that type in the order getAllWindows gives, or null if there is
     * none.
     */
    protected static <T> T window(Class<T> type) {
        for (IWindow window : PluginServices.getMDIManager().getAllWindows()) {
            if (type.isInstance(window)) {
                return type.cast(window);
            }
        }
        return null;
    }

    /** The n-th component of that type below the container, depth first. */
    protected static Component find(Container container, Class<?> type, int n) {
        List<Component> found = new ArrayList<>();
        collect(container, type, found);
        // Throws IndexOutOfBoundsException when fewer than n + 1 matches exist; n counts from 0.
        return found.get(n);
    }

    /**
     * Visits children in order and descends into each one after testing it, so a matching
     * container is listed before any matches inside it.
     */
    private static void collect(Container container, Class<?> type, List<Component> found) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                found.add(child);
            }
            if (child instanceof Container) {
                collect((Container) child, type, found);
            }
        }
    }

    /** The texts of the labels below the container. */
    protected static List<String> labels(Container container) {
        List<Component> found = new ArrayList<>();
        collect(container, JLabel.class, found);
        List<String> texts = new ArrayList<>();
        for (Component label : found) {
            // Surrounding spaces are trimmed, so padded label texts compare equal to their plain
            // text.
            texts.add(((JLabel) label).getText().trim());
        }
        return texts;
    }

    /**
     * Searches depth first for the first button whose text equals the given text exactly, case
     * included, and returns null when none matches.
     */
    protected static AbstractButton button(Container container, String text) {
        for (Component child : container.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
            if (child instanceof Container) {
                AbstractButton found = button((Container) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String read(File file) throws IOException {
        // Reads the whole file and decodes it as UTF-8.
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }
}
