/*
 * Stand-in for Realm (io.realm), which cannot run on a JVM: its engine is a native Android
 * library. Names the Realm file: default.realm in the app's files folder.
 */
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {

    private final File realmFile;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        realmFile = new File(builder.folder, "default.realm");
        deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    public String getPath() {
        return realmFile.getAbsolutePath();
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private final File folder;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("A non-null Context must be provided");
            }
            folder = context.getFilesDir();
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
