/*
 * Jackson model for the price payload: the array under Konstan.TAG_JSON_DATA becomes a list of
 * HargaBBM entries, and unknown keys are ignored.
 */
package ixdalor.konsumsibbm.modelhargabbm;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import ixdalor.konsumsibbm.utilans.Konstan;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DataHarga {
    /**
     * Starts empty, so a payload without the key yields an empty list.
     */
    @JsonProperty(Konstan.TAG_JSON_DATA)
    public ArrayList<HargaBBM> arraydatabbm = new ArrayList<>();

    public ArrayList<HargaBBM> getArraydatabbm() {
        return arraydatabbm;
    }

    public void setArraydatabbm(ArrayList<HargaBBM> arraydatabbm) {
        this.arraydatabbm = arraydatabbm;
    }
}
