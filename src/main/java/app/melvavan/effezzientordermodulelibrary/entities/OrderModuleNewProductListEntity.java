/*
 * Models the server's product list as Gson reads it. "data" is an array of products, each with
 * ids, names, prices and a cover image file name. A catalogue item also has a nested detail with
 * its single-piece figures. Only getters expose the fields after parsing. Serializable lets
 * products travel in Intents, and the cart entity reuses Data for each cart line's product.
 */
package app.melvavan.effezzientordermodulelibrary.entities;

import com.google.gson.annotations.SerializedName;

import evrano.cloudapp.net.cpsservices.Entity.BaseNewEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderModuleNewProductListEntity extends BaseNewEntity implements Serializable {

    /**
     * Null when the reply has no "data" key; an empty array gives an empty list.
     */
    @SerializedName("data")
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * One product of the catalogue. coverimage is a file name under WebAPIConstants.ITEM_IMAGE_URL.
     * A catalogue item (iscatalogue) carries its single-piece price and number of designs in
     * cataloguedetail.
     */
    public static class Data implements Serializable {

        @SerializedName("itemid")
        private int itemid;
        @SerializedName("itemname")
        private String itemname;
        @SerializedName("brandname")
        private String brandname;
        @SerializedName("categoryname")
        private String categoryname;
        @SerializedName("coverimage")
        private String coverimage;
        /**
         * mrp is a primitive, so it reads 0.0 when the key is absent or null. offerprice is a
         * boxed Double, so in those cases it stays null, and callers must check it before
         * unboxing.
         */
        @SerializedName("mrp")
        private double mrp;
        @SerializedName("offerprice")
        private Double offerprice;
        /**
         * Reads false when the key is absent, since Gson leaves a primitive at its default.
         */
        @SerializedName("iscatalogue")
        private boolean iscatalogue;
        /**
         * Null when the key is absent or null; check it before reading the single-piece figures.
         */
        @SerializedName("cataloguedetail")
        private Cataloguedetail cataloguedetail;

        public int getItemid() {
            return itemid;
        }

        public String getItemname() {
            return itemname;
        }

        public String getBrandname() {
            return brandname;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public String getCoverimage() {
            return coverimage;
        }

        public double getMrp() {
            return mrp;
        }

        public Double getOfferprice() {
            return offerprice;
        }

        public boolean isIscatalogue() {
            return iscatalogue;
        }

        public Cataloguedetail getCataloguedetail() {
            return cataloguedetail;
        }

        public static class Cataloguedetail implements Serializable {

            /**
             * These figures are ints, unlike the product's double mrp, so single-piece price and
             * discount are whole numbers.
             */
            @SerializedName("singlepcsprice")
            private int singlepcsprice;
            @SerializedName("singlepcsdiscount")
            private int singlepcsdiscount;
            @SerializedName("noofdesigns")
            private int noofdesigns;

            public int getSinglepcsprice() {
                return singlepcsprice;
            }

            public int getSinglepcsdiscount() {
                return singlepcsdiscount;
            }

            public int getNoofdesigns() {
                return noofdesigns;
            }
        }
    }
}
