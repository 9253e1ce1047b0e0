/*
 * Outgoing request body. The constructor fixes all six fields and there are no getters, so the
 * values are only read when Gson serializes the object under the lowercase keys.
 */
package evrano.cloudapp.net.cpsservices.RequestEntity;

import app.melvavan.effezzientordermodulelibrary.entities.OrderModuleFilterEntity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of the landing-page configuration request: which page of the company to build, narrowed
 * by the filter values chosen so far.
 */
public class GetLandingPageConfigurationRequestEntity {

    @SerializedName("companyid")
    private int companyid;
    @SerializedName("userid")
    private int userid;
    @SerializedName("usertype")
    private String usertype;
    @SerializedName("pagetype")
    private String pagetype;
    @SerializedName("searchstring")
    private String searchstring;
    /**
     * The caller's list is held by reference, not copied, so changes made to it before
     * serialization appear in the request; if it is null, Gson by default leaves the key out.
     */
    @SerializedName("selectedvalues")
    private ArrayList<OrderModuleFilterEntity.Data.SelectedValues> selectedvalues;

    /**
     * Takes every field at once; there is no other way to set them.
     */
    public GetLandingPageConfigurationRequestEntity(int companyid, int userid, String usertype, String pagetype, String searchstring, ArrayList<OrderModuleFilterEntity.Data.SelectedValues> selectedvalues) {
        this.companyid = companyid;
        this.userid = userid;
        this.usertype = usertype;
        this.pagetype = pagetype;
        this.searchstring = searchstring;
        this.selectedvalues = selectedvalues;
    }
}
