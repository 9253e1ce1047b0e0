/*
 * Carries the request for one page of the consumption list: user and company ids, a date range, a
 * search string, page number and size, and a sort field and direction. The fields have no getters,
 * so they can be read only reflectively, e.g. by a serializer that uses field names such as UserID
 * and PageNo as keys.
 */
package evrano.cloudapp.net.cpsservices.Entity;

public class ConsumptionListParameterEntity{

    private int UserID;
    private int CompanyID;
    private String FromDate;
    private String ToDate;
    private String SearchString;
    private int PageNo;
    private int RecordPerPage;
    private String SortBy;
    private String SortDirection;

    /**
     * Leaves the ints at 0 and the strings null, and with no setters nothing here can change them
     * afterwards.
     */
    public ConsumptionListParameterEntity() {
    }

    public ConsumptionListParameterEntity(int userID, int companyID, String fromDate, String toDate, String searchString, int pageNo, int recordPerPage, String sortBy, String sortDirection) {
        UserID = userID;
        CompanyID = companyID;
        FromDate = fromDate;
        ToDate = toDate;
        SearchString = searchString;
        PageNo = pageNo;
        RecordPerPage = recordPerPage;
        SortBy = sortBy;
        SortDirection = sortDirection;
    }
}
