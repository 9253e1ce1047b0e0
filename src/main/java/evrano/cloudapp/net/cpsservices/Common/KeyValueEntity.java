/*
 * Holds one pair of a visible label (DisplayMember) and a key (ValueMember), with an optional
 * attached object; KeyValueSpinner shows the label and maps between label, key and list position.
 */
package evrano.cloudapp.net.cpsservices.Common;

public class KeyValueEntity {
    private String DisplayMember;
    private String ValueMember;
    /**
     * Extra payload for the caller; it stays null unless it is passed to the three-argument
     * constructor or set.
     */
    private Object object;

    public String getDisplayMember() {
        return DisplayMember;
    }

    public void setDisplayMember(String displayMember) {
        DisplayMember = displayMember;
    }

    public String getValueMember() {
        return ValueMember;
    }

    public void setValueMember(String valueMember) {
        ValueMember = valueMember;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public KeyValueEntity()
    {

    }

    public KeyValueEntity(String DisplayMember,String ValueMember)
    {
        this.DisplayMember=DisplayMember;
        this.ValueMember=ValueMember;
    }
    public KeyValueEntity(String DisplayMember,String ValueMember,Object object)
    {
        this.DisplayMember=DisplayMember;
        this.ValueMember=ValueMember;
        this.object=object;
    }
}
