/*
 * Carries six string values that describe one service request. They are set either through the
 * six-argument constructor or field by field through the setters, and nothing is checked or
 * converted.
 */
package evrano.cloudapp.net.cpsservices.Entity;

public class RequestServiceActivityEntity {
    /**
     * The fields are public, so callers can bypass the accessors, and any of them may be null.
     */
    public String itemName, ProblemReason, Date,PickTime, ComplaintType;
    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getProblemReason() {
        return ProblemReason;
    }

    public void setProblemReason(String problemReason) {
        ProblemReason = problemReason;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getPickTime() {
        return PickTime;
    }

    public void setPickTime(String pickTime) {
        PickTime = pickTime;
    }

    public String getComplaintType() {
        return ComplaintType;
    }

    public void setComplaintType(String complaintType) {
        ComplaintType = complaintType;
    }

    public String getReportedProblem() {
        return ReportedProblem;
    }

    public void setReportedProblem(String reportedProblem) {
        ReportedProblem = reportedProblem;
    }

    public RequestServiceActivityEntity() {
    }

    /**
     * All six parameters are strings, so passing them in the wrong order still compiles and
     * silently stores values in the wrong fields.
     */
    public RequestServiceActivityEntity(String itemName, String problemReason, String date, String pickTime, String complaintType, String reportedProblem) {
        this.itemName = itemName;
        ProblemReason = problemReason;
        Date = date;
        PickTime = pickTime;
        ComplaintType = complaintType;
        ReportedProblem = reportedProblem;
    }

    /**
     * This field is declared after the constructor that assigns it, which Java allows because
     * field order does not limit use inside constructors or methods.
     */
    public String ReportedProblem;
}
