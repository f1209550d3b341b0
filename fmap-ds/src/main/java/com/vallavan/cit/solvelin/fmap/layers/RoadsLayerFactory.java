package com.vallavan.cit.solvelin.fmap.layers;

import com.hardcode.gdbms.engine.instruction.FieldNotFoundException;
import com.vallavan.cit.solvelin.fmap.DriverException;
import com.vallavan.cit.solvelin.fmap.core.FShape;
import com.vallavan.cit.solvelin.fmap.core.ISymbol;
import com.vallavan.cit.solvelin.fmap.core.v02.FSymbol;
import com.vallavan.cit.solvelin.fmap.crs.ILRSManager;
import com.vallavan.cit.solvelin.fmap.drivers.DSDriver;
import com.vallavan.cit.solvelin.fmap.drivers.DSDriverFactory;
import com.vallavan.cit.solvelin.fmap.drivers.IVectorialDatabaseDriver;
import com.vallavan.cit.solvelin.fmap.drivers.VectorialDriver;
import com.vallavan.cit.solvelin.fmap.drivers.VectorialFileDriver;
import com.vallavan.cit.solvelin.fmap.drivers.WithDefaultLegend;
import com.vallavan.cit.solvelin.fmap.exceptions.NotFieldFoundException;
import com.vallavan.cit.solvelin.fmap.rendering.LegendFactory;
import com.vallavan.cit.solvelin.fmap.rendering.VectorialLegend;
import com.vallavan.cit.solvelin.project.documents.table.ProjectTable;

import java.awt.Color;
import java.util.Random;

import org.cresques.cts.IProjection;

/**
 * Factoría para crear Layers de carreteras o Layers de Spatial Events a partir
 * de sus drivers.
 */
public class RoadsLayerFactory {

	/**
	 * Crea un layer a partir de un VectorialDriver.
	 *
	 * @param layerName
	 *            Nombre del layer.
	 * @param driver
	 *            VectorialDriver a partir del que crear el layer.
	 *
	 * @return FLayer.
	 */
	public static FLayer createMLayer(String layerName, VectorialDriver driver, IProjection proj) {

		// The adapter follows the driver type: a file adapter for file drivers, a DB adapter for
		// database drivers, the default adapter for anything else.
		VectorialAdapter adapter = null;
		if (driver instanceof VectorialFileDriver) {
			adapter = new VectorialFileAdapter( ((VectorialFileDriver) driver)
					.getFile());
		} else if (driver instanceof IVectorialDatabaseDriver) {
			adapter = new VectorialDBAdapter();
		} else {
			adapter = new VectorialDefaultAdapter();
		}
		adapter.setDriver(driver);

		FLyrVect layer = new FLyrVect();
		layer.setName(layerName);
		layer.setSource(adapter);
		layer.setProjection(proj);

		try {
			// The adapter is started only while the driver's default legend is read.
			if (driver instanceof WithDefaultLegend) {
				WithDefaultLegend aux = (WithDefaultLegend) driver;
				adapter.start();
				try {
					layer.setLegend((VectorialLegend) aux.getDefaultLegend());
				} finally {
					adapter.stop();
				}
			} else {
				layer.setLegend(LegendFactory.createSingleSymbolLegend(layer.getShapeType()));
			}
		} catch (Exception e) {
			// Any failure is recorded on the layer and marks it unavailable instead of
			// propagating, so callers always get a layer back.
			layer.setAvailable(false);
			layer.addError(new com.vallavan.cit.solvelin.fmap.DriverException(e));
		}
		return layer;
	}

	/**
	 * Only attaches a source built from the driver; name, projection, legend and listeners are
	 * left to the caller. Used on creation and when restoring from XML.
	 */
	public static void initializeLayer(FlyrDynamicSegmentation layer, VectorialDriver driver){
		VectorialAdapter adapter = null;
		if (driver instanceof VectorialFileDriver) {
			adapter = new VectorialFileAdapter( ((VectorialFileDriver) driver).getFile());
		} else if (driver instanceof IVectorialDatabaseDriver) {
			adapter = new VectorialDBAdapter();
		} else {
			adapter = new VectorialDefaultAdapter();
		}
		adapter.setDriver(driver);

		layer.setSource(adapter);
	}

	/**
	 * Crea un layer de segmentación dinámica a partir de un VectorialDriver.
	 *
	 * @param layerName
	 *            Nombre del layer.
	 * @param driver
	 *            VectorialDriver a partir del que crear el layer.
	 *
	 * @return FLayer.
	 */
	public static FlyrDynamicSegmentation createDSLayer(String layerName, VectorialDriver driver, IProjection proj) {
		// No legend is set here. The points and lines factories set it afterwards.
		FlyrDynamicSegmentation layer = new FlyrDynamicSegmentation();
		layer.setName(layerName);

		RoadsLayerFactory.initializeLayer(layer, driver);

		layer.setProjection(proj);

		// setXMLEntity adds its own listener when the layer is loaded from XML.
		layer.addLayerListener(new FlyrDynamicSegmentationListener());
		return layer;
	}

	/**
	 * Crea la leyenda por defecto para los layers de eventos (puntual).
	 *
	 * @return ILegend
	 */
	private static VectorialLegend getPointsLegend() {

		VectorialLegend legend = LegendFactory
				.createSingleSymbolLegend(FShape.POINT);
		legend.setDefaultSymbol(getPointsSymbol());

		return legend;
	}

	/**
	 * Crea un símbolo de puntos de color aleatorio.
	 *
	 * @return ISymbol
	 */
	private static ISymbol getPointsSymbol() {

		Random r = new Random();
		// nextInt(255) returns 0 to 254, so each channel ranges over 0-254. Every call yields a
		// new colour.
		Color c = new Color(r.nextInt(255), r.nextInt(255), r.nextInt(255));

		FSymbol symbol = new FSymbol(FShape.POINT);
		symbol.setSize(10);
		symbol.setColor(c);

		return symbol;
	}

	/**
	 * Crea la leyenda por defecto para los layers de carreteras (líneas) o de
	 * eventos (lineales).
	 *
	 * @return ILegend
	 */
	private static VectorialLegend getLinesLegend() {

		VectorialLegend legend = LegendFactory
				.createSingleSymbolLegend(FShape.LINE);
		legend.setDefaultSymbol(getLinesSymbol());

		return legend;
	}

	/**
	 * Crea un símbolo de líneas de color aleatorio.
	 *
	 * @return ISymbol
	 */
	private static ISymbol getLinesSymbol() {

		Random r = new Random();
		// Same colour range as the point symbol, 0-254 per channel.
		Color c = new Color(r.nextInt(255), r.nextInt(255), r.nextInt(255));

		FSymbol symbol = new FSymbol(FShape.LINE);
		symbol.setColor(c);
		symbol.setSize(3);

		return symbol;
	}

	/**
	 * Crea un layer de eventos puntuales a partir de los datos de configuración especificados.
	 *
	 * @param layerName
	 *            Nombre del layer.
	 * @param routesLayer
	 *            Layer de las carreteras
	 * @param routesTableRouteID
	 *            Id de carretera en la tabla de carreteras (routes)
	 * @param projectTable
	 *            Tabla con los eventos
	 * @param eventsTableRouteID
	 *            Id de carretera en la tabla de eventos.
	 * @param eventsTableEventID
	 *            ID de evento en la tabla de eventos.
	 * @param pkField
	 *            PK
	 * @param lrs
	 *            El proyector.
	 * @return FLayer.
	 * @throws NotFieldFoundException
	 * @throws FieldNotFoundException
	 * @throws DriverException
	 */
	public static FlyrDynamicSegmentation createPointsLayer(String layerName,
			FLyrVect routesLayer, String routesTableRouteID,
			ProjectTable projectTable, String eventsTableRouteID,
			String eventsTableEventID, String pkField, ILRSManager lrs)
			throws NotFieldFoundException, FieldNotFoundException,
			DriverException {

		// Events come from the project table's recordset. They are matched to routes through the
		// two route ID fields.
		DSDriver driver = DSDriverFactory.createPointsDriver(routesTableRouteID,
				routesLayer, eventsTableRouteID, eventsTableEventID,
				projectTable.getModelo().getRecordset(), pkField, lrs);

		// The layer takes the routes layer's projection.
		FlyrDynamicSegmentation layer = createDSLayer(layerName, driver, routesLayer.getProjection());

		// Each call builds a new legend with a new random colour.
		layer.setLegend(getPointsLegend());

		return layer;
	}

	/**
	 * Crea un layer de eventos lineales a partir de los datos de configuración especificados.
	 * 'eventsTableEventID' indica el nombre del campo que contiene el ID del evento.
	 *
	 * @param layerName
	 *            Nombre del layer.
	 * @param routesLayer
	 *            Layer de las carreteras
	 * @param routesTableRouteID
	 *            Id de carretera en la tabla de carreteras (routes)
	 * @param projectTable
	 *            Tabla con los eventos
	 * @param eventsTableRouteID
	 *            Id de carretera en la tabla de eventos.
	 * @param eventsTableEventID
	 *            ID de evento en la tabla de eventos.
	 * @param fromPkField
	 *            Nombre del campo que contiene la PK de inicio del evento lineal.
	 * @param toPkField
	 *            Nombre del campo que contiene la PK de fin del evento lineal.
	 * @param lrs
	 *            El proyector.
	 * @return FLayer.
	 * @throws NotFieldFoundException
	 * @throws FieldNotFoundException
	 * @throws DriverException
	 */
	public static FlyrDynamicSegmentation createLinesLayer(String layerName,
			FLyrVect routesLayer, String routesTableRouteID,
			ProjectTable projectTable, String eventsTableRouteID,
			String eventsTableEventID, String fromPkField,
			String toPkField, ILRSManager lrs) throws NotFieldFoundException,
			FieldNotFoundException, DriverException {

		// Same as the points driver, except each linear event has a start field and an end field.
		DSDriver driver = DSDriverFactory.createLinesDriver(routesTableRouteID,
				routesLayer, eventsTableRouteID, eventsTableEventID,
				projectTable.getModelo().getRecordset(), fromPkField, toPkField, lrs);

		FlyrDynamicSegmentation layer = createDSLayer(layerName, driver, routesLayer.getProjection());

		// Each call builds a new legend with a new random colour.
		layer.setLegend(getLinesLegend());

		return layer;
	}
}
