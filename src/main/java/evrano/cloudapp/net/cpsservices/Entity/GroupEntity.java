package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One item group with its name and image, as SalesDashboard2VerticalDataAdapter shows it.
 */
public class GroupEntity implements Serializable {

    @SerializedName("groupname")
    private String groupname;

    @SerializedName("groupimage")
    private String groupimage;

    public String getGroupname() {
        return groupname;
    }

    public String getGroupimage() {
        return groupimage;
    }
}
