/*
 * Holds one scheme, an int SchemeID and a SchemeName, in TabSchemeMaster. The fields are public
 * and also have accessors, and both routes read and write the same columns.
 */
package evrano.cloudapp.net.cpsservices.DatabaseManager;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

import evrano.cloudapp.net.cpsservices.Common.MerilCardioDB;

@Table(database = MerilCardioDB.class, name = "TabSchemeMaster")
public class TabSchemeMaster extends Model {
    /**
     * A table key separate from SchemeID; neither constructor sets it.
     */
    @PrimaryKey(name = "Id")
    public Long Id;

    @Column(name = "SchemeID")
    public int SchemeID;
    @Column(name = "SchemeName")
    public String SchemeName;

    public TabSchemeMaster(int SchemeID,String SchemeName){
        this.SchemeID = SchemeID;
        this.SchemeName = SchemeName;
    }
    public TabSchemeMaster(){

    }

    public int getSchemeID() {
        return SchemeID;
    }

    /**
     * The parameter's case differs from the field's, so the bare assignment writes the field
     * without this.
     */
    public void setSchemeID(int schemeID) {
        SchemeID = schemeID;
    }

    public String getSchemeName() {
        return SchemeName;
    }

    public void setSchemeName(String schemeName) {
        SchemeName = schemeName;
    }
}
