/*
 * Carries a support-contact reply: a Data object under "data" holding a supportid, a header text
 * and a list of SupportTeamDetail contacts. Data implements both Serializable and Parcelable, so
 * it can be put into an Android Bundle or Intent. writeToParcel flattens the contacts field by
 * field. The Parcel constructor, reached through CREATOR, reads the same sequence back in the same
 * order, so the two methods must be changed together.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetAdminDetailEntity extends BaseNewEntity {
    public GetAdminDetailEntity(Data data) {
        this.data = data;
    }

    public GetAdminDetailEntity(boolean ret_value, errordata errodata, Data data) {
        super(ret_value, errodata);
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @SerializedName("data")
    private Data data;

    /**
     * Data is a static nested class, so CREATOR can be a static field and Parcel code can build a
     * Data without an enclosing entity.
     */
    public static class Data implements Serializable, Parcelable {

        public Data(int supportid, String headerdetail, ArrayList<SupportTeamDetail> supportteamdetail) {
            this.supportid = supportid;
            this.headerdetail = headerdetail;
            this.supportteamdetail = supportteamdetail;
        }

        @SerializedName("supportid")
        private int supportid;

        /**
         * Reads must mirror writeToParcel exactly in type and order: first an int, then a String,
         * then the support team count followed by each contact's fields.
         * Reordering either side silently shifts every later value.
         */
        protected Data(Parcel in) {
            supportid = in.readInt();
            headerdetail = in.readString();
            // The count tells a null list apart from an empty one. writeToParcel writes -1 for
            // null, so the check below leaves supportteamdetail null in that case. A count of 0
            // creates an empty list.
            int count = in.readInt();
            if (count >= 0) {
                supportteamdetail = new ArrayList<SupportTeamDetail>(count);
                for (int i = 0; i < count; i++) {
                    // Java evaluates arguments left to right, which makes the reads follow the
                    // written order of int, String, String, long. SupportTeamDetail is an inner
                    // class of Data, so this new binds each contact to the Data being rebuilt.
                    supportteamdetail.add(new SupportTeamDetail(in.readInt(), in.readString(), in.readString(), in.readLong()));
                }
            }
        }

        /**
         * Android finds this public static final field by the name CREATOR to rebuild Data from a
         * Parcel. newArray only allocates an array of the given size.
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

        public int getSupportid() {
            return supportid;
        }

        public void setSupportid(int supportid) {
            this.supportid = supportid;
        }

        public String getHeaderdetail() {
            return headerdetail;
        }

        public void setHeaderdetail(String headerdetail) {
            this.headerdetail = headerdetail;
        }

        public ArrayList<SupportTeamDetail> getSupportteamdetail() {
            return supportteamdetail;
        }

        public void setSupportteamdetail(ArrayList<SupportTeamDetail> supportteamdetail) {
            this.supportteamdetail = supportteamdetail;
        }

        @SerializedName("headerdetail")
        private String headerdetail;

        @SerializedName("supportteamdetail")
        private ArrayList<SupportTeamDetail> supportteamdetail;

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcel content holds no special objects such as file
            // descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(supportid);
            dest.writeString(headerdetail);
            // For two contacts this writes supportid, headerdetail, the count 2, then four values
            // per contact, which makes eleven values in all.
            if (supportteamdetail == null) {
                dest.writeInt(-1);
            } else {
                dest.writeInt(supportteamdetail.size());
                for (SupportTeamDetail detail : supportteamdetail) {
                    dest.writeInt(detail.getSupportteamid());
                    dest.writeString(detail.getPersonname());
                    dest.writeString(detail.getEmailaddress());
                    dest.writeLong(detail.getMobileno());
                }
            }
        }

        /**
         * SupportTeamDetail is not Parcelable itself. Data writes and reads its four fields
         * inline, so adding a field here means updating both writeToParcel and the Parcel
         * constructor.
         */
        public class SupportTeamDetail {

            public SupportTeamDetail(int supportteamid, String personname, String emailaddress, long mobileno) {
                this.supportteamid = supportteamid;
                this.personname = personname;
                this.emailaddress = emailaddress;
                this.mobileno = mobileno;
            }

            @SerializedName("supportteamid")
            private int supportteamid;

            public int getSupportteamid() {
                return supportteamid;
            }

            public void setSupportteamid(int supportteamid) {
                this.supportteamid = supportteamid;
            }

            public String getPersonname() {
                return personname;
            }

            public void setPersonname(String personname) {
                this.personname = personname;
            }

            public String getEmailaddress() {
                return emailaddress;
            }

            public void setEmailaddress(String emailaddress) {
                this.emailaddress = emailaddress;
            }

            public long getMobileno() {
                return mobileno;
            }

            public void setMobileno(long mobileno) {
                this.mobileno = mobileno;
            }

            @SerializedName("personname")
            private String personname;

            @SerializedName("emailaddress")
            private String emailaddress;

            /**
             * mobileno is a long, so a number written with a leading zero keeps only its digits
             * after that zero.
             */
            @SerializedName("mobileno")
            private long mobileno;
        }
    }
}
