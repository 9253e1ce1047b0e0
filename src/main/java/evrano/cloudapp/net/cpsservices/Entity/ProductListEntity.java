/*
 * Holds one page of a product listing bound from a JSON response: page counters and a timestamp
 * sit beside the inherited status, message and code, and the "data" array becomes a list of Data
 * records. Each Data record carries a product's identifiers, price text, grouping and size fields.
 * It also carries two nested lists, one of unit-of-measure entries and one of ProductUnits
 * entries. Gson fills every annotated field by reflection, matching the quoted key exactly, so the
 * getters and setters are plain pass-throughs with no checks or conversions. Data, UnitOfMeasure
 * and ProductUnits are inner, not static, classes, so code that builds them by hand needs an
 * enclosing instance at each level.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Extends BaseEntity, so the response's status, message and code travel on the same object as the
 * page data. Which constructor is used decides whether those three are set here or left to
 * BaseEntity's own defaults.
 */
public class ProductListEntity extends BaseEntity {

    /**
     * The pagination counters are copied straight from the response. Nothing here checks that
     * first, current and last are in order, or that pageCount agrees with totalCount and
     * numberofItemsperpage. For example, totalCount 45 with 10 items per page suggests 5 pages,
     * but pageCount holds whatever number the server sent.
     */
    @SerializedName("last")
    public int last;
    @SerializedName("current")
    public int current;
    /**
     * The key is spelled "numberofItemsperpage" with mixed case, and Gson matches it
     * case-sensitively, so a response using any other casing leaves this field at 0.
     */
    @SerializedName("numberofItemsperpage")
    public int numberofItemsperpage;
    @SerializedName("first")
    public int first;
    @SerializedName("pageCount")
    public int pageCount;
    @SerializedName("totalCount")
    public int totalCount;
    /**
     * An int, so a key that is absent or null in the JSON leaves it at 0. A 0 here therefore
     * cannot be told apart from a missing value.
     */
    @SerializedName("next")
    public int next;
    /**
     * Kept as the raw text the server sent; no parsing or time-zone handling happens here.
     */
    @SerializedName("timestamp")
    public String timestamp;
    /**
     * Binds the JSON key "data". An absent key leaves arr null, while an empty JSON array yields
     * an empty list, so code iterating it must handle both cases.
     */
    @SerializedName("data")
    public ArrayList<Data> arr;

    public int getLast() {
        return last;
    }

    public void setLast(int last) {
        this.last = last;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getNumberofItemsperpage() {
        return numberofItemsperpage;
    }

    public void setNumberofItemsperpage(int numberofItemsperpage) {
        this.numberofItemsperpage = numberofItemsperpage;
    }

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes items
     * changes this entity's contents.
     */
    public ArrayList<Data> getArr() {
        return arr;
    }

    /**
     * Stores the given reference as is; passing null makes getArr return null.
     */
    public void setArr(ArrayList<Data> arr) {
        this.arr = arr;
    }

    /**
     * Calls no BaseEntity constructor explicitly, so BaseEntity's no-argument constructor runs and
     * status, message and code keep whatever it leaves. Use the twelve-argument form when those
     * three must be set.
     */
    public ProductListEntity(int last, int current, int numberofItemsperpage, int first, int pageCount, int totalCount, int next, String timestamp, ArrayList<Data> arr) {
        this.last = last;
        this.current = current;
        this.numberofItemsperpage = numberofItemsperpage;
        this.first = first;
        this.pageCount = pageCount;
        this.totalCount = totalCount;
        this.next = next;
        this.timestamp = timestamp;
        this.arr = arr;
    }

    /**
     * Hands status, message and code to BaseEntity first, as Java requires of a super call. It
     * then copies the page fields and keeps arr by reference.
     */
    public ProductListEntity(String status, String message, String code, int last, int current, int numberofItemsperpage, int first, int pageCount, int totalCount, int next, String timestamp, ArrayList<Data> arr) {
        super(status, message, code);
        this.last = last;
        this.current = current;
        this.numberofItemsperpage = numberofItemsperpage;
        this.first = first;
        this.pageCount = pageCount;
        this.totalCount = totalCount;
        this.next = next;
        this.timestamp = timestamp;
        this.arr = arr;
    }

    /**
     * Declared without static, so every Data keeps a hidden reference to the ProductListEntity
     * that created it. Code outside this class must write outer.new Data() to build one by hand.
     */
    public class Data implements Serializable {

        /**
         * Product, category, make, model and group identifiers are all kept as text, while sizeid
         * below is an int, so comparing an id here with a numeric id elsewhere needs an explicit
         * conversion.
         */
        @SerializedName("productid")
        public String productid;
        @SerializedName("productname")
        public String productname;
        @SerializedName("categoryid")
        public String categoryid;
        /**
         * A boxed Boolean, so it is null when the key is missing or null. Unboxing it directly, as
         * in if (d.isdelete), throws NullPointerException in that case, while
         * Boolean.TRUE.equals(d.isdelete) treats null as false.
         */
        @SerializedName("isdelete")
        public Boolean isdelete;
        @SerializedName("itemmodelname")
        public String itemmodelname;
        @SerializedName("itemmakename")
        public String itemmakename;
        /**
         * The three prices arrive as strings and stay that way, so any arithmetic or numeric sort
         * needs parsing first. Compared as text, "100" sorts before "99.50" because '1' precedes
         * '9'.
         */
        @SerializedName("sellerprice")
        public String sellerprice;
        @SerializedName("retailprice")
        public String retailprice;
        @SerializedName("maximumprice")
        public String maximumprice;
        @SerializedName("brandform")
        public String brandform;
        @SerializedName("subbrandform")
        public String subbrandform;
        @SerializedName("companyproductcode")
        public String companyproductcode;
        @SerializedName("productimage")
        public String productimage;
        @SerializedName("makeid")
        public String makeid;
        @SerializedName("modelid")
        public String modelid;
        /**
         * The JSON key is spelled "subcategroryid". The annotation, not the field name, sets what
         * Gson reads, so the field can be renamed freely, but the quoted key must match the
         * server's spelling.
         */
        @SerializedName("subcategroryid")
        public String subcategroryid;
        /**
         * Both nested lists follow the same rule as arr: a missing key gives null and an empty
         * JSON array gives an empty list, so check for null before looping.
         */
        @SerializedName("unitofmeasure")
        public ArrayList<UnitOfMeasure> arr_unitofmeasure;
        @SerializedName("productunits")
        public ArrayList<ProductUnits> arr_productunits;
        @SerializedName("defaultexpiredunit")
        public String defaultexpiredunit;
        @SerializedName("defaultexpiredvalue")
        public String defaultexpiredvalue;
        /**
         * The only key here that starts with a capital letter. Because Gson matches keys
         * case-sensitively, a response sending "groupname" would leave this field null.
         */
        @SerializedName("GroupName")
        public String GroupName;
        @SerializedName("groupid")
        public String groupid;
        @SerializedName("subgroupid")
        public String subgroupid;
        /**
         * An int, unlike the other ids, so a missing key reads as 0. A non-numeric string under
         * this key makes Gson throw instead of finishing the parse.
         */
        @SerializedName("sizeid")
        public int sizeid;
        @SerializedName("sizename")
        public String sizename;
        @SerializedName("productdescription")
        public String productdescription;

        /**
         * Leaves every reference field null and sizeid at 0 until Gson or a caller fills them.
         */
        public Data() {
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(String categoryid) {
            this.categoryid = categoryid;
        }

        public Boolean getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(Boolean isdelete) {
            this.isdelete = isdelete;
        }

        public String getItemmodelname() {
            return itemmodelname;
        }

        public void setItemmodelname(String itemmodelname) {
            this.itemmodelname = itemmodelname;
        }

        public String getItemmakename() {
            return itemmakename;
        }

        public void setItemmakename(String itemmakename) {
            this.itemmakename = itemmakename;
        }

        public String getSellerprice() {
            return sellerprice;
        }

        public void setSellerprice(String sellerprice) {
            this.sellerprice = sellerprice;
        }

        public String getRetailprice() {
            return retailprice;
        }

        public void setRetailprice(String retailprice) {
            this.retailprice = retailprice;
        }

        public String getMaximumprice() {
            return maximumprice;
        }

        public void setMaximumprice(String maximumprice) {
            this.maximumprice = maximumprice;
        }

        public String getBrandform() {
            return brandform;
        }

        public void setBrandform(String brandform) {
            this.brandform = brandform;
        }

        public String getSubbrandform() {
            return subbrandform;
        }

        public void setSubbrandform(String subbrandform) {
            this.subbrandform = subbrandform;
        }

        public String getCompanyproductcode() {
            return companyproductcode;
        }

        public void setCompanyproductcode(String companyproductcode) {
            this.companyproductcode = companyproductcode;
        }

        public String getProductimage() {
            return productimage;
        }

        public void setProductimage(String productimage) {
            this.productimage = productimage;
        }

        public String getMakeid() {
            return makeid;
        }

        public void setMakeid(String makeid) {
            this.makeid = makeid;
        }

        public String getModelid() {
            return modelid;
        }

        public void setModelid(String modelid) {
            this.modelid = modelid;
        }

        public String getSubcategroryid() {
            return subcategroryid;
        }

        public void setSubcategroryid(String subcategroryid) {
            this.subcategroryid = subcategroryid;
        }

        /**
         * Like getArr, returns the stored list rather than a copy.
         */
        public ArrayList<UnitOfMeasure> getArr_unitofmeasure() {
            return arr_unitofmeasure;
        }

        public void setArr_unitofmeasure(ArrayList<UnitOfMeasure> arr_unitofmeasure) {
            this.arr_unitofmeasure = arr_unitofmeasure;
        }

        public ArrayList<ProductUnits> getArr_productunits() {
            return arr_productunits;
        }

        public void setArr_productunits(ArrayList<ProductUnits> arr_productunits) {
            this.arr_productunits = arr_productunits;
        }

        public String getDefaultexpiredunit() {
            return defaultexpiredunit;
        }

        public void setDefaultexpiredunit(String defaultexpiredunit) {
            this.defaultexpiredunit = defaultexpiredunit;
        }

        public String getDefaultexpiredvalue() {
            return defaultexpiredvalue;
        }

        public void setDefaultexpiredvalue(String defaultexpiredvalue) {
            this.defaultexpiredvalue = defaultexpiredvalue;
        }

        public String getGroupName() {
            return GroupName;
        }

        /**
         * Assigns without this., which works only because the parameter groupName and the field
         * GroupName differ in the case of their first letter.
         */
        public void setGroupName(String groupName) {
            GroupName = groupName;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getSubgroupid() {
            return subgroupid;
        }

        public void setSubgroupid(String subgroupid) {
            this.subgroupid = subgroupid;
        }

        public int getSizeid() {
            return sizeid;
        }

        public void setSizeid(int sizeid) {
            this.sizeid = sizeid;
        }

        public String getSizename() {
            return sizename;
        }

        public void setSizename(String sizename) {
            this.sizename = sizename;
        }

        public String getProductdescription() {
            return productdescription;
        }

        public void setProductdescription(String productdescription) {
            this.productdescription = productdescription;
        }

        /**
         * Takes every field in declaration order, with groupName feeding GroupName. Both lists are
         * kept by reference, so later edits to the lists passed in show through this record.
         */
        public Data(String productid, String productname, String categoryid, Boolean isdelete, String itemmodelname, String itemmakename, String sellerprice, String retailprice, String maximumprice, String brandform, String subbrandform, String companyproductcode, String productimage, String makeid, String modelid, String subcategroryid, ArrayList<UnitOfMeasure> arr_unitofmeasure, ArrayList<ProductUnits> arr_productunits, String defaultexpiredunit, String defaultexpiredvalue, String groupName, String groupid, String subgroupid, int sizeid, String sizename, String productdescription) {
            this.productid = productid;
            this.productname = productname;
            this.categoryid = categoryid;
            this.isdelete = isdelete;
            this.itemmodelname = itemmodelname;
            this.itemmakename = itemmakename;
            this.sellerprice = sellerprice;
            this.retailprice = retailprice;
            this.maximumprice = maximumprice;
            this.brandform = brandform;
            this.subbrandform = subbrandform;
            this.companyproductcode = companyproductcode;
            this.productimage = productimage;
            this.makeid = makeid;
            this.modelid = modelid;
            this.subcategroryid = subcategroryid;
            this.arr_unitofmeasure = arr_unitofmeasure;
            this.arr_productunits = arr_productunits;
            this.defaultexpiredunit = defaultexpiredunit;
            this.defaultexpiredvalue = defaultexpiredvalue;
            GroupName = groupName;
            this.groupid = groupid;
            this.subgroupid = subgroupid;
            this.sizeid = sizeid;
            this.sizename = sizename;
            this.productdescription = productdescription;
        }

        /**
         * Also an inner class, here of Data, so a hand-built entry needs a Data instance first,
         * written as data.new UnitOfMeasure(id, name, pieces).
         */
        public class UnitOfMeasure implements Serializable {

            @SerializedName("unitid")
            public String unitid;
            @SerializedName("unitname")
            public String unitname;
            /**
             * Held as text. Turning it into a count with Integer.parseInt throws
             * NumberFormatException when the value is null or not numeric, for example "12" parses
             * but "12 pcs" does not.
             */
            @SerializedName("noofpieces")
            public String noofpieces;

            public String getUnitid() {
                return unitid;
            }

            public void setUnitid(String unitid) {
                this.unitid = unitid;
            }

            public String getUnitname() {
                return unitname;
            }

            public void setUnitname(String unitname) {
                this.unitname = unitname;
            }

            public String getNoofpieces() {
                return noofpieces;
            }

            public void setNoofpieces(String noofpieces) {
                this.noofpieces = noofpieces;
            }

            public UnitOfMeasure() {
            }

            public UnitOfMeasure(String unitid, String unitname, String noofpieces) {
                this.unitid = unitid;
                this.unitname = unitname;
                this.noofpieces = noofpieces;
            }
        }

        /**
         * Holds the three strings bound from each element of the "productunits" array. Like
         * UnitOfMeasure, it needs an enclosing Data instance when created in code.
         */
        public class ProductUnits implements Serializable {

            @SerializedName("specificationvalueid")
            public String specificationvalueid;
            @SerializedName("specificationid")
            public String specificationid;
            @SerializedName("value")
            public String value;

            public String getSpecificationvalueid() {
                return specificationvalueid;
            }

            public void setSpecificationvalueid(String specificationvalueid) {
                this.specificationvalueid = specificationvalueid;
            }

            public String getSpecificationid() {
                return specificationid;
            }

            public void setSpecificationid(String specificationid) {
                this.specificationid = specificationid;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public ProductUnits() {
            }

            /**
             * Stores the arguments in declaration order, so swapping the two id strings at a call
             * site compiles without error but silently swaps the fields.
             */
            public ProductUnits(String specificationvalueid, String specificationid, String value) {
                this.specificationvalueid = specificationvalueid;
                this.specificationid = specificationid;
                this.value = value;
            }
        }
    }

}
