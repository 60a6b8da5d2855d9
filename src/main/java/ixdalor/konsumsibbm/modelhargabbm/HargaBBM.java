/*
 * Jackson model for one fuel entry, mapping the JSON keys jenisbbm and hargabbm to name and price
 * strings and ignoring unknown keys.
 */
package ixdalor.konsumsibbm.modelhargabbm;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class HargaBBM {
    /**
     * Both fields default to an empty string, so an entry missing a key reads as empty rather than
     * null.
     */
    @JsonProperty("jenisbbm")
    public String namabbm = "";

    @JsonProperty("hargabbm")
    public String harga = "";

    public String getNamabbm() {
        return namabbm;
    }

    public void setNamabbm(String namabbm) {
        this.namabbm = namabbm;
    }

    public String getHarga() {
        return harga;
    }

    public void setHarga(String harga) {
        this.harga = harga;
    }
}
