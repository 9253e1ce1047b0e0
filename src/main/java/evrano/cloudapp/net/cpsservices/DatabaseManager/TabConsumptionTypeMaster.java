/*
 * Holds one consumption type, an int ID and a name, as a row of TabConsumptionTypeMaster with its
 * own Long primary key.
 */
package evrano.cloudapp.net.cpsservices.DatabaseManager;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

import evrano.cloudapp.net.cpsservices.Common.MerilCardioDB;

@Table(database = MerilCardioDB.class, name = "TabConsumptionTypeMaster")
public class TabConsumptionTypeMaster extends Model {
    /**
     * Both constructors leave this null, and it is separate from consumptiontypeid, so nothing
     * here stops two rows carrying the same type ID.
     */
    @PrimaryKey(name = "Id")
    public Long Id;

    /**
     * No name is given in the annotation, so the column takes its name from the field, and
     * renaming the field changes the stored column.
     */
    @Column
    public int consumptiontypeid ;
    @Column
    public String consumptiontypename ;

    public TabConsumptionTypeMaster(int consumptiontypeid,String consumptiontypename){
        this.consumptiontypeid = consumptiontypeid ;
        this.consumptiontypename = consumptiontypename ;
    }

    public TabConsumptionTypeMaster(){

    }
}
