/*
 * Carries a JSON "data" array of states, each holding a short name, a name and an id, all kept as
 * strings.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StateEntity extends BaseEntity implements Serializable {

    public StateEntity(){
    }
    /**
     * Leaves the superclass fields to its no-argument constructor and only stores the list
     * reference.
     */
    public StateEntity( ArrayList<StateData> arr_data){
        this.arr_data = arr_data;

    }
    public StateEntity(String success,
                       String message,
                       String iconTranspose,
                       ArrayList<StateData> arr_data){
        super(success, message, iconTranspose);
        this.arr_data = arr_data;
    }

    public ArrayList<StateData> getArr_data() {
        return arr_data;
    }

    public void setArr_data(ArrayList<StateData> arr_data) {
        this.arr_data = arr_data;
    }

    /**
     * Declared after the methods but still filled by Gson from the "data" key. It is null when
     * that key is missing.
     */
    @SerializedName("data")
    public ArrayList<StateData> arr_data;

    public static class StateData implements Serializable{
        @SerializedName("ShortName")
        private String ShortName;
        @SerializedName("statename")
        private String statename;
        @SerializedName("stateid")
        private String stateid;

        public String getShortName() {
            return ShortName;
        }

        public void setShortName(String shortName) {
            ShortName = shortName;
        }

        public String getStatename() {
            return statename;
        }

        public void setStatename(String statename) {
            this.statename = statename;
        }

        public String getStateid() {
            return stateid;
        }

        public void setStateid(String stateid) {
            this.stateid = stateid;
        }

        public StateData(){

        }
        public StateData(String shortName, String statename,String stateid){
            ShortName = shortName;
            this.statename = statename;
            this.stateid = stateid;
        }
    }
}
