/*
 * Host stand-in: the driver of a .dbf table, read through javadbf in the encoding that the
 * table's .cpg names (ISO-8859-1 without one). It has no writer.
 */
package com.vallavan.cit.solvelin.fmap.drivers.dbf;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.hardcode.gdbms.engine.data.driver.ObjectDriver;
import com.hardcode.gdbms.engine.values.Value;
import com.linuxense.javadbf.DBFReader;
import com.vallavan.cit.solvelin.fmap.edition.IWriteable;
import com.vallavan.cit.solvelin.fmap.edition.IWriter;

public class DbfDriver implements ObjectDriver, IWriteable {

    private File file;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object[]> rows = new ArrayList<>();

    public void open(File dbfFile) throws IOException {
        String base = dbfFile.getPath().substring(0, dbfFile.getPath().length() - 4);
        File cpg = new File(base + ".cpg");
        Charset charset = cpg.isFile() ? Charset.forName(Files.readString(cpg.toPath()).trim())
                : StandardCharsets.ISO_8859_1;
        try (InputStream in = new FileInputStream(dbfFile)) {
            DBFReader reader = new DBFReader(in, charset);
            for (int i = 0; i < reader.getFieldCount(); i++) {
                fieldNames.add(reader.getField(i).getName());
            }
            for (Object[] row = reader.nextRecord(); row != null; row = reader.nextRecord()) {
                rows.add(row);
            }
        }
        file = dbfFile;
    }

    public File getFile() {
        return file;
    }

    public long getRowCount() {
        return rows.size();
    }

    public int getFieldCount() {
        return fieldNames.size();
    }

    public String getFieldName(int index) {
        return fieldNames.get(index);
    }

    public Value getFieldValue(long row, int field) {
        return new Value(rows.get((int) row)[field]);
    }

    public IWriter getIWriter() {
        return null;
    }
}
