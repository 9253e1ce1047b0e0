/*
 * Holds one premise row, a text ID and a name, in TabPremiseMaster. The stored columns keep the
 * underscored names given in each annotation.
 */
package evrano.cloudapp.net.cpsservices.DatabaseManager;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.Table;

import evrano.cloudapp.net.cpsservices.Common.MerilCardioDB;

@Table(database = MerilCardioDB.class, name = "TabPremiseMaster")
public class TabPremiseMaster extends Model {

    @Column(name = "Premise_Id")
    public String Premise_Id;
    @Column(name = "Premise_Name")
    public String Premise_Name;

    /**
     * The parameters start lower-case while the fields start upper-case, so these assignments
     * reach the fields. They take the ID first and the name second.
     */
    public TabPremiseMaster(String premise_Id,String premise_Name){
        this.Premise_Id = premise_Id;
        this.Premise_Name = premise_Name;
    }
    public TabPremiseMaster(){

    }
}
