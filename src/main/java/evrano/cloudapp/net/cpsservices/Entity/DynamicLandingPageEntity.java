/*
 * Holds the parsed dynamic landing page response as a tree: Data has a list of Configuration
 * sections, each Configuration has a list of Content items, and each Content may hold its own list
 * of Content children. Gson fills every field from the JSON key named in its @SerializedName. The
 * three nested types also implement Parcelable: each writeToParcel writes its fields in a fixed
 * order, and the matching Parcel constructor reads them back in that same order. One flag byte
 * before each list lets null and empty lists survive the round trip. Parceling a Data walks the
 * whole tree, since writing each list calls every element's own writeToParcel.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response model for the dynamic landing page. BaseNewEntity carries status and error, and this
 * class adds the "data" payload. The nested types are static nested classes, so each Data,
 * Configuration and Content instance stands on its own without an enclosing instance.
 */
public class DynamicLandingPageEntity extends BaseNewEntity implements Serializable {
    /**
     * Filled from the JSON key "data"; stays null when the response leaves it out, so getData can
     * return null. The outer entity is only Serializable, so this Data is the top of what can be
     * written to a Parcel.
     */
    @SerializedName("data")
    private DynamicLandingPageEntity.Data data;

    /**
     * Gson can create instances through this no-arg constructor; every field then keeps its
     * default until parsing or a setter sets it.
     */
    public DynamicLandingPageEntity() {
    }

    /**
     * Returns the stored Data itself, not a copy, so changes made through it show here.
     */
    public DynamicLandingPageEntity.Data getData() {
        return data;
    }

    public void setData(DynamicLandingPageEntity.Data data) {
        this.data = data;
    }

    /**
     * Hands status and error to the BaseNewEntity constructor first, as Java requires, then stores
     * the payload.
     */
    public DynamicLandingPageEntity(boolean status, errordata error, DynamicLandingPageEntity.Data data) {
        super(status, error);
        this.data = data;
    }

    /**
     * Root of the parcelable tree; its parcel form is one presence byte followed, when present, by
     * the Configuration list.
     */
    public static class Data implements Parcelable, Serializable {
        /**
         * Filled from the JSON array "configuration", keeping the array order; null if the key is
         * absent.
         */
        @SerializedName("configuration")
        private ArrayList<Configuration> arr_configuration;

        public ArrayList<Configuration> getArr_configuration() {
            return arr_configuration;
        }

        public void setArr_configuration(ArrayList<Configuration> arr_configuration) {
            this.arr_configuration = arr_configuration;
        }

        public Data() {
        }

        /**
         * Stores the caller's list as is, so later changes to that list show in this object.
         */
        public Data(ArrayList<Configuration> arr_configuration) {

            this.arr_configuration = arr_configuration;
        }

        /**
         * Must read exactly what writeToParcel wrote, in the same order; reading a different
         * layout shifts every later value.
         */
        protected Data(Parcel in) {
            // A byte of 1 means a list follows; any other byte leaves the field null and reads
            // nothing more, matching the single 0 byte written for a null list.
            if (in.readByte() == 1) {
                arr_configuration = new ArrayList<Configuration>();
                // readList adds into an existing list, so one is created first; the class loader
                // lets Parcel find the Configuration class when it rebuilds each element.
                in.readList(this.arr_configuration, Configuration.class.getClassLoader());
            } else {
                arr_configuration = null;
            }
        }

        /**
         * Android looks up this public static field by the name CREATOR to rebuild Data objects
         * from a Parcel, so its name and modifiers must stay as they are.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                // Gives Parcel a typed array of the requested size, with every slot null.
                return new Data[size];
            }
        };


        @Override
        public int describeContents() {
            // 0 tells Android the written contents hold no file descriptors.
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Example: a null list writes the single byte 0 and reads back as null; an empty list
            // writes 1 and then a list of size 0, and reads back as a new empty list.
            if (arr_configuration == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                // writeList writes each Configuration through its own writeToParcel, which in turn
                // writes its Content list.
                dest.writeList(this.arr_configuration);
            }
        }

        /**
         * One section of the landing page; int fields left out of the JSON stay 0 and String
         * fields stay null.
         */
        public static class Configuration implements Parcelable, Serializable {

            @SerializedName("sectionid")
            private int sectionid;

            @SerializedName("serial")
            private int serial;

            @SerializedName("sectiontype")
            private String sectiontype;

            @SerializedName("sectionsubtype")
            private String sectionsubtype;

            @SerializedName("count")
            private int count;

            @SerializedName("maxboxcount")
            private int maxboxcount;

            /**
             * Filled from the JSON array "content" in JSON order; null when the key is absent.
             */
            @SerializedName("content")
            private ArrayList<Content> arr_content;

            public int getSectionid() {
                return sectionid;
            }

            public void setSectionid(int sectionid) {
                this.sectionid = sectionid;
            }

            public int getSerial() {
                return serial;
            }

            public void setSerial(int serial) {
                this.serial = serial;
            }

            public String getSectiontype() {
                return sectiontype;
            }

            public void setSectiontype(String sectiontype) {
                this.sectiontype = sectiontype;
            }

            public String getSectionsubtype() {
                return sectionsubtype;
            }

            public void setSectionsubtype(String sectionsubtype) {
                this.sectionsubtype = sectionsubtype;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getMaxboxcount() {
                return maxboxcount;
            }

            public void setMaxboxcount(int maxboxcount) {
                this.maxboxcount = maxboxcount;
            }

            /**
             * Returns the stored list itself, so callers that change it change this section.
             */
            public ArrayList<Content> getArr_content() {
                return arr_content;
            }

            public void setArr_content(ArrayList<Content> arr_content) {
                this.arr_content = arr_content;
            }

            public Configuration() {
            }

            /**
             * Reads sectionid, serial, sectiontype, sectionsubtype, count and maxboxcount, then
             * the flag byte and the list, in the same order writeToParcel uses; a change to one
             * side must be made on the other.
             */
            protected Configuration(Parcel in) {
                sectionid = in.readInt();
                serial = in.readInt();
                sectiontype = in.readString();
                sectionsubtype = in.readString();
                count = in.readInt();
                maxboxcount = in.readInt();
                // Only a byte of 1 means the Content list follows; otherwise arr_content is null
                // and nothing more is read for this section.
                if (in.readByte() == 1) {
                    arr_content = new ArrayList<Content>();
                    // The Content class loader lets Parcel rebuild each element, and each
                    // element's own Parcel constructor reads any nested subcontent.
                    in.readList(this.arr_content, Content.class.getClassLoader());
                } else {
                    arr_content = null;
                }
            }

            /**
             * Looked up by name when Configuration objects are read back, as readList in Data
             * does.
             */
            public static final Creator<Configuration> CREATOR = new Creator<Configuration>() {
                @Override
                public Configuration createFromParcel(Parcel in) {
                    return new Configuration(in);
                }

                @Override
                public Configuration[] newArray(int size) {
                    return new Configuration[size];
                }
            };

            /**
             * Keeps the given list reference rather than copying it.
             */
            public Configuration(int sectionid, int serial, String sectiontype, String sectionsubtype, int count, int maxboxcount, ArrayList<Content> arr_content) {
                this.sectionid = sectionid;
                this.serial = serial;
                this.sectiontype = sectiontype;
                this.sectionsubtype = sectionsubtype;
                this.count = count;
                this.maxboxcount = maxboxcount;
                this.arr_content = arr_content;
            }


            @Override
            public int describeContents() {
                return 0;
            }


            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This write order is the read order in Configuration(Parcel); writeString accepts
                // null and readString returns it, so a null sectiontype or sectionsubtype comes
                // back as null.
                dest.writeInt(sectionid);
                dest.writeInt(serial);
                dest.writeString(sectiontype);
                dest.writeString(sectionsubtype);
                dest.writeInt(count);
                dest.writeInt(maxboxcount);
                // Same null flag as in Data: 0 for a null list, or 1 followed by the list.
                if (arr_content == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeList(this.arr_content);
                }
            }


            /**
             * One item of a section; through subcontent it can hold further Content items, so the
             * content forms a tree as deep as the JSON nests it.
             */
            public static class Content implements Parcelable, Serializable {
                @SerializedName("sectiondetailid")
                private int sectiondetailid;

                @SerializedName("serial")
                private int serial;

                @SerializedName("heading")
                private String heading;

                @SerializedName("description")
                private String description;

                @SerializedName("imageurl")
                private String imageurl;

                @SerializedName("onclickurl")
                private String onclickurl;

                @SerializedName("boxcolor")
                private String boxcolor;

                @SerializedName("contenttype")
                private String contenttype;

                @SerializedName("contentsubtype")
                private String contentsubtype;

                @SerializedName("contentrefid")
                private int contentrefid;

                /**
                 * Parsed from the JSON value under "isimagefromtaskportal"; stays false when the
                 * key is absent.
                 */
                @SerializedName("isimagefromtaskportal")
                private boolean isimagefromtaskportal;

                @SerializedName("mobileurl")
                private String mobileurl;

                /**
                 * Nested items of this same type; Gson parses them recursively, and the field
                 * stays null when the key is absent.
                 */
                @SerializedName("subcontent")
                private ArrayList<Content> subcontent;


                public int getSectiondetailid() {
                    return sectiondetailid;
                }

                public void setSectiondetailid(int sectiondetailid) {
                    this.sectiondetailid = sectiondetailid;
                }

                public int getSerial() {
                    return serial;
                }

                public void setSerial(int serial) {
                    this.serial = serial;
                }

                public String getHeading() {
                    return heading;
                }

                public void setHeading(String heading) {
                    this.heading = heading;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getImageurl() {
                    return imageurl;
                }

                public void setImageurl(String imageurl) {
                    this.imageurl = imageurl;
                }

                public String getOnclickurl() {
                    return onclickurl;
                }

                public void setOnclickurl(String onclickurl) {
                    this.onclickurl = onclickurl;
                }

                public String getBoxcolor() {
                    return boxcolor;
                }

                public void setBoxcolor(String boxcolor) {
                    this.boxcolor = boxcolor;
                }

                public String getContenttype() {
                    return contenttype;
                }

                public void setContenttype(String contenttype) {
                    this.contenttype = contenttype;
                }

                public String getContentsubtype() {
                    return contentsubtype;
                }

                public void setContentsubtype(String contentsubtype) {
                    this.contentsubtype = contentsubtype;
                }

                public int getContentrefid() {
                    return contentrefid;
                }

                public void setContentrefid(int contentrefid) {
                    this.contentrefid = contentrefid;
                }

                public boolean isIsimagefromtaskportal() {
                    return isimagefromtaskportal;
                }

                public void setIsimagefromtaskportal(boolean isimagefromtaskportal) {
                    this.isimagefromtaskportal = isimagefromtaskportal;
                }

                public String getMobileurl() {
                    return mobileurl;
                }

                public void setMobileurl(String mobileurl) {
                    this.mobileurl = mobileurl;
                }

                public ArrayList<Content> getSubcontent() {
                    return subcontent;
                }

                public void setSubcontent(ArrayList<Content> subcontent) {
                    this.subcontent = subcontent;
                }

                public Content() {
                }

                /**
                 * Parameters follow the same order as the parcel layout that writeToParcel writes.
                 */
                public Content(int sectiondetailid, int serial, String heading, String description, String imageurl, String onclickurl, String boxcolor, String contenttype, String contentsubtype, int contentrefid, boolean isimagefromtaskportal, String mobileurl, ArrayList<Content> subcontent) {
                    this.sectiondetailid = sectiondetailid;
                    this.serial = serial;
                    this.heading = heading;
                    this.description = description;
                    this.imageurl = imageurl;
                    this.onclickurl = onclickurl;
                    this.boxcolor = boxcolor;
                    this.contenttype = contenttype;
                    this.contentsubtype = contentsubtype;
                    this.contentrefid = contentrefid;
                    this.isimagefromtaskportal = isimagefromtaskportal;
                    this.mobileurl = mobileurl;
                    this.subcontent = subcontent;
                }

                /**
                 * Reads each value in the order writeToParcel writes it, ending with the flag byte
                 * and the subcontent list; a field added to only one side shifts every value after
                 * it.
                 */
                protected Content(Parcel in) {
                    sectiondetailid = in.readInt();
                    serial = in.readInt();
                    heading = in.readString();
                    description = in.readString();
                    imageurl = in.readString();
                    onclickurl = in.readString();
                    boxcolor = in.readString();
                    contenttype = in.readString();
                    contentsubtype = in.readString();
                    contentrefid = in.readInt();
                    // The boolean travels as a byte: writeToParcel writes 1 for true and 0 for
                    // false, and any nonzero byte reads back as true.
                    isimagefromtaskportal = in.readByte() != 0;
                    mobileurl = in.readString();
                    if (in.readByte() == 1) {
                        subcontent = new ArrayList<Content>();
                        // Each child is rebuilt through this same constructor, so reading recurses
                        // once per nesting level of subcontent.
                        in.readList(this.subcontent, Content.class.getClassLoader());
                    } else {
                        subcontent = null;
                    }
                }

                /**
                 * Used by name when Content objects are read back, both for a section's content
                 * list and for nested subcontent.
                 */
                public static final Creator<Content> CREATOR = new Creator<Content>() {
                    @Override
                    public Content createFromParcel(Parcel in) {
                        return new Content(in);
                    }

                    @Override
                    public Content[] newArray(int size) {
                        return new Content[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Any change to this order must be matched in Content(Parcel); String fields
                    // may be null, since writeString accepts null and readString gives null back.
                    dest.writeInt(sectiondetailid);
                    dest.writeInt(serial);
                    dest.writeString(heading);
                    dest.writeString(description);
                    dest.writeString(imageurl);
                    dest.writeString(onclickurl);
                    dest.writeString(boxcolor);
                    dest.writeString(contenttype);
                    dest.writeString(contentsubtype);
                    dest.writeInt(contentrefid);
                    dest.writeByte((byte) (isimagefromtaskportal ? 1 : 0));
                    dest.writeString(mobileurl);
                    // Example: a leaf item with subcontent null ends with byte 0; an item with two
                    // children writes 1 and then both children, each ending with its own flag.
                    if (subcontent == null) {
                        dest.writeByte((byte) 0);
                    } else {
                        dest.writeByte((byte) 1);
                        // Each child writes through this method again, so writing recurses as deep
                        // as the subcontent nesting.
                        dest.writeList(this.subcontent);
                    }
                }
            }
        }
    }
}
