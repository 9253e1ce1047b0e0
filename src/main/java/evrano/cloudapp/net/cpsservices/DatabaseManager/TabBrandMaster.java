/*
 * Holds one brand row, a text ID and a name, mapped by ReactiveAndroid to the TabBrandMaster table
 * of the app's database.
 */
package evrano.cloudapp.net.cpsservices.DatabaseManager;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.Table;

import evrano.cloudapp.net.cpsservices.Common.MerilCardioDB;

@Table(database = MerilCardioDB.class, name = "TabBrandMaster")
public class TabBrandMaster extends Model {
    @Column(name = "BrandId")
    public String BrandId;
    @Column(name = "BrandName")
    public String BrandName;

    public TabBrandMaster(String BrandId,String BrandName){
        this.BrandId = BrandId;
        this.BrandName = BrandName;
    }
    /**
     * No-argument form that the ORM uses to build instances when reading rows; both fields start
     * null.
     */
    public TabBrandMaster(){

    }
}
