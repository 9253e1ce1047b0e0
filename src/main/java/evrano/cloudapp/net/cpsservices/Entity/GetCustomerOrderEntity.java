/*
 * Holds a customer's order list. Gson fills arr_data from the "data" key with one Data row per
 * entry. Each row holds order-level fields (orderid, orderno, dates, orderamount, status) next to
 * item-level fields (itemname, itemimage, orderqty, itemamount). The class does no grouping or
 * totalling, so any summary across rows is up to the caller.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCustomerOrderEntity extends BaseNewEntity implements Serializable {

    public ArrayList<Data> getArr_data() {
        return arr_data;
    }

    public void setArr_data(ArrayList<Data> arr_data) {
        this.arr_data = arr_data;
    }

    /**
     * Leaves arr_data null, which suits creating an instance before parsing or filling it later.
     */
    public GetCustomerOrderEntity() {
    }

    /**
     * The result flag and error data go to the superclass, and arr_data takes the rows.
     */
    public GetCustomerOrderEntity( boolean ret_value, errordata errodata, ArrayList<Data> arr_data) {
        super(ret_value, errodata);

        this.arr_data = arr_data;
    }

    @SerializedName("data")
    private ArrayList<Data> arr_data;

    public class Data implements Serializable {

        /**
         * Dates are kept as Strings, so sorting them compares text rather than time, and parsing
         * is up to the caller.
         */
        public String getOrderdate() {
            return orderdate;
        }

        public void setOrderdate(String orderdate) {
            this.orderdate = orderdate;
        }

        /**
         * orderamount and itemamount are Strings, so they need parsing before any sum or
         * comparison.
         */
        public String getOrderamount() {
            return orderamount;
        }

        public void setOrderamount(String orderamount) {
            this.orderamount = orderamount;
        }

        public String getExpecteddeliverydate() {
            return expecteddeliverydate;
        }

        public void setExpecteddeliverydate(String expecteddeliverydate) {
            this.expecteddeliverydate = expecteddeliverydate;
        }

        public String getReferenceno() {
            return referenceno;
        }

        public void setReferenceno(String referenceno) {
            this.referenceno = referenceno;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * orderstatus and orderstatusid are set independently, and nothing here keeps the text and
         * the id consistent with each other.
         */
        public String getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(String orderstatus) {
            this.orderstatus = orderstatus;
        }

        public int getOrderstatusid() {
            return orderstatusid;
        }

        public void setOrderstatusid(int orderstatusid) {
            this.orderstatusid = orderstatusid;
        }

        public String getItemname() {
            return itemname;
        }

        public void setItemname(String itemname) {
            this.itemname = itemname;
        }

        public String getItemimage() {
            return itemimage;
        }

        public void setItemimage(String itemimage) {
            this.itemimage = itemimage;
        }

        public int getOrderqty() {
            return orderqty;
        }

        public void setOrderqty(int orderqty) {
            this.orderqty = orderqty;
        }

        public String getItemamount() {
            return itemamount;
        }

        public void setItemamount(String itemamount) {
            this.itemamount = itemamount;
        }

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        /**
         * orderid is an int while orderno is a String. They are separate fields, and the shown
         * code never derives one from the other.
         */
        @SerializedName("orderid")
        private int orderid;

        @SerializedName("orderdate")
        private String orderdate;

        @SerializedName("orderamount")
        private String orderamount;

        @SerializedName("expecteddeliverydate")
        private String expecteddeliverydate;

        @SerializedName("referenceno")
        private String referenceno;

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        @SerializedName("orderno")
        private String orderno;

        @SerializedName("remarks")
        private String remarks;

        @SerializedName("orderstatus")
        private String orderstatus;

        @SerializedName("orderstatusid")
        private int orderstatusid;

        @SerializedName("itemname")
        private String itemname;

        @SerializedName("itemimage")
        private String itemimage;

        /**
         * orderqty is the only quantity held as an int, so it can be used in arithmetic without
         * parsing.
         */
        @SerializedName("orderqty")
        private int orderqty;

        @SerializedName("itemamount")
        private String itemamount;

        public Data() {
        }

        /**
         * Thirteen arguments are assigned in order, and orderno comes last even though its field
         * sits in the middle of the declarations. Several neighbouring Strings can be swapped
         * without a compile error.
         */
        public Data(int orderid, String orderdate, String orderamount, String expecteddeliverydate, String referenceno, String remarks, String orderstatus, int orderstatusid, String itemname, String itemimage, int orderqty, String itemamount,String orderno) {
            this.orderid = orderid;
            this.orderdate = orderdate;
            this.orderamount = orderamount;
            this.expecteddeliverydate = expecteddeliverydate;
            this.referenceno = referenceno;
            this.remarks = remarks;
            this.orderstatus = orderstatus;
            this.orderstatusid = orderstatusid;
            this.itemname = itemname;
            this.itemimage = itemimage;
            this.orderqty = orderqty;
            this.itemamount = itemamount;
            this.orderno = orderno;
        }
    }
}
