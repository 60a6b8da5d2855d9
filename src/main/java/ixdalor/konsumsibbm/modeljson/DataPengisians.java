package ixdalor.konsumsibbm.modeljson;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One refuelling record as stored in the JSON text. Every value is a string, so numbers and the
 * date keep whatever format the caller supplied.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DataPengisians implements Serializable {
        /**
         * These JSON names must stay equal to the KEY_ constants in Konstan. A key missing from
         * the JSON leaves the field as "", not null.
         */
        @JsonProperty("jarakawalkm")
        public String jarakawalkm = "";
        @JsonProperty("jarakakhirkm")
        public String jarakakhirkm = "";
        @JsonProperty("bbmdiisi")
        public String bbmdiisi = "";
        @JsonProperty("konsumsiperliter")
        public String konsumsiperliter = "";
        @JsonProperty("jarakditempuh")
        public String jarakditempuh = "";
        @JsonProperty("tanggalpengisian")
        public String tanggalpengisian = "";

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
