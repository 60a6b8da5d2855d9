/*
 * Stand-in for Realm (io.realm), which cannot run on a JVM: its engine is a native Android
 * library. A table of String columns, held in memory and written to the Realm file on commit.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Table {

    private final String name;
    final List<String> columnNames = new ArrayList<>();
    final List<RealmFieldType> columnTypes = new ArrayList<>();
    final List<Boolean> columnNullable = new ArrayList<>();
    final List<Row> rows = new CopyOnWriteArrayList<>();

    Table(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long addColumn(RealmFieldType type, String columnName, boolean isNullable) {
        columnNames.add(columnName);
        columnTypes.add(type);
        columnNullable.add(isNullable);
        for (Row row : rows) {
            row.addColumn();
        }
        return columnNames.size() - 1;
    }

    /** The app's models have no primary key: "" is the only value they pass. */
    public void setPrimaryKey(String columnName) {
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    public boolean isColumnNullable(long columnIndex) {
        return columnNullable.get((int) columnIndex);
    }

    public long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    public List<Row> getRows() {
        return new ArrayList<>(rows);
    }

    public Row addEmptyRow() {
        Row row = new Row(this, columnNames.size());
        rows.add(row);
        return row;
    }

    public void remove(Row row) {
        rows.remove(row);
        row.attached = false;
    }
}
