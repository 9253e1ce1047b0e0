/*
 * Holds one product specification row, linking an int productid to a specificationid, a
 * specificationvalueid and an int value, keyed by a private Long Id. All fields are private, and
 * in this class only the four-argument constructor sets them.
 */
package evrano.cloudapp.net.cpsservices.DatabaseManager;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

import evrano.cloudapp.net.cpsservices.Common.MerilCardioDB;

@Table(database = MerilCardioDB.class, name = "TabProductUnitsMaster")
public class TabProductUnitsMaster extends Model {

    @PrimaryKey(name = "Id")
    private Long Id;

    @Column
    private int specificationid ;
    @Column
    private int specificationvalueid ;
    @Column
    private int productid ;
    @Column
    private int value ;

    public TabProductUnitsMaster(){
        super();
    }

    /**
     * The argument order is specificationvalueid, specificationid, value, productid, which differs
     * from the field order. A call written in field order swaps the IDs with no compile error.
     */
    public TabProductUnitsMaster(int specificationvalueid,int specificationid,int value,int productid){
        this.specificationid = specificationid ;
        this.specificationvalueid = specificationvalueid ;
        this.productid = productid ;
        this.value = value ;
    }
}
