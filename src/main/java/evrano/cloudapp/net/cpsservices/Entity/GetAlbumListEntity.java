/*
 * Gson model for album lists: arr_data is read from "data". Each Data holds an album's id, title,
 * date, image string and short and long descriptions, all as strings in private fields exposed
 * only through getters.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Albums (media gallery, awards) under "data".
 */
public class GetAlbumListEntity extends BaseNewEntity implements Serializable {

    @SerializedName("data")
    public ArrayList<Data> arr_data;

    public ArrayList<Data> getArr_data() {
        return arr_data;
    }

    /**
     * One album. albumdate is text in dd-MM-yyyy. It travels between screens as a Serializable
     * extra.
     */
    public static class Data implements Serializable {

        @SerializedName("albumid")
        private String albumid;
        @SerializedName("albumtitle")
        private String albumtitle;
        /**
         * Kept as the raw string; nothing in this class parses it.
         */
        @SerializedName("albumdate")
        private String albumdate;
        @SerializedName("albumimage")
        private String albumimage;
        /**
         * The annotation text must match the JSON key exactly. Renaming the Java field is
         * harmless, but changing the annotation text breaks parsing of that value.
         */
        @SerializedName("shortdiscription")
        private String shortdiscription;
        @SerializedName("longdiscription")
        private String longdiscription;

        public String getAlbumid() {
            return albumid;
        }

        public String getAlbumtitle() {
            return albumtitle;
        }

        public String getAlbumdate() {
            return albumdate;
        }

        public String getAlbumimage() {
            return albumimage;
        }

        public String getShortdiscription() {
            return shortdiscription;
        }

        public String getLongdiscription() {
            return longdiscription;
        }
    }
}
