/*
 * Binds the RLMDbJalanPertama model to the Realm table "class_RLMDbJalanPertama", which holds a
 * single nullable string column, statusjalanpertama. initTable creates the table if the Realm
 * lacks it. validateTable throws RealmMigrationNeededException unless the stored table has exactly
 * that one nullable STRING column, and it returns the column index info. Proxies use that info to
 * reach their row's cell. copyOrUpdate either keeps an object that already lives in the same Realm
 * file or copies it into a new row through copy.
 */
package io.realm;

import ixdalor.konsumsibbm.database.RLMDbJalanPertama;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

public class RLMDbJalanPertamaRealmProxy extends RLMDbJalanPertama
        implements RealmObjectProxy {

    /**
     * Holds the index of the statusjalanpertama column, looked up by name in the given table, and
     * records it in a one-entry name-to-index map for the base ColumnInfo.
     */
    static final class RLMDbJalanPertamaColumnInfo extends ColumnInfo {

        public final long statusjalanpertamaIndex;

        RLMDbJalanPertamaColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.statusjalanpertamaIndex = getValidColumnIndex(path, table, "RLMDbJalanPertama", "statusjalanpertama");
            indicesMap.put("statusjalanpertama", this.statusjalanpertamaIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final RLMDbJalanPertamaColumnInfo columnInfo;

    /**
     * Accepts only an RLMDbJalanPertamaColumnInfo; any other ColumnInfo subtype fails the cast
     * with ClassCastException.
     */
    RLMDbJalanPertamaRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RLMDbJalanPertamaColumnInfo)columnInfo;
    }

    @Override
    public String getStatusjalanpertama() {
        // Every access first passes through realm.checkIfValid, so a proxy whose Realm fails that
        // check does not read the row.
        realm.checkIfValid();
        return row.getString(columnInfo.statusjalanpertamaIndex);
    }

    @Override
    public void setStatusjalanpertama(String value) {
        realm.checkIfValid();
        // A null status clears the cell instead of calling setString. The column accepts this
        // because it is created nullable and validated as nullable.
        if (value == null) {
            row.setNull(columnInfo.statusjalanpertamaIndex);
            return;
        }
        row.setString(columnInfo.statusjalanpertamaIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RLMDbJalanPertama")) {
            Table table = transaction.getTable("class_RLMDbJalanPertama");
            // true marks the new column as nullable, matching the check in validateTable.
            table.addColumn(RealmFieldType.STRING, "statusjalanpertama", true);
            table.setPrimaryKey("");
            return table;
        }
        // When the table already exists it is handed back untouched; its shape is verified
        // separately by validateTable.
        return transaction.getTable("class_RLMDbJalanPertama");
    }

    public static RLMDbJalanPertamaColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RLMDbJalanPertama")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RLMDbJalanPertama class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RLMDbJalanPertama");
        final long columnCount = table.getColumnCount();
        // Any column count other than 1, for example 0 or 2, is treated as a schema mismatch
        // needing migration.
        if (columnCount != 1) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 1 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map from the single column known to exist after the count check.
        for (long i = 0; i < 1; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final RLMDbJalanPertamaColumnInfo columnInfo = new RLMDbJalanPertamaColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("statusjalanpertama")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'statusjalanpertama' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("statusjalanpertama") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'statusjalanpertama' in existing Realm file.");
        }
        // The column must still be nullable, which the null branch of setStatusjalanpertama relies
        // on.
        if (!table.isColumnNullable(columnInfo.statusjalanpertamaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'statusjalanpertama' is required. Either set @Required to field 'statusjalanpertama' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static RLMDbJalanPertama copyOrUpdate(Realm realm, RLMDbJalanPertama object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Same-path check: an object already managed by a Realm opened on the same file is
        // returned as is. An unmanaged object, or one from another file, goes through copy.
        return (object.realm != null && object.realm.getPath().equals(realm.getPath()))
            ? object
            : copy(realm, object, update, cache);
    }

    public static RLMDbJalanPertama copy(Realm realm, RLMDbJalanPertama newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Registers the source-to-copy pair in the cache first, then copies the one status field;
        // the returned object is the managed one, not the argument.
        RLMDbJalanPertama realmObject = realm.createObject(RLMDbJalanPertama.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setStatusjalanpertama(newObject.getStatusjalanpertama());
        return realmObject;
    }

}
