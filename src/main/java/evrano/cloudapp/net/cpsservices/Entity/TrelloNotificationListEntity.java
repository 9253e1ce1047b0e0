/*
 * Models a paged notification response built on BaseIphoneEntity: paging fields, a status and
 * message, and a "data" array of groups. Each group holds a criteria string and its own "data"
 * array of notification items. The JSON key "data" therefore appears at two levels, and Gson
 * resolves each one by the class that declares it. Gson fills everything through the
 * @SerializedName keys. The constructors only copy their arguments.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TrelloNotificationListEntity extends BaseIphoneEntity {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * The paging values have mixed types. current and next are int, while first, last, pageCount
     * and totalCount are String, so arithmetic on the string ones needs parsing first.
     */
    @SerializedName("last")
    private String last;

    /**
     * As a primitive, current reads as 0 when the key is missing, which looks the same as an
     * explicit 0.
     */
    @SerializedName("current")
    private int current;

    /**
     * The key uses this exact casing, "numberofItemsperpage", and Gson matches keys by exact name.
     */
    @SerializedName("numberofItemsperpage")
    private String numberofItemsperpage;

    @SerializedName("first")
    private String first;

    @SerializedName("pageCount")
    private String pageCount;

    @SerializedName("totalCount")
    private String totalCount;

    /**
     * Also a primitive int, so next defaults to 0 when the key is absent.
     */
    @SerializedName("next")
    private int next;

    /**
     * The top-level "data" array of groups. It stays null if the key is absent.
     */
    @SerializedName("data")
    public ArrayList<Data> arr_type_data;

    /**
     * Used by Gson. It leaves the ints at 0 and the references null until parsing sets them.
     */
    public TrelloNotificationListEntity() {
    }

    /**
     * The errordata parameter named data goes to the superclass and is unrelated to the "data"
     * list, which is the last argument. The ten remaining arguments are copied in field order.
     * Several adjacent ones are Strings, so misordered arguments compile without error.
     */
    public TrelloNotificationListEntity(int code,
                                        errordata data,
                                        String status,
                                        String message,
                                        String last,
                                        int current,
                                        String numberofItemsperpage,
                                        String first,
                                        String pageCount,
                                        String totalCount,
                                        int next,
                                        ArrayList<Data> arr_type_data) {
        super(code,
                data);
        this.status = status;
        this.message = message;
        this.last = last;
        this.current = current;
        this.numberofItemsperpage = numberofItemsperpage;
        this.first = first;
        this.pageCount = pageCount;
        this.totalCount = totalCount;
        this.next = next;
        this.arr_type_data = arr_type_data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public String getNumberofItemsperpage() {
        return numberofItemsperpage;
    }

    public void setNumberofItemsperpage(String numberofItemsperpage) {
        this.numberofItemsperpage = numberofItemsperpage;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public ArrayList<Data> getArr_type_data() {
        return arr_type_data;
    }

    public void setArr_type_data(ArrayList<Data> arr_type_data) {
        this.arr_type_data = arr_type_data;
    }

    /**
     * One group of notifications sharing a criteria string. It has no no-argument constructor, so
     * Gson creates it without running a constructor and sets only the keys present.
     */
    public static class Data implements Serializable {

        @SerializedName("criteria")
        private String criteria;

        /**
         * The inner "data" key, distinct from the outer one because it belongs to this class.
         */
        @SerializedName("data")
        public ArrayList<TrelloDataNotification> arr_data;

        /**
         * Stores criteria and the list reference as given, without copying the list.
         */
        public Data(String criteria, ArrayList<TrelloDataNotification> arr_data) {
            this.criteria = criteria;
            this.arr_data = arr_data;
        }

        public String getCriteria() {
            return criteria;
        }

        public void setCriteria(String criteria) {
            this.criteria = criteria;
        }

        public ArrayList<TrelloDataNotification> getArr_data() {
            return arr_data;
        }

        public void setArr_data(ArrayList<TrelloDataNotification> arr_data) {
            this.arr_data = arr_data;
        }

        /**
         * A single notification item. Every field except priorityid is a String, popupdate, start,
         * end and duration included, so no date or time parsing happens here. Like Data, it has no
         * no-argument constructor, so fields absent from the JSON stay null, or 0 for priorityid.
         */
        public static class TrelloDataNotification implements Serializable {

            @SerializedName("message")
            private String message;

            @SerializedName("personid")
            private String personid;

            @SerializedName("activityid")
            private String activityid;

            @SerializedName("popupid")
            private String popupid;

            @SerializedName("activitytype")
            private String activitytype;

            /**
             * Kept as the raw JSON string; nothing here checks its format.
             */
            @SerializedName("color")
            private String color;

            @SerializedName("popupdate")
            private String popupdate;

            @SerializedName("duration")
            private String duration;

            @SerializedName("start")
            private String start;

            @SerializedName("end")
            private String end;

            /**
             * Stored as received; nothing here loads or validates it.
             */
            @SerializedName("profileimage")
            private String profileimage;

            @SerializedName("priorityid")
            private int priorityid;

            /**
             * Assigns the twelve arguments in field order. Eleven are Strings, so swapped
             * arguments compile without error.
             */
            public TrelloDataNotification(String message,
                                          String personid,
                                          String activityid,
                                          String popupid,
                                          String activitytype,
                                          String color,
                                          String popupdate,
                                          String duration,
                                          String start,
                                          String end,
                                          String profileimage,
                                          int priorityid) {
                this.message = message;
                this.personid = personid;
                this.activityid = activityid;
                this.popupid = popupid;
                this.activitytype = activitytype;
                this.color = color;
                this.popupdate = popupdate;
                this.duration = duration;
                this.start = start;
                this.end = end;
                this.profileimage = profileimage;
                this.priorityid = priorityid;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getPersonid() {
                return personid;
            }

            public void setPersonid(String personid) {
                this.personid = personid;
            }

            public String getActivityid() {
                return activityid;
            }

            public void setActivityid(String activityid) {
                this.activityid = activityid;
            }

            public String getPopupid() {
                return popupid;
            }

            public void setPopupid(String popupid) {
                this.popupid = popupid;
            }

            public String getActivitytype() {
                return activitytype;
            }

            public void setActivitytype(String activitytype) {
                this.activitytype = activitytype;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getPopupdate() {
                return popupdate;
            }

            public void setPopupdate(String popupdate) {
                this.popupdate = popupdate;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getStart() {
                return start;
            }

            public void setStart(String start) {
                this.start = start;
            }

            public String getEnd() {
                return end;
            }

            public void setEnd(String end) {
                this.end = end;
            }

            public String getProfileimage() {
                return profileimage;
            }

            public void setProfileimage(String profileimage) {
                this.profileimage = profileimage;
            }

            /**
             * Returns 0 for items whose JSON had no priorityid key.
             */
            public int getPriorityid() {
                return priorityid;
            }

            public void setPriorityid(int priorityid) {
                this.priorityid = priorityid;
            }
        }
    }
}
