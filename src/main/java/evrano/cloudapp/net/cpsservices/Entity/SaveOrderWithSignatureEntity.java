/*
 * Describes an order and its customer order lines in the shape of a JSON body. Gson maps each
 * field to the key named in its SerializedName annotation, so the Java field name and the wire key
 * may differ, as with arr_customerorder and "customerorder". Every scalar value, including
 * amounts, discounts, dates and coordinates, is kept as a String, so this class does no arithmetic
 * or format checks. An instance is built either with the no-argument constructor and setters or in
 * one step with the full constructor, with line items attached as a list of CustomerOrder objects.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SaveOrderWithSignatureEntity {

    /**
     * Annotation values are matched against JSON keys character for character and
     * case-sensitively, so they must keep their exact spelling even if the Java field is renamed.
     * The blank line between annotation and field does not detach the annotation.
     */
    @SerializedName("Amount")

    private String Amount;
    @SerializedName("CompanyId")

    private String CompanyId;
    @SerializedName("Distributorid")

    private String Distributorid;
    @SerializedName("ExpectedDeliveryDate")

    private String ExpectedDeliveryDate;
    /**
     * Latitude and longitude are carried as text, so their number format is whatever the caller
     * supplies.
     */
    @SerializedName("Lattitude")

    private String Lattitude;
    @SerializedName("Longitute")

    private String Longitute;
    /**
     * This is stored separately from Amount and the discount fields; no total is derived here, so
     * whatever the caller sets is sent as is.
     */
    @SerializedName("OderTotalAmount")

    private String OderTotalAmount;
    @SerializedName("OrderAchievementId")

    private String OrderAchievementId;
    @SerializedName("OrderDate")

    private String OrderDate;
    @SerializedName("OrderDiscountInAmt")

    private String OrderDiscountInAmt;
    @SerializedName("OrderDiscountInPer")

    private String OrderDiscountInPer;
    @SerializedName("OrderTakenBY")

    private String OrderTakenBY;
    @SerializedName("ReferenceNo")

    private String ReferenceNo;
    @SerializedName("Remarks")

    private String Remarks;
    @SerializedName("Type")

    private String Type;
    @SerializedName("UserId")

    private String UserId;
    /**
     * Lower-case keys from here on, such as "checkinid", are distinct from capitalised ones, since
     * key matching is case-sensitive.
     */
    @SerializedName("checkinid")

    private String checkinid;
    @SerializedName("customerid")

    private String customerid;
    @SerializedName("address")

    private String address;
    @SerializedName("devicetype")

    private String devicetype;
    @SerializedName("orderid")

    private String orderid;
    @SerializedName("ordertype")

    private String ordertype;
    /**
     * temporderid and orderid are separate keys; this class keeps both and does not relate them.
     */
    @SerializedName("temporderid")

    private String temporderid;
    /**
     * Serialized as a JSON array under "customerorder", with one object per CustomerOrder. A null
     * list is left out of the output under Gson's default settings, which skip null fields.
     */
    @SerializedName("customerorder")

    private ArrayList<CustomerOrder> arr_customerorder;

    /**
     * The getters and setters below read and write the fields directly with no conversion; Gson
     * itself bypasses them and works on the fields.
     */
    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getDistributorid() {
        return Distributorid;
    }

    public void setDistributorid(String distributorid) {
        Distributorid = distributorid;
    }

    public String getExpectedDeliveryDate() {
        return ExpectedDeliveryDate;
    }

    public void setExpectedDeliveryDate(String expectedDeliveryDate) {
        ExpectedDeliveryDate = expectedDeliveryDate;
    }

    public String getLattitude() {
        return Lattitude;
    }

    public void setLattitude(String lattitude) {
        Lattitude = lattitude;
    }

    public String getLongitute() {
        return Longitute;
    }

    public void setLongitute(String longitute) {
        Longitute = longitute;
    }

    public String getOderTotalAmount() {
        return OderTotalAmount;
    }

    public void setOderTotalAmount(String oderTotalAmount) {
        OderTotalAmount = oderTotalAmount;
    }

    public String getOrderAchievementId() {
        return OrderAchievementId;
    }

    public void setOrderAchievementId(String orderAchievementId) {
        OrderAchievementId = orderAchievementId;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getOrderDiscountInAmt() {
        return OrderDiscountInAmt;
    }

    public void setOrderDiscountInAmt(String orderDiscountInAmt) {
        OrderDiscountInAmt = orderDiscountInAmt;
    }

    public String getOrderDiscountInPer() {
        return OrderDiscountInPer;
    }

    public void setOrderDiscountInPer(String orderDiscountInPer) {
        OrderDiscountInPer = orderDiscountInPer;
    }

    public String getOrderTakenBY() {
        return OrderTakenBY;
    }

    public void setOrderTakenBY(String orderTakenBY) {
        OrderTakenBY = orderTakenBY;
    }

    public String getReferenceNo() {
        return ReferenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        ReferenceNo = referenceNo;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getCheckinid() {
        return checkinid;
    }

    public void setCheckinid(String checkinid) {
        this.checkinid = checkinid;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public String getTemporderid() {
        return temporderid;
    }

    public void setTemporderid(String temporderid) {
        this.temporderid = temporderid;
    }

    /**
     * Returns the stored list itself, so adding or removing lines through the result changes this
     * order.
     */
    public ArrayList<CustomerOrder> getArr_customerorder() {
        return arr_customerorder;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show up in
     * this order.
     */
    public void setArr_customerorder(ArrayList<CustomerOrder> arr_customerorder) {
        this.arr_customerorder = arr_customerorder;
    }

    /**
     * Leaves every field null; Gson can use this constructor when it builds an instance from JSON
     * and then sets the fields directly.
     */
    public SaveOrderWithSignatureEntity() {
    }

    /**
     * Arguments follow the field declaration order, and the first twenty-three are all Strings, so
     * a swapped pair compiles and silently lands in the wrong field.
     */
    public SaveOrderWithSignatureEntity(String amount, String companyId, String distributorid, String expectedDeliveryDate, String lattitude, String longitute, String oderTotalAmount, String orderAchievementId, String orderDate, String orderDiscountInAmt, String orderDiscountInPer, String orderTakenBY, String referenceNo, String remarks, String type, String userId, String checkinid, String customerid, String address, String devicetype, String orderid, String ordertype, String temporderid, ArrayList<CustomerOrder> arr_customerorder) {
        Amount = amount;
        CompanyId = companyId;
        Distributorid = distributorid;
        ExpectedDeliveryDate = expectedDeliveryDate;
        Lattitude = lattitude;
        Longitute = longitute;
        OderTotalAmount = oderTotalAmount;
        OrderAchievementId = orderAchievementId;
        OrderDate = orderDate;
        OrderDiscountInAmt = orderDiscountInAmt;
        OrderDiscountInPer = orderDiscountInPer;
        OrderTakenBY = orderTakenBY;
        ReferenceNo = referenceNo;
        Remarks = remarks;
        Type = type;
        UserId = userId;
        // The this prefix is needed from here on because these fields and parameters share names;
        // without it each assignment would only rewrite the parameter.
        this.checkinid = checkinid;
        this.customerid = customerid;
        this.address = address;
        this.devicetype = devicetype;
        this.orderid = orderid;
        this.ordertype = ordertype;
        this.temporderid = temporderid;
        this.arr_customerorder = arr_customerorder;
    }

    /**
     * Represents one order line. It is declared static so it can be created without an enclosing
     * order, and it implements Serializable so lines can go through Java serialization.
     */
    public static class CustomerOrder implements Serializable {
        /**
         * The line's quantities, rates, amounts and discounts are Strings too, and nothing here
         * ties OrderAmount to OrderQty times OrderRate.
         */
        @SerializedName("DiscountInAmt")
        private String DiscountInAmt;
        @SerializedName("DiscountInPer")
        private String DiscountInPer;
        @SerializedName("NoOfPieces")
        private String NoOfPieces;
        @SerializedName("OrderAmount")
        private String OrderAmount;
        @SerializedName("OrderQty")
        private String OrderQty;
        @SerializedName("OrderRate")
        private String OrderRate;
        @SerializedName("ProductID")
        private String ProductID;
        /**
         * The key is spelled "SchemID", which Gson matches exactly against the JSON.
         */
        @SerializedName("SchemID")

        private String SchemID;
        @SerializedName("UnitOfMeasure")

        private String UnitOfMeasure;

        public String getDiscountInAmt() {
            return DiscountInAmt;
        }

        public void setDiscountInAmt(String discountInAmt) {
            DiscountInAmt = discountInAmt;
        }

        public String getDiscountInPer() {
            return DiscountInPer;
        }

        public void setDiscountInPer(String discountInPer) {
            DiscountInPer = discountInPer;
        }

        public String getNoOfPieces() {
            return NoOfPieces;
        }

        public void setNoOfPieces(String noOfPieces) {
            NoOfPieces = noOfPieces;
        }

        public String getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            OrderAmount = orderAmount;
        }

        public String getOrderQty() {
            return OrderQty;
        }

        public void setOrderQty(String orderQty) {
            OrderQty = orderQty;
        }

        public String getOrderRate() {
            return OrderRate;
        }

        public void setOrderRate(String orderRate) {
            OrderRate = orderRate;
        }

        public String getProductID() {
            return ProductID;
        }

        public void setProductID(String productID) {
            ProductID = productID;
        }

        public String getSchemID() {
            return SchemID;
        }

        public void setSchemID(String schemID) {
            SchemID = schemID;
        }

        public String getUnitOfMeasure() {
            return UnitOfMeasure;
        }

        public void setUnitOfMeasure(String unitOfMeasure) {
            UnitOfMeasure = unitOfMeasure;
        }

        /**
         * Leaves all nine fields null, for field-by-field construction through the setters or for
         * Gson.
         */
        public CustomerOrder() {
        }

        /**
         * Takes nine String parameters in field order; the compiler cannot catch two of them being
         * swapped.
         */
        public CustomerOrder(String discountInAmt, String discountInPer, String noOfPieces, String orderAmount, String orderQty, String orderRate, String productID, String schemID, String unitOfMeasure) {
            DiscountInAmt = discountInAmt;
            DiscountInPer = discountInPer;
            NoOfPieces = noOfPieces;
            OrderAmount = orderAmount;
            OrderQty = orderQty;
            OrderRate = orderRate;
            ProductID = productID;
            SchemID = schemID;
            UnitOfMeasure = unitOfMeasure;
        }
    }
}
