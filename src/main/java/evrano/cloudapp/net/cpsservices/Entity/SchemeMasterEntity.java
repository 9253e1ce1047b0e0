/*
 * Gson maps the "data" array onto a list of scheme id and name pairs. The classes only carry these
 * values and have no setters.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Schemes under "data", copied into TabSchemeMaster during sync.
 */
public class SchemeMasterEntity extends BaseNewEntity implements Serializable {

    @SerializedName("data")
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {

        /**
         * Zero when the key is missing, which cannot be told apart from a real scheme id of 0.
         */
        @SerializedName("schemeid")
        private int schemeid;

        @SerializedName("schemename")
        private String schemename;

        public int getSchemeid() {
            return schemeid;
        }

        public String getSchemename() {
            return schemename;
        }
    }
}
