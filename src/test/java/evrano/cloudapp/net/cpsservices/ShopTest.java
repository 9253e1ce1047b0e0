/*
 * Robolectric tests drive the app's shop screens against an ApiServer stub whose store holds the
 * seeded rows: one address for client 301, two cart lines, orders and a product catalogue. Before
 * each test the server is started and the customer logged in, and it is stopped after the test.
 * Each test launches a screen, takes the intent that screen starts with AppHost.nextStarted,
 * launches that in turn, and passes results back with receiveResult. Assertions check both the
 * views and the store, so they confirm what actually reached the server. The private helpers wait
 * for adapters, bind rows, read text, send touches, confirm the latest alert and choose from
 * tagged pop-up lists.
 */
package evrano.cloudapp.net.cpsservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;
import evrano.cloudapp.net.cpsservices.Activity.AddressActivity;
import evrano.cloudapp.net.cpsservices.Activity.ItemGroupListActivity;
import evrano.cloudapp.net.cpsservices.Activity.OrderListActivity;
import evrano.cloudapp.net.cpsservices.Activity.SearchProductActivity;
import evrano.cloudapp.net.cpsservices.Activity.ShoppingCartActivity;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Entity.CategoryEntity;
import evrano.cloudapp.net.cpsservices.Entity.SearchProductListEntity;

/**
 * Addresses, the cart and its order, the order history with cancelling, and the product search,
 * each started with the intent the app builds, after the README customer's login (client 301).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Started fresh in setUp and stopped in tearDown. Tests edit its store directly to set up a
     * case, swap a route to capture a request, and read the store to check what the app sent.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started before the login runs, so every test begins with the customer
        // already logged in.
        server = AppHost.startServer();
        AppHost.loginCustomer();
    }

    @After
    public void tearDown() {
        // JUnit runs @After whether the test passed or failed, so the server is stopped either
        // way.
        server.stop();
    }

    @Test
    public void addressIsAddedFromTheCartThroughThePickersAfterTheFormRefusesAnIncompleteOne() throws Exception {
        // Removes client 301's first address row. The address book later shows zero rows, so that
        // was the only one and the cart opens in its no-address state.
        server.store().list("shop_addresses").remove(server.store().first("shop_addresses", "clientid", "301"));
        ShoppingCartActivity cart = AppHost.launch(ShoppingCartActivity.class, new Intent());
        assertTrue(AppHost.waitFor(() -> cart.findViewById(R.id.shopping_cart_ll_no_address).getVisibility() == View.VISIBLE));
        cart.findViewById(R.id.shopping_cart_txt_add_address).performClick();
        // nextStarted hands back the intent the cart started. Its "from" extra tells the address
        // book it was opened to add an address.
        Intent bookIntent = AppHost.nextStarted(cart);
        assertEquals("addnew", bookIntent.getStringExtra("from"));
        AddressActivity addresses = (AddressActivity) AppHost.launch(bookIntent);
        RecyclerView list = addresses.findViewById(R.id.rv_address_book);
        // rows waits for an attached adapter, so an empty book still passes once its adapter
        // reports zero items.
        assertTrue(rows(list, 0));
        addresses.findViewById(R.id.fab).performClick();
        Intent addIntent = AppHost.nextStarted(addresses);
        Activity form = AppHost.launch(addIntent);

        ((EditText) form.findViewById(R.id.add_edt_address_type)).setText("Home");
        ((EditText) form.findViewById(R.id.add_edt_address_line1)).setText("4 Sun Towers");
        ((EditText) form.findViewById(R.id.add_edt_address_line2)).setText("VIP Road");
        // The city field refuses to open while no state is chosen and shows a toast instead. These
        // fields react to ACTION_DOWN, unlike the cancel-reason field, which is touched with
        // ACTION_UP.
        touch(form.findViewById(R.id.add_edt_city), MotionEvent.ACTION_DOWN);
        assertEquals("Select State First.", ShadowToast.getTextOfLatestToast());
        touch(form.findViewById(R.id.add_edt_state), MotionEvent.ACTION_DOWN);
        // Pop-ups are found by fragment tag. In this form, "1002", "1003" and "1004" are the tags
        // of the state, city and area pickers.
        pick(form, "1002", "Maharashtra");
        touch(form.findViewById(R.id.add_edt_city), MotionEvent.ACTION_DOWN);
        pick(form, "1003", "Pune");
        // Another state offers its own cities, and another city its own areas.
        touch(form.findViewById(R.id.add_edt_state), MotionEvent.ACTION_DOWN);
        // Choosing Ahmedabad straight after switching to Gujarat shows that the city list now
        // follows the newer state.
        pick(form, "1002", "Gujarat");
        touch(form.findViewById(R.id.add_edt_city), MotionEvent.ACTION_DOWN);
        pick(form, "1003", "Ahmedabad");
        touch(form.findViewById(R.id.add_edt_area), MotionEvent.ACTION_DOWN);
        pick(form, "1004", "Navrangpura");
        touch(form.findViewById(R.id.add_edt_city), MotionEvent.ACTION_DOWN);
        // Switching city after an area was picked for Ahmedabad is the case the empty-area check
        // below tests.
        pick(form, "1003", "Surat");
        ((EditText) form.findViewById(R.id.add_edt_pincode)).setText("395007");
        // The new city cleared the old city's area, and the form asks for one before posting.
        assertEquals("", ((EditText) form.findViewById(R.id.add_edt_area)).getText().toString());
        form.findViewById(R.id.add_btn_submit).performClick();
        assertEquals("Please select an area", ShadowToast.getTextOfLatestToast());
        // A refused submit shows a toast and leaves the form open.
        assertFalse(form.isFinishing());

        touch(form.findViewById(R.id.add_edt_area), MotionEvent.ACTION_DOWN);
        pick(form, "1004", "Vesu");
        form.findViewById(R.id.add_btn_submit).performClick();
        // Submit posts the address, and the form finishing is the sign that the post completed.
        assertTrue(AppHost.waitFor(form::isFinishing));
        // Robolectric does not deliver activity results by itself, so the form's result code is
        // handed to the book, which then reloads its list. No data intent is needed.
        shadowOf(addresses).receiveResult(addIntent, shadowOf(form).getResultCode(), null);
        assertTrue(rows(list, 1));
        View added = row(list, 0);
        assertEquals("Home", text(added, R.id.card_address_txt_address_type));
        // The card joins area, city, pincode and state with bare commas, while the cart's default
        // address uses ", " separators.
        assertEquals("Vesu,Surat,395007,Gujarat", text(added, R.id.card_address_txt_state_city_pincode));

        // Back in the cart, the new address is its default.
        addresses.onBackPressed();
        // The book's result intent carries the new address back, and the cart shows it as the
        // shipping address.
        shadowOf(cart).receiveResult(bookIntent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertTrue(AppHost.waitFor(() -> "4 Sun Towers, VIP Road, Vesu, Surat, 395007, Gujarat".equals(text(cart, R.id.shopping_cart_txt_shipping_address))));
    }

    @Test
    public void addressIsEditedThenSwipedAndDeleted() throws Exception {
        // Starts from the stored address of client 301, whose city is Surat.
        AddressActivity addresses = AppHost.launch(AddressActivity.class, new Intent().putExtra("from", "addnew"));
        RecyclerView list = addresses.findViewById(R.id.rv_address_book);
        assertTrue(rows(list, 1));
        row(list, 0).findViewById(R.id.card_address_txt_edit).performClick();
        Intent editIntent = AppHost.nextStarted(addresses);
        Activity form = AppHost.launch(editIntent);
        assertEquals("Surat", ((EditText) form.findViewById(R.id.add_edt_city)).getText().toString());
        ((EditText) form.findViewById(R.id.add_edt_address_line1)).setText("14 Lake View");
        form.findViewById(R.id.add_btn_submit).performClick();
        assertTrue(AppHost.waitFor(form::isFinishing));
        shadowOf(addresses).receiveResult(editIntent, shadowOf(form).getResultCode(), null);
        assertTrue(AppHost.waitFor(() -> "14 Lake View".equals(text(row(list, 0), R.id.card_address_txt_address_line1))));

        View swipe = row(list, 0).findViewById(R.id.card_address_swipe_layout);
        // A press at x=250 and a release at x=60, 50 ms later, make a 190 px drag to the left.
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250, 20, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 60, 20, 0));
        // The swipe counts as open once the delete icon's translationX equals minus a quarter of
        // the swipe layout's width. For a 400 px layout that is -100.
        assertTrue(AppHost.waitFor(() -> row(list, 0).findViewById(R.id.card_address_img_delete).getTranslationX() == -swipe.getWidth() / 4f));
        View delete = row(list, 0).findViewById(R.id.card_address_img_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Deletion only happens after the confirmation alert is accepted.
        yes();
        assertTrue(rows(list, 0));
        // Reading the store shows that the delete reached the server, not only the list.
        assertTrue(server.store().where("shop_addresses", "clientid", "301").isEmpty());
    }

    @Test
    public void addressTickedAsDefaultBecomesTheDefaultWhenAddedAndWhenEdited() throws Exception {
        AddressActivity addresses = AppHost.launch(AddressActivity.class, new Intent().putExtra("from", "addnew"));
        RecyclerView list = addresses.findViewById(R.id.rv_address_book);
        assertTrue(rows(list, 1));
        addresses.findViewById(R.id.fab).performClick();
        Intent addIntent = AppHost.nextStarted(addresses);
        Activity form = AppHost.launch(addIntent);
        ((EditText) form.findViewById(R.id.add_edt_address_type)).setText("Home");
        ((EditText) form.findViewById(R.id.add_edt_address_line1)).setText("3 Park Plaza");
        ((EditText) form.findViewById(R.id.add_edt_address_line2)).setText("Ghod Dod Road");
        touch(form.findViewById(R.id.add_edt_state), MotionEvent.ACTION_DOWN);
        pick(form, "1002", "Gujarat");
        touch(form.findViewById(R.id.add_edt_city), MotionEvent.ACTION_DOWN);
        pick(form, "1003", "Surat");
        touch(form.findViewById(R.id.add_edt_area), MotionEvent.ACTION_DOWN);
        pick(form, "1004", "Vesu");
        ((EditText) form.findViewById(R.id.add_edt_pincode)).setText("395007");
        ((CheckBox) form.findViewById(R.id.add_chk_set_default_address)).setChecked(true);
        form.findViewById(R.id.add_btn_submit).performClick();
        assertTrue(AppHost.waitFor(form::isFinishing));
        JsonObject first = server.store().first("shop_addresses", "addressid", "1");
        JsonObject added = server.store().first("shop_addresses", "address1", "3 Park Plaza");
        // Ticking default on a new address also clears the flag on the old one.
        assertTrue(added.get("isprimary").getAsBoolean());
        assertFalse(first.get("isprimary").getAsBoolean());

        shadowOf(addresses).receiveResult(addIntent, shadowOf(form).getResultCode(), null);
        assertTrue(rows(list, 2));
        row(list, 0).findViewById(R.id.card_address_txt_edit).performClick();
        Activity edit = AppHost.launch(AppHost.nextStarted(addresses));
        assertEquals("12 Lake View", ((EditText) edit.findViewById(R.id.add_edt_address_line1)).getText().toString());
        ((CheckBox) edit.findViewById(R.id.add_chk_set_default_address)).setChecked(true);
        edit.findViewById(R.id.add_btn_submit).performClick();
        assertTrue(AppHost.waitFor(edit::isFinishing));
        // first and added are the store's own objects, read again after the edit, so the test
        // expects the server to change them in place. Ticking default on the edit moves the flag
        // back.
        assertTrue(first.get("isprimary").getAsBoolean());
        assertFalse(added.get("isprimary").getAsBoolean());
    }

    @Test
    public void quantityChangeUpdatesTheLineAndTheTotal() throws Exception {
        ShoppingCartActivity cart = AppHost.launch(ShoppingCartActivity.class, new Intent());
        RecyclerView lines = cart.findViewById(R.id.rv_shopping_cart);
        assertTrue(rows(lines, 2));
        // Seeded total of the two lines. After the second line goes to quantity 2 the total is
        // 70200.0, so that line's price is 70200.0 - 62100.0 = 8100.0.
        assertEquals("62100.0", text(cart, R.id.shopping_cart_txt_cart_total));
        ViewGroup stepper = row(lines, 1).findViewById(R.id.card_scpl_stepper_qty);
        // In this stepper, child 0 is minus, child 1 shows the quantity and child 2 is plus.
        stepper.getChildAt(2).performClick();
        assertEquals("2", ((TextView) stepper.getChildAt(1)).getText().toString());
        assertTrue(AppHost.waitFor(() -> "Cart Updated Successfully".equals(AppHost.toast())));
        assertEquals(2, server.store().first("shop_cartlines", "cartid", "2").get("quantity").getAsInt());
        JsonObject[] sent = new JsonObject[1];
        // Replaces the order route with a lambda that records the request and answers success with
        // order id 9, without touching the store.
        server.route("SaveOrderWithSignatureMitsu", (request, store) -> {
            sent[0] = request;
            return JsonParser.parseString("{\"statuscode\":\"1\",\"data\":[{\"orderid\":\"9\"}]}");
        });
        cart.findViewById(R.id.shopping_cart_txt_place_order).performClick();
        yes();
        assertTrue(AppHost.waitFor(() -> cart.findViewById(R.id.shopping_cart_card_order_placed).getVisibility() == View.VISIBLE));
        // The total sent is the updated one, not the total loaded at launch.
        assertEquals("70200.0", sent[0].get("OderTotalAmount").getAsString());

        ShoppingCartActivity reopened = AppHost.launch(ShoppingCartActivity.class, new Intent());
        // Because the capturing route left the cart lines in the store, a fresh cart reloads the
        // raised total.
        assertTrue(AppHost.waitFor(() -> "70200.0".equals(text(reopened, R.id.shopping_cart_txt_cart_total))));
    }

    @Test
    public void removingTheLastLineEmptiesTheCart() throws Exception {
        ShoppingCartActivity cart = AppHost.launch(ShoppingCartActivity.class, new Intent());
        RecyclerView lines = cart.findViewById(R.id.rv_shopping_cart);
        assertTrue(rows(lines, 2));
        // Deletes row 0 twice and confirms each time, checking that one row and then zero rows
        // remain.
        for (int left = 1; left >= 0; left--) {
            row(lines, 0).findViewById(R.id.card_scpl_img_delete_item).performClick();
            yes();
            assertTrue(rows(lines, left));
        }
        assertEquals(View.VISIBLE, cart.findViewById(R.id.shopping_cart_img_empty_cart).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.shopping_cart_rl_parent).getVisibility());

        // A freshly launched cart is also empty, so both deletes reached the server.
        ShoppingCartActivity reopened = AppHost.launch(ShoppingCartActivity.class, new Intent());
        assertTrue(AppHost.waitFor(() -> reopened.findViewById(R.id.shopping_cart_img_empty_cart).getVisibility() == View.VISIBLE));
    }

    @Test
    public void orderIsPlacedWithADistributorAndAddressAndShowsInTheHistory() throws Exception {
        ShoppingCartActivity cart = AppHost.launch(ShoppingCartActivity.class, new Intent());
        assertTrue(rows(cart.findViewById(R.id.rv_shopping_cart), 2));

        cart.findViewById(R.id.shopping_cart_txt_select_distributor).performClick();
        Intent pickIntent = AppHost.nextStarted(cart);
        Activity distributors = AppHost.launch(pickIntent);
        RecyclerView found = distributors.findViewById(R.id.rv_distributor_list);
        // Both seeded distributors are listed before any filter is applied.
        assertTrue(rows(found, 2));
        ((EditText) distributors.findViewById(R.id.distributor_list_edt_search)).setText("athwa");
        // Setting the search text alone narrows the list. No editor action is sent here.
        assertTrue(rows(found, 1));
        // Tapping the row sets the picker's result, which the test forwards to the cart.
        row(found, 0).performClick();
        shadowOf(cart).receiveResult(pickIntent, shadowOf(distributors).getResultCode(), shadowOf(distributors).getResultIntent());
        assertEquals("Gujarat Surgicals", text(cart, R.id.shopping_cart_txt_select_distributor));

        cart.findViewById(R.id.shopping_cart_txt_change_shipping_address).performClick();
        Intent selectIntent = AppHost.nextStarted(cart);
        assertEquals("select", selectIntent.getStringExtra("from"));
        Activity addresses = AppHost.launch(selectIntent);
        RecyclerView list = addresses.findViewById(R.id.rv_address_book);
        assertTrue(rows(list, 1));
        row(list, 0).findViewById(R.id.card_address_txt_select).performClick();
        shadowOf(cart).receiveResult(selectIntent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        // An address picked from the book is shown with bare commas and a closing period. The
        // default shown when the cart opens uses ", " instead.
        assertEquals("12 Lake View,Ring Road,Adajan,Surat,395009,Gujarat.", text(cart, R.id.shopping_cart_txt_shipping_address));

        cart.findViewById(R.id.shopping_cart_txt_place_order).performClick();
        yes();
        assertTrue(AppHost.waitFor(() -> cart.findViewById(R.id.shopping_cart_card_order_placed).getVisibility() == View.VISIBLE));
        // The new order is number 2. Its store row holds distributor 2 and the full cart total,
        // and user 301's cart lines are gone.
        assertEquals("2", text(cart, R.id.shopping_cart_txt_order_no));
        JsonObject order = server.store().first("shop_orders", "orderid", "2");
        assertEquals("2", order.get("distributorid").getAsString());
        assertEquals(62100.0, order.get("amount").getAsDouble(), 0.001);
        assertTrue(server.store().where("shop_cartlines", "userid", "301").isEmpty());

        cart.findViewById(R.id.shopping_cart_txt_order_list).performClick();
        Intent historyIntent = AppHost.nextStarted(cart);
        assertEquals("placed_order", historyIntent.getStringExtra("from"));
        Activity history = AppHost.launch(historyIntent);
        RecyclerView orders = history.findViewById(R.id.rv_order_list);
        // The history lists three rows, with the new order's line first and a seeded pending order
        // next.
        assertTrue(rows(orders, 3));
        assertEquals("Order No: 2", text(row(orders, 0), R.id.list_order_txt_OrderNo));
        assertEquals("BioMime Sirolimus Stent 3.0 x 19", text(row(orders, 0), R.id.list_order_txt_ProductName));
        assertEquals("₹ 27000.0", text(row(orders, 0), R.id.list_order_txt_UnitPrice));
        assertEquals("Pending", text(row(orders, 1), R.id.list_order_txt_OrderStatus));
    }

    @Test
    public void pickedAddressWithoutASecondLineStillShowsAreaCityPincodeAndState() throws Exception {
        // Blanking the second address line checks that the joined text drops that part instead of
        // leaving an empty field between commas.
        server.store().first("shop_addresses", "clientid", "301").addProperty("address2", "");
        ShoppingCartActivity cart = AppHost.launch(ShoppingCartActivity.class, new Intent());
        assertTrue(rows(cart.findViewById(R.id.rv_shopping_cart), 2));
        cart.findViewById(R.id.shopping_cart_txt_change_shipping_address).performClick();
        Intent selectIntent = AppHost.nextStarted(cart);
        Activity addresses = AppHost.launch(selectIntent);
        RecyclerView list = addresses.findViewById(R.id.rv_address_book);
        assertTrue(rows(list, 1));
        row(list, 0).findViewById(R.id.card_address_txt_select).performClick();
        shadowOf(cart).receiveResult(selectIntent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("12 Lake View,Adajan,Surat,395009,Gujarat.", text(cart, R.id.shopping_cart_txt_shipping_address));
    }

    @Test
    public void cancelledOrderShowsAsCancelledAfterTheReasonAndRemarkChecks() throws Exception {
        OrderListActivity history = AppHost.launch(OrderListActivity.class, new Intent());
        RecyclerView orders = history.findViewById(R.id.rv_order_list);
        assertTrue(rows(orders, 1));
        row(orders, 0).findViewById(R.id.iv_delete_order).performClick();
        // Lets the dialog fragment be added before it is looked up by tag.
        AppHost.idle();
        DialogFragment dialog = (DialogFragment) history.getFragmentManager().findFragmentByTag("DeleteOrderDialog");
        View form = dialog.getView();
        EditText reason = form.findViewById(R.id.fdod_edt_ResonCode);
        EditText remark = form.findViewById(R.id.fdod_edt_Remark);

        // The reason is checked before the remark, so an empty form reports the reason first.
        form.findViewById(R.id.fdod_btn_delete).performClick();
        assertEquals("Please Select Reason Code.", reason.getError().toString());
        // The reason pop-up belongs to the activity's fragment manager, so it is picked through
        // history.
        touch(reason, MotionEvent.ACTION_UP);
        pick(history, "CANCEL_REASON", "Other reason");
        form.findViewById(R.id.fdod_btn_delete).performClick();
        assertEquals("Please Enter Remark for Delete Order.", remark.getError().toString());
        remark.setText("Duplicate of another order");
        form.findViewById(R.id.fdod_btn_delete).performClick();

        assertTrue(AppHost.waitFor(() -> "Cancelled".equals(text(row(orders, 0), R.id.list_order_txt_OrderStatus))));
        assertEquals("Duplicate of another order", server.store().first("shop_orderlines", "orderdetailid", "1").get("cancelremark").getAsString());
        row(orders, 0).findViewById(R.id.iv_delete_order).performClick();
        // Once an order is cancelled, tapping delete again gives a toast instead of the dialog.
        assertEquals("This order can no longer be cancelled.", AppHost.toast());
    }

    @Test
    public void groupAndSubGroupLeadToProductsThatGoIntoTheCart() throws Exception {
        // Builds the category object with the app's Gson from the stored row, then passes it under
        // the extra key the activity reads.
        CategoryEntity.Data cardiology = Smart.GetGSON().fromJson(server.store().first("shop_categories", "categoryid", "1"), CategoryEntity.Data.class);
        ItemGroupListActivity groups = AppHost.launch(ItemGroupListActivity.class, new Intent().putExtra("catgeoryid", cardiology));
        RecyclerView grid = groups.findViewById(R.id.rv_groupList);
        assertTrue(rows(grid, 2));
        assertEquals("Stents", text(row(grid, 0), R.id.txt_group_name));
        row(grid, 0).performClick();
        // Tapping a group opens another ItemGroupListActivity for its sub-groups, and a sub-group
        // opens the product search.
        ItemGroupListActivity subGroups = (ItemGroupListActivity) AppHost.launch(AppHost.nextStarted(groups));
        RecyclerView subGrid = subGroups.findViewById(R.id.rv_groupList);
        assertTrue(rows(subGrid, 2));
        row(subGrid, 1).performClick();
        Intent searchIntent = AppHost.nextStarted(subGroups);
        assertEquals(101, searchIntent.getIntExtra("subgroupid", 0));

        SearchProductActivity search = (SearchProductActivity) AppHost.launch(searchIntent);
        RecyclerView products = search.findViewById(R.id.rv_search_product);
        assertTrue(rows(products, 1));
        View product = row(products, 0);
        assertEquals("Nexgen Cobalt Chromium Stent 2.75 x 16", text(product, R.id.csp_txt_item_name));
        assertEquals("9.09% off", text(product, R.id.csp_txt_item_disc));
        ViewGroup stepper = product.findViewById(R.id.csp_stepper_qty);
        stepper.getChildAt(2).performClick();
        // The cart count starts at the two seeded lines. Plus, minus and plus again move it 3, 2,
        // 3, so each step is sent to the cart.
        assertTrue(AppHost.waitFor(() -> "Cart (3)".equals(text(search, R.id.search_product_txt_cart))));
        stepper.getChildAt(0).performClick();
        assertTrue(AppHost.waitFor(() -> "Cart (2)".equals(text(search, R.id.search_product_txt_cart))));
        stepper.getChildAt(2).performClick();
        assertTrue(AppHost.waitFor(() -> "Cart (3)".equals(text(search, R.id.search_product_txt_cart))));

        product.findViewById(R.id.card_iv_information).performClick();
        Intent information = AppHost.nextStarted(search);
        // The information screen gets the product object as a serializable extra, here item 502.
        assertEquals("502", ((SearchProductListEntity.Data) information.getSerializableExtra("object")).getItemid());
        Activity info = AppHost.launch(information);
        // The description and specifications load after launch, so the test waits for them.
        assertTrue(AppHost.waitFor(() -> "Bare metal".equals(text(info, R.id.txt_product_desc))));
        RecyclerView specifications = info.findViewById(R.id.specification_recyclerview);
        assertTrue(rows(specifications, 2));
        assertEquals("2.75 mm", text(row(specifications, 0), R.id.txt_specification_value));
        search.findViewById(R.id.search_product_txt_cart).performClick();
        Activity cart = AppHost.launch(AppHost.nextStarted(search));
        RecyclerView lines = cart.findViewById(R.id.rv_shopping_cart);
        // The product added from search appears as the third cart line.
        assertTrue(rows(lines, 3));
        assertEquals("Nexgen Cobalt Chromium Stent 2.75 x 16", text(row(lines, 2), R.id.card_scpl_txt_item_name));
    }

    @Test
    public void productSearchFromTheHomeTileFiltersByName() throws Exception {
        SearchProductActivity search = AppHost.launch(SearchProductActivity.class, new Intent());
        RecyclerView products = search.findViewById(R.id.rv_search_product);
        // With no group extras the search lists all four products.
        assertTrue(rows(products, 4));
        EditText name = search.findViewById(R.id.search_product_edt_search);
        name.setText("knee");
        // The filter is applied through the keyboard's search action.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(rows(products, 1));
        assertEquals("Freedom Knee System", text(row(products, 0), R.id.csp_txt_item_name));
    }

    private static boolean rows(RecyclerView list, int count) throws InterruptedException {
        // Returns false rather than throwing when the count is never reached, so callers wrap it
        // in assertTrue. The null check covers the time before an adapter is attached.
        return AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and idling lay out the row first. Otherwise findViewHolderForAdapterPosition
        // can return null, and reading itemView would throw.
        list.scrollToPosition(position);
        AppHost.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Object parent, int id) {
        // Activity and View share no type that declares findViewById, hence the branch. Any other
        // parent throws ClassCastException.
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static void touch(View view, int action) {
        // Sends a single event at (0,0) with time 0. The caller picks the action, because some
        // fields open on DOWN and others on UP.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        AppHost.idle();
    }

    private static void yes() {
        // Idles so the alert is shown, then presses the positive button of the most recent alert.
        AppHost.idle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }


    /** Taps the named row of the pop-up list shown under the tag. */
    private static void pick(Activity activity, String tag, String name) throws InterruptedException {
        // Waits instead of looking up once, so a pop-up added after the touch has time to appear.
        assertTrue(AppHost.waitFor(() -> activity.getFragmentManager().findFragmentByTag(tag) != null));
        DialogFragment popup = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        RecyclerView list = popup.getDialog().findViewById(R.id.rv_popup_list_with_search);
        // Scans rows in order, binding each through row, and clicks the inner layout of the first
        // whose text matches.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (text(row, R.id.txt_popup_list_with_search_value).equals(name)) {
                row.findViewById(R.id.ll_popup_list_with_search).performClick();
                AppHost.idle();
                return;
            }
        }
        // Reached only when no row matches, so the test fails naming the missing value and tag.
        fail("No " + name + " in pop-up " + tag);
    }
}
