/*
 * Holds a server reply listing reason codes. BaseNewEntity takes the success flag and error data,
 * and the "data" array becomes a list of Data rows. Each row has an id, a display name and a flag
 * telling whether a remark must go with that reason.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DeleteOrderReasonCodeEntity extends BaseNewEntity{
    /**
     * Private, so callers use getArr_data and setArr_data; the list is null if the reply has no
     * "data" key.
     */
    @SerializedName("data")
    private ArrayList<Data> arr_data;

    public ArrayList<Data> getArr_data() {
        return arr_data;
    }

    public void setArr_data(ArrayList<Data> arr_data) {
        this.arr_data = arr_data;
    }

    public DeleteOrderReasonCodeEntity() {
    }

    public DeleteOrderReasonCodeEntity(ArrayList<Data> arr_data) {
        this.arr_data = arr_data;
    }

    public DeleteOrderReasonCodeEntity(boolean success, errordata errordata, ArrayList<Data> arr_data) {
        super(success, errordata);
        this.arr_data = arr_data;
    }

    /**
     * Declared without static, so each Data belongs to an enclosing DeleteOrderReasonCodeEntity.
     * Code outside the class must create one as outer.new Data().
     */
    public class Data implements Serializable{
        @SerializedName("reasoncodeid")
        private String reasoncodeid;
        @SerializedName("reasoncodename")
        private String reasoncodename;
        @SerializedName("remarkrequired")
        private boolean remarkrequired;

        public Data() {
        }

        public String getReasoncodeid() {
            return reasoncodeid;
        }

        public void setReasoncodeid(String reasoncodeid) {
            this.reasoncodeid = reasoncodeid;
        }

        public String getReasoncodename() {
            return reasoncodename;
        }

        public void setReasoncodename(String reasoncodename) {
            this.reasoncodename = reasoncodename;
        }

        public Data(String reasoncodeid, String reasoncodename, boolean remarkrequired) {
            this.reasoncodeid = reasoncodeid;
            this.reasoncodename = reasoncodename;
            this.remarkrequired = remarkrequired;
        }

        /**
         * Boolean accessor named with a get prefix; a row without a "remarkrequired" key reads as
         * false.
         */
        public boolean getRemarkrequired() {
            return remarkrequired;
        }

        public void setRemarkrequired(boolean remarkrequired) {
            this.remarkrequired = remarkrequired;
        }



    }
}
