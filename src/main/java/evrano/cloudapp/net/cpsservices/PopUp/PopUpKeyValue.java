/*
 * Holds one choice for the pop-up pickers: a display text, an optional second display line, a
 * value string, a nullable checked flag and an arbitrary attached object. It implements Parcelable
 * so lists of it can travel in a Bundle. The Parcel constructor and writeToParcel must read and
 * write the same fields in the same order. obj is not part of that stream, so a copy rebuilt from
 * a parcel has obj null.
 */
package evrano.cloudapp.net.cpsservices.PopUp;

import android.os.Parcel;
import android.os.Parcelable;

public class PopUpKeyValue implements Parcelable {
    private String DisplayMember;
    private String DisplayMember2;
    private String ValueMember;
    /**
     * Boxed so it can be null; the parcel form keeps that third state instead of collapsing it to
     * false.
     */
    private Boolean IsChecked;
    /**
     * Any payload the caller wants handed back on selection; writeToParcel does not write it.
     */
    private Object obj;

    /**
     * DisplayMember2 and IsChecked stay null here, and the adapter treats a null DisplayMember2 as
     * having no second line.
     */
    public PopUpKeyValue(String DisplayMember, String ValueMember) {
        this.DisplayMember = DisplayMember;
        this.ValueMember = ValueMember;
    }

    public PopUpKeyValue(String DisplayMember, String ValueMember, Boolean IsChecked) {
        this.DisplayMember = DisplayMember;
        this.DisplayMember2 = "";
        this.ValueMember = ValueMember;
        this.IsChecked = IsChecked;
    }

    /**
     * DisplayMember2 also stays null with this constructor, so rows built this way show one line.
     */
    public PopUpKeyValue(String DisplayMember, String ValueMember, Boolean IsChecked, Object obj) {
        this.DisplayMember = DisplayMember;
        this.ValueMember = ValueMember;
        this.IsChecked = IsChecked;
        this.obj = obj;
    }

    public PopUpKeyValue() {
    }

    public PopUpKeyValue(String DisplayMember, String DisplayMember2, String ValueMember, Boolean IsChecked) {
        this.DisplayMember = DisplayMember;
        this.DisplayMember2 = DisplayMember2;
        this.ValueMember = ValueMember;
        this.IsChecked = IsChecked;
    }

    public String getDisplayMember() {
        return DisplayMember;
    }

    public void setDisplayMember(String DisplayMember) {
        this.DisplayMember = DisplayMember;
    }

    public String getDisplayMember2() {
        return DisplayMember2;
    }

    public void setDisplayMember2(String DisplayMember2) {
        this.DisplayMember2 = DisplayMember2;
    }

    public String getValueMember() {
        return ValueMember;
    }

    public void setValueMember(String ValueMember) {
        this.ValueMember = ValueMember;
    }

    public Boolean getChecked() {
        return IsChecked;
    }

    public void setChecked(Boolean checked) {
        IsChecked = checked;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    /**
     * Reads in the order writeToParcel wrote: three strings, then one byte. Byte 2 maps back to
     * null, 0 to false and any other value to true.
     */
    protected PopUpKeyValue(Parcel in) {
        DisplayMember = in.readString();
        DisplayMember2 = in.readString();
        ValueMember = in.readString();
        byte tmpIsChecked = in.readByte();
        IsChecked = tmpIsChecked == 2 ? null : tmpIsChecked != 0;
    }

    public static final Creator<PopUpKeyValue> CREATOR = new Creator<PopUpKeyValue>() {
        @Override
        public PopUpKeyValue createFromParcel(Parcel in) {
            return new PopUpKeyValue(in);
        }

        @Override
        public PopUpKeyValue[] newArray(int size) {
            return new PopUpKeyValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DisplayMember);
        dest.writeString(DisplayMember2);
        dest.writeString(ValueMember);
        // Encodes the three-state flag in one byte: 2 for null, 1 for true, 0 for false. For
        // example, a null flag writes 2 and is read back as null.
        if (IsChecked == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (IsChecked ? 1 : 0));
        }
    }
}
