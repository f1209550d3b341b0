/*
 * Builds DSDriver instances either from field names, checked first against the routes layer's
 * table and the events table, or from the description that DSDriver.getXMLEntity writes. The
 * number of position fields passed on, one for points and two for lines, is what later makes the
 * driver produce points or lines. Any failure while restoring from XML comes back as
 * DSDriverCreationException with the original cause.
 */
package com.vallavan.cit.solvelin.fmap.drivers;

import com.hardcode.gdbms.engine.instruction.FieldNotFoundException;
import com.vallavan.cit.solvelin.fmap.DriverException;
import com.vallavan.cit.solvelin.fmap.crs.ILRSManager;
import com.vallavan.cit.solvelin.fmap.drivers.dbf.DbfDriver;
import com.vallavan.cit.solvelin.fmap.exceptions.NotFieldFoundException;
import com.vallavan.cit.solvelin.fmap.layers.FLyrVect;
import com.vallavan.cit.solvelin.fmap.layers.SelectableDataSource;
import com.vallavan.utiles.XMLEntity;

import java.io.File;

/**
 * Makes the drivers of point and line event layers, checking that every field named exists.
 */
public class DSDriverFactory {

	public static DSDriver createPointsDriver(String routesTableRouteID, FLyrVect routesLayer,
			String eventsTableRouteID, String eventsTableEventID, SelectableDataSource events,
			String pkField, ILRSManager lrs) throws NotFieldFoundException, DriverException {
		return createDriver(routesTableRouteID, routesLayer, eventsTableRouteID, eventsTableEventID, events,
				new String[] { pkField }, lrs);
	}

	public static DSDriver createLinesDriver(String routesTableRouteID, FLyrVect routesLayer,
			String eventsTableRouteID, String eventsTableEventID, SelectableDataSource events,
			String fromPkField, String toPkField, ILRSManager lrs) throws NotFieldFoundException, DriverException {
		return createDriver(routesTableRouteID, routesLayer, eventsTableRouteID, eventsTableEventID, events,
				new String[] { fromPkField, toPkField }, lrs);
	}

	private static DSDriver createDriver(String routesTableRouteID, FLyrVect routesLayer,
			String eventsTableRouteID, String eventsTableEventID, SelectableDataSource events,
			String[] pkFields, ILRSManager lrs) throws NotFieldFoundException, DriverException {
		// Only the route id is looked up in the routes layer; the other names must exist in the
		// events table, and the first missing one in this order is the one reported.
		checkField(routesLayer.getRecordset(), routesTableRouteID);
		checkField(events, eventsTableRouteID);
		checkField(events, eventsTableEventID);
		for (String pkField : pkFields) {
			checkField(events, pkField);
		}
		return new DSDriver(routesLayer, routesTableRouteID, events, eventsTableRouteID, eventsTableEventID,
				pkFields, lrs);
	}

	private static void checkField(SelectableDataSource table, String fieldName) throws NotFieldFoundException {
		// -1 is the index returned for an unknown name.
		if (table.getFieldIndexByName(fieldName) == -1) {
			throw new NotFieldFoundException(fieldName, new FieldNotFoundException(fieldName));
		}
	}

	/**
	 * The driver that DSDriver.getXMLEntity() described.
	 */
	public static DSDriver createFromXML(XMLEntity xml) throws DSDriverCreationException {
		try {
			FLyrVect routesLayer = new FLyrVect();
			// Child 0 is the routes layer that getXMLEntity adds as its only child.
			routesLayer.setXMLEntity(xml.getChild(0));
			DbfDriver eventsDriver = new DbfDriver();
			eventsDriver.open(new File(xml.getStringProperty("eventsFile")));
			// The saved class name is rebuilt through its no-argument constructor.
			ILRSManager lrs = (ILRSManager) Class.forName(xml.getStringProperty("lrs")).getDeclaredConstructor()
					.newInstance();
			// Splitting on commas undoes the String.join of getXMLEntity, so "PK_FROM,PK_TO" gives
			// two fields again; these names are not rechecked as createDriver does.
			return new DSDriver(routesLayer, xml.getStringProperty("routesTableRouteID"),
					new SelectableDataSource(eventsDriver), xml.getStringProperty("eventsTableRouteID"),
					xml.getStringProperty("eventsTableEventID"), xml.getStringProperty("pkFields").split(","), lrs);
		} catch (Exception e) {
			throw new DSDriverCreationException(e);
		}
	}
}
