/*
 * Fetches the signed-in person's orders for the stored company from the customer order list
 * endpoint and shows them in a list. The is_distributor_order intent flag switches between
 * customer orders and distributor orders. onCreate reads that flag and the ids from shared
 * preferences, sets up the views and only then sends the request under code "141", because
 * OnResponse writes straight into those views. OnResponse parses the reply and, on the main
 * thread, either binds a new adapter with the orders or shows the server's error text. Row taps
 * come back through OnOrderClick, and the toolbar's up arrow acts as back.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Adapter.OrderListNewAdapter;
import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Entity.GetCustomerOrderEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * The person's orders as a customer, or with is_distributor_order the orders placed with the
 * person as distributor. A tap shows the order's reference, delivery date and remarks.
 */
public class OrderListNewActivity extends AppCompatActivity implements WebService.WSResponse, OrderListNewAdapter.OnClickOrderCart {

    private static final String TAG = OrderListNewActivity.class.getSimpleName();
    /**
     * The context for preferences, the layout manager, the web call, toasts and the dialog.
     */
    private Activity CurrentActivity = this;
    /**
     * Read once in onCreate with "" as the fallback, and sent unchanged even when empty.
     */
    private String UserId, CompanyId;
    /**
     * Set once from the intent extra, default false; it picks both the toolbar title and the
     * isdistributororder request field.
     */
    private boolean isDistributorOrder;
    private RecyclerView rv_order_list_new;
    private TextView txt_order_list_new_no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_new);
        // Read before the toolbar is set up because the title depends on it.
        isDistributorOrder = getIntent().getBooleanExtra("is_distributor_order", false);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(isDistributorOrder ? R.string.landing_distributor_orders : R.string.landing_my_orders);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar exists here; the
        // up arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SharedPrefManager sharedPrefManager = new SharedPrefManager(CurrentActivity);
        UserId = sharedPrefManager.GetSPDataString("personid", "");
        CompanyId = sharedPrefManager.GetSPDataString("CompanyID", "");

        rv_order_list_new = findViewById(R.id.rv_order_list_new);
        rv_order_list_new.setLayoutManager(new LinearLayoutManager(CurrentActivity));
        txt_order_list_new_no_data = findViewById(R.id.txt_order_list_new_no_data);
        // Sent last so that rv_order_list_new and txt_order_list_new_no_data are already found
        // when the reply arrives.
        GetCustomerOrder();
    }

    /**
     * Builds a JSON body from a map of personid, CompanyId and isdistributororder, serialised with
     * the shared Gson instance, and starts the request whose reply comes back to OnResponse.
     */
    private void GetCustomerOrder() {
        HashMap<String, String> param = new HashMap<>();
        param.put("personid", UserId);
        param.put("CompanyId", CompanyId);
        // String.valueOf turns the flag into "true" or "false", so the server gets text, not a
        // JSON boolean.
        param.put("isdistributororder", String.valueOf(isDistributorOrder));
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, Smart.GetGSON().toJson(param));
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, WebAPIConstants.CUSTOMER_ORDER_LIST_URL, body, "141");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnResponse(String ReqCode, String uri, String response) {
        // Replies under any other code, or with a null or empty body, are dropped without any
        // message.
        if (ReqCode.equals("141") && !Smart.isStringNullOrEmpty(response)) {
            GetCustomerOrderEntity entity = Smart.GetGSON().fromJson(response, GetCustomerOrderEntity.class);
            // Parsing happens on the calling thread; only the view updates go through
            // runOnUiThread, because views may only be touched on the main thread.
            runOnUiThread(() -> {
                if (entity.statuscode) {
                    // A null data array is treated as an empty list, so the adapter never gets
                    // null and the no-data text is shown.
                    ArrayList<GetCustomerOrderEntity.Data> orders = entity.getArr_data() == null ? new ArrayList<>() : entity.getArr_data();
                    // A fresh adapter replaces any earlier one instead of refreshing a shared
                    // list.
                    rv_order_list_new.setAdapter(new OrderListNewAdapter(CurrentActivity, orders));
                    // For example, 0 orders makes the no-data text visible, while 3 orders hide
                    // it.
                    txt_order_list_new_no_data.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    // On failure the list is left untouched and only the message from errordata is
                    // shown.
                    CustomToast.makeText(CurrentActivity, entity.getErrordata().message, Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                }
            });
        }
    }

    @Override
    public void OnOrderClick(GetCustomerOrderEntity.Data data) {
        // The title is the order number, and the message fills landing_order_detail with the
        // reference number, expected delivery date and remarks in that order; the OK button has no
        // listener, so it only closes the dialog.
        new AlertDialog.Builder(CurrentActivity)
                .setTitle(data.getOrderno())
                .setMessage(getString(R.string.landing_order_detail, data.getReferenceno(), data.getExpecteddeliverydate(), data.getRemarks()))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; returning true marks the item as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
