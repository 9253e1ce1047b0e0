/*
 * Holds a response whose JSON "data" array becomes a list of service-call rows. Gson fills the
 * list, and the string fields of each Data row, through the @SerializedName keys. The outer object
 * adds only the list to what BaseEntity carries. Both types implement Serializable, so a row or a
 * whole list can go through Java serialization.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceCallListEntity extends BaseEntity implements Serializable {

    /**
     * Filled from the JSON key "data", not from the field name, so the field can be renamed but
     * the key must match what the server sends. Nothing here creates an empty list, so it stays
     * null when the key is absent.
     */
    @SerializedName("data")
    public ArrayList<ServiceCallListEntity.Data> arr;

    /**
     * Gson uses this no-argument constructor when one exists; arr stays null until parsing or
     * setArr assigns it.
     */
    public ServiceCallListEntity() {
    }

    /**
     * Passes success, msg and iconstranspose to the superclass unchanged. It stores the list
     * reference as given, so later changes to the caller's list show through getArr.
     */
    public ServiceCallListEntity(String success,
                                 String msg,
                                 String iconstranspose,
                                 ArrayList<ServiceCallListEntity.Data> arr) {
        super(success,
                msg,
                iconstranspose);
        this.arr = arr;
    }

    public ArrayList<ServiceCallListEntity.Data> getArr() {
        return arr;
    }

    public void setArr(ArrayList<ServiceCallListEntity.Data> arr) {
        this.arr = arr;
    }

    /**
     * One row of the "data" array. Every field is a String, status, duration and
     * isproductdateexpired included, so each value is kept as the JSON text and any parsing is
     * left to callers. A key missing from the row leaves its field null.
     */
    public static class Data implements Serializable {
        @SerializedName("complaincode")
        public String complaincode;

        @SerializedName("callid")
        public String callid;

        @SerializedName("status")
        public String status;

        @SerializedName("duration")
        public String duration;

        @SerializedName("calltype")
        public String calltype;

        @SerializedName("engineername")
        public String engineername;

        @SerializedName("product")
        public String product;

        @SerializedName("isproductdateexpired")
        public String isproductdateexpired;

        @SerializedName("callstage")
        public String callstage;

        public String getComplaincode() {
            return complaincode;
        }

        public void setComplaincode(String complaincode) {
            this.complaincode = complaincode;
        }

        public String getCallid() {
            return callid;
        }

        public void setCallid(String callid) {
            this.callid = callid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getCalltype() {
            return calltype;
        }

        public void setCalltype(String calltype) {
            this.calltype = calltype;
        }

        public String getEngineername() {
            return engineername;
        }

        public void setEngineername(String engineername) {
            this.engineername = engineername;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getIsproductdateexpired() {
            return isproductdateexpired;
        }

        public void setIsproductdateexpired(String isproductdateexpired) {
            this.isproductdateexpired = isproductdateexpired;
        }

        public String getCallstage() {
            return callstage;
        }

        public void setCallstage(String callstage) {
            this.callstage = callstage;
        }

        /**
         * Sets all nine fields in declaration order. They share one type, so swapping two
         * arguments compiles without error.
         */
        public Data(String complaincode,
                    String callid,
                    String status,
                    String duration,
                    String calltype,
                    String engineername,
                    String product,
                    String isproductdateexpired,
                    String callstage) {
            this.complaincode = complaincode;
            this.callid = callid;
            this.status = status;
            this.duration = duration;
            this.calltype = calltype;
            this.engineername = engineername;
            this.product = product;
            this.isproductdateexpired = isproductdateexpired;
            this.callstage = callstage;
        }

        /**
         * Used by Gson, which then sets only the keys present in the row.
         */
        public Data() {
        }
    }
}
