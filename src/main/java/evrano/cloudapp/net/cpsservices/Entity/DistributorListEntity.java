/*
 * Gson model for the distributor list: arr_data is read from "data", and each Data holds one
 * distributor's numeric id, name and address. Data is Parcelable; its Parcel constructor reads an
 * int and then two strings, in the order writeToParcel writes them.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Distributors to order from, under "data".
 */
public class DistributorListEntity extends BaseNewEntity implements Serializable {

    @SerializedName("data")
    public ArrayList<Data> arr_data;

    public ArrayList<Data> getArr_data() {
        return arr_data;
    }

    /**
     * Returned to ShoppingCartActivity as the Parcelable extra "distributor_data".
     */
    public static class Data implements Parcelable {

        /**
         * Private and set only by Gson or the Parcel constructor; there are no setters.
         */
        @SerializedName("distributorid")
        private int distributorid;
        @SerializedName("distributorname")
        private String distributorname;
        @SerializedName("address")
        private String address;

        /**
         * Must mirror writeToParcel: distributorid, then distributorname, then address. A new
         * field goes at the same point in both methods.
         */
        protected Data(Parcel in) {
            distributorid = in.readInt();
            distributorname = in.readString();
            address = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(distributorid);
            dest.writeString(distributorname);
            dest.writeString(address);
        }

        @Override
        public int describeContents() {
            // 0 means no file descriptors are carried.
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

        public int getDistributorid() {
            return distributorid;
        }

        public String getDistributorname() {
            return distributorname;
        }

        public String getAddress() {
            return address;
        }
    }
}
