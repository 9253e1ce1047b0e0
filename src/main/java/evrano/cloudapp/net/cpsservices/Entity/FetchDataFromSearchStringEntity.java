/*
 * Holds the parsed reply to a search request. Gson fills arr from the "data" key, and that single
 * Data object carries two separate lists: product rows under "productdata" and specification rows
 * under "specificationdata". A SpecificationData row carries an itemid, and that is the only shown
 * field that ties it to a ProductData row with the same itemid; no code here does that matching.
 * The classes hold no logic beyond field access. Callers read the lists through getters and get
 * null when a key is absent from the reply, because Gson leaves missing fields unset.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FetchDataFromSearchStringEntity extends BaseNewEntity {

    /**
     * Gson expects the "data" value to be a JSON object here, not an array, because arr holds one
     * Data instance despite its name; an array at this key makes parsing fail.
     */
    @SerializedName("data")
    public Data arr;

    public Data getArr() {
        return arr;
    }

    public void setArr(Data arr) {
        this.arr = arr;
    }

    /**
     * Only arr is set here, and superclass state comes from its no-argument constructor through
     * Java's implicit super() call.
     */
    public FetchDataFromSearchStringEntity(Data arr) {
        this.arr = arr;
    }

    /**
     * The result flag and error data go to the superclass constructor before arr is assigned, so
     * the whole reply can be built in one call.
     */
    public FetchDataFromSearchStringEntity(boolean ret_value, errordata errodata, Data arr) {
        super(ret_value, errodata);
        this.arr = arr;
    }

    /**
     * Data is a non-static inner class, so code that creates one needs an enclosing entity,
     * written as entity.new Data().
     */
    public class Data implements Serializable {

        /**
         * Returns the list held in the field rather than a copy, so changes a caller makes to it
         * show up in this entity.
         */
        public ArrayList<ProductData> getProductData() {
            return productData;
        }

        public void setProductData(ArrayList<ProductData> productData) {
            this.productData = productData;
        }

        /**
         * Maps the "productdata" array to ProductData rows. The list stays null when the key is
         * missing and is empty when the array is empty.
         */
        @SerializedName("productdata")
        public ArrayList<Data.ProductData> productData;

        public ArrayList<SpecificationData> getSpecificationData() {
            return specificationData;
        }

        public void setSpecificationData(ArrayList<SpecificationData> specificationData) {
            this.specificationData = specificationData;
        }

        /**
         * Maps the "specificationdata" array. Its element type is declared on the outer class, not
         * inside Data, even though Data owns the list.
         */
        @SerializedName("specificationdata")
        public ArrayList<SpecificationData> specificationData;

        /**
         * ProductData is nested inside the inner Data class, so creating one in code needs a Data
         * instance as well as an outer entity.
         */
        public class ProductData implements Serializable {
            /**
             * Copies all 23 arguments into the fields of the same names. Many neighbouring
             * parameters share a type, such as the int id and String name pairs, so swapping two
             * arguments still compiles and silently stores values in the wrong fields.
             */
            public ProductData(int itemid, String itemname, double unitcost, double unitprice, double maximumprice, String remark, String companyproductcode, String itemimage, int itemcategoryid, String itemcategoryname, int itemsubcategoryid, String itemsubcategoryname, int itemmodelid, String itemmodelname, int itemmakeid, String itemmakename, int itemgroupid, String groupname, int unitmeasureid, String unitmeasurename, String noofpieces, int sizeid, String sizename) {
                this.itemid = itemid;
                this.itemname = itemname;
                this.unitcost = unitcost;
                this.unitprice = unitprice;
                this.maximumprice = maximumprice;
                this.remark = remark;
                this.companyproductcode = companyproductcode;
                this.itemimage = itemimage;
                this.itemcategoryid = itemcategoryid;
                this.itemcategoryname = itemcategoryname;
                this.itemsubcategoryid = itemsubcategoryid;
                this.itemsubcategoryname = itemsubcategoryname;
                this.itemmodelid = itemmodelid;
                this.itemmodelname = itemmodelname;
                this.itemmakeid = itemmakeid;
                this.itemmakename = itemmakename;
                this.itemgroupid = itemgroupid;
                this.groupname = groupname;
                this.unitmeasureid = unitmeasureid;
                this.unitmeasurename = unitmeasurename;
                this.noofpieces = noofpieces;
                this.sizeid = sizeid;
                this.sizename = sizename;
            }

            @SerializedName("itemid")
            private int itemid;

            @SerializedName("itemname")
            private String itemname;

            /**
             * unitcost, unitprice and maximumprice are doubles. Sums of them can carry binary
             * rounding, for example 0.1 + 0.2 gives 0.30000000000000004, so values shown to users
             * should be formatted.
             */
            @SerializedName("unitcost")
            private double unitcost;

            @SerializedName("unitprice")
            private double unitprice;

            @SerializedName("maximumprice")
            private double maximumprice;

            @SerializedName("remark")
            private String remark;

            @SerializedName("companyproductcode")
            private String companyproductcode;

            /**
             * itemimage is stored exactly as the reply gives it. Nothing here checks or resolves
             * it.
             */
            @SerializedName("itemimage")
            private String itemimage;

            @SerializedName("itemcategoryid")
            private int itemcategoryid;

            @SerializedName("itemcategoryname")
            private String itemcategoryname;

            @SerializedName("itemsubcategoryid")
            private int itemsubcategoryid;

            @SerializedName("itemsubcategoryname")
            private String itemsubcategoryname;

            @SerializedName("itemmodelid")
            private int itemmodelid;

            @SerializedName("itemmodelname")
            private String itemmodelname;

            @SerializedName("itemmakeid")
            private int itemmakeid;

            @SerializedName("itemmakename")
            private String itemmakename;

            @SerializedName("itemgroupid")
            private int itemgroupid;

            @SerializedName("groupname")
            private String groupname;

            @SerializedName("unitmeasureid")
            private int unitmeasureid;

            @SerializedName("unitmeasurename")
            private String unitmeasurename;

            /**
             * noofpieces is held as text, so numeric use needs parsing by the caller.
             * Integer.parseInt throws NumberFormatException on an empty or non-numeric value.
             */
            @SerializedName("noofpieces")
            private String noofpieces;

            @SerializedName("sizeid")
            private int sizeid;

            @SerializedName("sizename")
            private String sizename;

            /**
             * Accessors read and write the private fields directly, with no checks, so each one
             * returns exactly what Gson or the constructor stored.
             */
            public int getItemid() {
                return itemid;
            }

            public void setItemid(int itemid) {
                this.itemid = itemid;
            }

            public String getItemname() {
                return itemname;
            }

            public void setItemname(String itemname) {
                this.itemname = itemname;
            }

            public double getUnitcost() {
                return unitcost;
            }

            public void setUnitcost(int unitcost) {
                this.unitcost = unitcost;
            }

            public double getUnitprice() {
                return unitprice;
            }

            public void setUnitprice(int unitprice) {
                this.unitprice = unitprice;
            }

            public double getMaximumprice() {
                return maximumprice;
            }

            public void setMaximumprice(int maximumprice) {
                this.maximumprice = maximumprice;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCompanyproductcode() {
                return companyproductcode;
            }

            public void setCompanyproductcode(String companyproductcode) {
                this.companyproductcode = companyproductcode;
            }

            public String getItemimage() {
                return itemimage;
            }

            public void setItemimage(String itemimage) {
                this.itemimage = itemimage;
            }

            public int getItemcategoryid() {
                return itemcategoryid;
            }

            public void setItemcategoryid(int itemcategoryid) {
                this.itemcategoryid = itemcategoryid;
            }

            public String getItemcategoryname() {
                return itemcategoryname;
            }

            public void setItemcategoryname(String itemcategoryname) {
                this.itemcategoryname = itemcategoryname;
            }

            public int getItemsubcategoryid() {
                return itemsubcategoryid;
            }

            public void setItemsubcategoryid(int itemsubcategoryid) {
                this.itemsubcategoryid = itemsubcategoryid;
            }

            public String getItemsubcategoryname() {
                return itemsubcategoryname;
            }

            public void setItemsubcategoryname(String itemsubcategoryname) {
                this.itemsubcategoryname = itemsubcategoryname;
            }

            public int getItemmodelid() {
                return itemmodelid;
            }

            public void setItemmodelid(int itemmodelid) {
                this.itemmodelid = itemmodelid;
            }

            public String getItemmodelname() {
                return itemmodelname;
            }

            public void setItemmodelname(String itemmodelname) {
                this.itemmodelname = itemmodelname;
            }

            public int getItemmakeid() {
                return itemmakeid;
            }

            public void setItemmakeid(int itemmakeid) {
                this.itemmakeid = itemmakeid;
            }

            public String getItemmakename() {
                return itemmakename;
            }

            public void setItemmakename(String itemmakename) {
                this.itemmakename = itemmakename;
            }

            public int getItemgroupid() {
                return itemgroupid;
            }

            public void setItemgroupid(int itemgroupid) {
                this.itemgroupid = itemgroupid;
            }

            public String getGroupname() {
                return groupname;
            }

            public void setGroupname(String groupname) {
                this.groupname = groupname;
            }

            public int getUnitmeasureid() {
                return unitmeasureid;
            }

            public void setUnitmeasureid(int unitmeasureid) {
                this.unitmeasureid = unitmeasureid;
            }

            public String getUnitmeasurename() {
                return unitmeasurename;
            }

            public void setUnitmeasurename(String unitmeasurename) {
                this.unitmeasurename = unitmeasurename;
            }

            public String getNoofpieces() {
                return noofpieces;
            }

            public void setNoofpieces(String noofpieces) {
                this.noofpieces = noofpieces;
            }

            public int getSizeid() {
                return sizeid;
            }

            public void setSizeid(int sizeid) {
                this.sizeid = sizeid;
            }

            public String getSizename() {
                return sizename;
            }

            public void setSizename(String sizename) {
                this.sizename = sizename;
            }
        }
    }

    /**
     * SpecificationData is an inner class of the outer entity rather than of Data, so building one
     * in code needs an entity instance, written as entity.new SpecificationData(...).
     */
    public class SpecificationData implements Serializable {

        /**
         * Arguments are assigned in order, and two of the three Strings sit next to ints, so the
         * argument order has to match the signature.
         */
        public SpecificationData(int itemid, String specificationvalueid, int specificationid, String specificationvalue, String specificationname) {
            this.itemid = itemid;
            this.specificationvalueid = specificationvalueid;
            this.specificationid = specificationid;
            this.specificationvalue = specificationvalue;
            this.specificationname = specificationname;
        }

        /**
         * This itemid is the value a caller can use to pair a specification with the ProductData
         * row that has the same itemid.
         */
        @SerializedName("itemid")
        private int itemid;

        public int getItemid() {
            return itemid;
        }

        public void setItemid(int itemid) {
            this.itemid = itemid;
        }

        public String getSpecificationvalueid() {
            return specificationvalueid;
        }

        public void setSpecificationvalueid(String specificationvalueid) {
            this.specificationvalueid = specificationvalueid;
        }

        public int getSpecificationid() {
            return specificationid;
        }

        public void setSpecificationid(int specificationid) {
            this.specificationid = specificationid;
        }

        public String getSpecificationvalue() {
            return specificationvalue;
        }

        public void setSpecificationvalue(String specificationvalue) {
            this.specificationvalue = specificationvalue;
        }

        public String getSpecificationname() {
            return specificationname;
        }

        public void setSpecificationname(String specificationname) {
            this.specificationname = specificationname;
        }

        /**
         * specificationvalueid is a String while specificationid is an int, so comparing the two
         * ids needs a conversion. These fields are declared after the accessors, and Gson matches
         * them by name, not by position.
         */
        @SerializedName("specificationvalueid")
        private String specificationvalueid;

        @SerializedName("specificationid")
        private int specificationid;

        @SerializedName("specificationvalue")
        private String specificationvalue;

        @SerializedName("specificationname")
        private String specificationname;
    }
}
