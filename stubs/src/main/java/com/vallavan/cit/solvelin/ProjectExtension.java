/*
 * Host stand-in: the project extension. One current project for all instances and the path it
 * was read from; reads and writes project files ($INSTALL_PATH/bin in them stands for the
 * working directory); "NUEVO" shows the project window of the current project; terminate()
 * offers to save a modified project.
 */
package com.vallavan.cit.solvelin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JOptionPane;

import com.vallavan.andami.PluginServices;
import com.vallavan.andami.plugins.Extension;
import com.vallavan.cit.solvelin.project.Project;
import com.vallavan.cit.solvelin.project.ProjectWindow;
import com.vallavan.utiles.XMLEntity;
import com.vallavan.utiles.xml.XMLEncodingUtils;

public class ProjectExtension extends Extension {

    private static final String INSTALL_PATH = "$INSTALL_PATH/bin";

    private static Project project = new Project();
    private static String path;
    private ProjectWindow projectFrame;

    public static String getPath() {
        return path;
    }

    public static void setPath(String projectPath) {
        path = projectPath;
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project p) {
        project = p;
    }

    public void initialize() {
    }

    public void execute(String actionCommand) {
        if (actionCommand.equals("NUEVO")) {
            getProjectFrame().setProject(project);
            PluginServices.getMDIManager().addWindow(getProjectFrame());
        }
    }

    public ProjectWindow getProjectFrame() {
        if (projectFrame == null) {
            projectFrame = new ProjectWindow();
        }
        return projectFrame;
    }

    /** The project the reader holds, or null when it cannot be read. */
    public Project readProject(Reader reader, boolean encodingDeclared) {
        try {
            Project read = new Project();
            read.setXMLEntity(XMLEntity.parse(reader));
            return read;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Project readProject(File file) {
        try {
            String encoding = XMLEncodingUtils.getEncoding(new FileInputStream(file));
            String text = new String(Files.readAllBytes(file.toPath()), encoding == null ? "UTF-8" : encoding);
            return readProject(new StringReader(text.replace(INSTALL_PATH, installPath())), encoding != null);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String installPath() {
        return new File("").getAbsolutePath();
    }

    /** Writes the project as UTF-8 XML; false when it cannot be written or the user declines. */
    public boolean writeProject(File file, Project p, boolean askConfirmation) {
        if (askConfirmation && file.exists() && JOptionPane.showConfirmDialog(PluginServices.getMainFrame(),
                PluginServices.getText(this, "fichero_existe"), "", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return false;
        }
        try {
            String xml = p.getXMLEntity().toXML().replace(installPath() + File.separator, INSTALL_PATH + "/");
            Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
            p.setModified(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isVisible() {
        return true;
    }

    /** Offers to save a modified project that has a path. */
    public void terminate() {
        if (project.isModified() && path != null && PluginServices.getMainFrame() != null
                && JOptionPane.showConfirmDialog(PluginServices.getMainFrame(),
                        PluginServices.getText(this, "guardar_cambios"), "", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            writeProject(new File(path), project, false);
        }
    }
}
