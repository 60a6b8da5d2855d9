/*
 * Stand-in for Realm (io.realm), which cannot run on a JVM: its engine is a native Android
 * library. The tables of one Realm file, shared by every Realm instance open on that path. The
 * file holds, for each table, its columns and rows; strings are stored as UTF-8.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImplicitTransaction {

    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<>();

    public ImplicitTransaction(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(name);
            tables.put(name, table);
        }
        return table;
    }

    public Iterable<String> getTableNames() {
        return tables.keySet();
    }

    public void load() throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int tableCount = in.readInt();
            for (int t = 0; t < tableCount; t++) {
                Table table = getTable(in.readUTF());
                int columnCount = in.readInt();
                for (int c = 0; c < columnCount; c++) {
                    table.addColumn(RealmFieldType.valueOf(in.readUTF()), in.readUTF(), in.readBoolean());
                }
                int rowCount = in.readInt();
                for (int r = 0; r < rowCount; r++) {
                    Row row = table.addEmptyRow();
                    for (int c = 0; c < columnCount; c++) {
                        row.values[c] = in.readBoolean() ? readString(in) : null;
                    }
                }
            }
        }
    }

    /**
     * This file layout is the stub's own: counts, column type/name/nullable triples, and each
     * value as a presence flag and a length-prefixed UTF-8 string. It is first written to a .tmp
     * file and then renamed over the Realm file. Real Realm instead uses the binary file format of
     * its native core, so neither kind of file can be read by the other.
     */
    public synchronized void save() throws IOException {
        File file = new File(path);
        File temp = new File(path + ".tmp");
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(temp))) {
            out.writeInt(tables.size());
            for (Table table : tables.values()) {
                out.writeUTF(table.getName());
                int columnCount = table.columnNames.size();
                out.writeInt(columnCount);
                for (int c = 0; c < columnCount; c++) {
                    out.writeUTF(table.columnTypes.get(c).name());
                    out.writeUTF(table.columnNames.get(c));
                    out.writeBoolean(table.columnNullable.get(c));
                }
                out.writeInt(table.rows.size());
                for (Row row : table.rows) {
                    for (String value : row.values) {
                        out.writeBoolean(value != null);
                        if (value != null) {
                            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
                            out.writeInt(bytes.length);
                            out.write(bytes);
                        }
                    }
                }
            }
        }
        if (!temp.renameTo(file)) {
            throw new IOException("Cannot write " + path);
        }
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
