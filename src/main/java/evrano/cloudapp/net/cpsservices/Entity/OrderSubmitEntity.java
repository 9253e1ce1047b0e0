/*
 * Models the order submit response: status fields come from BaseEntity, and the JSON "data" array
 * becomes a list of Data entries. Each entry pairs a customer id with an order id and a temporary
 * order id, all kept as strings. The list is a public field with no accessor.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderSubmitEntity extends BaseEntity implements Serializable {
    @SerializedName("data")
    public ArrayList<Data> arr_data;


    public OrderSubmitEntity() {

    }

    public OrderSubmitEntity(String success, String message, String error, ArrayList<Data> arr_data) {
        super(success, message, error);

        this.arr_data = arr_data;
    }

    /**
     * Not static, so creating one in code needs an enclosing instance, as in entity.new Data().
     * Its fields stay null when their keys are absent.
     */
    public class Data implements Serializable {
        @SerializedName("customerid")
        private String customerid;
        @SerializedName("orderid")
        private String orderid;

        @SerializedName("temporderid")
        private String temporderid;

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public void setTemporderid(String temporderid) {
            this.temporderid = temporderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getCustomerid() {
            return customerid;
        }

        public String getTemporderid() {
            return temporderid;
        }

        public String getOrderid() {
            return orderid;
        }

    }
}
