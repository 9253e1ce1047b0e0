/*
 * Loads the signed-in client's product service history and shows it in a vertical list. onCreate
 * sets up the toolbar, then init reads the client and company ids from shared preferences and sets
 * up the font interceptor. UIComponent binds the views, and GetProductServiceHistory posts a JSON
 * body holding the client id. The reply arrives through OnResponse, which parses it and, on the UI
 * thread, either fills the list or shows the no-data text. Fields set in init and UIComponent are
 * read later by the request and by OnResponse, so that call order in onCreate must hold.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Adapter.ProductServiceHistoryAdapter;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Entity.ProductServiceHistoryEntity;
import evrano.cloudapp.net.cpsservices.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class ProductServiceHistoryActivity extends AppCompatActivity implements WebService.WSResponse {
    private Activity CurrentActivity = this;
    private RecyclerView rv;
    /**
     * Both default to empty so a missing preference still gives a non-null string; CompanyId is
     * read but never sent by this class.
     */
    private String UserId = "", CompanyId = "";
    private TextView txt_no_data_found;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump interceptors, including the Calligraphy font
        // one, act on views this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_service_history);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        init();
        UIComponent();
        GetProductServiceHistory();
    }

    private void init() {
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        SharedPrefManager sharedPrefManager = new SharedPrefManager(CurrentActivity);
        // The value stored under "clientid" is held as UserId and sent back under the same key in
        // the request.
        UserId = sharedPrefManager.GetSPDataString("clientid", "");
        CompanyId = sharedPrefManager.GetSPDataString("CompanyID", "");
    }

    private void UIComponent() {
        txt_no_data_found = findViewById(R.id.txt_product_service_history_no_data);
        rv = findViewById(R.id.rv_product_service_history);
        // setHasFixedSize tells the RecyclerView that item changes won't alter its own size, so it
        // can skip a full relayout.
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CurrentActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
    }

    private void GetProductServiceHistory() {
        Map<String, String> params = new HashMap<>();
        params.put("clientid", UserId);
        // The one-entry map becomes a body such as {"clientid":"<id>"}; an empty UserId still
        // sends the key with an empty value.
        JSONObject UrlJsonObj = new JSONObject(params);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, UrlJsonObj.toString());
        try {
            // "112" identifies this request when the response comes back in OnResponse
            WebService.FetchDataProgressDialog(CurrentActivity, "https://crm.example/CardioWebApi/api/GetCustomerServiceHistory", body, "112");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnResponse(String ResponseCode, String TAG, String responseBody) {
        // Replies carrying any other code are ignored, so another request routed to this callback
        // needs its own code.
        if ("112".equals(ResponseCode)) {
            if (!Smart.isStringNullOrEmpty(responseBody)) {
                try {
                    ProductServiceHistoryEntity obj_prd_service_hist = Smart.GetGSON().fromJson(responseBody, ProductServiceHistoryEntity.class);
                    // The reply is one object, not an array; wrapping it in a one-item list is why
                    // the code below reads it with get(0).
                    ArrayList<ProductServiceHistoryEntity> arr_prd_service_hist = new ArrayList<>(Arrays.asList(obj_prd_service_hist));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only status "1" counts as success; any other status shows the
                            // no-data text and hides the list, and the list is filled only when
                            // getArr is also non-null.
                            if (arr_prd_service_hist.get(0).getStatuscode().equals("1")) {
                                if (arr_prd_service_hist.get(0).getArr() != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each reply builds a new adapter that replaces any
                                            // earlier one, so the list is redrawn from scratch.
                                            ProductServiceHistoryAdapter adapter = new ProductServiceHistoryAdapter(CurrentActivity, arr_prd_service_hist.get(0).getArr());
                                            rv.setAdapter(adapter);
                                            adapter.notifyDataSetChanged();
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
                } catch (Exception ex) {
                    // Parse failures are only printed, and the views keep their current
                    // visibility.
                    ex.printStackTrace();
                }
            } else {
                // A null or empty body is treated like a failed status and shows the no-data text.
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
