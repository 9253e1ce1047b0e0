/*
 * Holds the consumption-type list reply: BaseNewEntity's boolean status and errordata plus a list
 * of type id/name pairs from the JSON "data" array. Here the id is an int rather than a String, as
 * it is in most sibling lists, so a missing id reads as 0.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ConsumptionTypeEntity extends BaseNewEntity {

    @SerializedName("data")
    public ArrayList<Data> arr;

    /**
     * The only constructor; errordata is BaseNewEntity's inner type, so an instance of it needs an
     * enclosing BaseNewEntity object, or null can be passed.
     */
    public ConsumptionTypeEntity(boolean statuscode, errordata errordata, ArrayList<Data> arr) {
        super(statuscode, errordata);
        this.arr = arr;
    }

    public ArrayList<Data> getArr() {
        return arr;
    }

    public void setArr(ArrayList<Data> arr) {
        this.arr = arr;
    }

    public static class Data implements Serializable {

        @SerializedName("consumptiontypeid")
        public int consumptiontypeid;

        @SerializedName("consumptiontypename")
        public String consumptiontypename;

        /**
         * Order is the int id first, then the name, so the compiler catches a swap here.
         */
        public Data(int consumptiontypeid, String consumptiontypename) {
            this.consumptiontypeid = consumptiontypeid;
            this.consumptiontypename = consumptiontypename;
        }

        public int getConsumptiontypeid() {
            return consumptiontypeid;
        }

        public String getConsumptiontypename() {
            return consumptiontypename;
        }

        public void setConsumptiontypeid(int consumptiontypeid) {
            this.consumptiontypeid = consumptiontypeid;
        }

        public void setConsumptiontypename(String consumptiontypename) {
            this.consumptiontypename = consumptiontypename;
        }
    }
}
