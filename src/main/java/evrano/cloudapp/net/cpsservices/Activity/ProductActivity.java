/*
 * Lets the user pick a product, loads that product's specification fields and rate chart from the
 * server, and saves the chosen specification values together with a quantity. Choosing an item of
 * the product category in onPopUpListDoneClick stores ProductId and calls GetDataFromServer. The
 * request-"106" branch of OnResponse then fills the RecyclerView through
 * ProductSpecificationAdapter, sets elements to the row count and keeps the rates in
 * arr_item_rate. Choices from any other category are written into the matching row. Touching the
 * save area joins the rows into one string, which SaveAction posts; the request-"104" branch shows
 * the result and calls ClearAll.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Adapter.ProductSpecificationAdapter;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Entity.ProductSpecification;
import evrano.cloudapp.net.cpsservices.PopUp.PopUpListWithSearch;
import evrano.cloudapp.net.cpsservices.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.FormBody;

import org.json.JSONObject;

/**
 * Shows the specification of the product item selected from the list.
 */
public class ProductActivity extends AppCompatActivity implements WebService.WSResponse, View.OnTouchListener, PopUpListWithSearch.PopUpListDialogClickListener {
    private static final String TAG = "ProductActivity";
    Activity CurrentActivity = this;
    private static final String PopupItemCategory = "PopupItemCategory";
    /**
     * Only ProductId starts as ""; the other three are null until onCreate reads them. Saving is
     * refused while ProductId is null or empty.
     */
    private String CustomerId, CustomerName, CompanyId, AccountId, ProductId = "";
    LinearLayout ll_save_product_specfication, ll_product_specfication_qty;
    EditText edt_product_item_type, edt_spec_item_qty;
    Button btn_spec_item_qty_plus, btn_spec_item_qty_minus;
    TextView txt_prd_spec_qty_rate_scheme;
    RecyclerView rv_product_specfication;
    ProductSpecificationAdapter psa;
    private ProgressDialog progressDialog;
    /**
     * Rate chart from the latest product response. It stays null until the first one arrives,
     * which is why GetScheme checks it for null.
     */
    private ArrayList<ProductSpecification.ItemRateChart> arr_item_rate;
    ProductSpecificationAdapter.SpecSelecctedItem specSelecctedItem;
    /**
     * Row count from the latest product response. ClearAll, the save handler and the pop-up
     * handler each walk this many RecyclerView children.
     */
    private int elements;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The ViewPump wrapper lets its interceptors, including the Calligraphy font one set in
        // UIComponent, act on views inflated with this context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        SharedPrefManager sm = new SharedPrefManager(CurrentActivity);
        // Missing keys give "", and that empty value is then posted as it is. CustomerId is sent
        // as AccountId in SaveAction.
        CompanyId = sm.GetSPDataString("CompanyID", "");
        CustomerId = sm.GetSPDataString("clientid", "");
        CustomerName = sm.GetSPDataString("clientname", "");
        // Must run after setContentView, because every findViewById inside it needs the inflated
        // layout.
        UIComponent();
    }

    private void UIComponent() {

        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        txt_prd_spec_qty_rate_scheme = (TextView) findViewById(R.id.txt_prd_spec_qty_rate_scheme);

        ll_save_product_specfication = (LinearLayout) findViewById(R.id.ll_save_product_specfication);
        ll_product_specfication_qty = (LinearLayout) findViewById(R.id.ll_product_specfication_qty);
        btn_spec_item_qty_plus = (Button) findViewById(R.id.btn_spec_item_qty_plus);
        btn_spec_item_qty_minus = (Button) findViewById(R.id.btn_spec_item_qty_minus);

        edt_product_item_type = (EditText) findViewById(R.id.edt_product_item_type);
        edt_spec_item_qty = (EditText) findViewById(R.id.edt_spec_item_qty);



        // The quantity starts at 1, which is also the lowest value the minus button allows.
        edt_spec_item_qty.setText("1");

        // The rate text stays empty until a product response sets a UnitRate price.
        txt_prd_spec_qty_rate_scheme.setText("");



        // All four views share onTouch, which picks its action by view id.
        edt_product_item_type.setOnTouchListener(this);
        btn_spec_item_qty_plus.setOnTouchListener(this);
        btn_spec_item_qty_minus.setOnTouchListener(this);
        ll_save_product_specfication.setOnTouchListener(this);

        edt_spec_item_qty.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                try {
                    // Only the Done action is checked. Returning false lets the keyboard's default
                    // Done handling continue. A zero shows a toast but the text is kept. A value
                    // above 100, such as 150, is reset to "1". Text that parseInt rejects throws,
                    // and the exception is only printed.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (edt_spec_item_qty.getText().toString().length()>0) {
                              int qty =   Integer.parseInt(edt_spec_item_qty.getText().toString());
                              if(qty==0){
                                  Toast.makeText(CurrentActivity, "You Can't Enter Zero in Quantity.", Toast.LENGTH_SHORT).show();
                              }
                            if(qty>100){
                                edt_spec_item_qty.setText("1");
                                Toast.makeText(CurrentActivity, "You Can't Enter Quantity More Than 100.", Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            }
        });

        rv_product_specfication = (RecyclerView) findViewById(R.id.rv_product_specfication);
        // The RecyclerView is told that item changes will not alter its own size.
        rv_product_specfication.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(CurrentActivity);
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        rv_product_specfication.setLayoutManager(layoutManager);

         // This callback is passed to every ProductSpecificationAdapter that OnResponse builds,
         // and receives a spec title and its data.
         specSelecctedItem= new ProductSpecificationAdapter.SpecSelecctedItem() {

            @Override
            public void OnSpecSelectedItem(String Spectitle,String SpecData)
            {
                HashMap<String,String> map =new HashMap<>();
                if(map.containsKey(Spectitle))
                {
                    map.remove(Spectitle);
                }
                map.put(Spectitle,SpecData);
            }
        };
    }

    /**
     * Posts CompanyId, CustomerId and the chosen item id. A spinner that cannot be cancelled
     * blocks input, and each path through the "106" branch of OnResponse dismisses it.
     */
    private void GetDataFromServer(String itemid) {
        FormBody.Builder formBuilder = new FormBody.Builder()
                .add("CompanyId", CompanyId)
                .add("CustomerId", CustomerId)
                .add("ItemId", itemid);
        FormBody formBody = formBuilder.build();
        try {
            progressDialog = new ProgressDialog(CurrentActivity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The request code "106" comes back in OnResponse and routes the reply to the
            // specification branch.
            WebService.FetchData(CurrentActivity, "https://crm.example/CardioWebApi/api/ProductSpecification", formBody, "106");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * ProductDetail is the bracketed string that the save case of onTouch builds. ServiceTypeId is
     * always "1", and the reply is routed by request code "104".
     */
    private void SaveAction(String ProductDetail) {
        FormBody.Builder formBuilder = new FormBody.Builder()
                .add("AccountId", CustomerId)
                .add("CustomerName", CustomerName)
                .add("ServiceTypeId", "1")
                .add("ProductDetail", ProductDetail);

        FormBody formBody = formBuilder.build();
        try {
            progressDialog = new ProgressDialog(CurrentActivity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            WebService.FetchData(CurrentActivity, "https://crm.example/CardioWebApi/api/SaveVisitorProduct", formBody, "104");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * View work is posted with runOnUiThread so that it runs on the main thread whichever thread
     * delivers the reply. The progress dialog is dismissed directly on the calling thread.
     */
    @Override
    public void OnResponse(String RequestCode, String Message, final String Data) {
        if (RequestCode == "106") {
            if (Message == "Success") {
                try {
                    // The result is discarded; the call only checks the data. Text that is not a
                    // JSON object throws here, so the catch dismisses the dialog and nothing is
                    // shown.
                    new JSONObject(Data);
                    if (Data.length() > 0) {
                        Log.e(TAG, "Data==>" + Data);

                        final ProductSpecification ps = Smart.GetGSON().fromJson(Data, ProductSpecification.class);

                        // Kept for ClearAll, the save handler and the pop-up handler, which loop
                        // over this many visible rows.
                        elements = ps.configDataArrayList.size();

                        // The single parsed object is wrapped in a list and read back at index 0,
                        // so arr_config and arr_item_rate are just ps's own two lists.
                        final  ArrayList<ProductSpecification> answerlist =  new ArrayList(Arrays.asList(ps));

                        final ArrayList<ProductSpecification.ConfigData> arr_config = answerlist.get(0).configDataArrayList;
                        arr_item_rate = answerlist.get(0).itemRateChartArrayList;


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                psa = new ProductSpecificationAdapter(CurrentActivity, arr_config,specSelecctedItem);
                                rv_product_specfication.setAdapter(psa);
                                ll_product_specfication_qty.setVisibility(View.VISIBLE);
                                txt_prd_spec_qty_rate_scheme.setVisibility(View.VISIBLE);

                                // Every entry is checked, so with several UnitRate entries the
                                // last one's price is shown. With none, the text keeps its earlier
                                // value.
                                for (int k = 0; k < arr_item_rate.size(); k++) {
                                    if (arr_item_rate.get(k).RateType.equalsIgnoreCase("UnitRate")) {
                                        txt_prd_spec_qty_rate_scheme.setText(arr_item_rate.get(k).Price.toString());

                                    }
                                }
                            }
                        });
                        // This may run before the posted Runnable, so the spinner can close just
                        // before the list appears.
                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();

                    }
                } catch (final Exception ex) {

                    ex.printStackTrace();
                    progressDialog.dismiss();
                }
            } else {
                // Any Message other than "Success" shows the raw Data as a long toast.
                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CurrentActivity, Data, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
        if (RequestCode == "104") {
            if (Message == "Success") {
                JSONObject jobj;
                try {
                    jobj = new JSONObject(Data);
                    Log.e(TAG, "Data==>" + Data);
                    if (Data.length() > 0) {
                        // getString throws if "Message" is absent. The catch then only dismisses
                        // the dialog, and no toast or ClearAll follows.
                        final String ResponseMessage = jobj.getString("Message");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only "Save Successfully", in any letter case, maps to the fixed
                                // success toast; any other server text is shown unchanged.
                                if (ResponseMessage.equalsIgnoreCase("Save Successfully")) {
                                    Toast.makeText(CurrentActivity, "Product Added Successfully!!!!", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(CurrentActivity, ResponseMessage, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        // Runs once the message is read, whether or not the save message matched.
                        ClearAll();
                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();
                    }
                } catch (final Exception ex) {

                    ex.printStackTrace();
                    progressDialog.dismiss();
                }
            } else {
                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CurrentActivity, Data, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }

    /**
     * Empties the product name and each spec row's value field in the first elements children.
     * getChildAt returns only attached children, so missing ones are skipped by the null check.
     * ProductId, the quantity and the rate text are left unchanged.
     */
    public void ClearAll() {
        edt_product_item_type.setText("");
        int count = elements;
        for (int j = 0; j < count; j++) {
            View v = rv_product_specfication.getChildAt(j);
            if (v == null) continue;
            EditText card_sp_spec_list_data = (EditText) v.findViewById(R.id.card_sp_spec_list_data);
            card_sp_spec_list_data.setText("");
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Acts only on ACTION_DOWN, and returns true for every event, so the touch is consumed.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            switch (view.getId()) {
                case R.id.ll_save_product_specfication:
                    if (this.ProductId == null || this.ProductId.length() == 0) {
                        Toast.makeText(CurrentActivity, "Please Select Product.", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    /**************************
                     * For Extract the Data in One String
                     *************************/
                    String wholedata = "";
                    // Joins each row's card_txt_spec_id text with its card_sp_spec_list_data text
                    // as id:value, then removes the trailing comma. For example, rows 5/Red and
                    // 7/Large give "5:Red,7:Large".
                    int count = elements;
                    for (int i = 0; i < count; i++) {

                        View v = rv_product_specfication.getChildAt(i);
                        TextView card_txt_spec_id = (TextView) v.findViewById(R.id.card_txt_spec_id);
                        TextView card_sp_spec_list_data = (TextView) v.findViewById(R.id.card_sp_spec_list_data);
                        String dataname = card_txt_spec_id.getText().toString();
                        String datavalue = card_sp_spec_list_data.getText().toString();
                        wholedata = wholedata + dataname+":"+datavalue + ",";
                    }
                    if (wholedata.length() > 0) {
                        wholedata = wholedata.substring(0, wholedata.length() - 1);
                    }

                    // With ProductId 12 and quantity 3 this builds
                    // [{"ProductId":12,"Qty":3,"Specification":"{5:Red,7:Large}"}]. ProductId and
                    // Qty are written without quotes, while Specification is a quoted string.
                    StringBuilder str = new StringBuilder();
                    str.append("[");
                    str.append("{");
                    str.append("\"ProductId\":"+this.ProductId + ",");
                    str.append("\"Qty\":" + edt_spec_item_qty.getText().toString() + ",");
                    str.append("\"Specification\":\"{" + wholedata+"}\"");
                    str.append("}");
                    str.append("]");
                    Log.e("ProductDetail",str.toString());
                    SaveAction(str.toString());
                    break;

                case R.id.btn_spec_item_qty_plus:
                    // An empty field does nothing. Otherwise "4" becomes "5", and GetScheme then
                    // runs with the new value.
                    if (edt_spec_item_qty.getText().toString().length() > 0) {
                      int qutvalue = Integer.parseInt(edt_spec_item_qty.getText().toString()) ;
                          edt_spec_item_qty.setText((qutvalue + 1) + "");
                          GetScheme(Integer.parseInt(edt_spec_item_qty.getText().toString()));
                    }
                    break;
                case R.id.btn_spec_item_qty_minus:
                    if (edt_spec_item_qty.getText().toString().length() > 0) {
                        int qutvalue = Integer.parseInt(edt_spec_item_qty.getText().toString());
                        // The floor is 1: at 1, the field is left as it is and a toast is shown
                        // instead.
                        if(qutvalue>1) {
                            edt_spec_item_qty.setText((qutvalue - 1) + "");
                            GetScheme(Integer.parseInt(edt_spec_item_qty.getText().toString()));
                        }
                        else {
                            Toast.makeText(CurrentActivity,"You Can't Enter Quantity Less Than 1",Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;
            }
        }
        return true;
    }

    /**
     * Shows the price of the last "SchemeRate" entry in arr_item_rate. Nothing changes while no
     * product response has arrived or no such entry exists.
     */
    public void GetScheme(int qty) {
        for (int i = 0; arr_item_rate != null && i < arr_item_rate.size(); i++) {
            if (arr_item_rate.get(i).RateType.equalsIgnoreCase("SchemeRate")) {
                txt_prd_spec_qty_rate_scheme.setText(arr_item_rate.get(i).Price.toString());
            }
        }
    }


    @Override
    public void onPopUpListDoneClick(String name, String Id, String category)
    {
        // The match ignores case. The product category selects a new product; any other category
        // is treated as a spec name.
        if(category.equalsIgnoreCase(PopupItemCategory))
        {
            edt_product_item_type.setText(name);
            this.ProductId = Id;
            // The new response replaces the adapter, elements and arr_item_rate for the newly
            // chosen product.
            GetDataFromServer(Id);
        }
        else
        {
            int count = elements;
            for (int i = 0; i < count; i++) {

                View v = rv_product_specfication.getChildAt(i);
                if (v == null) continue;
                TextView card_txt_spec_name = (TextView) v.findViewById(R.id.card_txt_spec_name);
                TextView card_sp_spec_list_data_id = (TextView) v.findViewById(R.id.card_sp_spec_list_data_id);
                EditText card_sp_spec_list_data = (EditText) v.findViewById(R.id.card_sp_spec_list_data);
                // Every visible row whose name matches the category, ignoring case, gets the
                // chosen name in its value field and the id in card_sp_spec_list_data_id.
                if(card_txt_spec_name.getText().toString().equalsIgnoreCase(category))
                {
                    card_sp_spec_list_data.setText(name);
                    card_sp_spec_list_data_id.setText(Id);
                }

            }
        }
    }


}
