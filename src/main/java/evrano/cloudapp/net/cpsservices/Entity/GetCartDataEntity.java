/*
 * Gson maps the cart response onto these classes: the top-level "data" object becomes Data, and
 * its "cartdata" array becomes a list of CartData lines next to the default address and its state
 * and city ids. Every class here is Serializable. CartData lets only quantity and amount be
 * changed after parsing. Its equals and hashCode use cartid alone, so list and hash lookups can
 * work from an id.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The client's cart. "data" is a single object with the cart lines and the default shipping
 * address.
 */
public class GetCartDataEntity extends BaseNewEntity implements Serializable {

    /**
     * Public as well as exposed through getData; null when the response has no "data" key.
     */
    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        /**
         * Null, not an empty list, when the response has no "cartdata" key, because Gson leaves
         * unfilled fields at their Java default.
         */
        @SerializedName("cartdata")
        private ArrayList<CartData> arr_cartdata;
        @SerializedName("defaultaddress")
        private String defaultaddress;
        /**
         * Zero when the key is absent, as for every int field Gson does not fill; cityid below
         * behaves the same.
         */
        @SerializedName("stateid")
        private int stateid;
        @SerializedName("cityid")
        private int cityid;
        /**
         * False when the key is absent.
         */
        @SerializedName("isaddresschanged")
        private boolean isaddresschanged;

        public ArrayList<CartData> getArr_cartdata() {
            return arr_cartdata;
        }

        public String getDefaultaddress() {
            return defaultaddress;
        }

        public int getStateid() {
            return stateid;
        }

        public int getCityid() {
            return cityid;
        }

        public boolean getIsaddresschanged() {
            return isaddresschanged;
        }

        /**
         * One cart line. Two lines are equal when their cartid is equal, so a CartData built from
         * the id alone finds the listed line.
         */
        public static class CartData implements Serializable {

            @SerializedName("cartid")
            private int cartid;
            @SerializedName("productid")
            private int productid;
            @SerializedName("productname")
            private String productname;
            @SerializedName("unitid")
            private int unitid;
            @SerializedName("unitname")
            private String unitname;
            @SerializedName("quantity")
            private int quantity;
            @SerializedName("rate")
            private double rate;
            @SerializedName("amount")
            private double amount;

            /**
             * Leaves every other field at 0, 0.0 or null, so such an instance is only useful as an
             * equality key: list.indexOf(new CartData(5)) finds the line whose cartid is 5.
             */
            public CartData(int cartid) {
                this.cartid = cartid;
            }

            public int getCartid() {
                return cartid;
            }

            public int getProductid() {
                return productid;
            }

            public String getProductname() {
                return productname;
            }

            public int getUnitid() {
                return unitid;
            }

            public String getUnitname() {
                return unitname;
            }

            public int getQuantity() {
                return quantity;
            }

            /**
             * Does not recompute amount from rate; after changing quantity to 3 at rate 40.0,
             * amount stays as it was until setAmount(120.0) is called.
             */
            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public double getRate() {
                return rate;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                // instanceof also rejects null and accepts subclasses of CartData.
                if (!(o instanceof CartData)) return false;
                // Only cartid is compared, so two lines with cartid 5 but different quantities or
                // amounts are equal.
                return cartid == ((CartData) o).cartid;
            }

            @Override
            public int hashCode() {
                // Returning cartid keeps hashCode consistent with equals, so equal lines fall into
                // the same HashSet or HashMap bucket.
                return cartid;
            }
        }
    }
}
