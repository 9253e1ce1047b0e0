/*
 * Wraps a JSON "data" array of service departments, each with an id, a name and a company id. The
 * rows are both Serializable and Parcelable. writeToParcel and the Parcel constructor mirror each
 * other field by field, with a marker byte before each nullable Integer. The outer wrapper is only
 * Serializable.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceDepartmentTypeEntity extends BaseEntity implements Serializable {

    @SerializedName("data")
    public ArrayList<ServiceDepartmentTypeEntity.Data> arr;

    public ArrayList<ServiceDepartmentTypeEntity.Data> getArr() {
        return arr;
    }

    public void setArr(ArrayList<ServiceDepartmentTypeEntity.Data> arr) {
        this.arr = arr;
    }

    /**
     * There is no no-argument constructor here. So Gson builds instances without running a
     * constructor, and only the keys found in the JSON are set.
     */
    public ServiceDepartmentTypeEntity(ArrayList<ServiceDepartmentTypeEntity.Data> arr) {
        this.arr = arr;
    }

    public ServiceDepartmentTypeEntity(String success,
                                       String msg,
                                       String iconstranspose,
                                       ArrayList<ServiceDepartmentTypeEntity.Data> arr) {
        super(success,
                msg,
                iconstranspose);
        this.arr = arr;
    }

    public static class Data implements Serializable, Parcelable {
        @SerializedName("ServiceDepartmentId")
        public Integer ServiceDepartmentId;
        /**
         * The JSON key is "ServiceDepartment1" while the field is ServiceDepartment; the key must
         * stay as sent.
         */
        @SerializedName("ServiceDepartment1")
        public String ServiceDepartment;
        @SerializedName("CompanyId")
        public Integer CompanyId;

        public Data(Integer serviceDepartmentId, String serviceDepartment, Integer companyId) {
            ServiceDepartmentId = serviceDepartmentId;
            ServiceDepartment = serviceDepartment;
            CompanyId = companyId;
        }

        public Integer getServiceDepartmentId() {
            return ServiceDepartmentId;
        }

        public void setServiceDepartmentId(Integer serviceDepartmentId) {
            ServiceDepartmentId = serviceDepartmentId;
        }

        public String getServiceDepartment() {
            return ServiceDepartment;
        }

        public void setServiceDepartment(String serviceDepartment) {
            ServiceDepartment = serviceDepartment;
        }

        public Integer getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(Integer companyId) {
            CompanyId = companyId;
        }

        /**
         * Reads in exactly the order writeToParcel writes: marker byte, optional int, string,
         * marker byte, optional int. A 0 marker means null. Example: id 7, name null, company null
         * is written as 1, 7, a null string, 0, and read back the same way. Reordering either
         * method shifts every later read.
         */
        protected Data(Parcel in) {
            if (in.readByte() == 0) {
                ServiceDepartmentId = null;
            } else {
                ServiceDepartmentId = in.readInt();
            }
            ServiceDepartment = in.readString();
            if (in.readByte() == 0) {
                CompanyId = null;
            } else {
                CompanyId = in.readInt();
            }
        }

        /**
         * Android looks up this public static field named CREATOR to rebuild Data from a Parcel;
         * newArray allocates typed arrays.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Unboxing a null Integer for writeInt would throw, so a 0 or 1 marker byte records
            // whether an int follows.
            if (ServiceDepartmentId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(ServiceDepartmentId);
            }
            dest.writeString(ServiceDepartment);
            if (CompanyId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(CompanyId);
            }
        }
    }
}
