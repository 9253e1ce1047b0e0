/*
 * Records one product consumption as a row of TabSaveConsumptionEntry. It covers the item with its
 * serial, batch, size, manufacture and expiry details; the hospital, client and sales person
 * involved; the patient, IP number, consumption type, scheme, creator and creation time; and flags
 * for primary sales, QR entry and sync state. Every column is a private field with a getter and
 * setter pair. A 29-argument constructor fills every column except the Long Id. IDs are ints and
 * names are text, stored side by side, and all dates are plain strings in whatever format the
 * caller supplies.
 */
package evrano.cloudapp.net.cpsservices.DatabaseManager;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

import evrano.cloudapp.net.cpsservices.Common.MerilCardioDB;

@Table(database = MerilCardioDB.class, name = "TabSaveConsumptionEntry")
public class TabSaveConsumptionEntry extends Model {
    /**
     * The primary key. The full constructor leaves it null, and setId is the only method here that
     * assigns it.
     */
    @PrimaryKey(name = "Id")
    private Long Id;
    /**
     * An ordinary int column, separate from the Long key. Nothing in this class stops it from
     * repeating across rows.
     */
    @Column
    private int ProductConsumptionId;
    @Column
    private String ProductSerialNo;
    @Column
    private String ItemCode;
    @Column
    private int ItemId;
    @Column
    private String ItemName;
    @Column
    private String ItemDesc;
    @Column
    private String BatchNo;
    @Column
    private int SizeId;
    @Column
    private String SizeName;
    /**
     * Dates are kept as text, so ordering compares characters: "9/1" sorts after "10/1" even
     * though it is earlier. Rows compared by date need one sortable format.
     */
    @Column
    private String MFDDate;
    @Column
    private String ExpiryDate;
    /**
     * Each ID here sits beside a copy of its name. Nothing in this class keeps the copied name in
     * step with the master tables.
     */
    @Column
    private int HospitalID;
    @Column
    private String HospitalName;
    @Column
    private int ClientId;
    @Column
    private String ClientName;
    @Column
    private int SalesPersonId;
    @Column
    private String SalesPersonName;
    @Column
    private String ConsumptionDate;
    @Column
    private String PatientName;
    @Column
    private int ConsumptionTypeID;
    @Column
    private String ConsumptionTypeName;
    /**
     * AgainstPrimarySales and QREntry are plain flags whose getters use the is- prefix. The empty
     * constructor leaves both false.
     */
    @Column
    private boolean AgainstPrimarySales;
    @Column
    private boolean QREntry;
    @Column
    private int CreatedBy;
    @Column
    private String CreatedOn;
    /**
     * isSync is both the field and the column name. Its accessors are isSync and setSync,
     * following bean naming for a boolean.
     */
    @Column
    private boolean isSync;

    /**
     * IPNo, SchemeID and SchemeName are the last three constructor arguments, placed after isSync.
     */
    @Column
    private String IPNo;
    @Column
    private int SchemeID;
    @Column
    private String SchemeName;

    public String getIPNo() {
        return IPNo;
    }

    /**
     * The parameter shadows the field, so this. is required; without it the assignment would
     * change only the parameter.
     */
    public void setIPNo(String IPNo) {
        this.IPNo = IPNo;
    }

    public int getSchemeID() {
        return SchemeID;
    }

    /**
     * The parameter's case differs from the field's, so the bare name on the left is the field.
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

    /**
     * Empty constructor for rows read from the database: ints start at 0, booleans false, and text
     * and Id null.
     */
    public TabSaveConsumptionEntry() {
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public int getProductConsumptionId() {
        return ProductConsumptionId;
    }

    public void setProductConsumptionId(int productConsumptionId) {
        ProductConsumptionId = productConsumptionId;
    }

    public String getProductSerialNo() {
        return ProductSerialNo;
    }

    public void setProductSerialNo(String productSerialNo) {
        ProductSerialNo = productSerialNo;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public int getItemId() {
        return ItemId;
    }

    public void setItemId(int itemId) {
        ItemId = itemId;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getItemDesc() {
        return ItemDesc;
    }

    public void setItemDesc(String itemDesc) {
        ItemDesc = itemDesc;
    }

    public String getBatchNo() {
        return BatchNo;
    }

    public void setBatchNo(String batchNo) {
        BatchNo = batchNo;
    }

    public int getSizeId() {
        return SizeId;
    }

    public void setSizeId(int sizeId) {
        SizeId = sizeId;
    }

    public String getSizeName() {
        return SizeName;
    }

    public void setSizeName(String sizeName) {
        SizeName = sizeName;
    }

    public String getMFDDate() {
        return MFDDate;
    }

    /**
     * The parameter has exactly the field's name, hence this. here and in setQREntry.
     */
    public void setMFDDate(String MFDDate) {
        this.MFDDate = MFDDate;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        ExpiryDate = expiryDate;
    }

    public int getHospitalID() {
        return HospitalID;
    }

    public void setHospitalID(int hospitalID) {
        HospitalID = hospitalID;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String hospitalName) {
        HospitalName = hospitalName;
    }

    public int getClientId() {
        return ClientId;
    }

    public void setClientId(int clientId) {
        ClientId = clientId;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public int getSalesPersonId() {
        return SalesPersonId;
    }

    public void setSalesPersonId(int salesPersonId) {
        SalesPersonId = salesPersonId;
    }

    public String getSalesPersonName() {
        return SalesPersonName;
    }

    public void setSalesPersonName(String salesPersonName) {
        SalesPersonName = salesPersonName;
    }

    public String getConsumptionDate() {
        return ConsumptionDate;
    }

    public void setConsumptionDate(String consumptionDate) {
        ConsumptionDate = consumptionDate;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public int getConsumptionTypeID() {
        return ConsumptionTypeID;
    }

    public void setConsumptionTypeID(int consumptionTypeID) {
        ConsumptionTypeID = consumptionTypeID;
    }

    public String getConsumptionTypeName() {
        return ConsumptionTypeName;
    }

    public void setConsumptionTypeName(String consumptionTypeName) {
        ConsumptionTypeName = consumptionTypeName;
    }

    /**
     * Returns the stored flag unchanged; the setter below writes it back without any check.
     */
    public boolean isAgainstPrimarySales() {
        return AgainstPrimarySales;
    }

    public void setAgainstPrimarySales(boolean againstPrimarySales) {
        AgainstPrimarySales = againstPrimarySales;
    }

    public boolean isQREntry() {
        return QREntry;
    }

    public void setQREntry(boolean QREntry) {
        this.QREntry = QREntry;
    }

    public int getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(int createdBy) {
        CreatedBy = createdBy;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    /**
     * The getter is named isSync and returns the field of the same name, which Java allows because
     * methods and fields live in separate namespaces.
     */
    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    /**
     * Takes 29 arguments, every column except Id: item details, hospital, client and sales person,
     * consumption details, flags, creator, sync state, IP number and scheme. Adjacent arguments of
     * the same type, such as itemCode and itemName or hospitalID and clientId, can be swapped with
     * no compile error.
     */
    public TabSaveConsumptionEntry(int productConsumptionId, String productSerialNo,
                                   String itemCode, int itemId, String itemName,
                                   String itemDesc, String batchNo, int sizeId,
                                   String sizeName, String MFDDate, String expiryDate,
                                   int hospitalID, String hospitalName, int clientId,
                                   String clientName, int salesPersonId, String salesPersonName,
                                   String consumptionDate, String patientName,
                                   int consumptionTypeID, String consumptionTypeName,
                                   boolean againstPrimarySales, boolean QREntry,
                                   int createdBy, String createdOn, boolean isSync
                                    , String IPNo, int SchemeID, String SchemeName) {
        // Parameters whose case differs from their fields are assigned bare. Those named exactly
        // like a field (MFDDate, QREntry, isSync, IPNo, SchemeID, SchemeName) need this., and
        // dropping it would leave that field at its default.
        ProductConsumptionId = productConsumptionId;
        ProductSerialNo = productSerialNo;
        ItemCode = itemCode;
        ItemId = itemId;
        ItemName = itemName;
        ItemDesc = itemDesc;
        BatchNo = batchNo;
        SizeId = sizeId;
        SizeName = sizeName;
        this.MFDDate = MFDDate;
        ExpiryDate = expiryDate;
        HospitalID = hospitalID;
        HospitalName = hospitalName;
        ClientId = clientId;
        ClientName = clientName;
        SalesPersonId = salesPersonId;
        SalesPersonName = salesPersonName;
        ConsumptionDate = consumptionDate;
        PatientName = patientName;
        ConsumptionTypeID = consumptionTypeID;
        ConsumptionTypeName = consumptionTypeName;
        AgainstPrimarySales = againstPrimarySales;
        this.QREntry = QREntry;
        CreatedBy = createdBy;
        CreatedOn = createdOn;
        this.isSync = isSync;
        this.IPNo = IPNo ;
        this.SchemeID = SchemeID ;
        this.SchemeName = SchemeName ;
    }

}
