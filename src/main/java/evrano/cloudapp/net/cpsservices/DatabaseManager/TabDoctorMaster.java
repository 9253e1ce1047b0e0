/*
 * Holds one client row, an int clientid, a clientname and an int distributorid, in TabDoctorMaster
 * keyed by a private Long Id.
 */
package evrano.cloudapp.net.cpsservices.DatabaseManager;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

import evrano.cloudapp.net.cpsservices.Common.MerilCardioDB;

@Table(database = MerilCardioDB.class, name = "TabDoctorMaster")
public class TabDoctorMaster extends Model {
    /**
     * Private, unlike the data fields, and not set by either constructor. The empty constructor
     * leaves both ints at 0 and clientname null.
     */
    @PrimaryKey(name = "Id")
    private Long Id;

    @Column
    public int clientid ;
    @Column
    public String clientname ;
    @Column
    public int distributorid ;

    public TabDoctorMaster(int clientid,String clientname,int distributorid){
        this.clientid = clientid ;
        this.clientname = clientname ;
        this.distributorid = distributorid ;
    }

    public TabDoctorMaster(){

    }
}
