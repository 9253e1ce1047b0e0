/*
 * Holds one rate chart entry: a call type, a service type and a product with a quantity and a
 * price, plus a call type ID and a product category ID. Every value is stored as text in
 * TabRateChartMaster.
 */
package evrano.cloudapp.net.cpsservices.DatabaseManager;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.Table;

import evrano.cloudapp.net.cpsservices.Common.MerilCardioDB;

@Table(database = MerilCardioDB.class, name = "TabRateChartMaster")
public class TabRateChartMaster extends Model {

    @Column(name = "CallType")
    public String CallType;
    @Column(name = "ServiceType")
    public String ServiceType;
    @Column(name = "Product")
    public String Product;
    /**
     * Qty and Price are strings, so a total needs parsing first. For example, Qty "2" and Price
     * "150" only give 300 after both are converted.
     */
    @Column(name = "Qty")
    public String Qty;
    @Column(name = "Price")
    public String Price;
    @Column(name = "CallTypeId")
    public String CallTypeId;
    @Column(name = "ProductCategoryId")
    public String ProductCategoryId;
    /**
     * Arguments follow the field order, so the call type name comes first and its CallTypeId
     * sixth. All seven are Strings.
     */
    public TabRateChartMaster(String CallType,String ServiceType,String Product,
                              String Qty,String Price,String CallTypeId,String ProductCategoryId){
        this.CallType = CallType;
        this.ServiceType = ServiceType;
        this.Product = Product;
        this.Qty = Qty;
        this.Price = Price;
        this.CallTypeId = CallTypeId;
        this.ProductCategoryId = ProductCategoryId;
    }
    public TabRateChartMaster(){

    }
}
