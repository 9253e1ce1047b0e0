/*
 * Gson model for the address list: arr_data is filled from "data", and each Data holds one
 * address's ids, names, pincode, primary flag and client branch. Data is Parcelable, so a single
 * address can go into an Intent or Bundle. Its Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them. equals and hashCode depend on addressid alone, so list lookups
 * such as indexOf or contains match by id.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Saved addresses of the client under "data".
 */
public class AddressListEntity extends BaseNewEntity implements Serializable {

    @SerializedName("data")
    public ArrayList<Data> arr_data;

    /**
     * Returns the list itself; it is null when the JSON has no "data".
     */
    public ArrayList<Data> getArr_data() {
        return arr_data;
    }

    /**
     * One address. Two entries are equal when their addressid is equal, so a Data built from the
     * id alone finds the listed entry.
     */
    public static class Data implements Parcelable {

        @SerializedName("addressid")
        public String addressid;
        @SerializedName("addresstypeid")
        public String addresstypeid;
        @SerializedName("addresstypename")
        public String addresstypename;
        @SerializedName("address1")
        public String address1;
        @SerializedName("address2")
        public String address2;
        @SerializedName("areaid")
        public String areaid;
        @SerializedName("areaname")
        public String areaname;
        @SerializedName("cityid")
        public String cityid;
        @SerializedName("cityname")
        public String cityname;
        @SerializedName("stateid")
        public String stateid;
        @SerializedName("statename")
        public String statename;
        @SerializedName("pincode")
        public String pincode;
        @SerializedName("isprimary")
        public boolean isprimary;
        @SerializedName("branchname")
        public String branchname;
        @SerializedName("clientbranchid")
        public int clientbranchid;

        /**
         * Leaves every other field null, false or 0; the object is meant as a key for equality
         * lookups.
         */
        public Data(String addressid) {
            this.addressid = addressid;
        }

        /**
         * Reads must follow writeToParcel field for field. A new field has to be inserted at the
         * same point in both methods, or every later value shifts.
         */
        protected Data(Parcel in) {
            addressid = in.readString();
            addresstypeid = in.readString();
            addresstypename = in.readString();
            address1 = in.readString();
            address2 = in.readString();
            areaid = in.readString();
            areaname = in.readString();
            cityid = in.readString();
            cityname = in.readString();
            stateid = in.readString();
            statename = in.readString();
            pincode = in.readString();
            // The boolean travels as a byte, and any non-zero byte reads back as true.
            isprimary = in.readByte() != 0;
            branchname = in.readString();
            clientbranchid = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(addressid);
            dest.writeString(addresstypeid);
            dest.writeString(addresstypename);
            dest.writeString(address1);
            dest.writeString(address2);
            dest.writeString(areaid);
            dest.writeString(areaname);
            dest.writeString(cityid);
            dest.writeString(cityname);
            dest.writeString(stateid);
            dest.writeString(statename);
            dest.writeString(pincode);
            // Writes 1 for true and 0 for false, matched by readByte in the Parcel constructor.
            dest.writeByte((byte) (isprimary ? 1 : 0));
            dest.writeString(branchname);
            dest.writeInt(clientbranchid);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this static CREATOR field to rebuild Data from a Parcel and to make
         * typed arrays.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Data)) return false;
            // Example: new Data("12") equals a parsed entry whose addressid is "12", even if its
            // address lines differ. A Data with a null id equals only itself.
            return addressid != null && addressid.equals(((Data) o).addressid);
        }

        @Override
        public int hashCode() {
            // Equal ids give equal hashes, as equals requires; a null id hashes to 0.
            return addressid != null ? addressid.hashCode() : 0;
        }
    }
}
