/*
 * Holds one item type row, a text ID, a type name and an Icon string, in the TabItemTypeMaster
 * table.
 */
package evrano.cloudapp.net.cpsservices.DatabaseManager;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.Table;

import evrano.cloudapp.net.cpsservices.Common.MerilCardioDB;

@Table(database = MerilCardioDB.class, name = "TabItemTypeMaster")
public class TabItemTypeMaster extends Model {
    @Column(name = "ItemTypeID")
    public String ItemTypeID;
    @Column(name = "ItemType")
    public String ItemType;
    @Column(name = "Icon")
    public String Icon;

    public TabItemTypeMaster(){

    }

    /**
     * Arguments go in column order: ID, type name, then Icon. All three are Strings, so a swap
     * still compiles.
     */
    public TabItemTypeMaster(String ItemTypeID,String ItemType,String Icon){
        this.ItemTypeID = ItemTypeID;
        this.ItemType = ItemType;
        this.Icon = Icon;
    }
}
