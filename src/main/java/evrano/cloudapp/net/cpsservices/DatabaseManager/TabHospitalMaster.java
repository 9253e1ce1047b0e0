/*
 * Holds one row of TabHospitalMaster: an int distributorid, a distributorname, and the address,
 * city and state as text. It is keyed by a public Long Id that neither constructor sets.
 */
package evrano.cloudapp.net.cpsservices.DatabaseManager;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

import evrano.cloudapp.net.cpsservices.Common.MerilCardioDB;

@Table(database = MerilCardioDB.class, name = "TabHospitalMaster")
public class TabHospitalMaster extends Model {
    @PrimaryKey(name = "Id")
    public Long Id;
    @Column
    public int distributorid;
    @Column
    public String distributorname;
    @Column
    public String address;
    @Column
    public String city;
    @Column
    public String state;

    /**
     * The parameters run state then city, while the fields run city then state. Passing them in
     * field order silently swaps the two stored columns.
     */
    public TabHospitalMaster(int distributorid, String distributorname, String address, String state, String city) {
        this.distributorid = distributorid;
        this.distributorname = distributorname;
        this.address = address;
        this.city = city;
        this.state = state;
    }

    public TabHospitalMaster() {

    }
}
