/*
 * Stand-in for Realm (io.realm), which cannot run on a JVM: its engine is a native Android
 * library. Column types of the stand-in's tables; the app's models only use String columns.
 */
package io.realm;

public enum RealmFieldType {
    STRING
}
