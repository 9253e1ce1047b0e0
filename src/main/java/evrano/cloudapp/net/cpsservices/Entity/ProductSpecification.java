/*
 * Models a response with two lists: configuration specs, each carrying its own list of entries,
 * and rate-chart rows. Unlike the other entities here, it neither extends BaseEntity nor
 * implements Serializable. Only the two top-level lists and Arr_SpecListData carry
 * @SerializedName. Every other field is unannotated, so Gson uses the Java field name itself, case
 * included, as the JSON key. ConfigData, SpecListData and ItemRateChart are inner classes, each
 * needing an enclosing instance when created in code.
 */
package evrano.cloudapp.net.cpsservices.Entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductSpecification {

    /**
     * The keys "ConfigData" and "ItemRateChart" start with capitals and must match exactly; a
     * missing key leaves the list null rather than empty.
     */
    @SerializedName("ConfigData")
    public ArrayList<ConfigData> configDataArrayList;
    @SerializedName("ItemRateChart")
    public ArrayList<ItemRateChart> itemRateChartArrayList;

    public ArrayList<ConfigData> getConfigDataArrayList() {
        return configDataArrayList;
    }

    public void setConfigDataArrayList(ArrayList<ConfigData> configDataArrayList) {
        this.configDataArrayList = configDataArrayList;
    }

    public ArrayList<ItemRateChart> getItemRateChartArrayList() {
        return itemRateChartArrayList;
    }

    public void setItemRateChartArrayList(ArrayList<ItemRateChart> itemRateChartArrayList) {
        this.itemRateChartArrayList = itemRateChartArrayList;
    }

    public ProductSpecification() {
    }

    public ProductSpecification(ArrayList<ConfigData> configDataArrayList, ArrayList<ItemRateChart> itemRateChartArrayList) {
        this.configDataArrayList = configDataArrayList;
        this.itemRateChartArrayList = itemRateChartArrayList;
    }

    public class ConfigData {

        /**
         * With no annotation, the JSON keys are exactly "SpecId" and "SpecName", so renaming
         * either field changes the key Gson looks for and leaves the value null on the next parse.
         */
        public String SpecId;
        public String SpecName;
        @SerializedName("SpecListData")
        public ArrayList<SpecListData> Arr_SpecListData;

        public String getSpecId() {
            return SpecId;
        }

        public void setSpecId(String SpecId) {
            this.SpecId = SpecId;
        }

        public String getSpecName() {
            return SpecName;
        }

        public void setSpecName(String SpecName) {
            this.SpecName = SpecName;
        }

        public ArrayList<SpecListData> getArr_SpecListData() {
            return Arr_SpecListData;
        }

        public void setArr_SpecListData(ArrayList<SpecListData> arr_SpecListData) {
            Arr_SpecListData = arr_SpecListData;
        }

        /**
         * Nested inside ConfigData, so building one in code needs a ConfigData first, written as
         * config.new SpecListData(id, name). Its DataId and DataName keys also come straight from
         * the field names.
         */
        public class SpecListData {
            public String DataId;
            public String DataName;

            public String getDataId() {
                return DataId;
            }

            public void setDataId(String dataId) {
                DataId = dataId;
            }

            public String getDataName() {
                return DataName;
            }

            public void setDataName(String dataName) {
                DataName = dataName;
            }

            public SpecListData() {
            }

            public SpecListData(String dataId, String dataName) {
                DataId = dataId;
                DataName = dataName;
            }
        }

        public ConfigData() {
        }

        public ConfigData(String specId, String specName, ArrayList<SpecListData> arr_SpecListData) {
            SpecId = specId;
            SpecName = specName;
            Arr_SpecListData = arr_SpecListData;
        }
    }

    public class ItemRateChart {

        /**
         * All four keys come from the field names, case included. Quantity and price are text, so
         * Qty "2" and Price "150" must both be parsed before multiplying them to 300.
         */
        public String ServiceTypeId;
        public String Qty;
        public String Price;
        public String RateType;

        public String getServiceTypeId() {
            return ServiceTypeId;
        }

        public void setServiceTypeId(String ServiceTypeId) {
            this.ServiceTypeId = ServiceTypeId;
        }

        public String getQty() {
            return Qty;
        }

        public void setQty(String Qty) {
            this.Qty = Qty;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getRateType() {
            return RateType;
        }

        public void setRateType(String RateType) {
            this.RateType = RateType;
        }

        public ItemRateChart() {
        }

        /**
         * Assigns without this., relying on each lower-case parameter differing from its
         * capitalised field.
         */
        public ItemRateChart(String serviceTypeId, String qty, String price, String rateType) {
            ServiceTypeId = serviceTypeId;
            Qty = qty;
            Price = price;
            RateType = rateType;
        }
    }

}
