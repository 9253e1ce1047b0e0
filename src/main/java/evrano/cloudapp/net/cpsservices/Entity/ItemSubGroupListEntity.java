/*
 * Gson maps the "data" array onto a list of Data. Each entry pairs a subgroup's id, name and image
 * with the id of the group it belongs to. The list is null, not empty, when the key is missing.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Subgroups of an item group under "data".
 */
public class ItemSubGroupListEntity extends BaseNewEntity implements Serializable {

    @SerializedName("data")
    private ArrayList<Data> arrayList;

    public ArrayList<Data> getArrayList() {
        return arrayList;
    }

    public static class Data implements Serializable {

        /**
         * Id of the parent group; 0 when the key is absent, the same as the int subgroupid below.
         */
        @SerializedName("groupid")
        private int groupid;
        @SerializedName("subgroupid")
        private int subgroupid;
        @SerializedName("subgroupname")
        private String subgroupname;
        @SerializedName("subgroupimage")
        private String subgroupimage;

        public int getGroupid() {
            return groupid;
        }

        public int getSubgroupid() {
            return subgroupid;
        }

        public String getSubgroupname() {
            return subgroupname;
        }

        public String getSubgroupimage() {
            return subgroupimage;
        }
    }
}
