/*
 * Holds the reply to a login call: BaseEntity's status, message and error strings plus a single
 * Data object under "data" describing the signed-in person. Data carries identity, company,
 * distributor and branch details, a list of child companies and a MenuData list. Each MenuData
 * group lists menudetail entries whose add, delete, edit and view flags are strings. Gson fills
 * everything through the SerializedName keys. Because every nested class is Serializable, a Data
 * graph can pass through Java serialization, provided the referenced ChildCompany type supports it
 * too.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class IphoneLoginEntity extends BaseEntity implements Serializable {

    /**
     * Despite the name arr, this is one Data object, not a list. It is package-private, so outside
     * the package it is reachable only through getArr and setArr.
     */
    @SerializedName("data")
    Data arr;

    public IphoneLoginEntity(String status, String message, String error, Data arr) {
        super(status, message, error);
        this.arr = arr;
    }

    public Data getArr() {
        return arr;
    }

    public void setArr(Data arr) {
        this.arr = arr;
    }

    /**
     * A static nested class, so Data and its nested types can be built and deserialized without an
     * IphoneLoginEntity instance.
     */
    public static class Data implements Serializable {
        @SerializedName("personid")
        public String personid;
        @SerializedName("name")
        public String name;
        @SerializedName("username")
        public String username;
        @SerializedName("profileimage")
        public String profileimage;
        @SerializedName("companyname")
        public String companyname;
        /**
         * Ids such as personid, companyid and parentcompanyid are Strings here. distributorid,
         * distributorcustomermapid and branchid below are ints that stay 0 when never set.
         */
        @SerializedName("companyid")
        public String companyid;
        /**
         * isadmin is kept as the server's text and is never turned into a boolean here, so callers
         * decide which values mean administrator.
         */
        @SerializedName("isadmin")
        public String isadmin;
        @SerializedName("department")
        public String department;
        @SerializedName("parentcompanyid")
        public String parentcompanyid;
        /**
         * childcompanycount is a String. It is not derived from the childcompany list, and nothing
         * here checks that the two agree.
         */
        @SerializedName("childcompanycount")
        public String childcompanycount;
        /**
         * Reuses the ChildCompany type nested in LoginEntity.LoginData, so this reply shares that
         * element shape. No constructor argument, getter or setter touches this field; it is set
         * only by deserialization or by writing the public field directly.
         */
        @SerializedName("childcompany")
        public ArrayList<LoginEntity.LoginData.ChildCompany> childcompany;
        /**
         * The field has the same name as its element type MenuData. Java keeps type names and
         * variable names apart, so ArrayList<MenuData> still names the nested class.
         */
        @SerializedName("MenuData")
        public ArrayList<MenuData> MenuData;
        /**
         * timeentryduration, like isfirstlogin below, stays a raw String, so any arithmetic or
         * flag test needs parsing by the caller.
         */
        @SerializedName("timeentryduration")
        public String timeentryduration;
        @SerializedName("logo")
        public String logo;
        @SerializedName("isprofilepicright")
        public String isprofilepicright;
        @SerializedName("banner")
        public String banner;
        @SerializedName("isfirstlogin")
        public String isfirstlogin;
        @SerializedName("distributorid")
        public int distributorid;
        /**
         * DistributorName starts with a capital letter to match the JSON key "DistributorName",
         * unlike the other keys.
         */
        @SerializedName("DistributorName")
        public String DistributorName;
        @SerializedName("distributorcustomermapid")
        public int distributorcustomermapid;
        @SerializedName("branchid")
        public int branchid;
        @SerializedName("branchname")
        public String branchname;
        @SerializedName("contactnum")
        public String contactnum;
        @SerializedName("email")
        public String email;

        /**
         * Takes every field except childcompany, which stays null after this constructor.
         * Arguments follow field order, with MenuData in the slot where childcompany would sit.
         */
        public Data(String personid, String name, String username, String profileimage, String companyname, String companyid, String isadmin, String department, String parentcompanyid, String childcompanycount, ArrayList<MenuData> MenuData, String timeentryduration, String logo, String isprofilepicright, String banner, String isfirstlogin, int distributorid, String distributorName, int distributorcustomermapid, int branchid, String branchname, String contactnum, String email) {
            this.personid = personid;
            this.name = name;
            this.username = username;
            this.profileimage = profileimage;
            this.companyname = companyname;
            this.companyid = companyid;
            this.isadmin = isadmin;
            this.department = department;
            this.parentcompanyid = parentcompanyid;
            this.childcompanycount = childcompanycount;
            this.MenuData = MenuData;
            this.timeentryduration = timeentryduration;
            this.logo = logo;
            this.isprofilepicright = isprofilepicright;
            this.banner = banner;
            this.isfirstlogin = isfirstlogin;
            this.distributorid = distributorid;
            // No this prefix is needed here. The parameter is spelled distributorName with a
            // lowercase d, so it does not shadow the field.
            DistributorName = distributorName;
            this.distributorcustomermapid = distributorcustomermapid;
            this.branchid = branchid;
            this.branchname = branchname;
            this.contactnum = contactnum;
            this.email = email;
        }

        public String getDistributorName() {
            return DistributorName;
        }

        public void setDistributorName(String distributorName) {
            DistributorName = distributorName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChildcompanycount() {
            return childcompanycount;
        }

        public void setChildcompanycount(String childcompanycount) {
            this.childcompanycount = childcompanycount;
        }

        /**
         * Returns the stored list itself, so edits by the caller change this Data's menu.
         */
        public ArrayList<MenuData> getMenuData() {
            return MenuData;
        }

        public void setCompanyid(String companyid) {
            this.companyid = companyid;
        }

        public String getCompanyid() {
            return companyid;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getDepartment() {
            return department;
        }

        public void setIsadmin(String isadmin) {
            this.isadmin = isadmin;
        }

        public String getIsadmin() {
            return isadmin;
        }

        /**
         * Assigns through this because the parameter menuData differs only in case from the field
         * MenuData.
         */
        public void setMenuData(ArrayList<MenuData> menuData) {
            this.MenuData = menuData;
        }

        public String getParentcompanyid() {
            return parentcompanyid;
        }

        public void setParentcompanyid(String parentcompanyid) {
            this.parentcompanyid = parentcompanyid;
        }

        public String getPersonid() {
            return personid;
        }

        public void setPersonid(String personid) {
            this.personid = personid;
        }

        public String getProfileimage() {
            return profileimage;
        }

        public void setProfileimage(String profileimage) {
            this.profileimage = profileimage;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getTimeentryduration() {
            return timeentryduration;
        }

        public void setTimeentryduration(String timeentryduration) {
            this.timeentryduration = timeentryduration;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getIsprofilepicright() {
            return isprofilepicright;
        }

        public void setIsprofilepicright(String isprofilepicright) {
            this.isprofilepicright = isprofilepicright;
        }

        public String getIsfirstlogin() {
            return isfirstlogin;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLogo() {
            return logo;
        }

        public void setIsfirstlogin(String isfirstlogin) {
            this.isfirstlogin = isfirstlogin;
        }

        public int getDistributorid() {
            return distributorid;
        }

        public void setDistributorid(int distributorid) {
            this.distributorid = distributorid;
        }

        public int getDistributorcustomermapid() {
            return distributorcustomermapid;
        }

        public void setDistributorcustomermapid(int distributorcustomermapid) {
            this.distributorcustomermapid = distributorcustomermapid;
        }

        public int getBranchid() {
            return branchid;
        }

        public void setBranchid(int branchid) {
            this.branchid = branchid;
        }

        public String getBranchname() {
            return branchname;
        }

        public void setBranchname(String branchname) {
            this.branchname = branchname;
        }

        public String getContactnum() {
            return contactnum;
        }

        public void setContactnum(String contactnum) {
            this.contactnum = contactnum;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * Holds one menu group from the "MenuData" array: a groupid, a title and its menudetail
         * entries. The no-argument constructor leaves every field null for code that fills the
         * public fields afterwards.
         */
        public static class MenuData implements Serializable {
            @SerializedName("groupid")
            public String groupid;
            @SerializedName("title")
            public String title;
            /**
             * The JSON key "menudetail" is lower-case like the nested class name. The list stays
             * null if a group arrives without that key.
             */
            @SerializedName("menudetail")
            public ArrayList<menudetail> menudetail;

            public MenuData(String groupid, String title, ArrayList<menudetail> menudetail) {
                this.groupid = groupid;
                this.title = title;
                this.menudetail = menudetail;
            }

            public MenuData() {
            }

            public ArrayList<menudetail> getMenudetail() {
                return menudetail;
            }

            public void setGroupid(String groupid) {
                this.groupid = groupid;
            }

            public String getGroupid() {
                return groupid;
            }

            public void setMenudetail(ArrayList<menudetail> menudetail) {
                this.menudetail = menudetail;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Holds one menu entry with its permission flags. isadd, isdelete, isedit and isview
             * are Strings, so any check on them must compare the text the server sent rather than
             * a boolean.
             */
            public static class menudetail implements Serializable {
                @SerializedName("isadd")
                public String isadd;
                @SerializedName("isdelete")
                public String isdelete;
                @SerializedName("title")
                public String title;
                @SerializedName("isview")
                public String isview;
                @SerializedName("menuid")
                public String menuid;
                @SerializedName("isedit")
                public String isedit;

                /**
                 * Argument order is menuid, title, isadd, isedit, isdelete, isview, which differs
                 * from the field declaration order, and positional callers must follow this list.
                 * For example, new menudetail("7", "Reports", "1", "0", "0", "1") sets isedit to
                 * "0" and isview to "1".
                 */
                public menudetail(String menuid, String title, String isadd, String isedit, String isdelete, String isview) {
                    this.isadd = isadd;
                    this.isdelete = isdelete;
                    this.title = title;
                    this.isview = isview;
                    this.menuid = menuid;
                    this.isedit = isedit;
                }

                /**
                 * Leaves all six fields null until they are set through the setters or the public
                 * fields.
                 */
                public menudetail() {
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getIsadd() {
                    return isadd;
                }

                public void setIsadd(String isadd) {
                    this.isadd = isadd;
                }

                public String getIsdelete() {
                    return isdelete;
                }

                public void setIsdelete(String isdelete) {
                    this.isdelete = isdelete;
                }

                public String getIsedit() {
                    return isedit;
                }

                public void setIsedit(String isedit) {
                    this.isedit = isedit;
                }

                public String getIsview() {
                    return isview;
                }

                public void setIsview(String isview) {
                    this.isview = isview;
                }

                public String getMenuid() {
                    return menuid;
                }

                public void setMenuid(String menuid) {
                    this.menuid = menuid;
                }
            }
        }
    }
}
