/*
 * Robolectric tests that drive the home screen (DashboardActivity) and its alternative
 * (DashboardActivityV2) against a local ApiServer stub started for every test, with a sales person
 * logged in through AppHost before each one. Each test launches a screen, clicks a tile, drawer
 * item or menu item, and checks the Intent the shadow activity queued, the SharedPrefManager
 * session values, or the rows the stub's store received. Remote-config force-update values are
 * written into the stub's "remoteconfig" object and activated through FirebaseRemoteConfig before
 * the screen is launched. Notification tests seed 150 rows and scroll the list to drive paged
 * loading.
 */
package evrano.cloudapp.net.cpsservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

import apistub.ApiServer;
import app.melvavan.effezzientordermodulelibrary.activity.OrderModuleCartActivity;
import app.melvavan.effezzientordermodulelibrary.activity.OrderModuleProductListActivity;
import evrano.cloudapp.net.Constants.APIConstants;
import evrano.cloudapp.net.cpsservices.Activity.*;
import evrano.cloudapp.net.cpsservices.Common.DataSyncServiceBasedOnNetworkConnection;
import evrano.cloudapp.net.cpsservices.Common.InternetCheckingActivityForSync;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabSaveConsumptionEntry;

/**
 * Runs each test on Robolectric's simulated Android framework, so activities, dialogs, broadcasts
 * and JobScheduler are shadow objects that can be queried after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Stub backend for the current test. setUp starts it and tearDown stops it, and its store()
     * holds the tables the app reads and writes.
     */
    private ApiServer server;
    /**
     * The Robolectric application, used for system services, broadcasts, permissions and string
     * resources.
     */
    private Application app;
    /**
     * Session preferences of the app. The tests read personid, clientid and clientname here to see
     * what logout and company switching stored.
     */
    private SharedPrefManager spm;

    @Before
    public void setUp() throws Exception {
        // The server must be up before the login below, because the login goes through it.
        server = AppHost.startServer();
        app = RuntimeEnvironment.getApplication();
        // Granted before any activity starts. The consumption tile tests expect its intent to
        // carry the "permission" extra as true.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The README's sales person: personid 101, client 201, two child companies.
        assertNotNull(AppHost.loginSalesPerson());
        spm = new SharedPrefManager(app);
    }

    @After
    public void tearDown() throws Exception {
        // Activates the no-update values before the server stops. A force-update value a test
        // served then does not carry into the next test through the shared remote-config instance.
        serveConfig(false, "1.0.6");
        server.stop();
    }

    /** Serves the force-update values and makes them the active remote config. */
    private void serveConfig(boolean required, String version) throws Exception {
        // Writes into the stub's stored config object itself, so a fetch made after this call sees
        // the new values.
        JsonObject config = server.store().object("remoteconfig");
        config.addProperty("force_update_required", required);
        config.addProperty("force_update_current_version", version);
        // fetchAndActivate is asynchronous, so the helper blocks until the task completes.
        // Otherwise a screen launched next could read the previously active values.
        Task<Boolean> task = FirebaseRemoteConfig.getInstance().fetchAndActivate();
        assertTrue(AppHost.waitFor(task::isComplete));
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each call returns what
     * this click started, or null if it started nothing.
     */
    private static Intent clicked(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Fires the drawer item's action directly through the menu with no flags, without opening the
     * drawer.
     */
    private static Intent selected(Activity activity, int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(id, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Compares only the component's class name. An intent with no component, such as an
     * ACTION_VIEW intent, or a null intent fails here with an exception rather than an assertion.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Logs out from the home screen's menu, as the user does before another login. */
    private static void logOut() throws InterruptedException {
        // Confirms the logout dialog with its positive button and checks the splash screen is
        // started. Tests that log in a second time need this first, because a login that is still
        // active goes straight home.
        DashboardActivity home = AppHost.launch(DashboardActivity.class, null);
        shadowOf(home).clickMenuItem(R.id.action_logout);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertOpens(SplashScreenActivity.class, AppHost.nextStarted(home));
    }

    /**
     * Idles the main looper after the click, so work the button's listener posts runs before the
     * caller asserts.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        AppHost.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the Toolbar's own menu, whose items' visibility the screen sets, rather than a
     * shadow-recorded options menu.
     */
    private static Menu optionsMenu(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void homeShowsSessionAndOpensEachTileAndDrawerItem() {
        // The welcome text, drawer header and visible sections all come from the session that
        // setUp's login stored.
        DashboardActivity home = AppHost.launch(DashboardActivity.class, null);
        assertEquals("Welcome, Ravi Mehta", text(home, R.id.dashboard_txt_welcome));
        assertEquals("RAVI MEHTA", text(home, R.id.dbv2_nav_header_username));
        assertEquals("MERIL CARDIO", text(home, R.id.dbv2_nav_header_company_name));
        assertEquals(View.VISIBLE, home.findViewById(R.id.dashboard_ll_merilCardio).getVisibility());
        // For this login only the consumption section is shown. The service, shopping and
        // diagnostics sections are GONE.
        for (int id : new int[]{R.id.dashboard_ll_service_module, R.id.dashboard_ll_shopping_module, R.id.dashboard_ll_diagno_home_layout}) {
            assertEquals(View.GONE, home.findViewById(id).getVisibility());
        }

        // Clicks run in order on one activity, and each helper call consumes the intent it
        // started, so a tile that starts nothing would surface as a null at the next assertion.
        Intent consumption = clicked(home, R.id.dashboard_cv_merilCardio_consumption);
        assertOpens(ConsumptionActivity.class, consumption);
        assertTrue(consumption.getBooleanExtra("permission", false));
        assertOpens(ConsumptionListActivity.class, clicked(home, R.id.dashboard_ll_consumption_list));
        assertOpens(SyncronaizationActivity.class, clicked(home, R.id.dashboard_ll_sync));

        // The tiles of the hidden sections keep their targets.
        assertEquals("productlist", clicked(home, R.id.dashboard_cv_product_list).getStringExtra("from"));
        Intent request = clicked(home, R.id.dashboard_cv_request_service);
        assertOpens(ProductListActivity.class, request);
        assertEquals("requestservice", request.getStringExtra("from"));
        // The request-service intent carries "from" but no "depttype" extra.
        assertFalse(request.hasExtra("depttype"));
        assertOpens(CallListActivity.class, clicked(home, R.id.dashboard_cv_track_service));
        assertOpens(ProductServiceHistoryActivity.class, clicked(home, R.id.dashboard_cv_service_history));
        assertEquals("addnew", clicked(home, R.id.dashboard_cv_my_address).getStringExtra("from"));
        assertOpens(ContactUsActivity.class, clicked(home, R.id.dashboard_cv_contact_us));
        assertOpens(ChangePasswordActivity.class, clicked(home, R.id.dashboard_cv_change_password));
        Intent search = clicked(home, R.id.dashboard_cv_search_product);
        assertOpens(OrderModuleProductListActivity.class, search);
        // The search tile hands the client id to the order-module library. Clicking it also stores
        // the same id under SP_UserID in that library's own preferences, as the next line checks.
        assertEquals("201", search.getStringExtra("distributor_customer_map_id"));
        assertEquals("201", new app.melvavan.effezzientordermodulelibrary.common.SharedPrefManager(app).GetSPDataString("SP_UserID", ""));
        assertOpens(OrderListActivity.class, clicked(home, R.id.dashboard_cv_order_list));
        assertOpens(OrderModuleCartActivity.class, clicked(home, R.id.dashboard_cv_cart));
        assertOpens(WebViewActivity.class, clicked(home, R.id.dashboard_cv_about_us));

        // Cart and order history are hidden in the drawer, while help stays visible and opens an
        // external viewer.
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        assertFalse(drawer.findItem(R.id.nav_cart).isVisible());
        assertFalse(drawer.findItem(R.id.nav_order_history).isVisible());
        assertTrue(drawer.findItem(R.id.nav_help_me).isVisible());
        assertOpens(ChangePasswordActivity.class, selected(home, R.id.nav_change_password));
        assertOpens(ContactUsActivity.class, selected(home, R.id.nav_contact_us));
        assertOpens(FAQsActivity.class, selected(home, R.id.nav_faqs));
        assertOpens(WebViewActivity.class, selected(home, R.id.nav_about_us));
        Intent manual = selected(home, R.id.nav_help_me);
        // The help item starts an ACTION_VIEW intent on the user-manual PDF rather than an in-app
        // screen.
        assertEquals(Intent.ACTION_VIEW, manual.getAction());
        assertTrue(manual.getDataString().endsWith("Secondary%20Connect%20User%20Manual.pdf"));
    }

    @Test
    public void bannerCountsUnsyncedEntries() {
        // Saves three entries, two unsynced and one synced, so the banner must count 2 rather than
        // 3.
        for (boolean synced : new boolean[]{false, false, true}) {
            TabSaveConsumptionEntry entry = new TabSaveConsumptionEntry();
            entry.setItemName("Stent");
            entry.setSync(synced);
            entry.save();
        }
        // Built with a controller rather than AppHost, so the test can later drive pause and
        // resume on the same instance.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        TextView banner = controller.get().findViewById(R.id.dashboard_txt_offline_stored_entry);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getText().toString().contains("2 entries remaining to sync"));

        // Marks every stored entry as synced, which leaves zero unsynced.
        for (TabSaveConsumptionEntry entry : com.reactiveandroid.query.Select.from(TabSaveConsumptionEntry.class).fetch()) {
            entry.setSync(true);
            entry.save();
        }
        // The banner is re-evaluated on resume. After pause and resume with zero unsynced entries
        // it turns GONE on the same TextView.
        controller.pause().resume();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void connectivityReceiverQueuesTheUpload() {
        // While the activity is alive an InternetCheckingActivityForSync receiver is registered
        // for CONNECTIVITY_ACTION.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        Intent connectivity = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        assertTrue(shadowOf(app).getReceiversForIntent(connectivity).stream().anyMatch(r -> r instanceof InternetCheckingActivityForSync));

        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // A disconnected Wi-Fi network must not schedule anything, so the pending-job list stays
        // empty after the broadcast is handled.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(connectivity);
        AppHost.idle();
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        assertTrue(jobs.getAllPendingJobs().isEmpty());

        // Once the active network is connected, the same broadcast schedules a job with id 2 that
        // runs DataSyncServiceBasedOnNetworkConnection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(connectivity);
        AppHost.idle();
        // Reads index 0, so exactly this job is expected to be pending after the first connected
        // broadcast.
        JobInfo job = jobs.getAllPendingJobs().get(0);
        assertEquals(2, job.getId());
        assertEquals(DataSyncServiceBasedOnNetworkConnection.class.getName(), job.getService().getClassName());

        // Destroying the activity unregisters the receiver, so no matching receiver remains for
        // the intent.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(app).getReceiversForIntent(connectivity).stream().noneMatch(r -> r instanceof InternetCheckingActivityForSync));
    }

    @Test
    public void updateDialogOpensTheStoreOrClosesHome() throws Exception {
        // Serves a required update to a newer version before launch, so the dialog appears when
        // the screen starts.
        serveConfig(true, "1.0.7");
        DashboardActivity home = AppHost.launch(DashboardActivity.class, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New version available", shadowOf(dialog).getTitle().toString());
        // The positive button opens the store URL served in remoteconfig and leaves the home
        // screen running.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(server.store().object("remoteconfig").get("force_update_store_url").getAsString(), store.getDataString());
        assertFalse(home.isFinishing());

        // A second launch shows the dialog again. Its negative button closes that home screen.
        DashboardActivity again = AppHost.launch(DashboardActivity.class, null);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(again.isFinishing());
    }

    @Test
    public void noUpdateDialogForTheSameVersionOrWhenNotRequired() throws Exception {
        // The last dialog is the login's progress dialog; the dashboards add none.
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        // Two cases: a required update whose version equals the running one, and a higher version
        // that is not required. Neither shows a dialog.
        serveConfig(true, "1.0.6");
        AppHost.launch(DashboardActivity.class, null);
        serveConfig(false, "2.0.0");
        AppHost.launch(DashboardActivity.class, null);
        assertSame(login, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void logoutRecordsHistoryClearsSessionAndReturnsToSplash() throws Exception {
        DashboardActivity home = AppHost.launch(DashboardActivity.class, null);
        // Logout, notification and drawer logout items are all hidden on this screen for this
        // login.
        assertFalse(optionsMenu(home).findItem(R.id.action_logout).isVisible());
        assertFalse(optionsMenu(home).findItem(R.id.action_notification).isVisible());
        assertFalse(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_logout).isVisible());

        // The host reaches the hidden item.
        shadowOf(home).clickMenuItem(R.id.action_logout);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Logout", shadowOf(dialog).getTitle().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        assertOpens(SplashScreenActivity.class, shadowOf(home).getNextStartedActivity());
        assertTrue(home.isFinishing());
        // Logout empties personid in the session.
        assertEquals("", spm.GetSPDataString("personid", ""));
        // The logout history row reaches the stub asynchronously, so the test polls for it before
        // reading personid 101 from it.
        assertTrue(AppHost.waitFor(() -> server.store().first("loginhistory", "action", "logout") != null));
        assertEquals("101", server.store().first("loginhistory", "action", "logout").get("personid").getAsString());
    }

    @Test
    public void contactUsDialsAndWritesMail() throws Exception {
        DashboardActivity home = AppHost.launch(DashboardActivity.class, null);
        Activity contact = AppHost.launch(selected(home, R.id.nav_contact_us));
        // The company name comes from a string resource, and the field-service number row is GONE.
        assertEquals(app.getString(R.string.meril_company_name), text(contact, R.id.cu_txt_company_name));
        assertEquals(View.GONE, contact.findViewById(R.id.cu_txt_contact_number_field_service).getVisibility());

        // The email row starts a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT, so the
        // mail intent is read from that extra.
        Intent chooser = clicked(contact, R.id.cu_txt_email_address);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(Arrays.asList("support@crm.example"), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));

        // Each phone row starts ACTION_DIAL with a tel: URI built from its string resource.
        Intent dial = clicked(contact, R.id.cu_txt_contact_number_sales_2);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + app.getString(R.string.contact_sales_2), dial.getDataString());
        assertEquals("tel:" + app.getString(R.string.meril_contactnumber), clicked(contact, R.id.cu_txt_contact_number_service_1).getDataString());
    }

    @Test
    public void aboutUsTileShowsTheWebPage() throws Exception {
        DashboardActivity home = AppHost.launch(DashboardActivity.class, null);
        Activity about = AppHost.launch(clicked(home, R.id.dashboard_cv_about_us));
        // The about-us tile's WebViewActivity loads APIConstants.ABOUT_US_URL into its web view.
        WebView web = about.findViewById(R.id.web_view);
        assertEquals(APIConstants.ABOUT_US_URL, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aboutTextAndArticlesOpenFromTheHost() {
        // These two screens are started directly, not from a dashboard tile.
        AboutusActivity about = AppHost.launch(AboutusActivity.class, null);
        assertTrue(text(about, R.id.txt_about_us).startsWith("About Us\n\nThis app serves"));

        ArticlesBlogsActivity articles = AppHost.launch(ArticlesBlogsActivity.class, null);
        RecyclerView list = articles.findViewById(R.id.rv_articles_list);
        // The articles list has 4 entries. Clicking the first one opens its link with ACTION_VIEW.
        assertEquals(4, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(articles).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString().startsWith("https://www.achhikhabar.com/2020/03/08/"));
    }

    /**
     * Adds 150 notes for the logged-in person, newer than the two the seed gives them (2024-05-02),
     * opens the notifications from the dashboard's menu and waits for the first page: the newest
     * 100, two days.
     */
    private RecyclerView notificationsOf150Notes() throws Exception {
        // The day digit is 1 + i / 50 and the minute is i % 50. i = 0 gives day 1 at minute 00, i
        // = 50 gives day 2 at 00, and i = 149 gives day 3 at 49, so each of the three days gets 50
        // distinct times.
        for (int i = 0; i < 150; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("personid", "101");
            row.addProperty("message", "Note " + i);
            row.addProperty("color", "#E3F2FD");
            row.addProperty("popupdate", String.format("2024-06-0%d 10:%02d", 1 + i / 50, i % 50));
            // Appended to the stub's notifications table, after the two rows the seed already
            // holds for personid 101.
            server.store().list("notifications").add(row);
        }
        DashboardActivity home = AppHost.launch(DashboardActivity.class, null);
        shadowOf(home).clickMenuItem(R.id.action_notification);
        Activity notifications = AppHost.launch(shadowOf(home).getNextStartedActivity());
        RecyclerView list = notifications.findViewById(R.id.rv_notification);
        // The list shows one row per day. The first page is the newest 100 notes, which cover days
        // 3 and 2, so the adapter reaches 2 rows; that wait is what makes the page count known.
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        return list;
    }

    @Test
    public void notificationsLoadPageByPageWhileScrolling() throws Exception {
        RecyclerView list = notificationsOf150Notes();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // The first row is the newest day, and its nested list holds that day's 50 notes.
        assertEquals("2024-06-03", ((TextView) first.itemView.findViewById(R.id.txt_notification_title)).getText().toString());
        RecyclerView day = first.itemView.findViewById(R.id.rv_notification_task_list);
        assertEquals(50, day.getAdapter().getItemCount());

        // Scrolling to the last loaded row asks for the next page. It holds the remaining 50 notes
        // of day 1 plus the two seeded ones, so two day rows are appended, for 4 in total.
        list.scrollToPosition(1);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 4));
        list.scrollToPosition(2);
        AppHost.idle();
        TextView title = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.txt_notification_title);
        assertEquals("2024-06-01", title.getText().toString());
        list.scrollToPosition(3);
        AppHost.idle();
        // The fourth row is the seeded day, with its two notes, placed after every day of the
        // added notes.
        View seeded = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("2024-05-02", ((TextView) seeded.findViewById(R.id.txt_notification_title)).getText().toString());
        assertEquals(2, ((RecyclerView) seeded.findViewById(R.id.rv_notification_task_list)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyLaterNotificationPageKeepsTheLoadedRows() throws Exception {
        RecyclerView list = notificationsOf150Notes();

        // The notes are gone by the time the second page is asked for: it comes back empty.
        JsonArray notes = server.store().list("notifications");
        // Empties the same JsonArray the store holds rather than replacing it, so the stub answers
        // the next page request with no rows.
        while (notes.size() > 0) {
            notes.remove(0);
        }
        list.scrollToPosition(1);
        // Waits until the loading dialog is no longer showing. The short sleep and idle then let
        // any late callback run before the list is checked.
        assertTrue(AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        Thread.sleep(200);
        AppHost.idle();
        // An empty later page leaves the list visible and keeps both rows already loaded.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void changeCompanyFromTheMenuSwitchesTheClient() throws Exception {
        // The sales person's login keeps their two child companies.
        DashboardActivity home = AppHost.launch(DashboardActivity.class, null);
        assertTrue(optionsMenu(home).findItem(R.id.action_change_company).isVisible());
        shadowOf(home).clickMenuItem(R.id.action_change_company);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The company list is started with "from" set to "home".
        assertEquals("home", intent.getStringExtra("from"));

        Activity companies = AppHost.launch(intent);
        RecyclerView list = companies.findViewById(R.id.rv_child_client);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Apex Medical North", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        TextView south = (TextView) list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Apex Medical South", south.getText().toString());
        // The session starts on client 201. Picking the second child company stores its id 203 and
        // name as the current client.
        assertEquals("201", spm.GetSPDataString("clientid", ""));
        south.performClick();
        assertEquals("203", spm.GetSPDataString("clientid", ""));
        assertEquals("Apex Medical South", spm.GetSPDataString("clientname", ""));
        // After the pick the company screen finishes and starts no other screen.
        assertTrue(companies.isFinishing());
        assertNull(shadowOf(companies).getNextStartedActivity());

        // The customer has no child companies: once the sales person has logged out and the
        // customer logged in, the item stays hidden.
        logOut();
        assertEquals(SyncronaizationActivity.class.getName(), AppHost.loginCustomer().getComponent().getClassName());
        assertFalse(optionsMenu(AppHost.launch(DashboardActivity.class, null)).findItem(R.id.action_change_company).isVisible());
    }

    @Test
    public void changeCompanyHiddenWhenTheLoginHasNoChildCompanies() throws Exception {
        // Gives the sales person's stored user an empty child-company list. The change takes
        // effect only through the new login after logOut.
        server.store().first("users", "mobile", "9876500001").add("childcompany", new JsonArray());
        // The login screen of a session that stays logged in goes straight home, so the sales
        // person logs out before logging in again.
        logOut();
        AppHost.loginSalesPerson();
        assertFalse(optionsMenu(AppHost.launch(DashboardActivity.class, null)).findItem(R.id.action_change_company).isVisible());
        // The alternative dashboard reads the same session and hides the item too.
        DashboardActivityV2 v2 = AppHost.launch(DashboardActivityV2.class, new Intent(app, DashboardActivityV2.class));
        assertFalse(optionsMenu(v2).findItem(R.id.action_change_company).isVisible());
    }

    @Test
    public void alternativeDashboardStartedByTheHost() throws Exception {
        // The manifest declares it: an intent to it resolves.
        Intent intent = new Intent(app, DashboardActivityV2.class);
        // resolveActivity returns non-null only for an activity the manifest declares, which shows
        // the host can start this screen.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        DashboardActivityV2 home = AppHost.launch(DashboardActivityV2.class, intent);
        assertEquals("RAVI MEHTA", text(home, R.id.dbv2_nav_header_username));
        assertEquals(View.GONE, home.findViewById(R.id.dashboard_ll_service_module).getVisibility());
        assertTrue(clicked(home, R.id.dashboard_cv_merilCardio_consumption).getBooleanExtra("permission", false));
        // Unlike the main dashboard, this screen's search tile opens SearchProductActivity rather
        // than the order-module product list.
        assertOpens(SearchProductActivity.class, clicked(home, R.id.dashboard_cv_search_product));

        // On this screen the logout item is visible, and confirming it returns to the splash
        // screen and empties personid.
        assertTrue(optionsMenu(home).findItem(R.id.action_logout).isVisible());
        shadowOf(home).clickMenuItem(R.id.action_logout);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertOpens(SplashScreenActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("", spm.GetSPDataString("personid", ""));
    }
}
