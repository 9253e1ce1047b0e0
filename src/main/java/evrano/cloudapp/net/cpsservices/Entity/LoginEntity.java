/*
 * Models the login response: the JSON "data" array is read into a list of LoginData records. Each
 * record describes one client with contact details, two address lines, company and branch
 * identifiers, a nested list of child companies and a list of GST number strings. Status fields
 * come from BaseEntity, whose constructor receives success, message and error as strings. Gson
 * fills each annotated field from the JSON key named in its @SerializedName. All three classes are
 * Serializable, so a parsed response can be passed whole wherever Java serialization is used.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LoginEntity extends BaseEntity implements Serializable {

    /**
     * Holds the records read from the JSON key "data". The field has package access, so classes in
     * this package can read it directly as well as through getArr. It is null when the response
     * has no "data" key or the entity came from the no-argument constructor.
     */
    @SerializedName("data")
    ArrayList<LoginData> arr;

    public LoginEntity() {
    }

    public LoginEntity(String success, String message, String error, ArrayList<LoginData> arr) {
        super(success, message, error);
        this.arr = arr;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing records through it changes
     * this entity.
     */
    public ArrayList<LoginData> getArr() {
        return arr;
    }

    public void setArr(ArrayList<LoginData> arr) {
        this.arr = arr;
    }

    /**
     * One client record, declared static so it can be created without an enclosing LoginEntity.
     * Every field is a public String or list that stays null when its key is absent from the JSON,
     * so callers should check before dereferencing.
     */
    public static class LoginData implements Serializable {
        @SerializedName("clientid")
        public String clientid;

        @SerializedName("clientname")
        public String clientname;

        @SerializedName("contactnum")
        public String contactnum;

        @SerializedName("email")
        public String email;

        @SerializedName("clientaddress")
        public String clientaddress;

        @SerializedName("clientaddress2")
        public String clientaddress2;

        @SerializedName("companyid")
        public String companyid;

        @SerializedName("branchname")
        public String branchname;

        @SerializedName("branchid")
        public String branchid;

        /**
         * Nested list under "childcompany"; it is null, not empty, when the key is missing.
         */
        @SerializedName("childcompany")
        public ArrayList<ChildCompany> childcompany;

        /**
         * Raw strings under "gstnolist", kept in the order the JSON gives them, with no parsing or
         * duplicate removal here.
         */
        @SerializedName("gstnolist")
        public ArrayList<String> gstnolist;

        public String getClientid() {
            return clientid;
        }

        public void setClientid(String clientid) {
            this.clientid = clientid;
        }

        public String getClientname() {
            return clientname;
        }

        public void setClientname(String clientname) {
            this.clientname = clientname;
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

        public String getClientaddress() {
            return clientaddress;
        }

        public void setClientaddress(String clientaddress) {
            this.clientaddress = clientaddress;
        }

        public String getClientaddress2() {
            return clientaddress2;
        }

        public String getCompanyid() {
            return companyid;
        }

        public void setCompanyid(String companyid) {
            this.companyid = companyid;
        }

        public void setClientaddress2(String clientaddress2) {
            this.clientaddress2 = clientaddress2;
        }

        public String getBranchname() {
            return branchname;
        }

        public void setBranchname(String branchname) {
            this.branchname = branchname;
        }

        public String getBranchid() {
            return branchid;
        }

        public void setBranchid(String branchid) {
            this.branchid = branchid;
        }

        public ArrayList<ChildCompany> getChildcompany() {
            return childcompany;
        }

        public void setChildcompany(ArrayList<ChildCompany> childcompany) {
            this.childcompany = childcompany;
        }

        public ArrayList<String> getGstnolist() {
            return gstnolist;
        }

        public void setGstnolist(ArrayList<String> gstnolist) {
            this.gstnolist = gstnolist;
        }

        /**
         * Full constructor setting all eleven fields, including the GST number list.
         */
        public LoginData(String clientid, String clientname, String contactnum, String email, String clientaddress, String clientaddress2, String companyid, String branchname, String branchid, ArrayList<ChildCompany> childcompany, ArrayList<String> gstnolist) {
            this.clientid = clientid;
            this.clientname = clientname;
            this.contactnum = contactnum;
            this.email = email;
            this.clientaddress = clientaddress;
            this.clientaddress2 = clientaddress2;
            this.companyid = companyid;
            this.branchname = branchname;
            this.branchid = branchid;
            this.childcompany = childcompany;
            this.gstnolist = gstnolist;
        }

        /**
         * Sets the same fields as the full constructor except gstnolist, which stays null.
         */
        public LoginData(String clientid, String clientname, String contactnum, String email, String clientaddress, String clientaddress2, String companyid, String branchname, String branchid, ArrayList<ChildCompany> childcompany) {
            this.clientid = clientid;
            this.clientname = clientname;
            this.contactnum = contactnum;
            this.email = email;
            this.clientaddress = clientaddress;
            this.clientaddress2 = clientaddress2;
            this.companyid = companyid;
            this.branchname = branchname;
            this.branchid = branchid;
            this.childcompany = childcompany;
        }

        public LoginData() {
        }

        /**
         * Sets only the client, contact, address and company fields; branchname, branchid,
         * childcompany and gstnolist remain null.
         */
        public LoginData(String clientid, String clientname, String contactnum, String email, String clientaddress, String clientaddress2, String companyid) {
            this.clientid = clientid;
            this.clientname = clientname;
            this.contactnum = contactnum;
            this.email = email;
            this.clientaddress = clientaddress;
            this.clientaddress2 = clientaddress2;
            this.companyid = companyid;
        }


        /**
         * Identifier and display name pair for a child company, read from "childclientid" and
         * "childclientname"; declared static so it can be built without a LoginData instance.
         */
        public static class ChildCompany implements Serializable {


            @SerializedName("childclientid")
            public String childclientid;


            @SerializedName("childclientname")
            public String childclientname;


            public String getChildclientid() {
                return childclientid;
            }

            public void setChildclientid(String childclientid) {
                this.childclientid = childclientid;
            }

            public String getChildclientname() {
                return childclientname;
            }

            public void setChildclientname(String childclientname) {
                this.childclientname = childclientname;
            }

            public ChildCompany() {
            }

            public ChildCompany(String childclientid, String childclientname) {
                this.childclientid = childclientid;
                this.childclientname = childclientname;
            }


        }
    }
}
