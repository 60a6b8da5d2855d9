/*
 * Realm model with a single String field, statusjalanpertama, persisted as given; no values are
 * checked or defaulted here.
 */
package ixdalor.konsumsibbm.database;

import io.realm.RealmObject;

public class RLMDbJalanPertama extends RealmObject {

    private String statusjalanpertama;

    public String getStatusjalanpertama() {
        return statusjalanpertama;
    }

    public void setStatusjalanpertama(String statusjalanpertama) {
        this.statusjalanpertama = statusjalanpertama;
    }
}
