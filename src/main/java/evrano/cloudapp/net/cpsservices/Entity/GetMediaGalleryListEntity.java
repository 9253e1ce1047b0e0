/*
 * Carries a media gallery reply: the BaseNewEntity status and error plus a list of Data items,
 * each with an id, a link and a link type read from the JSON keys.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetMediaGalleryListEntity extends BaseNewEntity {

    @SerializedName("data")
    public ArrayList<Data> arr_data;

    /**
     * Leaves status and error to the BaseNewEntity no-argument constructor, so only the list is
     * set.
     */
    public GetMediaGalleryListEntity(ArrayList<Data> arr_data) {
        this.arr_data = arr_data;
    }

    public GetMediaGalleryListEntity(boolean status, errordata error, ArrayList<Data> arr_data) {
        super(status, error);
        this.arr_data = arr_data;
    }

    public ArrayList<Data> getArr_data() {
        return arr_data;
    }

    public void setArr_data(ArrayList<Data> arr_data) {
        this.arr_data = arr_data;
    }

    public static class Data implements Serializable {
        @SerializedName("id")
        public String id;
        /**
         * The JSON key "url" fills the field image, so getImage returns whatever link the server
         * sent under "url".
         */
        @SerializedName("url")
        public String image;
        @SerializedName("urltype")
        public String urltype;

        public Data(String id, String image, String urltype) {
            this.id = id;
            this.image = image;
            this.urltype = urltype;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrltype() {
            return urltype;
        }

        public void setUrltype(String urltype) {
            this.urltype = urltype;
        }
    }
}
