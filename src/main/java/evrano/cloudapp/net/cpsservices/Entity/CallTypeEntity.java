/*
 * Holds the call-type list reply: BaseEntity's three string fields plus a list of entries read
 * from "data". The entries use capitalised JSON keys, "CallType" and "CallTypeID". The id is a
 * boxed Integer, so an entry that lacks that key keeps it null rather than 0.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CallTypeEntity extends BaseEntity implements Serializable {

    @SerializedName("data")
    public ArrayList<Data> arr;


    /**
     * Passes nothing to BaseEntity, so its fields keep whatever its no-argument constructor sets.
     */
    public CallTypeEntity(ArrayList<Data> arr) {
        this.arr = arr;
    }

    public CallTypeEntity(String statusCode, String message, String errorCode, ArrayList<Data> arr) {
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

        @SerializedName("CallType")
        public String CallType;

        /**
         * Unboxing a null here, e.g. int id = data.getCallTypeId(), throws NullPointerException,
         * so check for null first.
         */
        @SerializedName("CallTypeID")
        public Integer CallTypeId;

        public Data(String callType, Integer callTypeId) {
            CallType = callType;
            CallTypeId = callTypeId;
        }

        public Data() {
        }

        public String getCallType() {
            return CallType;
        }

        public void setCallType(String callType) {
            CallType = callType;
        }

        public Integer getCallTypeId() {
            return CallTypeId;
        }

        public void setCallTypeId(Integer callTypeId) {
            CallTypeId = callTypeId;
        }
    }

}
