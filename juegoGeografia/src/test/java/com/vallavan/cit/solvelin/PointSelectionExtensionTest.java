/*
 * Checks when the point selection tool is offered. It stays hidden until a names game starts, and
 * is then shown but disabled until a zoom in. After the zoom it is enabled, and once it is the map
 * control's current tool it is disabled again.
 */
package com.vallavan.cit.solvelin;

import com.vallavan.andami.PluginServices;
import com.vallavan.cit.solvelin.project.documents.view.gui.GameView;

public class PointSelectionExtensionTest extends GameTestCase {

    public void testEnabledOnlyAfterAnotherTool() {
        GameView view = (GameView) open(false, 0);
        PointSelectionExtension tool = (PointSelectionExtension) PluginServices.getExtension(PointSelectionExtension.class);
        assertFalse(tool.isVisible());
        ((JuegoIdentificacionExtension) PluginServices.getExtension(JuegoIdentificacionExtension.class))
                .execute("COMENZAR_JUEGO_NOMBRES");
        assertTrue(tool.isVisible());
        assertFalse(tool.isEnabled());
        ((ViewControls) PluginServices.getExtension(ViewControls.class)).execute("ZOOM_IN");
        assertTrue(tool.isEnabled());
        tool.execute("POINT_SELECTION");
        assertEquals("pointSelection", view.getMapControl().getCurrentTool());
        assertFalse(tool.isEnabled());
    }
}
