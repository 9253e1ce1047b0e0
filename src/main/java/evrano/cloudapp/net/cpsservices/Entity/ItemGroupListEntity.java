package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Item groups of a category under "data".
 */
public class ItemGroupListEntity extends BaseNewEntity implements Serializable {

    @SerializedName("data")
    private ArrayList<Data> arrayList;

    public ArrayList<Data> getArrayList() {
        return arrayList;
    }

    /**
     * One group. hassubgroup tells whether tapping it opens its subgroups or the products. It
     * travels between screens as a Serializable extra.
     */
    public static class Data implements Serializable {

        @SerializedName("groupid")
        private int groupid;
        @SerializedName("groupname")
        private String groupname;
        @SerializedName("groupimage")
        private String groupimage;
        @SerializedName("hassubgroup")
        private boolean hassubgroup;

        public int getGroupid() {
            return groupid;
        }

        public String getGroupname() {
            return groupname;
        }

        public String getGroupimage() {
            return groupimage;
        }

        public boolean getHassubgroup() {
            return hassubgroup;
        }
    }
}
