/*
 * Carries a list of service records whose "data" array Gson binds to arr, alongside BaseEntity's
 * status, message and code. Each record is a static nested Data of plain strings, so it can be
 * built and passed around without an enclosing entity.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductServiceHistoryEntity extends BaseEntity implements Serializable {

    /**
     * A missing "data" key leaves arr null, while an empty array gives an empty list; getArr
     * returns this same list, not a copy.
     */
    @SerializedName("data")
    public ArrayList<Data> arr;

    public ArrayList<Data> getArr() {
        return arr;
    }

    public void setArr(ArrayList<Data> arr) {
        this.arr = arr;
    }

    public ProductServiceHistoryEntity() {
    }

    public ProductServiceHistoryEntity(String status, String message, String code, ArrayList<Data> arr) {
        super(status, message, code);
        this.arr = arr;
    }

    /**
     * Static, so new ProductServiceHistoryEntity.Data() works anywhere, and serializing a record
     * does not pull in an outer entity.
     */
    public static class Data implements Serializable {
        @SerializedName("productname")
        public String productname;
        @SerializedName("engineername")
        public String engineername;
        /**
         * This is each record's own status string, bound from the "status" key inside an array
         * element. It is separate from the response-level status held by BaseEntity.
         */
        @SerializedName("status")
        public String status;
        /**
         * Start and end dates stay as the server's text with no parsing, so ordering or comparing
         * records by date needs a parse step first.
         */
        @SerializedName("startdate")
        public String startdate;
        @SerializedName("enddate")
        public String enddate;
        @SerializedName("reportedproblem")
        public String reportedproblem;
        @SerializedName("engineerremark")
        public String engineerremark;

        public Data() {
        }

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
         * Parameters follow field order; all are strings, so a misordered call compiles and stores
         * values in the wrong fields.
         */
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
