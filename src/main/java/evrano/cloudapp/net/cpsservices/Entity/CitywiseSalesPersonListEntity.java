package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Sales persons of a distributor under "data", read straight from arr.
 */
public class CitywiseSalesPersonListEntity extends BaseNewEntity {

    @SerializedName("data")
    public ArrayList<Data> arr;

    public static class Data implements Serializable {

        @SerializedName("personid")
        public int personid;

        @SerializedName("personname")
        public String personname;
    }
}
