/*
 * Shows a paged list of product consumption records for the signed-in user and company. Records
 * come from a web service when online, or from locally saved unsynced entries if the user accepts
 * offline mode. On creation the activity reads the user and company ids from shared preferences,
 * sets a default date window and requests page 1. The "151" response appends rows and records the
 * next page, which the endless scroll listener then requests while LoadMore is true. Tapping a row
 * routes edit or delete through a server validity check ("152") or a local check; deletes go to
 * the server ("172") or the local table, and picking a date range resets the list and reloads page
 * 1.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import evrano.cloudapp.net.cpsservices.Adapter.ConsumptionListAdapter;
import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.DateTimeUtils;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Controls.EndlessRecyclerViewScrollListener;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabSaveConsumptionEntry;
import evrano.cloudapp.net.cpsservices.Entity.BaseNewEntity;
import evrano.cloudapp.net.cpsservices.Entity.ConsumptionListEntity;
import evrano.cloudapp.net.cpsservices.Entity.ConsumptionListParameterEntity;
import evrano.cloudapp.net.cpsservices.Entity.DeleteConsumptionDetailEntity;
import evrano.cloudapp.net.cpsservices.Interface.YesNoAlertDialogListener;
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
 * Both callback interfaces are implemented because WebService delivers plain replies to the
 * three-argument OnResponse and replies to calls that carry an extra parameter to the
 * four-argument overload; the WSCode string picks the case in each.
 */
public class ConsumptionListActivity extends AppCompatActivity implements WebService.WSResponse , WebService.WSResponseWithExtra {
    private RecyclerView consumption_list_recycler;
    ConsumptionListAdapter consumptionListAdapter;
    private ConsumptionListAdapter consumptionListAdapter_Offline;
    /**
     * Rows accumulated across online pages: each successful "151" reply appends to it, and
     * choosing a new date range replaces it with an empty list.
     */
    private ArrayList<ConsumptionListEntity.Data> consumption_arraylist;
    private LinearLayoutManager layoutManager;
    private SharedPrefManager spm;
    private String CompanyId = "";
    private String UserId = "";
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Next page to request. It starts at 1, takes the server's nextpage while more pages remain,
     * and is reset to 1 when a new date range is chosen.
     */
    private int pagenumber = 1;
    /**
     * Gates the scroll listener: it is set true only after a reply reports more pages, so
     * scrolling before the first reply or after the last page sends no request.
     */
    private Boolean LoadMore = false;
    private TextView txt_consumptionlist_empty;
    /**
     * Row last tapped. The "152" and "172" handlers read this field when their reply arrives, so
     * they act on whatever record it holds at that moment.
     */
    private ConsumptionListEntity.Data entitydata;
    private Activity CurrentActivity = this;
    private String startdate;
    private String enddate;
    /**
     * Sort key and direction sent with every list request.
     */
    private String Sort_By = "ProductSerial";
    private String Sort_Direction = "desc";
    private int RecordPerPage = 200;

    private ConsumptionListAdapter.OnConsumptionItemClickListner onConsumptionItemClickListner;
    /**
     * Rows built from unsynced local entries. It is assigned only when offline mode finds entries,
     * and the offline delete path removes rows from it.
     */
    private ArrayList<ConsumptionListEntity.Data> arrayList_Offline;
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets the font interceptor registered in init
        // apply to views inflated by this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumption_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Smart.SetToolBar(this, toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // init must run before UIComponent, because UIComponent calls GetData, which parses UserId
        // and CompanyId and appends to consumption_arraylist.
        init();
        UIComponent();
    }

    private void init() {
        // Registers a Calligraphy interceptor so text views default to Roboto Regular, while the
        // fontPath attribute can name another font.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        spm = new SharedPrefManager(CurrentActivity);
        // Both ids default to an empty string when absent; GetData passes them to
        // Integer.parseInt, which throws NumberFormatException on an empty or non-numeric value.
        UserId = spm.GetSPDataString("personid", "");
        CompanyId = spm.GetSPDataString("CompanyID", "");
        consumption_arraylist = new ArrayList<>();
    }

    private void UIComponent() {
        consumption_list_recycler = (RecyclerView) findViewById(R.id.consumption_list);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        consumption_list_recycler.setHasFixedSize(true);
        consumption_list_recycler.setLayoutManager(layoutManager);
        txt_consumptionlist_empty = findViewById(R.id.txt_comptionlist_empty);
        // The default window starts at the date from GetFutureDate(-60) and ends today; the
        // date-range menu later overwrites both values.
        startdate =  DateTimeUtils.GetFutureDate(-60);
        enddate = DateTimeUtils.GetTodaysDate();
        GetData(pagenumber);
        onConsumptionItemClickListner = new ConsumptionListAdapter.OnConsumptionItemClickListner() {
            @Override
            public void onItemClick(ConsumptionListEntity.Data data, String s) {
                if(data != null){
                    entitydata = data;
                    // Synced records are checked by the server: the body carries user, company and
                    // record id, and s travels as the extra parameter so the "152" handler knows
                    // whether to open the editor or confirm deletion. Unsynced records are checked
                    // locally.
                    if (data.getSync()) {
                        Map<String, String> map = new HashMap<>();
                        map.put("UserID", UserId);
                        map.put("companyid", CompanyId);
                        map.put("ProductConsumptionId", String.valueOf(data.productconsumptionid));

                        JSONObject jsonObject = new JSONObject(map);
                        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
                        try {
                            WebService.FetchDataProgressDialog(ConsumptionListActivity.this.CurrentActivity, "https://crm.example/CardioWebApi/api/ProductConsumption/CheckProductConsumptionValidity/DeviceType=Android", body, "152", s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }else{
                        checkProductDataEditable(entitydata,s);
                    }

                }
            }
        };

        // The listener's own page argument is not used; the activity's pagenumber, taken from the
        // last reply, decides which page is fetched.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if(LoadMore){
                    GetData(pagenumber);
                }
            }
        };
        consumption_list_recycler.addOnScrollListener(scrollListener);
    }

    private void checkProductDataEditable( final ConsumptionListEntity.Data data,final String s) {
        // Looks up the local saved entry whose Id equals the record's productconsumptionid; when
        // none matches, the method does nothing and shows no message.
        ArrayList<TabSaveConsumptionEntry> consumptionEntries = (ArrayList<TabSaveConsumptionEntry>) Smart.Select("Id="+data.getProductconsumptionid(),TabSaveConsumptionEntry.class);
        if (consumptionEntries.size() > 0) {
            // Both timestamps are formatted with the same pattern so IsDateBeforeAfter compares
            // like with like; CreatedOn is stored as milliseconds in text form, and Long.parseLong
            // throws if it is not numeric.
            String currentDate = DateTimeUtils.ConvertMiliSecondsToDate(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss");
            String orderCleartedDate = DateTimeUtils.ConvertMiliSecondsToDate(Long.parseLong(consumptionEntries.get(0).getCreatedOn()), "yyyy-MM-dd HH:mm:ss");
            String DateString = DateTimeUtils.IsDateBeforeAfter(orderCleartedDate, currentDate,"yyyy-MM-dd HH:mm:ss");
            // When the comparison answers "after", the record counts as confirmed and both edit
            // and delete are refused; any other answer falls through to the requested action.
            if (DateString.equalsIgnoreCase("after")) {
                CustomToast.makeText(CurrentActivity, "This Record is Confirmed. You can not Edit This Record.", Toast.LENGTH_LONG, CustomToast.ERROR).show();
            }else{
                if(s.equalsIgnoreCase("edit")) {
                    Intent intent = new Intent(CurrentActivity, ConsumptionActivity.class);
                    intent.putExtra("is_Sync", consumptionEntries.get(0).isSync());
                    // The id goes through String and back to int, so an id outside the int range
                    // throws NumberFormatException.
                    intent.putExtra("ProductConsumptionId", Integer.parseInt(String.valueOf(consumptionEntries.get(0).getId())));
                    startActivity(intent);
                }
                if(s.equalsIgnoreCase("delete")){
                    // Local deletion needs confirmation; button id 1 is treated as Yes, and any
                    // other button leaves the record untouched.
                    Smart.showYesNoDialog(CurrentActivity, "Alert", getString(R.string.ALERT_SURE_TO_DELETE_OFFLINE), "Yes", "No", false, 1, new YesNoAlertDialogListener() {
                        @Override
                        public void onYesNoDialogButtonClicked(int dialogId, int buttonId) {
                            if(buttonId == 1)
                            {
                                DeleteConsumptionDetailOffline(data);
                            }
                        }
                    }, getSupportFragmentManager());
                }
            }
        }
    }

    /**
     * When online, sends the date window, page and sort settings as JSON with code "151", using a
     * page size of 50 in the request. When offline, asks whether to show locally saved entries
     * instead.
     */
    private void GetData(int pagecount) {
        if ((Smart.isInternetAvailable(CurrentActivity))) {
            ConsumptionListParameterEntity consumptionListParameterEntity = new ConsumptionListParameterEntity(Integer.parseInt(UserId), Integer.parseInt(CompanyId), startdate, enddate, "", pagecount, 50, Sort_By, Sort_Direction);
            // serializeNulls keeps null fields as explicit JSON nulls instead of dropping them;
            // pretty printing only adds whitespace to the body.
            GsonBuilder builder = new GsonBuilder().serializeNulls();
            builder.setPrettyPrinting();
            Gson gson = builder.create();
            RequestBody body = RequestBody.create(WebAPIConstants.JSON, gson.toJson(consumptionListParameterEntity));

            try {
                WebService.FetchDataProgressDialog(CurrentActivity, "https://crm.example/CardioWebApi/api/ProductConsumption/GetProductConsumptionListMobile/DeviceType=Android", body, "151");

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Smart.showYesNoDialog(this, "Alert", "Internet is not available. \n Do you want to see as Offline Mode?", "Yes", "No", false, 1, new YesNoAlertDialogListener() {
                @Override
                public void onYesNoDialogButtonClicked(int dialogId, int buttonId) {
                    if(buttonId == 1){
                        FetchDataOffline();
                    }
                }
            }, getSupportFragmentManager());
        }
    }

    private void FetchDataOffline() {
        // Offline mode shows only entries with isSync=0, that is, those not yet sent to the
        // server.
        ArrayList<TabSaveConsumptionEntry> consumptionEntries = (ArrayList<TabSaveConsumptionEntry>) Smart.Select("isSync=0", TabSaveConsumptionEntry.class);
        // With no unsynced entries only the empty-state text is shown, and the list view keeps
        // whatever adapter it already had.
        if(consumptionEntries.size()>0){
            arrayList_Offline = new ArrayList<>();
            for(int i=0;i<consumptionEntries.size();i++){
                // Each entry is mapped field by field into the same Data type the online list
                // uses, so one adapter class and one click listener serve both modes; the literal
                // true is passed for every offline row.
                arrayList_Offline.add(new ConsumptionListEntity.Data(Integer.parseInt(String.valueOf(consumptionEntries.get(i).getId())),consumptionEntries.get(i).getProductSerialNo()
                        ,consumptionEntries.get(i).getConsumptionDate(),consumptionEntries.get(i).getItemName(),consumptionEntries.get(i).getHospitalName()
                        ,consumptionEntries.get(i).getClientName(),consumptionEntries.get(i).getPatientName()
                        ,consumptionEntries.get(i).getSalesPersonName(),consumptionEntries.get(i).getConsumptionTypeName(),true
                ,consumptionEntries.get(i).isSync(),consumptionEntries.get(i).getIPNo(),consumptionEntries.get(i).getSchemeID(),consumptionEntries.get(i).getSchemeName()));
            }

            if(arrayList_Offline.size()>0){
                consumptionListAdapter_Offline = new ConsumptionListAdapter(this.CurrentActivity, arrayList_Offline, onConsumptionItemClickListner);
                consumption_list_recycler.setAdapter(consumptionListAdapter_Offline);
                consumptionListAdapter_Offline.notifyDataSetChanged();
                consumption_list_recycler.setVisibility(View.VISIBLE);
                txt_consumptionlist_empty.setVisibility(View.GONE);
            }else{
                txt_consumptionlist_empty.setVisibility(View.VISIBLE);
            }
        }else{
            txt_consumptionlist_empty.setVisibility(View.VISIBLE);
        }
    }

    private void DeleteConsumptionDetailOffline(ConsumptionListEntity.Data data) {
        // Removes the row from the local table first and then from the displayed list. contains
        // and remove rely on Data equality, so the success toast appears only if the tapped object
        // is found in arrayList_Offline.
        Smart.Delete("Id="+data.getProductconsumptionid(),TabSaveConsumptionEntry.class);
        if(arrayList_Offline.contains(data)){
            arrayList_Offline.remove(data);
            consumptionListAdapter_Offline.notifyDataSetChanged();
            CustomToast.makeText(CurrentActivity,getString(R.string.DELETE_SAVED_SUCCESSFULLY),Toast.LENGTH_LONG,CustomToast.SUCCESS).show();
        }
    }

    /**
     * Sends user, company and record id as a JSON map; the reply returns through OnResponse with
     * code "172".
     */
    private void DeleteConsumptionDetail(int ProductConsumptionId){
        Map<String, String> map = new HashMap<>();
        map.put("UserID", UserId);
        map.put("companyid", CompanyId);
        map.put("ProductConsumptionId", String.valueOf(ProductConsumptionId));
        JSONObject jsonObject = new JSONObject(map);

        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, "https://crm.example/CardioWebApi/api/ProductConsumption/DeleteProductConsumptionDetail/DeviceType=Android", body, "172");

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private boolean checkPermission(){
        return (ContextCompat.checkSelfPermission(ConsumptionListActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_date supplies the action_date item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_date, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            this.onBackPressed();
        }else if(id == R.id.action_date){
            com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment smoothDateRangePickerFragment =
                    com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment.newInstance(
                            new com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment.OnDateRangeSetListener() {
                                @Override
                                public void onDateRangeSet(com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment view,
                                                           int yearStart, int monthStart,
                                                           int dayStart, int yearEnd,
                                                           int monthEnd, int dayEnd) {
                                    // Picker months are zero-based, hence the +1, and parts are
                                    // not zero-padded: year Y, month index 0 and day 5 give
                                    // "Y-1-5".
                                    startdate = yearStart+"-"+(monthStart+1)+"-"+dayStart;
                                    enddate = yearEnd+"-"+(monthEnd+1)+"-"+dayEnd;
                                    // A fresh list and adapter clear rows from the previous window
                                    // before page 1 of the new window arrives, and LoadMore false
                                    // stops scrolling from requesting pages of the old window in
                                    // the meantime.
                                    consumption_arraylist = new ArrayList<>();
                                    consumptionListAdapter = new ConsumptionListAdapter(CurrentActivity, consumption_arraylist, onConsumptionItemClickListner);
                                    consumption_list_recycler.setAdapter(consumptionListAdapter);
                                    pagenumber = 1;
                                    LoadMore = false;
                                    GetData(1);
                                }
                            });
            // The picker is a platform fragment, so it is shown through getFragmentManager rather
            // than the support manager.
            smoothDateRangePickerFragment.show(ConsumptionListActivity.this.getFragmentManager(), "Datepickerdialog");
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void OnResponse(String WSCode, String TAG, String JsonData) {

        // Codes match those passed to FetchDataProgressDialog: "151" for list pages and "172" for
        // online deletion; any other code is ignored here.
        switch (WSCode) {
            case "151":
                try {
                    // A parse exception from Gson is caught and printed, leaving the list as it
                    // was.
                    ConsumptionListEntity consumptionListEntity = Smart.GetGSON().fromJson(JsonData, ConsumptionListEntity.class);
                    // In this reply statuscode is text compared with "true", ignoring case, unlike
                    // the boolean statuscode of the delete and validity replies.
                    if (consumptionListEntity.statuscode.equalsIgnoreCase("true")) {
                        ConsumptionListActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Each non-empty page is appended to the accumulated list, and a
                                // new adapter over that same list is set, so rows from all loaded
                                // pages stay visible.
                                if (consumptionListEntity.arr.size() > 0) {
                                    consumption_arraylist.addAll(consumptionListEntity.arr);
                                    consumptionListAdapter = new ConsumptionListAdapter(CurrentActivity, consumption_arraylist,onConsumptionItemClickListner);
                                    consumption_list_recycler.setAdapter(consumptionListAdapter);
                                    consumptionListAdapter.notifyDataSetChanged();
                                    consumption_list_recycler.setVisibility(View.VISIBLE);
                                    txt_consumptionlist_empty.setVisibility(View.GONE);
                                }else{
                                    txt_consumptionlist_empty.setVisibility(View.VISIBLE);
                                }
                                ConsumptionListActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Example: currentpage 1, lastpage 3, nextpage 2 sets
                                        // pagenumber to 2 and LoadMore to true; once currentpage
                                        // equals lastpage, LoadMore becomes false and scrolling
                                        // fetches nothing more.
                                        if(consumptionListEntity.getCurrentpage() != consumptionListEntity.getLastpage()){
                                            pagenumber = consumptionListEntity.getNextpage();
                                            LoadMore = true;
                                        }else {
                                            LoadMore = false;
                                        }
                                    }
                                });
                            }
                        });
                    }else{
                        ConsumptionListActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                txt_consumptionlist_empty.setVisibility(View.VISIBLE);
                                // Concatenating with "" turns a null server message into the text
                                // "null" rather than passing null to the toast.
                                CustomToast.makeText(ConsumptionListActivity.this.CurrentActivity, "" + consumptionListEntity.message, Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case"172":
                try {
                    // For "172", statuscode is a boolean; on success entitydata is removed from
                    // the online list only if it is found there, and the server's success message
                    // is shown.
                    DeleteConsumptionDetailEntity deleteConsumptionDetailEntity = Smart.GetGSON().fromJson(JsonData, DeleteConsumptionDetailEntity.class);
                    ConsumptionListActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (deleteConsumptionDetailEntity.statuscode) {
                                    if (consumption_arraylist.contains(entitydata)) {
                                        consumption_arraylist.remove(entitydata);
                                        consumptionListAdapter.notifyDataSetChanged();
                                        CustomToast.makeText(ConsumptionListActivity.this.CurrentActivity, deleteConsumptionDetailEntity.getData().getMessage(),
                                                Toast.LENGTH_LONG, CustomToast.SUCCESS).show();
                                    }
                            } else {
                                // On failure, the message comes from the reply's errordata part.
                                CustomToast.makeText(ConsumptionListActivity.this.CurrentActivity, deleteConsumptionDetailEntity.errordata.getMessage(), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void OnResponse(String WSCode, String ExtraParam, String TAG, String JsonData) {
        // ExtraParam is the action string the click handler passed along with the validity check,
        // "edit" or "delete".
        BaseNewEntity baseEntity;
        switch (WSCode) {
            case"152":
                try {
                    baseEntity = Smart.GetGSON().fromJson(JsonData, BaseNewEntity.class);
                    // A true statuscode means the server allows the record to be changed, so the
                    // requested action goes ahead.
                    if (baseEntity.statuscode) {
                        ConsumptionListActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(ExtraParam.equalsIgnoreCase("edit")) {
                                    Intent intent = new Intent(ConsumptionListActivity.this.CurrentActivity, ConsumptionActivity.class);
                                    // The editor receives the record's sync flag and id, taken
                                    // from the row stored in entitydata when it was tapped.
                                    intent.putExtra("is_Sync", entitydata.getSync());
                                    intent.putExtra("ProductConsumptionId", entitydata.getProductconsumptionid());
                                    startActivity(intent);
                                }
                                if (ExtraParam.equalsIgnoreCase("delete")) {
                                    Smart.showYesNoDialog(ConsumptionListActivity.this.CurrentActivity, "Alert", getString(R.string.ALERT_SURE_TO_DELETE), "Yes", "No", false, 1, new YesNoAlertDialogListener() {
                                        @Override
                                        public void onYesNoDialogButtonClicked(int dialogId, int buttonId) {
                                            if(buttonId == 1)
                                            {
                                                // Online deletion runs only after both the server
                                                // check and the user's Yes; its result comes back to
                                                // OnResponse as "172".
                                                DeleteConsumptionDetail(entitydata.getProductconsumptionid());
                                            }
                                        }
                                    }, getSupportFragmentManager());
                                }

                            }
                        });
                    } else {
                        ConsumptionListActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // A refusal or error from the server is shown using the message in
                                // errordata.
                                CustomToast.makeText(ConsumptionListActivity.this.CurrentActivity, "" + baseEntity.errordata.message, Toast.LENGTH_LONG, CustomToast.ERROR).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
