/*
 * Holds a reply listing clients for a hospital: the BaseNewEntity status and error plus Data
 * entries from the "data" array. Each entry pairs a numeric clientid with a clientname.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HospitalwiseDoctorListEntity extends BaseNewEntity {

    /**
     * The list is public and also reachable through getArr and setArr. It stays null if nothing
     * sets it.
     */
    @SerializedName("data")
    public ArrayList<HospitalwiseDoctorListEntity.Data> arr;

    public HospitalwiseDoctorListEntity(boolean status, errordata error, ArrayList<Data> arr) {
        super(status, error);
        this.arr = arr;
    }

    public ArrayList<HospitalwiseDoctorListEntity.Data> getArr() {
        return arr;
    }

    public void setArr(ArrayList<HospitalwiseDoctorListEntity.Data> arr) {
        this.arr = arr;
    }

    public static class Data implements Serializable {
        /**
         * clientid is an int, unlike the String ids used in the other entities, so it can never be
         * null and compares by value with ==.
         */
        @SerializedName("clientid")
        public int clientid;
        @SerializedName("clientname")
        public String clientname;

        public Data(int clientid, String clientname) {
            this.clientid = clientid;
            this.clientname = clientname;
        }

        public int getClientid() {
            return clientid;
        }

        public String getClientname() {
            return clientname;
        }

        public void setClientid(int clientid) {
            this.clientid = clientid;
        }

        public void setClientname(String clientname) {
            this.clientname = clientname;
        }
    }
}
