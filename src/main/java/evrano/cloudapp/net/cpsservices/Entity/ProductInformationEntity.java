/*
 * Models the product details response. Unlike the list responses, "data" here holds a single Data
 * object rather than an array. Data carries the item id, description, an optional extra
 * specification text, lists of image strings and offer strings, and a list of name and value
 * specification pairs. Status and error details come from BaseNewEntity. Gson maps each JSON key
 * to its field through @SerializedName, including keys whose field names differ, such as
 * "itemimage" to itemImages.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductInformationEntity extends BaseNewEntity {
    @SerializedName("data")
    private Data data;

    /**
     * Passes no arguments to BaseNewEntity, so the inherited status fields keep whatever
     * BaseNewEntity's no-argument constructor gives them.
     */
    public ProductInformationEntity(Data data) {
        this.data = data;
    }

    public ProductInformationEntity(boolean success, errordata errordata, Data data) {
        super(success, errordata);
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested class whose fields are private and reached only through the accessors below.
     */
    public static class Data implements Serializable {


        @SerializedName("itemid")
        private int itemid;


        @SerializedName("itemdescription")
        private String itemdescription;

        @SerializedName("otherspecification")
        private String otherspecification;

        /**
         * The singular JSON key "itemimage" fills a list of strings; the field is null rather than
         * empty when the key is absent.
         */
        @SerializedName("itemimage")
        private ArrayList<String> itemImages;

        /**
         * Each element pairs a specification name with its value, read from "specificationname"
         * and "specificationvalue".
         */
        @SerializedName("itemspecification")
        private ArrayList<ItemSpecification> itemSpecifications;

        @SerializedName("offers")
        private ArrayList<String> offers;

        /**
         * Five-argument form that sets every field except otherspecification, which stays null.
         */
        public Data(int itemid, String itemdescription, ArrayList<String> itemImages, ArrayList<ItemSpecification> itemSpecifications, ArrayList<String> offers) {
            this.itemid = itemid;
            this.itemdescription = itemdescription;
            this.itemImages = itemImages;
            this.itemSpecifications = itemSpecifications;
            this.offers = offers;
        }

        public Data(int itemid, String itemdescription, String otherspecification, ArrayList<String> itemImages, ArrayList<ItemSpecification> itemSpecifications, ArrayList<String> offers) {
            this.itemid = itemid;
            this.itemdescription = itemdescription;
            this.otherspecification = otherspecification;
            this.itemImages = itemImages;
            this.itemSpecifications = itemSpecifications;
            this.offers = offers;
        }

        public String getOtherspecification() {
            return otherspecification;
        }

        public void setOtherspecification(String otherspecification) {
            this.otherspecification = otherspecification;
        }

        public int getItemid() {
            return itemid;
        }

        public void setItemid(int itemid) {
            this.itemid = itemid;
        }

        public String getItemdescription() {
            return itemdescription;
        }

        public void setItemdescription(String itemdescription) {
            this.itemdescription = itemdescription;
        }

        public ArrayList<String> getItemImages() {
            return itemImages;
        }

        public void setItemImages(ArrayList<String> itemImages) {
            this.itemImages = itemImages;
        }

        public ArrayList<ItemSpecification> getItemSpecifications() {
            return itemSpecifications;
        }

        public void setItemSpecifications(ArrayList<ItemSpecification> itemspecifications) {
            this.itemSpecifications = itemspecifications;
        }

        public ArrayList<String> getOffers() {
            return offers;
        }

        public void setOffers(ArrayList<String> offers) {
            this.offers = offers;
        }

        /**
         * Inner class of Data, not static, so code that builds one needs a Data instance, as in
         * data.new ItemSpecification(name, value). Its two private fields are declared after the
         * methods, which does not change how Gson maps them.
         */
        public class ItemSpecification implements Serializable {
            public ItemSpecification(String specificationname, String specificationvalue) {
                this.specificationname = specificationname;
                this.specificationvalue = specificationvalue;
            }

            public String getSpecificationname() {
                return specificationname;
            }

            public void setSpecificationname(String specificationname) {
                this.specificationname = specificationname;
            }

            public String getSpecificationvalue() {
                return specificationvalue;
            }

            public void setSpecificationvalue(String specificationvalue) {
                this.specificationvalue = specificationvalue;
            }

            @SerializedName("specificationname")
            private String specificationname;

            @SerializedName("specificationvalue")
            private String specificationvalue;
        }
    }
}
