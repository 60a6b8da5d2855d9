/*
 * Stand-in for Realm (io.realm), which cannot run on a JVM: its engine is a native Android
 * library. A model object is managed when it is its proxy bound to a row of an open Realm.
 */
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {

    protected Row row;
    protected Realm realm;

    public final boolean isValid() {
        return row != null && row.isAttached() && !realm.isClosed();
    }
}
