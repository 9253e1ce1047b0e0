/*
 * Holds a document-list reply. Gson fills arr_data from the "data" key with one Data entry per
 * document, giving its id, name and path as Strings. The entries are passed along exactly as
 * received.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetDocumentListEntity extends BaseNewEntity {
    @SerializedName("data")
    public ArrayList<GetDocumentListEntity.Data> arr_data;

    /**
     * The accessors are named getData and setData while the field is arr_data. Gson binds by the
     * "data" annotation, so renaming either side does not change parsing.
     */
    public ArrayList<GetDocumentListEntity.Data> getData() {
        return arr_data;
    }

    public void setData(ArrayList<GetDocumentListEntity.Data> arr_data) {
        this.arr_data = arr_data;
    }

    public GetDocumentListEntity(boolean ret_value, errordata errodata, ArrayList<Data> arr_data) {
        super(ret_value, errodata);

        this.arr_data = arr_data;
    }

    /**
     * Unlike the row classes in the other entities, Data is a static nested class, so it can be
     * created without an enclosing GetDocumentListEntity.
     */
    public static class Data implements Serializable {
        public Data(String documentid, String documentname, String documentpath) {
            this.documentid = documentid;
            this.documentname = documentname;
            this.documentpath = documentpath;
        }

        /**
         * The fields are public as well as having accessors, so they can be changed directly
         * without going through the setters.
         */
        @SerializedName("documentid")
        public String documentid;
        @SerializedName("documentname")
        public String documentname;
        @SerializedName("documentpath")
        public String documentpath;

        public String getDocumentid() {
            return documentid;
        }

        public void setDocumentid(String documentid) {
            this.documentid = documentid;
        }

        public String getDocumentpath() {
            return documentpath;
        }

        public void setDocumentpath(String documentpath) {
            this.documentpath = documentpath;
        }

        public String getDocumentname() {
            return documentname;
        }

        public void setDocumentname(String documentname) {
            this.documentname = documentname;
        }
    }
}
