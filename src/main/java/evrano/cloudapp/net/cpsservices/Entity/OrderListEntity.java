/*
 * Models the order list response: the JSON "data" array becomes a list of Data rows. Status and
 * error details come from BaseNewEntity, whose constructor takes a boolean success flag and an
 * errordata object. Each Data row mixes order-level values (order id, dates, total amount,
 * remarks, customer and status) with item-level values (product, code, quantity, rate, line
 * amount, unit, piece count, image and order detail id). Gson fills the private fields through
 * their @SerializedName keys. The getters and setters are plain accessors that do no conversion.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderListEntity extends BaseNewEntity implements Serializable {


    /**
     * Public and mapped from "data"; it is null when the key is absent, so callers should check it
     * before iterating.
     */
    @SerializedName("data")
    public ArrayList<Data> arr_data;

    public OrderListEntity() {
    }

    /**
     * Passes success and errordata to BaseNewEntity and stores the list as given, without copying
     * it.
     */
    public OrderListEntity(boolean success, BaseNewEntity.errordata errordata, ArrayList<Data> arr_data) {
        super(success, errordata);
        this.arr_data = arr_data;
    }

    public ArrayList<Data> getArr_data() {
        return arr_data;
    }

    public void setArr_data(ArrayList<Data> arr_data) {
        this.arr_data = arr_data;
    }

    /**
     * Declared static so rows can be built without an enclosing OrderListEntity. Primitive int and
     * boolean fields fall back to 0 and false when their keys are missing, while Double and String
     * fields stay null. For example, a row without "amount" returns null from getAmount, and
     * unboxing that into a double throws NullPointerException.
     */
    public static class Data implements Serializable {
        @SerializedName("orderid")
        private int orderid;
        @SerializedName("orderdate")
        private String orderdate;
        @SerializedName("expecteddeliverydate")
        private String expecteddeliverydate;
        /**
         * Boxed Double rather than double, so a missing or JSON-null amount is kept as null
         * instead of 0.0.
         */
        @SerializedName("amount")
        private Double amount;
        @SerializedName("remarks")
        private String remarks;
        @SerializedName("customerid")
        private int customerid;
        @SerializedName("customername")
        private String customername;
        @SerializedName("orderstatus")
        private String orderstatus;

        @SerializedName("productid")
        private int productid;
        @SerializedName("itemname")
        private String itemname;
        @SerializedName("companyproductcode")
        private String companyproductcode;
        /**
         * Held as a whole number, separate from noofpieces below. The class keeps orderqty,
         * orderrate and orderamount as independent values and never derives one from the others.
         */
        @SerializedName("orderqty")
        private int orderqty;
        /**
         * Rate and line amount are both boxed Doubles taken as they arrive. For example, a
         * quantity of 3, a rate of 10.0 and an orderamount of 30.0 are simply stored; no product
         * is computed or checked here.
         */
        @SerializedName("orderrate")
        private Double orderrate;
        @SerializedName("orderamount")
        private Double orderamount;
        @SerializedName("unitid")
        private int unitid;
        @SerializedName("unitname")
        private String unitname;

        @SerializedName("noofpieces")
        private int noofpieces;

        @SerializedName("itemimage")
        private String itemimage;
        /**
         * Kept as a String, unlike the int orderid, so its value is not parsed as a number.
         */
        @SerializedName("mitsuorderid")
        private String mitsuorderid;

        /**
         * Item-level detail identifier. It is 0 when the key is absent or when the row came from
         * the 19-argument constructor.
         */
        @SerializedName("orderdetailid")
        private int orderdetailid;

        /**
         * Read from "isorderdeletable" and false when the key is missing. The getter name
         * isIsorderdeletable comes from applying the JavaBeans is-prefix to the field name.
         */
        @SerializedName("isorderdeletable")
        private boolean isorderdeletable;

        public boolean isIsorderdeletable() {
            return isorderdeletable;
        }

        public void setIsorderdeletable(boolean isorderdeletable) {
            this.isorderdeletable = isorderdeletable;
        }

        public int getOrderdetailid() {
            return orderdetailid;
        }

        public void setOrderdetailid(int orderdetailid) {
            this.orderdetailid = orderdetailid;
        }

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public String getOrderdate() {
            return orderdate;
        }

        public void setOrderdate(String orderdate) {
            this.orderdate = orderdate;
        }

        public String getExpecteddeliverydate() {
            return expecteddeliverydate;
        }

        public void setExpecteddeliverydate(String expecteddeliverydate) {
            this.expecteddeliverydate = expecteddeliverydate;
        }

        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public int getCustomerid() {
            return customerid;
        }

        public void setCustomerid(int customerid) {
            this.customerid = customerid;
        }

        public String getCustomername() {
            return customername;
        }

        public void setCustomername(String customername) {
            this.customername = customername;
        }

        public String getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(String orderstatus) {
            this.orderstatus = orderstatus;
        }

        public int getProductid() {
            return productid;
        }

        public void setProductid(int productid) {
            this.productid = productid;
        }

        public String getItemname() {
            return itemname;
        }

        public void setItemname(String itemname) {
            this.itemname = itemname;
        }

        public String getCompanyproductcode() {
            return companyproductcode;
        }

        public void setCompanyproductcode(String companyproductcode) {
            this.companyproductcode = companyproductcode;
        }

        public int getOrderqty() {
            return orderqty;
        }

        public void setOrderqty(int orderqty) {
            this.orderqty = orderqty;
        }

        public Double getOrderrate() {
            return orderrate;
        }

        public void setOrderrate(Double orderrate) {
            this.orderrate = orderrate;
        }

        public Double getOrderamount() {
            return orderamount;
        }

        public void setOrderamount(Double orderamount) {
            this.orderamount = orderamount;
        }

        public int getUnitid() {
            return unitid;
        }

        public void setUnitid(int unitid) {
            this.unitid = unitid;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public int getNoofpieces() {
            return noofpieces;
        }

        public void setNoofpieces(int noofpieces) {
            this.noofpieces = noofpieces;
        }

        public String getItemimage() {
            return itemimage;
        }

        public void setItemimage(String itemimage) {
            this.itemimage = itemimage;
        }

        public String getMitsuorderid() {
            return mitsuorderid;
        }

        public void setMitsuorderid(String mitsuorderid) {
            this.mitsuorderid = mitsuorderid;
        }


        /**
         * Creates an empty row with every field at its default: 0, false or null.
         */
        public Data() {
        }

        /**
         * Nineteen-argument constructor that sets every field except orderdetailid and
         * isorderdeletable, which stay 0 and false.
         */
        public Data(int orderid, String orderdate, String expecteddeliverydate, Double amount, String remarks, int customerid, String customername, String orderstatus, int productid, String itemname, String companyproductcode, int orderqty, Double orderrate, Double orderamount, int unitid, String unitname, int noofpieces, String itemimage, String mitsuorderid) {
            this.orderid = orderid;
            this.orderdate = orderdate;
            this.expecteddeliverydate = expecteddeliverydate;
            this.amount = amount;
            this.remarks = remarks;
            this.customerid = customerid;
            this.customername = customername;
            this.orderstatus = orderstatus;
            this.productid = productid;
            this.itemname = itemname;
            this.companyproductcode = companyproductcode;
            this.orderqty = orderqty;
            this.orderrate = orderrate;
            this.orderamount = orderamount;
            this.unitid = unitid;
            this.unitname = unitname;
            this.noofpieces = noofpieces;
            this.itemimage = itemimage;
            this.mitsuorderid = mitsuorderid;
        }

        /**
         * Full 21-field constructor, taking arguments in the same order as the shorter one with
         * orderdetailid and isorderdeletable appended.
         */
        public Data(int orderid, String orderdate, String expecteddeliverydate, Double amount, String remarks, int customerid, String customername, String orderstatus, int productid, String itemname, String companyproductcode, int orderqty, Double orderrate, Double orderamount, int unitid, String unitname, int noofpieces, String itemimage, String mitsuorderid, int orderdetailid, boolean isorderdeletable) {
            this.orderid = orderid;
            this.orderdate = orderdate;
            this.expecteddeliverydate = expecteddeliverydate;
            this.amount = amount;
            this.remarks = remarks;
            this.customerid = customerid;
            this.customername = customername;
            this.orderstatus = orderstatus;
            this.productid = productid;
            this.itemname = itemname;
            this.companyproductcode = companyproductcode;
            this.orderqty = orderqty;
            this.orderrate = orderrate;
            this.orderamount = orderamount;
            this.unitid = unitid;
            this.unitname = unitname;
            this.noofpieces = noofpieces;
            this.itemimage = itemimage;
            this.mitsuorderid = mitsuorderid;
            this.orderdetailid = orderdetailid;
            this.isorderdeletable = isorderdeletable;
        }
    }
}
