/*
 * Welcome dialog that paints a background image loaded from the class path and offers one button
 * that closes it. The panel uses absolute positioning at 445 by 265 pixels, and its window
 * description copies that size. initialize must therefore run before getWindowInfo is first
 * called, which the constructor guarantees.
 */
package com.vallavan.cit.solvelin.project.documents.games;

import com.vallavan.andami.PluginServices;
import com.vallavan.andami.ui.mdiManager.IWindow;
import com.vallavan.andami.ui.mdiManager.IWindowListener;
import com.vallavan.andami.ui.mdiManager.WindowInfo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class JuegoIdWelcomeWindow extends JPanel implements IWindow, PropertyChangeListener, IWindowListener { 

	private static final long serialVersionUID = 7168752463010468350L;

	private WindowInfo m_viewInfo;
	


	/**
	 * Image painted by paintComponent; each setBgndImg call replaces it.
	 */
	private Image img;
	
	private JButton jButtonEmpezar = null;
	
	public JuegoIdWelcomeWindow() {
		super();
		initialize();
		
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		
        this.setLayout(null);
        this.setSize(new Dimension(445, 265));
        this.add(getJButtonEmpezar(), null);
        
        setBgndImg("images/fondo-bienvenido.png");
        
	}

	/**
	 * Loads the named class-path resource into img; the new image shows at the next repaint, which
	 * this method does not request.
	 */
	public void setBgndImg(String url) {
        URL imgPath = getClass().getClassLoader().getResource(url);
        ImageIcon imgC = new ImageIcon(imgPath);
        img = imgC.getImage();
	}

    protected void paintComponent(Graphics g) {
    	if (g != null) {
        super.paintComponent(g);
        // Drawn at the top-left at its own size, with this panel as the observer so it is
        // repainted if the image data arrives later.
        g.drawImage(img, 0, 0, this);
        
       
        g.setColor(Color.black);
        
    	}
    }



	public WindowInfo getWindowInfo() {
		if (m_viewInfo == null) {
			m_viewInfo = new WindowInfo(WindowInfo.MODALDIALOG);
			// Width and height are read once, on the first call, and cached with the description,
			// so later resizing does not change it.
			m_viewInfo.setWidth(getWidth());
			m_viewInfo.setHeight(getHeight());
			m_viewInfo.setTitle(PluginServices.getText(this,"juego_bienvenido"));
		}
		return m_viewInfo;
	}
	public void propertyChange(PropertyChangeEvent event) {
	}

	public void windowActivated() {
		
	}

	public void windowClosed() {
		
	}

	/**
	 * This method initializes jButtonEmpezar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonEmpezar() {
		if (jButtonEmpezar == null) {
			jButtonEmpezar = new JButton();
			// Absolute bounds place the button near the bottom of the 265-pixel-high panel, ending
			// at y 255.
			jButtonEmpezar.setBounds(new Rectangle(151, 224, 136, 31));
			jButtonEmpezar.setFont(new Font("Arial", Font.BOLD, 14));
			jButtonEmpezar.setText(PluginServices.getText(this,"Comenzar"));
			jButtonEmpezar.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {    
					closeWindow();							
				}
			});
		}
		return jButtonEmpezar;
	}
	
	/**
	 * Cierra esta ventana
	 */
	private void closeWindow(){
		PluginServices.getMDIManager().closeWindow(this);
	}
   
}
