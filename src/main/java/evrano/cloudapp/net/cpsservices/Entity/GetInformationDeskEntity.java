/*
 * Holds the parsed reply of an information-desk list request: the status and error handled by
 * BaseNewEntity, plus a list of Data records taken from the JSON key "data". Each Data record
 * keeps every value as a raw String exactly as received. Read, approval and ready states and both
 * creation times are therefore never parsed or checked here. Gson fills the fields through their
 * SerializedName keys, while the constructors let code build the same shape by hand.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java field names do not have to match the JSON keys, so renaming a field is harmless to parsing.
 * Changing a SerializedName value breaks matching with the server reply.
 */
public class GetInformationDeskEntity extends BaseNewEntity {
    /**
     * The list stays null when the reply carries no "data" key or when null is passed to the
     * constructor, so callers must check before iterating.
     */
    @SerializedName("data")
    private ArrayList<GetInformationDeskEntity.Data> arr_data;

    /**
     * Passes status and error straight to BaseNewEntity and stores the given list reference
     * itself. Later changes to that list therefore show through getArr_data.
     */
    public GetInformationDeskEntity(boolean status, errordata error, ArrayList<Data> arr_data) {
        super(status, error);
        this.arr_data = arr_data;
    }

    public ArrayList<GetInformationDeskEntity.Data> getArr_data() {
        return arr_data;
    }

    public void setArr_data(ArrayList<GetInformationDeskEntity.Data> arr_data) {
        this.arr_data = arr_data;
    }

    /**
     * This is a non-static inner class, so each Data holds a reference to an enclosing
     * GetInformationDeskEntity. Code outside the entity must create one through an instance, as in
     * entity.new Data(...).
     */
    public class Data implements Serializable {
        @SerializedName("information")
        private String information;

    /**
     * These accessors appear before the informationid field they use. Java lets methods refer to a
     * field declared later in the class body.
     */
    public String getInformationid() {
        return informationid;
    }

    public void setInformationid(String informationid) {
        this.informationid = informationid;
    }

    @SerializedName("informationid")
        private String informationid;
        @SerializedName("sharedtype")
        private String sharedtype;
        @SerializedName("personid")
        private String personid;
        /**
         * createdon and createdon1 come from two separate JSON keys. Both are stored as unparsed
         * strings, and nothing here links or compares them.
         */
        @SerializedName("createdon")
        private String createdon;
        @SerializedName("createdon1")
        private String createdon1;
        @SerializedName("createdby")
        private String createdby;
        @SerializedName("readstatus")
        private String readstatus;
        @SerializedName("readat")
        private String readat;
        @SerializedName("profileimage")
        private String profileimage;
        @SerializedName("isapproved")
        private String isapproved;
        @SerializedName("approvalstatus")
        private String approvalstatus;
        @SerializedName("ready")
        private String ready;
        @SerializedName("identification")
        private String identification;
        @SerializedName("sharedto")
        private String sharedto;
        @SerializedName("type")
        private String type;

        /**
         * Argument order does not follow field order: informationid is the fifteenth argument,
         * after sharedto, and type comes last. Positional calls must match this list rather than
         * the field layout.
         */
        public Data(String information, String sharedtype, String personid, String createdon, String createdon1, String createdby, String readstatus, String readat, String profileimage, String isapproved, String approvalstatus, String ready, String identification, String sharedto, String informationid, String type) {
            this.information = information;
            this.sharedtype = sharedtype;
            this.personid = personid;
            this.createdon = createdon;
            this.createdon1 = createdon1;
            this.createdby = createdby;
            this.readstatus = readstatus;
            this.readat = readat;
            this.profileimage = profileimage;
            this.isapproved = isapproved;
            this.approvalstatus = approvalstatus;
            this.ready = ready;
            this.identification = identification;
            this.sharedto = sharedto;
            this.informationid = informationid;
            this.type = type;
        }


        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public String getSharedtype() {
            return sharedtype;
        }

        public void setSharedtype(String sharedtype) {
            this.sharedtype = sharedtype;
        }

        public String getPersonid() {
            return personid;
        }

        public void setPersonid(String personid) {
            this.personid = personid;
        }

        public String getCreatedon() {
            return createdon;
        }

        public void setCreatedon(String createdon) {
            this.createdon = createdon;
        }

        public String getCreatedon1() {
            return createdon1;
        }

        public void setCreatedon1(String createdon1) {
            this.createdon1 = createdon1;
        }

        public String getCreatedby() {
            return createdby;
        }

        public void setCreatedby(String createdby) {
            this.createdby = createdby;
        }

        public String getReadstatus() {
            return readstatus;
        }

        public void setReadstatus(String readstatus) {
            this.readstatus = readstatus;
        }

        public String getReadat() {
            return readat;
        }

        public void setReadat(String readat) {
            this.readat = readat;
        }

        public String getProfileimage() {
            return profileimage;
        }

        public void setProfileimage(String profileimage) {
            this.profileimage = profileimage;
        }

        public String getIsapproved() {
            return isapproved;
        }

        public void setIsapproved(String isapproved) {
            this.isapproved = isapproved;
        }

        public String getApprovalstatus() {
            return approvalstatus;
        }

        public void setApprovalstatus(String approvalstatus) {
            this.approvalstatus = approvalstatus;
        }

        public String getReady() {
            return ready;
        }

        public void setReady(String ready) {
            this.ready = ready;
        }

        public String getIdentification() {
            return identification;
        }

        public void setIdentification(String identification) {
            this.identification = identification;
        }

        public String getSharedto() {
            return sharedto;
        }

        public void setSharedto(String sharedto) {
            this.sharedto = sharedto;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

    }
}
