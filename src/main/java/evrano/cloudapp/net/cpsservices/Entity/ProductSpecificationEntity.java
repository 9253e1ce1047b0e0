/*
 * Binds a response whose "data" array holds specification name and value pairs, each a static
 * nested Data of two strings, next to BaseEntity's status, message and code.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductSpecificationEntity extends BaseEntity implements Serializable {

    /**
     * A missing "data" key leaves arr null and an empty array gives an empty list. Gson keeps the
     * JSON array order, so pairs appear as the server sent them.
     */
    @SerializedName("data")
    public ArrayList<Data> arr;

    public ProductSpecificationEntity() {
    }

    public ProductSpecificationEntity(String status, String message, String code, ArrayList<Data> arr) {
        super(status, message, code);
        this.arr = arr;
    }

    public ArrayList<Data> getArr() {
        return arr;
    }

    public void setArr(ArrayList<Data> arr) {
        this.arr = arr;
    }

    /**
     * Static, so pairs can be created with new ProductSpecificationEntity.Data(name, value)
     * without an outer instance.
     */
    public static class Data implements Serializable {
        @SerializedName("specificationname")
        public String specificationname;
        @SerializedName("specificationvalue")
        public String specificationvalue;

        public Data() {
        }

        public String getSpecificationname() {
            return specificationname;
        }

        public void setSpecificationname(String specificationname) {
            this.specificationname = specificationname;
        }

        public String getSpecificationvalue() {
            return specificationvalue;
        }

        public void setSpecificationvalue(String specificationvalue) {
            this.specificationvalue = specificationvalue;
        }

        public Data(String specificationname, String specificationvalue) {
            this.specificationname = specificationname;
            this.specificationvalue = specificationvalue;
        }
    }

}
