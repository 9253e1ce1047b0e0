/*
 * Common Gson fields for responses that report their outcome as strings. statuscode, message,
 * errorcode and status are read from the JSON keys of the same names, and subclasses add their own
 * "data". The three-argument constructor builds a result in code, and status and message also have
 * setters.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Base for responses with a string "statuscode" ("1" for success) and a "message".
 */
public class BaseEntity implements Serializable {

    @SerializedName("statuscode")
    public String statuscode;

    @SerializedName("message")
    public String message;

    @SerializedName("errorcode")
    public String errorcode;

    @SerializedName("status")
    public String status;

    /**
     * Leaves every field null; Gson fills them from the JSON.
     */
    public BaseEntity() {
    }

    public BaseEntity(String statuscode, String message, String errorcode) {
        this.statuscode = statuscode;
        this.message = message;
        this.errorcode = errorcode;
    }

    public String getStatuscode() {
        return statuscode;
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
}
