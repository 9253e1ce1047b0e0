/*
 * Holds a stock-listing reply. Gson fills arr_data from the "data" key with one Data row per item,
 * each carrying item, category and brand names plus an available quantity and an availability
 * flag. Every row field is a String as received, so callers must parse any number before doing
 * arithmetic.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCurrentStockEntity extends BaseNewEntity implements Serializable {

    public ArrayList<Data> getArr_data() {
        return arr_data;
    }

    public void setArr_data(ArrayList<Data> arr_data) {
        this.arr_data = arr_data;
    }

    /**
     * The no-argument constructor leaves arr_data null until it is set or filled by parsing.
     */
    public GetCurrentStockEntity() {}
    public GetCurrentStockEntity(ArrayList<Data> arr_data) {
        this.arr_data = arr_data;
    }

    public GetCurrentStockEntity(boolean ret_value, errordata errodata, ArrayList<Data> arr_data) {
        super(ret_value, errodata);
        this.arr_data = arr_data;
    }

    /**
     * The "data" value must be a JSON array here, and each element becomes one Data row.
     */
    @SerializedName("data")
    private ArrayList<Data> arr_data;

    /**
     * Data is a non-static inner class, so creating a row in code needs an enclosing entity,
     * written as entity.new Data().
     */
    public class Data implements Serializable {

        public String getItemname() {
            return itemname;
        }

        public void setItemname(String itemname) {
            this.itemname = itemname;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        /**
         * availableqty is text. Converting it with Integer.parseInt throws NumberFormatException
         * when it is empty or non-numeric.
         */
        public String getAvailableqty() {
            return availableqty;
        }

        public void setAvailableqty(String availableqty) {
            this.availableqty = availableqty;
        }

        /**
         * isavailable is also text, and its meaning is left to callers. Nothing here converts it
         * to a boolean.
         */
        public String getIsavailable() {
            return isavailable;
        }

        public void setIsavailable(String isavailable) {
            this.isavailable = isavailable;
        }

        @SerializedName("itemname")
        private String itemname;

        @SerializedName("categoryname")
        private String categoryname;

        @SerializedName("brandname")
        private String brandname;

        @SerializedName("availableqty")
        private String availableqty;

        @SerializedName("isavailable")
        private String isavailable;

        public Data() {
        }

        public Data(String itemname, String categoryname, String brandname, String availableqty, String isavailable) {
            this.itemname = itemname;
            this.categoryname = categoryname;
            this.brandname = brandname;
            this.availableqty = availableqty;
            this.isavailable = isavailable;
        }

    }
}
