package evrano.cloudapp.net.cpsservices.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.textfield.TextInputLayout;

import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.Constants;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Entity.AddressListEntity;
import evrano.cloudapp.net.cpsservices.Entity.AddressTypeEntity;
import evrano.cloudapp.net.cpsservices.Entity.AreaEntity;
import evrano.cloudapp.net.cpsservices.Entity.BaseNewEntity;
import evrano.cloudapp.net.cpsservices.Entity.CityEntity;
import evrano.cloudapp.net.cpsservices.Entity.StateEntity;
import evrano.cloudapp.net.cpsservices.PopUp.PopUpKeyValue;
import evrano.cloudapp.net.cpsservices.PopUp.PopUpListWithSearch;
import evrano.cloudapp.net.cpsservices.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The activity is its own listener for every callback it uses: the submit click, touches on the
 * picker fields, the Play services client, location updates, the settings check result, WebService
 * replies and pop-up list choices.
 */
public class AddNewAddressActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, ResultCallback<LocationSettingsResult>, WebService.WSResponse, PopUpListWithSearch.PopUpListDialogClickListener {

    private TextInputLayout person_name_wrapper, address_type_wrapper, address_line1_wrapper, address_line2_wrapper, area_wrapper, city_wrapper, state_wrapper, pincode_wrapper, mobile_number_wrapper;
    private EditText edt_person, edt_address_type, edt_address_line1, edt_address_line2, edt_area, edt_city, edt_state, edt_pincode, edt_mobile_number;

    private Button btn_submit;
    /**
     * Same object as this, kept as a field so anonymous Runnables and the WebService calls can use
     * it as the Activity and Context without qualifying this.
     */
    private Activity CurrentActivity = this;
    private static String TAG = AddNewAddressActivity.class.getSimpleName();
    /**
     * Read from shared preferences in init; CompanyId goes into the address type, save and update
     * bodies, and ClientId is sent as clientid, userid or personid depending on the request.
     */
    private String CompanyId, ClientId;
    private CheckBox chk_set_default_address;

    /**
     * Non-null only when the caller passed an address to edit; UIComponent checks it to decide
     * between SetData and create mode.
     */
    private AddressListEntity.Data addressListEntity;
    /**
     * An empty addressid routes submit to SaveAddress, any other value to UpdateAddress with that
     * id; address_type_id is only sent by UpdateAddress.
     */
    private String address_type_id, addressid;

    /**
     * Bundle keys written in onSaveInstanceState and read back in updateValuesFromBundle; both
     * sides must use the same three keys.
     */
    protected static final String KEY_REQUESTING_LOCATION_UPDATES = "requesting-location-updates";
    protected static final String KEY_LOCATION = "location";
    protected static final String KEY_LAST_UPDATED_TIME_STRING = "last-updated-time-string";
    /**
     * Request code passed to startResolutionForResult and matched in onActivityResult to recognise
     * the settings dialog's answer.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Preferred update interval of 10000 ms; the fastest interval is half of it, 5000 ms.
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    protected LocationRequest mLocationRequest;
    /**
     * Last known fix, set by onLocationChanged or restored from the saved bundle; while it is null
     * the location menu item falls back to 0.0, 0.0, which getAddress rejects.
     */
    protected Location mCurrentLocation;
    protected LocationSettingsRequest mLocationSettingsRequest;
    protected String mLastUpdateTime, mLongitudeLabel, mLatitudeLabel, mLastUpdateTimeLabel;
    protected GoogleApiClient mGoogleApiClient;
    /**
     * Boxed Boolean, so it must be set before onSaveInstanceState unboxes it; GPS sets it to false
     * before any restore.
     */
    protected Boolean mRequestingLocationUpdates;
    private LocationManager locationManager = null;

    /**
     * Server ids of the chosen state, city and area, sent with save and update; a change of a
     * parent selection clears the ids below it.
     */
    private String cityid, areaid, stateid;

    /**
     * Lists cached from the last state, city and area fetches; onTouch shows a non-empty cached
     * list instead of fetching again, so clearing a list forces a refetch.
     */
    private ArrayList<StateEntity.StateData> arr_state_list;
    private ArrayList<CityEntity.CityData> arr_city_list;
    private ArrayList<AreaEntity.AreaData> arr_area_list;

    /**
     * True means the area list must be fetched again before showing it; it starts true, turns
     * false once an area list loads, and turns true again when a different city is picked.
     */
    private Boolean CityChange;

    /**
     * Tags given to PopUpListWithSearch.show; the same string comes back as popUpID in
     * onPopUpListDoneClick, so each tag must be unique.
     */
    private static final String POPUP_STATE = "1002";
    private static final String POPUP_CITY = "1003";
    private static final String POPUP_AREA = "1004";
    private static final String POPUP_ADDRESS_TYPE = "1001";

    /**
     * The "0" initialiser is overwritten in init by the preference value, whose default is "";
     * save and update send "0" whenever it is empty.
     */
    private String BranchId = "0", BranchName;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the ViewPump interceptors, here the Calligraphy font
        // setter, act on every view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run before UIComponent, because UIComponent reads addressListEntity and the
        // lists that init prepares; GPS runs last with the saved state so a restored location and
        // flag are used.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_address);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Smart.SetToolBar(CurrentActivity, toolbar);
        init();
        UIComponent();

        GPS(savedInstanceState);

    }

    private void init() {
        // Registers the default Roboto font for Calligraphy; ViewPump.init configures the
        // process-wide ViewPump, not just this screen.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build())).build());
        // Company, client and branch values come from shared preferences and default to "" when
        // missing.
        SharedPrefManager sharedPrefManager = new SharedPrefManager(CurrentActivity);
        CompanyId = sharedPrefManager.GetSPDataString("CompanyID", "");
        ClientId = sharedPrefManager.GetSPDataString("clientid", "");
        BranchId = sharedPrefManager.GetSPDataString("branchid", "");
        BranchName = sharedPrefManager.GetSPDataString("branchname", "");
        // Starts as true so the first touch on the area field always fetches the area list from
        // the server.
        CityChange = true;
        if (getIntent().getExtras() != null) {
            // The address to edit is read as a Parcelable under Constants.Address; when the key is
            // absent the field stays null and the form opens empty.
            addressListEntity = getIntent().getExtras().getParcelable(Constants.Address);
        }
        // The three lists start empty and OnResponse only ever replaces them with non-null lists,
        // so the size checks in onTouch never meet null.
        arr_state_list = new ArrayList<>();
        arr_city_list = new ArrayList<>();
        arr_area_list = new ArrayList<>();
    }

    private void UIComponent() {
        person_name_wrapper = findViewById(R.id.add_edt_person_name_wrapper);
        address_type_wrapper = findViewById(R.id.add_edt_address_type_wrapper);
        address_line1_wrapper = findViewById(R.id.add_edt_address_line1_wrapper);
        address_line2_wrapper = findViewById(R.id.add_edt_address_line2_wrapper);
        area_wrapper = findViewById(R.id.add_edt_area_wrapper);
        city_wrapper = findViewById(R.id.add_edt_city_wrapper);
        state_wrapper = findViewById(R.id.add_edt_state_wrapper);
        pincode_wrapper = findViewById(R.id.add_edt_pincode_wrapper);
        mobile_number_wrapper = findViewById(R.id.add_edt_mobile_number_wrapper);

        edt_person = findViewById(R.id.add_edt_person_name);
        edt_address_type = findViewById(R.id.add_edt_address_type);
        edt_address_line1 = findViewById(R.id.add_edt_address_line1);
        edt_address_line1 = findViewById(R.id.add_edt_address_line1);
        edt_address_line2 = findViewById(R.id.add_edt_address_line2);
        edt_area = findViewById(R.id.add_edt_area);
        edt_city = findViewById(R.id.add_edt_city);
        edt_state = findViewById(R.id.add_edt_state);
        edt_pincode = findViewById(R.id.add_edt_pincode);
        edt_mobile_number = findViewById(R.id.add_edt_mobile_number);
        chk_set_default_address = findViewById(R.id.add_chk_set_default_address);
        // The default-address checkbox is shown in both create and edit mode; its state is sent as
        // isdefault.
        chk_set_default_address.setVisibility(View.VISIBLE);
        btn_submit = findViewById(R.id.add_btn_submit);
        btn_submit.setOnClickListener(this);

        edt_address_type.setInputType(InputType.TYPE_CLASS_TEXT);
        // Touches on these three fields are handled in onTouch, which opens the matching pop-up
        // instead of allowing typing.
        edt_state.setOnTouchListener(this);
        edt_city.setOnTouchListener(this);
        edt_area.setOnTouchListener(this);

        // State, city and area are picked from pop-up lists, not typed
        edt_state.setInputType(InputType.TYPE_NULL);
        edt_city.setInputType(InputType.TYPE_NULL);
        edt_area.setInputType(InputType.TYPE_NULL);
        // Edit mode fills the form from the passed address; create mode marks addressid as "" so
        // submit takes the add path.
        if (addressListEntity != null) {
            SetData(addressListEntity);
        } else {
            addressid = "";
        }
    }

    /**
     * Copies both the visible names and the hidden ids from the existing address, so an unchanged
     * submit sends the same state, city, area and type ids back; branch name and id from the
     * address replace the values read from preferences.
     */
    private void SetData(AddressListEntity.Data addressListEntity) {
        edt_address_type.setText(addressListEntity.addresstypename);
        address_type_id = addressListEntity.addresstypeid;
        edt_address_line1.setText(addressListEntity.address1);
        edt_address_line2.setText(addressListEntity.address2);
        edt_area.setText(addressListEntity.areaname);
        areaid = addressListEntity.areaid;
        edt_city.setText(addressListEntity.cityname);
        cityid = addressListEntity.cityid;
        edt_state.setText(addressListEntity.statename);
        stateid = addressListEntity.stateid;

        edt_pincode.setText(addressListEntity.pincode);
        chk_set_default_address.setChecked(addressListEntity.isprimary);

        addressid = addressListEntity.addressid;
        BranchName = addressListEntity.branchname;
        // String.valueOf turns clientbranchid into the text form that the request maps expect.
        BranchId = String.valueOf(addressListEntity.clientbranchid);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Latitude and longitude start at 0.0, so with no fix yet the menu path still runs but
     * getAddress does nothing, since it only proceeds when both values are above zero.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Double latitude = 0.0;
        Double longitude = 0.0;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_location:
                if (mCurrentLocation != null) {
                    latitude = mCurrentLocation.getLatitude();
                    longitude = mCurrentLocation.getLongitude();
                }

                // Smart.getAddress gives a Bundle whose place name is only printed; the form
                // itself is filled by getAddress below.
                Bundle bundle = Smart.getAddress(CurrentActivity, latitude, longitude);
                String placeName = bundle.getString(Constants.Address);

                System.out.println("LatLong----" + latitude + "--Lon--" + longitude + "--PlaceName--" + placeName);

                getAddress(CurrentActivity, latitude, longitude);
                break;
        }
        // Every item, handled or not, still goes to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Posts the company id as JSON; the reply arrives in OnResponse under request id "120" and
     * opens the address type pop-up.
     */
    private void GetAddressTypeList() {
        Map map = new HashMap();
        map.put("companyid", CompanyId);

        JSONObject obj = new JSONObject(map);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, obj.toString());
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, "https://crm.example/CardioWebApi/api/Service/AddressTypeList/DeviceType=Android", body, "120", "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the initial press acts; later move and up events fall through to return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (v.getId()) {
                case R.id.add_edt_address_type:
                    return true;
                // Uses the cached state list when one exists, otherwise fetches it; the "122"
                // reply stores the list and opens the pop-up.
                case R.id.add_edt_state:
                    if (arr_state_list.size() > 0) {
                        LoadState(arr_state_list);
                    } else {
                        GetStateMaster();
                    }
                    // Returning true consumes the press, so the EditText does not handle it as a
                    // normal touch.
                    return true;

                case R.id.add_edt_city:
                    // A city needs a chosen state; the city cache is safe to reuse here because
                    // picking a state clears it.
                    if (!Smart.isStringNullOrEmpty(stateid)) {
                        if (arr_city_list.size() > 0) {
                            LoadCity(arr_city_list);
                        } else {
                            GetCityMaster(stateid);
                        }
                    } else {
                        Toast.makeText(CurrentActivity, "Select State First.", Toast.LENGTH_SHORT).show();
                    }
                    return true;

                case R.id.add_edt_area:
                    if (!Smart.isStringNullOrEmpty(stateid)) {
                        if (!Smart.isStringNullOrEmpty(cityid)) {
                            // The cached area list is reused only while the city is unchanged:
                            // pick city A and load its areas (CityChange becomes false), reopen
                            // and the cache is shown; pick city B and CityChange is true, so
                            // GetAreaMaster(cityid) runs again.
                            if (arr_area_list.size() > 0 && !CityChange) {
                                LoadArea(arr_area_list);
                            } else {
                                GetAreaMaster(cityid);
                            }
                        } else {
                            Toast.makeText(CurrentActivity, "Select City First.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CurrentActivity, "Select State First.", Toast.LENGTH_SHORT).show();
                    }
                    return true;

                default:
            }
        }
        // Other actions, and any view not listed above, are not consumed, leaving normal touch
        // handling in place.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_btn_submit:
                if (!Validate()) {
                    break;
                }
                if (Smart.isStringNullOrEmpty(addressid)) {
                    SaveAddress();
                } else {
                    UpdateAddress(addressid);
                }
                break;
        }
    }

    /**
     * Checks only the visible text, in this order, and reports just the first empty field; the ids
     * behind state, city and area are not checked, nor are person name and mobile number. Only the
     * three typed fields take focus on failure.
     */
    private Boolean Validate() {
        if (Smart.isStringNullOrEmpty(edt_address_type.getText().toString())) {
            CustomToast.makeText(CurrentActivity, getString(R.string.validate_address_type), Toast.LENGTH_SHORT).show();
            edt_address_type.requestFocus();
            return false;
        } else if (Smart.isStringNullOrEmpty(edt_address_line1.getText().toString())) {
            CustomToast.makeText(CurrentActivity, getString(R.string.validate_address_line1), Toast.LENGTH_SHORT).show();
            edt_address_line1.requestFocus();
            return false;
        } else if (Smart.isStringNullOrEmpty(edt_address_line2.getText().toString())) {
            CustomToast.makeText(CurrentActivity, getString(R.string.validate_address_line2), Toast.LENGTH_SHORT).show();
            edt_address_line2.requestFocus();
            return false;
        } else if (Smart.isStringNullOrEmpty(edt_state.getText().toString())) {
            CustomToast.makeText(CurrentActivity, getString(R.string.validate_state), Toast.LENGTH_SHORT).show();
            return false;
        } else if (Smart.isStringNullOrEmpty(edt_city.getText().toString())) {
            CustomToast.makeText(CurrentActivity, getString(R.string.validate_city), Toast.LENGTH_SHORT).show();
            return false;
        } else if (Smart.isStringNullOrEmpty(edt_area.getText().toString())) {
            CustomToast.makeText(CurrentActivity, getString(R.string.validate_area), Toast.LENGTH_SHORT).show();
            return false;
        } else if (Smart.isStringNullOrEmpty(edt_pincode.getText().toString())) {
            CustomToast.makeText(CurrentActivity, getString(R.string.validate_pincode), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * UserId "1" with an empty searchstring asks for the full state list; the reply is handled
     * under request id "122".
     */
    private void GetStateMaster() {
        Map map = new HashMap();
        map.put("UserId", "1");
        map.put("searchstring", "");

        JSONObject obj = new JSONObject(map);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, obj.toString());
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, "https://crm.example/CardioWebApi/api/State", body, "122", "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the cities of the given state; the reply is handled under request id "123".
     */
    private void GetCityMaster(String stateId) {
        Map map = new HashMap();
        map.put("UserId", "1");
        map.put("StateId", stateId);
        map.put("searchstring", "");

        JSONObject obj = new JSONObject(map);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, obj.toString());
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, "https://crm.example/CardioWebApi/api/City", body, "123", "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests page 1 with up to 1000 areas for the given city and TimeStamp "0"; areas beyond the
     * first page are never fetched. The reply is handled under request id "124".
     */
    private void GetAreaMaster(String cityId) {
        Map map = new HashMap();
        map.put("UserId", "1");
        map.put("pagenumber", "1");
        map.put("numberofareaperpage", "1000");
        map.put("TimeStamp", "0");
        map.put("CityId", cityId);
        map.put("searchstring", "");
        JSONObject obj = new JSONObject(map);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, obj.toString());
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, "https://crm.example/CardioWebApi/api/Area", body, "124", "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the add-address body from the form text and the chosen ids; the reply comes back
     * under "127", the id shared with update.
     */
    private void SaveAddress() {
        Map map = new HashMap();

        map.put("companyid", CompanyId);
        map.put("addresstypeid", Smart.isStringNullOrEmpty(edt_address_type.getText().toString()) ? "" : edt_address_type.getText().toString());
        map.put("address1", edt_address_line1.getText().toString());
        map.put("address2", edt_address_line2.getText().toString());
        map.put("CityId", cityid);
        map.put("StateId", stateid);
        map.put("clientid", ClientId);
        map.put("areaid", areaid);
        map.put("pincode", edt_pincode.getText().toString());
        // An empty branch id is sent as "0", so the key is never blank.
        map.put("branchid", Smart.isStringNullOrEmpty(BranchId) ? "0" : BranchId);
        // String.valueOf on the boolean sends the text "true" or "false".
        map.put("isdefault", String.valueOf(chk_set_default_address.isChecked()));

        JSONObject obj = new JSONObject(map);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, obj.toString());
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, "https://crm.example/CardioWebApi/api/Service/AddAddress", body, "127");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to a separate add endpoint with different key names; addressid becomes "0" when null,
     * empty or zero, and the reply is also handled as "127".
     */
    private void SaveMitsuAddress() {
        Map map = new HashMap();

        map.put("addressid", Smart.isStringNullOrEmptyOrZero(addressid) ? "0" : addressid);
        map.put("addresstype", edt_address_type.getText().toString());
        map.put("addressline1", edt_address_line1.getText().toString());
        map.put("addressline2", edt_address_line2.getText().toString());
        map.put("stateid", stateid);
        map.put("cityid", cityid);
        map.put("areaid", areaid);
        map.put("pincode", edt_pincode.getText().toString());
        map.put("userid", ClientId);
        map.put("isdefault", String.valueOf(chk_set_default_address.isChecked()));
        map.put("companyid", CompanyId);

        JSONObject obj = new JSONObject(map);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, obj.toString());
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, "https://crm.example/CardioWebApi/api/Mitsu/AddAddress", body, "127");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the full address again together with addressId, so every field, not only edited ones,
     * is written; address3 is always "", and personid carries the same ClientId as clientid.
     */
    private void UpdateAddress(String addressId) {
        Map map = new HashMap();
        map.put("companyid", CompanyId);
        map.put("branchid", Smart.isStringNullOrEmpty(BranchId) ? "0" : BranchId);
        map.put("branchname", Smart.isStringNullOrEmpty(BranchName) ? "" : BranchName);
        map.put("CityId", cityid);
        map.put("StateId", stateid);
        map.put("clientid", ClientId);
        map.put("addresstypeid", address_type_id);
        map.put("address1", edt_address_line1.getText().toString());
        map.put("address2", edt_address_line2.getText().toString());
        map.put("address3", "");
        map.put("areaid", areaid);
        map.put("pincode", edt_pincode.getText().toString());

        map.put("personid", ClientId);
        map.put("addressid", addressId);
        map.put("isdefault", String.valueOf(chk_set_default_address.isChecked()));

        JSONObject obj = new JSONObject(map);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, obj.toString());
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, "https://crm.example/CardioWebApi/api/Service/ChangeCustomerAddress", body, "127");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnResponse(String RequestID, String Success, String Response) {
        switch (RequestID) {
            case "122":
                try {
                    // An empty or null response is skipped; parse errors are caught and printed,
                    // leaving the cached list as it was.
                    if (!Smart.isStringNullOrEmpty(Response)) {
                        StateEntity stateEntity = Smart.GetGSON().fromJson(Response, StateEntity.class);
                        // statuscode here is compared as the string "1".
                        if (stateEntity.statuscode.equals("1")) {
                            // Wrapping one entity in a list and taking element 0 just yields
                            // stateEntity; a null arr_data becomes an empty list, which LoadState
                            // ignores, so no pop-up opens.
                            ArrayList<StateEntity> listdata = new ArrayList<StateEntity>(Arrays.asList(stateEntity));
                            arr_state_list = listdata.get(0).arr_data != null ? listdata.get(0).arr_data : new ArrayList<StateEntity.StateData>();
                            LoadState(arr_state_list);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "123":
                try {
                    if (!Smart.isStringNullOrEmpty(Response)) {
                        CityEntity cityEntity = Smart.GetGSON().fromJson(Response, CityEntity.class);
                        if (cityEntity.statuscode.equals("1")) {
                            ArrayList<CityEntity> listdata = new ArrayList<CityEntity>(Arrays.asList(cityEntity));
                            // Replacing the city cache here means the next touch on the city field
                            // shows this list without a new request.
                            arr_city_list = listdata.get(0).arr_data != null ? listdata.get(0).arr_data : new ArrayList<CityEntity.CityData>();
                            LoadCity(arr_city_list);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "124":
                try {
                    if (!Smart.isStringNullOrEmpty(Response)) {
                        AreaEntity cityEntity = Smart.GetGSON().fromJson(Response, AreaEntity.class);
                        if (cityEntity.statuscode.equals("1")) {
                            ArrayList<AreaEntity> listdata = new ArrayList<AreaEntity>(Arrays.asList(cityEntity));
                            arr_area_list = listdata.get(0).getData() != null ? listdata.get(0).getData() : new ArrayList<AreaEntity.AreaData>();
                            LoadArea(arr_area_list);
                            // Set after loading so the next touch on the area field reuses this
                            // list until a different city is picked.
                            CityChange = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // One handler for add and update replies: a true statuscode returns RESULT_OK and
            // closes the screen, otherwise the server's error message is shown; an empty response
            // shows nothing.
            case "127":
                try {
                    if (!Smart.isStringNullOrEmpty(Response)) {
                        final BaseNewEntity baseNewEntity = Smart.GetGSON().fromJson(Response, BaseNewEntity.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Here statuscode is a boolean, unlike the string statuscode of
                                // the list replies above.
                                if (baseNewEntity.statuscode) {
                                    CustomToast.makeText(CurrentActivity, "Address Saved Successfully.", Toast.LENGTH_LONG, CustomToast.SUCCESS).show();
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                } else {
                                    CustomToast.makeText(CurrentActivity, baseNewEntity.errordata.message, Toast.LENGTH_LONG, CustomToast.ERROR).show();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any parse failure is reported to the user as a generic server error on the
                    // UI thread.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.makeText(CurrentActivity, getString(R.string.SERVER_ERROR), Toast.LENGTH_LONG, CustomToast.WARNING).show();
                        }
                    });
                }
                break;
            case "120":
                try {
                    // Unlike the other cases there is no empty-response check; parsing happens
                    // before the UI Runnable is posted, so a thrown parse error reaches the catch
                    // below.
                    final AddressTypeEntity addressListEntity = Smart.GetGSON().fromJson(Response, AddressTypeEntity.class);
                    CurrentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (addressListEntity.statuscode) {
                                ArrayList<AddressTypeEntity> entityArrayList = new ArrayList<AddressTypeEntity>(Arrays.asList(addressListEntity));
                                LoadAddressType(entityArrayList.get(0).arr_data);
                            } else {
                                CustomToast.makeText(CurrentActivity, addressListEntity.errordata.message, Toast.LENGTH_LONG, CustomToast.ERROR).show();
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.makeText(CurrentActivity, getString(R.string.SERVER_ERROR), Toast.LENGTH_LONG, CustomToast.WARNING).show();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Turns each address type into a PopUpKeyValue of name, id and unselected; an empty list shows
     * nothing. The POPUP_ADDRESS_TYPE tag is how the choice is recognised on return.
     */
    private void LoadAddressType(ArrayList<AddressTypeEntity.Data> arr_list) {
        if (arr_list.size() > 0) {
            ArrayList<PopUpKeyValue> entityArrayList = new ArrayList<>();
            for (int i = 0; i < arr_list.size(); i++) {
                entityArrayList.add(new PopUpKeyValue(arr_list.get(i).addresstypename, arr_list.get(i).addresstypeid, false));
            }
            PopUpListWithSearch popUpListWithSearch = PopUpListWithSearch.newInstance(entityArrayList);
            popUpListWithSearch.setCancelable(true);
            popUpListWithSearch.show(getFragmentManager(), POPUP_ADDRESS_TYPE);
        }
    }

    /**
     * Same conversion for states, shown under POPUP_STATE; an empty list shows no pop-up and gives
     * no message.
     */
    private void LoadState(ArrayList<StateEntity.StateData> arr_list) {
        if (arr_list.size() > 0) {
            ArrayList<PopUpKeyValue> entityArrayList = new ArrayList<>();
            for (int i = 0; i < arr_list.size(); i++) {
                entityArrayList.add(new PopUpKeyValue(arr_list.get(i).getStatename(), arr_list.get(i).getStateid(), false));
            }
            PopUpListWithSearch popUpListWithSearch = PopUpListWithSearch.newInstance(entityArrayList);
            popUpListWithSearch.setCancelable(true);
            popUpListWithSearch.show(getFragmentManager(), POPUP_STATE);
        }
    }

    /**
     * Same conversion for cities, shown under POPUP_CITY.
     */
    private void LoadCity(ArrayList<CityEntity.CityData> arr_list) {
        if (arr_list.size() > 0) {
            ArrayList<PopUpKeyValue> entityArrayList = new ArrayList<>();
            for (int i = 0; i < arr_list.size(); i++) {
                entityArrayList.add(new PopUpKeyValue(arr_list.get(i).getCityname(), arr_list.get(i).getCityid(), false));
            }
            PopUpListWithSearch popUpListWithSearch = PopUpListWithSearch.newInstance(entityArrayList);
            popUpListWithSearch.setCancelable(true);
            popUpListWithSearch.show(getFragmentManager(), POPUP_CITY);
        }
    }

    /**
     * Same conversion for areas, shown under POPUP_AREA.
     */
    private void LoadArea(ArrayList<AreaEntity.AreaData> arr_list) {
        if (arr_list.size() > 0) {
            ArrayList<PopUpKeyValue> entityArrayList = new ArrayList<>();
            for (int i = 0; i < arr_list.size(); i++) {
                entityArrayList.add(new PopUpKeyValue(arr_list.get(i).getAreaname(), arr_list.get(i).getAreaid(), false));
            }
            PopUpListWithSearch popUpListWithSearch = PopUpListWithSearch.newInstance(entityArrayList);
            popUpListWithSearch.setCancelable(true);
            popUpListWithSearch.show(getFragmentManager(), POPUP_AREA);
        }
    }

    /**
     * Receives the choice from any pop-up list, told apart by the tag it was shown with. Picking a
     * state always clears city and area, their text, ids and fetched lists, because all depend on
     * the state.
     */
    @Override
    public void onPopUpListDoneClick(String Value, String Id, String popUpID) {
        switch (popUpID) {
            case POPUP_STATE:
                edt_state.setText(Value);
                edt_city.setText("");
                edt_area.setText("");
                stateid = Id;
                cityid = "";
                areaid = "";
                // Clearing both caches makes the next city or area touch fetch again, because
                // onTouch fetches whenever a list is empty, even while CityChange is false.
                arr_city_list.clear();
                arr_area_list.clear();
                break;
            case POPUP_CITY:
                // An empty Id clears both the city and its area. A non-empty Id replaces the city,
                // clears the area when it differs from the previous one, and records that in CityChange.
                if (Id.length() > 0) {
                    if (!Id.equals(cityid)) {
                        CityChange = true;
                        edt_area.setText("");
                        areaid = "";
                    } else {
                        CityChange = false;
                    }
                    edt_city.setText(Value);
                    cityid = Id;
                } else {
                    CityChange = true;
                    edt_city.setText("");
                    cityid = "";
                    edt_area.setText("");
                    areaid = "";
                }
                break;
            case POPUP_AREA:
                // A non-empty id sets the area; an empty one clears both its text and id.
                if (Id.length() > 0) {
                    edt_area.setText(Value);
                    areaid = Id;
                } else {
                    edt_area.setText("");
                    areaid = "";
                }
                break;
            case POPUP_ADDRESS_TYPE:
                // The chosen type's id is kept in address_type_id, which UpdateAddress sends.
                edt_address_type.setText(Value);
                address_type_id = Id;
                break;
        }
    }

    /**
     * Order matters: the saved bundle is read before the client is used, and the client, location
     * request and settings request must all exist before checkLocationSettings, which uses the
     * last two.
     */
    private void GPS(Bundle savedInstanceState) {
        mLatitudeLabel = getResources().getString(R.string.latitude_label);
        mLongitudeLabel = getResources().getString(R.string.longitude_label);
        mLastUpdateTimeLabel = getResources().getString(R.string.last_update_time_label);
        mRequestingLocationUpdates = false;
        mLastUpdateTime = "";
        updateValuesFromBundle(savedInstanceState);
        buildGoogleApiClient();
        createLocationRequest();
        buildLocationSettingsRequest();
        checkLocationSettings();
        locationManager = (LocationManager) getSystemService(Service.LOCATION_SERVICE);
    }

    /**
     * On a first launch the bundle is null and the defaults set in GPS stay; otherwise each value
     * is restored only when its key was saved.
     */
    private void updateValuesFromBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.keySet().contains(KEY_REQUESTING_LOCATION_UPDATES)) {
                mRequestingLocationUpdates = savedInstanceState.getBoolean(KEY_REQUESTING_LOCATION_UPDATES);
            }

            if (savedInstanceState.keySet().contains(KEY_LOCATION)) {
                mCurrentLocation = savedInstanceState.getParcelable(KEY_LOCATION);
            }
            if (savedInstanceState.keySet().contains(KEY_LAST_UPDATED_TIME_STRING)) {
                mLastUpdateTime = savedInstanceState.getString(KEY_LAST_UPDATED_TIME_STRING);
            }
        }
    }

    /**
     * Registers this activity for connection callbacks and failures with the LocationServices API;
     * connect is called later in onStart.
     */
    protected synchronized void buildGoogleApiClient() {
        Log.i(TAG, "Building GoogleApiClient");
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * High-accuracy request using the 10000 ms interval and 5000 ms fastest interval.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Wraps the single location request so the settings check can tell whether the device meets
     * it.
     */
    protected void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * The check is asynchronous; its answer arrives in onResult.
     */
    protected void checkLocationSettings() {
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, mLocationSettingsRequest);
        result.setResultCallback(this);
    }

    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                Log.i(TAG, "All location settings are satisfied.");
                startLocationUpdates();
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                Log.i(TAG, "Location settings are not satisfied. Show the user a dialog to" + "upgrade location settings ");
                try {
                    // A SendIntentException here is logged and the settings stay unchanged.
                    status.startResolutionForResult(CurrentActivity, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    Log.i(TAG, "PendingIntent unable to execute request.");
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                Log.i(TAG, "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.i(TAG, "User agreed to make required location settings changes.");
                        startLocationUpdates();
                        break;
                    case Activity.RESULT_CANCELED:
                        Log.i(TAG, "User choose not to make required location settings changes.");
                        break;
                }
                break;
        }
    }

    /**
     * Re-runs the settings check, the same path taken in onCreate.
     */
    public void startUpdatesButtonHandler(View view) {
        checkLocationSettings();
    }

    /**
     * Removes location updates through the connected client.
     */
    public void stopUpdatesButtonHandler(View view) {
        stopLocationUpdates();
    }

    // Only checks the location permissions; no updates are requested here
    protected void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
    }

    protected void stopLocationUpdates() {
        // The result callback resets mRequestingLocationUpdates only after the removal completes.
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
                mRequestingLocationUpdates = false;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with disconnect in onStop, so the client is connected only while the activity is
        // started.
        mGoogleApiClient.connect();
    }

    @Override
    public void onResume() {
        super.onResume();
        locationManager = (LocationManager) getSystemService(Service.LOCATION_SERVICE);
        // Restarts only when the client is connected and updates were marked as requested.
        if (mGoogleApiClient.isConnected() && mRequestingLocationUpdates) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // removeLocationUpdates goes through mGoogleApiClient, so it is only called while the
        // client is connected.
        if (mGoogleApiClient.isConnected()) {
            stopLocationUpdates();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Log.i(TAG, "Connected to GoogleApiClient");
        if (mCurrentLocation == null) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        mCurrentLocation = location;
        mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
    }

    @Override
    public void onConnectionSuspended(int cause) {

        Log.i(TAG, "Connection suspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {

        Log.i(TAG, "Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putBoolean(KEY_REQUESTING_LOCATION_UPDATES, mRequestingLocationUpdates);
        savedInstanceState.putParcelable(KEY_LOCATION, mCurrentLocation);
        savedInstanceState.putString(KEY_LAST_UPDATED_TIME_STRING, mLastUpdateTime);
        super.onSaveInstanceState(savedInstanceState);
    }

    private boolean isGPSON() {
        // Relies on locationManager having been fetched in GPS or onResume.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Needs a network connection and both coordinates above zero, so 0.0, 0.0 and any negative
     * latitude or longitude do nothing. Geocoder asks for one result; the first is joined into a
     * comma-separated line, title-cased into a local bundle, and its parts are written into the
     * form fields.
     */
    public void getAddress(final Context context, final Double LatitudeCurrent, final Double LongitudeCurrent) {
        Bundle bundle = new Bundle();
        if (Smart.isNetworkAvailable(context) && LatitudeCurrent > 0 && LongitudeCurrent > 0) {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            try {
                // Geocoder failures such as an IOException are caught below, leaving the form
                // unchanged.
                List<Address> listAddresses = geocoder.getFromLocation(LatitudeCurrent, LongitudeCurrent, 1);
                if (null != listAddresses && listAddresses.size() > 0) {
                    Address address = listAddresses.get(0);
                    StringBuilder adbStBuffer = new StringBuilder();
                    // The loop includes the max index; when there are no address lines
                    // getMaxAddressLineIndex is -1 and nothing is appended.
                    for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                        adbStBuffer.append(address.getAddressLine(i)).append(",");
                        System.out.println("AddressLine--" + address.getAddressLine(i));
                    }
                    if (!Smart.isStringNullOrEmpty(address.getFeatureName())) {
                        adbStBuffer.append(address.getFeatureName()).append(", ");
                        System.out.println("FeatureName--" + address.getFeatureName());
                    }
                    // Premises are added only when they differ from the feature name ignoring
                    // case, so "Tower A" and "TOWER A" appear once.
                    if (!Smart.isStringNullOrEmpty(address.getPremises()) && !address.getPremises().equalsIgnoreCase(address.getFeatureName())) {
                        adbStBuffer.append(address.getPremises()).append(", ");
                        System.out.println("Premises--" + address.getPremises());
                    }
                    // A null component is appended by StringBuilder as the text "null".
                    adbStBuffer.append(address.getSubLocality()).append(", ");
                    System.out.println("SubLocality--" + address.getSubLocality());
                    adbStBuffer.append(address.getLocality()).append(", ");
                    System.out.println("Locality--" + address.getLocality());
                    adbStBuffer.append(address.getPostalCode()).append(", ");
                    System.out.println("PostalCode--" + address.getPostalCode());
                    adbStBuffer.append(address.getAdminArea()).append(", ");
                    System.out.println("AdminArea--" + address.getAdminArea());
                    adbStBuffer.append(address.getCountryName());
                    System.out.println("CountryName--" + address.getCountryName());
                    bundle.putString(Constants.Address, Smart.isStringNullOrEmpty(adbStBuffer.toString()) ? "" : Smart.toTitleCase(adbStBuffer.toString()));

                    // Only the visible text of state, city, area and pincode is replaced here.
                    // The geocoder gives no ids, so stateid, cityid and areaid are cleared rather
                    // than sent with other names. A missing address component clears its field to
                    // "" rather than keeping the old text.
                    stateid = cityid = areaid = "";
                    edt_state.setText(Smart.isStringNullOrEmpty(address.getAdminArea()) ? "" : address.getAdminArea());
                    edt_city.setText(Smart.isStringNullOrEmpty(address.getLocality()) ? "" : address.getLocality());
                    edt_area.setText(Smart.isStringNullOrEmpty(address.getSubLocality()) ? "" : address.getSubLocality());
                    edt_pincode.setText(Smart.isStringNullOrEmpty(address.getPostalCode()) ? "" : address.getPostalCode());

                    System.out.println("Address-->" + adbStBuffer.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
