/*
 * Draws one feature's shape from the first layer of a game view's map in orange. setView fetches
 * the geometry at the given index and builds a viewport that fits its bounding box into a 200 by
 * 60 pixel image. paintComponent draws through that viewport, so setView must run before a shape
 * appears.
 */
package com.vallavan.cit.solvelin.project.documents.games;

import com.vallavan.cit.solvelin.fmap.ViewPort;
import com.vallavan.cit.solvelin.fmap.core.IGeometry;
import com.vallavan.cit.solvelin.fmap.core.v02.FSymbol;
import com.vallavan.cit.solvelin.fmap.drivers.DriverIOException;
import com.vallavan.cit.solvelin.fmap.layers.FLyrVect;
import com.vallavan.cit.solvelin.project.documents.view.gui.GameView;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class JPanelShape extends JPanel {
	private IGeometry geometry;
	private ViewPort viewport;
		
	protected void paintComponent(Graphics g) {
		if (g != null) {
		super.paintComponent(g);
		if(geometry!=null){
			geometry.drawInts((Graphics2D) g,viewport, new FSymbol(4, Color.ORANGE));
		}
		}
	}
	
	public void setView(GameView vista, int randomNumber){
		FLyrVect  lv=(FLyrVect)vista.getMapControl().getMapContext().getLayers().getLayer(0);
		
	     try {
	    	 geometry =lv.getSource().getShape(randomNumber);
		} catch (DriverIOException e) {
			e.printStackTrace();
			// Nothing is drawn rather than an earlier question's shape.
			geometry = null;
			return;
		}
		// Setting the extent to the shape's bounds makes the whole feature fill the 200 by 60
		// area.
		viewport = new ViewPort(null);
		viewport.setImageSize(new Dimension(200, 60));
		viewport.setExtent(geometry.getBounds2D());
		
		
	}
	
}
