/*
 * Holds one call type row, a name and a text ID, mapped by ReactiveAndroid to the
 * TabCallTypeMaster table.
 */
package evrano.cloudapp.net.cpsservices.DatabaseManager;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.Table;

import evrano.cloudapp.net.cpsservices.Common.MerilCardioDB;

@Table(database = MerilCardioDB.class, name = "TabCallTypeMaster")
public class TabCallTypeMaster extends Model {
    @Column(name = "CallType")
    public String CallType;
    @Column(name = "CallTypeID")
    public String CallTypeID;

    /**
     * Takes the name first and the ID second, the reverse of the other two-column tables, so
     * callers must not swap them.
     */
    public TabCallTypeMaster(String CallType,String CallTypeID){
        this.CallType = CallType;
        this.CallTypeID = CallTypeID;
    }
    public TabCallTypeMaster(){

    }
}
