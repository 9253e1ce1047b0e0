/*
 * Carries a shipping-address change as seven values fixed at construction. It has no getters or
 * setters, so the values are reachable only reflectively, e.g. by a JSON serializer that uses the
 * field names as keys.
 */
package evrano.cloudapp.net.cpsservices.Entity;

public class ChangeShippingAddressEntity {

    private int userid;
    private int companyid;
    private int distributorid;
    private String address;
    private int stateid;
    private int cityid;
    private String pincode;

    public ChangeShippingAddressEntity(int userid, int companyid, int distributorid, String address, int stateid, int cityid, String pincode) {
        this.userid = userid;
        this.companyid = companyid;
        this.distributorid = distributorid;
        this.address = address;
        this.stateid = stateid;
        this.cityid = cityid;
        this.pincode = pincode;
    }
}
