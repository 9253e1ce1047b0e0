/*
 * Lists a customer's live service complaints fetched from the server. onCreate sets up the toolbar
 * and uses init to read the client, company and contact number from shared preferences. It then
 * prepares the RecyclerView, sends the request with code "110", and finally measures the screen.
 * OnResponse parses the reply into ServiceCallListEntity. On the UI thread it then either shows
 * the list through a new ServiceCallListAdapter or shows the no-data text in place of the list.
 * The measured screen width is passed to that adapter.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import evrano.cloudapp.net.cpsservices.Adapter.ServiceCallListAdapter;
import evrano.cloudapp.net.cpsservices.Common.DividerItemDecoration;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Entity.ServiceCallListEntity;
import evrano.cloudapp.net.cpsservices.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class CallListActivity extends AppCompatActivity implements WebService.WSResponse {

    private final String TAG = CallListActivity.class.getSimpleName();
    private final int ServiceCall = 10001;
    private Activity CurrentActivity = CallListActivity.this;

    private ServiceCallListAdapter serviceCallListAdapter;
    private ServiceCallListAdapter.onServiceClick onServiceClick;
    private ArrayList<ServiceCallListEntity.Data> arr;
    private String UserId, CompanyId, ContactNum, IsAdmin;
    /**
     * Never changes from 1, so together with noofrecords "100" the request asks for the first 100
     * records only.
     */
    private int pagenumber = 1;
    private String iscompleted = "0";
    private FloatingActionButton fab;
    private RecyclerView rv;
    private TextView txt_no_data_found;
    /**
     * Filled from the display metrics at the end of onCreate; screenWidth is later passed to the
     * adapter in OnResponse.
     */
    Integer screenHeight, screenWidth;
    String date, ReportedProblem, ProblemReason, PickTime, ComplaintType, itemName;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that views inflated by this activity pass through ViewPump's
        // interceptors, which init configures with Calligraphy.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Smart.SetToolBar(CurrentActivity, toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        init();
        UIComponent();
        GetServiceCallList();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
    }

    private void init() {
        // Installs a global ViewPump whose Calligraphy interceptor applies Roboto Regular by
        // default and reads a per-view font from the fontPath attribute.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()
                )).build());
        SharedPrefManager sharedPrefManager = new SharedPrefManager(CurrentActivity);
        // The person id comes from the "clientid" preference key, while the awards screens read
        // "personid".
        UserId = sharedPrefManager.GetSPDataString("clientid", "");
        CompanyId = sharedPrefManager.GetSPDataString("CompanyID", "");
        ContactNum = sharedPrefManager.GetSPDataString("contactnum", "");
        IsAdmin = "false";
    }

    private void UIComponent() {
        txt_no_data_found = findViewById(R.id.txt_service_call_history_no_data);
        rv = findViewById(R.id.rv_service_call_history);
        // Tells RecyclerView that changes to its items never change its own size, which lets it
        // skip some layout passes.
        rv.setHasFixedSize(true);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(CurrentActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(mLayoutManager);
        // Draws a divider between the vertical rows.
        rv.addItemDecoration(new DividerItemDecoration(CurrentActivity, LinearLayout.VERTICAL, 0));
        onServiceClick = new ServiceCallListAdapter.onServiceClick() {
            @Override
            public void onClick(String id, ServiceCallListEntity.Data item) {
            }
        };
    }

    private void GetServiceCallList() {
        Map<String, String> params = new HashMap<>();
        params.put("personid", UserId);
        params.put("companyid", CompanyId);
        // The map holds only strings, so the page number is concatenated into text; for example, 1
        // becomes "1".
        params.put("pagenumber", "" + pagenumber);
        params.put("noofrecords", "100");
        // TextUtils.isEmpty is true for both null and "", so a missing contact number is sent as
        // an empty string and never as null.
        params.put("phonenumber", !TextUtils.isEmpty(ContactNum) ? ContactNum : "");
        JSONObject params_json = new JSONObject(params);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, params_json.toString());
        try {
            // The code "110" is the only request code OnResponse acts on. If this call throws, the
            // error is printed and no list appears.
            WebService.FetchDataProgressDialog(CurrentActivity, "https://api.example/CardioWebApi/api/GetCustomerComplainLiveList", body, "110");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnResponse(final String RequestCode, String HTTPStatusCode, String Response) {
        if ("110".equals(RequestCode)) {
            try {
                // A null or empty reply skips parsing and goes straight to the no-data view.
                if (!Smart.isStringNullOrEmpty(Response)) {
                    ServiceCallListEntity entity = Smart.GetGSON().fromJson(Response, ServiceCallListEntity.class);
                    // The parsed entity is wrapped in a one-element final list so the runnable can
                    // read it; get(0) below is that entity.
                    final ArrayList<ServiceCallListEntity> arr_call_list = new ArrayList<>(Arrays.asList(entity));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The status is compared as the string "1". Any other value shows the
                            // no-data text. With "1" but a null list, the views are left as they
                            // were.
                            if (arr_call_list.get(0).getStatuscode().equals("1")) {
                                if (arr_call_list.get(0).getArr() != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each successful reply creates a new adapter over the
                                            // reply's list, with the shared no-op click handler
                                            // and the measured screen width.
                                            serviceCallListAdapter = new ServiceCallListAdapter(CurrentActivity, arr_call_list.get(0).getArr(), onServiceClick, screenWidth);
                                            rv.setAdapter(serviceCallListAdapter);
                                            serviceCallListAdapter.notifyDataSetChanged();
                                            txt_no_data_found.setVisibility(View.GONE);
                                            rv.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                            } else {
                                txt_no_data_found.setVisibility(View.VISIBLE);
                                rv.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txt_no_data_found.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }
                    });
                }
            } catch (Exception e) {
                // A parse or other error is printed, and the no-data text is shown.
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txt_no_data_found.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                });
            }
        }
    }
}
