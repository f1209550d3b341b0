/*
 * Builds point and line event layers on the example's measured routes with the kilometric-point
 * system. It checks where events land, what happens past a route's end, the XML round trip and an
 * unknown field. The example files are opened by paths relative to the working directory, so the
 * tests must run from the module folder. points is also used by DSWriterTest with a DbfDriver of
 * its choice.
 */
package com.vallavan.cit.solvelin.fmap.layers;

import java.io.File;
import java.io.StringReader;

import com.vallavan.cit.solvelin.fmap.core.FPoint2DDS;
import com.vallavan.cit.solvelin.fmap.core.FPolyline2DDS;
import com.vallavan.cit.solvelin.fmap.core.Handler;
import com.vallavan.cit.solvelin.fmap.crs.ILRSManagerFactory;
import com.vallavan.cit.solvelin.fmap.drivers.DriverIOException;
import com.vallavan.cit.solvelin.fmap.drivers.dbf.DbfDriver;
import com.vallavan.cit.solvelin.fmap.drivers.shp.ShpDriver;
import com.vallavan.cit.solvelin.fmap.exceptions.NotFieldFoundException;
import com.vallavan.cit.solvelin.fmap.exceptions.TooHighKpException;
import com.vallavan.cit.solvelin.project.documents.table.ProjectTable;
import com.vallavan.utiles.XMLEntity;

import junit.framework.TestCase;

/**
 * Event layers from the example's measured routes (R1: (0,0)-(10,0)-(10,10) measured 0..20; R2: (0,5)-(20,5)
 * measured 2..22) and events.
 */
public class RoadsLayerFactoryTest extends TestCase {

    static FLyrVect routes() throws Exception {
        ShpDriver driver = new ShpDriver();
        driver.open(new File("example/routes.shp"));
        return (FLyrVect) RoadsLayerFactory.createMLayer("routes", driver, null);
    }

    static ProjectTable events(DbfDriver driver) throws Exception {
        driver.open(new File("example/events.dbf"));
        SelectableDataSource rows = new SelectableDataSource(driver);
        // The table's rows come from a supplier that always returns the same data source.
        return new ProjectTable("events", () -> rows);
    }

    public static FlyrDynamicSegmentation points(DbfDriver events) throws Exception {
        return RoadsLayerFactory.createPointsLayer("points", routes(), "ROUTE_ID", events(events), "ROUTE_ID",
                "EVENT_ID", "PK", ILRSManagerFactory.createKpLRSWithM());
    }

    private static FPoint2DDS point(FLyrVect layer, int row) throws Exception {
        return (FPoint2DDS) layer.getSource().getShape(row).getInternalShape();
    }

    private static void assertPoints(FLyrVect layer) throws Exception {
        // Only R1 has y 0, and R1 is measured 0..20 along its 20 units, so (5, 0) is where its
        // measure is 5.
        assertEquals(5.0, point(layer, 0).getX(), 1e-9);
        assertEquals(0.0, point(layer, 0).getY(), 1e-9);
        // (10, 5) with position 15 lies on R1's second segment, which runs from measure 10 at (10,
        // 0) to measure 20 at (10, 10).
        assertEquals(10.0, point(layer, 1).getX(), 1e-9);
        assertEquals(5.0, point(layer, 1).getY(), 1e-9);
        // R2's measures start at 2, so a point at x 10 has measure 12; walking the length from the
        // route's start would put measure 12 at x 12.
        assertEquals("placed by R2's measures, not by length", 10.0, point(layer, 2).getX(), 1e-9);
        // The position is the one read from the table, so it must match exactly.
        assertEquals(15.0, point(layer, 1).getRelativePositions()[0], 0);
    }

    public void testPointsLayerLocatesEventsByTheirRoutesMeasures() throws Exception {
        FlyrDynamicSegmentation layer = points(new DbfDriver());
        assertEquals(4, layer.getSource().getShapeCount());
        assertPoints(layer);
        try {
            // Row 3 is at kp 25, above the top measure of the route it lies on.
            layer.getSource().getShape(3);
            fail("an event past its route's end was located");
        } catch (DriverIOException e) {
            // getShape wraps the out-of-range failure, so the reason is the cause.
            TooHighKpException cause = (TooHighKpException) e.getCause();
            assertEquals("The kilometric point 25.0 is highest that the highest value for the M coordinate of the"
                    + " geometry com.vallavan.cit.solvelin.fmap.core.FPolyline2DM. It can't be calculated",
                    cause.getMessage());
            assertEquals("crstolrs_toohighkp_exception", cause.getMessageKey());
        }
    }

    public void testLinesLayerFollowsTheRouteBetweenPositions() throws Exception {
        FlyrDynamicSegmentation layer = RoadsLayerFactory.createLinesLayer("lines", routes(), "ROUTE_ID",
                events(new DbfDriver()), "ROUTE_ID", "EVENT_ID", "PK_FROM", "PK_TO",
                ILRSManagerFactory.createKpLRSWithM());
        Handler[] handlers = ((FPolyline2DDS) layer.getSource().getShape(0).getInternalShape()).getSelectHandlers();
        // From kp 2 to 12 on R1: (2, 0), then R1's corner at measure 10, then 2 units up the
        // second segment.
        double[][] expected = { { 2, 0 }, { 10, 0 }, { 10, 2 } };
        assertEquals(expected.length, handlers.length);
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], handlers[i].getPoint().getX(), 1e-9);
            assertEquals(expected[i][1], handlers[i].getPoint().getY(), 1e-9);
        }
    }

    public void testLayerRestoredFromProjectXml() throws Exception {
        String xml = points(new DbfDriver()).getXMLEntity().toXML();
        FlyrDynamicSegmentation restored = new FlyrDynamicSegmentation();
        restored.setXMLEntity(XMLEntity.parse(new StringReader(xml)));
        assertEquals("points", restored.getName());
        assertPoints(restored);
        // Restoring leaves the layer with a single listener.
        assertEquals(1, restored.getLayerListeners().length);
    }

    public void testUnknownFieldIsReported() throws Exception {
        try {
            // KM is not a field of the events table, so the factory fails before building the
            // layer.
            RoadsLayerFactory.createPointsLayer("points", routes(), "ROUTE_ID", events(new DbfDriver()), "ROUTE_ID",
                    "EVENT_ID", "KM", ILRSManagerFactory.createKpLRSWithM());
            fail("a missing field was accepted");
        } catch (NotFieldFoundException e) {
            assertEquals("The field with the name KM has not been found", e.getMessage());
        }
    }
}
