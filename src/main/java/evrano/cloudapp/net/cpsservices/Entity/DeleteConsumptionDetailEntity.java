package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer to deleting a consumption entry. "data" carries the message to show on success.
 */
public class DeleteConsumptionDetailEntity extends BaseNewEntity implements Serializable {

    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        @SerializedName("message")
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
