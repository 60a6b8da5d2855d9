/*
 * Creates one ObjectMapper on first use and hands the same instance to every caller. The mapper
 * drops null values on write and, on read, ignores unknown keys and accepts null for primitive
 * fields.
 */
package ixdalor.konsumsibbm.utilans;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JacksonSingleton {
        private static JacksonSingleton ourInstance;
        private ObjectMapper mObjectMapper = new ObjectMapper();

        public static JacksonSingleton getInstance(){
                if (ourInstance == null) {
                        ourInstance = new JacksonSingleton();
                }

                return ourInstance;
        }

        private JacksonSingleton() {

                mObjectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
                mObjectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                mObjectMapper.configure(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, false);
        }

        public ObjectMapper getObjectMapper() {
                return mObjectMapper;
        }

        /**
         * The replacement is used by every later getObjectMapper call and keeps none of the
         * settings the constructor applied.
         */
        public void setObjectMapper(ObjectMapper objectMapper) {
                this.mObjectMapper = objectMapper;
        }
}
