/*
 * Models a paged notification reply built on BaseEntity's string status, message and error. Paging
 * values sit beside a two-level list. The top-level "data" array holds Data groups, each tagged
 * with a criteria string and holding its own "data" array of DataNotification entries. Some paging
 * values are ints and others are Strings, so callers reading page numbers must convert the String
 * ones themselves.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetNotificationListEntity extends BaseEntity {


    /**
     * last, first, numberofItemsperpage and pageCount are Strings, while current, totalCount and
     * next are ints. An int field cannot be null, so it keeps the Java default 0 when nothing sets
     * it.
     */
    @SerializedName("last")
    private String last;
    @SerializedName("current")
    private int current;
    @SerializedName("numberofItemsperpage")
    private String numberofItemsperpage;
    @SerializedName("first")
    private String first;
    @SerializedName("pageCount")
    private String pageCount;
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("next")
    private int next;

    /**
     * The list is public as well as exposed through accessors, so code may replace or mutate it
     * either way.
     */
    @SerializedName("data")
    public ArrayList<Data> arr_data;

    /**
     * The first three arguments go only to the BaseEntity constructor, and the body then
     * overwrites status and message with status1 and message1. For example, passing "ok" and "hi"
     * first and "done" and "bye" as status1 and message1 leaves getStatus returning "done" and
     * getMessage returning "bye". The error argument is only handed to super.
     */
    public GetNotificationListEntity(String status, String message, String error, String status1, String message1, String last, int current, String numberofItemsperpage, String first, String pageCount, int totalCount, int next, ArrayList<Data> arr_data) {
        super(status, message, error);
        this.status = status1;
        this.message = message1;
        this.last = last;
        this.current = current;
        this.numberofItemsperpage = numberofItemsperpage;
        this.first = first;
        this.pageCount = pageCount;
        this.totalCount = totalCount;
        this.next = next;
        this.arr_data = arr_data;
    }

    /**
     * These overrides read and write the inherited status and message fields directly and add no
     * behaviour of their own.
     */
    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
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

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public ArrayList<Data> getArr_data() {
        return arr_data;
    }

    public void setArr_data(ArrayList<Data> arr_data) {
        this.arr_data = arr_data;
    }

    /**
     * This is a static nested class, so a Data group can be built without a
     * GetNotificationListEntity instance.
     */
    public static class Data implements Serializable {
        @SerializedName("criteria")
        private String criteria;
        /**
         * This uses the same JSON key "data" as the outer list, one level deeper. Gson matches
         * keys per object, so the nested array fills this field and not the outer one.
         */
        @SerializedName("data")
        public ArrayList<DataNotification> arr_data;

        public Data(String criteria, ArrayList<DataNotification> arr_data) {
            this.criteria = criteria;
            this.arr_data = arr_data;
        }

        public String getCriteria() {
            return criteria;
        }

        public void setCriteria(String criteria) {
            this.criteria = criteria;
        }

        public ArrayList<DataNotification> getArr_data() {
            return arr_data;
        }

        public void setArr_data(ArrayList<DataNotification> arr_data) {
            this.arr_data = arr_data;
        }

        /**
         * A non-static inner class of Data, so building one by hand needs a Data instance, as in
         * group.new DataNotification(...).
         */
        public class DataNotification implements Serializable {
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
            @SerializedName("color")
            private String color;
            /**
             * popupdate and color are kept as raw strings, and this class does no date or colour
             * parsing.
             */
            @SerializedName("popupdate")
            private String popupdate;

            /**
             * Arguments follow the field declaration order, from message through popupdate.
             */
            public DataNotification(String message, String personid, String activityid, String popupid, String activitytype, String color, String popupdate) {
                this.message = message;
                this.personid = personid;
                this.activityid = activityid;
                this.popupid = popupid;
                this.activitytype = activitytype;
                this.color = color;
                this.popupdate = popupdate;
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
        }
    }
}
