/*
 * Stores one product line as a flat row of TabProductData. A call type, a product category and a
 * brand each appear as a code beside its display name, followed by model, screen size, HDD, RAM,
 * amount, a category icon and a company ID. Every value is text, including Amount, so sums or
 * numeric sorting need parsing first. Neither constructor sets the Long Id.
 */
package evrano.cloudapp.net.cpsservices.DatabaseManager;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

import evrano.cloudapp.net.cpsservices.Common.MerilCardioDB;

@Table(database = MerilCardioDB.class, name = "TabProductData")
public class TabProductData extends Model {
    @PrimaryKey(name = "Id")
    public Long Id;
    @Column(name = "CallType")
    public String CallType;
    @Column(name = "CallTypeName")
    public String CallTypeName;
    @Column(name = "ProductCategory")
    public String ProductCategory;
    @Column(name = "ProductCategoryName")
    public String ProductCategoryName;
    @Column(name = "Brand")
    public String Brand;
    @Column(name = "BrandName")
    public String BrandName;
    /**
     * Inside this class, the simple name Model in an expression means this String field and not
     * the superclass, because Java resolves variables before types.
     */
    @Column(name = "Model")
    public String Model;
    @Column(name = "ScreenSize")
    public String ScreenSize;
    @Column(name = "HDD")
    public String HDD;
    @Column(name = "RAM")
    public String RAM;
    @Column(name = "Amount")
    public String Amount;

    @Column(name = "ProductCategoryIcon")
    public String ProductCategoryIcon;

    @Column(name = "CompanyId")
    public String CompanyId;

    public TabProductData(){

    }

    /**
     * Takes the thirteen non-key columns in declaration order. They are all Strings, so swapping
     * two adjacent arguments compiles and stores the values in the wrong columns.
     */
    public TabProductData(String CallType,String CallTypeName,String ProductCategory,String ProductCategoryName,
                          String Brand,String BrandName,String Model,String ScreenSize,String HDD,String RAM,String Amount,
                          String ProductCategoryIcon,String CompanyId){
        this.CallType = CallType;
        this.CallTypeName = CallTypeName;
        this.ProductCategory = ProductCategory;
        this.ProductCategoryName = ProductCategoryName;
        this.Brand = Brand;
        this.BrandName = BrandName;
        this.Model = Model;
        this.ScreenSize = ScreenSize;
        this.HDD = HDD;
        this.RAM = RAM;
        this.Amount = Amount;
        this.ProductCategoryIcon = ProductCategoryIcon;
        this.CompanyId = CompanyId;
    }
}
