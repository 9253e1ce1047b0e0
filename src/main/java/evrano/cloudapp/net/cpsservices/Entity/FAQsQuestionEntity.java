/*
 * Holds the parsed list of FAQ questions under "data", each entry carrying its subcategory id and
 * name next to its question id and text. Gson fills the fields from the named JSON keys, and the
 * types are only Serializable.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FAQsQuestionEntity extends BaseNewEntity implements Serializable {

    /**
     * Mapped from the JSON array "data" in array order; null when the response leaves the key out.
     */
    @SerializedName("data")
    private ArrayList<Data> dataArr;


    /**
     * Sets only the list; the implicit super() call runs BaseNewEntity's no-arg constructor, so
     * status and error are not set here.
     */
    public FAQsQuestionEntity(ArrayList<Data> dataArr) {
        this.dataArr = dataArr;
    }

    public FAQsQuestionEntity(boolean status, errordata error, ArrayList<Data> dataArr) {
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
     * One flat entry: subcategory fields and question fields sit side by side, with no nested
     * list. Keys missing from the JSON leave the ints at 0 and the Strings null, since Gson builds
     * this class without a no-arg constructor.
     */
    public static class Data implements Serializable {
        @SerializedName("subcategoryid")
        private int subcategoryid;

        @SerializedName("subcategoryname")
        private String subcategoryname;

        @SerializedName("questionid")
        private int questionid;

        @SerializedName("questionname")
        private String questionname;

        public Data(int subcategoryid, String subcategoryname, int questionid, String questionname) {
            this.subcategoryid = subcategoryid;
            this.subcategoryname = subcategoryname;
            this.questionid = questionid;
            this.questionname = questionname;
        }

        public int getSubcategoryid() {
            return subcategoryid;
        }

        public void setSubcategoryid(int subcategoryid) {
            this.subcategoryid = subcategoryid;
        }

        public String getSubcategoryname() {
            return subcategoryname;
        }

        public void setSubcategoryname(String subcategoryname) {
            this.subcategoryname = subcategoryname;
        }

        public int getQuestionid() {
            return questionid;
        }

        public void setQuestionid(int questionid) {
            this.questionid = questionid;
        }

        public String getQuestionname() {
            return questionname;
        }

        public void setQuestionname(String questionname) {
            this.questionname = questionname;
        }
    }
}
