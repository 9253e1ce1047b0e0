/*
 * Holds a server reply listing service history entries. BaseEntity keeps status, message and code,
 * and the "data" array becomes a list of Data rows. Each row carries only text: product, engineer,
 * status, start and end dates, reported problem and engineer remark. No parsing or validation
 * happens here.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomerServiceHistoryEntity extends BaseEntity implements Serializable {

    /**
     * Package-private, so code outside this package reads the list only through getArr and setArr.
     * It stays null when the reply has no "data" key.
     */
    @SerializedName("data")
    ArrayList<Data> arr;

    public CustomerServiceHistoryEntity() {

    }

    /**
     * Passes the header values to BaseEntity and stores the given list itself, without copying it.
     */
    public CustomerServiceHistoryEntity(String status, String message, String code, ArrayList<Data> arr) {
        super(status, message, code);
        this.arr = arr;
    }

    public ArrayList<Data> getArr() {
        return arr;
    }

    public void setArr(ArrayList<Data> arr) {
        this.arr = arr;
    }


    /**
     * One history row. It is static, so it can be built and serialized apart from any reply
     * object.
     */
    public static class Data implements Serializable {

        @SerializedName("productname")
        public String productname;
        @SerializedName("engineername")
        public String engineername;
        /**
         * Comes from each row's own "status" key and is separate from the reply-level status
         * passed to the BaseEntity constructor.
         */
        @SerializedName("status")
        public String status;
        @SerializedName("startdate")
        public String startdate;
        @SerializedName("enddate")
        public String enddate;
        @SerializedName("reportedproblem")
        public String reportedproblem;
        @SerializedName("engineerremark")
        public String engineerremark;

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getEngineername() {
            return engineername;
        }

        public void setEngineername(String engineername) {
            this.engineername = engineername;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public String getReportedproblem() {
            return reportedproblem;
        }

        public void setReportedproblem(String reportedproblem) {
            this.reportedproblem = reportedproblem;
        }

        public String getEngineerremark() {
            return engineerremark;
        }

        public void setEngineerremark(String engineerremark) {
            this.engineerremark = engineerremark;
        }

        /**
         * Used by Gson, which then fills the fields from the element's keys.
         */
        public Data() {
        }

        public Data(String productname, String engineername, String status, String startdate, String enddate, String reportedproblem, String engineerremark) {
            this.productname = productname;
            this.engineername = engineername;
            this.status = status;
            this.startdate = startdate;
            this.enddate = enddate;
            this.reportedproblem = reportedproblem;
            this.engineerremark = engineerremark;
        }
    }
}
