/*
 * Stand-in for Realm (io.realm), which cannot run on a JVM: its engine is a native Android
 * library. One row of a Table; every managed object reads and writes through it.
 */
package io.realm.internal;

import java.util.Arrays;

public class Row {

    private final Table table;
    String[] values;
    boolean attached = true;

    Row(Table table, int columns) {
        this.table = table;
        this.values = new String[columns];
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return table.rows.indexOf(this);
    }

    public boolean isAttached() {
        return attached;
    }

    public String getString(long columnIndex) {
        return values[(int) columnIndex];
    }

    public void setString(long columnIndex, String value) {
        values[(int) columnIndex] = value;
    }

    public void setNull(long columnIndex) {
        if (!table.isColumnNullable(columnIndex)) {
            throw new IllegalArgumentException("Column " + table.getColumnName(columnIndex) + " is not nullable");
        }
        values[(int) columnIndex] = null;
    }

    void addColumn() {
        values = Arrays.copyOf(values, values.length + 1);
    }
}
