/*
 * Realm model for one stored record in which every persisted field is a String, read and written
 * only through paired getters and setters. The class does no parsing, validation or defaulting, so
 * numeric-looking values such as jarakawalkm or bbmdiisi are kept exactly as callers format them,
 * and a Realm sort on them compares text, not numbers.
 */
package ixdalor.konsumsibbm.database;

import io.realm.RealmObject;

public class RLMDbBbmFinal extends RealmObject {

    private String jarakawalkm;
    private String jarakakhirkm;
    private String bbmdiisi;
    private String konsumsiperliter;
    private String tanggalpengisian;
    private String jarakditempuh;
    /**
     * Kept as one opaque String; nothing in this class reads or builds its contents.
     */
    private String datajson;
    /**
     * A Realm sort query refers to this field by Konstan.KEY_NAMAKENDARAAN. Renaming the field
     * without changing that constant breaks the sort.
     */
    private String namakendaraan;
    /**
     * A String rather than a boolean, so which values count as set is decided entirely by callers.
     */
    private String isStatus;

    /**
     * Fields are reached through these accessors because Realm's generated proxy overrides them to
     * read and write managed objects in the database.
     */
    public String getJarakawalkm() {
        return jarakawalkm;
    }

    public void setJarakawalkm(String jarakawalkm) {
        this.jarakawalkm = jarakawalkm;
    }

    public String getJarakakhirkm() {
        return jarakakhirkm;
    }

    public void setJarakakhirkm(String jarakakhirkm) {
        this.jarakakhirkm = jarakakhirkm;
    }

    public String getBbmdiisi() {
        return bbmdiisi;
    }

    public void setBbmdiisi(String bbmdiisi) {
        this.bbmdiisi = bbmdiisi;
    }

    public String getKonsumsiperliter() {
        return konsumsiperliter;
    }

    public void setKonsumsiperliter(String konsumsiperliter) {
        this.konsumsiperliter = konsumsiperliter;
    }


    public String getTanggalpengisian() {
        return tanggalpengisian;
    }

    public void setTanggalpengisian(String tanggalpengisian) {
        this.tanggalpengisian = tanggalpengisian;
    }

    public String getJarakditempuh() {
        return jarakditempuh;
    }

    public void setJarakditempuh(String jarakditempuh) {
        this.jarakditempuh = jarakditempuh;
    }

    public String getDatajson() {
        return datajson;
    }

    public void setDatajson(String datajson) {
        this.datajson = datajson;
    }

    public String getNamakendaraan() {
        return namakendaraan;
    }

    public void setNamakendaraan(String namakendaraan) {
        this.namakendaraan = namakendaraan;
    }

    public String getIsStatus() {
        return isStatus;
    }

    public void setIsStatus(String isStatus) {
        this.isStatus = isStatus;
    }
}
