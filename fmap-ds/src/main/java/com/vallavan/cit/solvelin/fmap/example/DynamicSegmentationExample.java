package com.vallavan.cit.solvelin.fmap.example;

import com.vallavan.cit.solvelin.fmap.core.FShapeDS;
import com.vallavan.cit.solvelin.fmap.core.Handler;
import com.vallavan.cit.solvelin.fmap.crs.ILRSManager;
import com.vallavan.cit.solvelin.fmap.crs.ILRSManagerFactory;
import com.vallavan.cit.solvelin.fmap.drivers.DriverIOException;
import com.vallavan.cit.solvelin.fmap.drivers.dbf.DbfDriver;
import com.vallavan.cit.solvelin.fmap.drivers.shp.ShpDriver;
import com.vallavan.cit.solvelin.fmap.layers.FLyrVect;
import com.vallavan.cit.solvelin.fmap.layers.FlyrDynamicSegmentation;
import com.vallavan.cit.solvelin.fmap.layers.RoadsLayerFactory;
import com.vallavan.cit.solvelin.fmap.layers.SelectableDataSource;
import com.vallavan.cit.solvelin.project.documents.table.ProjectTable;
import com.vallavan.utiles.XMLEntity;

import java.io.File;
import java.io.StringReader;
import java.util.Arrays;

/**
 * Locates the events of a table along the routes of a shapefile, by kilometric point: a layer of
 * point events and a layer of stretches. The points layer is then written to project XML and
 * read back. Argument: the folder with routes.shp and events.dbf (default fmap-ds/example).
 */
public class DynamicSegmentationExample {

	public static void main(String[] args) throws Exception {
		File folder = new File(args.length > 0 ? args[0] : "fmap-ds/example");
		ShpDriver routesDriver = new ShpDriver();
		routesDriver.open(new File(folder, "routes.shp"));
		FLyrVect routes = (FLyrVect) RoadsLayerFactory.createMLayer("routes", routesDriver, null);
		DbfDriver eventsDriver = new DbfDriver();
		eventsDriver.open(new File(folder, "events.dbf"));
		SelectableDataSource eventRows = new SelectableDataSource(eventsDriver);
		ProjectTable events = new ProjectTable("events", () -> eventRows);
		ILRSManager lrs = ILRSManagerFactory.createKpLRSWithM();

		FLyrVect points = RoadsLayerFactory.createPointsLayer("point events", routes, "ROUTE_ID", events,
				"ROUTE_ID", "EVENT_ID", "PK", lrs);
		print(points);
		print(RoadsLayerFactory.createLinesLayer("stretch events", routes, "ROUTE_ID", events, "ROUTE_ID",
				"EVENT_ID", "PK_FROM", "PK_TO", lrs));

		String xml = points.getXMLEntity().toXML();
		FlyrDynamicSegmentation restored = new FlyrDynamicSegmentation();
		restored.setXMLEntity(XMLEntity.parse(new StringReader(xml)));
		System.out.println("Restored from project XML (" + xml.length() + " characters):");
		print(restored);
	}

	/**
	 * One line an event: its id, its positions and its vertices, or why it could not be located.
	 */
	private static void print(FLyrVect layer) throws Exception {
		System.out.println(layer.getName() + ":");
		SelectableDataSource rows = layer.getRecordset();
		int id = rows.getFieldIndexByName("EVENT_ID");
		for (int i = 0; i < rows.getRowCount(); i++) {
			try {
				FShapeDS shape = (FShapeDS) layer.getSource().getShape(i).getInternalShape();
				StringBuilder vertices = new StringBuilder();
				for (Handler handler : shape.getSelectHandlers()) {
					vertices.append(" (").append(handler.getPoint().getX()).append(", ")
							.append(handler.getPoint().getY()).append(")");
				}
				System.out.println("  " + rows.getFieldValue(i, id) + " at "
						+ Arrays.toString(shape.getRelativePositions()) + ":" + vertices);
			} catch (DriverIOException e) {
				System.out.println("  " + rows.getFieldValue(i, id) + " not located: " + e.getCause().getMessage());
			}
		}
	}
}
