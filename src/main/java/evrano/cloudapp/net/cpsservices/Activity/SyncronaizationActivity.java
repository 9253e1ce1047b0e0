/*
 * Runs a one-shot download of master data when the screen opens. It clears the local tables, then
 * sends web requests for hospitals, products, consumption types and schemes, and saves each
 * decoded response as database rows. Each hospital in the response triggers one doctor request and
 * one salesperson request, and product responses request the next page until the last. Completion
 * is tracked with the static request and response counters on WebService: every request raises
 * requestAPI, and every handled response calls Progress, which raises responseAPI on the UI
 * thread. When the two match, the screen opens the dashboard if it was started from login, or
 * otherwise just closes.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.reactiveandroid.query.Select;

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
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabSchemeMaster;
import evrano.cloudapp.net.cpsservices.Entity.CitywiseSalesPersonListEntity;
import evrano.cloudapp.net.cpsservices.Entity.ConsumptionTypeEntity;
import evrano.cloudapp.net.cpsservices.Entity.HospitalwiseDoctorListEntity;
import evrano.cloudapp.net.cpsservices.Entity.ProductListEntity;
import evrano.cloudapp.net.cpsservices.Entity.SchemeMasterEntity;
import evrano.cloudapp.net.cpsservices.Entity.TechnicianWiseHospitalListEntity;
import evrano.cloudapp.net.cpsservices.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Implements both WebService callbacks. The four-argument OnResponse receives replies that carry
 * an extra value (doctor and salesperson lists). The three-argument one receives the rest. Each
 * request tags its FetchData call with a code string, and the callbacks switch on that code.
 */
public class SyncronaizationActivity extends AppCompatActivity implements WebService.WSResponse, WebService.WSResponseWithExtra {

    private static final String TAG = "SyncronaizationActivity";
    private ImageView imageView;
    private SharedPrefManager spm;
    /**
     * Read from shared preferences in onCreate and sent with every request. getHospitalList parses
     * it with Integer.parseInt, so it must hold integer text by then.
     */
    private String CompanyId = "";
    private String UserId = "";
    /**
     * Keeps a reference to this activity for SharedPrefManager, Glide, FetchData and Intents,
     * including inside the anonymous Runnables where "this" would mean the Runnable.
     */
    private Activity CurrentActivity = SyncronaizationActivity.this;
    /**
     * Page size sent to the Product API. With 200, a catalogue of 450 products arrives as pages 1,
     * 2 and 3.
     */
    private int NUMBEROFPRODUCTLOADPERPAGE = 200;
    /**
     * First product page requested by CallApi. Later pages come from the page number in each
     * response, not from this field.
     */
    private int PAGE_NUMBER = 1;

    private String DEVICE_TYPE = "Android";
    private ProgressBar progressBar,synProgressBar;
    private TextView progress_tv;
    /**
     * Simple class name of the launching screen, taken from the "from" intent extra. Progress
     * compares it with LoginActivity to pick where to go next. It stays empty when no extras were
     * passed.
     */
    private String From = "";


    /**
     * Set from pageCount in each product response. Nothing in this class reads it back.
     */
    private int totalPage;
    private int progress_count = 10;
    private Handler handler = new Handler();

    /**
     * Per-activity counts kept beside the static WebService counters. The request count is raised
     * for every request except product pages. The response count is raised only when a reply has a
     * success status. Navigation depends on the static counters, not on these.
     */
    private int progress_request_count;
    private int progress_response_count;


    /**
     * Wraps the base context with ViewPump so the Calligraphy font interceptor set up in
     * UIComponent can act on inflated views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Reads the user and company ids, sets up the toolbar and the animated image, then starts the
     * sync. The ids must be loaded before CallApi, because every request body is built from them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syncronaization);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Smart.SetToolBar(this,toolbar);
        spm = new SharedPrefManager(CurrentActivity);
        UserId = spm.GetSPDataString("personid", "");
        CompanyId = spm.GetSPDataString("CompanyID", "");
        imageView = findViewById(R.id.imageView2);

        UIComponent();
        if (getIntent().getExtras()!=null) {
            From = getIntent().getExtras().getString("from");
        }

        // WebService.requestAPI and responseAPI are static and shared, so values left from an
        // earlier run would stop the equality check in Progress from ever matching. They are
        // zeroed before the first request goes out.
        WebService.requestAPI = 0;
        WebService.responseAPI = 0;
        progress_request_count = 0;
        progress_response_count = 0;
        // The tables are emptied before any request is sent, so the rows saved from the responses
        // below make up the complete local data set for this sync.
        Smart.DeleteAllTableData();
        CallApi();

    }

    /**
     * Registers Roboto Regular as the default font through ViewPump and plays the onedrive_sync
     * GIF in imageView with Glide while the requests run.
     */
    public void UIComponent() {
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        Glide.with(CurrentActivity).asGif().load(R.drawable.onedrive_sync).into(imageView);
    }

    /**
     * Sends the four independent requests. Doctor and salesperson requests are not sent here,
     * because they need distributor ids from the hospital reply. Later product pages are not sent
     * here either, because they depend on each page's reply.
     */
    public void CallApi(){
        getHospitalList();
        getProduct(PAGE_NUMBER);
        getConsumptiontype();
        getScheme();
    }

    /*API : GetTechnicianWiseHospitalList*/
    private void getHospitalList() {
        // The counter is raised before FetchData, so the pending request is already counted when
        // its response reaches Progress.
        WebService.requestAPI++;
        progress_request_count++;
        Map<String, Integer> parameters = new HashMap<>();
        // Unlike the other requests, this body sends both ids as JSON numbers. A non-numeric id
        // string throws NumberFormatException here, outside the try block.
        parameters.put("companyid", Integer.parseInt(CompanyId));
        parameters.put("UserID", Integer.parseInt(UserId));
        JSONObject jsonObject = new JSONObject(parameters);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
        try {
            WebService.FetchData(CurrentActivity, "https://api.example/CardioWebApi/api/ProductConsumption/GetTechnicianWiseHospitalList/DeviceType=Android", body, "142");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*API : GetHospitalWiseDoctorList*/
    private void getDoctorList(String DistributorId) {
        // Sent once per hospital from the "142" handler. The DistributorId is also passed to
        // FetchData as the extra argument, which the four-argument OnResponse receives as RID.
        WebService.requestAPI++;
        progress_request_count++;
        Map<String, String> parameters = new HashMap<>();
        parameters.put("UserID", UserId);
        parameters.put("companyid", CompanyId);
        parameters.put("DistributorID", DistributorId);
        JSONObject jsonObject = new JSONObject(parameters);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
        try {
            WebService.FetchData(CurrentActivity, "https://api.example/CardioWebApi/api/ProductConsumption/GetHospitalWiseDoctorList/DeviceType=Android", body, "143",DistributorId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*API : Product*/
    private void getProduct(final int PageNo) {
        // Raises only the shared WebService counter, so product pages count toward completion in
        // Progress but not toward progress_request_count.
        WebService.requestAPI++;
        Map<String, String> parameters = new HashMap<>();
        // Every field, including the page number and page size, goes into the JSON as a string.
        parameters.put("pagenumber", String.valueOf(PageNo));
        parameters.put("companyid", CompanyId);
        parameters.put("numberofproductloadperpage", String.valueOf(NUMBEROFPRODUCTLOADPERPAGE));
        parameters.put("UserID", UserId);
        parameters.put("devicetype", DEVICE_TYPE);
        JSONObject jsonObject = new JSONObject(parameters);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
        try {
            WebService.FetchData(CurrentActivity, "https://api.example/CardioWebApi/api/Product", body, "144");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*API : GetCityWiseSalesPersonList*/
    private void getSalesPersonList(String DistributorId) {
        // Sent beside getDoctorList for each hospital, with the same distributor id passed as the
        // extra argument to FetchData.
        WebService.requestAPI++;
        progress_request_count++;
        Map<String, String> parameters = new HashMap<>();
        parameters.put("UserID", UserId);
        parameters.put("companyid", CompanyId);
        parameters.put("DistributorID", DistributorId);
        JSONObject jsonObject = new JSONObject(parameters);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
        try {
            WebService.FetchData(CurrentActivity, "https://api.example/CardioWebApi/api/ProductConsumption/GetCityWiseSalesPersonList/DeviceType=Android", body, "145",DistributorId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*API : GetProductConsumptionTypeList*/
    private void getConsumptiontype() {
        WebService.requestAPI++;
        progress_request_count++;
        Map<String, String> parameters = new HashMap<>();
        parameters.put("UserID", UserId);
        parameters.put("companyid", CompanyId);

        JSONObject jsonObject = new JSONObject(parameters);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
        try {
            WebService.FetchData(CurrentActivity, "https://api.example/CardioWebApi/api/ProductConsumption/GetProductConsumptionTypeList/DeviceType=Android", body, "148");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*API : GetSchemesMaster*/
    private void getScheme() {
        WebService.requestAPI++;
        progress_request_count++;
        Map<String, String> parameters = new HashMap<>();
        parameters.put("UserID", UserId);
        parameters.put("companyid", CompanyId);
        JSONObject jsonObject = new JSONObject(parameters);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
        try {
            WebService.FetchData(CurrentActivity, "https://api.example/CardioWebApi/api/SchemeMaster/GetSchemesMaster/DeviceType=Android", body, "175");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }






    /**
     * Handles the replies without an extra value. Each case decodes the JSON with Gson, builds
     * table rows when the array is non-empty, saves them with saveAll and logs the stored row
     * count. Each case then calls Progress whether the reply succeeded, failed or threw, so every
     * reply is counted once toward completion.
     */
    @Override
    public void OnResponse(String apiTYPE, String message, String result) {
        switch (apiTYPE) {
            case "142":
                try {
                    TechnicianWiseHospitalListEntity hospitalwiseDoctorListEntity = Smart.GetGSON().fromJson(result, TechnicianWiseHospitalListEntity.class);
                    // statuscode is a boolean for hospitals, consumption types, schemes, doctors
                    // and salespeople. For products it is a string compared with "1".
                    if (hospitalwiseDoctorListEntity.statuscode) {
                        if (hospitalwiseDoctorListEntity.getArr().size() > 0) {
                            List<TabHospitalMaster> tabHospitalMasterList = new ArrayList<>();
                            for (int i = 0; i < hospitalwiseDoctorListEntity.getArr().size(); i++) {
                                TabHospitalMaster tabHospitalMaster = new TabHospitalMaster(hospitalwiseDoctorListEntity.getArr().get(i).distributorid,
                                        hospitalwiseDoctorListEntity.getArr().get(i).distributorname,
                                        hospitalwiseDoctorListEntity.getArr().get(i).address,
                                        hospitalwiseDoctorListEntity.getArr().get(i).state,
                                        hospitalwiseDoctorListEntity.getArr().get(i).city);
                                tabHospitalMasterList.add(tabHospitalMaster);
                            }
                            TabHospitalMaster.saveAll(TabHospitalMaster.class, tabHospitalMasterList);
                            // This re-read of the table only feeds the log line. After the clear
                            // in onCreate, the count shows the rows saved so far in this sync.
                            List<TabHospitalMaster> tabHospitalMasters = Select.from(TabHospitalMaster.class)
                                    .fetch();
                            LogUtils.printVerbose(TAG, "TechnicianWiseHospitalListEntity----" + tabHospitalMasters.size());

                            // The follow-up requests are posted before the Progress call below.
                            // Whether or not this runs on the UI thread, the Runnable here
                            // executes before the one that Progress posts. Two new requests per
                            // hospital are therefore counted before this reply raises responseAPI.
                            // Example: with 3 hospitals and one product page, the total climbs
                            // from 4 requests to 10, and the screen closes only after 10 replies.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    for (int i = 0; i < hospitalwiseDoctorListEntity.getArr().size(); i++) {
                                        getDoctorList(String.valueOf(hospitalwiseDoctorListEntity.getArr().get(i).distributorid));
                                        getSalesPersonList(String.valueOf(hospitalwiseDoctorListEntity.getArr().get(i).distributorid));
                                    }
                                }
                            });
                        }
                        // Counted only when the status is true, whether or not any hospitals were
                        // returned.
                        progress_response_count++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Progress();
                break;

            case "144":
                try {
                    LogUtils.printVerbose(TAG, result);
                    ProductListEntity productListEntity = Smart.GetGSON().fromJson(result, ProductListEntity.class);

                    // An empty page skips both the save and the next-page request below.
                    if (productListEntity.statuscode.equals("1")) {
                        if (productListEntity.getArr().size() > 0) {
                            List<TabProductMaster> tabProductMasterList = new ArrayList<>();
                            for (int i = 0; i < productListEntity.arr.size(); i++) {
                                TabProductMaster tabProductMaster = new TabProductMaster(productListEntity.arr.get(i).productid,
                                        productListEntity.arr.get(i).productname,
                                        productListEntity.arr.get(i).categoryid,
                                        productListEntity.arr.get(i).isdelete,
                                        productListEntity.arr.get(i).itemmodelname,
                                        productListEntity.arr.get(i).itemmakename,
                                        productListEntity.arr.get(i).sellerprice,
                                        productListEntity.arr.get(i).retailprice,
                                        productListEntity.arr.get(i).maximumprice,
                                        productListEntity.arr.get(i).brandform,
                                        productListEntity.arr.get(i).subbrandform,
                                        productListEntity.arr.get(i).companyproductcode,
                                        productListEntity.arr.get(i).productimage,
                                        productListEntity.arr.get(i).makeid,
                                        productListEntity.arr.get(i).modelid,
                                        productListEntity.arr.get(i).subcategroryid,
                                        productListEntity.arr.get(i).defaultexpiredunit,
                                        productListEntity.arr.get(i).defaultexpiredvalue,
                                        productListEntity.arr.get(i).GroupName,
                                        productListEntity.arr.get(i).groupid,
                                        productListEntity.arr.get(i).subgroupid,
                                        productListEntity.arr.get(i).sizeid,
                                        productListEntity.arr.get(i).sizename,
                                        productListEntity.arr.get(i).productdescription);
                                tabProductMasterList.add(tabProductMaster);


                            }

                            TabProductMaster.saveAll(TabProductMaster.class, tabProductMasterList);
                            List<TabProductMaster> tabProductMasters = Select.from(TabProductMaster.class)
                                    .fetch();
                            LogUtils.printVerbose(TAG, "ProductListEntity----" + tabProductMasters.size());

                            // As with hospitals, the next page request is posted ahead of the
                            // Progress call, so requestAPI goes up before this reply's responseAPI
                            // increment and cannot match too early.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A local value that shadows the field. The field PAGE_NUMBER
                                    // stays 1. Example: current 2 and last 5 request page 3. When
                                    // current equals last, nothing more is requested and paging
                                    // ends.
                                    int PAGE_NUMBER = productListEntity.current + 1;
                                    totalPage = productListEntity.pageCount;
                                    if (productListEntity.current != productListEntity.last) {
                                        getProduct(PAGE_NUMBER);
                                    }
                                }
                            });
                        }
                        progress_response_count++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Progress();
                break;

            case "148":
                try {
                    ConsumptionTypeEntity consumptionTypeEntity = Smart.GetGSON().fromJson(result, ConsumptionTypeEntity.class);
                    if (consumptionTypeEntity.statuscode) {
                        if (consumptionTypeEntity.arr.size() > 0) {
                            List<TabConsumptionTypeMaster> tabConsumptionTypeMasterList = new ArrayList<>();
                            for (int i = 0; i < consumptionTypeEntity.arr.size(); i++) {
                                TabConsumptionTypeMaster tabConsumptionTypeMaster = new TabConsumptionTypeMaster(consumptionTypeEntity.arr.get(i).consumptiontypeid,
                                        consumptionTypeEntity.arr.get(i).consumptiontypename);
                                tabConsumptionTypeMasterList.add(tabConsumptionTypeMaster);
                            }
                            TabConsumptionTypeMaster.saveAll(TabConsumptionTypeMaster.class, tabConsumptionTypeMasterList);

                            List<TabConsumptionTypeMaster> tabConsumptionTypeMasters = Select.from(TabConsumptionTypeMaster.class)
                                    .fetch();
                            LogUtils.printVerbose(TAG, "ConsumptionTypeEntity----" + tabConsumptionTypeMasters.size());
                        }
                        progress_response_count++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Progress();
                break;

            case "175":
                try {
                    SchemeMasterEntity schemeMasterEntity = Smart.GetGSON().fromJson(result, SchemeMasterEntity.class);
                    if (schemeMasterEntity.statuscode) {
                        if (schemeMasterEntity.getData().size() > 0) {
                            List<TabSchemeMaster> tabSchemeMasterList = new ArrayList<>();
                            for (int i = 0; i < schemeMasterEntity.getData().size(); i++) {
                                TabSchemeMaster tabSchemeMaster = new TabSchemeMaster(schemeMasterEntity.getData().get(i).getSchemeid(),
                                        schemeMasterEntity.getData().get(i).getSchemename());
                                tabSchemeMasterList.add(tabSchemeMaster);
                            }
                            TabSchemeMaster.saveAll(TabSchemeMaster.class, tabSchemeMasterList);
                            List<TabSchemeMaster> tabDoctorMasters = Select.from(TabSchemeMaster.class)
                                    .fetch();
                            LogUtils.printVerbose(TAG, "TabSchemeMaster----" + tabDoctorMasters.size());
                        }
                        progress_response_count++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Progress();
                break;
        }
    }

    /**
     * Counts one reply and checks for completion. The increment and the check run on the UI
     * thread, where the follow-up requests are also posted, so the two counters are compared in a
     * fixed order. The counters match only once every sent request, including fan-out and later
     * pages, has been answered.
     */
    public void Progress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebService.responseAPI++;
                LogUtils.printVerbose(TAG, "RESULT---->>>>  " + WebService.requestAPI + "    ----    " + WebService.responseAPI);
                if (WebService.requestAPI == WebService.responseAPI) {
                    // Opened from login: the dashboard is started before this screen finishes, so
                    // it replaces the sync screen. From any other caller, finishing returns the
                    // user to the previous screen.
                    if (From.equalsIgnoreCase(LoginActivity.class.getSimpleName())) {
                        Intent intent =new Intent(CurrentActivity,DashboardActivity.class);
                        startActivity(intent);
                        finish();

                    } else {
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Handles replies that carry the distributor id given to FetchData as RID. It follows the same
     * decode, save, log and Progress steps as the other OnResponse.
     */
    @Override
    public void OnResponse(String apiTYPE, String RID, String message, String result) {
        switch (apiTYPE) {
            case "143":
                try {
                    HospitalwiseDoctorListEntity hospitalwiseDoctorListEntity = Smart.GetGSON().fromJson(result, HospitalwiseDoctorListEntity.class);
                    if (hospitalwiseDoctorListEntity.statuscode) {
                        if (hospitalwiseDoctorListEntity.getArr().size() > 0) {
                            List<TabDoctorMaster> tabDoctorMasterList = new ArrayList<>();
                            for (int i = 0; i < hospitalwiseDoctorListEntity.getArr().size(); i++) {
                                // RID is parsed with Integer.parseInt and stored on every doctor
                                // row, linking the row to the distributor the request was sent
                                // for. A non-numeric RID throws, but the catch below still lets
                                // Progress count the reply.
                                TabDoctorMaster tabDoctorMaster = new TabDoctorMaster(hospitalwiseDoctorListEntity.getArr().get(i).clientid,
                                        hospitalwiseDoctorListEntity.getArr().get(i).clientname,Integer.parseInt(RID));
                                tabDoctorMasterList.add(tabDoctorMaster);
                            }
                            TabDoctorMaster.saveAll(TabDoctorMaster.class, tabDoctorMasterList);
                            List<TabDoctorMaster> tabDoctorMasters = Select.from(TabDoctorMaster.class)
                                    .fetch();
                            LogUtils.printVerbose(TAG, "HospitalwiseDoctorListEntity----" + tabDoctorMasters.size());
                        }
                        progress_response_count++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Progress();

                break;

            case "145":
                try {
                    CitywiseSalesPersonListEntity citywiseSalesPersonListEntity = Smart.GetGSON().fromJson(result, CitywiseSalesPersonListEntity.class);
                    if (citywiseSalesPersonListEntity.statuscode) {
                        // Wraps the single decoded entity in a one-element list. The list is not
                        // used afterwards in this method.
                        List<CitywiseSalesPersonListEntity> productListEntityList = new ArrayList<>(Arrays.asList(citywiseSalesPersonListEntity));
                        if (citywiseSalesPersonListEntity.arr.size() > 0) {
                            List<TabSalesPersonMaster> tabSalesPersonMasterList = new ArrayList<>();
                            for (int i = 0; i < citywiseSalesPersonListEntity.arr.size(); i++) {
                                // Each salesperson row also gets the parsed RID, matching the
                                // distributor id that getSalesPersonList passed to FetchData.
                                TabSalesPersonMaster tabSalesPersonMaster = new TabSalesPersonMaster(citywiseSalesPersonListEntity.arr.get(i).personid,
                                        citywiseSalesPersonListEntity.arr.get(i).personname, Integer.parseInt(RID));
                                tabSalesPersonMasterList.add(tabSalesPersonMaster);
                            }
                            TabSalesPersonMaster.saveAll(TabSalesPersonMaster.class, tabSalesPersonMasterList);
                            List<TabSalesPersonMaster> tabSalesPersonMaster = Select.from(TabSalesPersonMaster.class)
                                    .fetch();
                            LogUtils.printVerbose(TAG, "CitywiseSalesPersonListEntity----" + tabSalesPersonMaster.size());
                        }
                        progress_response_count++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Progress();

                break;
        }
    }


    /**
     * AsyncTask that keeps the activity, bar and label given to its constructor. Its background
     * step does no work and returns "finish". No code in this class creates or runs it.
     */
    public class UpdateProgress extends AsyncTask<Integer, Integer, String>
    {
        Activity mcontext;
        ProgressBar mpb;
        TextView mtv;

        public UpdateProgress(Activity context, ProgressBar pb, TextView tv)
        {
            mcontext = context;
            mpb = pb;
            mtv = tv;
        }

        @Override
        protected void onPostExecute(String Result) {
            super.onPostExecute(Result);

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            progress_tv.setText(String.valueOf(values[0]));
        }

        @Override
        protected String doInBackground(Integer... progress) {
            String res = "finish";

            return res;
        }
    }



}
