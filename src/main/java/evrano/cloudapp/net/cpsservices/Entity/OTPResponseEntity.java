package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer to an OTP request. "data" holds the code that was sent and, when the number belongs to a
 * user, that user's personid.
 */
public class OTPResponseEntity extends BaseNewEntity implements Serializable {

    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        @SerializedName("otpcode")
        private String otpcode;

        @SerializedName("personid")
        private String personid;

        public String getOtpcode() {
            return otpcode;
        }

        public String getPersonid() {
            return personid;
        }
    }
}
