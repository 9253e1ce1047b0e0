/*
 * Holds the brand list reply: BaseEntity's three string fields, which its constructor takes as
 * status code, message and error code. On top of these it adds an arr list of make id/name pairs
 * read from the JSON "data" array. Ids and names are Strings kept exactly as received.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BrandEntity extends BaseEntity implements Serializable {

    @SerializedName("data")
    public ArrayList<Data> arr;

    /**
     * Leaves arr null, so callers must null-check it before iterating when it was never filled.
     */
    public BrandEntity() {
    }

    public BrandEntity(String statusCode, String message, String errorCode, ArrayList<Data> arr) {
        super(statusCode, message, errorCode);
        this.arr = arr;
    }

    public ArrayList<Data> getArr() {
        return arr;
    }

    public void setArr(ArrayList<Data> arr) {
        this.arr = arr;
    }

    public static class Data implements Serializable {

        @SerializedName("itemmakeid")
        public String itemmakeid;

        @SerializedName("itemmakename")
        public String itemmakename;

        public Data() {
        }

        public String getItemmakeid() {
            return itemmakeid;
        }

        public void setItemmakeid(String itemmakeid) {
            this.itemmakeid = itemmakeid;
        }

        public String getItemmakename() {
            return itemmakename;
        }

        public void setItemmakename(String itemmakename) {
            this.itemmakename = itemmakename;
        }

        /**
         * Arguments go id first, then name, the reverse of AddressTypeEntity's Data constructor.
         */
        public Data(String itemmakeid, String itemmakename) {
            this.itemmakeid = itemmakeid;
            this.itemmakename = itemmakename;
        }
    }
}
