/*
 * Carries the filter values a user picks from screen to screen. SelectedValues is Parcelable, so
 * it can go into an Intent or Bundle. Equality uses only name and id, so chosen values can be
 * searched in lists or used as set and map keys. The Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them.
 */
package app.melvavan.effezzientordermodulelibrary.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderModuleFilterEntity implements Serializable {

    public static class Data implements Serializable {

        /**
         * One chosen filter value: its type name, value text and ref id. Two values are equal when
         * name and id are equal, so a value built with the two-argument constructor finds a listed
         * one. Subclasses add their own fields (OrderModuleFilterValuesWithImageEntity).
         */
        public static class SelectedValues implements Parcelable {

            @SerializedName("name")
            private String name;
            @SerializedName("value")
            private String value;
            @SerializedName("id")
            private int id;
            @SerializedName("count")
            private int count;
            @SerializedName("extra")
            private String extra;
            @SerializedName("isselected")
            private boolean isselected;

            /**
             * The full form, used when every field of a listed value is known.
             */
            public SelectedValues(String name, String value, int id, int count, String extra, boolean isselected) {
                this.name = name;
                this.value = value;
                this.id = id;
                this.count = count;
                this.extra = extra;
                this.isselected = isselected;
            }

            /**
             * Leaves value and extra null, count 0 and isselected false. That is enough for equals
             * and hashCode, which read only name and id.
             */
            public SelectedValues(String name, int id) {
                this.name = name;
                this.id = id;
            }

            /**
             * Reads name, value, id, count, extra and then the flag byte, the same order
             * writeToParcel uses. Adding a field means changing both methods in step; otherwise
             * every later field reads the wrong bytes.
             */
            protected SelectedValues(Parcel in) {
                name = in.readString();
                value = in.readString();
                id = in.readInt();
                count = in.readInt();
                extra = in.readString();
                isselected = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(value);
                dest.writeInt(id);
                dest.writeInt(count);
                dest.writeString(extra);
                // The flag is written as one byte, 1 or 0. The reading constructor treats any
                // non-zero byte as true.
                dest.writeByte((byte) (isselected ? 1 : 0));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The framework uses this creator to rebuild an instance from a Parcel through the
             * protected constructor, and to size arrays of this type.
             */
            public static final Creator<SelectedValues> CREATOR = new Creator<SelectedValues>() {
                @Override
                public SelectedValues createFromParcel(Parcel in) {
                    return new SelectedValues(in);
                }

                @Override
                public SelectedValues[] newArray(int size) {
                    return new SelectedValues[size];
                }
            };

            public String getName() {
                return name;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                // Uses instanceof rather than a class comparison, so a subclass instance equals a
                // base instance that has the same name and id.
                if (!(o instanceof SelectedValues)) return false;
                SelectedValues that = (SelectedValues) o;
                return id == that.id && (name == null ? that.name == null : name.equals(that.name));
            }

            @Override
            public int hashCode() {
                // Reads the same two fields as equals, which keeps equal values in the same hash
                // bucket. Example: a null name counts as 0, so a value with a null name and id 5
                // hashes to 5.
                return 31 * (name != null ? name.hashCode() : 0) + id;
            }
        }
    }
}
