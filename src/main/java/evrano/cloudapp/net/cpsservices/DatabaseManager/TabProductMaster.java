/*
 * Holds one product record as a row of TabProductMaster. It combines product, category, make,
 * model, group and size identifiers with names, three prices, expiry defaults, an image field, a
 * description and an isdelete flag. Apart from isdelete and the int sizeid, every column is text,
 * so IDs and prices compare as strings unless parsed. The Long Id is the table key, and both
 * constructors leave it null.
 */
package evrano.cloudapp.net.cpsservices.DatabaseManager;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

import evrano.cloudapp.net.cpsservices.Common.MerilCardioDB;

@Table(database = MerilCardioDB.class, name = "TabProductMaster")
public class TabProductMaster extends Model {
    @PrimaryKey(name = "Id")
    public Long Id;

    @Column
    public String productid;
    @Column
    public String productname;
    @Column
    public String categoryid;
    /**
     * A plain boolean column. Nothing in this class excludes rows where it is true.
     */
    @Column
    public boolean isdelete;
    @Column
    public String itemmodelname;
    @Column
    public String itemmakename;
    /**
     * The three prices are text, so a string comparison orders "100" before "20". Parse them
     * before doing arithmetic or a numeric sort.
     */
    @Column
    public String sellerprice;
    @Column
    public String retailprice;
    @Column
    public String maximumprice;
    @Column
    public String brandform;
    @Column
    public String subbrandform;
    @Column
    public String companyproductcode;
    @Column
    public String productimage;
    @Column
    public String makeid;
    @Column
    public String modelid;
    @Column
    public String subcategroryid;
    @Column
    public String defaultexpiredunit;
    @Column
    public String defaultexpiredvalue;
    /**
     * The only capitalised field among these lower-case columns. With no name in the annotation,
     * its column name follows the field's spelling.
     */
    @Column
    public String GroupName;
    @Column
    public String groupid;
    @Column
    public String subgroupid;
    /**
     * The only int among the data columns; the empty constructor leaves it at 0.
     */
    @Column
    public int sizeid;
    @Column
    public String sizename;
    @Column
    public String productdescription;

    /**
     * Takes all 24 non-key columns in declaration order. Most are Strings, so a misplaced argument
     * still compiles and is stored in the wrong column.
     */
    public TabProductMaster(String productid, String productname
            , String categoryid, boolean isdelete, String itemmodelname,
                            String itemmakename, String sellerprice, String retailprice
            , String maximumprice, String brandform, String subbrandform, String companyproductcode
            , String productimage, String makeid, String modelid, String subcategroryid, String defaultexpiredunit
            , String defaultexpiredvalue, String GroupName, String groupid
            , String subgroupid, int sizeid, String sizename, String productdescription) {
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
        this.defaultexpiredunit = defaultexpiredunit;
        this.defaultexpiredvalue = defaultexpiredvalue;
        this.GroupName = GroupName;
        this.groupid = groupid;
        this.subgroupid = subgroupid;
        this.sizeid = sizeid;
        this.sizename = sizename;
        this.productdescription = productdescription;
    }

    /**
     * No-argument form used when rows are loaded: isdelete starts false, sizeid 0, and every text
     * field null.
     */
    public TabProductMaster() {

    }
}
