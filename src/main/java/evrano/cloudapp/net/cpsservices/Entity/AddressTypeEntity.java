/*
 * Wraps the address-type list reply: the inherited statuscode and errordata, and an arr_data list
 * of name/id pairs read from the JSON "data" array. The list and the Data fields are public as
 * well as having accessors, so callers may read them either way.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressTypeEntity extends BaseNewEntity implements Serializable {

    @SerializedName("data")
    public ArrayList<Data> arr_data;


    /**
     * Leaves arr_data null, not empty, so callers that loop over it need a null check when the
     * list was never filled.
     */
    public AddressTypeEntity() {
    }


    public AddressTypeEntity(boolean statuscode, errordata errordata, ArrayList<Data> arr_data) {
        super(statuscode, errordata);
        this.arr_data = arr_data;
    }

    public ArrayList<Data> getArr_data() {
        return arr_data;
    }

    public void setArr_data(ArrayList<Data> arr_data) {
        this.arr_data = arr_data;
    }

    public static class Data implements Serializable {

        @SerializedName("addresstypename")
        public String addresstypename;

        /**
         * The id arrives as a String, so comparing ids needs equals rather than ==.
         */
        @SerializedName("addresstypeid")
        public String addresstypeid;


        public Data() {
        }

        /**
         * Order is name first, then id; both are Strings, so swapped arguments compile without
         * complaint.
         */
        public Data(String addresstypename, String addresstypeid) {
            this.addresstypename = addresstypename;
            this.addresstypeid = addresstypeid;
        }


        public String getAddresstypename() {
            return addresstypename;
        }

        public void setAddresstypename(String addresstypename) {
            this.addresstypename = addresstypename;
        }

        public String getAddresstypeid() {
            return addresstypeid;
        }

        public void setAddresstypeid(String addresstypeid) {
            this.addresstypeid = addresstypeid;
        }
    }
}
