package app.melvavan.effezzientordermodulelibrary.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderModuleNewProductListEntity implements Serializable {

    /**
     * One product of the catalogue. coverimage is a file name under WebAPIConstants.ITEM_IMAGE_URL.
     * A catalogue item (iscatalogue) carries its single-piece price and number of designs in
     * cataloguedetail.
     */
    public static class Data implements Serializable {

        @SerializedName("itemname")
        private String itemname;
        @SerializedName("brandname")
        private String brandname;
        @SerializedName("categoryname")
        private String categoryname;
        @SerializedName("coverimage")
        private String coverimage;
        @SerializedName("mrp")
        private double mrp;
        @SerializedName("offerprice")
        private Double offerprice;
        @SerializedName("iscatalogue")
        private boolean iscatalogue;
        @SerializedName("cataloguedetail")
        private Cataloguedetail cataloguedetail;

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
