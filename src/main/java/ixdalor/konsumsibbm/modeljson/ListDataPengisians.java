/*
 * Wraps the list of fill-up records so Jackson can read and write the whole stored JSON document
 * in one call.
 */
package ixdalor.konsumsibbm.modeljson;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import ixdalor.konsumsibbm.utilans.Konstan;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the stored JSON, shaped as {"data":[...]}, under the key Konstan.TAG_JSON_DATA.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ListDataPengisians {

        /**
         * Starts as an empty list, so a document without this key reads as no records instead of a
         * null list.
         */
        @JsonProperty(Konstan.TAG_JSON_DATA)
        public List<DataPengisians> data = new ArrayList<>();

        public List<DataPengisians> getData() {
                return data;
        }

        public void setData(List<DataPengisians> data) {
                this.data = data;
        }

}
