/*
 * Holds one notification: message text, person and task identifiers, popup id, task type, colour,
 * popup date and profile image, all kept as strings in public fields. It carries no Gson
 * annotations, so any JSON mapping would depend on the field names exactly as written, most of
 * which start with a capital letter.
 */
package evrano.cloudapp.net.cpsservices.Entity;

public class NotificationEntity {

    public String Message, PersonID, Taskid, PopUpID, TaskType, color, PopupDate, ProfileImage;

    /**
     * The parameter ProfileImage has the same name as its field, so the this. qualifier is
     * required; without it the assignment would write the parameter to itself and leave the field
     * null. ProfileImage has no getter or setter and is reached only as a public field.
     */
    public NotificationEntity(String message, String personID, String taskid, String popUpID, String taskType, String color, String popupdate, String ProfileImage) {
        Message = message;
        PersonID = personID;
        Taskid = taskid;
        PopUpID = popUpID;
        TaskType = taskType;
        this.color = color;
        this.PopupDate = popupdate;
        this.ProfileImage = ProfileImage;
    }

    public String getPopupDate() {
        return PopupDate;
    }

    public void setPopupDate(String popupDate) {
        PopupDate = popupDate;
    }

    public NotificationEntity() {
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getPersonID() {
        return PersonID;
    }

    public void setPersonID(String personID) {
        PersonID = personID;
    }

    public String getTaskid() {
        return Taskid;
    }

    public void setTaskid(String taskid) {
        Taskid = taskid;
    }

    public String getPopUpID() {
        return PopUpID;
    }

    public void setPopUpID(String popUpID) {
        PopUpID = popUpID;
    }

    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String taskType) {
        TaskType = taskType;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }


}
