/*
 * Holds one RAM option, a text ID and a name, as a row of the TabRAMMaster table.
 */
package evrano.cloudapp.net.cpsservices.DatabaseManager;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.Table;

import evrano.cloudapp.net.cpsservices.Common.MerilCardioDB;

@Table(database = MerilCardioDB.class, name = "TabRAMMaster")
public class TabRAMMaster extends Model {
    @Column(name = "RamId")
    public String RamId;
    @Column(name = "RamName")
    public String RamName;

    public TabRAMMaster(String RamId,String RamName){
        this.RamId = RamId;
        this.RamName = RamName;
    }
    /**
     * Used when rows are loaded; both fields start null.
     */
    public TabRAMMaster(){

    }
}
