/*
 * Exercises the landing dashboard and the screens its drawer and notice board open, each against a
 * server that setUp starts and tearDown stops. Most tests log the sales person in through landing,
 * which then launches the dashboard. Some tests first rewrite a server list, such as the landing
 * tabs or the targets, so the screen draws known data. drawer taps a menu item and returns the
 * intent it started, and open launches that intent. The two views methods and texts walk the
 * window's view tree to collect the shown views of one id in layout order. Assertions wait with
 * AppHost.waitFor on screens that fill from network replies before reading them.
 */
package evrano.cloudapp.net.cpsservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;
import app.melvavan.effezzientordermodulelibrary.activity.CurrentAvailableStockActivity;
import app.melvavan.effezzientordermodulelibrary.activity.OrderModuleAddressActivity;
import app.melvavan.effezzientordermodulelibrary.activity.OrderModuleProductListActivity;
import app.melvavan.effezzientordermodulelibrary.entities.OrderModuleFilterEntity;
import evrano.cloudapp.net.cpsservices.Activity.DynamicLandingDashboardActivity;
import evrano.cloudapp.net.cpsservices.Activity.InformationDeskNewActivity;
import evrano.cloudapp.net.cpsservices.Activity.LoginActivity;
import evrano.cloudapp.net.cpsservices.Activity.OrderListNewActivity;
import evrano.cloudapp.net.cpsservices.Activity.SplashScreenActivity;
import evrano.cloudapp.net.cpsservices.Activity.TargetVsActualActivity;
import evrano.cloudapp.net.cpsservices.Activity.TrelloNotificationActivity;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import ir.androidexception.datatable.DataTable;

@RunWith(RobolectricTestRunner.class)
public class LandingTest {

    /**
     * The application is used by the helpers, by the preference reader and by the system-service
     * lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads the same preferences the app writes, so the logout test can see that personid was
     * cleared.
     */
    private final SharedPrefManager prefs = new SharedPrefManager(app);
    /**
     * Tests change this server's lists through store() before they open a screen.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The landing screen after the sales person's login (personid 101, CompanyID 1). */
    private DynamicLandingDashboardActivity landing() throws Exception {
        // The login is stored before the dashboard launches.
        AppHost.loginSalesPerson();
        return screen();
    }

    private DynamicLandingDashboardActivity screen() {
        // Launches without logging in, for the guest test, which prepares its own start.
        return AppHost.launch(DynamicLandingDashboardActivity.class, new Intent(app, DynamicLandingDashboardActivity.class));
    }

    /** Taps a drawer item and returns the screen it starts, null when it starts none. */
    private Intent drawer(Activity landing, int item) {
        NavigationView nav = landing.findViewById(R.id.sales_dashboard_nav_view);
        // performIdentifierAction runs the item's selection as a tap would, without opening the
        // drawer first.
        nav.getMenu().performIdentifierAction(item, 0);
        // Idling lets any activity start or dialog be recorded before it is read.
        AppHost.idle();
        // getNextStartedActivity removes the intent it returns, so the next call gives a later
        // start or null.
        return shadowOf(landing).getNextStartedActivity();
    }

    private Activity open(Activity landing, int item) throws Exception {
        // open is drawer followed by a launch, for items that start a screen.
        return AppHost.launch(drawer(landing, item));
    }

    private static void views(View view, int id, List<View> found) {
        // isShown is true only when the view and all its ancestors are visible and attached, so
        // views on hidden parts of the screen are skipped.
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        // The walk is depth first, so found keeps layout order: a parent before its children, and
        // siblings in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The shown views of the id, in layout order. */
    private static List<View> views(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        // The search starts at the decor view so every part of the window is covered.
        views(activity.getWindow().getDecorView(), id, found);
        return found;
    }

    private static List<String> texts(Activity activity, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : views(activity, id)) {
            // Each match is cast to TextView, so the id must belong to text views.
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }


    @Test
    public void landingPageDrawsTheServedTabsAndDrillsDownToTheProducts() throws Exception {
        DynamicLandingDashboardActivity landing = landing();
        TabLayout tabs = landing.findViewById(R.id.sales_dashboard2_tabs);
        // The server sends two tabs, and index 1 is the categories tab.
        assertTrue(AppHost.waitFor(() -> tabs.getTabCount() == 2));
        assertEquals("Categories", tabs.getTabAt(1).getText().toString());

        // The first tab asks for its brands and shows one full-screen page each.
        assertTrue(AppHost.waitFor(() -> texts(landing, R.id.sd2_vd_txt).contains("Meril Cardio")));
        // The brand's view is picked by the index of its text, because views and texts list the
        // same views in the same order.
        View brand = views(landing, R.id.sd2_vd_txt).get(texts(landing, R.id.sd2_vd_txt).indexOf("Meril Cardio"));
        // Only an ACTION_DOWN at (1,1) is dispatched, and that alone starts the product screen, as
        // the next line shows.
        brand.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Intent next = AppHost.nextStarted(landing);
        assertEquals("product", next.getStringExtra("pagetype"));
        ArrayList<OrderModuleFilterEntity.Data.SelectedValues> selected = next.getParcelableArrayListExtra("FilterSelectedValue");
        // The filter must hold the brand with id 1. contains compares entries with
        // SelectedValues.equals.
        assertTrue(selected.contains(new OrderModuleFilterEntity.Data.SelectedValues("brand", 1)));

        // The brand's page is a card of its products.
        Activity products = AppHost.launch(next);
        RecyclerView cards = products.findViewById(R.id.rv_dynamic_dashboard_block1);
        // The brand has three product cards.
        assertTrue(AppHost.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3));
        assertEquals("BioMime Stent", texts(products, R.id.card_brand_sd_txt).get(0));
        assertEquals("Meril Cardio products", ((TextView) products.findViewById(R.id.txt_dynamic_dashboard_block1_label)).getText().toString());
        // The pager view is present on this page but not shown.
        assertFalse(products.findViewById(R.id.sales_dashboard2_viewpager).isShown());
    }

    @Test
    public void companyWithoutALandingPageGetsTheServersMessage() throws Exception {
        // The served landing tabs are emptied in place before login, so the dashboard gets no
        // page.
        JsonArray tabs = server.store().list("landingtabs");
        while (tabs.size() > 0) {
            tabs.remove(0);
        }
        landing();
        // The message carries the company id that the login stored, 1.
        assertTrue(AppHost.waitFor(() -> "No landing page for company 1".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void guestIsAskedToLogInBeforeALoggedInItem() throws Exception {
        // A first start with no login required goes on as a guest: the splash writes personid "0"
        // and CompanyID "1" before it opens the dashboard.
        server.store().object("remoteconfig").addProperty("customer_app_is_login_required", false);
        // This process fetched the config before the flag changed, so the test fetches and
        // activates it again and waits for the task to complete.
        assertTrue(AppHost.waitFor(FirebaseRemoteConfig.getInstance().fetchAndActivate()::isComplete));
        // Grants the storage and audio permissions up front, as a user would on a first start.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Launches the package's launcher intent and takes the screen it starts, so the guest
        // values are stored before the dashboard opens.
        AppHost.nextStarted(AppHost.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        DynamicLandingDashboardActivity landing = screen();
        NavigationView nav = landing.findViewById(R.id.sales_dashboard_nav_view);
        // A guest's drawer shows the login item and hides the logout item.
        assertTrue(nav.getMenu().findItem(R.id.nav_login).isVisible());
        assertFalse(nav.getMenu().findItem(R.id.nav_logout).isVisible());

        // A guest's tap on a logged-in item starts no screen and raises a dialog instead.
        assertEquals(null, drawer(landing, R.id.nav_information_desk));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please log in to check your Information Desk.", shadowOf(dialog).getMessage().toString());
        // The dialog's positive button is the path to the login screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());

        // Items that need no login open at once.
        assertEquals(LoginActivity.class.getName(), drawer(landing, R.id.nav_login).getComponent().getClassName());
    }

    @Test
    public void drawerOpensEachScreenForALoggedInUserAndLogsOut() throws Exception {
        DynamicLandingDashboardActivity landing = landing();
        Intent wishlist = drawer(landing, R.id.nav_wishlist);
        assertEquals(OrderModuleProductListActivity.class.getName(), wishlist.getComponent().getClassName());
        // The wishlist flag is passed as the string "true", not as a boolean.
        assertEquals("true", wishlist.getStringExtra("wishlist"));
        Intent stock = drawer(landing, R.id.nav_available_stock);
        assertEquals(CurrentAvailableStockActivity.class.getName(), stock.getComponent().getClassName());
        // Available stock is opened for the customer type "CO".
        assertEquals("CO", stock.getStringExtra("customer_type"));
        Intent address = drawer(landing, R.id.nav_my_address);
        assertEquals(OrderModuleAddressActivity.class.getName(), address.getComponent().getClassName());
        assertEquals("select", address.getStringExtra("from"));
        assertEquals(TargetVsActualActivity.class.getName(), drawer(landing, R.id.nav_target_vs_actual).getComponent().getClassName());
        // The target is compared by class name string.
        assertEquals("evrano.cloudapp.net.cpsservices.Activity.FAQsActivity", drawer(landing, R.id.nav_faqs).getComponent().getClassName());

        // Offline, an item opens nothing and says so.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after the offline check.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        // A null active network is how the app sees being offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(null, drawer(landing, R.id.nav_wishlist));
        assertEquals(app.getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), AppHost.toast());
        // The connection is restored so the logout that follows runs online.
        shadowOf(cm).setActiveNetworkInfo(connected);

        drawer(landing, R.id.nav_logout);
        // Logout asks for confirmation first, and its positive button does the logout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        // personid reads back as the empty default, which shows it was removed or emptied.
        assertEquals("", prefs.GetSPDataString("personid", ""));
        // After logout the dashboard is finishing and the splash has been started.
        assertTrue(landing.isFinishing());
    }

    @Test
    public void customerAndDistributorOrdersAreListed() throws Exception {
        DynamicLandingDashboardActivity landing = landing();
        // Customer order history lists the person's own two orders, with the first row read below.
        Activity mine = open(landing, R.id.nav_customer_order_history);
        assertTrue(AppHost.waitFor(() -> texts(mine, R.id.list_order_txt_OrderNo).size() == 2));
        assertEquals("Order No: ORD-501", texts(mine, R.id.list_order_txt_OrderNo).get(0));
        // The amount is shown after a currency sign, without thousands separators.
        assertEquals("₹ 50000", texts(mine, R.id.list_order_txt_ProductPrice).get(0));

        // Order history lists the single order placed with this person.
        Activity placedWithMe = open(landing, R.id.nav_order_history);
        assertTrue(AppHost.waitFor(() -> texts(placedWithMe, R.id.list_order_txt_OrderNo).size() == 1));
        assertEquals("Nexgen Stent", texts(placedWithMe, R.id.list_order_txt_ProductName).get(0));
        // Tapping the card opens a dialog whose message includes the order's reference.
        views(placedWithMe, R.id.card_order_list_parent).get(0).performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Reference no: HOSP-22"));
    }

    @Test
    public void informationDeskListsOpensDocumentsFetchesVoiceNotesAndPosts() throws Exception {
        // The information desk is opened from the drawer of a logged-in dashboard.
        Activity desk = open(landing(), R.id.nav_information_desk);
        // Public entries and those shared with the person, newest first; another's meeting is not shown.
        assertTrue(AppHost.waitFor(() -> texts(desk, R.id.txt_info_desk_comment).size() == 2));
        // Index 1 is the older of the two entries.
        assertEquals("New price list for stents from 1 January.", texts(desk, R.id.txt_info_desk_comment).get(1));

        // The attachment lists the entry's documents; the chosen one opens.
        views(desk, R.id.img_info_desk_attach).get(0).performClick();
        // The request's progress dialog comes first; the document list follows it.
        assertTrue(AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null));
        // The document list is the list view of the latest dialog.
        ListView documents = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Item 1 is the entry's second document.
        assertEquals("Balloon price list.pdf", documents.getAdapter().getItem(1));
        // Choosing it starts an ACTION_VIEW intent for that document's path.
        shadowOf(documents).performItemClick(1);
        Intent view = shadowOf(desk).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("/InformationDesk/balloon-price-list.pdf"));

        // A voice note not yet on the device is downloaded to where the list plays it from.
        views(desk, R.id.img_info_desk_play_stop).get(0).performClick();
        // Robolectric's DownloadManager keeps enqueued requests, so a query returns them.
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor download = downloads.query(new DownloadManager.Query());
        // moveToFirst is true only if a request was enqueued.
        assertTrue(download.moveToFirst());
        assertTrue(download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI)).endsWith("/InformationDesk/voice/visit-plan-week-51.mp3"));
        // COLUMN_URI is the source and COLUMN_LOCAL_URI the destination, and both end in the same
        // file name.
        assertTrue(download.getString(download.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)).endsWith("/Melvavan/Document/visit-plan-week-51.mp3"));

        // An empty post is refused; a post shows at the top.
        desk.findViewById(R.id.btn_information_desk_save).performClick();
        // The refusal is a toast, and the list keeps its two entries.
        assertTrue(AppHost.waitFor(() -> "Please enter the information.".equals(AppHost.toast())));
        ((EditText) desk.findViewById(R.id.edt_information_desk)).setText("Demo stock reaches Pune on Monday.");
        desk.findViewById(R.id.btn_information_desk_save).performClick();
        // The count rises from two to three only after the post is saved and shown.
        assertTrue(AppHost.waitFor(() -> texts(desk, R.id.txt_info_desk_comment).size() == 3));
        // The new post is at index 0, above the older entries.
        assertEquals("Demo stock reaches Pune on Monday.", texts(desk, R.id.txt_info_desk_comment).get(0));
        // The poster's name is the user's, and so is the one of the entries shared with the person.
        assertEquals(List.of("Ravi Mehta", "Asha Rao", "Asha Rao"), texts(desk, R.id.txt_info_desk_name));
    }

    /**
     * Builds one targetactuals row in the server's shape: amounts and quantities as strings, the
     * financial year as an int.
     */
    private JsonObject target(String personId, int financialYear, String category, String targetVal, String actualVal, String targetQty, String actualQty) {
        JsonObject row = new JsonObject();
        row.addProperty("personid", personId);
        row.addProperty("financialyear", financialYear);
        row.addProperty("category", category);
        row.addProperty("targetval", targetVal);
        row.addProperty("actualval", actualVal);
        row.addProperty("targetqty", targetQty);
        row.addProperty("actualqty", actualQty);
        return row;
    }

    @Test
    public void targetVsActualFillsTheTableAndTheChartForThisFinancialYear() throws Exception {
        LocalDate today = LocalDate.now();
        // The financial year starts in April. Months 4 to 12 give this calendar year, and months 1
        // to 3 give the previous one.
        int year = today.getMonthValue() >= 4 ? today.getYear() : today.getYear() - 1;
        // The sales person's targets of this financial year and the last, in place of the seeded ones.
        JsonArray targets = server.store().list("targetactuals");
        // The list is cleared in place, so the server keeps serving the same list object with the
        // new rows.
        while (targets.size() > 0) {
            targets.remove(0);
        }
        targets.add(target("101", year, "Stents", "500", "400", "50", "40"));
        targets.add(target("101", year, "Balloons", "200", "260", "20", "26"));
        // This row is from last year's financial year, so it must reach neither the table nor the
        // chart.
        targets.add(target("101", year - 1, "Guide wires", "90", "10", "9", "1"));

        Activity screen = open(landing(), R.id.nav_target_vs_actual);
        DataTable table = screen.findViewById(R.id.data_table_target_vs_actual);
        // Two rows means only this year's two categories are shown.
        assertTrue(AppHost.waitFor(() -> table.getRows().size() == 2));
        assertEquals(List.of("Category", "Target", "Actual"), table.getHeader().getItems());
        // Each cell reads quantity-value: 20 and 200 for the target, 26 and 260 for the actual.
        assertEquals(List.of("Balloons", "20-200", "26-260"), table.getRows().get(1).getValues());

        // The first bar is the first category's target, then one bar per category's actual; values and quantities.
        BarChart chart = screen.findViewById(R.id.tva_bar_graph);
        // Set 0 carries values and set 1 carries quantities.
        List<BarDataSet> sets = chart.getBarData().getDataSets();
        List<Float> values = new ArrayList<>();
        List<Float> quantities = new ArrayList<>();
        for (BarEntry entry : sets.get(0).getEntries()) {
            values.add(entry.getY());
        }
        for (BarEntry entry : sets.get(1).getEntries()) {
            quantities.add(entry.getY());
        }
        // Traced from the rows: stents target 500, stents actual 400, balloons actual 260.
        assertEquals(List.of(500f, 400f, 260f), values);
        // Quantities follow the same order: 50, 40 and 26.
        assertEquals(List.of(50f, 40f, 26f), quantities);
    }

    @Test
    public void targetVsActualKeepsEveryBarGroupWithinTheAxis() throws Exception {
        LocalDate today = LocalDate.now();
        int year = today.getMonthValue() >= 4 ? today.getYear() : today.getYear() - 1;
        JsonArray targets = server.store().list("targetactuals");
        while (targets.size() > 0) {
            targets.remove(0);
        }
        // Four categories in this year give four table rows.
        for (String category : List.of("Stents", "Balloons", "Guide wires", "Catheters")) {
            targets.add(target("101", year, category, "100", "90", "10", "9"));
        }

        Activity screen = open(landing(), R.id.nav_target_vs_actual);
        DataTable table = screen.findViewById(R.id.data_table_target_vs_actual);
        assertTrue(AppHost.waitFor(() -> table.getRows().size() == 4));
        BarChart chart = screen.findViewById(R.id.tva_bar_graph);
        // Each bar spans its x position plus or minus half the bar width.
        float halfBar = chart.getBarData().getBarWidth() / 2;
        float max = chart.getXAxis().getAxisMaximum();
        for (BarDataSet set : chart.getBarData().getDataSets()) {
            // One target bar plus four actual bars gives five entries in each set.
            assertEquals(5, set.getEntries().size());
            for (BarEntry entry : set.getEntries()) {
                // The left edge must not fall below 0 and the right edge must not pass the axis
                // maximum. The 1e-3 margin absorbs float rounding.
                assertTrue(entry.getX() - halfBar >= 0 && entry.getX() + halfBar <= max + 1e-3f);
            }
        }
    }

    @Test
    public void noticeBoardGroupsNoticesAndOpensTheirScreens() throws Exception {
        AppHost.loginSalesPerson();
        // The notice board is launched directly after login, not through the drawer.
        Activity board = AppHost.launch(TrelloNotificationActivity.class, new Intent(app, TrelloNotificationActivity.class));
        assertTrue(AppHost.waitFor(() -> texts(board, R.id.txt_notification_message).size() == 3));
        // Three notices appear under time headings, and the test requires both of these headings
        // among them.
        assertTrue(texts(board, R.id.txt_notification_title).containsAll(List.of("Today", "This week")));

        List<View> rows = views(board, R.id.icl_notification_view);
        // Rows are in layout order, and each row's notice starts its own screen.
        rows.get(0).performClick();
        assertEquals(InformationDeskNewActivity.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
        rows.get(1).performClick();
        assertEquals(OrderListNewActivity.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
        rows.get(2).performClick();
        assertEquals(OrderModuleProductListActivity.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
    }
}
