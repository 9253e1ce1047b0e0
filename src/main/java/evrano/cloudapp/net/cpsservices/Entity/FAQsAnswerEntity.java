/*
 * Holds the parsed answer to one FAQ: Data has the faq id, the answer text and a list of ImageList
 * entries, each giving image paths, a label and an image id. Gson fills the fields from the JSON
 * keys named in @SerializedName. These types are only Serializable, not Parcelable.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FAQsAnswerEntity extends BaseNewEntity implements Serializable {

    @SerializedName("data")
    private Data data;


    /**
     * Sets only the payload; the implicit super() call runs BaseNewEntity's no-arg constructor, so
     * status and error are not set here.
     */
    public FAQsAnswerEntity(Data data) {
        this.data = data;
    }

    /**
     * Passes status and error to the BaseNewEntity constructor, then stores the payload.
     */
    public FAQsAnswerEntity(boolean status, errordata error, Data data) {
        super(status, error);
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * With no no-arg constructor, Gson creates Data without running a constructor, so keys missing
     * from the JSON leave faqid at 0 and the other fields null.
     */
    public static class Data implements Serializable {

        @SerializedName("faqid")
        private int faqid;

        @SerializedName("answer")
        private String answer;

        /**
         * Filled from the JSON array "imagelist"; null when the key is absent, so code that loops
         * over it must check first.
         */
        @SerializedName("imagelist")
        private ArrayList<ImageList> imageLists;

        public Data(int faqid, String answer, ArrayList<ImageList> imageLists) {
            this.faqid = faqid;
            this.answer = answer;
            this.imageLists = imageLists;
        }

        public int getFaqid() {
            return faqid;
        }

        public void setFaqid(int faqid) {
            this.faqid = faqid;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public ArrayList<ImageList> getImageLists() {
            return imageLists;
        }

        public void setImageLists(ArrayList<ImageList> imageLists) {
            this.imageLists = imageLists;
        }

        /**
         * One image of the answer; faqanswerimageid is kept as a String, unlike the int faqid.
         */
        public static class ImageList implements Serializable {

            @SerializedName("imagepath")
            private String imagepath;

            @SerializedName("imagelabel")
            private String imagelabel;

            @SerializedName("imagepathweb")
            private String imagepathweb;

            @SerializedName("faqanswerimageid")
            private String faqanswerimageid;

            public ImageList(String imagepath, String imagelabel, String imagepathweb, String faqanswerimageid) {
                this.imagepath = imagepath;
                this.imagelabel = imagelabel;
                this.imagepathweb = imagepathweb;
                this.faqanswerimageid = faqanswerimageid;
            }

            public String getFaqanswerimageid() {
                return faqanswerimageid;
            }

            public String getImagepathweb() {
                return imagepathweb;
            }

            public void setImagepathweb(String imagepathweb) {
                this.imagepathweb = imagepathweb;
            }

            public void setFaqanswerimageid(String faqanswerimageid) {
                this.faqanswerimageid = faqanswerimageid;
            }

            public String getImagepath() {
                return imagepath;
            }

            public void setImagepath(String imagepath) {
                this.imagepath = imagepath;
            }

            public String getImagelabel() {
                return imagelabel;
            }

            public void setImagelabel(String imagelabel) {
                this.imagelabel = imagelabel;
            }
        }
    }
}
