/*
 * Database row for one unit of measure of a product, kept through the ReactiveAndroid Model base
 * class in the table named by the annotation; each row holds a unit id and name, a piece count and
 * a product id.
 */
package evrano.cloudapp.net.cpsservices.DatabaseManager;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

import evrano.cloudapp.net.cpsservices.Common.MerilCardioDB;

@Table(database = MerilCardioDB.class, name = "TabUnitOfMesureMaster")
public class TabUnitOfMeasureMaster extends Model {

    /**
     * Neither constructor sets Id, so it stays null on a new instance.
     */
    @PrimaryKey(name = "Id")
    private Long Id;

    @Column
    private String unitname;

    @Column
    private int unitid;

    @Column
    private int noofpieces;

    @Column
    private int productid;

    /**
     * Copies all four data columns; Id is not among the parameters.
     */
    public TabUnitOfMeasureMaster(int unitid, String unitname, int noofpieces, int productid) {
        this.unitid = unitid;
        this.noofpieces = noofpieces;
        this.productid = productid;
        this.unitname = unitname;
    }

    public TabUnitOfMeasureMaster() {

    }

}
