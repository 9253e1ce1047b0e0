/*
 * Collects one service request for an item (date, time slot or an any-time flag, complaint type,
 * problem reason code, visit address and problem text) and posts it to a web API. Item and client
 * ids come from intent extras, and company, contact and branch come from shared preferences during
 * init. Touching a field opens a picker; list choices return through onPopUpListDoneClick and the
 * address through onActivityResult. Every network reply arrives in OnResponse, routed by the
 * service tag "108", "111" or "109" passed with the request. A complaint type must be chosen
 * before reason codes can be fetched, and a successful save opens a summary screen and closes this
 * one.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import evrano.cloudapp.net.cpsservices.Common.DateTimeUtils;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.Constants;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Dialog.CustomDatePickerDialog;
import evrano.cloudapp.net.cpsservices.Entity.AddressListEntity;
import evrano.cloudapp.net.cpsservices.Entity.BaseEntity;
import evrano.cloudapp.net.cpsservices.Entity.CallReasonEntity;
import evrano.cloudapp.net.cpsservices.Entity.ComplainTypeEntity;
import evrano.cloudapp.net.cpsservices.PopUp.PopUpKeyValue;
import evrano.cloudapp.net.cpsservices.PopUp.PopUpListWithSearch;
import evrano.cloudapp.net.cpsservices.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The activity is its own listener for web replies, field touches, the any-time checkbox and popup
 * list results, so every callback below shares the same fields.
 */
public class RequestServiceActivity extends AppCompatActivity implements WebService.WSResponse, View.OnTouchListener, CompoundButton.OnCheckedChangeListener, PopUpListWithSearch.PopUpListDialogClickListener {

    /**
     * Request code for the address picker; onActivityResult only reads results that carry this
     * code.
     */
    private static final int ADDRESS_ACTIVITY_ON_RESULT = 2001;
    /**
     * Popup tags are passed to show() and come back as the tag argument of onPopUpListDoneClick,
     * which is how the one callback tells the three pickers apart.
     */
    private static final String POPUP_PICK_TIME = "picktime";
    private static final String POPUP_COMPLAIN_TYPE = "complaintype";
    private static final String POPUP_PROBLEM_REASON_CODE = "problemreasoncode";
    /**
     * Same object as this, used as the Context for toasts, preferences and web calls, including
     * inside the anonymous Runnables.
     */
    private Activity CurrentActivity = this;
    private CheckBox rs_chk_any_time;
    private Button btn_req_support;
    /**
     * Set from intent extras and preferences in init; extras that are absent stay null, and
     * SaveCallData substitutes defaults only for CallTypeId and MachinSrNo.
     */
    private String ItemId, CallTypeId, ItemName, MachinSrNo, ServiceTypeId, ServiceDepartmentId, ContactNumber, ClientId, CompanyId, BranchId;
    private String ClientName;
    private EditText rs_edt_date, rs_edt_reported_problem, rs_edt_complain_type, rs_edt_prob_reason_code, rs_edt_pick_time, rs_edt_select_address;
    private LinearLayout rs_ll_prob_reason_code;
    /**
     * Caches of the last fetched lists; while a list is non-empty, touching its field reuses it
     * instead of calling the server again.
     */
    private ArrayList<ComplainTypeEntity.Data> arr_complain_type;
    private ArrayList<CallReasonEntity.CallReasonData> arr_call_reason;
    /**
     * Selected ids start empty and are filled by onPopUpListDoneClick; time_id holds a "start,end"
     * pair such as "12:00 PM,03:00 PM".
     */
    private String complaint_type_id = "";
    private String time_id = "";
    private String prob_reason_code = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump interceptors, such as the font interceptor set
        // up in init, act on views this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_service);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // init must run before UIComponent so the extras, preference values and empty caches exist
        // before any listener can fire.
        init();
        UIComponent();
    }

    private void init() {
        // Registers a Calligraphy interceptor with ViewPump so inflated text views default to the
        // Roboto regular font.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder().setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        // Without extras every item field stays null.
        if (getIntent().getExtras() != null) {
            ItemId = getIntent().getExtras().getString("itemid");
            CallTypeId = getIntent().getExtras().getString("calltypeid");
            ItemName = getIntent().getExtras().getString("itemname");
            MachinSrNo = getIntent().getExtras().getString("clientmachineno");
            ServiceTypeId = getIntent().getExtras().getString("servicetype");
            ServiceDepartmentId = getIntent().getExtras().getString("ServiceDepartment");
            ClientId = getIntent().getExtras().getString("clientid");
        }

        // Each preference read falls back to "" when its key is missing.
        SharedPrefManager manager = new SharedPrefManager(CurrentActivity);

        ClientName = manager.GetSPDataString("clientname", "");
        CompanyId = manager.GetSPDataString("CompanyID", "");
        ContactNumber = manager.GetSPDataString("contactnum", "");
        BranchId = manager.GetSPDataString("branchid", "");
        // The caches start as empty lists, so the size checks in onTouch work before any response
        // has arrived.
        arr_complain_type = new ArrayList<>();
        arr_call_reason = new ArrayList<>();
    }

    private void UIComponent() {
        rs_chk_any_time = findViewById(R.id.rs_chk_any_time);
        rs_edt_date = findViewById(R.id.rs_edt_date);
        rs_edt_reported_problem = findViewById(R.id.rs_edt_reported_problem);
        rs_ll_prob_reason_code = findViewById(R.id.rs_ll_prob_reason_code);
        btn_req_support = findViewById(R.id.btn_req_support);
        rs_edt_complain_type = findViewById(R.id.rs_edt_complain_type);
        rs_edt_prob_reason_code = findViewById(R.id.rs_edt_prob_reason_code);
        rs_edt_pick_time = findViewById(R.id.rs_edt_pick_time);
        rs_edt_select_address = findViewById(R.id.rs_edt_select_address);
        // These edit texts behave as buttons: onTouch opens a picker for each instead of editing
        // text.
        rs_edt_pick_time.setOnTouchListener(this);
        rs_edt_complain_type.setOnTouchListener(this);
        rs_edt_prob_reason_code.setOnTouchListener(this);
        rs_edt_select_address.setOnTouchListener(this);
        rs_edt_date.setOnTouchListener(this);
        // TYPE_NULL keeps the soft keyboard away, so the date changes only through the picker.
        rs_edt_date.setInputType(InputType.TYPE_NULL);
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, so one is added; the field starts at today's date.
        rs_edt_date.setText(DateTimeUtils.FormatDate(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR)));
        rs_chk_any_time.setOnCheckedChangeListener(this);
        // The submit button is also served by onTouch rather than a click listener.
        btn_req_support.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP acts, so one tap opens one picker; returning true below consumes every
        // event on these views.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.rs_edt_date:
                    System.out.println("Date ---- " + rs_edt_date.getText().toString());
                    // The current text is split into day, month and year parts; the month part is
                    // 1-based, so "3" becomes 2 for the picker.
                    String date = DateTimeUtils.DateSeperator(rs_edt_date.getText().toString());
                    String[] arr1 = date.split(Smart.DateSeperator);
                    CustomDatePickerDialog newFragment = new CustomDatePickerDialog();
                    newFragment.setTitle("Select Date");
                    newFragment.setmSelctedDate(Integer.parseInt(arr1[0]));
                    newFragment.setmSelectedMonth(Integer.parseInt(arr1[1]) - 1);
                    newFragment.setmSelectedYear(Integer.parseInt(arr1[2]));
                    newFragment.show(getSupportFragmentManager(), "datePicker");
                    // The selectable range runs from now to now plus 7 days, which is 604,800,000
                    // milliseconds.
                    newFragment.setMinDateLong(System.currentTimeMillis());
                    newFragment.setMaxDate(true);
                    newFragment.setMaxDateLong(System.currentTimeMillis() + TimeUnit.MILLISECONDS.convert(7, TimeUnit.DAYS));
                    newFragment.setonDateSetListener(new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            // The picker reports a zero-based month, so one is added before
                            // formatting.
                            rs_edt_date.setText(DateTimeUtils.FormatDate(day, month + 1, year));
                        }
                    });
                    break;
                case R.id.rs_edt_complain_type:
                    // An empty cache triggers a request whose reply shows the popup; otherwise the
                    // cached list is shown directly.
                    if (arr_complain_type.size() > 0) {
                        LoadCallComplainType(arr_complain_type);
                    } else {
                        GetCallComplainType();
                    }
                    break;
                case R.id.rs_edt_prob_reason_code:
                    // Reason codes are fetched per complaint type, so without a selected type only
                    // a toast is shown.
                    if (!Smart.isStringNullOrEmpty(complaint_type_id)) {
                        if (arr_call_reason.size() > 0) {
                            LoadCallReason(arr_call_reason);
                        } else {
                            GetCallReason(complaint_type_id);
                        }
                    } else {
                        Toast.makeText(CurrentActivity, "Please Select Complain Type First.", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.rs_edt_pick_time:
                    // Four fixed slots; each value is the "start,end" pair that SaveCallData
                    // splits on the comma.
                    ArrayList<PopUpKeyValue> time_list = new ArrayList<>();
                    time_list.add(new PopUpKeyValue("9 AM To 12 PM", "9:00 AM,12:00 PM", false));
                    time_list.add(new PopUpKeyValue("12 PM To 3 PM", "12:00 PM,03:00 PM", false));
                    time_list.add(new PopUpKeyValue("3 PM To 6 PM", "03:00 PM,06:00 PM", false));
                    time_list.add(new PopUpKeyValue("6 PM To 9 PM", "06:00 PM,09:00 PM", false));
                    PopUpListWithSearch popUpListWithSearch = PopUpListWithSearch.newInstance(time_list);
                    popUpListWithSearch.setCancelable(true);
                    popUpListWithSearch.show(getFragmentManager(), POPUP_PICK_TIME);
                    break;
                case R.id.rs_edt_select_address:
                    // The "from" extra set to "select" is sent to the address screen, whose chosen
                    // address returns through onActivityResult.
                    Intent intent = new Intent(CurrentActivity, AddressActivity.class);
                    intent.putExtra("from", "select");
                    startActivityForResult(intent, ADDRESS_ACTIVITY_ON_RESULT);
                    break;
                case R.id.btn_req_support:
                    // Validate shows its own toast for the first failed rule, so nothing more is
                    // needed on failure here.
                    if (Validate()) {
                        SaveCallData();
                    }
                    break;
            }
        }
        return true;
    }

    /**
     * Posts company id, client id (as personid) and the complaint type id as JSON; the reply comes
     * back to OnResponse under tag "108".
     */
    private void GetCallReason(String complaintypeid) {
        Map<String, String> mapData = new HashMap<>();
        mapData.put("companyid", CompanyId);
        mapData.put("personid", ClientId);
        mapData.put("complaintypeid", complaintypeid);
        JSONObject json = new JSONObject(mapData);
        RequestBody requestBody = RequestBody.create(WebAPIConstants.JSON, json.toString());
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, "https://api.example/CardioWebApi/api/GetCallReason", requestBody,
                    "108", "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts company id and client id as JSON; the reply comes back to OnResponse under tag "111".
     */
    private void GetCallComplainType() {
        Map<String, String> mapData = new HashMap<>();
        mapData.put("companyid", CompanyId);
        mapData.put("personid", ClientId);
        JSONObject json = new JSONObject(mapData);
        RequestBody requestBody = RequestBody.create(WebAPIConstants.JSON, json.toString());
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, "https://api.example/CardioWebApi/api/CallComplainType", requestBody,
                    "111", "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the call window, puts it with the form values and fixed fields into one JSON body,
     * and posts it; the reply comes back under tag "109".
     */
    private void SaveCallData() {
        // These defaults apply only when no slot is chosen, which Validate allows only when the
        // any-time box is checked.
        String callDateStart, callDateEnd, timeStart = "09:00 AM", timestop = "12:00 PM";
        if (!TextUtils.isEmpty(time_id)){
            // For "12:00 PM,03:00 PM", timeStart becomes "12:00 PM" and timestop becomes "03:00
            // PM".
            String[] arr_time = time_id.split(",");
            timeStart = arr_time[0];
            timestop = arr_time[1];
        }

        if (rs_chk_any_time.isChecked()) {
            // Any time: the window runs from now for 7 hours, or until the same time tomorrow after 5 PM
            Calendar cal = Calendar.getInstance();
            callDateStart = DateTimeUtils.ConvertMiliSecondsToDate(cal.getTimeInMillis(), "MM/dd/yyyy hh:mm:ss a");
            // Worked times: at 14:30 the end is 21:30 the same day; at 18:00 the end is 18:00 the
            // next day.
            if (cal.get(Calendar.HOUR_OF_DAY) < 17) {
                cal.add(Calendar.HOUR_OF_DAY, 7);
                callDateEnd = DateTimeUtils.ConvertMiliSecondsToDate(cal.getTimeInMillis(), "MM/dd/yyyy hh:mm:ss a");
            } else {
                cal.add(Calendar.DAY_OF_MONTH, 1);
                callDateEnd = DateTimeUtils.ConvertMiliSecondsToDate(cal.getTimeInMillis(), "MM/dd/yyyy hh:mm:ss a");
            }
        } else {
            // The date text and slot time are parsed as day/month/year with a 12-hour clock and
            // rewritten month-first with seconds added, so day and month swap places.
            callDateStart = DateTimeUtils.ConvertDateFormat(rs_edt_date.getText().toString() + " " + timeStart, "dd/MM/yyyy hh:mm a", "MM/dd/yyyy hh:mm:ss a");
            callDateEnd = DateTimeUtils.ConvertDateFormat(rs_edt_date.getText().toString() + " " + timestop, "dd/MM/yyyy hh:mm a", "MM/dd/yyyy hh:mm:ss a");
        }

        // The client id is sent as both customerid and personid; the remaining literal values are
        // fixed for every request from this screen.
        Map<String, String> mapData = new HashMap<>();
        mapData.put("customerid", ClientId);
        mapData.put("priority", "2");
        mapData.put("personid", ClientId);
        mapData.put("callid", "0");
        mapData.put("mode", "I");
        mapData.put("companyid", CompanyId);
        // The address is sent exactly as shown in the field, which onActivityResult fills.
        mapData.put("customeraddessforvisit", rs_edt_select_address.getText().toString());
        mapData.put("customercontactforvisit", ContactNumber);
        mapData.put("productid", ItemId);
        // Possibly null values are replaced before they go into the map: "" for texts and "0" for
        // ids.
        mapData.put("calltitle", (ClientName != null) ? ClientName : "");
        mapData.put("complaintypeid", (complaint_type_id != null) ? complaint_type_id : "0");
        mapData.put("calltypeid", (CallTypeId != null) ? CallTypeId : "0");
        mapData.put("reportedproblem", rs_edt_reported_problem.getText().toString());
        mapData.put("statusid", "4");
        mapData.put("servicetypeid", ServiceTypeId);
        mapData.put("reasoncodeid", (prob_reason_code != null) ? prob_reason_code : "0");
        mapData.put("actualproblem", "");
        mapData.put("solution", "");
        mapData.put("dealercaseno", "");
        mapData.put("carrybyname", "");
        mapData.put("startdate", callDateStart);
        mapData.put("enddate", callDateEnd);
        mapData.put("supplierestimation", "0");
        mapData.put("chargeableamount", "0");
        mapData.put("isconfirmcustestimation", "");
        mapData.put("isconfirmsuppestimation", "");
        mapData.put("collectionamount", "0");
        mapData.put("machineserialno", (MachinSrNo != null) ? MachinSrNo : "");
        mapData.put("itemstatus", "");
        mapData.put("delaydays", "");
        mapData.put("isconfirmreceivedamount", "");
        mapData.put("engineerid", "0");
        mapData.put("engineertypeid", "1");
        mapData.put("usertype", "C");
        mapData.put("carrybyengineerid", "0");
        mapData.put("remark", "");
        mapData.put("clientphoneno", "");
        mapData.put("ServiceDepartment", ServiceDepartmentId);
        mapData.put("devicetype", "Android");
        // Sent as the text "true" or "false".
        mapData.put("IsAllDay", String.valueOf(rs_chk_any_time.isChecked()));
        mapData.put("branchid", BranchId);

        // The whole map becomes one flat JSON object with string values.
        JSONObject json = new JSONObject(mapData);
        RequestBody requestBody = RequestBody.create(WebAPIConstants.JSON, json.toString());
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, "https://api.example/CardioWebApi/api/SaveServiceCallEntry", requestBody,
                    "109");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnResponse(String serviceName, final String code, final String body) {
        // The service tag chooses the branch; each branch parses the body with Gson, then posts
        // its view updates through runOnUiThread.
        if (serviceName == "108") {
            try {
                // Parse and runtime errors are caught and only printed, so the user sees no
                // message in that case.
                final CallReasonEntity callReasonEntity = Smart.GetGSON().fromJson(body, CallReasonEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A status code of "1" means success; any other value takes the else
                        // branch.
                        if (callReasonEntity.getStatuscode().equals("1")) {
                            // Wrapping the single entity in a list and reading index 0 yields the
                            // same entity.
                            ArrayList<CallReasonEntity> arr = new ArrayList<>(Arrays.asList(callReasonEntity));
                            arr_call_reason = arr.get(0).getArr();
                            // A null list becomes an empty cache, so LoadCallReason hides the
                            // reason row and the next touch requests the list again.
                            if (arr_call_reason == null)
                                arr_call_reason = new ArrayList<>();
                            LoadCallReason(arr_call_reason);
                        } else {
                            Toast.makeText(CurrentActivity, callReasonEntity.message, Toast.LENGTH_LONG).show();
                            // On failure the server message is shown and the reason row is hidden.
                            rs_ll_prob_reason_code.setVisibility(LinearLayout.GONE);
                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (serviceName == "111") {
            try {
                final ComplainTypeEntity complainTypeEntity = Smart.GetGSON().fromJson(body, ComplainTypeEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (complainTypeEntity.getStatuscode().equals("1")) {
                            ArrayList<ComplainTypeEntity> arr_complain_entity = new ArrayList<>(Arrays.asList(complainTypeEntity));
                            // The cache is stored, or set to empty when null, so an empty reply
                            // makes the next touch fetch again.
                            arr_complain_type = arr_complain_entity.get(0).getArr();
                            if (arr_complain_type == null)
                                arr_complain_type = new ArrayList<>();
                            // The popup appears only for a non-null list, and LoadCallComplainType
                            // shows nothing when that list is empty.
                            if (arr_complain_entity.get(0).getArr() != null)
                                LoadCallComplainType(arr_complain_entity.get(0).getArr());
                            else
                                Toast.makeText(CurrentActivity, "No Data Found..", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(CurrentActivity, "No Data Found.", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (serviceName == "109") {
            try {
                final BaseEntity baseEntities = Smart.GetGSON().fromJson(body, BaseEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success the shown texts, not the ids, go to the summary screen, and
                        // finish() removes this form from the back stack.
                        if (baseEntities.getStatuscode().equals("1")) {
                            Toast.makeText(CurrentActivity, "Call Locked Successfully", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(RequestServiceActivity.this, ViewRequestServiceActivity.class);
                            intent.putExtra("pick_date", rs_edt_date.getText().toString());
                            intent.putExtra("pick_time", rs_edt_pick_time.getText().toString());
                            intent.putExtra("itemname", ItemName);
                            intent.putExtra("problemreason", rs_edt_prob_reason_code.getText().toString());
                            intent.putExtra("complaint_type", rs_edt_complain_type.getText().toString());
                            intent.putExtra("problem", rs_edt_reported_problem.getText().toString());
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(CurrentActivity, baseEntities.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Puts a "Select" entry with id "0" ahead of the reasons, so picking it sets prob_reason_code
     * to "0"; an empty list hides the reason row instead.
     */
    private void LoadCallReason(ArrayList<CallReasonEntity.CallReasonData> arr_reason) {
        if (arr_reason.size() > 0) {
            ArrayList<PopUpKeyValue> reason_list = new ArrayList<>();
            reason_list.add(new PopUpKeyValue("Select", "0", false));
            for (int i = 0; i < arr_reason.size(); i++) {
                reason_list.add(new PopUpKeyValue(arr_reason.get(i).problemcode, arr_reason.get(i).problemcodeid, false));
            }
            PopUpListWithSearch popUpListWithSearch = PopUpListWithSearch.newInstance(reason_list);
            popUpListWithSearch.setCancelable(true);
            popUpListWithSearch.show(getFragmentManager(), POPUP_PROBLEM_REASON_CODE);
            rs_ll_prob_reason_code.setVisibility(LinearLayout.VISIBLE);
        } else {
            rs_ll_prob_reason_code.setVisibility(LinearLayout.GONE);
        }
    }

    /**
     * Unlike LoadCallReason this adds no placeholder entry, and an empty list opens nothing.
     */
    private void LoadCallComplainType(ArrayList<ComplainTypeEntity.Data> arr_complain) {
        if (arr_complain.size() > 0) {
            ArrayList<PopUpKeyValue> complain_list = new ArrayList<>();
            for (int i = 0; i < arr_complain.size(); i++) {
                complain_list.add(new PopUpKeyValue(arr_complain.get(i).complaintype, arr_complain.get(i).complaintypeid, false));
            }
            PopUpListWithSearch popUpListWithSearch = PopUpListWithSearch.newInstance(complain_list);
            popUpListWithSearch.setCancelable(true);
            popUpListWithSearch.show(getFragmentManager(), POPUP_COMPLAIN_TYPE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checking "any time" disables the slot field; an earlier slot stays in time_id, but
        // SaveCallData does not use it for the dates.
        if (compoundButton.getId() == R.id.rs_chk_any_time) {
            if (b == true) {
                rs_edt_pick_time.setEnabled(false);
            } else {
                rs_edt_pick_time.setEnabled(true);
            }
        }
    }

    /**
     * Rules are checked in order (slot unless any time is checked, then complaint type, then
     * problem text), and the first failure shows a toast and returns false; reason code and
     * address are not checked.
     */
    private boolean Validate() {
        if (!rs_chk_any_time.isChecked() && TextUtils.isEmpty(time_id)) {
            Toast.makeText(CurrentActivity, "Please Select Time Slot.", Toast.LENGTH_LONG).show();
            return false;
        } else if (Smart.isStringNullOrEmpty(complaint_type_id)) {
            Toast.makeText(CurrentActivity, "Please Select Complain Type.", Toast.LENGTH_LONG).show();
            return false;
        } else if (rs_edt_reported_problem.getText().toString().length() == 0) {
            Toast.makeText(CurrentActivity, "Please Enter Problem.", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default back handling, which closes this activity.
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, behaves the same as back.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for the address request with non-null data changes the field.
        if (requestCode == ADDRESS_ACTIVITY_ON_RESULT) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The chosen address comes back as a parcelable stored under the
                    // Constants.Address key.
                    AddressListEntity.Data address = data.getParcelableExtra(Constants.Address);
                    String addrs = "";
                    // Address lines are added with a trailing comma only when non-empty, while
                    // area, city, pincode and state are always added; for address1 "A" with no
                    // address2 the text is "A,area,city,pincode,state.".
                    if (!Smart.isStringNullOrEmpty(address.address1)) {
                        addrs = address.address1 + ",";
                    }
                    if (!Smart.isStringNullOrEmpty(address.address2)) {
                        addrs = addrs + address.address2 + ",";
                    }
                    addrs = addrs + address.areaname + "," + address.cityname + "," + address.pincode + "," + address.statename + ".";
                    rs_edt_select_address.setText(addrs);
                }
            }
        }
    }

    @Override
    public void onPopUpListDoneClick(String text, String id, String tag) {
        // The tag given to show() when the popup opened selects which field the choice updates.
        switch (tag) {
            case POPUP_PICK_TIME:
                rs_edt_pick_time.setText(text);
                time_id = id;
                break;
            case POPUP_COMPLAIN_TYPE:
                // Reasons belong to a complaint type, so choosing a different type clears the
                // reason text and id, while choosing the same type again keeps them.
                if (!this.complaint_type_id.equalsIgnoreCase(id)) {
                    rs_edt_prob_reason_code.setText("");
                    prob_reason_code = "";
                }
                rs_edt_complain_type.setText(text);
                this.complaint_type_id = id;
                // Reasons are requested again on every complaint choice, and the reply overwrites
                // the reason cache and opens the reason popup.
                if (!Smart.isStringNullOrEmpty(id))
                    GetCallReason(id);
                break;
            case POPUP_PROBLEM_REASON_CODE:
                // The visible reason text is kept for the summary screen, and the id is sent as
                // reasoncodeid.
                rs_edt_prob_reason_code.setText(text);
                prob_reason_code = id;
                break;
        }
    }
}
