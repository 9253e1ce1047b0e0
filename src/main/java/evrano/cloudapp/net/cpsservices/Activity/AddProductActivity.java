/*
 * Runs a form that registers a customer's product. The user picks a category, an optional brand
 * and a model from server-fed search popups, then enters a serial number, a purchase date and a
 * dealer, and saves. Each lookup builds a JSON body from the ids stored in SharedPrefManager and
 * posts it through WebService with a numeric tag. Every reply arrives in OnResponse, which
 * branches on that tag, parses the reply with Gson and moves to the UI thread to open a popup or
 * show a toast. Popup choices return through onPopUpListDoneClick, which stores the selected ids
 * in fields and clears dependent choices when a parent choice changes. A call type id is fetched
 * once at start-up and sent with the save, and a successful save finishes the activity with
 * RESULT_OK.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Adapter.SpecificationAdapter;
import evrano.cloudapp.net.cpsservices.Common.DateTimeUtils;
import evrano.cloudapp.net.cpsservices.Common.KeyValueSpinner;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Dialog.CustomDatePickerDialog;
import evrano.cloudapp.net.cpsservices.Entity.BaseEntity;
import evrano.cloudapp.net.cpsservices.Entity.BaseNewEntity;
import evrano.cloudapp.net.cpsservices.Entity.BrandEntity;
import evrano.cloudapp.net.cpsservices.Entity.CallTypeEntity;
import evrano.cloudapp.net.cpsservices.Entity.CategoryWiseProductEntity;
import evrano.cloudapp.net.cpsservices.Entity.DealerListEntity;
import evrano.cloudapp.net.cpsservices.Entity.ProductCategoryEntity;
import evrano.cloudapp.net.cpsservices.Entity.ProductSpecificationEntity;
import evrano.cloudapp.net.cpsservices.PopUp.PopUpKeyValue;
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
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The activity is its own listener for four roles: clicks on the save and clear buttons, touches
 * on the picker fields, web service replies through OnResponse, and popup selections through
 * onPopUpListDoneClick.
 */
public class AddProductActivity extends AppCompatActivity implements View.OnClickListener, WebService.WSResponse, View.OnTouchListener,
        PopUpListWithSearch.PopUpListDialogClickListener{

    /**
     * init reads the first three from shared preferences. CallTypeId stays null until
     * SetCallTypeId assigns it from the call type reply.
     */
    String Personid, ClientId, CompanyId, CallTypeId;
    /**
     * Category, brand and model are read-only pickers filled from popups, while the serial number,
     * dealer name and dealer mobile number are typed. The purchase date is filled by a date
     * picker.
     */
    EditText edt_ap_model_no,edt_ap_category, edt_ap_purchase_date, edt_ap_brand, edt_ap_dealer_name, edt_ap_dealer_mobile_number, edt_ap_serial_number;
    Button btn_ap_save;
    RecyclerView rv_specification;
    TextView txt_ap_product_description;
    /**
     * Each popup is shown under one of these tags, and onPopUpListDoneClick compares the tag it
     * receives against them to tell which popup closed.
     */
    private final String POPUP_CATEGORY = "popup_category";
    private final String POPUP_BRAND = "popup_brand";
    private final String POPUP_PRODUCT = "popup_product";
    private final String POPUP_DEALER_NAME = "popup_dealer_name";
    SpecificationAdapter specificationAdapter;
    /**
     * These hold the ids of the current selections, not the labels shown. model_no holds the item
     * id of the chosen product. All three are null before the first pick and become "" when a
     * parent selection changes, which Validate and onTouch both treat as not chosen.
     */
    String category_id, model_no, brand_id;
    private static final String TAG = AddProductActivity.class.getSimpleName();

    /**
     * One field is shared by every request that shows a spinner. Each Get method replaces it with
     * a new dialog, and OnResponse dismisses whichever dialog the field holds when the reply is
     * handled.
     */
    private ProgressDialog progressDialog;
    private Activity CurrentActivity = this;

    KeyValueSpinner adapter_screen_size, adapter_hdd, adapter_ram;
    ImageView ap_btnclear_item;
    /**
     * Gates the dealer lookup. It is set false once a request is sent, and set true again when a
     * dealer or save reply is handled, when the clear button is pressed, or when delete is pressed
     * in the dealer field. This stops a second lookup from starting while one is pending.
     */
    private Boolean fetchVisitList = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        // The toolbar must be installed as the support action bar before getSupportActionBar is
        // called on the next lines, or that call returns null.
        Toolbar tb_titlebar = findViewById(R.id.toolbar);
        setSupportActionBar(tb_titlebar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // init reads the stored ids and starts the call-type request. UIComponent then wires the
        // views while that request's spinner is showing.
        init();
        UIComponent();
    }

    private void init()
    {
        // Installs a global ViewPump with a Calligraphy interceptor that gives inflated text views
        // Roboto Regular by default. The context wrapper added in attachBaseContext is what routes
        // inflation through it.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath).build())).build());

        // All three ids default to "" when absent, and every later request sends them as they are.
        SharedPrefManager sharedPrefManager = new SharedPrefManager(CurrentActivity);

        ClientId = sharedPrefManager.GetSPDataString("clientid","");
        Personid = sharedPrefManager.GetSPDataString("personid","");
        CompanyId = sharedPrefManager.GetSPDataString("CompanyID","");
        // CompanyID must hold a decimal integer, because parseInt throws NumberFormatException for
        // anything else, and this happens during onCreate.
        GetCallTypeId(Integer.parseInt(CompanyId));
    }

    public void UIComponent()
    {
        edt_ap_model_no = findViewById(R.id.edt_ap_model_no);
        edt_ap_category = findViewById(R.id.edt_ap_category);

        edt_ap_brand = findViewById(R.id.edt_ap_brand);
        edt_ap_serial_number = findViewById(R.id.edt_ap_serial_number);

        edt_ap_purchase_date = findViewById(R.id.edt_ap_purchase_date);
        edt_ap_dealer_name  = findViewById(R.id.edt_ap_dealer_name);

        ap_btnclear_item = findViewById(R.id.ap_btnclear_item);


        edt_ap_dealer_mobile_number = findViewById(R.id.edt_ap_dealer_mobile_number);

        btn_ap_save = findViewById(R.id.btn_ap_save);

        txt_ap_product_description = findViewById(R.id.txt_ap_product_description);
        rv_specification = findViewById(R.id.rv_specification);
        // The specification list is laid out vertically, and its size is declared fixed so item
        // changes do not trigger a relayout of the RecyclerView itself.
        rv_specification.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CurrentActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_specification.setLayoutManager(layoutManager);
        // TYPE_NULL keeps the soft keyboard away, so these three fields can only change through
        // their popups, and category_id, brand_id and model_no stay consistent with what is shown.
        edt_ap_category.setInputType(InputType.TYPE_NULL);
        edt_ap_brand.setInputType(InputType.TYPE_NULL);
        edt_ap_model_no.setInputType(InputType.TYPE_NULL);
        // onTouch reacts to ACTION_UP on these fields to start the matching lookup or the date
        // picker.
        edt_ap_category.setOnTouchListener(this);
        edt_ap_brand.setOnTouchListener(this);
        edt_ap_model_no.setOnTouchListener(this);
        edt_ap_purchase_date.setOnTouchListener(this);
        btn_ap_save.setOnClickListener(this);
        ap_btnclear_item.setOnClickListener(this);

        // On the delete key the whole dealer name is selected and the lookup is re-armed. The next
        // delete or keystroke then replaces the full name and can trigger a fresh search.
        edt_ap_dealer_name.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    edt_ap_dealer_name.setSelection(0, edt_ap_dealer_name.getText().length());
                    fetchVisitList = true;
                }
                // Returning false leaves the key event unconsumed, so the EditText still performs
                // the delete on the selection just made.
                return false;
            }
        });

        edt_ap_dealer_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // dealer suggestions are fetched once the third character is typed
                if (s.length() == 3 && fetchVisitList)
                {
                    GetDealerData(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    /**
     * Wrapping the base context lets the ViewPump interceptor set up in init take part in view
     * inflation for this activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_ap_save:
                // A save request is sent only when every check in Validate passes, and Validate
                // shows its own toast for the first field that fails.
                if (Validate())
                {
                    SaveProduct();
                }
                break;
            case R.id.ap_btnclear_item:
                // Setting the text to "" runs the text watcher with a length of 0, which does not
                // start a lookup. The clear button is hidden until a dealer is picked again from
                // the popup.
                edt_ap_dealer_name.setText("");
                ap_btnclear_item.setVisibility(View.GONE);
                fetchVisitList = true;
                break;
        }
    }

    /**
     * Sends the three stored ids and the typed prefix as a JSON body. The reply comes back to
     * OnResponse under tag "128", where LoadDealer turns it into the dealer popup.
     */
    private void GetDealerData(String search_string)
    {
        Map<String, String> post_body_obj = new HashMap<>();
        post_body_obj.put("companyid",CompanyId);
        post_body_obj.put("personid",Personid);
        post_body_obj.put("clientid",ClientId);
        post_body_obj.put("searchstring",search_string);

        JSONObject jsonObject = new JSONObject(post_body_obj);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());

        try {
            WebService.FetchDataProgressDialog(CurrentActivity, "https://service.example/CardioWebApi/api/Service/PurchaseFromList/DeviceType=Android",
                    body, "128", "");
            // The flag is cleared only after the call returns without an IOException, so a failed
            // send leaves lookups enabled for the next third character.
            fetchVisitList = false;
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns false, so only
     * one message appears per press. Category and product are checked through their stored ids
     * rather than the field text. Brand is never required, and the mobile number is checked only
     * for presence.
     */
    private boolean Validate()
    {
        if (Smart.isStringNullOrEmpty(category_id))
        {
            Toast.makeText(CurrentActivity, "Please Select Category.", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (Smart.isStringNullOrEmpty(model_no))
        {
            Toast.makeText(CurrentActivity, "Please Select Product.", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (Smart.isStringNullOrEmpty(edt_ap_serial_number.getText().toString()))
        {
            Toast.makeText(CurrentActivity, "Please Enter Serial Number.", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (Smart.isStringNullOrEmpty(edt_ap_purchase_date.getText().toString()))
        {
            Toast.makeText(CurrentActivity, "Please Select Purchase Date.", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (Smart.isStringNullOrEmpty(edt_ap_dealer_name.getText().toString()))
        {
            Toast.makeText(CurrentActivity, "Please Enter Dealer/Shop Name.", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (Smart.isStringNullOrEmpty(edt_ap_dealer_mobile_number.getText().toString()))
        {
            Toast.makeText(CurrentActivity, "Please Enter Dealer/Shop Contact Number.", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Posts companyid and personid and shows a spinner that cannot be cancelled. The reply, tagged
     * "113", opens the category popup through LoadCategory.
     */
    private void GetCategory()
    {
        Map<String, String> post_body_obj = new HashMap<>();
        post_body_obj.put("companyid",CompanyId);
        post_body_obj.put("personid",Personid);

        JSONObject jsonObject = new JSONObject(post_body_obj);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());

        try {
            progressDialog = new ProgressDialog(CurrentActivity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            WebService.FetchData(CurrentActivity, "https://service.example/CardioWebApi/api/GetCategory", body, "113");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The map holds an Integer, so companyid goes out as a JSON number here, unlike the string
     * values every other request sends. The reply is tagged "130".
     */
    private void GetCallTypeId(Integer companyid)
    {
        Map<String, Integer> post_body_obj = new HashMap<>();
        post_body_obj.put("companyid",companyid);

        JSONObject jsonObject = new JSONObject(post_body_obj);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());

        try {
            progressDialog = new ProgressDialog(CurrentActivity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            WebService.FetchData(CurrentActivity, "https://service.example/CardioWebApi/api/service/CallTypeList/"
                    , body, "130");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the call type ids in server order. With fewer than two entries, as until this runs,
     * CallTypeId stays null, and SaveProduct sends it as it is.
     */
    private void SetCallTypeId(ArrayList<CallTypeEntity.Data> arr_call_typeid)
    {
        // If the reply lists call types with ids 5, 8 and 2, calltypeid becomes [5, 8, 2] in that
        // order and CallTypeId is set to "8".
        List<Integer> calltypeid = new ArrayList<Integer>();

        if (arr_call_typeid.size() > 0) {
            for (int i = 0; i < arr_call_typeid.size(); i++) {
                calltypeid.add(arr_call_typeid.get(i).CallTypeId);
            }
        }
        // the second call type in the list is used for added products
        if (calltypeid.size() > 1) {
            CallTypeId = calltypeid.get(1).toString();
        }

    }

    /**
     * Filters products by category and by make. onTouch passes "0" for make_itemid when no brand
     * has been chosen. The reply, tagged "114", opens the product popup.
     */
    private void GetCategoryWiseProduct(String category, String make_itemid)
    {
        Map<String, String> post_body_obj = new HashMap<>();
        post_body_obj.put("categoryid",category);
        post_body_obj.put("personid",Personid);
        post_body_obj.put("makeid",make_itemid);

        JSONObject jsonObject = new JSONObject(post_body_obj);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
        try {
            progressDialog = new ProgressDialog(CurrentActivity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            WebService.FetchData(CurrentActivity, "https://service.example/CardioWebApi/api/GetCategoryItems", body, "114");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the brands for the chosen category. The reply, tagged "115", opens the brand popup
     * through LoadBrand.
     */
    private void GetBrand(String category)
    {
        Map<String, String> post_body_obj = new HashMap<>();
        post_body_obj.put("categoryid",category);
        post_body_obj.put("personid",Personid);

        JSONObject jsonObject = new JSONObject(post_body_obj);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
        try {
            progressDialog = new ProgressDialog(CurrentActivity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            WebService.FetchData(CurrentActivity, "https://service.example/CardioWebApi/api/GetCategoryWiseMake", body, "115");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the specifications of the chosen item for the current client. The reply, tagged
     * "116", is joined into the description text rather than fed into the RecyclerView.
     */
    private void GetSpecification(String item_id)
    {
        Map<String, String> post_body_obj = new HashMap<>();
        post_body_obj.put("itemid",item_id);
        post_body_obj.put("clientid",ClientId);

        JSONObject jsonObject = new JSONObject(post_body_obj);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());

        try {
            progressDialog = new ProgressDialog(CurrentActivity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            WebService.FetchData(CurrentActivity, "https://service.example/CardioWebApi/api/ProductSpecification", body, "116");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the selected item id with an empty serialno. The reply, tagged "117", finishes the
     * activity with RESULT_OK when its statuscode is "1".
     */
    private void SaveItem()
    {
        Map<String, String> post_body_obj = new HashMap<>();
        post_body_obj.put("itemid",model_no);
        post_body_obj.put("clientid",ClientId);
        post_body_obj.put("serialno","");
        post_body_obj.put("companyid",CompanyId);

        JSONObject jsonObject = new JSONObject(post_body_obj);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());

        // Writes the serialized request body to standard output before sending it.
        System.out.println(WebService.BodyToString(body));

        try {
            progressDialog = new ProgressDialog(CurrentActivity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            WebService.FetchData(CurrentActivity, "https://service.example/CardioWebApi/api/SaveChargeableProduct", body, "117");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from onClick only after Validate has passed, so category_id, model_no, the serial
     * number, the date and both dealer fields are non-empty here.
     */
    private void SaveProduct()
    {
        Map<String, String> post_body_obj = new HashMap<>();
        post_body_obj.put("CompanyId",CompanyId);
        post_body_obj.put("productid",model_no);
        post_body_obj.put("productserialno",edt_ap_serial_number.getText().toString());
        post_body_obj.put("UserId",Personid);
        post_body_obj.put("clientid",ClientId);
        post_body_obj.put("purchasefrom",edt_ap_dealer_name.getText().toString());
        post_body_obj.put("purchasefromcontact",edt_ap_dealer_mobile_number.getText().toString());
        // The field holds the dd-MMM-yyyy text produced by the date picker, and it is rewritten to
        // yyyy-MM-dd for the request.
        post_body_obj.put("purchasedate", DateTimeUtils.ConvertDateFormat(edt_ap_purchase_date.getText().toString(), "dd-MMM-yyyy", "yyyy-MM-dd"));
        // The four warranty fields are fixed strings sent with every product, whatever the user
        // entered.
        post_body_obj.put("warranty","12");
        post_body_obj.put("warrantytype","m");
        post_body_obj.put("extendedwarranty","3");
        post_body_obj.put("extendedwarentytype","m");
        post_body_obj.put("calltypeid",CallTypeId);
        post_body_obj.put("categoryid",category_id);
        post_body_obj.put("customerproductdetailid","0");

        JSONObject jsonObject = new JSONObject(post_body_obj);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());

        System.out.println(WebService.BodyToString(body));

        try{
            // The reply is tagged "129". Its branch in OnResponse shows the server's error
            // message, or finishes with RESULT_OK.
            WebService.FetchDataProgressDialog(CurrentActivity, "https://service.example/CardioWebApi/api/Service/AddProduct",
                    body, "129", "");
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * One callback serves every request, and the tag identifies which request replied. The if
     * blocks are independent, so only the block for that tag does anything. Every UI change is
     * posted through runOnUiThread. Tags 113 to 117 and 130 check status for "Success", while 128
     * and 129 look only at whether the response is non-empty.
     */
    @Override
    public void OnResponse(final String wstag, final String status, final String response) {
        // Reply to GetCategory.
        if (wstag == "113")
        {
            if (status == "Success") {
                try {
                    // A null reply and the literal text "null" are both treated as having no
                    // payload, and the raw response is then shown in a toast.
                    if (response != null && !response.equalsIgnoreCase("null")) {
                        if (response.length() > 0) {

                            // Gson parses the whole reply into one entity. Wrapping it in a
                            // one-element list means index 0 is always that entity.
                            ProductCategoryEntity productCategoryEntity = Smart.GetGSON().fromJson(response, ProductCategoryEntity.class);
                            final ArrayList<ProductCategoryEntity> arr_prd_cat = new ArrayList<ProductCategoryEntity>(Arrays.asList(productCategoryEntity));

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    // The popup opens only when the statuscode is the string "1"
                                    // and the list is present. Any other combination shows a "No
                                    // Data Found" toast instead.
                                    if (arr_prd_cat.get(0).getStatuscode().equals("1")) {
                                        if (arr_prd_cat.get(0).getArr() != null) {
                                            progressDialog.dismiss();
                                            LoadCategory(arr_prd_cat.get(0).getArr());

                                        } else {

                                            Toast.makeText(CurrentActivity, "No Data Found..", Toast.LENGTH_LONG).show();
                                            progressDialog.dismiss();
                                        }
                                    } else {
                                        Toast.makeText(CurrentActivity, "No Data Found.", Toast.LENGTH_LONG).show();
                                        progressDialog.dismiss();
                                    }
                                }
                            });
                            progressDialog.dismiss();
                        }
                        progressDialog.dismiss();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(CurrentActivity, response, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CurrentActivity, response, Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });
            }
        }
        // Reply to GetCategoryWiseProduct, handled the same way as the category branch but opening
        // the product popup.
        if (wstag == "114")
        {
            if (status == "Success") {
                try {
                    if (response != null && !response.equalsIgnoreCase("null")) {
                        if (response.length() > 0) {

                            CategoryWiseProductEntity categoryWiseProductEntity = Smart.GetGSON().fromJson(response, CategoryWiseProductEntity.class);
                            final ArrayList<CategoryWiseProductEntity> arr_prd = new ArrayList<CategoryWiseProductEntity>(Arrays.asList(categoryWiseProductEntity));

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    if (arr_prd.get(0).getStatuscode().equals("1")) {
                                        if (arr_prd.get(0).getArr() != null) {
                                            progressDialog.dismiss();
                                            LoadCategoryWiseProduct(arr_prd.get(0).getArr());

                                        } else {

                                            Toast.makeText(CurrentActivity, "No Data Found..", Toast.LENGTH_LONG).show();
                                            progressDialog.dismiss();
                                        }
                                    } else {
                                        Toast.makeText(CurrentActivity, "No Data Found.", Toast.LENGTH_LONG).show();
                                        progressDialog.dismiss();
                                    }
                                }
                            });
                            progressDialog.dismiss();
                        }
                        progressDialog.dismiss();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(CurrentActivity, response, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CurrentActivity, response, Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });
            }
        }
        // Reply to GetBrand, same shape as the branches above, opening the brand popup.
        if (wstag == "115")
        {
            if (status == "Success") {
                try {
                    if (response != null && !response.equalsIgnoreCase("null")) {
                        if (response.length() > 0) {

                            BrandEntity brandEntity = Smart.GetGSON().fromJson(response, BrandEntity.class);
                            final ArrayList<BrandEntity> arr_brand = new ArrayList<BrandEntity>(Arrays.asList(brandEntity));

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    if (arr_brand.get(0).getStatuscode().equals("1")) {
                                        if (arr_brand.get(0).getArr() != null) {
                                            progressDialog.dismiss();
                                            LoadBrand(arr_brand.get(0).getArr());

                                        } else {

                                            Toast.makeText(CurrentActivity, "No Data Found..", Toast.LENGTH_LONG).show();
                                            progressDialog.dismiss();
                                        }
                                    } else {
                                        Toast.makeText(CurrentActivity, "No Data Found.", Toast.LENGTH_LONG).show();
                                        progressDialog.dismiss();
                                    }
                                }
                            });
                            progressDialog.dismiss();
                        }
                        progressDialog.dismiss();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(CurrentActivity, response, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CurrentActivity, response, Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });
            }
        }
        // Reply to GetSpecification. Instead of a popup, the entries are joined into the
        // description text under the product field.
        if (wstag == "116")
        {
            if (status == "Success") {
                try {
                    if (response != null && !response.equalsIgnoreCase("null")) {
                        if (response.length() > 0) {

                            ProductSpecificationEntity productSpecificationEntity = Smart.GetGSON().fromJson(response, ProductSpecificationEntity.class);
                            final ArrayList<ProductSpecificationEntity> arr_spec = new ArrayList<ProductSpecificationEntity>(Arrays.asList(productSpecificationEntity));

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    if (arr_spec.get(0).getStatuscode().equals("1")) {
                                        if (arr_spec.get(0).getArr() != null) {
                                            progressDialog.dismiss();

                                            String description = "";
                                            for (int intI = 0; intI < arr_spec.get(0).getArr().size(); intI++)
                                            {
                                                // Each entry is appended as name:value followed by a
                                                // comma. Two entries such as RAM 8GB and HDD 1TB
                                                // build "RAM:8GB,HDD:1TB," before the trim below.
                                                description = description + arr_spec.get(0).getArr().get(intI).specificationname + ":" +
                                                        arr_spec.get(0).getArr().get(intI).specificationvalue + ",";
                                            }

                                            // The trailing comma is cut off, giving
                                            // "RAM:8GB,HDD:1TB". An empty list leaves description
                                            // as "", and the text stays as it was cleared when the
                                            // product was picked.
                                            if (description.length() > 0){
                                                description =  description.substring(0,(description.length() - 1));
                                                txt_ap_product_description.setText(description);
                                            }

                                        } else {

                                            Toast.makeText(CurrentActivity, "No Specification Found..", Toast.LENGTH_LONG).show();
                                            // With no specifications the placeholder text replaces
                                            // the description, so the field never keeps an earlier
                                            // product's specifications.
                                            txt_ap_product_description.setText("No Specification Found");
                                            progressDialog.dismiss();
                                        }
                                    } else {
                                        Toast.makeText(CurrentActivity, "No Specification Found.", Toast.LENGTH_LONG).show();
                                        txt_ap_product_description.setText("No Specification Found");
                                        progressDialog.dismiss();
                                    }
                                }
                            });
                            progressDialog.dismiss();
                        }
                        progressDialog.dismiss();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(CurrentActivity, response, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CurrentActivity, response, Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });
            }
        }
        // Reply to SaveItem. Here statuscode is compared with the string "1". Only a match shows a
        // toast and closes the activity, and any other code just closes the spinner.
        if (wstag == "117")
        {
            if (status == "Success") {
                try {
                    if (response != null && !response.equalsIgnoreCase("null")) {
                        if (response.length() > 0) {

                            BaseEntity baseEntity = Smart.GetGSON().fromJson(response, BaseEntity.class);
                            final ArrayList<BaseEntity> arr_result = new ArrayList<BaseEntity>(
                                    Arrays.asList(baseEntity));

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    if (arr_result.get(0).statuscode.equals("1")) {

                                        Toast.makeText(CurrentActivity, "Product Added Successfully", Toast.LENGTH_SHORT).show();
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    }
                                }
                            });

                        } else {
                            progressDialog.dismiss();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(CurrentActivity, "Something Went Wrong. Please Try Again Later!!", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    } else {
                        Log.e(TAG, response);
                        progressDialog.dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(CurrentActivity, "Something Went Wrong. Please Try Again Later!!", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
            }
        }

        // Reply to GetDealerData. This entity's statuscode is a boolean, unlike the string codes
        // above. A failed status shows the server's errordata message.
        try {
            if (wstag == "128" &&
                    !Smart.isStringNullOrEmpty(response)) {
                final DealerListEntity dealerListEntity = Smart.GetGSON().fromJson(response, DealerListEntity.class);

                CurrentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dealerListEntity.statuscode) {
                            ArrayList<DealerListEntity> arrDealers = new ArrayList<DealerListEntity>(Arrays.asList(dealerListEntity));
                            LoadDealer(arrDealers.get(0).arr_data);

                        } else {
                            Toast.makeText(CurrentActivity, dealerListEntity.errordata.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // The lookup is re-armed from the callback thread as soon as the reply is parsed,
                // whether the server reported success or not.
                fetchVisitList = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CurrentActivity, getString(R.string.SERVER_ERROR), Toast.LENGTH_SHORT).show();
                    fetchVisitList = true;
                }
            });
        }

        // Reply to SaveProduct. A true statuscode finishes with RESULT_OK, and false shows the
        // server's error message while the user stays on the form.
        try {
            if (wstag == "129" &&
                    !Smart.isStringNullOrEmpty(response)) {
                final BaseNewEntity baseNewEntity = Smart.GetGSON().fromJson(response, BaseNewEntity.class);

                CurrentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (baseNewEntity.statuscode) {
                            Toast.makeText(CurrentActivity, "Product Saved Successfully.", Toast.LENGTH_SHORT).show();

                            setResult(Activity.RESULT_OK);
                            finish();

                        } else {
                            Toast.makeText(CurrentActivity, baseNewEntity.errordata.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Re-arms the dealer lookup after the save reply as well.
                fetchVisitList = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CurrentActivity, getString(R.string.SERVER_ERROR), Toast.LENGTH_SHORT).show();
                    fetchVisitList = true;
                }
            });
        }

        // Reply to GetCallTypeId. Its statuscode is compared with the string "true", and success
        // passes the raw arr list straight to SetCallTypeId.
        if (wstag == "130")
        {
            if (status == "Success") {
                try {
                    if (response != null && !response.equalsIgnoreCase("null")) {
                        if (response.length() > 0) {

                            CallTypeEntity callTypeEntity = Smart.GetGSON().fromJson(response, CallTypeEntity.class);
                            final ArrayList<CallTypeEntity> arr_call_typeid = new ArrayList<CallTypeEntity>(Arrays.asList(callTypeEntity));

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    if (arr_call_typeid.get(0).getStatuscode().equals("true")) {
                                        if (arr_call_typeid.get(0).getArr() != null) {
                                            progressDialog.dismiss();
                                            SetCallTypeId(arr_call_typeid.get(0).arr);

                                        } else {

                                            Toast.makeText(CurrentActivity, "No Data Found..", Toast.LENGTH_LONG).show();
                                            progressDialog.dismiss();
                                        }
                                    } else {
                                        Toast.makeText(CurrentActivity, "No Data Found.", Toast.LENGTH_LONG).show();
                                        progressDialog.dismiss();
                                    }
                                }
                            });
                            progressDialog.dismiss();
                        }
                        progressDialog.dismiss();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(CurrentActivity, response, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CurrentActivity, response, Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Each dealer becomes a popup entry with the shop name as its label and the contact number as
     * its key. onPopUpListDoneClick then writes that key into the mobile number field. An empty
     * list opens no popup and shows no message.
     */
    private void LoadDealer(ArrayList<DealerListEntity.Data> arr_dealers) {
        if (arr_dealers.size() > 0) {
            ArrayList<PopUpKeyValue> popUpKeyValuesList = new ArrayList<PopUpKeyValue>();

            for (int i = 0; i < arr_dealers.size(); i++) {
                popUpKeyValuesList.add(new PopUpKeyValue(arr_dealers.get(i).getPurchasefrom(), arr_dealers.get(i).getPurchasefromcontact(), false));
            }

            PopUpListWithSearch popUpListWithSearch = PopUpListWithSearch.newInstance(popUpKeyValuesList);
            popUpListWithSearch.setCancelable(true);
            // The list popups use the platform fragment manager, while the date picker uses the
            // support one, and the tag passed here is the one onPopUpListDoneClick receives.
            popUpListWithSearch.show(getFragmentManager(), POPUP_DEALER_NAME);
        }
    }

    /**
     * Maps category names to labels and category ids to keys. The chosen key becomes category_id,
     * and nothing opens for an empty list.
     */
    private void LoadCategory(ArrayList<ProductCategoryEntity.Data> arr_prd_cat)
    {
        if (arr_prd_cat.size() > 0) {
            ArrayList<PopUpKeyValue> popUpKeyValuesList = new ArrayList<PopUpKeyValue>();

            for (int i = 0; i < arr_prd_cat.size(); i++) {
                popUpKeyValuesList.add(new PopUpKeyValue(arr_prd_cat.get(i).categoryname.toString(),
                        arr_prd_cat.get(i).categoryid.toString(), false));
            }

            PopUpListWithSearch popUpListWithSearch = PopUpListWithSearch.newInstance(popUpKeyValuesList);
            popUpListWithSearch.setCancelable(true);
            popUpListWithSearch.show(getFragmentManager(), POPUP_CATEGORY);
        }
    }

    /**
     * Maps item names to labels and item ids to keys. The chosen key becomes model_no and starts
     * GetSpecification.
     */
    private void LoadCategoryWiseProduct(ArrayList<CategoryWiseProductEntity.Data> arr_prd)
    {
        if (arr_prd.size() > 0) {
            ArrayList<PopUpKeyValue> popUpKeyValuesList = new ArrayList<PopUpKeyValue>();

            for (int i = 0; i < arr_prd.size(); i++) {
                popUpKeyValuesList.add(new PopUpKeyValue(arr_prd.get(i).itemname.toString(),
                        arr_prd.get(i).itemid.toString(), false));
            }

            PopUpListWithSearch popUpListWithSearch = PopUpListWithSearch.newInstance(popUpKeyValuesList);
            popUpListWithSearch.setCancelable(true);
            popUpListWithSearch.show(getFragmentManager(), POPUP_PRODUCT);
        }
    }

    /**
     * Maps make names to labels and make ids to keys. The chosen key becomes brand_id, which later
     * filters the product list.
     */
    private void LoadBrand(ArrayList<BrandEntity.Data> arr_brand)
    {
        if (arr_brand.size() > 0) {
            ArrayList<PopUpKeyValue> popUpKeyValuesList = new ArrayList<PopUpKeyValue>();

            for (int i = 0; i < arr_brand.size(); i++) {
                popUpKeyValuesList.add(new PopUpKeyValue(arr_brand.get(i).getItemmakename().toString(),
                        arr_brand.get(i).itemmakeid.toString(), false));
            }

            PopUpListWithSearch popUpListWithSearch = PopUpListWithSearch.newInstance(popUpKeyValuesList);
            popUpListWithSearch.setCancelable(true);
            popUpListWithSearch.show(getFragmentManager(), POPUP_BRAND);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP starts an action, so a tap fires once instead of once on press and again
        // on release.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.edt_ap_category:
                        GetCategory();
                    return true;
                case R.id.edt_ap_model_no:
                    // Without a category the model and brand touches are still consumed but do
                    // nothing, so the user must pick a category first.
                    if(category_id != null){
                        // An unset brand, whether null or "", is sent as make "0". A chosen brand
                        // narrows the product list to that make.
                        GetCategoryWiseProduct(category_id, Smart.isStringNullOrEmpty(brand_id) ? "0" : brand_id);
                    }
                    return true;
                case R.id.edt_ap_brand:
                    if(category_id != null){
                        GetBrand(category_id);
                    }
                    return true;
                case R.id.edt_ap_purchase_date:
                    CustomDatePickerDialog CustomDatePickerDialog = new CustomDatePickerDialog();
                    CustomDatePickerDialog.setMinDate(false);
                    CustomDatePickerDialog.setMaxDate(true);
                    CustomDatePickerDialog.show(getSupportFragmentManager(), "datePicker");
                    // The listener is attached after show. show only queues a fragment
                    // transaction, so the listener is in place before the user can pick a day.
                    CustomDatePickerDialog.setonDateSetListener(new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            // DatePicker months are zero-based, hence month + 1. The day and month
                            // are not zero-padded: day 5 with month index 2 gives "5-3-" followed
                            // by the year. That string is reformatted to dd-MMM-yyyy for display,
                            // and SaveProduct converts it back to yyyy-MM-dd.
                            edt_ap_purchase_date.setText(DateTimeUtils.ConvertDateFormat((day + "-" + (month + 1) + "-" + year ),"dd-MM-yyyy","dd-MMM-yyyy"));
                        }
                    });
                    // Returning true consumes the release, so the field does not go on to handle
                    // it.
                    return true;
            }

        }
        // Any other action, ACTION_DOWN included, returns false and reaches the view's own
        // handling.
        return false;
    }

    /**
     * item is the label shown and id is the key of the chosen entry. tag names the popup, and each
     * tag has its own block below.
     */
    @Override
    public void onPopUpListDoneClick(String item, String id, String tag) {
        if(tag.equalsIgnoreCase(POPUP_CATEGORY)){
            // On the first pick category_id is null and nothing is cleared. Picking the same
            // category again keeps the brand and model, and a different category clears both plus
            // the description, so the stored ids stay consistent.
            if(category_id != null) {
                if (!category_id.equals(id)) {
                    edt_ap_brand.setText("");
                    // brand_id becomes "" rather than null, so a later brand pick still runs the
                    // change check below, and model lookups send make "0".
                    brand_id = "";
                    edt_ap_model_no.setText("");
                    txt_ap_product_description.setText("");
                    model_no = "";
                }
            }
            edt_ap_category.setText(item);
            category_id = id;
        }
        if(tag.equalsIgnoreCase(POPUP_BRAND)){
            // A new brand clears the product and description, since the chosen model may not
            // belong to that make.
            if(brand_id != null) {
                if (!brand_id.equals(id)) {
                    edt_ap_model_no.setText("");
                    txt_ap_product_description.setText("");
                    model_no = "";
                }
            }
            edt_ap_brand.setText(item);
            brand_id = id;
        }
        if(tag.equalsIgnoreCase(POPUP_PRODUCT)){
            edt_ap_model_no.setText(item);
            model_no = id;
            // The old description is cleared before the new specifications are requested, so a
            // failed reply cannot leave the previous product's details showing.
            txt_ap_product_description.setText("");
            GetSpecification(id);
        }
        if(tag.equalsIgnoreCase(POPUP_DEALER_NAME)) {
            edt_ap_dealer_name.setText(item);
            edt_ap_dealer_mobile_number.setText(id);

            // The clear button shows only once a dealer has been picked from the list. The cursor
            // is then moved to the end of the filled name.
            ap_btnclear_item.setVisibility(View.VISIBLE);
            edt_ap_dealer_name.setSelection(edt_ap_dealer_name.length());
        }
    }
}
