/*
 * Holds a BaseNewEntity-based response whose "data" array lists, for each category, a target and
 * an actual for both value and quantity. All four figures are strings as received; nothing here
 * parses, compares or totals them.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TargetVsActualEntity extends BaseNewEntity implements Serializable {
    /**
     * Private, yet Gson fills it by reflection from the "data" key. It stays null when the key is
     * absent.
     */
    @SerializedName("data")
    private ArrayList<Data> arr_data;

    public TargetVsActualEntity() {
    }

    /**
     * Passes success and errordata to the superclass and keeps the given list reference without
     * copying it.
     */
    public TargetVsActualEntity(boolean success,
                                errordata errordata,
                                ArrayList<Data> arr_data) {
        super(success,
                errordata);
        this.arr_data = arr_data;
    }

    public ArrayList<Data> getArr_data() {
        return arr_data;
    }

    public void setArr_data(ArrayList<Data> arr_data) {
        this.arr_data = arr_data;
    }

    /**
     * One category row. targetval pairs with actualval and targetqty pairs with actualqty. The
     * quantity getters come after the constructors.
     */
    public static class Data implements Serializable {
        @SerializedName("category")
        private String category;

        @SerializedName("targetval")
        private String targetval;

        @SerializedName("actualval")
        private String actualval;

        @SerializedName("targetqty")
        private String targetqty;

        @SerializedName("actualqty")
        private String actualqty;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getTargetval() {
            return targetval;
        }

        public void setTargetval(String targetval) {
            this.targetval = targetval;
        }

        public String getActualval() {
            return actualval;
        }

        public void setActualval(String actualval) {
            this.actualval = actualval;
        }

        public Data() {
        }

        /**
         * Takes the five strings in field order. All are String, so swapping a target and an
         * actual argument compiles without error.
         */
        public Data(String category,
                    String targetval,
                    String actualval,
                    String targetqty,
                    String actualqty) {
            this.category = category;
            this.targetval = targetval;
            this.actualval = actualval;
            this.targetqty = targetqty;
            this.actualqty = actualqty;
        }

        public String getTargetqty() {
            return targetqty;
        }

        public void setTargetqty(String targetqty) {
            this.targetqty = targetqty;
        }

        public String getActualqty() {
            return actualqty;
        }

        public void setActualqty(String actualqty) {
            this.actualqty = actualqty;
        }
    }
}
