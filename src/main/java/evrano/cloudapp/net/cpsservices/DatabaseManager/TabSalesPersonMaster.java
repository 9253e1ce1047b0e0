/*
 * Holds one sales person row, an int personid, a personname and an int distributorid, in
 * TabSalesPersonMaster keyed by a public Long Id that neither constructor sets.
 */
package evrano.cloudapp.net.cpsservices.DatabaseManager;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

import evrano.cloudapp.net.cpsservices.Common.MerilCardioDB;

@Table(database = MerilCardioDB.class, name = "TabSalesPersonMaster")
public class TabSalesPersonMaster extends Model {
    @PrimaryKey(name = "Id")
    public Long Id;

    @Column
    public int personid ;
    @Column
    public String personname ;
    @Column
    public int distributorid ;

    public TabSalesPersonMaster(int personid,String personname,int distributorid){
        this.personid = personid ;
        this.personname = personname ;
        this.distributorid = distributorid ;
    }

    /**
     * Used when rows are loaded; both ints start at 0 and personname null.
     */
    public TabSalesPersonMaster(){

    }
}
