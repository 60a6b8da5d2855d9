/*
 * Stand-in for Realm (io.realm), which cannot run on a JVM: its engine is a native Android
 * library. The rows of a query, in the order of the last sort. Like Realm's results on a looper
 * thread, they follow the data whenever their Realm commits, refreshes or writes.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    final Realm realm;
    private final Class<E> clazz;
    private final RealmQuery<E> query;
    private long sortColumn = -1;
    private Sort sortOrder;
    private List<Row> rows;
    private long version;

    RealmResults(Realm realm, Class<E> clazz, RealmQuery<E> query) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
    }

    private List<Row> rows() {
        realm.checkIfValid();
        if (rows == null || version != realm.version) {
            List<Row> found = new ArrayList<>();
            for (Row row : realm.table(clazz).getRows()) {
                if (query.matches(row)) {
                    found.add(row);
                }
            }
            if (sortColumn >= 0) {
                final long column = sortColumn;
                Comparator<Row> order = new Comparator<Row>() {
                    @Override
                    public int compare(Row a, Row b) {
                        String x = a.getString(column);
                        String y = b.getString(column);
                        return x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                    }
                };
                Collections.sort(found, sortOrder == Sort.ASCENDING ? order : Collections.reverseOrder(order));
            }
            rows = found;
            version = realm.version;
        }
        return rows;
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public E get(int location) {
        return realm.get(clazz, rows().get(location));
    }

    public E first() {
        if (size() == 0) {
            throw new ArrayIndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    public void sort(String fieldName, Sort sortOrder) {
        sortColumn = realm.columnIndex(clazz, fieldName);
        this.sortOrder = sortOrder;
        rows = null;
    }

    /** Deletes these rows from the Realm; only inside a transaction. */
    @Override
    public void clear() {
        realm.checkInTransaction();
        Table table = realm.table(clazz);
        for (Row row : rows()) {
            table.remove(row);
        }
        realm.version++;
    }
}
