/*
 * Stand-in for Realm (io.realm), which cannot run on a JVM: its engine is a native Android
 * library. Every instance open on one file shares that file's tables, so a write made through one
 * instance is what the others read. A commit writes the tables to the file; the first instance of
 * a path reads them back and checks them against the models' proxies (io.realm.<Model>RealmProxy).
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Realm {

    private static final Map<String, SharedFile> OPEN_FILES = new HashMap<>();

    private static final class SharedFile {
        final ImplicitTransaction transaction;
        final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<>();
        int openCount;

        SharedFile(ImplicitTransaction transaction) {
            this.transaction = transaction;
        }
    }

    private final RealmConfiguration configuration;
    private SharedFile file;
    private boolean inTransaction;
    /** Changes whenever this instance may see other data; RealmResults then query again. */
    long version;
    final List<Runnable> changeListeners = new ArrayList<>();

    private Realm(RealmConfiguration configuration, SharedFile file) {
        this.configuration = configuration;
        this.file = file;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (OPEN_FILES) {
            SharedFile file = OPEN_FILES.get(configuration.getPath());
            if (file == null) {
                file = new SharedFile(openFile(configuration));
                OPEN_FILES.put(configuration.getPath(), file);
            }
            file.openCount++;
            return new Realm(configuration, file);
        }
    }

    private static ImplicitTransaction openFile(RealmConfiguration configuration) {
        ImplicitTransaction transaction = new ImplicitTransaction(configuration.getPath());
        try {
            transaction.load();
            for (String tableName : transaction.getTableNames()) {
                Class<?> proxy = proxyClass(tableName.substring("class_".length()));
                if (proxy != null) {
                    invokeStatic(proxy, "validateTable", transaction);
                }
            }
            return transaction;
        } catch (RealmMigrationNeededException e) {
            if (!configuration.shouldDeleteRealmIfMigrationNeeded()) {
                throw e;
            }
            new File(configuration.getPath()).delete();
            return new ImplicitTransaction(configuration.getPath());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the Realm file " + configuration.getPath(), e);
        }
    }

    /** Rewrites a closed Realm's file; an open one is left as it is and false returned. */
    public static boolean compactRealm(RealmConfiguration configuration) {
        synchronized (OPEN_FILES) {
            if (OPEN_FILES.containsKey(configuration.getPath())) {
                return false;
            }
            try {
                ImplicitTransaction transaction = new ImplicitTransaction(configuration.getPath());
                transaction.load();
                transaction.save();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    public String getPath() {
        return configuration.getPath();
    }

    /**
     * Only closing is checked here; the library's Realm also throws when an instance is used on a
     * thread other than the one that opened it.
     */
    void checkIfValid() {
        if (file == null) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    boolean isClosed() {
        return file == null;
    }

    public void close() {
        synchronized (OPEN_FILES) {
            if (file == null) {
                return;
            }
            if (--file.openCount == 0) {
                OPEN_FILES.remove(configuration.getPath());
            }
            file = null;
        }
    }

    public void refresh() {
        checkIfValid();
        changed();
    }

    /**
     * No write lock is taken here, whereas the library's Realm makes beginTransaction wait until
     * writes from other instances have finished.
     */
    public void beginTransaction() {
        checkIfValid();
        inTransaction = true;
        version++;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        try {
            file.transaction.save();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write the Realm file " + getPath(), e);
        }
        changed();
    }

    private void changed() {
        version++;
        for (Runnable listener : new ArrayList<>(changeListeners)) {
            listener.run();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkInTransaction();
        Row row = table(clazz).addEmptyRow();
        version++;
        return get(clazz, row);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        try {
            return (E) proxyClass(clazz).getMethod("copyOrUpdate", Realm.class, clazz, boolean.class, Map.class)
                    .invoke(null, this, object, false, new HashMap<RealmObject, RealmObjectProxy>());
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The table of a model class, made by its proxy the first time the class is used. */
    Table table(Class<?> clazz) {
        columnInfo(clazz);
        return file.transaction.getTable("class_" + clazz.getSimpleName());
    }

    long columnIndex(Class<?> clazz, String fieldName) {
        long index = table(clazz).getColumnIndex(fieldName);
        if (index < 0) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        return index;
    }

    private ColumnInfo columnInfo(Class<?> clazz) {
        checkIfValid();
        synchronized (file) {
            ColumnInfo info = file.columnInfos.get(clazz);
            if (info == null) {
                Class<?> proxy = proxyClass(clazz);
                invokeStatic(proxy, "initTable", file.transaction);
                info = (ColumnInfo) invokeStatic(proxy, "validateTable", file.transaction);
                file.columnInfos.put(clazz, info);
            }
            return info;
        }
    }

    <E extends RealmObject> E get(Class<E> clazz, Row row) {
        try {
            Constructor<?> constructor = proxyClass(clazz).getDeclaredConstructor(ColumnInfo.class);
            constructor.setAccessible(true);
            E object = clazz.cast(constructor.newInstance(columnInfo(clazz)));
            object.realm = this;
            object.row = row;
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> proxyClass(Class<?> clazz) {
        Class<?> proxy = proxyClass(clazz.getSimpleName());
        if (proxy == null) {
            throw new IllegalArgumentException(clazz.getName() + " is not part of the schema for this Realm.");
        }
        return proxy;
    }

    private static Class<?> proxyClass(String modelName) {
        try {
            return Class.forName("io.realm." + modelName + "RealmProxy");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Object invokeStatic(Class<?> proxy, String method, ImplicitTransaction transaction) {
        try {
            return proxy.getMethod(method, ImplicitTransaction.class).invoke(null, transaction);
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RuntimeException unwrap(InvocationTargetException e) {
        return e.getCause() instanceof RuntimeException
                ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
    }
}
