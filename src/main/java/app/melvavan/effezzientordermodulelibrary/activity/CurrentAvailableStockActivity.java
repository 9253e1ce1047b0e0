/*
 * Loads the current stock once, in onCreate, and shows it as a two-line list. The request body
 * holds the stored user and company ids plus the customer type handed in by the caller. The answer
 * comes back through the WebService callback OnResponse, which builds one row map per item on the
 * UI thread and binds the rows with a SimpleAdapter. A non-success status leaves the screen
 * untouched, while an empty or failed result shows the no-stock text.
 */
package app.melvavan.effezzientordermodulelibrary.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.melvavan.effezzientordermodulelibrary.R;
import app.melvavan.effezzientordermodulelibrary.common.Smart;
import app.melvavan.effezzientordermodulelibrary.interfaces.APIConstants;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Entity.GetCurrentStockEntity;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The stock now available of each product for the customer type of the extra customer_type
 * ("CO" from the drawer).
 */
public class CurrentAvailableStockActivity extends AppCompatActivity implements WebService.WSResponse {

    /**
     * Request code given to PostData and handed back to OnResponse with the answer; this screen
     * sends only this one request.
     */
    private static final String CURRENT_STOCK_CODE = "331";

    private Activity CurrentActivity = CurrentAvailableStockActivity.this;
    private ListView lv_list;
    private TextView txt_no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_module_activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.order_module_current_stock));
        txt_no_data = findViewById(R.id.txt_no_data);
        txt_no_data.setText(R.string.order_module_no_stock);
        lv_list = findViewById(R.id.lv_list);
        // Smart.UserParams starts the body with the user and company ids; the customer type is
        // added as it came, so a missing extra is sent as JSON null by Gson.
        JsonObject params = Smart.UserParams(CurrentActivity);
        params.addProperty(APIConstants.CUSTOMER_TYPE, getIntent().getStringExtra("customer_type"));
        Smart.PostData(CurrentActivity, APIConstants.ORDER_MODULE_CURRENT_STOCK_URL, params, CURRENT_STOCK_CODE);
    }

    @Override
    public void OnResponse(String requestCode, String status, final String response) {
        // Responses whose status is not WebService.Success are dropped without any message, and
        // the list stays empty.
        if (!WebService.Success.equals(status)) {
            return;
        }
        // runOnUiThread moves the parsing and every view change onto the UI thread, whichever
        // thread calls OnResponse.
        runOnUiThread(() -> {
            GetCurrentStockEntity stock = Smart.GetGSON().fromJson(response, GetCurrentStockEntity.class);
            ArrayList<Map<String, String>> rows = new ArrayList<>();
            // When statuscode is false no rows are built, so the empty adapter below is set and
            // the no-stock text becomes visible.
            if (stock.isStatuscode()) {
                for (GetCurrentStockEntity.Data data : stock.getArr_data()) {
                    Map<String, String> row = new HashMap<>();
                    row.put("title", data.getItemname());
                    // Brand, category, available quantity and availability flag fill the string
                    // resource's placeholders in that order.
                    row.put("detail", getString(R.string.order_module_stock_detail, data.getBrandname(), data.getCategoryname(), data.getAvailableqty(), data.getIsavailable()));
                    rows.add(row);
                }
            }
            // The keys "title" and "detail" map to text1 and text2 of the platform's two-line list
            // item.
            lv_list.setAdapter(new SimpleAdapter(CurrentActivity, rows, android.R.layout.simple_list_item_2, new String[]{"title", "detail"}, new int[]{android.R.id.text1, android.R.id.text2}));
            txt_no_data.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        });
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
