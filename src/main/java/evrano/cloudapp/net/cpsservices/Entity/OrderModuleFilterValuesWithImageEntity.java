/*
 * Extends the order module library's selected filter value with two extra strings, an image path
 * and a search string, which Gson reads from "imagepath" and "searchstring". Both constructors
 * pass name, value, id, count, extra and the selected flag to the library superclass unchanged,
 * and only then set the extra fields.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import app.melvavan.effezzientordermodulelibrary.entities.OrderModuleFilterEntity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderModuleFilterValuesWithImageEntity extends OrderModuleFilterEntity.Data.SelectedValues implements Serializable {

    @SerializedName("imagepath")
    private String imagepath;

    @SerializedName("searchstring")
    private String searchstring;

    /**
     * Leaves searchstring null; the eight-argument form below sets it as well.
     */
    public OrderModuleFilterValuesWithImageEntity(String name, String value, int id, int count, String extra, boolean isselected, String imagepath) {
        super(name, value, id, count, extra, isselected);
        this.imagepath = imagepath;
    }

    public OrderModuleFilterValuesWithImageEntity(String name, String value, int id, int count, String extra, boolean isselected, String imagepath, String searchstring) {
        super(name, value, id, count, extra, isselected);
        this.imagepath = imagepath;
        this.searchstring = searchstring;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getSearchstring() {
        return searchstring;
    }

    public void setSearchstring(String searchstring) {
        this.searchstring = searchstring;
    }
}
