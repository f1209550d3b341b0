package com.vallavan.cit.solvelin;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import javax.swing.AbstractButton;

import com.vallavan.andami.Launcher;
import com.vallavan.andami.PluginServices;
import com.vallavan.andami.ui.mdiManager.IWindow;

import junit.framework.TestCase;

/**
 * Starts the program as the launcher does, without a frame, from a copy of the install folder's
 * plug-ins, so that saved scores do not touch the repository's projects.
 */
public abstract class GameTestCase extends TestCase {

    protected File install;

    protected void setUp() throws Exception {
        install = Files.createTempDirectory("solvelin").toFile();
        Path from = new File("../solveLin").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path path : (Iterable<Path>) files::iterator) {
                Path to = install.toPath().resolve("solveLin").resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(to);
                } else if (!path.toString().endsWith(".jar")) {
                    Files.copy(path, to);
                }
            }
        }
        Launcher.load(install, false);
    }

    protected static <T> T window(Class<T> type) {
        for (IWindow window : PluginServices.getMDIManager().getAllWindows()) {
            if (type.isInstance(window)) {
                return type.cast(window);
            }
        }
        return null;
    }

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
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }
}
