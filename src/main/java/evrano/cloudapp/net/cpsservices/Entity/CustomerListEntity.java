/*
 * Gson model for a customer search result: dataArr is read from "data". Each Data gives one
 * customer's id and name together with the numeric id and name of its state and city. The fields
 * are private and read only through getters, and Data is Serializable.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Customers (hospitals, path labs) found for a search text, under "data".
 */
public class CustomerListEntity extends BaseNewEntity implements Serializable {

    @SerializedName("data")
    private ArrayList<Data> dataArr;

    public ArrayList<Data> getDataArr() {
        return dataArr;
    }

    /**
     * One customer with the state and city it belongs to.
     */
    public static class Data implements Serializable {

        /**
         * The customer's id and name come from the "distributorid" and "distributorname" keys.
         */
        @SerializedName("distributorid")
        private int distributorid;
        @SerializedName("distributorname")
        private String distributorname;
        /**
         * The state and city ids are ints, so absent keys leave them at 0.
         */
        @SerializedName("stateid")
        private int stateid;
        @SerializedName("statename")
        private String statename;
        @SerializedName("cityid")
        private int cityid;
        @SerializedName("cityname")
        private String cityname;

        public int getDistributorid() {
            return distributorid;
        }

        public String getDistributorname() {
            return distributorname;
        }

        public int getStateid() {
            return stateid;
        }

        public String getStatename() {
            return statename;
        }

        public int getCityid() {
            return cityid;
        }

        public String getCityname() {
            return cityname;
        }
    }
}
