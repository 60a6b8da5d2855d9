/*
 * Stand-in for Realm (io.realm), which cannot run on a JVM: its engine is a native Android
 * library. Conditions on String fields, all of which a row must meet.
 */
package io.realm;

import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Object[]> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // Only the String overload of equalTo exists in this stub, unlike Realm, which offers
        // equalTo for each field type.
        conditions.add(new Object[]{realm.columnIndex(clazz, fieldName), true, value});
        return this;
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        if (value == null) {
            throw new IllegalArgumentException("Null is not a valid value for contains");
        }
        conditions.add(new Object[]{realm.columnIndex(clazz, fieldName), false, value});
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, clazz, this);
    }

    boolean matches(Row row) {
        for (Object[] condition : conditions) {
            String stored = row.getString((Long) condition[0]);
            String value = (String) condition[2];
            boolean met = (Boolean) condition[1]
                    ? (stored == null ? value == null : stored.equals(value))
                    : stored != null && stored.contains(value);
            if (!met) {
                return false;
            }
        }
        return true;
    }
}
