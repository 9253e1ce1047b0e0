/*
 * Holds the city list reply: BaseEntity's status, message and error code strings plus arr_data,
 * the cities read from the JSON "data" array. Each CityData carries its own stateid, so a list can
 * be narrowed to one state by comparing that string, e.g. keeping the entries whose stateid equals
 * "4".
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CityEntity extends BaseEntity implements Serializable {

    @SerializedName("data")
    public ArrayList<CityData> arr_data;


    /**
     * Skips the BaseEntity fields, leaving them as its no-argument constructor sets them.
     */
    public CityEntity(ArrayList<CityData> arr_data) {
        this.arr_data = arr_data;
    }

    public CityEntity(String statusCode, String message, String errorCode, ArrayList<CityData> arr_data) {
        super(statusCode, message, errorCode);
        this.arr_data = arr_data;
    }

    public ArrayList<CityData> getArr_data() {
        return arr_data;
    }

    public void setArr_data(ArrayList<CityData> arr_data) {
        this.arr_data = arr_data;
    }

    public static class CityData implements Serializable {

        @SerializedName("cityid")
        public String cityid;

        @SerializedName("cityname")
        public String cityname;

        /**
         * Kept as a String like cityid, so it compares with equals; matching it against an int id
         * needs a conversion first.
         */
        @SerializedName("stateid")
        public String stateid;

        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getStateid() {
            return stateid;
        }

        public void setStateid(String stateid) {
            this.stateid = stateid;
        }

        public CityData() {
        }

        /**
         * Order is city id, city name, then state id; all three are Strings, so a swap is not
         * caught at compile time.
         */
        public CityData(String cityid, String cityname, String stateid) {
            this.cityid = cityid;
            this.cityname = cityname;
            this.stateid = stateid;
        }
    }


}
