/*
 * Holds a server reply that Gson fills from JSON: BaseEntity keeps the status, message and code,
 * and the "data" key becomes a list of product rows. Each row is a Data object whose values are
 * all kept as text, apart from the spare flag, so dates and the expiry marker reach callers
 * unparsed. The reply and its rows are both Serializable, so a parsed reply can be passed on whole
 * wherever Java serialization is used.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomerProductEntity extends BaseEntity implements Serializable {

    /**
     * Gson fills this from the "data" array. If the key is absent, Gson leaves the field null
     * rather than setting an empty list. The field is public and also has accessors, and both
     * paths reach the same list.
     */
    @SerializedName("data")
    public ArrayList<Data> arr;

    /**
     * Gson calls this no-argument constructor when parsing and then sets arr from the JSON.
     */
    public CustomerProductEntity() {
    }

    /**
     * Builds a reply by hand: status, message and code go to the BaseEntity constructor, and the
     * given list is stored itself, not copied.
     */
    public CustomerProductEntity(String status, String message, String code, ArrayList<Data> arr) {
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
     * One product row. It is static, so Gson and callers can create it without an outer reply
     * object, and each JSON key maps to the field of the same name.
     */
    public static class Data implements Serializable {
        @SerializedName("itemname")
        public String itemname;
        @SerializedName("itemid")
        public String itemid;
        @SerializedName("calltypeid")
        public String calltypeid;
        @SerializedName("calltype")
        public String calltype;
        @SerializedName("billstartdate")
        public String billstartdate;
        @SerializedName("billenddate")
        public String billenddate;
        @SerializedName("clientmachineno")
        public String clientmachineno;
        @SerializedName("vendormachineno")
        public String vendormachineno;
        /**
         * Kept as a String rather than a boolean, so the expired state reaches callers in whatever
         * text form the server sends.
         */
        @SerializedName("isproductdateexpired")
        public String isproductdateexpired;
        @SerializedName("clientid")
        public String clientid;
        /**
         * The only boolean in the row; a row without an "isspare" key reads as false.
         */
        @SerializedName("isspare")
        public boolean isspare;


        public String getItemname() {
            return itemname;
        }

        public void setItemname(String itemname) {
            this.itemname = itemname;
        }

        public String getItemid() {
            return itemid;
        }

        public void setItemid(String itemid) {
            this.itemid = itemid;
        }

        public String getCalltypeid() {
            return calltypeid;
        }

        public void setCalltypeid(String calltypeid) {
            this.calltypeid = calltypeid;
        }

        public String getCalltype() {
            return calltype;
        }

        public void setCalltype(String calltype) {
            this.calltype = calltype;
        }

        public String getBillstartdate() {
            return billstartdate;
        }

        public void setBillstartdate(String billstartdate) {
            this.billstartdate = billstartdate;
        }

        public String getBillenddate() {
            return billenddate;
        }

        public void setBillenddate(String billenddate) {
            this.billenddate = billenddate;
        }

        public String getClientmachineno() {
            return clientmachineno;
        }

        public void setClientmachineno(String clientmachineno) {
            this.clientmachineno = clientmachineno;
        }

        public String getIsproductdateexpired() {
            return isproductdateexpired;
        }

        public void setIsproductdateexpired(String isproductdateexpired) {
            this.isproductdateexpired = isproductdateexpired;
        }

        public String getClientid() {
            return clientid;
        }

        public void setClientid(String clientid) {
            this.clientid = clientid;
        }

        public String getVendormachineno() {
            return vendormachineno;
        }

        public void setVendormachineno(String vendormachineno) {
            this.vendormachineno = vendormachineno;
        }

        public boolean isIsspare() {
            return isspare;
        }

        public void setIsspare(boolean isspare) {
            this.isspare = isspare;
        }

        /**
         * Sets all eleven fields, including the vendor machine number.
         */
        public Data(String itemname, String itemid, String calltypeid, String calltype, String billstartdate, String billenddate, String clientmachineno, String vendormachineno, String isproductdateexpired, String clientid, boolean isspare) {
            this.itemname = itemname;
            this.itemid = itemid;
            this.calltypeid = calltypeid;
            this.calltype = calltype;
            this.billstartdate = billstartdate;
            this.billenddate = billenddate;
            this.clientmachineno = clientmachineno;
            this.vendormachineno = vendormachineno;
            this.isproductdateexpired = isproductdateexpired;
            this.clientid = clientid;
            this.isspare = isspare;
        }

        /**
         * Same as the constructor above but without a vendor machine number, which stays null.
         */
        public Data(String itemname, String itemid, String calltypeid, String calltype, String billstartdate, String billenddate, String clientmachineno, String isproductdateexpired, String clientid, boolean isspare) {
            this.itemname = itemname;
            this.itemid = itemid;
            this.calltypeid = calltypeid;
            this.calltype = calltype;
            this.billstartdate = billstartdate;
            this.billenddate = billenddate;
            this.clientmachineno = clientmachineno;
            this.isproductdateexpired = isproductdateexpired;
            this.clientid = clientid;
            this.isspare = isspare;
        }
        /**
         * Empty constructor that Gson calls before filling the fields from each array element.
         */
        public Data() {
        }
    }
}
