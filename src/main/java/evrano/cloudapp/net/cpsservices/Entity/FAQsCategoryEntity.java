/*
 * Holds the parsed list of FAQ categories, each with an id, a name and an image value, under the
 * response's "data" key. Gson fills the types from the named JSON keys, and they are only
 * Serializable.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FAQsCategoryEntity extends BaseNewEntity implements Serializable {
    /**
     * Here "data" is a JSON array, mapped to an ArrayList in array order; a JSON object under
     * "data" would make Gson fail to parse.
     */
    @SerializedName("data")
    private ArrayList<Data> dataArr;


    public FAQsCategoryEntity(ArrayList<Data> dataArr) {
        this.dataArr = dataArr;
    }

    /**
     * Passes status and error to the BaseNewEntity constructor, then stores the list as given.
     */
    public FAQsCategoryEntity(boolean status, errordata error, ArrayList<Data> dataArr) {
        super(status, error);
        this.dataArr = dataArr;
    }

    public ArrayList<Data> getDataArr() {
        return dataArr;
    }

    public void setDataArr(ArrayList<Data> dataArr) {
        this.dataArr = dataArr;
    }


    /**
     * One category entry; with no no-arg constructor, Gson leaves faqcategoryid at 0 and the
     * Strings null when keys are missing.
     */
    public static class Data implements Serializable {
        @SerializedName("faqcategoryid")
        private int faqcategoryid;

        @SerializedName("faqcategoryname")
        private String faqcategoryname;


        @SerializedName("faqimage")
        private String faqimage;

        public Data(int faqcategoryid, String faqcategoryname, String faqimage) {
            this.faqcategoryid = faqcategoryid;
            this.faqcategoryname = faqcategoryname;
            this.faqimage = faqimage;
        }

        public int getFaqcategoryid() {
            return faqcategoryid;
        }

        public void setFaqcategoryid(int faqcategoryid) {
            this.faqcategoryid = faqcategoryid;
        }

        public String getFaqcategoryname() {
            return faqcategoryname;
        }

        public void setFaqcategoryname(String faqcategoryname) {
            this.faqcategoryname = faqcategoryname;
        }

        public String getFaqimage() {
            return faqimage;
        }

        public void setFaqimage(String faqimage) {
            this.faqimage = faqimage;
        }
    }
}
