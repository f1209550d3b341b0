/*
 * Host stand-in: the map component of a view. It draws the map context and runs the current map
 * tool on a click: "pointSelection" replaces each active vector layer's selection with the
 * features under the pointer (points and lines within a few pixels) and fires its selection
 * listeners; "zoomIn" zooms twice closer around the pointer.
 */
package com.vallavan.cit.solvelin.fmap;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

import com.vallavan.cit.solvelin.fmap.core.FShape;
import com.vallavan.cit.solvelin.fmap.layers.FLayer;
import com.vallavan.cit.solvelin.fmap.layers.FLyrVect;
import com.vallavan.cit.solvelin.fmap.layers.SelectableDataSource;

public class MapControl extends JComponent {

    private static final long serialVersionUID = 1L;
    private static final int TOLERANCE = 4;

    private final MapContext mapContext;
    private String currentTool;

    public MapControl(MapContext mapContext) {
        this.mapContext = mapContext;
        setBackground(Color.white);
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                click(e.getX(), e.getY());
            }
        });
    }

    public MapContext getMapContext() {
        return mapContext;
    }

    public void setTool(String toolName) {
        currentTool = toolName;
    }

    public String getCurrentTool() {
        return currentTool;
    }

    protected void paintComponent(Graphics g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        mapContext.getViewPort().setImageSize(getSize());
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        mapContext.draw(g2);
    }

    /** Runs the current tool at a point of the component. */
    public void click(int x, int y) {
        ViewPort viewPort = mapContext.getViewPort();
        Point2D point = viewPort.toMapPoint(x, y);
        if ("pointSelection".equals(currentTool)) {
            double tolerance = viewPort.toMapDistance(TOLERANCE);
            for (FLayer layer : mapContext.getLayers().getActives()) {
                if (layer instanceof FLyrVect) {
                    select((FLyrVect) layer, point, tolerance);
                }
            }
        } else if ("zoomIn".equals(currentTool)) {
            Rectangle2D shown = viewPort.getAdjustedExtent();
            viewPort.setExtent(new Rectangle2D.Double(point.getX() - shown.getWidth() / 4,
                    point.getY() - shown.getHeight() / 4, shown.getWidth() / 2, shown.getHeight() / 2));
        }
        repaint();
    }

    private static void select(FLyrVect layer, Point2D point, double tolerance) {
        try {
            SelectableDataSource recordset = layer.getRecordset();
            recordset.getSelection().clear();
            for (int i = 0; i < layer.getSource().getShapeCount(); i++) {
                if (hits(layer.getSource().getShape(i).getInternalShape(), point, tolerance)) {
                    recordset.getSelection().set(i);
                }
            }
            recordset.fireSelectionEvents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Inside a polygon, or within the tolerance of a point or of a line's segment. */
    static boolean hits(FShape shape, Point2D point, double tolerance) {
        if (shape.getShapeType() == FShape.POLYGON && shape.contains(point)) {
            return true;
        }
        double[] c = new double[6];
        Point2D first = null;
        Point2D last = null;
        for (PathIterator it = shape.getPathIterator(null); !it.isDone(); it.next()) {
            int type = it.currentSegment(c);
            Point2D next = type == PathIterator.SEG_CLOSE ? first : new Point2D.Double(c[0], c[1]);
            if (type == PathIterator.SEG_MOVETO || last == null) {
                first = next;
                if (next.distance(point) <= tolerance) {
                    return true;
                }
            } else if (Line2D.ptSegDist(last.getX(), last.getY(), next.getX(), next.getY(), point.getX(),
                    point.getY()) <= tolerance) {
                return true;
            }
            last = next;
        }
        return false;
    }
}
