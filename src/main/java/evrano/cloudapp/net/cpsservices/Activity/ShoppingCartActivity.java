/*
 * Shows the signed-in user's shopping cart, lets them change quantities, remove lines, pick a
 * shipping address and distributor, and place the order. Every server call goes through WebService
 * with a string action code, and the result comes back to one of the two OnResponse callbacks,
 * which switch on that code and update the views on the UI thread. The cart list is held in
 * arr_cartdata, and the adapter is built on that same list, so changes made here show up in the
 * rows. The cartChange flag records whether the cart was changed or an order was placed. On
 * leaving, it decides whether the caller receives RESULT_OK with reload_data set.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import evrano.cloudapp.net.cpsservices.Adapter.CartListAdapter;
import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.DateTimeUtils;
import evrano.cloudapp.net.cpsservices.Common.DividerItemDecoration;
import evrano.cloudapp.net.cpsservices.Common.LogUtils;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.Constants;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Dialog.ChnageShippingAddressDialog;
import evrano.cloudapp.net.cpsservices.Dialog.SupportDialog;
import evrano.cloudapp.net.cpsservices.Entity.AddressListEntity;
import evrano.cloudapp.net.cpsservices.Entity.BaseNewEntity;
import evrano.cloudapp.net.cpsservices.Entity.DistributorListEntity;
import evrano.cloudapp.net.cpsservices.Entity.GetAdminDetailEntity;
import evrano.cloudapp.net.cpsservices.Entity.GetCartDataEntity;
import evrano.cloudapp.net.cpsservices.Entity.OrderSubmitEntity;
import evrano.cloudapp.net.cpsservices.Entity.SaveOrderWithSignatureEntity;
import evrano.cloudapp.net.cpsservices.Interface.YesNoAlertDialogListener;
import evrano.cloudapp.net.cpsservices.PopUp.PopUpListWithSearch;
import evrano.cloudapp.net.cpsservices.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Acts as the single listener for network replies, view clicks, cart row callbacks and popup list
 * selections. Each request is matched to its reply only by the action code it was sent with.
 */
public class ShoppingCartActivity extends AppCompatActivity implements WebService.WSResponse, WebService.WSResponseWithExtra, View.OnClickListener, CartListAdapter.CartProductClickListener, PopUpListWithSearch.PopUpListDialogClickListener {

    private final String TAG = ShoppingCartActivity.class.getSimpleName();
    /**
     * Context used for every request, toast, dialog and intent in this screen.
     */
    private Activity CurrentActivity = ShoppingCartActivity.this;

    private RecyclerView cart_rv;
    private CartListAdapter cartListAdapter;

    /**
     * Filled once in init from shared preferences, with an empty default, so a missing key sends
     * an empty string to the server. ClientId is the value posted as userid and customer id.
     */
    private String ClientId, CompanyId, EmailId, UserId, distributorID;

    private final int DIALOG_CHANGE_SHIPPING_ADDRESS = 1;
    /**
     * Request code passed to SupportDialog.showForResult when the support details arrive.
     */
    private final int SUPPORT_DIALOG = 2;

    /**
     * Request codes for the activities started from this screen; onActivityResult matches replies
     * against them.
     */
    private static final int NEW_ADDRESS_ACTIVITY_ON_RESULT = 2000;
    private static final int ADDRESS_ACTIVITY_ON_RESULT = 2001;
    private static final int DISTRIBUTOR_LIST_ACTIVITY_ON_RESULT = 2002;
    private static final int ORDERHISTORY_RESULT = 1002;

    /**
     * Set only when an order is accepted. cartChange is set on update, delete and order, and is
     * the flag that decides the result returned to the caller.
     */
    private Boolean placeOrder = false;
    private Boolean cartChange = false;

    /**
     * Copied from the cart response each time the cart loads.
     */
    private boolean is_Shipping_Address_Changed;

    /**
     * StateId and CityId come from the cart response, and both must be above zero before the
     * distributor list can open. Distributor_Id stays 0 until a distributor is chosen, and that 0
     * is then sent with the order.
     */
    private int StateId, CityId, Distributor_Id;

    /**
     * Replaced by the server's list on each successful load. The adapter holds this same list
     * object, so removing an item here and notifying the adapter removes the row.
     */
    private ArrayList<GetCartDataEntity.Data.CartData> arr_cartdata;
    private GetAdminDetailEntity getAdminDetailEntity;
    /**
     * Appended to on every support-details reply and never cleared, so repeated replies add
     * duplicate entries.
     */
    private ArrayList<GetAdminDetailEntity.Data.SupportTeamDetail> supportTeamDetails;

    private ChnageShippingAddressDialog chnageShippingAddressDialog;
    private SupportDialog supportDialog;

    private TextView txt_cart_total;
    private TextView txt_add_address;
    private TextView txt_shipping_address;
    private TextView txt_change_shipping_address;
    private TextView txt_place_order;
    private TextView txt_select_distributor;
    private TextView txt_order_no;
    private TextView txt_email_address_heading;
    private TextView txt_email_address;
    private TextView txt_order_list;
    private View view_distributor_line;

    private LinearLayout ll_no_address;
    private LinearLayout ll_shipping_address;
    private CardView card_order_placed;
    private CardView card_shipping_address;
    private RelativeLayout rl_parent;
    private ImageView img_empty_cart;
    private ImageView img_order_placed;


    /**
     * Wraps the base context with ViewPump so the Calligraphy interceptor set up in init can apply
     * the default font to inflated views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * The toolbar must be set as the support action bar before getSupportActionBar is used, or
     * that call returns null. init must run before UIComponent, because UIComponent ends by
     * requesting the cart, which needs ClientId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Smart.SetToolBar(ShoppingCartActivity.this, toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        init();
        UIComponent();
    }

    /**
     * Sets the process-wide ViewPump configuration with a default Roboto font, then reads the user
     * identifiers from preferences. The location ids start at 0, which keeps distributor selection
     * disabled until the cart response supplies real values.
     */
    private void init() {

        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        ClientId = new SharedPrefManager(CurrentActivity).GetSPDataString("clientid", "");
        CompanyId = new SharedPrefManager(CurrentActivity).GetSPDataString("CompanyID", "");
        EmailId = new SharedPrefManager(CurrentActivity).GetSPDataString("email", "");
        UserId = new SharedPrefManager(CurrentActivity).GetSPDataString("personid", "");
        StateId = 0;
        CityId = 0;
        Distributor_Id = 0;
        arr_cartdata = new ArrayList<>();

    }

    /**
     * Binds the views, sets up a vertical list with dividers, registers this activity as the click
     * listener for the five action texts, and starts the first cart load.
     */
    private void UIComponent() {

        rl_parent = findViewById(R.id.shopping_cart_rl_parent);
        img_empty_cart = findViewById(R.id.shopping_cart_img_empty_cart);
        img_order_placed = findViewById(R.id.shopping_cart_img_order_placed);
        txt_cart_total = findViewById(R.id.shopping_cart_txt_cart_total);
        txt_add_address = findViewById(R.id.shopping_cart_txt_add_address);
        txt_shipping_address = findViewById(R.id.shopping_cart_txt_shipping_address);
        txt_change_shipping_address = findViewById(R.id.shopping_cart_txt_change_shipping_address);
        txt_place_order = findViewById(R.id.shopping_cart_txt_place_order);
        txt_select_distributor = findViewById(R.id.shopping_cart_txt_select_distributor);
        view_distributor_line = findViewById(R.id.view_distributor_line);
        txt_order_no = findViewById(R.id.shopping_cart_txt_order_no);
        txt_email_address = findViewById(R.id.shopping_cart_txt_email_address);
        txt_email_address_heading = findViewById(R.id.shopping_cart_txt_email_address_heading);
        txt_order_list = findViewById(R.id.shopping_cart_txt_order_list);
        ll_no_address = findViewById(R.id.shopping_cart_ll_no_address);
        ll_shipping_address = findViewById(R.id.shopping_cart_ll_shipping_address);
        card_order_placed = findViewById(R.id.shopping_cart_card_order_placed);
        card_shipping_address = findViewById(R.id.shopping_cart_cv_shipping_address);
        cart_rv = findViewById(R.id.rv_shopping_cart);

        LinearLayoutManager layoutManager = new LinearLayoutManager(CurrentActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cart_rv.addItemDecoration(new DividerItemDecoration(CurrentActivity, 1, 0));
        cart_rv.setLayoutManager(layoutManager);
        // Row size changes from the adapter do not resize the RecyclerView itself.
        cart_rv.setHasFixedSize(true);

        supportTeamDetails = new ArrayList<>();

        txt_add_address.setOnClickListener(this);
        txt_change_shipping_address.setOnClickListener(this);
        txt_select_distributor.setOnClickListener(this);
        txt_place_order.setOnClickListener(this);
        txt_order_list.setOnClickListener(this);

        GetCartList();

    }

    /**
     * Posts a JSON body with the user id, the app name and a distributor id of "0", showing a
     * progress dialog while it runs. The reply returns to OnResponse under code "134". An
     * IOException is only printed, so a failed request leaves the screen as it was.
     */
    private void GetCartList() {

        Map<String, String> par = new HashMap<>();
        par.put("userid", ClientId);
        par.put("appname", "mitsu");
        par.put("distributorid", "0");

        JSONObject postparams = new JSONObject(par);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, postparams.toString());
        String Url = "https://crm.example/CardioWebApi/api/Mitsu/GetCartData/DeviceType=Android";

        try {
            WebService.FetchDataProgressDialog(CurrentActivity, Url, body, "134");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Dispatches replies for cart load, order submit and support details. Parsing happens on the
     * callback thread and view changes are posted with runOnUiThread. Any other code is forwarded
     * to the shipping address dialog when one exists.
     */
    @Override
    public void OnResponse(String actionCode, String url, String response) {
        switch (actionCode) {
            case "134":
                try {
                    // An empty or null reply is ignored, with no message to the user.
                    if (!Smart.isStringNullOrEmpty(response)) {
                        final GetCartDataEntity getCartDataEntity = Smart.GetGSON().fromJson(response, GetCartDataEntity.class);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Here statuscode is a boolean; the order reply in case "139"
                                // compares its statuscode with the string "1" instead.
                                if (getCartDataEntity.statuscode) {

                                    is_Shipping_Address_Changed = getCartDataEntity.getData().getIsaddresschanged();
                                    LogUtils.printVerbose("Flag", String.valueOf(getCartDataEntity.getData().getIsaddresschanged()));

                                    // Only a null list shows the empty-cart image. A non-null
                                    // empty list still shows the cart area, with a total of 0.0.
                                    if (getCartDataEntity.getData().getArr_cartdata() != null) {
                                        img_empty_cart.setVisibility(View.GONE);
                                        rl_parent.setVisibility(View.VISIBLE);
                                        arr_cartdata = getCartDataEntity.getData().getArr_cartdata();
                                        SetShippingAndTotalAmountDetail(getCartDataEntity.getData());
                                        // A new adapter is created on every load and bound to the
                                        // same list object kept in arr_cartdata.
                                        cartListAdapter = new CartListAdapter(CurrentActivity, arr_cartdata);
                                        cart_rv.setAdapter(cartListAdapter);
                                        cartListAdapter.notifyDataSetChanged();
                                    } else {
                                        img_empty_cart.setVisibility(View.VISIBLE);
                                        rl_parent.setVisibility(View.GONE);
                                    }
                                } else {
                                    CustomToast.makeText(CurrentActivity, getCartDataEntity.errordata.message, 1, CustomToast.ERROR).show();
                                }

                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Order reply. On success the cart area is hidden and the confirmation card is filled
            // with the order id taken from the first element of arr_data.
            case "139":
                try {
                    if (!Smart.isStringNullOrEmpty(response)) {
                        final OrderSubmitEntity orderSubmitEntity = Smart.GetGSON().fromJson(response, OrderSubmitEntity.class);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // The order reply's statuscode is a string, so only the exact
                                // value "1" counts as success.
                                if (orderSubmitEntity.statuscode.equals("1")) {

                                    placeOrder = true;
                                    cartChange = true;
                                    String orderid = orderSubmitEntity.arr_data.get(0).getOrderid();

                                    img_empty_cart.setVisibility(View.GONE);
                                    img_order_placed.setVisibility(View.VISIBLE);
                                    Glide.with((Activity) CurrentActivity).load(R.drawable.ic_order_successfull).
                                            apply(new RequestOptions().placeholder(R.drawable.ic_order_successfull)).into(img_order_placed);
                                    txt_order_no.setText(orderid);
                                    txt_email_address_heading.setVisibility(View.GONE);
                                    txt_email_address.setText(getString(R.string.ORDER_PLACE_SUCCESSFULLY));
                                    rl_parent.setVisibility(View.GONE);
                                    img_empty_cart.setVisibility(View.GONE);
                                    card_order_placed.setVisibility(View.VISIBLE);
                                    // cartChange is already true here, so a later back press or
                                    // the order list link replaces this result with RESULT_OK and
                                    // reload_data; RESULT_CANCELED stays only if the screen closes
                                    // some other way.
                                    setResult(RESULT_CANCELED);
                                } else {
                                    // On failure the server's message is shown, and the cart stays
                                    // visible so the user can try again.
                                    CustomToast.makeText(CurrentActivity, orderSubmitEntity.message, 1, CustomToast.ERROR).show();
                                }

                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Support details reply. Parsing runs inside the posted runnable, so any parse error
            // is caught there and printed. On success the team list is extended and a
            // SupportDialog is shown for the returned data.
            case "167":

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = Smart.GetGSON();
                            getAdminDetailEntity = gson.fromJson(response, GetAdminDetailEntity.class);

                            if (getAdminDetailEntity.statuscode) {
                                supportTeamDetails.addAll(getAdminDetailEntity.getData().getSupportteamdetail());
                                supportDialog = SupportDialog.newInstance(getAdminDetailEntity.getData());
                                supportDialog.setFragmentManager(getSupportFragmentManager());
                                supportDialog.showForResult(CurrentActivity, SUPPORT_DIALOG);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            default:
                // Forwards any other code unchanged, so replies to requests made by the address
                // dialog reach that dialog when it is open.
                if (chnageShippingAddressDialog != null) {
                    chnageShippingAddressDialog.OnResponse(actionCode, url, response);
                }
                break;
        }

    }

    /**
     * Reply path for requests sent with an extra value. UpdateCart and DeleteCart put the cart id
     * in that extra, so outletcode holds the cart id as a decimal string and Integer.parseInt
     * recovers it.
     */
    @Override
    public void OnResponse(String actionCode, String outletcode, String url, String response) {

        switch (actionCode) {
            case "138":
                try {

                    // Parsing happens before posting to the UI thread, so a malformed reply is
                    // caught here and nothing changes on screen.
                    final BaseNewEntity finalBaseEntity1 = Smart.GetGSON().fromJson(response, BaseNewEntity.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalBaseEntity1.statuscode) {
                                // Marked as changed before the list lookup, so even a reply for a
                                // row that is no longer listed makes the caller reload on exit.
                                cartChange = true;
                                // The lookup builds a CartData from the cart id alone, so it finds
                                // the row only through CartData's equals. The list and its adapter
                                // are then updated in place.
                                if (arr_cartdata.contains(new GetCartDataEntity.Data.CartData(Integer.parseInt(outletcode)))) {
                                    arr_cartdata.remove(new GetCartDataEntity.Data.CartData(Integer.parseInt(outletcode)));
                                    cartListAdapter.notifyDataSetChanged();
                                }
                                CustomToast.makeText(CurrentActivity, "Product Removed", 0, CustomToast.SUCCESS).show();
                                // Removing the last row swaps the cart area for the empty-cart
                                // image. The total text is not recalculated here.
                                if(arr_cartdata.size() == 0) {
                                    img_empty_cart.setVisibility(View.VISIBLE);
                                    rl_parent.setVisibility(View.GONE);
                                }
                            } else {
                                CustomToast.makeText(CurrentActivity, finalBaseEntity1.errordata.message, 1, CustomToast.ERROR).show();
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Quantity update reply. The list is not reloaded; the rows are only redrawn when the
            // cart id is still present, so they show whatever quantity the adapter already stored
            // on the item.
            case "137":
                try {

                    final BaseNewEntity finalBaseEntity = Smart.GetGSON().fromJson(response, BaseNewEntity.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (finalBaseEntity.statuscode) {
                                if (arr_cartdata.contains(new GetCartDataEntity.Data.CartData(Integer.parseInt(outletcode)))) {
                                    cartListAdapter.notifyDataSetChanged();
                                }
                                CustomToast.makeText(CurrentActivity, "Cart Updated Successfully", 0, CustomToast.SUCCESS).show();
                            } else {
                                CustomToast.makeText(CurrentActivity, finalBaseEntity.errordata.message, 1, CustomToast.ERROR).show();
                            }

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }

    }

    /**
     * Shows either the saved default address or the add-address prompt, sums the line amounts into
     * the total, and stores the state and city ids used by the distributor picker. For example,
     * amounts 120.5 and 79.5 give the text "200.0", since String.valueOf of a Double always keeps
     * a decimal part.
     */
    private void SetShippingAndTotalAmountDetail(GetCartDataEntity.Data data) {

        if (Smart.isStringNullOrEmpty(data.getDefaultaddress())) {
            ll_no_address.setVisibility(View.VISIBLE);
            card_shipping_address.setVisibility(View.GONE);
        } else {
            ll_no_address.setVisibility(View.GONE);
            card_shipping_address.setVisibility(View.VISIBLE);
            txt_shipping_address.setText(data.getDefaultaddress());
        }
        Double CartTotal = 0.0;
        // The size check only skips an empty loop. A null list would already have been rejected by
        // the caller before this method runs.
        if (data.getArr_cartdata().size() > 0) {
            for (GetCartDataEntity.Data.CartData cartData : data.getArr_cartdata()
            ) {
                CartTotal = CartTotal + cartData.getAmount();
            }
        }

        StateId = data.getStateid();
        CityId = data.getCityid();
        // SaveOrder sums the current lines again for the order total.
        txt_cart_total.setText(String.valueOf(CartTotal));

    }


    /**
     * Handles the five action texts registered in UIComponent. Address and distributor choices
     * open other activities whose results come back through onActivityResult.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.shopping_cart_txt_add_address:
                Intent const_activity_intent = new Intent(CurrentActivity, AddressActivity.class);
                const_activity_intent.putExtra("from", "addnew");
                startActivityForResult(const_activity_intent, NEW_ADDRESS_ACTIVITY_ON_RESULT);
                break;
            case R.id.shopping_cart_txt_change_shipping_address:
                Intent address_activity_intent = new Intent(CurrentActivity, AddressActivity.class);
                address_activity_intent.putExtra("from", "select");
                startActivityForResult(address_activity_intent, ADDRESS_ACTIVITY_ON_RESULT);
                break;
            case R.id.shopping_cart_txt_place_order:
                // Shows a confirmation dialog with id 101. Only which == 1, the Yes button, goes
                // on to validation and submission.
                Smart.showYesNoDialog(CurrentActivity, getString(R.string.app_name), "Are you sure want to Place Order ?", "Yes", "No", false, 101, new YesNoAlertDialogListener() {
                    @Override
                    public void onYesNoDialogButtonClicked(int cust_id, int which) {
                        if (which == 1) {
                            if (Validate()) {
                                SaveOrder();
                            }
                        }
                    }
                }, getSupportFragmentManager());
                break;
            case R.id.shopping_cart_txt_order_list:
                Intent orderlist_activity_ = new Intent(CurrentActivity, OrderListActivity.class);
                orderlist_activity_.putExtra("from", "placed_order");
                // This activity finishes right after launching the list, so ORDERHISTORY_RESULT
                // never comes back here; the caller gets RESULT_OK with reload_data when the cart
                // has changed.
                startActivityForResult(orderlist_activity_, ORDERHISTORY_RESULT);
                // The result is set before finish so the caller learns whether to reload. It gets
                // RESULT_OK only when cartChange is true, with reload_data carrying the same flag.
                setResult(cartChange ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra("reload_data", cartChange));
                finish();
                break;
            case R.id.shopping_cart_txt_select_distributor:
                // With no state or city from the cart response, both stay 0 and the tap does
                // nothing.
                if (StateId > 0 && CityId > 0) {
                    Intent intent = new Intent(CurrentActivity, DistributorListActivity.class);
                    intent.putExtra("state_id", StateId);
                    intent.putExtra("city_id", CityId);
                    startActivityForResult(intent, DISTRIBUTOR_LIST_ACTIVITY_ON_RESULT);
                }
                break;
        }

    }

    /**
     * Checks the displayed address text, which comes either from the server default or from an
     * address picked in AddressActivity. An empty text blocks the order and shows a warning.
     */
    private Boolean Validate() {
        if (Smart.isStringNullOrEmpty(txt_shipping_address.getText().toString())) {
            CustomToast.makeText(CurrentActivity, "Please Select Shipping Address!!", 1, CustomToast.WARNING).show();
            return false;
        }
        return true;
    }

    /**
     * Posts the user id, a fixed company id and a fixed code, and routes the reply to case "167",
     * which opens the support dialog.
     */
    private void getSupportData() {
        Map<String, String> par = new HashMap<>();
        par.put("UserId", UserId);
        par.put("CompanyId", String.valueOf(28));
        par.put("code", "DiagnoAddressChange");

        JSONObject postparams = new JSONObject(par);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, postparams.toString());
        String Url = "https://crm.example/CardioWebApi/api/DiagnoApp/GetAdminDetails/DeviceType=Android";

        try {
            WebService.FetchDataProgressDialog(CurrentActivity, Url, body, "167");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // The address book opened to add an address returns only reload_data; the cart loads
        // again, so the new default address shows in place of the "add address" prompt.
        if (requestCode == NEW_ADDRESS_ACTIVITY_ON_RESULT && resultCode == RESULT_OK && data != null && data.getBooleanExtra("reload_data", false)) {
            GetCartList();
        }

        // A picked address only changes the displayed text, and SaveOrder sends that text; no
        // server call is made here. For example, address1 "A1", an empty address2, area "Area",
        // city "City", pincode "400001" and state "St" give "A1,Area,City,400001,St.". The two
        // address lines are skipped when empty. The other fields are always appended, so a null
        // one appears as "null".
        if (requestCode == ADDRESS_ACTIVITY_ON_RESULT && resultCode == RESULT_OK && data != null) {
            AddressListEntity.Data Address = data.getParcelableExtra(Constants.Address);
            String str = "";
            if (!Smart.isStringNullOrEmpty(Address.address1)) {
                str = str + Address.address1 + ",";
            }
            if (!Smart.isStringNullOrEmpty(Address.address2)) {
                str = str + Address.address2 + ",";
            }
            str = str + Address.areaname + "," + Address.cityname + "," + Address.pincode + "," + Address.statename + ".";
            txt_shipping_address.setText(str);
        }

        // Shows the chosen distributor's name and keeps its id for the order; nothing is sent
        // until SaveOrder runs.
        if (requestCode == DISTRIBUTOR_LIST_ACTIVITY_ON_RESULT && resultCode == RESULT_OK && data != null) {
            DistributorListEntity.Data distributorData = data.getParcelableExtra("distributor_data");
            txt_select_distributor.setText(distributorData.getDistributorname());
            Distributor_Id = distributorData.getDistributorid();
        }

    }

    /**
     * Adapter callback after a row's quantity changes. The change is flagged before the server
     * replies, and the item's current quantity is sent as is.
     */
    @Override
    public void onClick(GetCartDataEntity.Data.CartData data) {

        LogUtils.printVerbose(TAG, data.getProductname() + "----" + data.getQuantity());
        cartChange = true;
        UpdateCart(data);

    }

    /**
     * Deletion waits for confirmation in a dialog with id 1001; only the Yes button (which == 1)
     * sends the delete request.
     */
    @Override
    public void onDelete(final GetCartDataEntity.Data.CartData cartdata) {

        LogUtils.printVerbose(TAG, "Delete----" + cartdata.getProductname() + "----" + cartdata.getQuantity());

        Smart.showYesNoDialog(CurrentActivity, "Alert",
                getString(R.string.ALERT_SURE_TO_DELETE),
                "Yes",
                "No",
                false, 1001, new YesNoAlertDialogListener() {

                    @Override
                    public void onYesNoDialogButtonClicked(int cust_id, int which) {
                        if (which == 1) {
                            DeleteCart(cartdata);
                        }
                    }
                }, getSupportFragmentManager());

    }

    /**
     * Sends the cart id and new quantity without a progress dialog. The cart id also travels as
     * the extra value, so the reply handler for "137" can find the row again.
     */
    private void UpdateCart(GetCartDataEntity.Data.CartData data) {

        Map<String, String> par = new HashMap<>();
        par.put("userid", ClientId);
        par.put("appname", "mitsu");
        par.put("cartid", String.valueOf(data.getCartid()));
        par.put("quantity", String.valueOf(data.getQuantity()));

        JSONObject postparams = new JSONObject(par);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, postparams.toString());
        String Url = "https://crm.example/CardioWebApi/api/Mitsu/UpdateCart";

        try {
            WebService.FetchData(CurrentActivity, Url, body, "137", String.valueOf(data.getCartid()));
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the cart id is needed to remove a line. The reply goes to case "138", which removes the
     * matching row locally.
     */
    private void DeleteCart(GetCartDataEntity.Data.CartData data) {

        Map<String, String> par = new HashMap<>();
        par.put("cartid", String.valueOf(data.getCartid()));

        JSONObject postparams = new JSONObject(par);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, postparams.toString());
        String Url = "https://crm.example/CardioWebApi/api/Mitsu/RemoveFromCart";

        try {
            WebService.FetchData(CurrentActivity, Url, body, "138", String.valueOf(data.getCartid()));
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns every current cart line into a CustomerOrder carrying its amount, quantity, rate,
     * product id and unit id, and sums the amounts into the order total. The order also carries
     * the company, distributor, dates, user id, shipping address text and platform. It is
     * serialized with null fields kept, then sent as the "data" field of a multipart form. The
     * reply is handled under code "139".
     */
    private void SaveOrder() {
        try {
            // serializeNulls writes null fields as JSON null instead of omitting them, and pretty
            // printing shapes both the logged text and the text sent.
            GsonBuilder builder = new GsonBuilder().serializeNulls();
            builder.setPrettyPrinting();
            Gson gson = builder.create();

            SaveOrderWithSignatureEntity orderWithSignatureVO;
            ArrayList<SaveOrderWithSignatureEntity.CustomerOrder> arr_CustomerOrder = new ArrayList<>();

            Double CartTotal = 0.0;
            // An empty list still submits an order with no lines and a total of "0.0".
            for (GetCartDataEntity.Data.CartData cartItem : arr_cartdata) {
                CartTotal = CartTotal + cartItem.getAmount();
                arr_CustomerOrder.add(new SaveOrderWithSignatureEntity.CustomerOrder("0.0", "0.0", "1", String.valueOf(cartItem.getAmount()), String.valueOf(cartItem.getQuantity()), String.valueOf(cartItem.getRate()), String.valueOf(cartItem.getProductid()), "", String.valueOf(cartItem.getUnitid())));
            }

            orderWithSignatureVO = new SaveOrderWithSignatureEntity("", CompanyId, String.valueOf(Distributor_Id), DateTimeUtils.GetFutureDate(15), "", "", String.valueOf(CartTotal), "0", DateTimeUtils.GetTodaysDate(), "0", "0", ClientId, "", getString(R.string.app_name), "", ClientId, "0", ClientId, txt_shipping_address.getText().toString(), "Android", "0", "", "1", arr_CustomerOrder);

            LogUtils.printVerbose(TAG, TAG + "OrderVO--" + gson.toJson(orderWithSignatureVO));

            MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("data", gson.toJson(orderWithSignatureVO)).build();
            LogUtils.printVerbose(TAG, WebService.BodyToString(requestBody));

            String Url = "https://crm.example/CardioWebApi/api/SaveOrderWithSignatureMitsu";
            WebService.FetchDataProgressDialog(CurrentActivity, Url, requestBody, "139");

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The toolbar's up arrow goes through onBackPressed, so it returns the same result as the back
     * button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * After any change or placed order, the caller gets RESULT_OK with reload_data true. Otherwise
     * the default back handling runs, and whatever result was set earlier stays in place.
     */
    @Override
    public void onBackPressed() {
        if (cartChange) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("reload_data", true);
            setResult(RESULT_OK, returnIntent);
            finish();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Selections from the search popup list are meant for the shipping address dialog. They are
     * dropped when no dialog exists.
     */
    @Override
    public void onPopUpListDoneClick(String popUpRequestedFrom, String item_name, String item) {
        if (chnageShippingAddressDialog != null) {
            chnageShippingAddressDialog.onPopUpListDoneClick(popUpRequestedFrom, item_name, item);
        }
    }

}
