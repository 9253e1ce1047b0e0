/*
 * Gson fills this tree from a search response. Each entry of "items" yields a video id from
 * id.videoId, plus a title, a publish time and a high-resolution thumbnail URL from snippet. The
 * page tokens are what a caller sends to fetch the next or previous page of results. Gson leaves
 * them null when the response omits them.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A YouTube Data API v3 search response: the videos under "items" and the page tokens.
 */
public class GetYoutubeVideoListEntity implements Serializable {

    @SerializedName("nextPageToken")
    private String nextPageToken;

    @SerializedName("prevPageToken")
    private String prevPageToken;

    /**
     * Called arr_data in Java but mapped to the JSON key "items"; null if that key is missing.
     */
    @SerializedName("items")
    private ArrayList<Items> arr_data;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public String getPrevPageToken() {
        return prevPageToken;
    }

    public ArrayList<Items> getArr_data() {
        return arr_data;
    }

    public static class Items implements Serializable {

        /**
         * The id is an object, not a string, so the video id is one level further down in
         * Id.videoId.
         */
        @SerializedName("id")
        private Id id;

        @SerializedName("snippet")
        private Snippet snippet;

        public Id getId() {
            return id;
        }

        public Snippet getSnippet() {
            return snippet;
        }

        public static class Id implements Serializable {

            /**
             * Null when the item's id object has no videoId key.
             */
            @SerializedName("videoId")
            private String videoId;

            public String getVideoId() {
                return videoId;
            }
        }

        public static class Snippet implements Serializable {

            /**
             * Kept as the raw string from the response; no date parsing happens here.
             */
            @SerializedName("publishedAt")
            private String publishedAt;

            @SerializedName("title")
            private String title;

            @SerializedName("thumbnails")
            private Thumbnails thumbnails;

            public String getPublishedAt() {
                return publishedAt;
            }

            public String getTitle() {
                return title;
            }

            public Thumbnails getThumbnails() {
                return thumbnails;
            }

            public static class Thumbnails implements Serializable {

                /**
                 * Only the "high" size is mapped; Gson ignores any other thumbnail sizes in the
                 * response.
                 */
                @SerializedName("high")
                private Thumbnail high;

                public Thumbnail getHigh() {
                    return high;
                }

                public static class Thumbnail implements Serializable {

                    @SerializedName("url")
                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }
            }
        }
    }
}
