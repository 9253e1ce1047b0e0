/*
 * Holds one HDD option, a text ID and a name, as a row of the TabHDDMaster table.
 */
package evrano.cloudapp.net.cpsservices.DatabaseManager;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.Table;

import evrano.cloudapp.net.cpsservices.Common.MerilCardioDB;

@Table(database = MerilCardioDB.class, name = "TabHDDMaster")
public class TabHDDMaster extends Model {

    @Column(name = "HddId")
    public String HddId;
    @Column(name = "HddName")
    public String HddName;

    public TabHDDMaster(String HddId,String HddName){
        this.HddId = HddId;
        this.HddName = HddName;
    }
    /**
     * Used when rows are loaded; both fields start null.
     */
    public TabHDDMaster(){

    }
}
