/*
 * Holds a server reply listing dealers. BaseNewEntity takes the success flag and error data, and
 * the "data" array is parsed into Data rows. Each row holds a purchase source and its contact,
 * both as text.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DealerListEntity extends BaseNewEntity implements Serializable  {
    @SerializedName("data")
   public ArrayList<Data> arr_data;

    public ArrayList<Data> getArr_data() {
        return arr_data;
    }

    public void setArr_data(ArrayList<Data> arr_data) {
        this.arr_data = arr_data;
    }

    /**
     * There is no no-argument constructor, so each hand-built instance gets its list from one of
     * these two. The list is stored as given, not copied.
     */
    public DealerListEntity(ArrayList<Data> arr_data) {
        this.arr_data = arr_data;
    }

    public DealerListEntity(boolean success, errordata errordata, ArrayList<Data> arr_data) {
        super(success, errordata);
        this.arr_data = arr_data;
    }

    public static class Data implements Serializable {
        @SerializedName("purchasefrom")
       public String purchasefrom;
        @SerializedName("purchasefromcontact")
      public String purchasefromcontact;

        public String getPurchasefrom() {
            return purchasefrom;
        }

        public void setPurchasefrom(String purchasefrom) {
            this.purchasefrom = purchasefrom;
        }

        public String getPurchasefromcontact() {
            return purchasefromcontact;
        }

        public void setPurchasefromcontact(String purchasefromcontact) {
            this.purchasefromcontact = purchasefromcontact;
        }

        public Data() {
        }

        public Data(String purchasefrom, String purchasefromcontact) {
            this.purchasefrom = purchasefrom;
            this.purchasefromcontact = purchasefromcontact;
        }
    }
}
