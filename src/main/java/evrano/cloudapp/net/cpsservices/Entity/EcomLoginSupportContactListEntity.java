/*
 * Plain Gson model that does not extend either status base class. It has two lists: "contactlist"
 * entries carry zone, name and mobile number as strings, and "emaillist" holds bare email strings.
 * Both getters return the lists themselves, which are null when a key is absent.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Login support contacts, parsed from the remote-config value "login_support_contact_list".
 */
public class EcomLoginSupportContactListEntity implements Serializable {

    @SerializedName("contactlist")
    private ArrayList<ContactList> contactlist;

    @SerializedName("emaillist")
    private ArrayList<String> emaillist;

    public ArrayList<ContactList> getContactlist() {
        return contactlist;
    }

    public ArrayList<String> getEmaillist() {
        return emaillist;
    }

    /**
     * One support contact of a zone.
     */
    public static class ContactList implements Serializable {

        @SerializedName("zone")
        private String zone;
        @SerializedName("name")
        private String name;
        /**
         * The number is kept as text, so any formatting in the JSON is preserved as given.
         */
        @SerializedName("mobileno")
        private String mobileno;

        public String getZone() {
            return zone;
        }

        public String getName() {
            return name;
        }

        public String getMobileno() {
            return mobileno;
        }
    }
}
