/*
 * Builds the body of a price-list request that Gson turns into JSON. The body holds a paging
 * window, company and user ids, a ForMobile string, a nested Search object, and category and group
 * filters. All fields are private but annotated, so Gson reads them by reflection rather than
 * through the getters. The four constructors set different filter subsets. Any int filter a
 * constructor skips is still written out as 0, while a skipped String stays null.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestPriceListEntity implements Serializable {

    /**
     * Sent exactly as given; nothing here checks that start is non-negative or that length is
     * above zero.
     */
    @SerializedName("start")
    private int start;
    @SerializedName("length")
    private int length;
    @SerializedName("companyid")
    private String companyid;
    @SerializedName("userID")
    private String userID;
    /**
     * Both the key and the field name begin with a capital F, which is why the setter needs this.
     * to tell it from its parameter.
     */
    @SerializedName("ForMobile")
    private String ForMobile;
    @SerializedName("search")
    private Search search;
    /**
     * An int here, while ProductListEntity.Data keeps categoryid as a String, so passing a value
     * from a listing back into a request needs Integer.parseInt.
     */
    @SerializedName("categoryid")
    private int categoryid;
    @SerializedName("subcategoryid")
    private int subcategoryid;
    @SerializedName("appname")
    private String appname;
    @SerializedName("groupid")
    private int groupid;
    @SerializedName("subgroupid")
    private int subgroupid;

    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public int getSubgroupid() {
        return subgroupid;
    }

    public void setSubgroupid(int subgroupid) {
        this.subgroupid = subgroupid;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public RequestPriceListEntity() {
    }

    /**
     * Leaves categoryid, subcategoryid, groupid and subgroupid at 0 and appname null, so the
     * request still carries four zero filters.
     */
    public RequestPriceListEntity(int start, int length, String companyid, String userID, String forMobile, Search search) {
        this.start = start;
        this.length = length;
        this.companyid = companyid;
        this.userID = userID;
        this.ForMobile = forMobile;
        this.search = search;
    }

    /**
     * Sets subcategoryid but not groupid or subgroupid, which stay 0.
     */
    public RequestPriceListEntity(int start, int length, String companyid, String userID, String forMobile, Search search, int categoryid, int subcategoryid, String appname) {
        this.start = start;
        this.length = length;
        this.companyid = companyid;
        this.userID = userID;
        this.ForMobile = forMobile;
        this.search = search;
        this.categoryid = categoryid;
        this.subcategoryid = subcategoryid;
        this.appname = appname;
    }

    /**
     * Chosen when a String and two ints follow categoryid. For example, (0, 20, c, u, m, s, 3,
     * "app", 7, 9) lands here, with subcategoryid left at 0.
     */
    public RequestPriceListEntity(int start, int length, String companyid, String userID, String forMobile, Search search, int categoryid, String appname, int groupid, int subgroupid) {
        this.start = start;
        this.length = length;
        this.companyid = companyid;
        this.userID = userID;
        this.ForMobile = forMobile;
        this.search = search;
        this.categoryid = categoryid;
        this.appname = appname;
        this.groupid = groupid;
        this.subgroupid = subgroupid;
    }

    /**
     * A call such as (0, 20, c, u, m, s, 3, "app") resolves here because exactly one String
     * follows categoryid. It leaves subcategoryid, groupid and subgroupid at 0.
     */
    public RequestPriceListEntity(int start, int length, String companyid, String userID, String forMobile, Search search, int categoryid, String appname) {
        this.start = start;
        this.length = length;
        this.companyid = companyid;
        this.userID = userID;
        this.ForMobile = forMobile;
        this.search = search;
        this.categoryid = categoryid;
        this.appname = appname;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getForMobile() {
        return ForMobile;
    }

    public void setForMobile(String ForMobile) {
        this.ForMobile = ForMobile;
    }

    public Search getSearch() {
        return search;
    }

    public void setSearch(Search search) {
        this.search = search;
    }

    public int getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(int categoryid) {
        this.categoryid = categoryid;
    }

    public int getSubcategoryid() {
        return subcategoryid;
    }

    public void setSubcategoryid(int subcategoryid) {
        this.subcategoryid = subcategoryid;
    }



    /**
     * Written as an object nested under "search", for example {"value":"abc","regex":false}.
     */
    public static class Search implements Serializable {

        @SerializedName("value")
        private String value;
        /**
         * A primitive boolean, so an instance made with the no-argument constructor sends false
         * unless setRegex is called.
         */
        @SerializedName("regex")
        private boolean regex;

        public Search() {
        }

        public Search(String value, boolean regex) {
            this.value = value;
            this.regex = regex;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isRegex() {
            return regex;
        }

        public void setRegex(boolean regex) {
            this.regex = regex;
        }
    }

}
