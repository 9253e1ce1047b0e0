/*
 * Loads the customer's products for the stored client and company and lists them; in
 * request-service mode a tapped product launches RequestServiceActivity. onCreate runs init,
 * UIComponent and GetCustomerProduct in that order: init fills From, the departments and the ids,
 * UIComponent needs those for the title and the adapter, and the request comes last. OnResponse
 * refills arr_product in place, which is the list the adapter was built on, and shows either the
 * list or the no-data text. A product tap builds request_service_intent, and when departments were
 * passed it waits for the department popup's done click before starting it.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Adapter.ProductListAdapter;
import evrano.cloudapp.net.cpsservices.Common.DividerItemDecoration;
import evrano.cloudapp.net.cpsservices.Common.LogUtils;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Constants.WebURLCode;
import evrano.cloudapp.net.cpsservices.Entity.CustomerProductEntity;
import evrano.cloudapp.net.cpsservices.Entity.ServiceDepartmentTypeEntity;
import evrano.cloudapp.net.cpsservices.PopUp.PopUpKeyValue;
import evrano.cloudapp.net.cpsservices.PopUp.PopUpListWithSearch;
import evrano.cloudapp.net.cpsservices.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The customer's products ("107"). Opened with from="productlist" it only lists them; with
 * from="requestservice" a tapped product goes on to RequestServiceActivity, after the service
 * department is picked when the caller passed the departments as "depttype".
 */
public class ProductListActivity extends AppCompatActivity implements WebService.WSResponse, PopUpListWithSearch.PopUpListDialogClickListener {

    private static final String TAG = ProductListActivity.class.getSimpleName();
    /**
     * The tag the department popup is shown with; onPopUpListDoneClick only acts on clicks
     * carrying it.
     */
    private static final String POPUP_SERVICE_DEPARTMENT = "servicedepartment";
    private Activity CurrentActivity = this;
    private RecyclerView rv;
    private TextView txt_no_data_found;
    private ProductListAdapter productListAdapter;
    /**
     * Created empty in init and shared with ProductListAdapter, so it is cleared and refilled
     * rather than replaced.
     */
    private ArrayList<CustomerProductEntity.Data> arr_product;
    /**
     * null when the caller sent no "depttype" extra.
     */
    private ArrayList<ServiceDepartmentTypeEntity.Data> arr_service_dept_type;
    private String From, ClientId, CompanyId;
    /**
     * Built on each product tap and kept here until a department is chosen, since the popup
     * answers in a separate callback.
     */
    private Intent request_service_intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        Smart.SetToolBar(CurrentActivity, toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        init();
        UIComponent();
        GetCustomerProduct();
    }

    private void init() {
        Smart.FontStyle();
        From = getIntent().getStringExtra("from");
        // The cast is unchecked; a missing extra gives null, which the tap handler treats like an
        // empty list.
        arr_service_dept_type = (ArrayList<ServiceDepartmentTypeEntity.Data>) getIntent().getSerializableExtra("depttype");
        SharedPrefManager sharedPrefManager = new SharedPrefManager(CurrentActivity);
        ClientId = sharedPrefManager.GetSPDataString("clientid", "");
        CompanyId = sharedPrefManager.GetSPDataString("CompanyID", "");
        arr_product = new ArrayList<>();
    }

    private void UIComponent() {
        // Any From other than "requestservice", including null, gets the my-products title.
        getSupportActionBar().setTitle("requestservice".equals(From) ? R.string.title_request_service : R.string.title_my_products);
        txt_no_data_found = findViewById(R.id.txt_product_list_no_data);
        rv = findViewById(R.id.rv_product_list);
        rv.setLayoutManager(new LinearLayoutManager(CurrentActivity));
        rv.addItemDecoration(new DividerItemDecoration(CurrentActivity, LinearLayout.VERTICAL, 0));
        productListAdapter = new ProductListAdapter(CurrentActivity, arr_product, new ProductListAdapter.OnProductClick() {
            @Override
            public void onClick(String itemid, String itemName, String calltypeid, String serialNumber, String clientid) {
                // In any other mode a tap does nothing.
                if ("requestservice".equals(From)) {
                    request_service_intent = new Intent(CurrentActivity, RequestServiceActivity.class);
                    request_service_intent.putExtra("itemid", itemid);
                    request_service_intent.putExtra("calltypeid", calltypeid);
                    request_service_intent.putExtra("itemname", itemName);
                    request_service_intent.putExtra("clientmachineno", serialNumber);
                    // Fixed at "1" for every request started from this screen.
                    request_service_intent.putExtra("servicetype", "1");
                    request_service_intent.putExtra("clientid", clientid);
                    // With at least one department the intent waits for the popup; otherwise it
                    // starts at once with ServiceDepartment "0".
                    if (arr_service_dept_type != null && arr_service_dept_type.size() > 0) {
                        LoadServiceDepartment();
                    } else {
                        request_service_intent.putExtra("ServiceDepartment", "0");
                        startActivity(request_service_intent);
                    }
                }
            }
        });
        rv.setAdapter(productListAdapter);
    }

    private void LoadServiceDepartment() {
        ArrayList<PopUpKeyValue> dept_list = new ArrayList<>();
        for (ServiceDepartmentTypeEntity.Data dept : arr_service_dept_type) {
            // Each department becomes a row showing its name, with its numeric id as text, and
            // that id comes back as the id argument of the done click.
            dept_list.add(new PopUpKeyValue(dept.ServiceDepartment, String.valueOf(dept.ServiceDepartmentId), false));
        }
        PopUpListWithSearch popUpListWithSearch = PopUpListWithSearch.newInstance(dept_list, getString(R.string.select_service_department));
        popUpListWithSearch.setCancelable(true);
        // The framework fragment manager is used here, not the support one.
        popUpListWithSearch.show(getFragmentManager(), POPUP_SERVICE_DEPARTMENT);
    }

    private void GetCustomerProduct() {
        Map<String, String> params = new HashMap<>();
        params.put("clientid", ClientId);
        params.put("companyid", CompanyId);
        // The map becomes a flat JSON object with clientid and companyid.
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, new JSONObject(params).toString());
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, WebAPIConstants.GET_CUSTOMER_PRODUCT_URL, body, WebURLCode.GET_CUSTOMER_PRODUCT_URL_CODE);
        } catch (IOException e) {
            // The exception is only printed, and the list is not loaded.
            e.printStackTrace();
        }
    }

    @Override
    public void OnResponse(String RequestCode, String HTTPStatusCode, String Response) {
        // Replies under other codes are ignored.
        if (WebURLCode.GET_CUSTOMER_PRODUCT_URL_CODE.equals(RequestCode)) {
            try {
                // A reply Gson cannot parse lands in the catch and is only logged; the list keeps
                // its previous rows.
                final CustomerProductEntity entity = Smart.GetGSON().fromJson(Response, CustomerProductEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared first, so a failing reply, a statuscode other than "1" or a null
                        // array all end as an empty list.
                        arr_product.clear();
                        // statuscode is text here, and only exactly "1" counts as success.
                        if (entity != null && "1".equals(entity.getStatuscode()) && entity.getArr() != null) {
                            arr_product.addAll(entity.getArr());
                        }
                        productListAdapter.notifyDataSetChanged();
                        // The text and the list are shown opposite each other: with 0 products the
                        // text shows and the list hides, and with 5 it is the reverse.
                        txt_no_data_found.setVisibility(arr_product.size() > 0 ? View.GONE : View.VISIBLE);
                        rv.setVisibility(arr_product.size() > 0 ? View.VISIBLE : View.GONE);
                    }
                });
            } catch (Exception e) {
                LogUtils.printVerbose(TAG, e.toString());
            }
        }
    }

    @Override
    public void onPopUpListDoneClick(String text, String id, String tag) {
        // The picked department id is added to the held intent before it starts; the tag check
        // keeps other popups from launching it.
        if (POPUP_SERVICE_DEPARTMENT.equals(tag)) {
            request_service_intent.putExtra("ServiceDepartment", id);
            startActivity(request_service_intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow, handled as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
