/*
 * Describes the request body for uploading documents to a task: company, person and parent ids,
 * numeric document type and subtype ids, and a list of per-file entries. Gson maps each annotated
 * field to the JSON key named in its @SerializedName, so renaming a Java field keeps the wire
 * name, but editing an annotation changes the payload. The nested fileDatas entries can also
 * travel between Android components as a Parcelable, and their parcel constructor must read fields
 * in exactly the order writeToParcel writes them. The outer class is only Serializable, so it
 * cannot itself go into a Parcel.
 */
package app.melvavan.effezzientordermodulelibrary.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class InstantTaskUploadDocumentModelClass implements Serializable {

    @SerializedName("companyId")
    private String companyId;
    @SerializedName("personId")
    private String personId;
    @SerializedName("parentId")
    private String parentId;
    @SerializedName("documentSubTypeId")
    private int documentSubTypeId;
    @SerializedName("documentTypeId")
    private int documentTypeId;
    @SerializedName("fileDatas")
    private ArrayList<fileDatas> fileDatas;

    public InstantTaskUploadDocumentModelClass(String companyId, String personId, String parentId, int documentSubTypeId, int documentTypeId, ArrayList<app.melvavan.effezzientordermodulelibrary.entities.InstantTaskUploadDocumentModelClass.fileDatas> fileDatas) {
        this.companyId = companyId;
        this.personId = personId;
        this.parentId = parentId;
        this.documentSubTypeId = documentSubTypeId;
        this.documentTypeId = documentTypeId;
        this.fileDatas = fileDatas;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getDocumentSubTypeId() {
        return documentSubTypeId;
    }

    public void setDocumentSubTypeId(int documentSubTypeId) {
        this.documentSubTypeId = documentSubTypeId;
    }

    public int getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(int documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public ArrayList<app.melvavan.effezzientordermodulelibrary.entities.InstantTaskUploadDocumentModelClass.fileDatas> getFileDatas() {
        return fileDatas;
    }

    public void setFileDatas(ArrayList<app.melvavan.effezzientordermodulelibrary.entities.InstantTaskUploadDocumentModelClass.fileDatas> fileDatas) {
        this.fileDatas = fileDatas;
    }

    /**
     * Static, so entries can be built on their own without an outer instance, for example while
     * the file list is being filled before the request object is created.
     */
    public static class fileDatas implements Serializable, Parcelable {

        /**
         * Android uses CREATOR to rebuild entries from a Parcel, and the class cannot be
         * unparcelled without it; newArray returns an array of the given size filled with nulls.
         */
        public static final Creator<fileDatas> CREATOR = new Creator<fileDatas>() {
            @Override
            public fileDatas createFromParcel(Parcel in) {
                return new fileDatas(in);
            }

            @Override
            public fileDatas[] newArray(int size) {
                return new fileDatas[size];
            }
        };
        @SerializedName("fileName")
        private String fileName;
        @SerializedName("latitude")
        private String latitude;
        /**
         * The getter for this flag is isLocation() and the setter is setLocation(), not
         * getIsLocation/setIsLocation, which matters to any code that looks properties up by name.
         */
        @SerializedName("isLocation")
        private boolean isLocation;
        @SerializedName("longitude")
        private String longitude;
        @SerializedName("placeName")
        private String placeName;

        private String date;
        private String imagepath;
        private String size;

        /**
         * Leaves every String null and isLocation false until the setters are called.
         */
        public fileDatas() {
        }

        public fileDatas(String fileName, String latitude, boolean isLocation, String longitude, String placeName, String date, String imagepath, String size) {
            this.fileName = fileName;
            this.latitude = latitude;
            this.isLocation = isLocation;
            this.longitude = longitude;
            this.placeName = placeName;
            this.date = date;
            this.imagepath = imagepath;
            this.size = size;
        }

        /**
         * Leaves date, imagepath and size null; writeToParcel still writes them, because
         * Parcel.writeString accepts null and readString returns null for it.
         */
        public fileDatas(String fileName, String latitude, boolean isLocation, String longitude, String placeName) {
            this.fileName = fileName;
            this.latitude = latitude;
            this.isLocation = isLocation;
            this.longitude = longitude;
            this.placeName = placeName;
        }

        /**
         * Reads the fields in the same order writeToParcel writes them: fileName, latitude, the
         * isLocation byte, longitude, placeName, date, imagepath, size. Adding a field means
         * inserting it at the same position in both methods, otherwise every later value lands in
         * the wrong field.
         */
        public fileDatas(Parcel in) {
            this.fileName = in.readString();
            this.latitude = in.readString();
            // The flag is stored as one byte: written as 1 for true and 0 for false, and any
            // nonzero byte reads back as true.
            this.isLocation = in.readByte() != 0;
            this.longitude = in.readString();
            this.placeName = in.readString();
            this.date = in.readString();
            this.imagepath = in.readString();
            this.size = in.readString();
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public boolean isLocation() {
            return isLocation;
        }

        public void setLocation(boolean location) {
            isLocation = location;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getPlaceName() {
            return placeName;
        }

        public void setPlaceName(String placeName) {
            this.placeName = placeName;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getImagepath() {
            return imagepath;
        }

        public void setImagepath(String imagepath) {
            this.imagepath = imagepath;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.fileName);
            dest.writeString(this.latitude);
            // Parcel has no plain boolean write used here, so the flag goes out as a byte in the
            // third position, and the reader expects it in that same position.
            dest.writeByte((byte) (this.isLocation ? 1 : 0));
            dest.writeString(this.longitude);
            dest.writeString(this.placeName);
            dest.writeString(this.date);
            dest.writeString(this.imagepath);
            dest.writeString(this.size);
        }
    }
}
