/*
 * Loads the customer's orders for the stored client and company ids and shows them in a list, with
 * an empty-state text when there are none. Tapping delete on an order whose flag allows it opens
 * DeleteOrderDialog. The activity then passes every response other than the order list, and every
 * pick from the pop-up list, on to that dialog. When the dialog returns RESULT_OK for its request
 * code, the order list is fetched again.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Adapter.OrderListAdapter;
import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.LogUtils;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Controls.DialogFragmentResultable;
import evrano.cloudapp.net.cpsservices.Dialog.DeleteOrderDialog;
import evrano.cloudapp.net.cpsservices.Entity.OrderListEntity;
import evrano.cloudapp.net.cpsservices.PopUp.PopUpListWithSearchObject;
import evrano.cloudapp.net.cpsservices.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The customer's order history, one card per ordered product. A pending order can be cancelled
 * with a reason through DeleteOrderDialog, whose requests and picks come back through this
 * activity and are passed on to it.
 */
public class OrderListActivity extends AppCompatActivity implements WebService.WSResponse, OrderListAdapter.OnClickOrderCart,
        OrderListAdapter.onItemClickListner, PopUpListWithSearchObject.PopUpListDialogClickListener, DialogFragmentResultable.DialogCallback {

    private static final String TAG = OrderListActivity.class.getSimpleName();
    /**
     * Request code that onDialogResult matches to recognise the cancel dialog's result.
     */
    private static final int DELETE_ORDER_DIALOG = 1;
    private Activity CurrentActivity = this;

    private RecyclerView rv_order_list;
    private TextView txt_no_order;
    /**
     * Replaced by the server's list on each successful load.
     */
    private ArrayList<OrderListEntity.Data> arr_order;
    /**
     * Set each time a cancel dialog is opened, so forwarded responses and picks reach the most
     * recent one; null until the first delete.
     */
    private DeleteOrderDialog deleteOrderDialog;
    private String ClientId, CompanyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        Smart.SetToolBar(CurrentActivity, toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Missing preferences give empty strings, which are sent unchanged.
        ClientId = new SharedPrefManager(CurrentActivity).GetSPDataString("clientid", "");
        CompanyId = new SharedPrefManager(CurrentActivity).GetSPDataString("CompanyID", "");
        arr_order = new ArrayList<>();

        txt_no_order = findViewById(R.id.order_list_txt_no_order);
        rv_order_list = findViewById(R.id.rv_order_list);
        rv_order_list.setLayoutManager(new LinearLayoutManager(CurrentActivity));
        GetOrderList();
    }

    private void GetOrderList() {
        Map<String, String> par = new HashMap<>();
        par.put("userid", ClientId);
        par.put("companyid", CompanyId);

        // Built with org.json rather than Gson; both ids go as strings under lowercase keys.
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, new JSONObject(par).toString());
        try {
            // ORDER_LIST_URL is used as-is, with no base URL prefix, and "140" marks the response
            // for OnResponse. An IOException is only printed.
            WebService.FetchDataProgressDialog(CurrentActivity, WebAPIConstants.ORDER_LIST_URL, body, "140");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnResponse(String requestCode, String status, String response) {
        switch (requestCode) {
            case "140":
                try {
                    // Parsed on the calling thread; only the view changes go to the UI thread. A
                    // parse failure is caught and printed, leaving the list as it was.
                    final OrderListEntity orderListEntity = Smart.GetGSON().fromJson(response, OrderListEntity.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (orderListEntity.statuscode) {
                                arr_order = orderListEntity.getArr_data();
                                rv_order_list.setAdapter(new OrderListAdapter(CurrentActivity, arr_order));
                                // With zero orders the no-order text shows; with one or more it
                                // hides.
                                txt_no_order.setVisibility(arr_order.size() > 0 ? View.GONE : View.VISIBLE);
                            } else {
                                CustomToast.makeText(CurrentActivity, orderListEntity.errordata.message, Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The reason codes and the cancellation are the dialog's requests.
            default:
                // Responses arriving before any dialog has been opened are ignored.
                if (deleteOrderDialog != null) {
                    deleteOrderDialog.OnResponse(requestCode, status, response);
                }
                break;
        }
    }

    @Override
    public void OnOrderClick(OrderListEntity.Data data) {
        // Tapping an order only logs its id.
        LogUtils.printVerbose(TAG, "Order----" + data.getMitsuorderid());
    }

    @Override
    public void OnDelete(OrderListEntity.Data data) {
        // The server's deletable flag decides whether cancelling is offered; otherwise only a
        // warning toast shows.
        if (data.isIsorderdeletable()) {
            // The dialog is given the order detail id as text, together with the client and
            // company ids.
            deleteOrderDialog = DeleteOrderDialog.newInstance(ClientId, CompanyId, String.valueOf(data.getOrderdetailid()));
            deleteOrderDialog.showForResult(CurrentActivity, DELETE_ORDER_DIALOG);
        } else {
            CustomToast.makeText(CurrentActivity, "This order can no longer be cancelled.", Toast.LENGTH_SHORT, CustomToast.WARNING).show();
        }
    }

    @Override
    public void onPopUpListDoneClick(String name, String id, String tag, Object obj) {
        if (deleteOrderDialog != null) {
            deleteOrderDialog.onPopUpListDoneClick(name, id, tag, obj);
        }
    }

    /**
     * A cancelled order stays in the history with its new status, so the list is loaded again.
     */
    @Override
    public void onDialogResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result leaves the list unchanged.
        if (requestCode == DELETE_ORDER_DIALOG && resultCode == RESULT_OK) {
            // The cancelled id comes back in the removed_order_id extra and is only logged.
            LogUtils.printVerbose(TAG, "Cancelled----" + data.getStringExtra("removed_order_id"));
            GetOrderList();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
