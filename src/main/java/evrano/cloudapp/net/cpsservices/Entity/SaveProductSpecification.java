/*
 * Models a request body that pairs an account, a customer name and a service type with a list of
 * products, each holding a quantity and a list of specification id/value pairs. Gson writes the
 * fields under the keys in their annotations. All values are Strings, and the nesting runs from
 * the outer object to the ProductDetail list to the Specification list.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SaveProductSpecification {

    @SerializedName("AccountId")
    public String AccountId;

    /**
     * Sent under the key "clientname", not "CustomerName"; changing the annotation changes the
     * JSON key.
     */
    @SerializedName("clientname")
    public String CustomerName;

    @SerializedName("ServiceTypeId")
    public String ServiceTypeId;

    /**
     * The field has the same name as its element type; Java keeps type and variable names apart,
     * so both still resolve.
     */
    @SerializedName("ProductDetail")
    public ArrayList<ProductDetail> ProductDetail;


    public SaveProductSpecification() {
    }

    public SaveProductSpecification(String accountId, String customerName, String serviceTypeId, ArrayList<ProductDetail> productDetail) {
        AccountId = accountId;
        CustomerName = customerName;
        ServiceTypeId = serviceTypeId;
        ProductDetail = productDetail;
    }

    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String accountId) {
        AccountId = accountId;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getServiceTypeId() {
        return ServiceTypeId;
    }

    public void setServiceTypeId(String serviceTypeId) {
        ServiceTypeId = serviceTypeId;
    }

    public ArrayList<ProductDetail> getProductDetail() {
        return ProductDetail;
    }

    public void setProductDetail(ArrayList<ProductDetail> productDetail) {
        ProductDetail = productDetail;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * SaveProductSpecification, and outside code must create it as outer.new ProductDetail(...).
     */
    class ProductDetail {
        @SerializedName("ProductId")
        public String ProductId;

        @SerializedName("Qty")
        public String Qty;

        @SerializedName("Specification")
        public ArrayList<Specification> Specification;


        public ProductDetail() {
        }

        /**
         * The fully qualified type here names the same nested Specification class as the field
         * declaration above.
         */
        public ProductDetail(String productId, String qty, ArrayList<evrano.cloudapp.net.cpsservices.Entity.SaveProductSpecification.Specification> specification) {
            ProductId = productId;
            Qty = qty;
            Specification = specification;
        }

        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String productId) {
            ProductId = productId;
        }

        public String getQty() {
            return Qty;
        }

        public void setQty(String qty) {
            Qty = qty;
        }

        public ArrayList<evrano.cloudapp.net.cpsservices.Entity.SaveProductSpecification.Specification> getSpecification() {
            return Specification;
        }

        public void setSpecification(ArrayList<evrano.cloudapp.net.cpsservices.Entity.SaveProductSpecification.Specification> specification) {
            Specification = specification;
        }
    }

    /**
     * This is also an inner class, so it too needs an enclosing SaveProductSpecification instance
     * to be created.
     */
    class Specification {
        @SerializedName("SpecId")
        public String SpecId;

        @SerializedName("SpecValue")
        public String SpecValue;


        public Specification() {
        }

        public Specification(String specId, String specValue) {
            SpecId = specId;
            SpecValue = specValue;
        }

        public String getSpecId() {
            return SpecId;
        }

        public void setSpecId(String specId) {
            SpecId = specId;
        }

        public String getSpecValue() {
            return SpecValue;
        }

        public void setSpecValue(String specValue) {
            SpecValue = specValue;
        }

        @Override
        public String toString() {
            // Because SpecId is a String, the char is appended as text: SpecId "7" and SpecValue
            // "Red" give "7:Red", and a null part prints as "null".
            return SpecId + ':' + SpecValue;
        }
    }

}
