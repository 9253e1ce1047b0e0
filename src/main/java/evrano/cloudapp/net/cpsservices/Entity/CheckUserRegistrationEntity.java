/*
 * Gson model for the registration check of a mobile number, where "data" is one object rather than
 * a list. Data carries the person and distributor ids along with name, email and mobile. It is
 * Parcelable: the Parcel constructor reads back two ints and then four strings, in the order
 * writeToParcel writes them. The fields are private with getters only, so their values come from
 * JSON or from a Parcel.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer to the registration check of a mobile number. "data" is a single object: a personid
 * above 0 means the user is registered, a distributorid above 0 that the number is known.
 */
public class CheckUserRegistrationEntity extends BaseNewEntity implements Serializable {

    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }

    /**
     * Handed to RegistrationActivity as the Parcelable extra "Data".
     */
    public static class Data implements Parcelable {

        /**
         * A missing "personid" stays 0 and so reads as not registered.
         */
        @SerializedName("personid")
        private int personid;
        @SerializedName("distributorid")
        private int distributorid;
        @SerializedName("firstname")
        private String firstname;
        @SerializedName("lastname")
        private String lastname;
        @SerializedName("email")
        private String email;
        @SerializedName("mobile")
        private String mobile;

        /**
         * The read order must mirror writeToParcel. Swapping two reads of the same type, such as
         * firstname and lastname, would silently exchange their values instead of failing.
         */
        protected Data(Parcel in) {
            personid = in.readInt();
            distributorid = in.readInt();
            firstname = in.readString();
            lastname = in.readString();
            email = in.readString();
            mobile = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(personid);
            dest.writeInt(distributorid);
            dest.writeString(firstname);
            dest.writeString(lastname);
            dest.writeString(email);
            dest.writeString(mobile);
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up this static field when it unparcels the "Data" extra.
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

        public int getPersonid() {
            return personid;
        }

        public int getDistributorid() {
            return distributorid;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
