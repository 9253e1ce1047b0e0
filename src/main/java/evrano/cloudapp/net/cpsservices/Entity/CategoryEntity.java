/*
 * Gson model for the category list: arrData is read from "data". Each Data holds one category's
 * numeric id, name and image string in private fields, which Gson sets by reflection and which are
 * exposed only through getters.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Item categories under "data".
 */
public class CategoryEntity extends BaseNewEntity implements Serializable {

    @SerializedName("data")
    public ArrayList<Data> arrData;

    public ArrayList<Data> getArrData() {
        return arrData;
    }

    /**
     * One category. It travels between screens as a Serializable extra.
     */
    public static class Data implements Serializable {

        /**
         * A missing "categoryid" leaves the int at 0.
         */
        @SerializedName("categoryid")
        private int categoryid;

        @SerializedName("categoryname")
        private String categoryname;

        @SerializedName("categoryimage")
        private String categoryimage;

        public int getCategoryid() {
            return categoryid;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public String getCategoryimage() {
            return categoryimage;
        }
    }
}
