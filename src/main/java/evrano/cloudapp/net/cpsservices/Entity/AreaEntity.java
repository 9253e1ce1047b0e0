/*
 * Gson model for area lookups: arr_data is read from "data", and getData returns that list itself.
 * Each AreaData holds one area's id and name as strings, and is Serializable so it can be stored
 * as a Serializable extra.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Areas of a city under "data".
 */
public class AreaEntity extends BaseEntity implements Serializable {

    @SerializedName("data")
    public ArrayList<AreaData> arr_data;

    public ArrayList<AreaData> getData() {
        return arr_data;
    }

    public static class AreaData implements Serializable {

        @SerializedName("areaid")
        public String areaid;

        @SerializedName("areaname")
        public String areaname;

        public String getAreaid() {
            return areaid;
        }

        public String getAreaname() {
            return areaname;
        }
    }
}
