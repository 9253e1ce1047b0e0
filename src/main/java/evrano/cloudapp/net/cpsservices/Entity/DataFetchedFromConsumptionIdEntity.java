/*
 * Holds the reply to a lookup of a single product consumption record. BaseNewEntity carries the
 * common reply fields, and Gson parses the "data" key into one Data object rather than a list.
 * Data stores the consumed item, its batch and dates, plus the hospital, doctor, sales person,
 * patient, consumption type, size and scheme. It implements Parcelable so the record can travel
 * between Android components. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so only the implicit no-argument one exists. Gson and callers create
 * the object empty and set arr afterwards.
 */
public class DataFetchedFromConsumptionIdEntity extends BaseNewEntity {
    /**
     * Holds a single JSON object, not an array, and is null if the reply has no "data" key.
     */
    @SerializedName("data")
   public  Data arr;

    public Data getArr() {
        return arr;
    }

    public void setArr(Data arr) {
        this.arr = arr;
    }
    /**
     * Static nested, so the static CREATOR inside it can call its constructor with no outer
     * object. It holds twenty-six values, each named in the full constructor, in writeToParcel and
     * in the Parcel constructor. Adding a value means adding it to all three at the same position.
     */
    public static class Data implements Parcelable {


        /**
         * Numeric keys map to ints, so a missing or null value reads as 0.
         */
        @SerializedName("productconsumptionid")
        public int productconsumptionid;
        @SerializedName("productserial")
        public String productserial;
        /**
         * Gson still fills private fields through reflection; other code reaches them only through
         * the getters and setters.
         */
        @SerializedName("itemid")
        private int itemid;
        @SerializedName("itemname")
        private String itemname;
        @SerializedName("productcode")
        private String productcode;
        @SerializedName("itemdescription")
        private String itemdescription;
        @SerializedName("batchno")
        private String batchno;
        /**
         * Dates are kept as the server's text; nothing here parses or compares them.
         */
        @SerializedName("mfddate")
        private String mfddate;
        @SerializedName("expirydate")
        private String expirydate;
        @SerializedName("hospitalid")
        public int hospitalid;
        @SerializedName("hospitalname")
        public String hospitalname;
        @SerializedName("doctorid")
        public int doctorid;
        @SerializedName("doctorname")
        public String doctorname;
        @SerializedName("salespersonid")
        public int salespersonid;
        /**
         * The JSON key, "salespersonname", differs from the field name. The annotation decides the
         * key, so renaming the field does not change parsing.
         */
        @SerializedName("salespersonname")
        public String salesperson;
        @SerializedName("consumptiondate")
        public String consumptiondate;
        @SerializedName("patientname")
        public String patientname;
        @SerializedName("consumptiontypeid")
        public int consumptiontypeid;
        /**
         * Also mapped from a differently named key, "consumptiontypename".
         */
        @SerializedName("consumptiontypename")
        public String consumptionname;
        /**
         * These two booleans are stored by the parcel code as single bytes.
         */
        @SerializedName("againstprimarysales")
        public boolean againstprimarysales;
        @SerializedName("qrentry")
        public boolean qrentry;
        @SerializedName("sizeid")
        public int sizeid;
        @SerializedName("sizevalue")
        public String sizevalue;
        @SerializedName("ipno")
        public String ipno;

        public String getIpno() {
            return ipno;
        }

        public void setIpno(String ipno) {
            this.ipno = ipno;
        }

        public int getSchemeid() {
            return schemeid;
        }

        public void setSchemeid(int schemeid) {
            this.schemeid = schemeid;
        }

        public String getSchemename() {
            return schemename;
        }

        public void setSchemename(String schemename) {
            this.schemename = schemename;
        }

        /**
         * Declared after their accessors. Field position affects neither Gson nor the parcel
         * layout, and writeToParcel alone places these two as the last values.
         */
        @SerializedName("schemeid")
        public int schemeid;
        @SerializedName("schemename")
        public String schemename;

        /**
         * Empty constructor for Gson, which then fills the fields from the "data" object.
         */
        public Data() {
        }

        /**
         * Takes all twenty-six values in the same order that writeToParcel writes them and stores
         * each one as given.
         */
        public Data(int productconsumptionid, String productserial, int itemid, String itemname, String productcode, String itemdescription, String batchno, String mfddate, String expirydate, int hospitalid, String hospitalname, int doctorid, String doctorname, int salespersonid, String salesperson, String consumptiondate, String patientname, int consumptiontypeid, String consumptionname, boolean againstprimarysales, boolean qrentry, int sizeid, String sizevalue, String ipno, int schemeid, String schemename) {
            this.productconsumptionid = productconsumptionid;
            this.productserial = productserial;
            this.itemid = itemid;
            this.itemname = itemname;
            this.productcode = productcode;
            this.itemdescription = itemdescription;
            this.batchno = batchno;
            this.mfddate = mfddate;
            this.expirydate = expirydate;
            this.hospitalid = hospitalid;
            this.hospitalname = hospitalname;
            this.doctorid = doctorid;
            this.doctorname = doctorname;
            this.salespersonid = salespersonid;
            this.salesperson = salesperson;
            this.consumptiondate = consumptiondate;
            this.patientname = patientname;
            this.consumptiontypeid = consumptiontypeid;
            this.consumptionname = consumptionname;
            this.againstprimarysales = againstprimarysales;
            this.qrentry = qrentry;
            this.sizeid = sizeid;
            this.sizevalue = sizevalue;
            this.ipno = ipno;
            this.schemeid = schemeid;
            this.schemename = schemename;
        }

        public int getProductconsumptionid() {
            return productconsumptionid;
        }

        public void setProductconsumptionid(int productconsumptionid) {
            this.productconsumptionid = productconsumptionid;
        }

        public String getProductserial() {
            return productserial;
        }

        public void setProductserial(String productserial) {
            this.productserial = productserial;
        }

        public int getItemid() {
            return itemid;
        }

        public void setItemid(int itemid) {
            this.itemid = itemid;
        }

        public String getItemname() {
            return itemname;
        }

        public void setItemname(String itemname) {
            this.itemname = itemname;
        }

        public String getItemdescription() {
            return itemdescription;
        }

        public void setItemdescription(String itemdescription) {
            this.itemdescription = itemdescription;
        }

        public String getBatchno() {
            return batchno;
        }

        public void setBatchno(String batchno) {
            this.batchno = batchno;
        }

        public String getMfddate() {
            return mfddate;
        }

        public void setMfddate(String mfddate) {
            this.mfddate = mfddate;
        }

        public String getExpirydate() {
            return expirydate;
        }

        public void setExpirydate(String expirydate) {
            this.expirydate = expirydate;
        }

        public int getHospitalid() {
            return hospitalid;
        }

        public void setHospitalid(int hospitalid) {
            this.hospitalid = hospitalid;
        }

        public String getHospitalname() {
            return hospitalname;
        }

        public void setHospitalname(String hospitalname) {
            this.hospitalname = hospitalname;
        }

        public int getDoctorid() {
            return doctorid;
        }

        public void setDoctorid(int doctorid) {
            this.doctorid = doctorid;
        }

        public String getDoctorname() {
            return doctorname;
        }

        public void setDoctorname(String doctorname) {
            this.doctorname = doctorname;
        }

        public int getSalespersonid() {
            return salespersonid;
        }

        public void setSalespersonid(int salespersonid) {
            this.salespersonid = salespersonid;
        }

        public String getSalesperson() {
            return salesperson;
        }

        public void setSalesperson(String salesperson) {
            this.salesperson = salesperson;
        }

        public String getConsumptiondate() {
            return consumptiondate;
        }

        public void setConsumptiondate(String consumptiondate) {
            this.consumptiondate = consumptiondate;
        }

        public String getPatientname() {
            return patientname;
        }

        public void setPatientname(String patientname) {
            this.patientname = patientname;
        }

        public int getConsumptiontypeid() {
            return consumptiontypeid;
        }

        public void setConsumptiontypeid(int consumptiontypeid) {
            this.consumptiontypeid = consumptiontypeid;
        }

        public String getConsumptionname() {
            return consumptionname;
        }

        public void setConsumptionname(String consumptionname) {
            this.consumptionname = consumptionname;
        }

        public boolean isAgainstprimarysales() {
            return againstprimarysales;
        }

        public void setAgainstprimarysales(boolean againstprimarysales) {
            this.againstprimarysales = againstprimarysales;
        }

        public boolean isQrentry() {
            return qrentry;
        }

        public void setQrentry(boolean qrentry) {
            this.qrentry = qrentry;
        }

        public int getSizeid() {
            return sizeid;
        }

        public void setSizeid(int sizeid) {
            this.sizeid = sizeid;
        }

        public String getSizevalue() {
            return sizevalue;
        }

        public void setSizevalue(String sizevalue) {
            this.sizevalue = sizevalue;
        }

        public String getProductcode() {
            return productcode;
        }

        public void setProductcode(String productcode) {
            this.productcode = productcode;
        }

        /**
         * Returns 0 because no field holds a file descriptor, which is the only content this value
         * reports.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes each field with a call matching its type. Data(Parcel) must read the same
         * sequence, because a Parcel keeps no field names and finds values only by position. For
         * example, the third value is itemid, written as an int. Reading a string there instead
         * would shift every later value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.productconsumptionid);
            dest.writeString(this.productserial);
            dest.writeInt(this.itemid);
            dest.writeString(this.itemname);
            dest.writeString(this.productcode);
            dest.writeString(this.itemdescription);
            dest.writeString(this.batchno);
            dest.writeString(this.mfddate);
            dest.writeString(this.expirydate);
            dest.writeInt(this.hospitalid);
            dest.writeString(this.hospitalname);
            dest.writeInt(this.doctorid);
            dest.writeString(this.doctorname);
            dest.writeInt(this.salespersonid);
            dest.writeString(this.salesperson);
            dest.writeString(this.consumptiondate);
            dest.writeString(this.patientname);
            dest.writeInt(this.consumptiontypeid);
            dest.writeString(this.consumptionname);
            // Writes each boolean as one byte, 1 for true and 0 for false. The reader turns any
            // non-zero byte back into true.
            dest.writeByte(this.againstprimarysales ? (byte) 1 : (byte) 0);
            dest.writeByte(this.qrentry ? (byte) 1 : (byte) 0);
            dest.writeInt(this.sizeid);
            dest.writeString(this.sizevalue);
            dest.writeString(this.ipno);
            dest.writeInt(this.schemeid);
            dest.writeString(this.schemename);
        }

        /**
         * Rebuilds a Data from a Parcel by reading the values in the order writeToParcel wrote
         * them; strings written as null come back as null. The constructor is protected, so
         * outside code creates instances through CREATOR.
         */
        protected Data(Parcel in) {
            this.productconsumptionid = in.readInt();
            this.productserial = in.readString();
            this.itemid = in.readInt();
            this.itemname = in.readString();
            this.productcode = in.readString();
            this.itemdescription = in.readString();
            this.batchno = in.readString();
            this.mfddate = in.readString();
            this.expirydate = in.readString();
            this.hospitalid = in.readInt();
            this.hospitalname = in.readString();
            this.doctorid = in.readInt();
            this.doctorname = in.readString();
            this.salespersonid = in.readInt();
            this.salesperson = in.readString();
            this.consumptiondate = in.readString();
            this.patientname = in.readString();
            this.consumptiontypeid = in.readInt();
            this.consumptionname = in.readString();
            this.againstprimarysales = in.readByte() != 0;
            this.qrentry = in.readByte() != 0;
            this.sizeid = in.readInt();
            this.sizevalue = in.readString();
            this.ipno = in.readString();
            this.schemeid = in.readInt();
            this.schemename = in.readString();
        }

        /**
         * Android looks up this public static CREATOR field to turn a Parcel back into a Data.
         * Without it, the object cannot be read back from a Parcel.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
