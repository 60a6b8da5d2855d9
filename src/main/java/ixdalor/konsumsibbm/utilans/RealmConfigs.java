/*
 * Builds a Realm configuration that deletes the stored database, and its data, whenever a schema
 * migration would be needed.
 */
package ixdalor.konsumsibbm.utilans;

import android.content.Context;

import io.realm.RealmConfiguration;

public class RealmConfigs {

    public static RealmConfiguration getRealmConfigs(Context mContext){
        return new RealmConfiguration.Builder(mContext)
                .deleteRealmIfMigrationNeeded()
                .build();
    }
}
