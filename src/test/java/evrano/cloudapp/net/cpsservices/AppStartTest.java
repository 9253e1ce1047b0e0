/*
 * Checks where the app goes when it starts from its launcher intent. Each test starts an ApiServer
 * through AppHost and stops it afterwards. The served remote-config flag
 * customer_app_is_login_required chooses between LoginActivity and DashboardActivity, and a saved
 * login overrides it. The storage-permission dialog must lead on whether storage is granted or
 * refused, and the installation report repeats on each start until the server's apps list accepts
 * it. Results are read from SharedPrefManager and from the lists the server fills as the app calls
 * it.
 */
package evrano.cloudapp.net.cpsservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiServer;
import evrano.cloudapp.net.cpsservices.Activity.DashboardActivity;
import evrano.cloudapp.net.cpsservices.Activity.LoginActivity;
import evrano.cloudapp.net.cpsservices.Activity.SplashScreenActivity;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Each test gets its own Robolectric application, and prefs wraps it, so reads through prefs
     * show what the app saved during this test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPrefManager prefs = new SharedPrefManager(app);
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // startServer points server.url at a free port, initializes Firebase if needed and resets
        // the static state Robolectric carries over, so it must run before any activity is
        // launched.
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        // Stopping frees the port; the next test's server binds a fresh one.
        server.stop();
    }

    private Intent launcherIntent() {
        // Resolves through the manifest's launcher entry, so start() begins where a tap on the app
        // icon would.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Opens the app from its launcher intent with the permissions granted; the screen the splash opens. */
    private String start() throws Exception {
        // Both permissions are granted before launch, so start() follows the path with permissions
        // already held; the permission test launches without them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // nextStarted returns null if the splash opens nothing within 15 s, and getComponent then
        // throws, failing the test.
        return AppHost.nextStarted(AppHost.launch(launcherIntent())).getComponent().getClassName();
    }

    private void serveLoginRequired(boolean required) throws Exception {
        // The flag only takes effect once fetchAndActivate reads the server's remoteconfig object;
        // changing the store alone changes nothing in the app.
        server.store().object("remoteconfig").addProperty("customer_app_is_login_required", required);
        Task<Boolean> task = FirebaseRemoteConfig.getInstance().fetchAndActivate();
        // waitFor drives the main looper so the fetch's callbacks can run, and returns false after
        // 15 s, which fails the assertion.
        assertTrue(AppHost.waitFor(task::isComplete));
    }

    @Test
    public void servedLoginFlagDecidesWhereTheSplashGoes() throws Exception {
        serveLoginRequired(true);
        assertEquals(LoginActivity.class.getName(), start());

        // Clearing the session makes the second start begin with nothing saved, so personid and
        // CompanyID below come from this start alone.
        prefs.ClearSession();
        serveLoginRequired(false);
        assertEquals(DashboardActivity.class.getName(), start());
        // With login not required, the app itself saves personid "0" and CompanyID "1" before
        // opening the dashboard.
        assertEquals("0", prefs.GetSPDataString("personid", ""));
        assertEquals("1", prefs.GetSPDataString("CompanyID", ""));
    }

    @Test
    public void stayLoggedInOpensTheDashboard() throws Exception {
        // Login stays required, so only the saved session can take the start past LoginActivity.
        serveLoginRequired(true);
        // The login screen's "stay logged in" box is checked as it opens.
        AppHost.loginSalesPerson();
        assertEquals(DashboardActivity.class.getName(), start());
    }

    @Test
    public void permissionDialogLeadsOnWhetherStorageIsGrantedOrRefused() throws Exception {
        serveLoginRequired(false);
        // Runs the same flow twice, once granting and once refusing storage; both answers must
        // still reach the dashboard.
        for (int result : new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}) {
            SplashScreenActivity splash = AppHost.launch(SplashScreenActivity.class, launcherIntent());
            // Pressing continue in the app's own permission dialog is what makes the splash
            // request the system permission.
            ShadowDialog.getLatestDialog().findViewById(R.id.permission_dialog_txt_continue).performClick();
            AppHost.idle();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
            // Robolectric delivers no permission result, so the answer is passed to the splash by
            // hand, with the request code given here.
            splash.onRequestPermissionsResult(2201, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{result});
            assertEquals(DashboardActivity.class.getName(), AppHost.nextStarted(splash).getComponent().getClassName());
        }
    }

    @Test
    public void installationIsReportedUntilTheServerAcceptsIt() throws Exception {
        // These are the store's own arrays, so records the server adds later, and the test's own
        // edits, are seen through them.
        JsonArray apps = server.store().list("apps");
        JsonArray installations = server.store().list("installations");
        // With the first apps entry gone, the first report is stored with accepted false, as the
        // check on installations.get(0) shows.
        server.store().list("apps").remove(0);
        start();
        assertTrue(AppHost.waitFor(() -> installations.size() == 1));

        // Refused: nothing was stored, so the next start reports again, and this time it is accepted.
        apps.add(new com.google.gson.JsonObject());
        // The new entry has only a code, CARDIO, which is enough for the second report to be
        // accepted.
        apps.get(0).getAsJsonObject().addProperty("code", "CARDIO");
        start();
        // AppVersion is saved only after an accepted report, so waiting for "1.0.6" waits for the
        // acceptance.
        assertTrue(AppHost.waitFor(() -> "1.0.6".equals(prefs.GetSPDataString("AppVersion", ""))));
        assertEquals(2, installations.size());
        assertEquals(false, installations.get(0).getAsJsonObject().get("accepted").getAsBoolean());

        // Registered: not reported again, and the start still follows the served login flag.
        serveLoginRequired(false);
        assertEquals(DashboardActivity.class.getName(), start());
        // Still two records: once registered, a third start sends no report.
        assertEquals(2, installations.size());
    }
}
