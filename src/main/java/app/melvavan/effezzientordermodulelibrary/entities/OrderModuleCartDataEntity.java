package app.melvavan.effezzientordermodulelibrary.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderModuleCartDataEntity implements Serializable {

    public static class Data implements Serializable {

        public static class CartDetails implements Serializable {

            /**
             * One cart line of a counter: the product, its plain quantity and its full catalogue
             * quantity, and the prices and discount of the line.
             */
            public static class CounterWiseDetails implements Serializable {

                @SerializedName("productdetails")
                private OrderModuleNewProductListEntity.Data productDetails;
                @SerializedName("quantity")
                private int quantity;
                @SerializedName("fullcatalogqty")
                private BigDecimal fullCatalogQty;
                @SerializedName("sellingprice")
                private double sellingPrice;
                @SerializedName("originalprice")
                private double originalPrice;
                @SerializedName("discountperc")
                private int discountPerc;
                @SerializedName("discountamount")
                private int discountAmount;

                public OrderModuleNewProductListEntity.Data getProductDetails() {
                    return productDetails;
                }

                public int getQuantity() {
                    return quantity;
                }

                public BigDecimal getFullCatalogQty() {
                    return fullCatalogQty;
                }

                public double getSellingPrice() {
                    return sellingPrice;
                }

                public double getOriginalPrice() {
                    return originalPrice;
                }

                public int getDiscountPerc() {
                    return discountPerc;
                }

                public int getDiscountAmount() {
                    return discountAmount;
                }
            }
        }
    }
}
