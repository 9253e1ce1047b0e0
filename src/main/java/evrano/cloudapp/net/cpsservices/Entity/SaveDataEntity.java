/*
 * Bundles the twenty-one values of one consumption record into an object that only its constructor
 * fills. The class has no setters, getters or no-argument constructor, so every instance must be
 * built with all values supplied at once.
 */
package evrano.cloudapp.net.cpsservices.Entity;

public class SaveDataEntity {

    private int ProductConsumptionId;
    private String ConsumptionDate;
    private int SalesPersonId;
    private String ProductSerial;
    private int SpecifiactionValueId;
    private String BatchNo;
    private String MFDDate;
    private String ExpiryDate;
    private int ItemId;
    private int HospitalID;
    private int ClientId;
    private String PatientName;
    private int ConsumptionTypeID;
    private boolean AgainstPrimarySales;
    private boolean QREntry;
    private int CreatedBy;
    private int CompanyID;
    private boolean IsOnline;
    private String IPNo;
    private int SchemeID;
    private String SchemeName;

    /**
     * Parameters are positional and several neighbours share a type, such as the consecutive ints
     * hospitalID and clientId or the three booleans, so swapping them compiles without error; int
     * and boolean parameters cannot be null.
     */
    public SaveDataEntity(int productConsumptionId, String consumptionDate, int salesPersonId, String productSerial, int specifiactionValueId,
                          String batchNo, String MFDDate, String expiryDate, int itemId, int hospitalID, int clientId, String patientName,
                          int consumptionTypeID, boolean againstPrimarySales, boolean QREntry, int createdBy, int companyID, boolean isOnline,
                          String IPNo, int schemeID, String schemeName) {
        ProductConsumptionId = productConsumptionId;
        ConsumptionDate = consumptionDate;
        SalesPersonId = salesPersonId;
        ProductSerial = productSerial;
        SpecifiactionValueId = specifiactionValueId;
        BatchNo = batchNo;
        // The this prefix is required because the parameter has the same name as the field;
        // without it the parameter would be assigned to itself and the field would stay null.
        this.MFDDate = MFDDate;
        ExpiryDate = expiryDate;
        ItemId = itemId;
        HospitalID = hospitalID;
        ClientId = clientId;
        PatientName = patientName;
        ConsumptionTypeID = consumptionTypeID;
        AgainstPrimarySales = againstPrimarySales;
        // This is the same name clash as MFDDate: without this, the boolean field would keep its
        // default false.
        this.QREntry = QREntry;
        CreatedBy = createdBy;
        CompanyID = companyID;
        IsOnline = isOnline;
        this.IPNo = IPNo;
        SchemeID = schemeID;
        SchemeName = schemeName;
    }


}
