package com.vallavan.cit.solvelin.project.documents.games;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Panel que dibuja la imagen de solveLin
 */
public class JPanelImage extends JPanel {
    private Image img;

    /**
     * Reloads images/solvelin.png from the class path on every repaint and paints it at the
     * top-left corner over the background colour.
     */
    protected void paintComponent(Graphics g) {
    	if (g != null) {
        super.paintComponent(g);
        URL imgPath = getClass().getClassLoader().getResource("images/solvelin.png");
        ImageIcon imgC = new ImageIcon(imgPath);
        img = imgC.getImage();
        Color c = getBackground();
        g.drawImage(img, 0, 0, c, null);
    	}
    }
}
