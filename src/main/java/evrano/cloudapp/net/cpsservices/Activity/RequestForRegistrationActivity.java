/*
 * Runs a registration-request form where the user picks a lab or customer from a server search,
 * enters name, email and mobile number, and picks a state and city before posting the request.
 * Taps and typing start JSON POST requests through WebService, each sent with a request tag, and
 * OnResponse routes each reply by that tag to open a state or city popup, fill the search
 * dropdown, or finish the submission. Choices from the dropdown and the popups come back through
 * callbacks that update the shared stateid, cityid and distributor_id fields. SubmitData then
 * sends those fields together with the text boxes. A city can only be picked after a state has
 * been chosen.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import evrano.cloudapp.net.cpsservices.Adapter.AutoCompleteTextviewAdapter;
import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.KeyValueEntity;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Entity.BaseNewEntity;
import evrano.cloudapp.net.cpsservices.Entity.CityEntity;
import evrano.cloudapp.net.cpsservices.Entity.CustomerListEntity;
import evrano.cloudapp.net.cpsservices.Entity.StateEntity;
import evrano.cloudapp.net.cpsservices.PopUp.PopUpKeyValue;
import evrano.cloudapp.net.cpsservices.PopUp.PopUpListWithSearch;
import evrano.cloudapp.net.cpsservices.PopUp.PopUpListWithSearchObject;
import evrano.cloudapp.net.cpsservices.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Acts as the click handler, the sink for web-service replies, and the listener for both popup
 * kinds: plain key/value lists and lists that carry a backing object.
 */
public class RequestForRegistrationActivity extends AppCompatActivity implements View.OnClickListener, WebService.WSResponse, PopUpListWithSearch.PopUpListDialogClickListener, PopUpListWithSearchObject.PopUpListDialogClickListener {
    /**
     * STATE and CITY are popup titles; POPUP_STATE and POPUP_CITY are the fragment tags the popups
     * are shown with, and onPopUpListDoneClick matches them again.
     */
    private static final String STATE = "Select State";
    private static final String CITY = "Select City";
    private static final String CUSTOMER_LIST = "Customer List";
    private static final String POPUP_STATE = "1002";
    private static final String POPUP_CITY = "1003";
    private Activity CurrentActivity = this;
    private AutoCompleteTextView rfr_autotxt_select_path_lab;
    private EditText rfr_txt_first_name, rfr_txt_email, rfr_txt_mobile_number, rfr_txt_city, rfr_txt_state;
    private Button btn_request_for_regsiter;
    /**
     * The three ids start as "0" and are sent unchanged by SubmitData if the user never picks a
     * customer, state or city.
     */
    private String stateid = "0";
    private String cityid = "0";
    private String distributor_id = "0";
    private String CompanyId = "";
    private String UserId = "";
    /**
     * Filled from the "mobileno" intent extra; when it is non-empty the mobile field is pre-filled
     * and locked.
     */
    private String mobile_no = "";

    private ArrayList<CityEntity.CityData> city_arrayList;
    private ArrayList<StateEntity.StateData> state_arrayList;
    private ArrayList<CustomerListEntity.Data> customer_arrayList;
    /**
     * Set only in the city popup callback: true when the picked city id differs from the previous
     * one or the city was cleared.
     */
    private Boolean CityChange;
    private SharedPrefManager spm;

    private AutoCompleteTextviewAdapter autoCompleteTextviewAdapter;
    /**
     * Built once in UIComponent and passed to every new dropdown adapter, so each adapter reports
     * customer picks here.
     */
    private AutoCompleteTextviewAdapter.OnAutoTextViewDoneClickListner autoTextViewDoneClickListner;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so views inflated by this activity pass through ViewPump and its
        // font interceptor.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_for_registration);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Smart.SetToolBar(RequestForRegistrationActivity.this, toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // init must run before UIComponent, because UIComponent reads mobile_no; setListners needs
        // the views that UIComponent looks up.
        init();
        UIComponent();
        setListners();
    }

    private void init() {
        // Registers a Calligraphy interceptor with a default Roboto font; it applies to inflation
        // that goes through the ViewPump-wrapped context.
        ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder().setDefaultFontPath("fonts/Roboto-Regular.ttf").setFontAttrId(R.attr.fontPath).build()
        )).build());
        spm = new SharedPrefManager(CurrentActivity);
        UserId = spm.GetSPDataString("personid", "");
        CompanyId = spm.GetSPDataString("CompanyID", "");
        // When extras exist but lack "mobileno", getString returns null; UIComponent tests
        // mobile_no with Smart.isStringNullOrEmpty before using it.
        if (getIntent().getExtras() != null) {
            mobile_no = getIntent().getExtras().getString("mobileno");
        }
    }

    private void UIComponent() {
        rfr_autotxt_select_path_lab = findViewById(R.id.rfr_txt_select_path_lab);
        rfr_txt_first_name = findViewById(R.id.rfr_txt_first_name);
        rfr_txt_email = findViewById(R.id.rfr_txt_email);
        rfr_txt_mobile_number = findViewById(R.id.rfr_txt_mobile_number);
        rfr_txt_state = findViewById(R.id.rfr_txt_state);
        rfr_txt_city = findViewById(R.id.rfr_txt_city);
        btn_request_for_regsiter = findViewById(R.id.btn_request_for_regsiter);
        // The lists are created here so that OnResponse can clear or extend them without null
        // checks.
        customer_arrayList = new ArrayList<>();
        city_arrayList = new ArrayList<>();
        state_arrayList = new ArrayList<>();
        rfr_autotxt_select_path_lab.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Search the customer list once three characters have been typed
                if (s.length() == 3) {
                    // This fires only when the length is exactly three. Typing "abc" sends one
                    // search for "abc", a fourth letter sends nothing, and deleting back to three
                    // characters searches again.
                    GetCustomerList(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // With a mobile number passed in, the field is shown but cannot be edited, so the
        // submitted number is the one from the intent unless clearData empties it.
        if (!Smart.isStringNullOrEmpty(mobile_no)) {
            rfr_txt_mobile_number.setText(mobile_no);
            rfr_txt_mobile_number.setFocusable(false);
            rfr_txt_mobile_number.setEnabled(false);
        }
        autoTextViewDoneClickListner = new AutoCompleteTextviewAdapter.OnAutoTextViewDoneClickListner() {
            @Override
            public void OnClick(String Name, String Id, String Type, Object obj) {
                // Only the "hospital_pathlab" type is handled; any other Type leaves the form
                // unchanged.
                switch (Type) {
                    case "hospital_pathlab":
                        rfr_autotxt_select_path_lab.setText(Name);
                        // Places the cursor at the length of the trimmed name. Setting the text
                        // also triggers the TextWatcher, which searches again only if the name is
                        // exactly three characters long.
                        rfr_autotxt_select_path_lab.setSelection(Name.trim().length());
                        CustomerListEntity.Data product = (CustomerListEntity.Data) obj;
                        // A picked customer brings its own state and city, so the state and city
                        // fields are filled here without opening their popups.
                        distributor_id = Id;
                        stateid = String.valueOf(product.getStateid());
                        cityid = String.valueOf(product.getCityid());
                        rfr_txt_state.setText(product.getStatename());
                        rfr_txt_city.setText(product.getCityname());
                        break;
                }
            }
        };
    }

    private void setListners() {
        rfr_txt_state.setOnClickListener(this);
        rfr_txt_city.setOnClickListener(this);
        btn_request_for_regsiter.setOnClickListener(this);
    }

    /**
     * Posts the typed prefix together with a fixed companyid value; the reply comes back to
     * OnResponse under tag "156".
     */
    private void GetCustomerList(String SearchStr) {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", String.valueOf(28));
        map.put("SearchString", SearchStr);
        JSONObject jsonObject = new JSONObject(map);
        // The map becomes a JSON object, so every value is sent as a string, including the numeric
        // id.
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, "https://backend.example/CardioWebApi/api/DiagnoApp/SearchCustomerList/DeviceType=Android", body, "156");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each state into a PopUpKeyValue of name and id, all initially unselected, and shows
     * the searchable popup. An empty list shows nothing.
     */
    private void LoadingState(ArrayList<StateEntity.StateData> Arr) {
        if (Arr.size() > 0) {
            ArrayList<PopUpKeyValue> arrKeyValue = new ArrayList<>();
            for (int j = 0; j < Arr.size(); j++) {
                arrKeyValue.add(new PopUpKeyValue(Arr.get(j).getStatename(), Arr.get(j).getStateid(), false));
            }
            PopUpListWithSearch pp = PopUpListWithSearch.newInstance(arrKeyValue, STATE);
            pp.setCancelable(true);
            // The fragment tag POPUP_STATE is the Tag that onPopUpListDoneClick switches on to
            // know a state was picked.
            pp.show(getFragmentManager(), POPUP_STATE);
        }
    }

    /**
     * Same as LoadingState but for cities, shown under POPUP_CITY.
     */
    private void LoadingCity(ArrayList<CityEntity.CityData> Arr) {
        if (Arr.size() > 0) {
            ArrayList<PopUpKeyValue> arrKeyValue = new ArrayList<>();
            for (int j = 0; j < Arr.size(); j++) {
                arrKeyValue.add(new PopUpKeyValue(Arr.get(j).getCityname(), Arr.get(j).getCityid(), false));
            }
            PopUpListWithSearch pp = PopUpListWithSearch.newInstance(arrKeyValue, CITY);
            pp.setCancelable(true);
            pp.show(getFragmentManager(), POPUP_CITY);
        }
    }

    @Override
    public void onClick(View v) {
        // Each of the three actions first checks connectivity and shows the no-internet toast
        // instead of sending a request.
        switch (v.getId()) {
            case R.id.rfr_txt_state:
                if (Smart.isInternetAvailable(CurrentActivity)) {
                    GetStateList();
                } else {
                    CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                }
                break;
            case R.id.rfr_txt_city:
                if (Smart.isInternetAvailable(CurrentActivity)) {
                    // Both checks are needed. stateid starts as "0", which is non-empty, so the
                    // empty state text is what blocks the city list before any state is chosen.
                    if (!Smart.isStringNullOrEmpty(stateid) && !Smart.isStringNullOrEmpty(rfr_txt_state.getText().toString())) {
                        GetCityList(stateid);
                    } else
                        CustomToast.makeText(CurrentActivity, getString(R.string.SELECT_STATE_FIRST), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                } else {
                    CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                }
                break;
            case R.id.btn_request_for_regsiter:
                if (Smart.isInternetAvailable(CurrentActivity)) {
                    if (validate()) {
                        SubmitData();
                    }
                } else {
                    CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                }
                break;

        }
    }

    /**
     * Checks the fields in screen order with Smart.isStringNullOrEmptyOrZero. The first field that
     * fails shows its own error toast, takes focus and returns false, so only one error appears
     * per tap.
     */
    public boolean validate() {
        if (Smart.isStringNullOrEmptyOrZero(rfr_autotxt_select_path_lab.getText().toString())) {
            CustomToast.makeText(CurrentActivity, getString(R.string.ERROR_PATHLAB_NAME), Toast.LENGTH_LONG, CustomToast.ERROR).show();
            rfr_autotxt_select_path_lab.requestFocus();
            return false;
        } else if (Smart.isStringNullOrEmptyOrZero(rfr_txt_first_name.getText().toString())) {
            CustomToast.makeText(CurrentActivity, getString(R.string.ERROR_FIRSTNAME), Toast.LENGTH_LONG, CustomToast.ERROR).show();
            rfr_txt_first_name.requestFocus();
            return false;
        } else if (Smart.isStringNullOrEmptyOrZero(rfr_txt_email.getText().toString())) {
            CustomToast.makeText(CurrentActivity, getString(R.string.ERROR_EMAIL), Toast.LENGTH_LONG, CustomToast.ERROR).show();
            rfr_txt_email.requestFocus();
            return false;
        } else if (Smart.isStringNullOrEmptyOrZero(rfr_txt_mobile_number.getText().toString())) {
            CustomToast.makeText(CurrentActivity, getString(R.string.ERROR_MOBILENO), Toast.LENGTH_LONG, CustomToast.ERROR).show();
            rfr_txt_mobile_number.requestFocus();
            return false;
        } else if (Smart.isStringNullOrEmptyOrZero(rfr_txt_city.getText().toString())) {
            CustomToast.makeText(CurrentActivity, getString(R.string.ERROR_CITY), Toast.LENGTH_LONG, CustomToast.ERROR).show();
            rfr_txt_city.requestFocus();
            return false;
        } else if (Smart.isStringNullOrEmptyOrZero(rfr_txt_state.getText().toString())) {
            CustomToast.makeText(CurrentActivity, getString(R.string.ERROR_STATE), Toast.LENGTH_LONG, CustomToast.ERROR).show();
            rfr_txt_state.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Requests all states with an empty search string; the reply is handled under tag "122".
     */
    private void GetStateList() {
        Map<String, String> map = new HashMap<>();
        map.put("UserId", "1");
        map.put("searchstring", "");
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, "https://backend.example/CardioWebApi/api/State", body, "122");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the cities of the given state id, normally stateid from a state or customer pick;
     * the reply is handled under tag "123".
     */
    private void GetCityList(String Statevalue) {
        Map<String, String> map = new HashMap<>();
        map.put("UserId", "1");
        map.put("StateId", Statevalue);
        map.put("searchstring", "");
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, "https://backend.example/CardioWebApi/api/City", body, "123");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the text fields and the ids chosen earlier. If the user typed a lab name but never
     * picked from the dropdown, DistributorID is still its previous value, "0" at first.
     */
    private void SubmitData() {
        Map<String, String> map = new HashMap<>();
        map.put("DistributorName", rfr_autotxt_select_path_lab.getText().toString());
        map.put("DistributorID", distributor_id);
        map.put("FullName", rfr_txt_first_name.getText().toString());
        map.put("email", rfr_txt_email.getText().toString());
        map.put("mobileno", rfr_txt_mobile_number.getText().toString());
        map.put("StateId", stateid);
        map.put("CityId", cityid);
        // The CompanyId sent here is a fixed value and does not come from the CompanyId field read
        // from preferences.
        map.put("CompanyId", String.valueOf(47));
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, "https://backend.example/CardioWebApi/api/DiagnoApp/SaveUserRegistration/DeviceType=Android", body, "157");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnResponse(String RequestTag, String ResponseMessage, final String ResponseBody) {
        switch (RequestTag) {
            case "122":
                try {
                    StateEntity stateEntity = Smart.GetGSON().fromJson(ResponseBody, StateEntity.class);
                    // For states, statuscode is a string and a success is "1"; any other code is
                    // dropped without a message.
                    if (stateEntity.statuscode.equals("1")) {
                        // Clearing first keeps a second tap on the state field from showing the
                        // states twice.
                        state_arrayList.clear();
                        state_arrayList.addAll(stateEntity.getArr_data());
                        if (state_arrayList.size() > 0) {
                            LoadingState(state_arrayList);
                        } else
                            CustomToast.makeText(CurrentActivity, getString(R.string.NO_DATA_FOUND), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "123":
                try {
                    if (!Smart.isStringNullOrEmpty(ResponseBody)) {
                        // The parse and the popup run inside runOnUiThread because they update
                        // views. An empty body skips the case entirely.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CityEntity stateEntity = Smart.GetGSON().fromJson(ResponseBody, CityEntity.class);
                                if (stateEntity.statuscode.equals("1")) {
                                    city_arrayList.clear();
                                    city_arrayList.addAll(stateEntity.getArr_data());
                                    if (city_arrayList.size() > 0) {
                                        LoadingCity(city_arrayList);
                                    } else
                                        CustomToast.makeText(CurrentActivity, getString(R.string.NO_DATA_FOUND), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "156":
                try {
                    if (!Smart.isStringNullOrEmpty(ResponseBody)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomerListEntity customerListEntity = Smart.GetGSON().fromJson(ResponseBody, CustomerListEntity.class);
                                // Here statuscode is a boolean, unlike the state and city replies.
                                if (customerListEntity.statuscode) {
                                    // customer_arrayList keeps growing across searches, but the
                                    // dropdown adapter below is built only from this reply's
                                    // entries.
                                    customer_arrayList.addAll(customerListEntity.getDataArr());
                                    ArrayList<KeyValueEntity> arrKeyValue = new ArrayList<>();
                                    for (int j = 0; j < customerListEntity.getDataArr().size(); j++) {
                                        // Each KeyValueEntity keeps the whole customer record as
                                        // its object, so the done listener can read its state and
                                        // city.
                                        arrKeyValue.add(new KeyValueEntity(customerListEntity.getDataArr().get(j).getDistributorname(), String.valueOf(customerListEntity.getDataArr().get(j).getDistributorid()), customerListEntity.getDataArr().get(j)));
                                    }
                                    // A new adapter replaces the old one on every search result,
                                    // and showDropDown opens the suggestions without further
                                    // typing.
                                    autoCompleteTextviewAdapter = new AutoCompleteTextviewAdapter(CurrentActivity, R.layout.chips_adapter, arrKeyValue, autoTextViewDoneClickListner);
                                    rfr_autotxt_select_path_lab.setAdapter(autoCompleteTextviewAdapter);
                                    rfr_autotxt_select_path_lab.showDropDown();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "157":
                try {
                    if (!Smart.isStringNullOrEmpty(ResponseBody)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BaseNewEntity baseNewEntity = Smart.GetGSON().fromJson(ResponseBody, BaseNewEntity.class);
                                // On success the login screen is started and the form fields are
                                // emptied. The stored ids are not reset.
                                if (baseNewEntity.statuscode) {
                                    CustomToast.makeText(CurrentActivity, getString(R.string.REGISTRATION_SUCCESSFULLY), Toast.LENGTH_LONG, CustomToast.SUCCESS).show();
                                    startActivity(new Intent(CurrentActivity, LoginActivity.class));
                                    clearData();
                                } else
                                    CustomToast.makeText(CurrentActivity, baseNewEntity.errordata.message, Toast.LENGTH_LONG, CustomToast.ERROR).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Empties only the visible fields; stateid, cityid and distributor_id keep their last values.
     */
    private void clearData() {
        rfr_txt_state.setText("");
        rfr_txt_city.setText("");
        rfr_txt_mobile_number.setText("");
        rfr_txt_email.setText("");
        rfr_txt_first_name.setText("");
        rfr_autotxt_select_path_lab.setText("");
    }

    @Override
    public void onPopUpListDoneClick(String Name, String Id, String Tag) {
        switch (Tag) {
            // Picking a state clears the city text and id, since the old city belonged to the
            // previously chosen state and the city list is fetched by stateid.
            case POPUP_STATE:
                rfr_txt_state.setText(Name);
                rfr_txt_city.setText("");
                cityid = "";
                stateid = Id;
                break;
            case POPUP_CITY:
                // With cityid "5", picking id "5" sets CityChange false, picking "7" sets it true
                // and stores "7", and an empty id clears the city and sets it true.
                if (Id.length() > 0) {
                    if (!Id.equals(cityid)) {
                        CityChange = true;
                    } else {
                        CityChange = false;
                    }
                    rfr_txt_city.setText(Name);
                    cityid = Id;
                } else {
                    CityChange = true;
                    rfr_txt_city.setText("");
                    cityid = "";
                }
                break;
        }
    }


    @Override
    public void onPopUpListDoneClick(String Name, String Id, String Tag, Object object) {
        switch (Tag) {
            case CUSTOMER_LIST:
                rfr_autotxt_select_path_lab.setText(Name);
                // The object is cast to CustomerListEntity.Data, so whichever popup sends this tag
                // must pass that type.
                CustomerListEntity.Data customerData = (CustomerListEntity.Data) object;
                distributor_id = Id;
                stateid = String.valueOf(customerData.getStateid());
                cityid = String.valueOf(customerData.getCityid());
                rfr_txt_state.setText(customerData.getStatename());
                rfr_txt_city.setText(customerData.getCityname());
                break;
        }
    }
}
