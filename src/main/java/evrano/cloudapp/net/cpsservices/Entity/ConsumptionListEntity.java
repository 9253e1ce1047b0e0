/*
 * Holds one page of the consumption list: BaseEntity's status strings, the page's records in arr,
 * and the paging numbers the server sends with it. Those numbers cover the first, current, next
 * and last page, items per page, page count and total count. Each Data record describes one
 * consumption entry with product, hospital, doctor, patient and scheme details. It also carries an
 * isSync flag that has no SerializedName, so under Gson's default naming its key is the field
 * name. Gson fills everything from the reply; nothing here computes the paging numbers or checks
 * them against each other.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ConsumptionListEntity extends BaseEntity {

    /**
     * Holds only the records of this reply; the overall counts live in totalCount and pageCount,
     * and nothing here ties them to arr.size().
     */
    @SerializedName("data")
    public ArrayList<Data> arr;

    /**
     * Paging values are taken as sent; a missing key leaves the int at 0, so a real 0 cannot be
     * told apart from an absent value.
     */
    @SerializedName("lastpage")
    public int lastpage;

    @SerializedName("currentpage")
    public int currentpage;

    @SerializedName("numberofitemsperpage")
    public int numberofitemsperpage;

    @SerializedName("firstpage")
    public int firstpage;

    @SerializedName("pageCount")
    public int pageCount;

    @SerializedName("totalCount")
    public int totalCount;

    /**
     * Together with currentpage and lastpage this lets a caller decide whether more pages exist,
     * e.g. currentpage 2 with lastpage 5 leaves three pages to fetch.
     */
    @SerializedName("nextpage")
    public int nextpage;

    /**
     * Stored as the int received; it is not converted or interpreted here.
     */
    @SerializedName("timestamp")
    public int timestamp;

    public ArrayList<Data> getArr() {
        return arr;
    }

    public void setArr(ArrayList<Data> arr) {
        this.arr = arr;
    }

    public int getLastpage() {
        return lastpage;
    }

    public void setLastpage(int lastpage) {
        this.lastpage = lastpage;
    }

    public int getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public int getNumberofitemsperpage() {
        return numberofitemsperpage;
    }

    public void setNumberofitemsperpage(int numberofitemsperpage) {
        this.numberofitemsperpage = numberofitemsperpage;
    }

    public int getFirstpage() {
        return firstpage;
    }

    public void setFirstpage(int firstpage) {
        this.firstpage = firstpage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getNextpage() {
        return nextpage;
    }

    public void setNextpage(int nextpage) {
        this.nextpage = nextpage;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The only constructor; it fills every paging field in the order listed, so swapping two
     * adjacent int arguments such as firstpage and pageCount compiles silently.
     */
    public ConsumptionListEntity(String statusCode, String message, String errorCode, ArrayList<Data> arr, int lastpage, int currentpage, int numberofitemsperpage, int firstpage, int pageCount, int totalCount, int nextpage, int timestamp) {
        super(statusCode, message, errorCode);
        this.arr = arr;
        this.lastpage = lastpage;
        this.currentpage = currentpage;
        this.numberofitemsperpage = numberofitemsperpage;
        this.firstpage = firstpage;
        this.pageCount = pageCount;
        this.totalCount = totalCount;
        this.nextpage = nextpage;
        this.timestamp = timestamp;
    }


    /**
     * A static nested class for one consumption entry. Ids are ints, while dates, names and status
     * are plain Strings stored as received, with no parsing.
     */
    public static class Data implements Serializable {

        /**
         * Absent from the Data constructor, so for records built in code it stays null until
         * setConfirmedstatus is called.
         */
        @SerializedName("confirmedstatus")
        public String confirmedstatus;

        /**
         * Also not set by the Data constructor; it stays 0 until setPrimarysalesid is called or
         * Gson reads "primarysalesid".
         */
        @SerializedName("primarysalesid")
        public int primarysalesid;

        @SerializedName("productconsumptionid")
        public int productconsumptionid;

        @SerializedName("productserial")
        public String productserial;

        @SerializedName("consumptiondate")
        public String consumptiondate;

        @SerializedName("productname")
        public String productname;

        @SerializedName("hospitalname")
        public String hospitalname;

        @SerializedName("doctorname")
        public String doctorname;

        @SerializedName("patientname")
        public String patientname;

        @SerializedName("salesperson")
        public String salesperson;

        @SerializedName("consumptionname")
        public String consumptionname;

        /**
         * Filled from the JSON key "isoriginalrecord"; a missing key leaves it false.
         */
        @SerializedName("isoriginalrecord")
        public boolean isOriginalRecord;

        // true means the record is synced, false means it still needs to be synced; null is read as true
        public Boolean isSync;

        @SerializedName("ipno")
        public String ipno;

        @SerializedName("schemeid")
        public int schemeid;

        @SerializedName("schemename")
        public String schemename;

        /**
         * Takes fourteen values but not confirmedstatus or primarysalesid. isSync may be passed as
         * null, which getSync later reads as true.
         */
        public Data(int productconsumptionid, String productserial, String consumptiondate, String productname, String hospitalname, String doctorname, String patientname, String salesperson, String consumptionname, boolean isOriginalRecord, Boolean isSync, String ipno, int schemeid, String schemename) {
            this.productconsumptionid = productconsumptionid;
            this.productserial = productserial;
            this.consumptiondate = consumptiondate;
            this.productname = productname;
            this.hospitalname = hospitalname;
            this.doctorname = doctorname;
            this.patientname = patientname;
            this.salesperson = salesperson;
            this.consumptionname = consumptionname;
            this.isOriginalRecord = isOriginalRecord;
            this.isSync = isSync;
            this.ipno = ipno;
            this.schemeid = schemeid;
            this.schemename = schemename;
        }

        public String getIpno() {
            return ipno;
        }

        public void setIpno(String ipno) {
            this.ipno = ipno;
        }

        public int getSchemeid() {
            return schemeid;
        }

        public void setSchemeid(int schemeid) {
            this.schemeid = schemeid;
        }

        public String getSchemename() {
            return schemename;
        }

        public void setSchemename(String schemename) {
            this.schemename = schemename;
        }

        public String getConfirmedstatus() {
            return confirmedstatus;
        }

        public void setConfirmedstatus(String confirmedstatus) {
            this.confirmedstatus = confirmedstatus;
        }

        public int getPrimarysalesid() {
            return primarysalesid;
        }

        public void setPrimarysalesid(int primarysalesid) {
            this.primarysalesid = primarysalesid;
        }

        public int getProductconsumptionid() {
            return productconsumptionid;
        }

        public void setProductconsumptionid(int productconsumptionid) {
            this.productconsumptionid = productconsumptionid;
        }

        public String getProductserial() {
            return productserial;
        }

        public void setProductserial(String productserial) {
            this.productserial = productserial;
        }

        public String getConsumptiondate() {
            return consumptiondate;
        }

        public void setConsumptiondate(String consumptiondate) {
            this.consumptiondate = consumptiondate;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getHospitalname() {
            return hospitalname;
        }

        public void setHospitalname(String hospitalname) {
            this.hospitalname = hospitalname;
        }

        public String getDoctorname() {
            return doctorname;
        }

        public void setDoctorname(String doctorname) {
            this.doctorname = doctorname;
        }

        public String getPatientname() {
            return patientname;
        }

        public void setPatientname(String patientname) {
            this.patientname = patientname;
        }

        public String getSalesperson() {
            return salesperson;
        }

        public void setSalesperson(String salesperson) {
            this.salesperson = salesperson;
        }

        public String getConsumptionname() {
            return consumptionname;
        }

        public void setConsumptionname(String consumptionname) {
            this.consumptionname = consumptionname;
        }

        /**
         * Returns a Boolean that is never null, so a record whose flag was never set counts as
         * already synced; only an explicit false marks it as pending.
         */
        public Boolean getSync() {
            return isSync != null ? isSync : true;
        }

        public boolean isOriginalRecord() {
            return isOriginalRecord;
        }

        public void setOriginalRecord(boolean originalRecord) {
            isOriginalRecord = originalRecord;
        }

        /**
         * Passing null here brings back the default, so getSync reports true again.
         */
        public void setSync(Boolean sync) {
            isSync = sync;
        }
    }
}
