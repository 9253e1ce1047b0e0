/*
 * Base shape for replies that report success as a boolean under "statuscode" and error details
 * under "errordata". AddToCartResponseEntity, AddressTypeEntity, ConsumptionTypeEntity and
 * CountryEntity extend it and add a "data" payload. Its errordata type has the same fields as
 * BaseIphoneEntity's but is a separate class, so the two are not interchangeable.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseNewEntity implements Serializable {

    @SerializedName("statuscode")
    public boolean statuscode;

    @SerializedName("errordata")
    public errordata errordata;

    /**
     * Leaves statuscode false and errordata null; subclass constructors that make no super call
     * run this one.
     */
    public BaseNewEntity() {
    }

    public BaseNewEntity(boolean statuscode, errordata errordata) {
        this.statuscode = statuscode;
        this.errordata = errordata;
    }

    public boolean isStatuscode() {
        return statuscode;
    }

    public void setStatuscode(boolean statuscode) {
        this.statuscode = statuscode;
    }

    public errordata getErrordata() {
        return errordata;
    }

    public void setErrordata(errordata errordata) {
        this.errordata = errordata;
    }


    /**
     * Inner, not static: subclasses name this type in their constructors, and building one needs
     * an enclosing instance, e.g. entity.new errordata("msg", 1).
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
