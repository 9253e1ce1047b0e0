/*
 * Holds one size option, a text SizeId and a SizeName, as a row of TabSizeMaster.
 */
package evrano.cloudapp.net.cpsservices.DatabaseManager;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.Table;

import evrano.cloudapp.net.cpsservices.Common.MerilCardioDB;

@Table(database = MerilCardioDB.class, name = "TabSizeMaster")
public class TabSizeMaster extends Model {
    /**
     * SizeId is text here, while consumption entries store SizeId and products store sizeid as
     * ints, so moving a value between them needs a conversion.
     */
    @Column(name = "SizeId")
    public String SizeId;
    @Column(name = "SizeName")
    public String SizeName;

    public TabSizeMaster(String SizeId,String SizeName){
        this.SizeId = SizeId;
        this.SizeName = SizeName;
    }
    public TabSizeMaster(){

    }
}
