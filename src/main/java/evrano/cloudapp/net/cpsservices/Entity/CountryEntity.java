/*
 * Holds the country list reply: BaseNewEntity's boolean status and errordata plus arr_data, the
 * countries read from the JSON "data" array. Each CountryData carries an id, a name and a
 * foreigntourid, all as Strings stored as received, with accessors for each.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CountryEntity extends BaseNewEntity implements Serializable {

    @SerializedName("data")
    public ArrayList<CountryData> arr_data;

    /**
     * Leaves arr_data null and the inherited status false until Gson or the setters fill them.
     */
    public CountryEntity() {
    }

    public CountryEntity(boolean statuscode, errordata errordata, ArrayList<CountryData> arr_data) {
        super(statuscode, errordata);
        this.arr_data = arr_data;
    }

    public ArrayList<CountryData> getArr_data() {
        return arr_data;
    }

    public void setArr_data(ArrayList<CountryData> arr_data) {
        this.arr_data = arr_data;
    }

    public static class CountryData implements Serializable {

        @SerializedName("countryid")
        public String countryid;

        @SerializedName("countryname")
        public String countryname;

        /**
         * Kept as received, like the other fields; nothing in this class reads or checks it.
         */
        @SerializedName("foreigntourid")
        public String foreigntourid;


        public String getCountryid() {
            return countryid;
        }

        public void setCountryid(String countryid) {
            this.countryid = countryid;
        }

        public String getCountryname() {
            return countryname;
        }

        public void setCountryname(String countryname) {
            this.countryname = countryname;
        }

        public String getForeigntourid() {
            return foreigntourid;
        }

        public void setForeigntourid(String foreigntourid) {
            this.foreigntourid = foreigntourid;
        }

        public CountryData() {
        }

        /**
         * Order is country id, name, then foreigntourid; all are Strings, so swapped arguments
         * compile without complaint.
         */
        public CountryData(String countryid, String countryname, String foreigntourid) {
            this.countryid = countryid;
            this.countryname = countryname;
            this.foreigntourid = foreigntourid;
        }


    }
}
