/*
 * Base shape for replies whose status is an int under "statuscode" and whose error details sit
 * under the JSON key "error". BaseNewEntity differs on both points: its status is a boolean and
 * its error key is "errordata". Both classes carry the same two fields and expose them through
 * getters and setters.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseIphoneEntity implements Serializable {

    @SerializedName("statuscode")
    public int statuscode;

    @SerializedName("error")
    public errordata errordata;

    public BaseIphoneEntity() {
    }

    public BaseIphoneEntity(int statuscode, errordata errordata) {
        this.statuscode = statuscode;
        this.errordata = errordata;
    }

    /**
     * Despite the is prefix, this returns the raw int code as received; nothing here maps it to
     * success or failure.
     */
    public int isStatuscode() {
        return statuscode;
    }

    public errordata getErrordata() {
        return errordata;
    }

    public void setErrordata(errordata errordata) {
        this.errordata = errordata;
    }


    public void setStatuscode(int statuscode) {
        this.statuscode = statuscode;
    }


    /**
     * An inner (non-static) class, so creating one directly needs an enclosing entity, as in
     * entity.new errordata("msg", 1). It carries the server's message text and numeric error code.
     */
    public class errordata implements Serializable {

        @SerializedName("message")
        public String message;

        @SerializedName("errorcode")
        public int errorcode;

        public errordata() {
        }

        public errordata(String message, int errorcode) {
            this.message = message;
            this.errorcode = errorcode;
        }


        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getErrorcode() {
            return errorcode;
        }

        public void setErrorcode(int errorcode) {
            this.errorcode = errorcode;
        }
    }
}
