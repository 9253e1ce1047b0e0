/*
 * Gson maps the "data" array into a public list of Data. Each entry holds a category id and name.
 * The id is kept as a String, unlike the int ids used by the other entities.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Product categories under "data". Status and message are the strings of BaseEntity.
 */
public class ProductCategoryEntity extends BaseEntity implements Serializable {

    @SerializedName("data")
    public ArrayList<Data> arr;

    public ArrayList<Data> getArr() {
        return arr;
    }

    public static class Data implements Serializable {

        /**
         * Public with no getter; callers read the field directly.
         */
        @SerializedName("categoryid")
        public String categoryid;

        @SerializedName("categoryname")
        public String categoryname;
    }
}
