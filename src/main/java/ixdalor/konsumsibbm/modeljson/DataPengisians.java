/*
 * Holds one fill-up record as six string values that Jackson maps to and from JSON objects.
 * Parsers appends these records to the stored {"data":[...]} list, reads them back as a list, and
 * writes each one as a CSV row in field order.
 */
package ixdalor.konsumsibbm.modeljson;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import ixdalor.konsumsibbm.utilans.Konstan;

import java.io.Serializable;

/**
 * Keys not declared here are skipped on read. A field set to null through a setter is left out on
 * write, so it comes back as "" when the JSON is read again.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DataPengisians implements Serializable {
        /**
         * The JSON names are the KEY_ constants in Konstan. A key missing from the JSON leaves
         * the field as "", not null.
         */
        @JsonProperty(Konstan.KEY_JARAKAWAL)
        public String jarakawalkm = "";
        @JsonProperty(Konstan.KEY_JARAKAKHIR)
        public String jarakakhirkm = "";
        @JsonProperty(Konstan.KEY_ISIBBM)
        public String bbmdiisi = "";
        @JsonProperty(Konstan.KEY_KONSUMSILITER)
        public String konsumsiperliter = "";
        @JsonProperty(Konstan.KEY_JARAKTEMPUH)
        public String jarakditempuh = "";
        @JsonProperty(Konstan.KEY_TANGGALISI)
        public String tanggalpengisian = "";

        /**
         * Parsers.buatDataCSV reads the fields through these getters and writes the values exactly
         * as stored, so the strings keep whatever number or date format the caller passed in.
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

        public String getJarakditempuh() {
                return jarakditempuh;
        }

        public void setJarakditempuh(String jarakditempuh) {
                this.jarakditempuh = jarakditempuh;
        }

        public String getTanggalpengisian() {
                return tanggalpengisian;
        }

        public void setTanggalpengisian(String tanggalpengisian) {
                this.tanggalpengisian = tanggalpengisian;
        }

}
