/*
 * Realm model holding one String, jsonhargabbm, stored and returned unchanged; any JSON parsing
 * happens outside this class.
 */
package ixdalor.konsumsibbm.database;

import io.realm.RealmObject;

public class RLMDbHarga extends RealmObject {
    private String jsonhargabbm;

    public String getJsonhargabbm() {
        return jsonhargabbm;
    }

    public void setJsonhargabbm(String jsonhargabbm) {
        this.jsonhargabbm = jsonhargabbm;
    }
}
