/*
 * Holds the call-reason list reply: BaseEntity's status, message and error code strings plus a
 * list of problem code/id pairs from the JSON "data" array. The arr field has package-private
 * access, so outside this package it is reachable only through getArr and setArr.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CallReasonEntity extends BaseEntity implements Serializable {

    /**
     * Has no public modifier, unlike most sibling entities; Gson still fills it because it sets
     * fields reflectively.
     */
    @SerializedName("data")
    ArrayList<CallReasonData> arr;

    public ArrayList<CallReasonData> getArr() {
        return arr;
    }

    public void setArr(ArrayList<CallReasonData> arr) {
        this.arr = arr;
    }


    public CallReasonEntity() {
    }

    public CallReasonEntity(String statusCode, String message, String errorCode, ArrayList<CallReasonData> arr) {
        super(statusCode, message, errorCode);
        this.arr = arr;
    }

    public static class CallReasonData implements Serializable {

        @SerializedName("problemcode")
        public String problemcode;

        @SerializedName("problemcodeid")
        public String problemcodeid;

        public String getProblemcode() {
            return problemcode;
        }

        public void setProblemcode(String problemcode) {
            this.problemcode = problemcode;
        }

        public String getProblemcodeid() {
            return problemcodeid;
        }

        public void setProblemcodeid(String problemcodeid) {
            this.problemcodeid = problemcodeid;
        }

        public CallReasonData() {
        }

        /**
         * Order is the code text first, then its id; both are Strings, so swapping them is not
         * caught at compile time.
         */
        public CallReasonData(String problemcode, String problemcodeid) {
            this.problemcode = problemcode;
            this.problemcodeid = problemcodeid;
        }
    }


}
