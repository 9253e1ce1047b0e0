/*
 * Tests the service module's screens for a logged-in customer against the API server. Covered are
 * requesting a service call from a product, the request form's checks, the visit address, product
 * lists and history, adding a registered or visitor product, product information and the local
 * product cart. Most tests launch a screen, drive its touch-triggered popups through tap and pick,
 * then check toasts, started intents and the rows the server stored. Popups are found by fragment
 * tag and their rows bound straight from the adapter. Screen lists are measured and laid out by
 * hand in children, so their rows exist without a drawn window.
 */
package evrano.cloudapp.net.cpsservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;
import evrano.cloudapp.net.cpsservices.Activity.AddProductActivity;
import evrano.cloudapp.net.cpsservices.Activity.AddressActivity;
import evrano.cloudapp.net.cpsservices.Activity.CallListActivity;
import evrano.cloudapp.net.cpsservices.Activity.ProductActivity;
import evrano.cloudapp.net.cpsservices.Activity.ProductCartActivity;
import evrano.cloudapp.net.cpsservices.Activity.ProductInformationActivity;
import evrano.cloudapp.net.cpsservices.Activity.ProductListActivity;
import evrano.cloudapp.net.cpsservices.Activity.ProductServiceHistoryActivity;
import evrano.cloudapp.net.cpsservices.Activity.RequestServiceActivity;
import evrano.cloudapp.net.cpsservices.Activity.ViewRequestServiceActivity;
import evrano.cloudapp.net.cpsservices.Constants.Constants;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabProductData;
import evrano.cloudapp.net.cpsservices.Entity.AddressListEntity;
import evrano.cloudapp.net.cpsservices.Entity.SearchProductListEntity;
import evrano.cloudapp.net.cpsservices.Entity.ServiceDepartmentTypeEntity;

/** The service module's jobs (JOBS.md B2, B3, B8, C3-C6) against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    /**
     * Tests read this server's store to check saved rows. They also edit it, as with removeAll or
     * a changed field, and such edits come before the screen under test is launched.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        // The README customer: client 301, City Heart Hospital.
        AppHost.loginCustomer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The list is opened the way the request-service tile would open it, with from set to
     * requestservice. Tapping a product starts RequestServiceActivity with its item id and client
     * machine number. The department is 0 because no department list was passed.
     */
    @Test
    public void requestServiceFromMyProductsThenTrackTheCall() throws Exception {
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class).putExtra("from", "requestservice");
        ProductListActivity list = AppHost.launch(ProductListActivity.class, tile);
        List<View> products = rows(list, R.id.rv_product_list, 2);
        assertEquals("Cardiac Monitor CM-200", text(products.get(0), R.id.cpl_txt_item_name));
        assertEquals("Client Machiene No: D10-0042", text(products.get(1), R.id.cpl_txt_item_serial_number));
        products.get(0).findViewById(R.id.cpl_ll_parent).performClick();
        Intent next = AppHost.nextStarted(list);
        assertEquals(RequestServiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9001", next.getStringExtra("itemid"));
        assertEquals("CM200-7781", next.getStringExtra("clientmachineno"));
        assertEquals("0", next.getStringExtra("ServiceDepartment"));

        RequestServiceActivity request = (RequestServiceActivity) AppHost.launch(next);
        // These fields react to touch events rather than clicks, hence ACTION_UP through tap. Each
        // opens a popup, which pick answers by its tag.
        tap(request.findViewById(R.id.rs_edt_pick_time), MotionEvent.ACTION_UP);
        pick(request, "picktime", "12 PM To 3 PM");
        tap(request.findViewById(R.id.rs_edt_complain_type), MotionEvent.ACTION_UP);
        pick(request, "complaintype", "Not Working");
        // A complaint type that has reasons loads the reason popup and makes the reason row
        // visible.
        pick(request, "problemreasoncode", "No Power");
        assertEquals(View.VISIBLE, request.findViewById(R.id.rs_ll_prob_reason_code).getVisibility());

        // The visit address comes from the address screen as its result.
        tap(request.findViewById(R.id.rs_edt_select_address), MotionEvent.ACTION_UP);
        // The address screen is started for a result. Reading the plain started queue as well
        // confirms it is the same intent, so the later nextStarted returns the summary screen
        // instead.
        Intent address = shadowOf(request).getNextStartedActivityForResult().intent;
        assertEquals(address, shadowOf(request).getNextStartedActivity());
        assertEquals(AddressActivity.class.getName(), address.getComponent().getClassName());
        assertEquals("select", address.getStringExtra("from"));
        // The result is delivered straight to the request screen. Its fields are joined with
        // commas in the order address1, address2, area, city, pincode, state, ending with a
        // period.
        AddressListEntity.Data picked = new AddressListEntity.Data("7");
        picked.address1 = "12 Ring Road";
        picked.address2 = "Block B";
        picked.areaname = "Adajan";
        picked.cityname = "Surat";
        picked.pincode = "395009";
        picked.statename = "Gujarat";
        shadowOf(request).receiveResult(address, Activity.RESULT_OK, new Intent().putExtra(Constants.Address, picked));
        assertEquals("12 Ring Road,Block B,Adajan,Surat,395009,Gujarat.", text(request.getWindow().getDecorView(), R.id.rs_edt_select_address));

        ((EditText) request.findViewById(R.id.rs_edt_reported_problem)).setText("Screen flickers");
        // Submitting locks the call: a toast confirms it and the summary screen is started. The
        // server stores a call holding the joined address and the chosen reason's id.
        tap(request.findViewById(R.id.btn_req_support), MotionEvent.ACTION_UP);
        Intent view = AppHost.nextStarted(request);
        assertEquals("Call Locked Successfully", ShadowToast.getTextOfLatestToast());
        Activity summary = AppHost.launch(view);
        assertTrue(summary instanceof ViewRequestServiceActivity);
        assertEquals("Cardiac Monitor CM-200", text(summary.getWindow().getDecorView(), R.id.vrs_txt_item_name));
        assertEquals("No Power", text(summary.getWindow().getDecorView(), R.id.vrs_txt_reason_code));
        JsonObject saved = last(server.store().list("svc_servicecalls"));
        assertEquals("12 Ring Road,Block B,Adajan,Surat,395009,Gujarat.", saved.get("customeraddessforvisit").getAsString());
        assertEquals("11", saved.get("reasoncodeid").getAsString());

        // The live calls list shows the new call first, beside the seeded open one, not the closed one.
        CallListActivity calls = AppHost.launch(CallListActivity.class, new Intent());
        // rows waits for exactly two rows, so a listed closed call, making three, would fail here.
        List<View> live = rows(calls, R.id.rv_service_call_history, 2);
        assertEquals("Complain No: SC00003", text(live.get(0), R.id.cscl_txt_complain_code));
        assertEquals("Requested", text(live.get(0), R.id.cscl_txt_call_status));
        assertEquals("Cardiac Monitor CM-200", text(live.get(1), R.id.cscl_txt_product_name));
    }

    @Test
    public void requestIsRefusedUntilSlotComplaintTypeAndProblemAreGiven() throws Exception {
        // Launched with the extras the product list would pass, bypassing that list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestServiceActivity.class)
                .putExtra("itemid", "9001").putExtra("clientmachineno", "CM200-7781").putExtra("clientid", "301");
        RequestServiceActivity request = AppHost.launch(RequestServiceActivity.class, intent);
        View send = request.findViewById(R.id.btn_req_support);
        // The checks run in a fixed order: time slot, complaint type, then problem. Each tap shows
        // the toast for the first missing item only.
        tap(send, MotionEvent.ACTION_UP);
        assertEquals("Please Select Time Slot.", ShadowToast.getTextOfLatestToast());
        ((CheckBox) request.findViewById(R.id.rs_chk_any_time)).setChecked(true);
        // Ticking any time stands in for a slot and disables the slot field.
        assertTrue(!request.findViewById(R.id.rs_edt_pick_time).isEnabled());
        tap(send, MotionEvent.ACTION_UP);
        assertEquals("Please Select Complain Type.", ShadowToast.getTextOfLatestToast());
        // A reason code is first asked for a complaint type.
        tap(request.findViewById(R.id.rs_edt_prob_reason_code), MotionEvent.ACTION_UP);
        assertEquals("Please Select Complain Type First.", ShadowToast.getTextOfLatestToast());
        tap(request.findViewById(R.id.rs_edt_complain_type), MotionEvent.ACTION_UP);
        pick(request, "complaintype", "Installation");
        // Installation has no reasons: the reason row stays hidden.
        assertTrue(AppHost.waitFor(() -> "No Reason Found".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, request.findViewById(R.id.rs_ll_prob_reason_code).getVisibility());
        // Even with the reason row hidden, the problem text is still required.
        tap(send, MotionEvent.ACTION_UP);
        assertEquals("Please Enter Problem.", ShadowToast.getTextOfLatestToast());
        // Still only the seeded calls and nothing started, so no refused attempt reached the
        // server.
        assertEquals(2, server.store().list("svc_servicecalls").size());
        assertNull(shadowOf(request).getNextStartedActivity());
    }

    @Test
    public void visitAddressWithoutASecondLineKeepsAreaCityPincodeAndState() throws Exception {
        // Blanks the seeded address's second line before the screen loads. The joined text then
        // skips it instead of leaving two commas: 12 Lake View,Adajan rather than 12 Lake
        // View,,Adajan.
        server.store().first("shop_addresses", "clientid", "301").addProperty("address2", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestServiceActivity.class)
                .putExtra("itemid", "9001").putExtra("clientmachineno", "CM200-7781").putExtra("clientid", "301");
        RequestServiceActivity request = AppHost.launch(RequestServiceActivity.class, intent);
        tap(request.findViewById(R.id.rs_edt_select_address), MotionEvent.ACTION_UP);
        Intent address = AppHost.nextStarted(request);
        Activity addresses = AppHost.launch(address);
        // Here the real address screen picks the row, and its result code and intent are handed
        // back to the request screen as the platform would.
        rows(addresses, R.id.rv_address_book, 1).get(0).findViewById(R.id.card_address_txt_select).performClick();
        shadowOf(request).receiveResult(address, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("12 Lake View,Adajan,Surat,395009,Gujarat.", text(request.getWindow().getDecorView(), R.id.rs_edt_select_address));
    }

    @Test
    public void myProductsListOnlyAndDepartmentPickForRequest() throws Exception {
        // From the my-products tile, tapping a row opens nothing.
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class).putExtra("from", "productlist");
        ProductListActivity list = AppHost.launch(ProductListActivity.class, tile);
        rows(list, R.id.rv_product_list, 2).get(1).findViewById(R.id.cpl_ll_parent).performClick();
        AppHost.idle();
        assertNull(shadowOf(list).getNextStartedActivity());

        // Passing a department list makes a row tap show a department popup first. The picked
        // department's id, 2 for Biomedical, goes into the ServiceDepartment extra, with the
        // second row's item 9003.
        ArrayList<ServiceDepartmentTypeEntity.Data> departments = new ArrayList<>();
        departments.add(new ServiceDepartmentTypeEntity.Data(1, "Cardiology", 1));
        departments.add(new ServiceDepartmentTypeEntity.Data(2, "Biomedical", 1));
        tile.putExtra("from", "requestservice").putExtra("depttype", departments);
        list = AppHost.launch(ProductListActivity.class, tile);
        rows(list, R.id.rv_product_list, 2).get(1).findViewById(R.id.cpl_ll_parent).performClick();
        pick(list, "servicedepartment", "Biomedical");
        Intent next = AppHost.nextStarted(list);
        assertEquals("2", next.getStringExtra("ServiceDepartment"));
        assertEquals("9003", next.getStringExtra("itemid"));

        // A customer with no products sees the empty text.
        removeAll("svc_customerproducts", "clientid", "301");
        list = AppHost.launch(ProductListActivity.class, tile);
        // A copy held in an effectively final variable for the lambda, since list is reassigned
        // above.
        ProductListActivity empty = list;
        assertTrue(AppHost.waitFor(() -> empty.findViewById(R.id.txt_product_list_no_data).getVisibility() == View.VISIBLE));
    }

    @Test
    public void serviceHistoryListsEveryCallAndEmptyCustomersSeeNoData() throws Exception {
        // The seeded calls appear as two cards. The first has no engineer remark, so that block is
        // hidden. The second shows its remark and the Resolved status.
        ProductServiceHistoryActivity history = AppHost.launch(ProductServiceHistoryActivity.class, new Intent());
        List<View> cards = rows(history, R.id.rv_product_service_history, 2);
        assertEquals("Alarm keeps beeping", text(cards.get(0), R.id.cpsh_txt_reported_problem));
        assertEquals(View.GONE, cards.get(0).findViewById(R.id.cpsh_rl_engineer_remark).getVisibility());
        assertEquals("Replaced the battery pack", text(cards.get(1), R.id.cpsh_txt_engineer_remark));
        assertEquals("Resolved", text(cards.get(1), R.id.cpsh_txt_status));

        // A customer with no calls sees the empty texts.
        removeAll("svc_servicecalls", "customerid", "301");
        history = AppHost.launch(ProductServiceHistoryActivity.class, new Intent());
        CallListActivity calls = AppHost.launch(CallListActivity.class, new Intent());
        // An effectively final copy for the lambda. Both screens are launched before the wait, so
        // either may finish loading first.
        ProductServiceHistoryActivity none = history;
        assertTrue(AppHost.waitFor(() -> none.findViewById(R.id.txt_product_service_history_no_data).getVisibility() == View.VISIBLE
                && calls.findViewById(R.id.txt_service_call_history_no_data).getVisibility() == View.VISIBLE));
    }

    @Test
    public void addProductRegistersItUnderMyProducts() throws Exception {
        AddProductActivity add = AppHost.launch(AddProductActivity.class, new Intent());
        // Each field opens its popup on touch and each pick is answered by tag. The product pick
        // loads its specifications into the description.
        tap(add.findViewById(R.id.edt_ap_category), MotionEvent.ACTION_UP);
        pick(add, "popup_category", "Patient Monitors");
        tap(add.findViewById(R.id.edt_ap_brand), MotionEvent.ACTION_UP);
        pick(add, "popup_brand", "CardioTech");
        tap(add.findViewById(R.id.edt_ap_model_no), MotionEvent.ACTION_UP);
        pick(add, "popup_product", "Cardiac Monitor CM-300");
        // The picked product's specifications fill its description.
        assertTrue(AppHost.waitFor(() -> "Display:15 inch TFT".equals(((TextView) add.findViewById(R.id.txt_ap_product_description)).getText().toString())));
        // -1 makes tap click the save button, and with no serial number the first check fails.
        tap(add.findViewById(R.id.btn_ap_save), -1);
        assertEquals("Please Enter Serial Number.", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.edt_ap_serial_number)).setText("CM300-1200");
        tap(add.findViewById(R.id.edt_ap_purchase_date), MotionEvent.ACTION_UP);
        // The purchase date uses a support DialogFragment tagged datePicker, and its
        // DatePickerDialog is set and confirmed directly. Month 0 is January, so 5 January 2025
        // shows as 05-Jan-2025.
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment) add.getSupportFragmentManager().findFragmentByTag("datePicker");
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        dialog.updateDate(2025, 0, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals("05-Jan-2025", text(add.getWindow().getDecorView(), R.id.edt_ap_purchase_date));
        ((EditText) add.findViewById(R.id.edt_ap_dealer_name)).setText("Apo");
        // Typing part of the dealer's name opens a dealer popup, and picking an entry fills the
        // dealer's mobile number.
        pick(add, "popup_dealer_name", "Apollo Medical Stores");
        assertEquals("9820012345", text(add.getWindow().getDecorView(), R.id.edt_ap_dealer_mobile_number));

        // The serial number is already registered to another customer.
        add.findViewById(R.id.btn_ap_save).performClick();
        assertTrue(AppHost.waitFor(() -> "Serial number CM300-1200 is already registered.".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) add.findViewById(R.id.edt_ap_serial_number)).setText("CM300-5521");
        // With a new serial the save succeeds: the screen finishes with RESULT_OK and shows its
        // toast.
        add.findViewById(R.id.btn_ap_save).performClick();
        assertTrue(AppHost.waitFor(add::isFinishing));
        assertEquals("Product Saved Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The new product is the third row. Its date range starts at the purchase date, now
        // written day/month/year, and its call type is Warranty.
        ProductListActivity list = AppHost.launch(ProductListActivity.class, new Intent().putExtra("from", "productlist"));
        View added = rows(list, R.id.rv_product_list, 3).get(2);
        assertEquals("Cardiac Monitor CM-300", text(added, R.id.cpl_txt_item_name));
        assertEquals("05/01/2025 to 05/04/2026", text(added, R.id.cpl_txt_bill_date));
        assertEquals("Warranty", text(added, R.id.cpl_txt_call_type));
    }

    @Test
    public void visitorProductWithSpecificationIsSaved() throws Exception {
        ProductActivity product = AppHost.launch(ProductActivity.class, new Intent());
        // Nothing in the source opens the item-type popup; its pick is delivered as the popup would.
        product.onPopUpListDoneClick("Cardiac Monitor CM-200", "9001", "PopupItemCategory");
        // Choosing the item loads two specification rows and the rate for quantity 1, which is
        // 85000.
        List<View> specs = rows(product, R.id.rv_product_specfication, 2);
        assertEquals("85000", text(product.getWindow().getDecorView(), R.id.txt_prd_spec_qty_rate_scheme));
        // Specification cards react to ACTION_DOWN, and each card's popup is tagged with its
        // specification's name.
        tap(specs.get(0).findViewById(R.id.card_sp_spec_list_data), MotionEvent.ACTION_DOWN);
        pick(product, "Colour", "White");
        tap(specs.get(1).findViewById(R.id.card_sp_spec_list_data), MotionEvent.ACTION_DOWN);
        pick(product, "Mount", "Wall");
        // Raising the quantity to 2 changes the shown rate to 80000, so the rate depends on the
        // quantity.
        tap(product.findViewById(R.id.btn_spec_item_qty_plus), MotionEvent.ACTION_DOWN);
        assertEquals("80000", text(product.getWindow().getDecorView(), R.id.txt_prd_spec_qty_rate_scheme));
        tap(product.findViewById(R.id.ll_save_product_specfication), MotionEvent.ACTION_DOWN);
        assertTrue(AppHost.waitFor(() -> "Product Added Successfully!!!!".equals(ShadowToast.getTextOfLatestToast())));
        // The stored visitor product carries the customer as AccountId and one product entry. Its
        // Specification string maps each SpecId to the chosen value, here 1:White and 2:Wall, at
        // quantity 2.
        JsonObject saved = last(server.store().list("svc_visitorproducts"));
        assertEquals("301", saved.get("AccountId").getAsString());
        assertEquals("[{\"ProductId\":9001,\"Qty\":2,\"Specification\":\"{1:White,2:Wall}\"}]", saved.get("ProductDetail").toString());
    }

    @Test
    public void visitorProductSavesEveryRowOfASpecificationLongerThanTheScreen() throws Exception {
        // Adds specifications 3 to 20, each with one value, to item 9001's ConfigData, giving 20
        // in all. Only the last one is picked. The expected string lists every id and leaves the
        // value empty for unpicked ones: 1:,2:,3:, and so on up to 20:Value 20.
        JsonArray config = server.store().first("svc_items", "itemid", "9001").getAsJsonArray("ConfigData");
        StringBuilder expected = new StringBuilder("1:,2:");
        for (int id = 3; id <= 20; id++) {
            JsonObject spec = new JsonObject();
            spec.addProperty("SpecId", String.valueOf(id));
            spec.addProperty("SpecName", "Spec " + id);
            // Each value's DataId is the spec id followed by 1, for example 31 for spec 3.
            spec.add("SpecListData", JsonParser.parseString("[{\"DataId\": \"" + id + "1\", \"DataName\": \"Value " + id + "\"}]"));
            config.add(spec);
            expected.append(",").append(id).append(":").append(id == 20 ? "Value 20" : "");
        }
        ProductActivity product = AppHost.launch(ProductActivity.class, new Intent());
        product.onPopUpListDoneClick("Cardiac Monitor CM-200", "9001", "PopupItemCategory");
        RecyclerView specs = product.findViewById(R.id.rv_product_specfication);
        // All 20 rows must exist as children, because the 20th child is read directly rather than
        // through rows.
        assertTrue(AppHost.waitFor(() -> specs.getAdapter() != null && specs.getChildCount() == 20));
        tap(specs.getChildAt(19).findViewById(R.id.card_sp_spec_list_data), MotionEvent.ACTION_DOWN);
        pick(product, "Spec 20", "Value 20");
        tap(product.findViewById(R.id.ll_save_product_specfication), MotionEvent.ACTION_DOWN);
        assertTrue(AppHost.waitFor(() -> "Product Added Successfully!!!!".equals(ShadowToast.getTextOfLatestToast())));
        // The quantity stays 1 because the plus button is not pressed here.
        assertEquals("[{\"ProductId\":9001,\"Qty\":1,\"Specification\":\"{" + expected + "}\"}]",
                last(server.store().list("svc_visitorproducts")).get("ProductDetail").toString());
    }

    @Test
    public void productInformationShowsImagesAndSpecifications() throws Exception {
        // Item 9001 has a description, two images shown as two dots, and two specification rows.
        ProductInformationActivity info = information("9001", "Cardiac Monitor CM-200");
        View screen = info.getWindow().getDecorView();
        assertEquals("Five-parameter bedside monitor with a 12 inch display.", text(screen, R.id.txt_product_desc));
        assertEquals("Battery backup of 4 hours", text(screen, R.id.txt_other_specification_value));
        assertEquals(2, ((ViewGroup) info.findViewById(R.id.viewPagerCountDots)).getChildCount());
        assertEquals("12 inch TFT", text(rows(info, R.id.specification_recyclerview, 2).get(0), R.id.txt_specification_value));

        // Item 9003 has no specifications, so the no-specification text shows and the other
        // specification falls back to its default text.
        screen = information("9003", "Defibrillator D-10").getWindow().getDecorView();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_no_specification).getVisibility());
        assertEquals("No other specification", text(screen, R.id.txt_other_specification_value));
    }

    @Test
    public void productCartListsTheProductsOfItsTable() throws Exception {
        // Launched before any row exists, so the adapter starts empty.
        ProductCartActivity empty = AppHost.launch(ProductCartActivity.class, new Intent());
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.rv_prd_cart)).getAdapter().getItemCount());
        // Nothing in the app adds to this table, so the test does.
        new TabProductData("2", "Warranty", "1", "Patient Monitors", "1", "CardioTech", "CM-300", "15", "", "", "85000", "monitor.png", "1").save();
        // Relaunching reads the saved row. Category and amount come from the constructor's fourth
        // and eleventh arguments.
        ProductCartActivity cart = AppHost.launch(ProductCartActivity.class, new Intent());
        View row = rows(cart, R.id.rv_prd_cart, 1).get(0);
        assertEquals("Patient Monitors", text(row, R.id.txt_cart_category));
        assertEquals("85000", text(row, R.id.txt_cart_amount));
    }

    @Test
    public void addProductOpensWhenTheCompanyHasOneCallType() throws Exception {
        // Trims the company's call types down to the first one.
        JsonArray callTypes = server.store().list("svc_calltypes");
        while (callTypes.size() > 1) {
            callTypes.remove(1);
        }
        AddProductActivity add = AppHost.launch(AddProductActivity.class, new Intent());
        // With one call type, the latest dialog ends up closed and the screen stays open. The wait
        // fails if the dialog keeps showing.
        assertTrue(AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertFalse(add.isFinishing());
    }

    /**
     * Builds a search-result entry for the item and opens the information screen with it. Waiting
     * until the name is shown is taken as the screen having loaded.
     */
    private ProductInformationActivity information(String itemid, String name) throws Exception {
        SearchProductListEntity.Data product = new SearchProductListEntity.Data(itemid);
        product.setItemname(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductInformationActivity.class).putExtra("object", product);
        ProductInformationActivity info = AppHost.launch(ProductInformationActivity.class, intent);
        assertTrue(AppHost.waitFor(() -> name.equals(text(info.getWindow().getDecorView(), R.id.txt_product_name))));
        return info;
    }

    /** Removes the store's rows of the list whose field has the value. */
    private void removeAll(String list, String field, String value) {
        for (JsonObject row : server.store().where(list, field, value)) {
            server.store().list(list).remove(row);
        }
    }

    /** A touch with the given action, or a click when the action is -1. */
    private static void tap(View view, int action) {
        if (action < 0) {
            view.performClick();
        } else {
            // A touch at 0,0 with zero times and meta state. Idling afterwards lets posted work
            // run and started popups attach.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        }
        AppHost.idle();
    }

    /** Waits for the popup list shown under the tag and taps its row with the text. */
    private static void pick(Activity activity, String tag, String text) throws InterruptedException {
        // A one-element array, so the lambda can hand out the fragment it found. A popup counts as
        // shown only once its view exists. These are framework fragments, hence
        // getFragmentManager.
        Fragment[] popup = new Fragment[1];
        assertTrue("popup " + tag, AppHost.waitFor(() -> (popup[0] = activity.getFragmentManager().findFragmentByTag(tag)) != null
                && popup[0].getView() != null));
        RecyclerView list = popup[0].getView().findViewById(R.id.rv_popup_list_with_search);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is bound into a fresh holder, so rows outside the visible area can be
            // matched and clicked too. The click runs the row's own handler.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            if (text.equals(text(row.itemView, R.id.txt_popup_list_with_search_value))) {
                row.itemView.findViewById(R.id.ll_popup_list_with_search).performClick();
                AppHost.idle();
                return;
            }
        }
        throw new AssertionError(text + " not in popup " + tag);
    }

    /** Waits until the list shows the count of rows and returns them. */
    private static List<View> rows(Activity activity, int list, int count) throws InterruptedException {
        // Waits for exactly count rows, failing with the list's resource name otherwise.
        assertTrue("rows of " + activity.getResources().getResourceEntryName(list),
                AppHost.waitFor(() -> children(activity.findViewById(list)).size() == count));
        return children(activity.findViewById(list));
    }

    private static List<View> children(RecyclerView list) {
        // Measures the list at exactly 1080 wide and at most 4000 high, then lays it out at least
        // 4000 high. This way it creates child views for the rows within that height without a
        // drawn window; a measured 300, for example, is still laid out at 4000.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 4000));
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static JsonObject last(JsonArray list) {
        // Returns the last element, and throws on an empty array.
        return list.get(list.size() - 1).getAsJsonObject();
    }
}
