/*
 * Collects one consumption entry in a form and sends it to the server or stores it locally.
 * UIComponent must run first: it loads the hospital, consumption type and scheme masters into
 * lists whose indexes match their spinners. FillForm, product selection and saving all rely on
 * that match. The product and its sizes are held in fields set by SetProduct, which each product
 * source calls: serial lookup, online search, offline search and editing. Requests post with a
 * code, and OnResponse dispatches on that code and updates views through runOnUiThread.
 * DistributorId ties the doctor and sales person lists to the selected hospital's distributor.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.reactiveandroid.query.Select;

import app.melvavan.effezzientordermodulelibrary.utilities.QRBarcodeScanFragment;
import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.DateTimeUtils;
import evrano.cloudapp.net.cpsservices.Common.LogUtils;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabConsumptionTypeMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabDoctorMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabHospitalMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabProductMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabSalesPersonMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabSaveConsumptionEntry;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabSchemeMaster;
import evrano.cloudapp.net.cpsservices.Entity.DataFetchedFromConsumptionIdEntity;
import evrano.cloudapp.net.cpsservices.Entity.FetchDataFromSearchStringEntity;
import evrano.cloudapp.net.cpsservices.Entity.FetcheDataFromSerialNumberEntity;
import evrano.cloudapp.net.cpsservices.Entity.SaveDataEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Records one product consumption. The product comes from its serial number, scanned when the
 * camera is allowed or typed ("146"/"150"), or from a product search ("149"; the synced product
 * master when offline). Hospital, doctor, sales person, consumption type and scheme come from the
 * synced masters. It saves online ("147") when there is internet, else keeps the entry in
 * TabSaveConsumptionEntry (isSync=0) for the background upload. With ProductConsumptionId it edits
 * that entry, read from the server ("153") when synced and from the local table when not.
 */
public class ConsumptionActivity extends AppCompatActivity implements WebService.WSResponse, QRBarcodeScanFragment.OnBarcodeScanListener, View.OnClickListener {

    private static final String TAG = "ConsumptionActivity";
    private Activity CurrentActivity = ConsumptionActivity.this;
    private SharedPrefManager spm;
    private String UserId = "";
    private String CompanyId = "";
    /**
     * True when the entry being edited is already on the server. This decides where it is loaded
     * from, which id the online save sends, and whether an offline save is refused.
     */
    private boolean isSync;
    /**
     * 0 for a new entry. Above 0 it is the server id when isSync is true, or the local row's Id
     * when it is false.
     */
    private int ProductConsumptionId;
    /**
     * Set only when editing a local row that has not been uploaded yet. An offline save then keeps
     * its Id, and a successful online save marks it synced.
     */
    private TabSaveConsumptionEntry localEntry;

    private EditText edt_serial_no, edt_search, edt_batch_no, edt_mfd_date, edt_expiry_date, edt_consumption_date, edt_patient_name, edt_ip_no;
    private TextView txt_product;
    private Spinner sp_size, sp_hospital, sp_doctor, sp_sales_person, sp_consumption_type, sp_scheme;
    private QRBarcodeScanFragment qrBarcodeScanFragment;

    private List<TabHospitalMaster> hospitals;
    private List<TabConsumptionTypeMaster> consumptionTypes;
    private List<TabSchemeMaster> schemes;
    /**
     * These start empty, so the emptiness check in SaveConsumption works even when no hospital
     * ever loads them.
     */
    private List<TabDoctorMaster> doctors = new ArrayList<>();
    private List<TabSalesPersonMaster> salesPersons = new ArrayList<>();
    /**
     * The distributor whose doctors and sales persons fill the spinners; -1 means none is loaded
     * yet. The hospital listener compares against it to skip a needless refill.
     */
    private int DistributorId = -1;

    /**
     * Stays 0 until a product is chosen; SaveConsumption refuses to save while it is 0.
     */
    private int ItemId;
    private String ItemCode, ItemName, ItemDesc;
    /**
     * SizeIds and SizeNames are parallel lists: index i in both describes the same size and
     * matches position i of sp_size.
     */
    private ArrayList<Integer> SizeIds = new ArrayList<>();
    private ArrayList<String> SizeNames = new ArrayList<>();
    /**
     * Set from the serial lookup's primary sales id; any product picked by search resets it to
     * false.
     */
    private boolean AgainstPrimarySales;
    /**
     * True after a scanned serial, false after a typed one. An edited entry keeps its stored value
     * until the serial is looked up again.
     */
    private boolean QREntry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumption);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Smart.SetToolBar(this, toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        spm = new SharedPrefManager(CurrentActivity);
        UserId = spm.GetSPDataString("personid", "");
        CompanyId = spm.GetSPDataString("CompanyID", "");
        isSync = getIntent().getBooleanExtra("is_Sync", false);
        ProductConsumptionId = getIntent().getIntExtra("ProductConsumptionId", 0);
        // Must run before FillForm below, which searches the master lists and sets positions in
        // the spinners created here.
        UIComponent(getIntent().getBooleanExtra("permission", false));

        if (ProductConsumptionId > 0) {
            if (isSync) {
                // A synced entry is loaded asynchronously; the form fills when the reply with code
                // "153" arrives.
                GetConsumptionDetail();
            } else {
                // Walks every local row and keeps the one whose Id matches; if Ids repeat, the
                // last match wins.
                for (TabSaveConsumptionEntry row : Select.from(TabSaveConsumptionEntry.class).fetch()) {
                    if (row.getId() == ProductConsumptionId) {
                        localEntry = row;
                    }
                }
                FillForm(localEntry.getProductSerialNo(), localEntry.getItemId(), localEntry.getItemCode(), localEntry.getItemName(), localEntry.getItemDesc(),
                        localEntry.getBatchNo(), localEntry.getMFDDate(), localEntry.getExpiryDate(), localEntry.getSizeId(), localEntry.getSizeName(),
                        localEntry.getHospitalID(), localEntry.getClientId(), localEntry.getSalesPersonId(), localEntry.getConsumptionDate(),
                        localEntry.getPatientName(), localEntry.getConsumptionTypeID(), localEntry.isAgainstPrimarySales(), localEntry.isQREntry(),
                        localEntry.getIPNo(), localEntry.getSchemeID());
            }
        }
    }

    /**
     * Binds the views, fills the hospital, consumption type and scheme spinners from their
     * masters, and embeds the scanner when permission is given. Each master is read once here.
     * Each list index is also its spinner position, except the scheme spinner, which has one extra
     * entry at the top.
     */
    private void UIComponent(boolean permission) {
        edt_serial_no = findViewById(R.id.edt_consumption_serial_no);
        edt_search = findViewById(R.id.edt_consumption_search);
        edt_batch_no = findViewById(R.id.edt_consumption_batch_no);
        edt_mfd_date = findViewById(R.id.edt_consumption_mfd_date);
        edt_expiry_date = findViewById(R.id.edt_consumption_expiry_date);
        edt_consumption_date = findViewById(R.id.edt_consumption_date);
        edt_patient_name = findViewById(R.id.edt_consumption_patient_name);
        edt_ip_no = findViewById(R.id.edt_consumption_ip_no);
        txt_product = findViewById(R.id.txt_consumption_product);
        sp_size = findViewById(R.id.sp_consumption_size);
        sp_hospital = findViewById(R.id.sp_consumption_hospital);
        sp_doctor = findViewById(R.id.sp_consumption_doctor);
        sp_sales_person = findViewById(R.id.sp_consumption_sales_person);
        sp_consumption_type = findViewById(R.id.sp_consumption_type);
        sp_scheme = findViewById(R.id.sp_consumption_scheme);
        findViewById(R.id.btn_consumption_get_detail).setOnClickListener(this);
        findViewById(R.id.btn_consumption_search).setOnClickListener(this);
        findViewById(R.id.btn_consumption_save).setOnClickListener(this);
        // Today's date is the default; FillForm overwrites it when an entry is edited.
        edt_consumption_date.setText(DateTimeUtils.GetTodaysDate());

        hospitals = Select.from(TabHospitalMaster.class).fetch();
        consumptionTypes = Select.from(TabConsumptionTypeMaster.class).fetch();
        schemes = Select.from(TabSchemeMaster.class).fetch();
        ArrayList<String> names = new ArrayList<>();
        for (TabHospitalMaster hospital : hospitals) {
            names.add(hospital.distributorname);
        }
        sp_hospital.setAdapter(Adapter(names));
        names = new ArrayList<>();
        for (TabConsumptionTypeMaster consumptionType : consumptionTypes) {
            names.add(consumptionType.consumptiontypename);
        }
        sp_consumption_type.setAdapter(Adapter(names));
        names = new ArrayList<>();
        // Position 0 of the scheme spinner is "No scheme", so the scheme at list index i sits at
        // position i + 1. FillForm and SaveConsumption both shift by one for this.
        names.add("No scheme");
        for (TabSchemeMaster scheme : schemes) {
            names.add(scheme.getSchemeName());
        }
        sp_scheme.setAdapter(Adapter(names));

        // Doctors and sales persons follow the hospital: those of its distributor.
        sp_hospital.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips the rebuild when the reported hospital has the already-loaded distributor.
                // This happens after the first fill below and after FillForm's own fill, so the
                // doctor and sales person chosen there stay selected.
                if (hospitals.get(position).distributorid != DistributorId) {
                    FillHospitalPersons(hospitals.get(position).distributorid, 0, 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Fills the dependent spinners for the first hospital at once. With no hospitals they stay
        // empty, and SaveConsumption stops at its sync message.
        if (hospitals.size() > 0) {
            FillHospitalPersons(hospitals.get(0).distributorid, 0, 0);
        }

        // Without permission the scanner frame is hidden and only typed serials work.
        // qrBarcodeScanFragment then stays null, which the failed-lookup branch checks.
        if (permission) {
            qrBarcodeScanFragment = QRBarcodeScanFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_consumption_scanner, qrBarcodeScanFragment).commit();
        } else {
            findViewById(R.id.fl_consumption_scanner).setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the list in a standard spinner adapter without reordering it, so spinner positions
     * equal list indexes.
     */
    private ArrayAdapter<String> Adapter(List<String> names) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(CurrentActivity, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Rebuilds the doctor and sales person lists for one distributor from the full masters and
     * selects the entries with the given ids. Example: the distributor's doctors have client ids
     * 11, 12 and 13, and doctorId is 12, so position 1 is selected. If no id matches, position 0
     * is selected, which is what passing 0 normally gives.
     */
    private void FillHospitalPersons(int distributorid, int doctorId, int salesPersonId) {
        DistributorId = distributorid;
        doctors = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        int selected = 0;
        for (TabDoctorMaster doctor : Select.from(TabDoctorMaster.class).fetch()) {
            if (doctor.distributorid == distributorid) {
                // The selected index comes from doctors.size() before the add, which is the index
                // this doctor is about to get. If ids repeat, the last match wins.
                selected = doctor.clientid == doctorId ? doctors.size() : selected;
                doctors.add(doctor);
                names.add(doctor.clientname);
            }
        }
        sp_doctor.setAdapter(Adapter(names));
        sp_doctor.setSelection(selected);

        salesPersons = new ArrayList<>();
        names = new ArrayList<>();
        selected = 0;
        for (TabSalesPersonMaster salesPerson : Select.from(TabSalesPersonMaster.class).fetch()) {
            if (salesPerson.distributorid == distributorid) {
                selected = salesPerson.personid == salesPersonId ? salesPersons.size() : selected;
                salesPersons.add(salesPerson);
                names.add(salesPerson.personname);
            }
        }
        sp_sales_person.setAdapter(Adapter(names));
        sp_sales_person.setSelection(selected);
    }

    /**
     * Stores the chosen product and its size choices and shows them. sizeId picks the spinner
     * position; when sizeId is missing, indexOf gives -1 and Math.max falls back to 0. Example:
     * with sizeIds [4, 9], sizeId 9 selects position 1 and sizeId 5 selects 0.
     */
    private void SetProduct(int itemId, String itemCode, String itemName, String itemDesc, ArrayList<Integer> sizeIds, ArrayList<String> sizeNames, int sizeId) {
        ItemId = itemId;
        ItemCode = itemCode;
        ItemName = itemName;
        ItemDesc = itemDesc;
        SizeIds = sizeIds;
        SizeNames = sizeNames;
        txt_product.setText(itemName + " (" + itemCode + ")");
        // Clears any error mark left on the product label now that a product is set.
        txt_product.setError(null);
        sp_size.setAdapter(Adapter(sizeNames));
        sp_size.setSelection(Math.max(0, sizeIds.indexOf(sizeId)));
    }

    /**
     * Builds a one-element list for sources that give a single size: the serial lookup, the
     * offline search and an edited entry.
     */
    private static ArrayList<Integer> Single(int sizeId) {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(sizeId);
        return list;
    }

    private static ArrayList<String> Single(String sizeName) {
        ArrayList<String> list = new ArrayList<>();
        list.add(sizeName);
        return list;
    }

    /**
     * Loads an existing entry into the form. Its size list holds only the stored size. The
     * hospital is matched by distributorid against hospitalId, the consumption type by id, and the
     * scheme by id with the one-place shift. A value with no match leaves that spinner's current
     * selection unchanged.
     */
    private void FillForm(String serial, int itemId, String itemCode, String itemName, String itemDesc, String batchNo,
                          String mfdDate, String expiryDate, int sizeId, String sizeName, int hospitalId, int doctorId,
                          int salesPersonId, String consumptionDate, String patientName, int consumptionTypeId,
                          boolean againstPrimarySales, boolean qrEntry, String ipNo, int schemeId) {
        edt_serial_no.setText(serial);
        SetProduct(itemId, itemCode, itemName, itemDesc, Single(sizeId), Single(sizeName), sizeId);
        edt_batch_no.setText(batchNo);
        edt_mfd_date.setText(mfdDate);
        edt_expiry_date.setText(expiryDate);
        edt_consumption_date.setText(consumptionDate);
        edt_patient_name.setText(patientName);
        edt_ip_no.setText(ipNo);
        AgainstPrimarySales = againstPrimarySales;
        QREntry = qrEntry;
        for (int i = 0; i < hospitals.size(); i++) {
            if (hospitals.get(i).distributorid == hospitalId) {
                sp_hospital.setSelection(i);
                // Fills and selects the stored doctor and sales person here and sets
                // DistributorId. When the spinner later reports this hospital, the listener finds
                // the same distributor and keeps these choices.
                FillHospitalPersons(hospitalId, doctorId, salesPersonId);
            }
        }
        for (int i = 0; i < consumptionTypes.size(); i++) {
            if (consumptionTypes.get(i).consumptiontypeid == consumptionTypeId) {
                sp_consumption_type.setSelection(i);
            }
        }
        for (int i = 0; i < schemes.size(); i++) {
            if (schemes.get(i).getSchemeID() == schemeId) {
                sp_scheme.setSelection(i + 1);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_consumption_get_detail:
                if (edt_serial_no.getText().toString().trim().isEmpty()) {
                    Smart.ShakeView(CurrentActivity, edt_serial_no, "Enter the serial number");
                } else {
                    // A typed serial clears the scan flag. Code "150" marks the reply as a typed
                    // lookup, though OnResponse handles it like "146".
                    QREntry = false;
                    GetProductDetail(edt_serial_no.getText().toString().trim(), "150");
                }
                break;
            case R.id.btn_consumption_search:
                if (edt_search.getText().toString().trim().isEmpty()) {
                    Smart.ShakeView(CurrentActivity, edt_search, "Enter a product name or code");
                } else {
                    SearchProduct(edt_search.getText().toString().trim());
                }
                break;
            case R.id.btn_consumption_save:
                SaveConsumption();
                break;
        }
    }

    @Override
    public void OnScanBarcode(String barcode) {
        edt_serial_no.setText(barcode);
        QREntry = true;
        GetProductDetail(barcode, "146");
    }

    /*API : GetProductDetailFromSerial, "146" scanned and "150" typed*/
    private void GetProductDetail(String serial, String code) {
        // Posts user, company and serial as a JSON object. The reply returns through OnResponse
        // under the code passed in. A send failure is only printed to the log.
        Map<String, String> map = new HashMap<>();
        map.put("UserID", UserId);
        map.put("companyid", CompanyId);
        map.put(WebAPIConstants.SerailNumber, serial);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, new JSONObject(map).toString());
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, "https://crm.example/CardioWebApi/api/ProductConsumption/GetProductDetailFromSerial/DeviceType=Android", body, code);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*API : GetSearchedProductList; offline the synced product master is searched*/
    private void SearchProduct(String search) {
        // When online, the server search runs, and its reply arrives under "149". When offline,
        // the synced product master is searched here instead, so the server is not needed.
        if (Smart.isInternetAvailable(CurrentActivity)) {
            Map<String, String> map = new HashMap<>();
            map.put("UserID", UserId);
            map.put("companyid", CompanyId);
            map.put(WebAPIConstants.SEARCH_STRING, search);
            RequestBody body = RequestBody.create(WebAPIConstants.JSON, new JSONObject(map).toString());
            try {
                WebService.FetchDataProgressDialog(CurrentActivity, "https://crm.example/CardioWebApi/api/ProductConsumption/GetSearchedProductList/DeviceType=Android", body, "149");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Ends here so the offline search below runs only without internet.
            return;
        }
        final List<TabProductMaster> products = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (TabProductMaster product : Select.from(TabProductMaster.class).fetch()) {
            // A case-insensitive substring match on name, space and code together. Example: "cs01"
            // matches a product named "Stent" with code "CS01". Locale.ENGLISH keeps the
            // lower-casing the same on any device locale.
            if ((product.productname + " " + product.companyproductcode).toLowerCase(Locale.ENGLISH).contains(search.toLowerCase(Locale.ENGLISH))) {
                products.add(product);
                names.add(product.productname + " (" + product.companyproductcode + ")");
            }
        }
        ShowProducts(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TabProductMaster product = products.get(which);
                // A product picked from the offline search never counts as against primary sales;
                // only a serial lookup can set that.
                AgainstPrimarySales = false;
                // The master stores productid as text, so it is parsed to the int ItemId here.
                SetProduct(Integer.parseInt(product.productid), product.companyproductcode, product.productname,
                        product.productdescription, Single(product.sizeid), Single(product.sizename), product.sizeid);
            }
        });
    }

    private void ShowProducts(List<String> names, DialogInterface.OnClickListener listener) {
        // An empty result shows a toast and no dialog. Otherwise the tapped index indexes both
        // names and the caller's product list, which were built in the same order.
        if (names.isEmpty()) {
            CustomToast.makeText(CurrentActivity, "No product found.", Toast.LENGTH_LONG, CustomToast.ERROR).show();
            return;
        }
        new AlertDialog.Builder(CurrentActivity)
                .setTitle("Select Product")
                .setItems(names.toArray(new String[0]), listener)
                .show();
    }

    /*API : GetProductConsumptionDetail*/
    private void GetConsumptionDetail() {
        // Called only for synced entries. The reply "153" fills the form through FillForm.
        Map<String, String> map = new HashMap<>();
        map.put("UserID", UserId);
        map.put("companyid", CompanyId);
        map.put(WebAPIConstants.PRODUCT_CONSUMPTION_ID, String.valueOf(ProductConsumptionId));
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, new JSONObject(map).toString());
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, "https://crm.example/CardioWebApi/api/ProductConsumption/GetProductConsumptionDetail/DeviceType=Android", body, "153");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the form in order, stopping at the first failure, and reads every choice from the
     * spinner positions. With internet it posts with code "147". Without internet, a synced entry
     * is refused and any other entry is stored locally and the screen closes.
     */
    private void SaveConsumption() {
        String serial = edt_serial_no.getText().toString().trim();
        String patientName = edt_patient_name.getText().toString().trim();
        String consumptionDate = edt_consumption_date.getText().toString().trim();
        if (serial.isEmpty()) {
            Smart.ShakeView(CurrentActivity, edt_serial_no, "Enter or scan the serial number");
            return;
        }
        if (ItemId == 0) {
            Smart.ShakeView(CurrentActivity, txt_product, "Select the product");
            return;
        }
        // Doctors are only loaded for a listed hospital's distributor, so an empty hospital master
        // also leaves doctors empty. This check therefore guards every get() below.
        if (doctors.isEmpty() || salesPersons.isEmpty() || consumptionTypes.isEmpty()) {
            CustomToast.makeText(CurrentActivity, "Hospital, doctor, sales person and consumption type are needed. Please sync first.", Toast.LENGTH_LONG, CustomToast.ERROR).show();
            return;
        }
        if (consumptionDate.isEmpty()) {
            Smart.ShakeView(CurrentActivity, edt_consumption_date, "Enter the consumption date");
            return;
        }
        if (patientName.isEmpty()) {
            Smart.ShakeView(CurrentActivity, edt_patient_name, "Enter the patient name");
            return;
        }
        TabHospitalMaster hospital = hospitals.get(sp_hospital.getSelectedItemPosition());
        TabDoctorMaster doctor = doctors.get(sp_doctor.getSelectedItemPosition());
        TabSalesPersonMaster salesPerson = salesPersons.get(sp_sales_person.getSelectedItemPosition());
        TabConsumptionTypeMaster consumptionType = consumptionTypes.get(sp_consumption_type.getSelectedItemPosition());
        // Size id and name come from the same position in the parallel lists.
        int SizeId = SizeIds.get(sp_size.getSelectedItemPosition());
        String SizeName = SizeNames.get(sp_size.getSelectedItemPosition());
        // Position 0 sends scheme id 0 and an empty name. Position p maps to schemes.get(p - 1);
        // for example, position 2 is schemes.get(1).
        int SchemeID = sp_scheme.getSelectedItemPosition() == 0 ? 0 : schemes.get(sp_scheme.getSelectedItemPosition() - 1).getSchemeID();
        String SchemeName = sp_scheme.getSelectedItemPosition() == 0 ? "" : schemes.get(sp_scheme.getSelectedItemPosition() - 1).getSchemeName();
        String batchNo = edt_batch_no.getText().toString().trim();
        String mfdDate = edt_mfd_date.getText().toString().trim();
        String expiryDate = edt_expiry_date.getText().toString().trim();
        String ipNo = edt_ip_no.getText().toString().trim();

        // Three outcomes follow: an online post, a refusal for an already-synced entry while
        // offline, or a local save.
        if (Smart.isInternetAvailable(CurrentActivity)) {
            // The same body as the background upload, with the entry's id when editing a synced one.
            SaveDataEntity saveDataEntity = new SaveDataEntity(isSync ? ProductConsumptionId : 0,
                    consumptionDate, salesPerson.personid, serial, SizeId, batchNo, mfdDate, expiryDate,
                    ItemId, hospital.distributorid, doctor.clientid, patientName,
                    consumptionType.consumptiontypeid, AgainstPrimarySales, QREntry,
                    Integer.parseInt(UserId), Integer.parseInt(CompanyId), true, ipNo, SchemeID, SchemeName);
            // serializeNulls sends null fields as JSON null instead of dropping them; pretty
            // printing only adds whitespace.
            Gson gson = new GsonBuilder().serializeNulls().setPrettyPrinting().create();
            RequestBody body = RequestBody.create(WebAPIConstants.JSON, gson.toJson(saveDataEntity));
            try {
                WebService.FetchDataProgressDialog(CurrentActivity, "https://crm.example/CardioWebApi/api/ProductConsumption/SaveProductConsumptionDetail/DeviceType=Android", body, "147");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (isSync) {
            // An entry already on the server can only be changed online, so nothing is stored
            // locally here.
            CustomToast.makeText(CurrentActivity, getString(R.string.RESTRICTED_OFFLINE), Toast.LENGTH_LONG, CustomToast.ERROR).show();
        } else {
            // Kept for DataSyncServiceBasedOnNetworkConnection; an edited local entry keeps its Id.
            TabSaveConsumptionEntry entry = new TabSaveConsumptionEntry(0, serial, ItemCode, ItemId, ItemName, ItemDesc,
                    batchNo, SizeId, SizeName, mfdDate, expiryDate, hospital.distributorid, hospital.distributorname,
                    doctor.clientid, doctor.clientname, salesPerson.personid, salesPerson.personname, consumptionDate,
                    patientName, consumptionType.consumptiontypeid, consumptionType.consumptiontypename,
                    AgainstPrimarySales, QREntry, Integer.parseInt(UserId), String.valueOf(System.currentTimeMillis()),
                    false, ipNo, SchemeID, SchemeName);
            if (localEntry != null) {
                entry.setId(localEntry.getId());
            }
            entry.save();
            CustomToast.makeText(CurrentActivity, "Saved offline. It will be uploaded when the internet is available.", Toast.LENGTH_LONG, CustomToast.SUCCESS).show();
            // The screen closes right after the local save; no request is sent.
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow acts like Back.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void OnResponse(String UrlCode, String Status, String Data) {
        LogUtils.printVerbose(TAG, UrlCode + "----" + Data);
        switch (UrlCode) {
            case "146":
            case "150":
                try {
                    final FetcheDataFromSerialNumberEntity serialEntity = Smart.GetGSON().fromJson(Data, FetcheDataFromSerialNumberEntity.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The looked-up product and batch replace those in the form. The
                            // lookup's single size becomes the only size choice.
                            if (serialEntity.statuscode) {
                                FetcheDataFromSerialNumberEntity.Data item = serialEntity.getArr();
                                SetProduct(item.getItemid(), item.getCompanyproductcode(), item.getItemname(), item.getItemdescription(),
                                        Single(item.getSizeid()), Single(item.getSizename()), item.getSizeid());
                                edt_batch_no.setText(item.getBatchno());
                                // Marked against primary sales whenever the lookup returns a
                                // primary sales id that Smart.isStringNullOrEmptyOrZero does not
                                // count as blank or zero.
                                AgainstPrimarySales = !Smart.isStringNullOrEmptyOrZero(item.getPrimarysalesid());
                            } else {
                                CustomToast.makeText(CurrentActivity, serialEntity.getErrordata().getMessage(), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                                // After a failed lookup the scanner is triggered again for the
                                // next code, but only when it was created because permission was
                                // given.
                                if (qrBarcodeScanFragment != null) {
                                    qrBarcodeScanFragment.triggerScan();
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "149":
                try {
                    final FetchDataFromSearchStringEntity searchEntity = Smart.GetGSON().fromJson(Data, FetchDataFromSearchStringEntity.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!searchEntity.statuscode) {
                                CustomToast.makeText(CurrentActivity, searchEntity.getErrordata().getMessage(), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                                return;
                            }
                            // The names list is built in the same order as products, so the
                            // dialog's index picks the matching product.
                            final ArrayList<FetchDataFromSearchStringEntity.Data.ProductData> products = searchEntity.getArr().getProductData();
                            ArrayList<String> names = new ArrayList<>();
                            for (FetchDataFromSearchStringEntity.Data.ProductData product : products) {
                                names.add(product.getItemname() + " (" + product.getCompanyproductcode() + ")");
                            }
                            ShowProducts(names, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    FetchDataFromSearchStringEntity.Data.ProductData product = products.get(which);
                                    ArrayList<Integer> sizeIds = new ArrayList<>();
                                    ArrayList<String> sizeNames = new ArrayList<>();
                                    // Each specification row for the picked item adds one size
                                    // choice, with its id parsed from text. Example: two rows for
                                    // item 42 give two choices in the size spinner.
                                    for (FetchDataFromSearchStringEntity.SpecificationData specification : searchEntity.getArr().getSpecificationData()) {
                                        if (specification.getItemid() == product.getItemid()) {
                                            sizeIds.add(Integer.parseInt(specification.getSpecificationvalueid()));
                                            sizeNames.add(specification.getSpecificationvalue());
                                        }
                                    }
                                    // Without specification rows, the product's own size is the
                                    // only choice, so the size lists are never empty.
                                    if (sizeIds.isEmpty()) {
                                        sizeIds.add(product.getSizeid());
                                        sizeNames.add(product.getSizename());
                                    }
                                    AgainstPrimarySales = false;
                                    // The search result's remark is stored as the product
                                    // description.
                                    SetProduct(product.getItemid(), product.getCompanyproductcode(), product.getItemname(), product.getRemark(),
                                            sizeIds, sizeNames, product.getSizeid());
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "153":
                try {
                    final DataFetchedFromConsumptionIdEntity detailEntity = Smart.GetGSON().fromJson(Data, DataFetchedFromConsumptionIdEntity.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (detailEntity.statuscode) {
                                DataFetchedFromConsumptionIdEntity.Data detail = detailEntity.getArr();
                                // Fills every field from the server's copy of the entry, including
                                // the doctor and sales person under its hospital.
                                FillForm(detail.getProductserial(), detail.getItemid(), detail.getProductcode(), detail.getItemname(),
                                        detail.getItemdescription(), detail.getBatchno(), detail.getMfddate(), detail.getExpirydate(),
                                        detail.getSizeid(), detail.getSizevalue(), detail.getHospitalid(), detail.getDoctorid(),
                                        detail.getSalespersonid(), detail.getConsumptiondate(), detail.getPatientname(),
                                        detail.getConsumptiontypeid(), detail.isAgainstprimarysales(), detail.isQrentry(),
                                        detail.getIpno(), detail.getSchemeid());
                            } else {
                                CustomToast.makeText(CurrentActivity, detailEntity.getErrordata().getMessage(), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "147":
                try {
                    // The save reply is read with the serial-lookup entity; only statuscode and
                    // the error message are used.
                    final FetcheDataFromSerialNumberEntity savedEntity = Smart.GetGSON().fromJson(Data, FetcheDataFromSerialNumberEntity.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (savedEntity.statuscode) {
                                // A local entry sent online is synced now, as the background upload marks it.
                                if (localEntry != null) {
                                    // Set only when a local unsynced row was edited and then sent
                                    // online.
                                    localEntry.setSync(true);
                                    localEntry.save();
                                }
                                CustomToast.makeText(CurrentActivity, "Consumption saved successfully.", Toast.LENGTH_LONG, CustomToast.SUCCESS).show();
                                // The screen closes only on success. On failure the form stays
                                // filled for another try.
                                finish();
                            } else {
                                CustomToast.makeText(CurrentActivity, savedEntity.getErrordata().getMessage(), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
