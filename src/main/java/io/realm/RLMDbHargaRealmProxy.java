/*
 * Maps the RLMDbHarga model onto a Realm table named "class_RLMDbHarga" that has one nullable
 * STRING column, jsonhargabbm. initTable creates that table when it is absent. validateTable
 * checks that an existing table has exactly that one nullable string column and returns the
 * resolved column index. A proxy built with that RLMDbHargaColumnInfo reads and writes its row
 * through the index. copyOrUpdate and copy turn a model object into a row of a given Realm.
 */
package io.realm;

import ixdalor.konsumsibbm.database.RLMDbHarga;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

public class RLMDbHargaRealmProxy extends RLMDbHarga
        implements RealmObjectProxy {

    /**
     * Resolves the index of the jsonhargabbm column for one table and registers it under the field
     * name through setIndicesMap, so the map always holds exactly one entry.
     */
    static final class RLMDbHargaColumnInfo extends ColumnInfo {

        public final long jsonhargabbmIndex;

        RLMDbHargaColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.jsonhargabbmIndex = getValidColumnIndex(path, table, "RLMDbHarga", "jsonhargabbm");
            indicesMap.put("jsonhargabbm", this.jsonhargabbmIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final RLMDbHargaColumnInfo columnInfo;

    /**
     * The cast throws ClassCastException if the ColumnInfo passed in is not an
     * RLMDbHargaColumnInfo.
     */
    RLMDbHargaRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RLMDbHargaColumnInfo)columnInfo;
    }

    @Override
    public String getJsonhargabbm() {
        // The owning Realm is checked before the row is touched, so the read happens only while
        // that Realm passes checkIfValid.
        realm.checkIfValid();
        return row.getString(columnInfo.jsonhargabbmIndex);
    }

    @Override
    public void setJsonhargabbm(String value) {
        realm.checkIfValid();
        // Null is written as a null cell. This is legal because initTable creates the column as
        // nullable and validateTable refuses a table where it is not.
        if (value == null) {
            row.setNull(columnInfo.jsonhargabbmIndex);
            return;
        }
        row.setString(columnInfo.jsonhargabbmIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RLMDbHarga")) {
            Table table = transaction.getTable("class_RLMDbHarga");
            // The third argument makes the column nullable, which validateTable later requires.
            table.addColumn(RealmFieldType.STRING, "jsonhargabbm", true);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned as it is, without looking at its columns; checking them is
        // left to validateTable.
        return transaction.getTable("class_RLMDbHarga");
    }

    public static RLMDbHargaColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RLMDbHarga")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RLMDbHarga class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RLMDbHarga");
        final long columnCount = table.getColumnCount();
        // Exactly one column is accepted, so a table with an extra column, or with none, leads to
        // a migration request.
        if (columnCount != 1) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 1 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Only column 0 is read, which is enough because the count was just checked to be 1.
        for (long i = 0; i < 1; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final RLMDbHargaColumnInfo columnInfo = new RLMDbHargaColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("jsonhargabbm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'jsonhargabbm' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jsonhargabbm") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'jsonhargabbm' in existing Realm file.");
        }
        // Nullability is checked through the index resolved by the ColumnInfo, so the setter's
        // null branch always has a nullable target.
        if (!table.isColumnNullable(columnInfo.jsonhargabbmIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'jsonhargabbm' is required. Either set @Required to field 'jsonhargabbm' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static RLMDbHarga copyOrUpdate(Realm realm, RLMDbHarga object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already attached to a Realm with the same file path is returned unchanged.
        // Anything else, including an object whose realm is null, is copied into the target Realm.
        return (object.realm != null && object.realm.getPath().equals(realm.getPath()))
            ? object
            : copy(realm, object, update, cache);
    }

    public static RLMDbHarga copy(Realm realm, RLMDbHarga newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The new row is put in the cache against the source object before its field is copied, so
        // the cache maps each source object to its managed copy.
        RLMDbHarga realmObject = realm.createObject(RLMDbHarga.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setJsonhargabbm(newObject.getJsonhargabbm());
        return realmObject;
    }

}
