/*
 * Holds the add-to-cart reply: the status flag and errordata inherited from BaseNewEntity, plus a
 * data object with the cart's id and counter that Gson fills from the "data" key.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddToCartResponseEntity extends BaseNewEntity implements Serializable {
    @SerializedName("data")
    private Data data;

    /**
     * Passes nothing to BaseNewEntity, so statuscode stays false and errordata stays null.
     */
    public AddToCartResponseEntity(Data data) {
        this.data = data;
    }

    public AddToCartResponseEntity(boolean statuscode, errordata errordata, Data data) {
        super(statuscode, errordata);
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be built without an outer entity, e.g. new
     * AddToCartResponseEntity.Data(12, 3) gives cartid 12 and cartcounter 3.
     */
    public static class Data implements Serializable {
        @SerializedName("cartid")
        private int cartid;

        @SerializedName("cartcounter")
        private int cartcounter;

        public Data(int cartid, int cartcounter) {
            this.cartid = cartid;
            this.cartcounter = cartcounter;
        }

        public int getCartid() {
            return cartid;
        }

        public void setCartid(int cartid) {
            this.cartid = cartid;
        }

        public int getCartcounter() {
            return cartcounter;
        }

        public void setCartcounter(int cartcounter) {
            this.cartcounter = cartcounter;
        }
    }
}
