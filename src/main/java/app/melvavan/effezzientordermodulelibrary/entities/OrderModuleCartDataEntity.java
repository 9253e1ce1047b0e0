/*
 * Models the server's cart reply as Gson reads it through the @SerializedName keys. The top-level
 * "data" object holds a list of cart entries, each with its lines grouped by counter, and the
 * total amount. Gson fills every field, and only getters expose them, so nothing in the tree
 * changes after parsing. Serializable lets the whole tree travel in an Intent or Bundle. Each line
 * reuses the catalogue's product entity for its product details, so a cart line and a listed
 * product carry the same product fields.
 */
package app.melvavan.effezzientordermodulelibrary.entities;

import com.google.gson.annotations.SerializedName;

import evrano.cloudapp.net.cpsservices.Entity.BaseNewEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class OrderModuleCartDataEntity extends BaseNewEntity implements Serializable {

    /**
     * Null when the reply has no "data" key, since Gson leaves an absent object field unset; check
     * it before reading the cart.
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The user's cart: its lines by counter and the total of the selling prices.
     */
    public static class Data implements Serializable {

        /**
         * Null when "cartdetails" is missing from the JSON; an empty JSON array gives an empty
         * list instead.
         */
        @SerializedName("cartdetails")
        private ArrayList<CartDetails> cartDetails;
        /**
         * A primitive, so it reads 0.0 both when the key is absent and when the server sends JSON
         * null.
         */
        @SerializedName("totalamount")
        private double totalAmount;

        public ArrayList<CartDetails> getCartDetails() {
            return cartDetails;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public static class CartDetails implements Serializable {

            @SerializedName("counterwisedetails")
            private ArrayList<CounterWiseDetails> counterWiseDetails;

            public ArrayList<CounterWiseDetails> getCounterWiseDetails() {
                return counterWiseDetails;
            }

            /**
             * One cart line of a counter: the product, its plain quantity and its full catalogue
             * quantity, and the prices and discount of the line.
             */
            public static class CounterWiseDetails implements Serializable {

                @SerializedName("productdetails")
                private OrderModuleNewProductListEntity.Data productDetails;
                @SerializedName("quantity")
                private int quantity;
                /**
                 * Kept as BigDecimal so a fractional catalogue quantity keeps its exact decimal
                 * digits. Unlike the int quantity, which defaults to 0, it is null when the key is
                 * absent.
                 */
                @SerializedName("fullcatalogqty")
                private BigDecimal fullCatalogQty;
                @SerializedName("sellingprice")
                private double sellingPrice;
                @SerializedName("originalprice")
                private double originalPrice;
                /**
                 * The discount percentage and amount are ints, while the two prices are doubles,
                 * so the discount figures carry no fractional part.
                 */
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
