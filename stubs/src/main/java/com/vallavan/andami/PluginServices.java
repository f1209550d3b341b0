/*
 * Host stand-in: the plug-in framework's services. One instance a loaded plug-in (its folder,
 * class loader and texts); the static side holds the extensions, the MDI manager and the frame.
 */
package com.vallavan.andami;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JFrame;

import com.vallavan.andami.plugins.Extension;
import com.vallavan.andami.plugins.ExtensionDecorator;
import com.vallavan.andami.ui.mdiManager.MDIManager;

public class PluginServices {

    private static final Map<String, PluginServices> plugins = new LinkedHashMap<>();
    private static final List<ExtensionDecorator> extensions = new ArrayList<>();
    private static MDIManager mdiManager = new MDIManager(null, null);
    private static JFrame mainFrame;
    private static IconTheme iconTheme = new IconTheme();

    private final String name;
    private final File directory;
    private final ClassLoader classLoader;
    private final Properties texts;

    PluginServices(String name, File directory, ClassLoader classLoader, Properties texts) {
        this.name = name;
        this.directory = directory;
        this.classLoader = classLoader;
        this.texts = texts;
    }

    /** Forgets every plug-in, extension and window: the Launcher starts from here. */
    static void reset() {
        plugins.clear();
        extensions.clear();
        mdiManager = new MDIManager(null, null);
        mainFrame = null;
        iconTheme = new IconTheme();
    }

    static void register(PluginServices plugin) {
        plugins.put(plugin.name, plugin);
    }

    static void addExtension(ExtensionDecorator decorator) {
        extensions.add(decorator);
    }

    static void setMainFrame(JFrame frame, MDIManager manager) {
        mainFrame = frame;
        mdiManager = manager;
    }

    public File getPluginDirectory() {
        return directory;
    }

    public static PluginServices getPluginServices(String pluginName) {
        return plugins.get(pluginName);
    }

    /** The plug-in whose class loader loaded the object's class, or null. */
    public static PluginServices getPluginServices(Object object) {
        for (PluginServices plugin : plugins.values()) {
            if (plugin.classLoader == object.getClass().getClassLoader()) {
                return plugin;
            }
        }
        return null;
    }

    /** The owning plug-in's text for the key, else any plug-in's, else the key itself. */
    public static String getText(Object object, String key) {
        PluginServices owner = object == null ? null : getPluginServices(object);
        if (owner != null && owner.texts.containsKey(key)) {
            return owner.texts.getProperty(key);
        }
        for (PluginServices plugin : plugins.values()) {
            if (plugin.texts.containsKey(key)) {
                return plugin.texts.getProperty(key);
            }
        }
        return key;
    }

    public static MDIManager getMDIManager() {
        return mdiManager;
    }

    /** The registered extension of that class or of a subclass of it. */
    public static Extension getExtension(Class<?> extensionClass) {
        for (ExtensionDecorator decorator : extensions) {
            if (extensionClass.isInstance(decorator.getExtension())) {
                return decorator.getExtension();
            }
        }
        return null;
    }

    public static ExtensionDecorator[] getDecoratedExtensions() {
        return extensions.toArray(new ExtensionDecorator[0]);
    }

    /** The main frame, or null when the program runs without one. */
    public static JFrame getMainFrame() {
        return mainFrame;
    }

    public static IconTheme getIconTheme() {
        return iconTheme;
    }

    /** Runs terminate() on every extension, then ends the program. */
    public static void closeApplication() {
        for (ExtensionDecorator decorator : extensions) {
            decorator.getExtension().terminate();
        }
        System.exit(0);
    }
}
