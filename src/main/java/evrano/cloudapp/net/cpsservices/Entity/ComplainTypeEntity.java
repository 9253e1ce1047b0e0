/*
 * Holds the complaint-type list reply: BaseEntity's three string fields plus a list of type
 * id/name pairs from the JSON "data" array. The outer class does not itself declare Serializable,
 * only its Data does. Whether the whole reply can be Java-serialized therefore depends on
 * BaseEntity.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ComplainTypeEntity extends BaseEntity {

    /**
     * Package-private, so code outside this package goes through getArr and setArr; Gson fills it
     * reflectively either way.
     */
    @SerializedName("data")
    ArrayList<Data> arr;

    public ArrayList<Data> getArr() {
        return arr;
    }

    public void setArr(ArrayList<Data> arr) {
        this.arr = arr;
    }

    public ComplainTypeEntity() {
    }

    public ComplainTypeEntity(String statusCode, String message, String errorCode, ArrayList<Data> arr) {
        super(statusCode, message, errorCode);
        this.arr = arr;
    }

    public static class Data implements Serializable {

        @SerializedName("complaintypeid")
        public String complaintypeid;

        @SerializedName("complaintype")
        public String complaintype;

        public String getComplaintypeid() {
            return complaintypeid;
        }

        public void setComplaintypeid(String complaintypeid) {
            this.complaintypeid = complaintypeid;
        }

        public String getComplaintype() {
            return complaintype;
        }

        public void setComplaintype(String complaintype) {
            this.complaintype = complaintype;
        }

        public Data() {
        }

        /**
         * Order is id first, then the type name; both are Strings.
         */
        public Data(String complaintypeid, String complaintype) {
            this.complaintypeid = complaintypeid;
            this.complaintype = complaintype;
        }
    }

}
