/*
 * Holds the reply to a lookup by serial number. Gson fills arr from the "data" key with one Data
 * object describing a single item: its id, name, description, product code, batch number, size and
 * a primarysalesid string. Each value is reached through a plain getter and setter, and nothing
 * here transforms the data.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FetcheDataFromSerialNumberEntity extends BaseNewEntity {
    /**
     * The "data" value must be a single JSON object, because arr holds one Data, not a list.
     */
    @SerializedName("data")
    public FetcheDataFromSerialNumberEntity.Data arr;

    /**
     * This is the only constructor. The result flag and error data go to the superclass, and arr
     * takes the item.
     */
    public FetcheDataFromSerialNumberEntity(boolean ret_value, errordata errodata, FetcheDataFromSerialNumberEntity.Data arr) {
        super(ret_value, errodata);
        this.arr = arr;
    }

    public FetcheDataFromSerialNumberEntity.Data getArr() {
        return arr;
    }

    public void setArr(FetcheDataFromSerialNumberEntity.Data arr) {
        this.arr = arr;
    }

    /**
     * Data is a non-static inner class, so creating one in code requires an enclosing entity,
     * written as entity.new Data(...).
     */
    public  class Data implements Serializable {

        @SerializedName("itemid")
        private int itemid;

        @SerializedName("itemname")
        private String itemname;

        /**
         * Parameter order follows this signature, not the order of the field declarations.
         * primarysalesid comes last, and itemdescription, companyproductcode and batchno are three
         * adjacent Strings that are easy to swap.
         */
        public Data(int itemid, String itemname, String itemdescription, String companyproductcode, String batchno, int sizeid, String sizename,String primarysalesid) {
            this.itemid = itemid;
            this.itemname = itemname;
            this.itemdescription = itemdescription;
            this.companyproductcode = companyproductcode;
            this.batchno = batchno;
            this.sizeid = sizeid;
            this.sizename = sizename;
            this.primarysalesid = primarysalesid;
        }

        public String getPrimarysalesid() {
            return primarysalesid;
        }

        public void setPrimarysalesid(String primarysalesid) {
            this.primarysalesid = primarysalesid;
        }

        /**
         * primarysalesid is kept as a String, unlike the int itemid and sizeid, so any numeric
         * comparison needs parsing first.
         */
        @SerializedName("primarysalesid")
        private String primarysalesid;

        public String getSizename() {
            return sizename;
        }

        @SerializedName("itemdescription")
        private String itemdescription;

        public String getCompanyproductcode() {
            return companyproductcode;
        }

        public int getSizeid() {
            return sizeid;
        }

        public String getBatchno() {
            return batchno;
        }

        @SerializedName("companyproductcode")
        private String companyproductcode;

        @SerializedName("batchno")
        private String batchno;

        @SerializedName("sizeid")
        private int sizeid;

        @SerializedName("sizename")
        private String sizename;

        public int getItemid() {
            return itemid;
        }

        public String getItemdescription() {
            return itemdescription;
        }

        public String getItemname() {
            return itemname;
        }

        public void setSizename(String sizename) {
            this.sizename = sizename;
        }

        public void setSizeid(int sizeid) {
            this.sizeid = sizeid;
        }

        public void setCompanyproductcode(String companyproductcode) {
            this.companyproductcode = companyproductcode;
        }

        public void setBatchno(String batchno) {
            this.batchno = batchno;
        }

        public void setItemdescription(String itemdescription) {
            this.itemdescription = itemdescription;
        }

        public void setItemid(int itemid) {
            this.itemid = itemid;
        }

        public void setItemname(String itemname) {
            this.itemname = itemname;
        }

    }

}
