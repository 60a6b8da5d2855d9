/*
 * Binds the RLMDbBbmFinal model to a Realm table named class_RLMDbBbmFinal, whose nine nullable
 * string columns back the model's nine String properties. Static methods create or check that
 * table, and validateTable returns the column-index holder the proxy constructor needs. Every
 * getter and setter then reads or writes the inherited row through those indices. Objects enter
 * the table from a JSONObject, from a streaming JsonReader or by copying another instance, while
 * createDetachedCopy goes the other way and yields an unmanaged model instance. Equality and
 * hashing identify a proxy by Realm path, table name and row index, never by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ixdalor.konsumsibbm.database.RLMDbBbmFinal;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands for one managed row and keeps no property values of its own, so every
 * access goes through the inherited row and realm references.
 */
public class RLMDbBbmFinalRealmProxy extends RLMDbBbmFinal
        implements RealmObjectProxy {

    /**
     * Looks up each column's index once, when the table is validated, so the accessors never
     * search for a column by name. The nine fields and the map passed to setIndicesMap hold the
     * same index for each name.
     */
    static final class RLMDbBbmFinalColumnInfo extends ColumnInfo {

        public final long jarakawalkmIndex;
        public final long jarakakhirkmIndex;
        public final long bbmdiisiIndex;
        public final long konsumsiperliterIndex;
        public final long tanggalpengisianIndex;
        public final long jarakditempuhIndex;
        public final long datajsonIndex;
        public final long namakendaraanIndex;
        public final long isStatusIndex;

        RLMDbBbmFinalColumnInfo(String path, Table table) {
            // An initial capacity of 9 rounds up to 16 buckets, giving a resize threshold of 12 at
            // the default load factor, so the nine puts below never trigger a rehash.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            // Each lookup is followed at once by a put under the same name, which keeps the field
            // value and the map entry identical for every column.
            this.jarakawalkmIndex = getValidColumnIndex(path, table, "RLMDbBbmFinal", "jarakawalkm");
            indicesMap.put("jarakawalkm", this.jarakawalkmIndex);
            this.jarakakhirkmIndex = getValidColumnIndex(path, table, "RLMDbBbmFinal", "jarakakhirkm");
            indicesMap.put("jarakakhirkm", this.jarakakhirkmIndex);
            this.bbmdiisiIndex = getValidColumnIndex(path, table, "RLMDbBbmFinal", "bbmdiisi");
            indicesMap.put("bbmdiisi", this.bbmdiisiIndex);
            this.konsumsiperliterIndex = getValidColumnIndex(path, table, "RLMDbBbmFinal", "konsumsiperliter");
            indicesMap.put("konsumsiperliter", this.konsumsiperliterIndex);
            this.tanggalpengisianIndex = getValidColumnIndex(path, table, "RLMDbBbmFinal", "tanggalpengisian");
            indicesMap.put("tanggalpengisian", this.tanggalpengisianIndex);
            this.jarakditempuhIndex = getValidColumnIndex(path, table, "RLMDbBbmFinal", "jarakditempuh");
            indicesMap.put("jarakditempuh", this.jarakditempuhIndex);
            this.datajsonIndex = getValidColumnIndex(path, table, "RLMDbBbmFinal", "datajson");
            indicesMap.put("datajson", this.datajsonIndex);
            this.namakendaraanIndex = getValidColumnIndex(path, table, "RLMDbBbmFinal", "namakendaraan");
            indicesMap.put("namakendaraan", this.namakendaraanIndex);
            this.isStatusIndex = getValidColumnIndex(path, table, "RLMDbBbmFinal", "isStatus");
            indicesMap.put("isStatus", this.isStatusIndex);

            // This runs only after all nine lookups, so the base class receives the complete
            // name-to-index map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared by every getter and setter on this proxy. It must be the holder built for this table,
     * because the constructor casts it without a check.
     */
    private final RLMDbBbmFinalColumnInfo columnInfo;

    /**
     * Listed in the same order as the columns that initTable adds. It is wrapped unmodifiable, so
     * a caller of getFieldNames that tries to add or remove an entry gets an
     * UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("jarakawalkm");
        fieldNames.add("jarakakhirkm");
        fieldNames.add("bbmdiisi");
        fieldNames.add("konsumsiperliter");
        fieldNames.add("tanggalpengisian");
        fieldNames.add("jarakditempuh");
        fieldNames.add("datajson");
        fieldNames.add("namakendaraan");
        fieldNames.add("isStatus");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Passing any ColumnInfo other than RLMDbBbmFinalColumnInfo throws a ClassCastException here,
     * before the proxy can be used.
     */
    RLMDbBbmFinalRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RLMDbBbmFinalColumnInfo)columnInfo;
    }

    @Override
    public String getJarakawalkm() {
        // The Realm is checked before the row is read, so a proxy whose Realm can no longer be
        // used fails here instead of reading the row.
        realm.checkIfValid();
        // The value can be null, because initTable creates the column as nullable and
        // validateTable insists that it stay so.
        return row.getString(columnInfo.jarakawalkmIndex);
    }

    @Override
    public void setJarakawalkm(String value) {
        realm.checkIfValid();
        // Null is stored with setNull, and the early return keeps setString from being called with
        // a null value. All nine setters follow this same pattern.
        if (value == null) {
            row.setNull(columnInfo.jarakawalkmIndex);
            return;
        }
        row.setString(columnInfo.jarakawalkmIndex, value);
    }

    @Override
    public String getJarakakhirkm() {
        realm.checkIfValid();
        return row.getString(columnInfo.jarakakhirkmIndex);
    }

    @Override
    public void setJarakakhirkm(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.jarakakhirkmIndex);
            return;
        }
        row.setString(columnInfo.jarakakhirkmIndex, value);
    }

    @Override
    public String getBbmdiisi() {
        realm.checkIfValid();
        return row.getString(columnInfo.bbmdiisiIndex);
    }

    @Override
    public void setBbmdiisi(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.bbmdiisiIndex);
            return;
        }
        row.setString(columnInfo.bbmdiisiIndex, value);
    }

    @Override
    public String getKonsumsiperliter() {
        realm.checkIfValid();
        return row.getString(columnInfo.konsumsiperliterIndex);
    }

    @Override
    public void setKonsumsiperliter(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.konsumsiperliterIndex);
            return;
        }
        row.setString(columnInfo.konsumsiperliterIndex, value);
    }

    @Override
    public String getTanggalpengisian() {
        realm.checkIfValid();
        return row.getString(columnInfo.tanggalpengisianIndex);
    }

    @Override
    public void setTanggalpengisian(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.tanggalpengisianIndex);
            return;
        }
        row.setString(columnInfo.tanggalpengisianIndex, value);
    }

    @Override
    public String getJarakditempuh() {
        realm.checkIfValid();
        return row.getString(columnInfo.jarakditempuhIndex);
    }

    @Override
    public void setJarakditempuh(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.jarakditempuhIndex);
            return;
        }
        row.setString(columnInfo.jarakditempuhIndex, value);
    }

    @Override
    public String getDatajson() {
        realm.checkIfValid();
        return row.getString(columnInfo.datajsonIndex);
    }

    @Override
    public void setDatajson(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.datajsonIndex);
            return;
        }
        row.setString(columnInfo.datajsonIndex, value);
    }

    @Override
    public String getNamakendaraan() {
        realm.checkIfValid();
        return row.getString(columnInfo.namakendaraanIndex);
    }

    @Override
    public void setNamakendaraan(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.namakendaraanIndex);
            return;
        }
        row.setString(columnInfo.namakendaraanIndex, value);
    }

    @Override
    public String getIsStatus() {
        // Same read path as the other getters, and the result is a String, so any status is kept
        // as text, not as a boolean.
        realm.checkIfValid();
        return row.getString(columnInfo.isStatusIndex);
    }

    @Override
    public void setIsStatus(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.isStatusIndex);
            return;
        }
        row.setString(columnInfo.isStatusIndex, value);
    }

    /**
     * Creates the table on first use and returns the table either way. It only makes sure the
     * table exists and does not check the columns of an existing one; that check belongs to
     * validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RLMDbBbmFinal")) {
            Table table = transaction.getTable("class_RLMDbBbmFinal");
            // The third argument marks the column nullable. That is what lets the setters store
            // null and what validateTable later demands of every column.
            table.addColumn(RealmFieldType.STRING, "jarakawalkm", true);
            table.addColumn(RealmFieldType.STRING, "jarakakhirkm", true);
            table.addColumn(RealmFieldType.STRING, "bbmdiisi", true);
            table.addColumn(RealmFieldType.STRING, "konsumsiperliter", true);
            table.addColumn(RealmFieldType.STRING, "tanggalpengisian", true);
            table.addColumn(RealmFieldType.STRING, "jarakditempuh", true);
            table.addColumn(RealmFieldType.STRING, "datajson", true);
            table.addColumn(RealmFieldType.STRING, "namakendaraan", true);
            table.addColumn(RealmFieldType.STRING, "isStatus", true);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned as it is, whatever its columns are.
        return transaction.getTable("class_RLMDbBbmFinal");
    }

    /**
     * Compares the stored table with the model and returns the resolved column indices on success.
     * Every mismatch throws RealmMigrationNeededException carrying the Realm path, so the Realm
     * cannot be used with a schema it does not match.
     */
    public static RLMDbBbmFinalColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RLMDbBbmFinal")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RLMDbBbmFinal class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RLMDbBbmFinal");
        // The count must be exactly 9. An extra column fails here just as a missing one does, even
        // if all nine expected names are present.
        final long columnCount = table.getColumnCount();
        if (columnCount != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // After the count check, indices 0 through 8 are exactly the table's columns, so this map
        // holds every column's name and type.
        for (long i = 0; i < 9; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices are resolved before the per-field checks below, because the nullability
        // checks need them.
        final RLMDbBbmFinalColumnInfo columnInfo = new RLMDbBbmFinalColumnInfo(transaction.getPath(), table);

        // For each field the checks run in a fixed order: the column must exist, then be STRING,
        // then be nullable. The first failure stops validation, so the message names only that one
        // problem.
        if (!columnTypes.containsKey("jarakawalkm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'jarakawalkm' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jarakawalkm") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'jarakawalkm' in existing Realm file.");
        }
        // A non-nullable column is rejected, because the model's setters write null through
        // setNull.
        if (!table.isColumnNullable(columnInfo.jarakawalkmIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'jarakawalkm' is required. Either set @Required to field 'jarakawalkm' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("jarakakhirkm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'jarakakhirkm' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jarakakhirkm") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'jarakakhirkm' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.jarakakhirkmIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'jarakakhirkm' is required. Either set @Required to field 'jarakakhirkm' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("bbmdiisi")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bbmdiisi' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bbmdiisi") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'bbmdiisi' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bbmdiisiIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bbmdiisi' is required. Either set @Required to field 'bbmdiisi' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("konsumsiperliter")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'konsumsiperliter' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("konsumsiperliter") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'konsumsiperliter' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.konsumsiperliterIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'konsumsiperliter' is required. Either set @Required to field 'konsumsiperliter' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("tanggalpengisian")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tanggalpengisian' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tanggalpengisian") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'tanggalpengisian' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.tanggalpengisianIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'tanggalpengisian' is required. Either set @Required to field 'tanggalpengisian' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("jarakditempuh")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'jarakditempuh' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jarakditempuh") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'jarakditempuh' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.jarakditempuhIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'jarakditempuh' is required. Either set @Required to field 'jarakditempuh' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("datajson")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'datajson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("datajson") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'datajson' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.datajsonIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'datajson' is required. Either set @Required to field 'datajson' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("namakendaraan")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'namakendaraan' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("namakendaraan") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'namakendaraan' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.namakendaraanIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'namakendaraan' is required. Either set @Required to field 'namakendaraan' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("isStatus")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isStatus") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'isStatus' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.isStatusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isStatus' is required. Either set @Required to field 'isStatus' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only when all nine columns exist, are strings and are nullable. The caller
        // passes this holder to the proxy constructor.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_RLMDbBbmFinal";
    }

    /**
     * Returns the shared unmodifiable list; callers get the same instance on every call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Adds one new row on every call and fills it from the JSON keys it finds. The shown body
     * never reads the update flag. Because createObject is used, the call has to run inside a
     * write transaction on the given Realm.
     */
    public static RLMDbBbmFinal createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row is created before any key is read, so a JSONException from a later getString
        // leaves behind a row that is only partly filled.
        RLMDbBbmFinal obj = realm.createObject(RLMDbBbmFinal.class);
        // A missing key leaves the column at the value the new row was created with, while a key
        // that is present but JSON null stores null. For example, {"bbmdiisi":null} sets only
        // bbmdiisi to null and leaves the other eight columns alone.
        if (json.has("jarakawalkm")) {
            if (json.isNull("jarakawalkm")) {
                obj.setJarakawalkm(null);
            } else {
                obj.setJarakawalkm(json.getString("jarakawalkm"));
            }
        }
        if (json.has("jarakakhirkm")) {
            if (json.isNull("jarakakhirkm")) {
                obj.setJarakakhirkm(null);
            } else {
                obj.setJarakakhirkm(json.getString("jarakakhirkm"));
            }
        }
        if (json.has("bbmdiisi")) {
            if (json.isNull("bbmdiisi")) {
                obj.setBbmdiisi(null);
            } else {
                obj.setBbmdiisi(json.getString("bbmdiisi"));
            }
        }
        if (json.has("konsumsiperliter")) {
            if (json.isNull("konsumsiperliter")) {
                obj.setKonsumsiperliter(null);
            } else {
                obj.setKonsumsiperliter(json.getString("konsumsiperliter"));
            }
        }
        if (json.has("tanggalpengisian")) {
            if (json.isNull("tanggalpengisian")) {
                obj.setTanggalpengisian(null);
            } else {
                obj.setTanggalpengisian(json.getString("tanggalpengisian"));
            }
        }
        if (json.has("jarakditempuh")) {
            if (json.isNull("jarakditempuh")) {
                obj.setJarakditempuh(null);
            } else {
                obj.setJarakditempuh(json.getString("jarakditempuh"));
            }
        }
        if (json.has("datajson")) {
            if (json.isNull("datajson")) {
                obj.setDatajson(null);
            } else {
                obj.setDatajson(json.getString("datajson"));
            }
        }
        if (json.has("namakendaraan")) {
            if (json.isNull("namakendaraan")) {
                obj.setNamakendaraan(null);
            } else {
                obj.setNamakendaraan(json.getString("namakendaraan"));
            }
        }
        if (json.has("isStatus")) {
            if (json.isNull("isStatus")) {
                obj.setIsStatus(null);
            } else {
                obj.setIsStatus(json.getString("isStatus"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream and maps known names onto a newly created row. The
     * reader must be positioned at the object's opening brace, and it is left just past the
     * closing brace.
     */
    public static RLMDbBbmFinal createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RLMDbBbmFinal obj = realm.createObject(RLMDbBbmFinal.class);
        // Fails with an exception unless the next token starts an object, so an array or a bare
        // value is refused before any field is read.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("jarakawalkm")) {
                // The null token still has to be consumed, here by skipValue, or the following
                // nextName would meet a value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setJarakawalkm(null);
                } else {
                    // nextString also accepts a number token and returns its text, so
                    // {"bbmdiisi":20} stores the string "20".
                    obj.setJarakawalkm(reader.nextString());
                }
            } else if (name.equals("jarakakhirkm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setJarakakhirkm(null);
                } else {
                    obj.setJarakakhirkm(reader.nextString());
                }
            } else if (name.equals("bbmdiisi")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBbmdiisi(null);
                } else {
                    obj.setBbmdiisi(reader.nextString());
                }
            } else if (name.equals("konsumsiperliter")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setKonsumsiperliter(null);
                } else {
                    obj.setKonsumsiperliter(reader.nextString());
                }
            } else if (name.equals("tanggalpengisian")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTanggalpengisian(null);
                } else {
                    obj.setTanggalpengisian(reader.nextString());
                }
            } else if (name.equals("jarakditempuh")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setJarakditempuh(null);
                } else {
                    obj.setJarakditempuh(reader.nextString());
                }
            } else if (name.equals("datajson")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDatajson(null);
                } else {
                    obj.setDatajson(reader.nextString());
                }
            } else if (name.equals("namakendaraan")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNamakendaraan(null);
                } else {
                    obj.setNamakendaraan(reader.nextString());
                }
            } else if (name.equals("isStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIsStatus(null);
                } else {
                    obj.setIsStatus(reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their entire value, nested objects
                // included, so any extra keys in the input do not interrupt the loop.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so a caller reading an array of such objects can move
        // straight to the next element.
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm with the same path is returned as it is, with no new
     * row. Unmanaged objects, whose realm is null, and objects from another Realm file are copied
     * in as a new row.
     */
    public static RLMDbBbmFinal copyOrUpdate(Realm realm, RLMDbBbmFinal object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        return (object.realm != null && object.realm.getPath().equals(realm.getPath()))
            ? object
            : copy(realm, object, update, cache);
    }

    /**
     * Always creates a new row and copies all nine values across through the getters. When the
     * source is a proxy in another Realm, those getters read from that Realm's row.
     */
    public static RLMDbBbmFinal copy(Realm realm, RLMDbBbmFinal newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        RLMDbBbmFinal realmObject = realm.createObject(RLMDbBbmFinal.class);
        // The source is entered in the cache before any value is copied, mapped to the new proxy.
        // The cast holds because createObject hands back the generated proxy, not a plain model
        // instance.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setJarakawalkm(newObject.getJarakawalkm());
        realmObject.setJarakakhirkm(newObject.getJarakakhirkm());
        realmObject.setBbmdiisi(newObject.getBbmdiisi());
        realmObject.setKonsumsiperliter(newObject.getKonsumsiperliter());
        realmObject.setTanggalpengisian(newObject.getTanggalpengisian());
        realmObject.setJarakditempuh(newObject.getJarakditempuh());
        realmObject.setDatajson(newObject.getDatajson());
        realmObject.setNamakendaraan(newObject.getNamakendaraan());
        realmObject.setIsStatus(newObject.getIsStatus());
        return realmObject;
    }

    /**
     * Builds an unmanaged RLMDbBbmFinal holding the current values of a managed one. The cache
     * maps each managed object to its copy and to the shallowest depth at which it has been seen.
     */
    public static RLMDbBbmFinal createDetachedCopy(RLMDbBbmFinal realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        RLMDbBbmFinal standaloneObject;
        // Going deeper than maxDepth, or receiving null, gives null. With maxDepth 0 a call at
        // depth 0 copies the object, while a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A raw cast, because the cache is keyed for every RealmObject type and only this class
        // knows that the stored copy is an RLMDbBbmFinal.
        CacheData<RLMDbBbmFinal> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object seen first at depth 1 and again at depth 3 gets its existing copy back
                // unchanged, because 3 is not shallower than 1.
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                // An object seen first at depth 2 and again at depth 1 keeps the same copy
                // instance, but its minDepth drops to 1 and its values are copied again below.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new RLMDbBbmFinal();
            // The new copy is entered into the cache before its values are filled, so the same
            // object met again during this copy resolves to this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Deep copy of all fields
        standaloneObject.setJarakawalkm(realmObject.getJarakawalkm());
        // Each getter runs on the managed object, so every value is read from the row at the
        // moment of copying.
        standaloneObject.setJarakakhirkm(realmObject.getJarakakhirkm());
        standaloneObject.setBbmdiisi(realmObject.getBbmdiisi());
        standaloneObject.setKonsumsiperliter(realmObject.getKonsumsiperliter());
        standaloneObject.setTanggalpengisian(realmObject.getTanggalpengisian());
        standaloneObject.setJarakditempuh(realmObject.getJarakditempuh());
        standaloneObject.setDatajson(realmObject.getDatajson());
        standaloneObject.setNamakendaraan(realmObject.getNamakendaraan());
        standaloneObject.setIsStatus(realmObject.getIsStatus());

        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid proxy returns a fixed text before any getter runs, so toString does not fail
        // on a proxy whose row can no longer be read.
        if (!isValid()) {
            return "Invalid object";
        }
        // The output looks like RLMDbBbmFinal = [{jarakawalkm:12},{jarakakhirkm:null},...] with
        // nine braced entries. A null value is printed as the text null, so it cannot be told
        // apart from a stored string "null".
        StringBuilder stringBuilder = new StringBuilder("RLMDbBbmFinal = [");
        stringBuilder.append("{jarakawalkm:");
        // Each getter is called twice, once for the null test and once for the text, and each call
        // checks the Realm and reads the row again.
        stringBuilder.append(getJarakawalkm() != null ? getJarakawalkm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jarakakhirkm:");
        stringBuilder.append(getJarakakhirkm() != null ? getJarakakhirkm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bbmdiisi:");
        stringBuilder.append(getBbmdiisi() != null ? getBbmdiisi() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{konsumsiperliter:");
        stringBuilder.append(getKonsumsiperliter() != null ? getKonsumsiperliter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tanggalpengisian:");
        stringBuilder.append(getTanggalpengisian() != null ? getTanggalpengisian() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jarakditempuh:");
        stringBuilder.append(getJarakditempuh() != null ? getJarakditempuh() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{datajson:");
        stringBuilder.append(getDatajson() != null ? getDatajson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{namakendaraan:");
        stringBuilder.append(getNamakendaraan() != null ? getNamakendaraan() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isStatus:");
        stringBuilder.append(getIsStatus() != null ? getIsStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash is built from the same three values that equals compares, Realm path, table
        // name and row index, so proxies that are equal always have the same hash.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high half into its low half. Row 5
        // contributes 5, while row 4294967297 (2^32 + 1) gives 4294967297 ^ 1 = 4294967296, which
        // casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal, so a plain unmanaged
        // RLMDbBbmFinal is never equal to a proxy, even when all its values match.
        if (o == null || getClass() != o.getClass()) return false;

        RLMDbBbmFinalRealmProxy aRLMDbBbmFinal = (RLMDbBbmFinalRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRLMDbBbmFinal.realm.getPath();
        // The path comparison is safe for null: two null paths count as equal, while a null path
        // against a non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRLMDbBbmFinal.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path and table with a different row index means a different stored object, even
        // when every value is the same.
        if (row.getIndex() != aRLMDbBbmFinal.row.getIndex()) return false;

        return true;
    }

}
