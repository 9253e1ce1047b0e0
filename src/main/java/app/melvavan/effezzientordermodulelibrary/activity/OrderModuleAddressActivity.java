/*
 * Fetches the user's addresses once, in onCreate, and lists each one with its address type as the
 * title and the street, area, city, pincode and state as the detail. The parsed entries are kept
 * in arr_address in the same order as the rows, so a tapped position indexes straight into it. A
 * tap returns an entry only when the FROM extra equals "select": the entry goes back with
 * RESULT_OK and the screen finishes. Otherwise taps do nothing. The list arrives through
 * OnResponse, which refills arr_address and rebuilds the adapter on the UI thread.
 */
package app.melvavan.effezzientordermodulelibrary.activity;

import android.app.Activity;
import android.content.Intent;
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
import app.melvavan.effezzientordermodulelibrary.interfaces.Constants;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Entity.AddressListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The user's delivery addresses. Opened with from "select", a tapped address is handed back as the
 * result under "Address".
 */
public class OrderModuleAddressActivity extends AppCompatActivity implements WebService.WSResponse {

    /**
     * Request code for the single address-list request; OnResponse does not check it.
     */
    private static final String ADDRESS_LIST_CODE = "321";

    private Activity CurrentActivity = OrderModuleAddressActivity.this;
    private ListView lv_list;
    private TextView txt_no_data;
    /**
     * Value of the Constants.FROM extra; it may be null, which the "select".equals check treats as
     * not selecting.
     */
    private String From;
    /**
     * Entries behind the rows, index for index; the click listener reads from it by list position.
     */
    private ArrayList<AddressListEntity.Data> arr_address = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_module_activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.order_module_my_address));
        From = getIntent().getStringExtra(Constants.FROM);
        txt_no_data = findViewById(R.id.txt_no_data);
        txt_no_data.setText(R.string.order_module_no_address);
        lv_list = findViewById(R.id.lv_list);
        // The listener is set before the fetch, but until the answer arrives the list has no rows
        // to tap.
        lv_list.setOnItemClickListener((parent, view, position, id) -> {
            if ("select".equals(From)) {
                // The chosen entry is put into the result intent under the services library's
                // Address key.
                setResult(RESULT_OK, new Intent().putExtra(evrano.cloudapp.net.cpsservices.Constants.Constants.Address, arr_address.get(position)));
                finish();
            }
        });
        Smart.PostData(CurrentActivity, APIConstants.ORDER_MODULE_ADDRESS_LIST_URL, Smart.UserParams(CurrentActivity), ADDRESS_LIST_CODE);
    }

    @Override
    public void OnResponse(String requestCode, String status, final String response) {
        if (!WebService.Success.equals(status)) {
            return;
        }
        runOnUiThread(() -> {
            AddressListEntity addressList = Smart.GetGSON().fromJson(response, AddressListEntity.class);
            ArrayList<Map<String, String>> rows = new ArrayList<>();
            // Clearing before refilling keeps arr_address one-to-one with the rows when another
            // answer arrives.
            arr_address.clear();
            if (addressList.isStatuscode()) {
                arr_address.addAll(addressList.getArr_data());
            }
            // Rows are built from arr_address, not from the response, so row n always describes
            // arr_address entry n.
            for (AddressListEntity.Data data : arr_address) {
                Map<String, String> row = new HashMap<>();
                row.put("title", data.addresstypename);
                // Example: address1 "Flat 4", address2 "Lane 2", area "East", city "Town", pincode
                // "100001", state "State" give "Flat 4, Lane 2" on one line and "East, Town
                // 100001, State" on the next.
                row.put("detail", data.address1 + ", " + data.address2 + "\n" + data.areaname + ", " + data.cityname + " " + data.pincode + ", " + data.statename);
                rows.add(row);
            }
            lv_list.setAdapter(new SimpleAdapter(CurrentActivity, rows, android.R.layout.simple_list_item_2, new String[]{"title", "detail"}, new int[]{android.R.id.text1, android.R.id.text2}));
            // The no-address text shows when the request failed on the server side or returned no
            // entries.
            txt_no_data.setVisibility(arr_address.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
