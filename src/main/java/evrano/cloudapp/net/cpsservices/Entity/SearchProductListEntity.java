/*
 * Holds one page of a product search result: counters for the total, the page count, the next page
 * and the cart, plus a list of Data items. Each item has catalogue fields, prices as Strings, a
 * cart id and quantity as ints, and a list of name/value specifications. Gson fills the fields by
 * the keys in their SerializedName annotations, and one constructor passes the success flag and
 * error data up to BaseNewEntity. Data items compare equal by itemid alone, so lists and
 * hash-based collections treat two items with the same id as the same product whatever their other
 * values.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchProductListEntity extends BaseNewEntity implements Serializable {
    /**
     * The counters are ints, so a key missing from the JSON leaves them at 0 rather than null.
     */
    @SerializedName("totalcount")
    private int totalcount;
    @SerializedName("totalpagecount")
    private int totalpagecount;
    @SerializedName("nextpage")
    private int nextpage;
    /**
     * Read from the JSON key "data"; the Java name arr_data differs from the key.
     */
    @SerializedName("data")
    private ArrayList<Data> arr_data;
    @SerializedName("cartcounter")
    private int cartcounter;


    /**
     * All counters start at 0, and the list stays null until it is set or filled by Gson.
     */
    public SearchProductListEntity() {
    }

    public SearchProductListEntity(ArrayList<Data> arr_data) {
        this.arr_data = arr_data;
    }

    /**
     * This is the only constructor that passes success and error data to BaseNewEntity; the other
     * three rely on the implicit no-argument super call.
     */
    public SearchProductListEntity(boolean success, errordata errorData, ArrayList<Data> arr_data) {
        super(success, errorData);
        this.arr_data = arr_data;
    }

    /**
     * Sets every field of this class but leaves the inherited state to BaseNewEntity's no-argument
     * constructor.
     */
    public SearchProductListEntity(int totalcount, int totalpagecount, int nextpage, ArrayList<Data> arr_data, int cartcounter) {
        this.totalcount = totalcount;
        this.totalpagecount = totalpagecount;
        this.nextpage = nextpage;
        this.arr_data = arr_data;
        this.cartcounter = cartcounter;
    }

    public int getCartcounter() {
        return cartcounter;
    }

    public void setCartcounter(int cartcounter) {
        this.cartcounter = cartcounter;
    }


    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public ArrayList<Data> getArr_data() {
        return arr_data;
    }

    public void setArr_data(ArrayList<Data> arr_data) {
        this.arr_data = arr_data;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public int getTotalpagecount() {
        return totalpagecount;
    }

    public void setTotalpagecount(int totalpagecount) {
        this.totalpagecount = totalpagecount;
    }

    public int getNextpage() {
        return nextpage;
    }

    public void setNextpage(int nextpage) {
        this.nextpage = nextpage;
    }

    /**
     * Static nested and Serializable, so items can be created on their own and passed through Java
     * serialization. Every field it holds is a String, an int or an ArrayList of Serializable
     * Specification objects.
     */
    public static class Data implements Serializable {
        @SerializedName("itemid")
        private String itemid;
        @SerializedName("itemname")
        private String itemname;
        @SerializedName("pricelistid")
        private String pricelistid;
        @SerializedName("group")
        private String group;
        @SerializedName("subgroup")
        private String subgroup;
        @SerializedName("category")
        private String category;
        @SerializedName("subcategory")
        private String subcategory;
        @SerializedName("make")
        private String make;
        @SerializedName("model")
        private String model;
        /**
         * Prices and the effective date are Strings, so comparing or summing them requires the
         * caller to parse them first.
         */
        @SerializedName("purchaseprice")
        private String purchaseprice;
        @SerializedName("sellingprice")
        private String sellingprice;
        @SerializedName("priceaftertax")
        private String priceaftertax;
        @SerializedName("effectedfrom")
        private String effectedfrom;
        @SerializedName("itemimage")
        private String itemimage;
        @SerializedName("unitmeasure")
        private String unitmeasure;
        @SerializedName("unitmeasureid")
        private String unitmeasureid;
        /**
         * cartid and quantity are ints, so they stay 0 when the JSON lacks them.
         */
        @SerializedName("cartid")
        private int cartid;
        @SerializedName("quantity")
        private int quantity;
        @SerializedName("productcode")
        private String productcode;
        @SerializedName("itemremark")
        private String itemremark;
        @SerializedName("hasiteminfo")
        private String hasiteminfo;
        /**
         * The JSON key "specification" fills this list; it stays null when the key is absent.
         */
        @SerializedName("specification")
        private ArrayList<Specification> arr_spec;

        public Data() {
        }

        public Data(String itemid, String itemname, String pricelistid, String group, String subgroup, String category, String subcategory, String make, String model, String purchaseprice, String sellingprice, String priceaftertax, String effectedfrom, String itemimage, String unitmeasure, String unitmeasureid, int cartid, int quantity, String productcode, String itemremark, String hasiteminfo, ArrayList<Specification> arr_spec) {
            this.itemid = itemid;
            this.itemname = itemname;
            this.pricelistid = pricelistid;
            this.group = group;
            this.subgroup = subgroup;
            this.category = category;
            this.subcategory = subcategory;
            this.make = make;
            this.model = model;
            this.purchaseprice = purchaseprice;
            this.sellingprice = sellingprice;
            this.priceaftertax = priceaftertax;
            this.effectedfrom = effectedfrom;
            this.itemimage = itemimage;
            this.unitmeasure = unitmeasure;
            this.unitmeasureid = unitmeasureid;
            this.cartid = cartid;
            this.quantity = quantity;
            this.productcode = productcode;
            this.itemremark = itemremark;
            this.hasiteminfo = hasiteminfo;
            this.arr_spec = arr_spec;
        }

        /**
         * The getters and setters below read and write fields directly. Changing itemid through
         * setItemid changes the item's equality and hash, so an item must not have its id changed
         * while it sits in a hash-based set or map.
         */
        public String getItemid() {
            return itemid;
        }

        public void setItemid(String itemid) {
            this.itemid = itemid;
        }

        public String getItemname() {
            return itemname;
        }

        public void setItemname(String itemname) {
            this.itemname = itemname;
        }

        public String getPricelistid() {
            return pricelistid;
        }

        public void setPricelistid(String pricelistid) {
            this.pricelistid = pricelistid;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getSubgroup() {
            return subgroup;
        }

        public void setSubgroup(String subgroup) {
            this.subgroup = subgroup;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getSubcategory() {
            return subcategory;
        }

        public void setSubcategory(String subcategory) {
            this.subcategory = subcategory;
        }

        public String getMake() {
            return make;
        }

        public void setMake(String make) {
            this.make = make;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getPurchaseprice() {
            return purchaseprice;
        }

        public void setPurchaseprice(String purchaseprice) {
            this.purchaseprice = purchaseprice;
        }

        public String getSellingprice() {
            return sellingprice;
        }

        public void setSellingprice(String sellingprice) {
            this.sellingprice = sellingprice;
        }

        public String getPriceaftertax() {
            return priceaftertax;
        }

        public void setPriceaftertax(String priceaftertax) {
            this.priceaftertax = priceaftertax;
        }

        public String getEffectedfrom() {
            return effectedfrom;
        }

        public void setEffectedfrom(String effectedfrom) {
            this.effectedfrom = effectedfrom;
        }

        public String getItemimage() {
            return itemimage;
        }

        public void setItemimage(String itemimage) {
            this.itemimage = itemimage;
        }

        public String getUnitmeasure() {
            return unitmeasure;
        }

        public void setUnitmeasure(String unitmeasure) {
            this.unitmeasure = unitmeasure;
        }

        public String getUnitmeasureid() {
            return unitmeasureid;
        }

        public void setUnitmeasureid(String unitmeasureid) {
            this.unitmeasureid = unitmeasureid;
        }

        public int getCartid() {
            return cartid;
        }

        public void setCartid(int cartid) {
            this.cartid = cartid;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getProductcode() {
            return productcode;
        }

        public void setProductcode(String productcode) {
            this.productcode = productcode;
        }

        public String getItemremark() {
            return itemremark;
        }

        public void setItemremark(String itemremark) {
            this.itemremark = itemremark;
        }

        public String getHasiteminfo() {
            return hasiteminfo;
        }

        public void setHasiteminfo(String hasiteminfo) {
            this.hasiteminfo = hasiteminfo;
        }

        /**
         * Returns the stored list, not a copy.
         */
        public ArrayList<Specification> getArr_spec() {
            return arr_spec;
        }

        public void setArr_spec(ArrayList<Specification> arr_spec) {
            this.arr_spec = arr_spec;
        }

        /**
         * Builds an item with only itemid set. Because equals and hashCode look at itemid alone,
         * such an object can stand in for a full item when searching a list, for example with
         * indexOf.
         */
        public Data(String itemid) {
            this.itemid = itemid;
        }

        /**
         * Equality uses itemid only: new Data("42") equals a full item with itemid "42" and
         * quantity 3, and two items with a null itemid are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Uses instanceof rather than a class comparison, so a subclass instance with the same
            // itemid also counts as equal.
            if (!(o instanceof Data)) return false;
            Data data = (Data) o;
            return itemid != null ? itemid.equals(data.itemid) : data.itemid == null;
        }

        @Override
        public int hashCode() {
            // Consistent with equals: equal ids give equal hashes, and a null id hashes to 0, so
            // all items with a null itemid share a bucket.
            return itemid != null ? itemid.hashCode() : 0;
        }

        /**
         * Holds one specification entry read from the keys "specname" and "specvalue". It has no
         * equals, so two entries with the same text compare by identity.
         */
        public static class Specification implements Serializable {
            @SerializedName("specname")
            private String specname;
            @SerializedName("specvalue")
            private String specvalue;

            public Specification() {
            }

            public Specification(String specname, String specvalue) {
                this.specname = specname;
                this.specvalue = specvalue;
            }

            public String getSpecname() {
                return specname;
            }

            public void setSpecname(String specname) {
                this.specname = specname;
            }

            public String getSpecvalue() {
                return specvalue;
            }

            public void setSpecvalue(String specvalue) {
                this.specvalue = specvalue;
            }

        }
    }
}
