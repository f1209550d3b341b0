/*
 * Host stand-in: the program's start. From the install folder (the working directory) it loads
 * the core plug-in, then the others by name, each from solveLin/extensiones/<name>/: its
 * config.xml through the config binding, a class loader over its library folder (a child of the
 * host's) and its texts. It creates the extensions in config order, calls initialize() on all,
 * builds the main frame, then calls postInitialize() on all. Without a frame the same loading
 * runs for tests.
 */
package com.vallavan.andami;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.exolab.castor.xml.Unmarshaller;

import com.vallavan.andami.plugins.Extension;
import com.vallavan.andami.plugins.ExtensionDecorator;
import com.vallavan.andami.plugins.config.generate.PluginConfig;
import com.vallavan.andami.plugins.config.generate.SkinExtensionType;

public class Launcher {

    public static final String CORE_PLUGIN = "com.vallavan.cit.solvelin";

    public static void main(String[] args) throws Exception {
        load(new File("").getAbsoluteFile(), true);
    }

    /** Loads every plug-in under installDir; with a frame, shows it before postInitialize(). */
    public static void load(File installDir, boolean withFrame) throws Exception {
        PluginServices.reset();
        File extensionsDir = new File(installDir, "solveLin/extensiones");
        List<String> names = new ArrayList<>(Arrays.asList(extensionsDir.list()));
        names.sort((a, b) -> a.equals(CORE_PLUGIN) ? -1 : b.equals(CORE_PLUGIN) ? 1 : a.compareTo(b));
        Map<ExtensionDecorator, SkinExtensionType> controls = new LinkedHashMap<>();
        for (String name : names) {
            File dir = new File(extensionsDir, name);
            if (new File(dir, "config.xml").isFile()) {
                loadPlugin(name, dir, controls);
            }
        }
        for (ExtensionDecorator decorator : controls.keySet()) {
            decorator.getExtension().initialize();
        }
        if (withFrame) {
            SwingUtilities.invokeAndWait(() -> {
                MainFrame frame = new MainFrame(controls);
                PluginServices.setMainFrame(frame, frame.getMDIManager());
                frame.setVisible(true);
                for (ExtensionDecorator decorator : controls.keySet()) {
                    decorator.getExtension().postInitialize();
                }
            });
        } else {
            for (ExtensionDecorator decorator : controls.keySet()) {
                decorator.getExtension().postInitialize();
            }
        }
    }

    private static void loadPlugin(String name, File dir, Map<ExtensionDecorator, SkinExtensionType> controls)
            throws Exception {
        PluginConfig config;
        try (Reader reader = new InputStreamReader(new FileInputStream(new File(dir, "config.xml")),
                StandardCharsets.UTF_8)) {
            config = (PluginConfig) new Unmarshaller(PluginConfig.class).unmarshal(reader);
        }
        List<URL> jars = new ArrayList<>();
        if (config.getLibraries() != null) {
            File[] files = new File(dir, config.getLibraries().getLibraryDir()).listFiles();
            for (File file : files == null ? new File[0] : files) {
                if (file.getName().endsWith(".jar")) {
                    jars.add(file.toURI().toURL());
                }
            }
        }
        ClassLoader loader = new URLClassLoader(jars.toArray(new URL[0]), Launcher.class.getClassLoader());
        Properties texts = new Properties();
        if (config.getResourceBundle() != null) {
            File file = new File(dir, config.getResourceBundle().getName() + ".properties");
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                texts.load(reader);
            }
        }
        PluginServices.register(new PluginServices(name, dir, loader, texts));
        if (config.getExtensions() == null) {
            return;
        }
        for (SkinExtensionType type : config.getExtensions().getExtension()) {
            Extension extension = (Extension) Class.forName(type.getClassName(), true, loader)
                    .getDeclaredConstructor().newInstance();
            ExtensionDecorator decorator = new ExtensionDecorator(extension);
            PluginServices.addExtension(decorator);
            controls.put(decorator, type);
        }
    }
}
