/*
 * Gson maps the "data" array into a list of Data, one per hospital with its id, name, address,
 * city and state. All fields are public and are read directly, without getters.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Hospitals (distributors) assigned to the technician under "data", copied into
 * TabHospitalMaster during sync.
 */
public class TechnicianWiseHospitalListEntity extends BaseNewEntity implements Serializable {

    @SerializedName("data")
    public ArrayList<Data> arr;

    public ArrayList<Data> getArr() {
        return arr;
    }

    public static class Data implements Serializable {

        /**
         * Zero when absent; the String fields below are null when absent.
         */
        @SerializedName("distributorid")
        public int distributorid;
        @SerializedName("distributorname")
        public String distributorname;
        @SerializedName("address")
        public String address;
        @SerializedName("city")
        public String city;
        @SerializedName("state")
        public String state;
    }
}
