/*
 * Host stand-in: the shapefile driver. It reads a .shp of points, polylines or polygons (types 1,
 * 3 and 5, with their M and Z variants; a polyline's M values, where it has them, kept as an
 * FPolyline2DM) and its .dbf rows through the dbf driver.
 */
package com.vallavan.cit.solvelin.fmap.drivers.shp;

import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.hardcode.gdbms.engine.data.driver.ObjectDriver;
import com.hardcode.gdbms.engine.values.Value;
import com.vallavan.cit.solvelin.fmap.core.FShape;
import com.vallavan.cit.solvelin.fmap.core.GeneralPathX;
import com.vallavan.cit.solvelin.fmap.core.IGeometry;
import com.vallavan.cit.solvelin.fmap.core.ShapeFactory;
import com.vallavan.cit.solvelin.fmap.core.ShapeMFactory;
import com.vallavan.cit.solvelin.fmap.drivers.DriverIOException;
import com.vallavan.cit.solvelin.fmap.drivers.VectorialFileDriver;
import com.vallavan.cit.solvelin.fmap.drivers.dbf.DbfDriver;

public class ShpDriver implements VectorialFileDriver, ObjectDriver {

    private File file;
    private int shapeType;
    private Rectangle2D extent;
    private final List<IGeometry> shapes = new ArrayList<>();
    private final DbfDriver table = new DbfDriver();

    public void open(File shpFile) throws DriverIOException {
        try {
            ByteBuffer shp = ByteBuffer.wrap(Files.readAllBytes(shpFile.toPath()));
            shp.order(ByteOrder.LITTLE_ENDIAN);
            int type = shp.getInt(32) % 10;
            shapeType = type == 1 ? FShape.POINT : type == 3 ? FShape.LINE : FShape.POLYGON;
            extent = new Rectangle2D.Double(shp.getDouble(36), shp.getDouble(44),
                    shp.getDouble(52) - shp.getDouble(36), shp.getDouble(60) - shp.getDouble(44));
            int position = 100;
            while (position + 8 <= shp.limit()) {
                int length = shp.order(ByteOrder.BIG_ENDIAN).getInt(position + 4) * 2;
                shp.order(ByteOrder.LITTLE_ENDIAN);
                shapes.add(readShape(shp, position + 8, position + 8 + length));
                position += 8 + length;
            }
            table.open(new File(shpFile.getPath().replaceAll("\\.shp$", ".dbf")));
            file = shpFile;
        } catch (IOException | RuntimeException e) {
            throw new DriverIOException(e);
        }
    }

    private IGeometry readShape(ByteBuffer shp, int at, int recordEnd) {
        int fullType = shp.getInt(at);
        int type = fullType % 10;
        if (type == 1) {
            return ShapeFactory.createPoint2D(shp.getDouble(at + 4), shp.getDouble(at + 12));
        }
        GeneralPathX path = new GeneralPathX();
        if (type == 3 || type == 5) {
            int parts = shp.getInt(at + 36);
            int points = shp.getInt(at + 40);
            int pointsAt = at + 44 + 4 * parts;
            for (int part = 0; part < parts; part++) {
                int start = shp.getInt(at + 44 + 4 * part);
                int end = part + 1 < parts ? shp.getInt(at + 48 + 4 * part) : points;
                for (int i = start; i < end; i++) {
                    double x = shp.getDouble(pointsAt + 16 * i);
                    double y = shp.getDouble(pointsAt + 16 * i + 8);
                    if (i == start) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                if (type == 5) {
                    path.closePath();
                }
            }
            int msAt = pointsAt + 16 * points + (fullType == 13 ? 16 + 8 * points : 0) + 16;
            if ((fullType == 13 || fullType == 23) && msAt + 8 * points <= recordEnd) {
                double[] ms = new double[points];
                for (int i = 0; i < points; i++) {
                    ms[i] = shp.getDouble(msAt + 8 * i);
                }
                return ShapeMFactory.createPolyline2DM(path, ms);
            }
        }
        return type == 5 ? ShapeFactory.createPolygon2D(path) : ShapeFactory.createPolyline2D(path);
    }

    public File getFile() {
        return file;
    }

    public String getName() {
        return "Shapefile driver";
    }

    public int getShapeCount() {
        return shapes.size();
    }

    public IGeometry getShape(int index) {
        return shapes.get(index);
    }

    public int getShapeType() {
        return shapeType;
    }

    public Rectangle2D getFullExtent() {
        return extent;
    }

    public long getRowCount() {
        return table.getRowCount();
    }

    public int getFieldCount() {
        return table.getFieldCount();
    }

    public String getFieldName(int index) {
        return table.getFieldName(index);
    }

    public Value getFieldValue(long row, int field) {
        return table.getFieldValue(row, field);
    }
}
