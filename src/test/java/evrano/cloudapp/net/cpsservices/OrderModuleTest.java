/*
 * Drives the order module through Robolectric against an API server that each test starts in setUp
 * and stops in tearDown, with a sales person logged in first. Each test launches a host screen and
 * triggers the tile or drawer entry that starts a module screen. It then launches the started
 * intent and waits for the list, which fills asynchronously. Only then does it assert on rows,
 * toasts, results or the server's stored rows. The helpers find rows by their text among the
 * laid-out children only, so a row outside the laid-out area cannot be found.
 */
package evrano.cloudapp.net.cpsservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import apistub.ApiServer;
import app.melvavan.effezzientordermodulelibrary.activity.OrderModuleCartActivity;
import app.melvavan.effezzientordermodulelibrary.common.SharedPrefManagerSetting;
import app.melvavan.effezzientordermodulelibrary.utilities.btprinter.BluetoothDeviceListActivity;
import app.melvavan.effezzientordermodulelibrary.utilities.btprinter.ConnectBTDevice;
import evrano.cloudapp.net.cpsservices.Activity.DashboardActivity;
import evrano.cloudapp.net.cpsservices.Activity.DynamicLandingDashboardActivity;
import evrano.cloudapp.net.cpsservices.Entity.AddressListEntity;

/**
 * The order module's jobs from the screens that open it: catalogue and cart from the dashboard's
 * tiles, wish list, addresses and stock from the landing drawer, and the Bluetooth printer.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderModuleTest {

    /**
     * The server for the current test. Its store is seeded and read directly, so a test can
     * prepare data and also check what the screens sent.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        // personid 101, clientid 201, CompanyID 1: the dashboard's tiles send the client as the
        // module's user, the landing screen the person.
        AppHost.loginSalesPerson();
    }

    /**
     * Stops the server that setUp started, so each test ends with the server it began.
     */
    @After
    public void tearDown() {
        server.stop();
    }

    // Tall enough for the two cart lines, as below.
    @Test
    @Config(qualifiers = "h1600dp")
    public void catalogueProductAddedToCartShowsThereWithTheAdaptersPriceAndDiscount() throws Exception {
        // The catalogue is reached through the dashboard's search-product tile. The click only
        // starts an intent, which nextStarted takes and launch turns into a running activity. The
        // single-piece price 10200 is 12000 less 15%, and the cart shows those same figures below.
        DashboardActivity dashboard = AppHost.launch(DashboardActivity.class, new Intent());
        dashboard.findViewById(R.id.dashboard_cv_search_product).performClick();
        Activity catalogue = AppHost.launch(AppHost.nextStarted(dashboard));
        RecyclerView products = catalogue.findViewById(R.id.rv_list);
        // Company 1's products.
        assertTrue(AppHost.waitFor(() -> products.getChildCount() == 3));
        // row throws if no laid-out row shows this name, so this lookup also asserts that the
        // product is listed.
        View balloon = row(products, R.id.txt_item_name, "PTCA Balloon Catheter");
        assertEquals("10200.0/-", text(balloon, R.id.txt_single_pcs_price_value));
        balloon.findViewById(R.id.ll_add_to_cart_single_pcs).performClick();
        // The add is confirmed only by the module's toast. The waitFor result is asserted, so the
        // test fails if this text never appears.
        assertTrue(AppHost.waitFor(() -> "PTCA Balloon Catheter added to cart.".equals(toast())));

        dashboard.findViewById(R.id.dashboard_cv_cart).performClick();
        Activity cart = AppHost.launch(AppHost.nextStarted(dashboard));
        RecyclerView lines = cart.findViewById(R.id.rv_list);
        // The client's line already in the cart (Guide Wire Kit, 3) and the one just added.
        assertTrue(AppHost.waitFor(() -> lines.getChildCount() == 2));
        View line = row(lines, R.id.txt_product_name, "PTCA Balloon Catheter");
        assertEquals("10200.0/-", text(line, R.id.txt_selling_price_value));
        assertEquals("12000.0/-", text(line, R.id.txt_original_price_value));
        assertEquals("15% off", text(line, R.id.txt_per_item_discount));
        assertEquals("1", text(line, R.id.txt_qty_value));
        // 23700 less the new line's 10200 leaves 13500 for the client's existing Guide Wire Kit
        // line.
        assertEquals("Total: 23700.0/-", text(cart, R.id.txt_total_amount));
    }

    // Tall enough for both lines: the adapter makes each image a quarter of the screen high.
    @Test
    @Config(qualifiers = "h1600dp")
    public void cartStepsQuantityMovesToWishListAndRemoves() throws Exception {
        cartLine(1, 1);
        DashboardActivity dashboard = AppHost.launch(DashboardActivity.class, new Intent());
        // Only the catalogue tile copies the user into the module's preferences.
        dashboard.findViewById(R.id.dashboard_cv_search_product).performClick();
        // The catalogue intent is taken off the queue without being launched. Only the click
        // matters here, and the next nextStarted call must return the cart intent.
        AppHost.nextStarted(dashboard);
        dashboard.findViewById(R.id.dashboard_cv_cart).performClick();
        Activity cart = AppHost.launch(AppHost.nextStarted(dashboard));
        RecyclerView lines = cart.findViewById(R.id.rv_list);
        assertTrue(AppHost.waitFor(() -> lines.getChildCount() == 2));
        View kit = row(lines, R.id.txt_product_name, "Guide Wire Kit");
        assertEquals("₹ 500", text(kit, R.id.txt_single_price_value));
        assertEquals("10% off", text(kit, R.id.txt_single_price_discount));
        assertEquals(View.GONE, kit.findViewById(R.id.txt_per_item_discount).getVisibility());
        // 42300 is the kit's 13500 plus 28800 for one stent.
        assertEquals("Total: 42300.0/-", text(cart, R.id.txt_total_amount));

        // The plus button raises the stent line to 2. The new total, 71100, is 42300 plus another
        // 28800, so the total is recomputed from the new quantity.
        row(lines, R.id.txt_product_name, "Coronary Stent 3.0 x 18 mm").findViewById(R.id.iv_qty_plus).performClick();
        assertTrue(AppHost.waitFor(() -> "Total: 71100.0/-".equals(text(cart, R.id.txt_total_amount))));
        assertEquals("2", text(row(lines, R.id.txt_product_name, "Coronary Stent 3.0 x 18 mm"), R.id.txt_qty_value));

        // Moving the stent to the wish list drops it from the cart and stores a wish-list row for
        // item 1 under user 201, the client.
        row(lines, R.id.txt_product_name, "Coronary Stent 3.0 x 18 mm").findViewById(R.id.txt_move_to_list).performClick();
        assertTrue(AppHost.waitFor(() -> lines.getChildCount() == 1));
        assertEquals(1, server.store().where("ordermodulewishlist", "userid", "201").get(0).get("itemid").getAsInt());
        // Removing the last line empties the cart. The no-data text shows, and the total is hidden
        // rather than reading zero.
        row(lines, R.id.txt_product_name, "Guide Wire Kit").findViewById(R.id.txt_remove_product).performClick();
        assertTrue(AppHost.waitFor(() -> cart.findViewById(R.id.txt_no_data).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, cart.findViewById(R.id.txt_total_amount).getVisibility());
    }

    /**
     * Tapping the card opens a dialog whose neutral button removes the product from the wish list.
     * The list then has no items and shows its no-data text.
     */
    @Test
    public void wishListShowsOnlyWishListedProducts() throws Exception {
        Activity wishList = fromDrawer(R.id.nav_wishlist);
        RecyclerView products = wishList.findViewById(R.id.rv_list);
        // The person's wish list.
        assertTrue(AppHost.waitFor(() -> products.getChildCount() == 1));
        assertEquals("PTCA Balloon Catheter", text(products.getChildAt(0), R.id.txt_item_name));

        products.getChildAt(0).findViewById(R.id.cv_main).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Remove from Wish List", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertTrue(AppHost.waitFor(() -> wishList.findViewById(R.id.txt_no_data).getVisibility() == View.VISIBLE));
        assertEquals(0, products.getAdapter().getItemCount());
    }

    /**
     * The address list is a ListView of maps. Position 1 is the second entry, titled Warehouse.
     * The screen finishes with RESULT_OK and hands back that address, id 2, as a parcelable under
     * the Address key.
     */
    @Test
    public void addressSelectedFromTheListIsHandedBack() throws Exception {
        Activity addresses = fromDrawer(R.id.nav_my_address);
        ListView list = addresses.findViewById(R.id.lv_list);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Warehouse", ((Map<?, ?>) list.getAdapter().getItem(1)).get("title"));
        list.performItemClick(null, 1, 1);
        assertTrue(addresses.isFinishing());
        Intent result = shadowOf(addresses).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(addresses).getResultCode());
        assertEquals("2", ((AddressListEntity.Data) result.getParcelableExtra("Address")).addressid);
    }

    /**
     * Each row's detail has two lines: brand and category on the first, the available quantity
     * with a Yes or No on the second. The second row's quantity of 0 gives No, which is checked by
     * splitting on the newline.
     */
    @Test
    public void currentStockListsTheCompanysStockForTheCustomerType() throws Exception {
        Activity stock = fromDrawer(R.id.nav_available_stock);
        ListView list = stock.findViewById(R.id.lv_list);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null));
        // Company 1's three products; company 48's stock is not listed.
        assertEquals(3, list.getAdapter().getCount());
        Map<?, ?> stent = (Map<?, ?>) list.getAdapter().getItem(0);
        assertEquals("Coronary Stent 3.0 x 18 mm", stent.get("title"));
        assertEquals("BioMime · Stents\nAvailable: 25 (Yes)", stent.get("detail"));
        assertEquals("Available: 0 (No)", ((String) ((Map<?, ?>) list.getAdapter().getItem(1)).get("detail")).split("\n")[1]);
    }

    /**
     * Robolectric's Bluetooth adapter is given one bonded device at this address. With no printer
     * saved yet, getInstance returns without a socket and starts the device list. Picking the
     * device saves its address under SP_LAST_CONNECTED_BLUETOOTH. After that, a second getInstance
     * yields a socket and starts no picker.
     */
    @Test
    public void printerChosenFromPairedDevicesIsTheOneConnectBTDeviceConnects() throws Exception {
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        Activity host = AppHost.launch(OrderModuleCartActivity.class, new Intent());
        ConnectBTDevice connect = ConnectBTDevice.getInstance(host, true);
        assertNull(connect.getBluetoothSocket());
        Intent picker = shadowOf(host).getNextStartedActivity();
        assertEquals(BluetoothDeviceListActivity.class.getName(), picker.getComponent().getClassName());

        Activity devices = AppHost.launch(picker);
        ListView list = devices.findViewById(R.id.lv_list);
        // The list's first entry carries the bonded device's address, and clicking it ends the
        // picker with RESULT_OK.
        assertEquals("00:11:22:33:44:55", ((Map<?, ?>) list.getAdapter().getItem(0)).get("address"));
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(devices).getResultCode());
        assertEquals("00:11:22:33:44:55", new SharedPrefManagerSetting(host).GetSPDataString("SP_LAST_CONNECTED_BLUETOOTH", ""));

        connect = ConnectBTDevice.getInstance(host, true);
        assertTrue(connect.getBluetoothSocket() != null);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /**
     * Launches the landing dashboard and calls its navigation handler directly with the drawer's
     * menu item, so the drawer itself is never opened. The intent that the handler starts is then
     * launched and returned.
     */
    private Activity fromDrawer(int item) throws Exception {
        DynamicLandingDashboardActivity landing = AppHost.launch(DynamicLandingDashboardActivity.class, new Intent());
        NavigationView navigation = landing.findViewById(R.id.sales_dashboard_nav_view);
        landing.onNavigationItemSelected(navigation.getMenu().findItem(item));
        return AppHost.launch(AppHost.nextStarted(landing));
    }

    /**
     * Appends a cart row for client 201 to the server's store, with fullcatalogqty equal to
     * quantity. Call it before the cart screen is launched.
     */
    private void cartLine(int itemId, int quantity) {
        JsonObject line = new JsonObject();
        line.addProperty("userid", "201");
        line.addProperty("itemid", itemId);
        line.addProperty("quantity", quantity);
        line.addProperty("fullcatalogqty", quantity);
        server.store().list("ordermodulecarts").add(line);
    }

    /**
     * Scans only the RecyclerView's current children, the rows actually laid out. A matching row
     * further down is missed, which is why the cart tests raise the screen height.
     */
    private static View row(RecyclerView list, int id, String value) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (value.equals(text(list.getChildAt(i), id))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No row " + value);
    }

    /**
     * Fails with a cast or null error if the id is not a TextView under parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Searches the activity's whole window from its decor view.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * The module's toasts use a custom view, so the text is read from its toast_text view. Returns
     * null when no toast has been shown, which an equals check inside waitFor treats as not yet
     * matching.
     */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView(), R.id.toast_text);
    }
}
