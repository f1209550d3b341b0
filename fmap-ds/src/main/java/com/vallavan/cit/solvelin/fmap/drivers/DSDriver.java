package com.vallavan.cit.solvelin.fmap.drivers;

import com.hardcode.gdbms.driver.exceptions.ReadDriverException;
import com.hardcode.gdbms.engine.data.driver.ObjectDriver;
import com.hardcode.gdbms.engine.values.Value;
import com.vallavan.cit.solvelin.fmap.DriverException;
import com.vallavan.cit.solvelin.fmap.core.FPolyline2D;
import com.vallavan.cit.solvelin.fmap.core.FShape;
import com.vallavan.cit.solvelin.fmap.core.IGeometry;
import com.vallavan.cit.solvelin.fmap.core.ShapeDSFactory;
import com.vallavan.cit.solvelin.fmap.crs.ILRSManager;
import com.vallavan.cit.solvelin.fmap.drivers.dbf.DbfDriver;
import com.vallavan.cit.solvelin.fmap.edition.IWriteable;
import com.vallavan.cit.solvelin.fmap.exceptions.LRSToCRSBaseException;
import com.vallavan.cit.solvelin.fmap.layers.FLyrVect;
import com.vallavan.cit.solvelin.fmap.layers.SelectableDataSource;
import com.vallavan.cit.solvelin.fmap.layers.XMLException;
import com.vallavan.utiles.IPersistence;
import com.vallavan.utiles.XMLEntity;

import java.awt.geom.Rectangle2D;

/**
 * Driver of an events layer: one shape for each row of the events table, located by its
 * position fields on the route whose id field holds the same value as the event's.
 */
public class DSDriver implements VectorialDriver, ObjectDriver, IPersistence {

	private final FLyrVect routesLayer;

	private final String routesTableRouteID;

	private final SelectableDataSource events;

	private final String eventsTableRouteID;

	private final String eventsTableEventID;

	/** The position field of a point event, or the start and end fields of a line event. */
	private final String[] pkFields;

	private final ILRSManager lrs;

	DSDriver(FLyrVect routesLayer, String routesTableRouteID, SelectableDataSource events,
			String eventsTableRouteID, String eventsTableEventID, String[] pkFields, ILRSManager lrs) {
		this.routesLayer = routesLayer;
		this.routesTableRouteID = routesTableRouteID;
		this.events = events;
		this.eventsTableRouteID = eventsTableRouteID;
		this.eventsTableEventID = eventsTableEventID;
		this.pkFields = pkFields;
		this.lrs = lrs;
	}

	public int getShapeCount() throws DriverIOException {
		try {
			return (int) events.getRowCount();
		} catch (ReadDriverException e) {
			throw new DriverIOException(e);
		}
	}

	/**
	 * The event's geometry on its route; a route that is missing or a position out of its range
	 * fails with the cause.
	 */
	public IGeometry getShape(int index) throws DriverIOException {
		try {
			FPolyline2D route = getRoute(events.getFieldValue(index, events.getFieldIndexByName(eventsTableRouteID)));
			double[] rps = new double[pkFields.length];
			for (int i = 0; i < rps.length; i++) {
				rps[i] = ((Number) events.getFieldValue(index, events.getFieldIndexByName(pkFields[i])).getContent())
						.doubleValue();
			}
			if (rps.length == 1) {
				return ShapeDSFactory.createPoint2D(route, rps[0], lrs);
			}
			return ShapeDSFactory.createLine2D(route, rps, lrs);
		} catch (ReadDriverException | LRSToCRSBaseException e) {
			throw new DriverIOException(e);
		}
	}

	private FPolyline2D getRoute(Value routeId) throws ReadDriverException, DriverIOException {
		SelectableDataSource routes = routesLayer.getRecordset();
		int field = routes.getFieldIndexByName(routesTableRouteID);
		for (int i = 0; i < routes.getRowCount(); i++) {
			if (routes.getFieldValue(i, field).equals(routeId)) {
				return (FPolyline2D) routesLayer.getSource().getShape(i).getInternalShape();
			}
		}
		throw new DriverIOException("No route with " + routesTableRouteID + " " + routeId);
	}

	public int getShapeType() {
		return pkFields.length == 1 ? FShape.POINT : FShape.LINE;
	}

	public Rectangle2D getFullExtent() throws DriverIOException {
		try {
			return routesLayer.getFullExtent();
		} catch (DriverException e) {
			throw new DriverIOException(e);
		}
	}

	public String getName() {
		return "Dynamic segmentation driver";
	}

	public long getRowCount() throws ReadDriverException {
		return events.getRowCount();
	}

	public int getFieldCount() {
		return events.getFieldCount();
	}

	public String getFieldName(int index) {
		return events.getFieldName(index);
	}

	public Value getFieldValue(long row, int field) throws ReadDriverException {
		return events.getFieldValue(row, field);
	}

	/**
	 * The driver of the events table.
	 */
	public IWriteable getEventsDriver() {
		return (IWriteable) events.getDriver();
	}

	/**
	 * The fields, the linear reference system, the events table's file and, as the child, the
	 * routes layer.
	 */
	public XMLEntity getXMLEntity() throws XMLException {
		XMLEntity xml = new XMLEntity();
		xml.putProperty("dynamicSegmentationDriver", true);
		xml.putProperty("routesTableRouteID", routesTableRouteID);
		xml.putProperty("eventsTableRouteID", eventsTableRouteID);
		xml.putProperty("eventsTableEventID", eventsTableEventID);
		xml.putProperty("pkFields", String.join(",", pkFields));
		xml.putProperty("lrs", lrs.getClass().getName());
		xml.putProperty("eventsFile", ((DbfDriver) events.getDriver()).getFile().getAbsoluteFile().toPath().normalize());
		xml.addChild(routesLayer.getXMLEntity());
		return xml;
	}
}
