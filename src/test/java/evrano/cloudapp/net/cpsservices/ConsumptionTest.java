/*
 * Drives the sales person's flows end to end against a local ApiServer: syncing the masters after
 * login, recording a consumption by scan or offline, browsing and editing the history by date
 * range, and the background upload when the network returns. setUp logs in and keeps the sync
 * screen's intent without launching it; most tests call sync() first, so the local tables read
 * through Smart.Select are filled. Network state, camera answers and decoded codes are fed by
 * hand, and the upload job's onHandleWork is called through reflection, because Robolectric does
 * not run JobScheduler jobs. Results are read from local rows, the server's store, toasts, dialogs
 * and the upload's notification.
 */
package evrano.cloudapp.net.cpsservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import apistub.ApiServer;
import evrano.cloudapp.net.cpsservices.Activity.ConsumptionActivity;
import evrano.cloudapp.net.cpsservices.Activity.ConsumptionListActivity;
import evrano.cloudapp.net.cpsservices.Activity.DashboardActivity;
import evrano.cloudapp.net.cpsservices.Activity.SyncronaizationActivity;
import evrano.cloudapp.net.cpsservices.Common.DataSyncServiceBasedOnNetworkConnection;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabConsumptionTypeMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabDoctorMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabHospitalMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabProductMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabSalesPersonMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabSaveConsumptionEntry;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabSchemeMaster;

/** Sync (A5), record a consumption (A6), its history (A7) and the background upload (A8). */
@RunWith(RobolectricTestRunner.class)
public class ConsumptionTest {

    private ApiServer server;
    private Application app;
    /** The screen the sales person's login opens: the sync of the masters. */
    private Intent afterLogin;

    /**
     * Each test starts logged in; the login's next screen is kept as an intent, so each test
     * chooses when the sync runs.
     */
    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        app = RuntimeEnvironment.getApplication();
        // The sales person (personid 101, company 1) is the technician of the seeded hospitals 501 and 502.
        afterLogin = AppHost.loginSalesPerson();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void syncAfterLoginFillsTheMastersThenOpensTheDashboard() throws Exception {
        // 250 products: two pages of the 200 the sync asks for.
        for (int i = 0; i < 246; i++) {
            // Copies the first seeded product under new productids. The four seeded products plus
            // these 246 make 250, so after the first page of 200 the sync must fetch a second page
            // of 50.
            JsonObject product = server.store().list("consumption_products").get(0).getAsJsonObject().deepCopy();
            product.addProperty("productid", String.valueOf(1000 + i));
            server.store().list("consumption_products").add(product);
        }
        // The login leads to the sync screen, not straight to the dashboard.
        assertEquals(SyncronaizationActivity.class.getName(), afterLogin.getComponent().getClassName());
        Activity sync = AppHost.launch(afterLogin);

        Intent next = AppHost.nextStarted(sync);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The sync screen finishes itself as it opens the dashboard, so Back does not return to
        // it.
        assertTrue(sync.isFinishing());
        // Only the technician's hospitals, and per hospital its doctors and its city's sales persons.
        assertEquals(2, Smart.Select("1=1", TabHospitalMaster.class).size());
        assertEquals("Surat", Smart.Select("distributorid=501", TabHospitalMaster.class).get(0).city);
        assertEquals(2, Smart.Select("distributorid=501", TabDoctorMaster.class).size());
        assertEquals(1, Smart.Select("distributorid=502", TabDoctorMaster.class).size());
        assertEquals(2, Smart.Select("distributorid=501", TabSalesPersonMaster.class).size());
        assertEquals("Vikram Desai", Smart.Select("distributorid=502", TabSalesPersonMaster.class).get(0).personname);
        // 250 proves both pages were stored; a sync that stopped after the first page would leave
        // 200.
        assertEquals(250, Smart.Select("1=1", TabProductMaster.class).size());
        assertEquals(3, Smart.Select("1=1", TabConsumptionTypeMaster.class).size());
        assertEquals(2, Smart.Select("1=1", TabSchemeMaster.class).size());
    }

    @Test
    public void scannedConsumptionIsSavedOnline() throws Exception {
        sync();
        // With the camera granted, the dashboard passes permission=true and the consumption screen
        // shows the scanner.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Must come before the scan: the scanner plays the beep on each decode, and
        // ShadowMediaPlayer plays only a source that has a media info.
        AppHost.playBeep();
        DashboardActivity dashboard = AppHost.launch(DashboardActivity.class, new Intent(app, DashboardActivity.class));
        dashboard.findViewById(R.id.dashboard_cv_merilCardio_consumption).performClick();
        Intent started = AppHost.nextStarted(dashboard);
        assertTrue(started.getBooleanExtra("permission", false));
        ConsumptionActivity consumption = (ConsumptionActivity) AppHost.launch(started);
        assertEquals(View.VISIBLE, consumption.findViewById(R.id.fl_consumption_scanner).getVisibility());

        scan(consumption, "MC1001");
        assertEquals("MC1001", text(consumption, R.id.edt_consumption_serial_no));
        TextView product = consumption.findViewById(R.id.txt_consumption_product);
        // The product name arrives by a server lookup after the scan, so the test waits for it
        // instead of reading it at once.
        assertTrue(AppHost.waitFor(() -> product.getText().toString().startsWith("Coronary Stent DES")));
        assertEquals("B2401", text(consumption, R.id.edt_consumption_batch_no));
        // Position 1 is the hospital saved as 502, and choosing it fills the doctor and sales
        // person spinners checked next.
        select(consumption, R.id.sp_consumption_hospital, 1);
        assertEquals("Dr. Suresh Rao", ((Spinner) consumption.findViewById(R.id.sp_consumption_doctor)).getSelectedItem());
        assertEquals("Vikram Desai", ((Spinner) consumption.findViewById(R.id.sp_consumption_sales_person)).getSelectedItem());
        // Position 2 is the scheme that is saved as Insurance.
        select(consumption, R.id.sp_consumption_scheme, 2);
        type(consumption, R.id.edt_consumption_patient_name, "Asha Nair");
        consumption.findViewById(R.id.btn_consumption_save).performClick();

        // The online save finishes the screen only after the server replies.
        assertTrue(AppHost.waitFor(consumption::isFinishing));
        JsonObject saved = server.store().first("consumption_entries", "productserial", "MC1001");
        assertEquals(502, saved.get("hospitalid").getAsInt());
        assertEquals(703, saved.get("doctorid").getAsInt());
        assertEquals(803, saved.get("salespersonid").getAsInt());
        assertEquals("Insurance", saved.get("schemename").getAsString());
        // qrentry is true because the serial came from the scanner, and isonline because the
        // network was up at save.
        assertTrue(saved.get("qrentry").getAsBoolean());
        assertTrue(saved.get("againstprimarysales").getAsBoolean());
        assertTrue(saved.get("isonline").getAsBoolean());
    }

    @Test
    public void offlineConsumptionIsUploadedByTheBackgroundJobThenShowsSynced() throws Exception {
        sync();
        // The network is switched off before the dashboard opens, so its receiver's first view of
        // the connection is offline.
        network(false);
        DashboardActivity dashboard = AppHost.launch(DashboardActivity.class, new Intent(app, DashboardActivity.class));
        // Delivers the offline state to the dashboard's receiver; AppHost reset the receiver's
        // first-connection flag, so this test starts as a new process would.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ConsumptionActivity consumption = recordOffline(dashboard, "MC1002", "stent", "Mohan Das");
        // The camera was refused in recordOffline, so the scanner is hidden.
        assertEquals(View.GONE, consumption.findViewById(R.id.fl_consumption_scanner).getVisibility());
        assertTrue(consumption.isFinishing());
        // Saved only locally, with isSync=0 marking it for upload.
        assertEquals(1, Smart.Select("isSync=0", TabSaveConsumptionEntry.class).size());

        // The offline history lists it; editing keeps the same local entry.
        ConsumptionListActivity history = AppHost.launch(ConsumptionListActivity.class, new Intent(app, ConsumptionListActivity.class));
        // The offline history opens with a dialog; its positive button must be pressed before the
        // rows can be used.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        row(history, 0).performClick();
        ConsumptionActivity edit = (ConsumptionActivity) AppHost.launch(AppHost.nextStarted(history));
        assertEquals("Mohan Das", text(edit, R.id.edt_consumption_patient_name));
        type(edit, R.id.edt_consumption_patient_name, "Mohan Lal Das");
        edit.findViewById(R.id.btn_consumption_save).performClick();
        // Still exactly one unsynced row, now carrying the new name, so the edit updated the entry
        // rather than adding one.
        TabSaveConsumptionEntry entry = Smart.Select("isSync=0", TabSaveConsumptionEntry.class).get(0);
        assertEquals("Mohan Lal Das", entry.getPatientName());
        assertEquals("Coronary Stent DES", entry.getItemName());
        // A second offline entry, so two are waiting when the network returns.
        recordOffline(dashboard, "MC3001", "guide", "Leela Iyer");

        // Back online: the dashboard's receiver enqueues the job. JobIntentService runs its work
        // through JobScheduler, which Robolectric only records, so the job's onHandleWork is run
        // on the service built by ServiceController with the Intent the receiver enqueued.
        network(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.idle();
        // The pending job shows that the receiver enqueued the upload service; the job itself is
        // never run by Robolectric.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(2);
        assertEquals(DataSyncServiceBasedOnNetworkConnection.class.getName(), job.getService().getClassName());
        // create() runs the service's onCreate; onHandleWork is not public, hence the reflection.
        ServiceController<DataSyncServiceBasedOnNetworkConnection> service =
                Robolectric.buildService(DataSyncServiceBasedOnNetworkConnection.class, new Intent()).create();
        Method onHandleWork = DataSyncServiceBasedOnNetworkConnection.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(service.get(), service.getIntent());

        // The one job uploads both offline consumptions.
        assertTrue(AppHost.waitFor(() -> Smart.Select("isSync=0", TabSaveConsumptionEntry.class).isEmpty()));
        assertEquals(2, Smart.Select("isSync=1", TabSaveConsumptionEntry.class).size());
        // The last reply posts the job's count, which counts both.
        String submitted = "2/2\n Product Data Submitted Successfully.";
        AppHost.waitFor(() -> submitted.equals(notice()));
        assertEquals(submitted, notice());
        JsonObject uploaded = server.store().first("consumption_entries", "productserial", "MC1002");
        assertEquals("Mohan Lal Das", uploaded.get("patientname").getAsString());
        // isonline is false because the entry was recorded offline.
        assertFalse(uploaded.get("isonline").getAsBoolean());

        ConsumptionListActivity synced = AppHost.launch(ConsumptionListActivity.class, new Intent(app, ConsumptionListActivity.class));
        // The list is reloaded from the server, and it shows two rows once the load is done.
        assertTrue(AppHost.waitFor(() -> adapter(synced).getItemCount() == 2));
        assertEquals("MC1002", ((TextView) row(synced, 1).findViewById(R.id.txtProductSerialValue)).getText().toString());
    }

    @Test
    public void refusedUploadIsReportedAndTheSameServiceTakesTheNextJob() throws Exception {
        sync();
        network(false);
        DashboardActivity dashboard = AppHost.launch(DashboardActivity.class, new Intent(app, DashboardActivity.class));
        // MC0901 is held by a seeded consumption, so the server refuses it.
        recordOffline(dashboard, "MC0901", "stent", "Ramesh Kumar");
        network(true);
        ServiceController<DataSyncServiceBasedOnNetworkConnection> service =
                Robolectric.buildService(DataSyncServiceBasedOnNetworkConnection.class, new Intent()).create();
        Method onHandleWork = DataSyncServiceBasedOnNetworkConnection.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        // The job runs on a direct call here; no connectivity broadcast is needed.
        onHandleWork.invoke(service.get(), service.getIntent());
        assertTrue(AppHost.waitFor(() -> "0/1\n Product Data Submission Failed.".equals(notice())));

        network(false);
        recordOffline(dashboard, "MC1002", "stent", "Mohan Das");
        network(true);
        // The same service instance runs a second job. The refused entry is still unsynced, so the
        // job tries both: one accepted out of two gives "1/2" with the failure message.
        onHandleWork.invoke(service.get(), service.getIntent());
        assertTrue(AppHost.waitFor(() -> "1/2\n Product Data Submission Failed.".equals(notice())));
        // Only the newly recorded entry reached the server; the refused one keeps isSync=0.
        assertEquals("MC1002", Smart.Select("isSync=1", TabSaveConsumptionEntry.class).get(0).getProductSerialNo());
    }

    @Test
    public void historyByDateRangeEditsAndDeletesAnEntry() throws Exception {
        sync();
        DashboardActivity dashboard = AppHost.launch(DashboardActivity.class, new Intent(app, DashboardActivity.class));
        dashboard.findViewById(R.id.dashboard_ll_consumption_list).performClick();
        ConsumptionListActivity history = (ConsumptionListActivity) AppHost.launch(AppHost.nextStarted(dashboard));
        // The last 60 days hold nothing; the entries are from 2024.
        assertTrue(AppHost.waitFor(() -> history.findViewById(R.id.txt_comptionlist_empty).getVisibility() == View.VISIBLE));
        pickYear2024(history);
        assertEquals("MC0902", ((TextView) row(history, 0).findViewById(R.id.txtProductSerialValue)).getText().toString());

        row(history, 0).performClick();
        Intent started = AppHost.nextStarted(history);
        // is_Sync is true because the row came from the server, not from a local entry.
        assertTrue(started.getBooleanExtra("is_Sync", false));
        ConsumptionActivity edit = (ConsumptionActivity) AppHost.launch(started);
        // The edit screen loads the entry's details after it opens, so the test waits for the
        // patient name to appear.
        assertTrue(AppHost.waitFor(() -> text(edit, R.id.edt_consumption_patient_name).equals("Sita Devi")));
        assertEquals("Dr. Suresh Rao", ((Spinner) edit.findViewById(R.id.sp_consumption_doctor)).getSelectedItem());
        type(edit, R.id.edt_consumption_patient_name, "Sita Devi Sharma");
        type(edit, R.id.edt_consumption_search, "guide");
        edit.findViewById(R.id.btn_consumption_search).performClick();
        assertTrue(AppHost.waitFor(() -> dialog() != null));
        // Picks the first product found for "guide", which the server then stores as itemid 303.
        shadowOf(dialog()).clickOnItem(0);
        edit.findViewById(R.id.btn_consumption_save).performClick();
        assertTrue(AppHost.waitFor(edit::isFinishing));
        // MC0902's server record has productconsumptionid "2".
        JsonObject entry = server.store().first("consumption_entries", "productconsumptionid", "2");
        assertEquals("Sita Devi Sharma", entry.get("patientname").getAsString());
        assertEquals(303, entry.get("itemid").getAsInt());
        assertEquals(703, entry.get("doctorid").getAsInt());

        // Clears the recorded dialogs so that dialog() can only find the delete confirmation, not
        // the earlier product-search list.
        ShadowAlertDialog.reset();
        row(history, 0).findViewById(R.id.iv_delete_consumption_detail).performClick();
        assertTrue(AppHost.waitFor(() -> dialog() != null));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row count drops from two to one once the server confirms the delete.
        assertTrue(AppHost.waitFor(() -> adapter(history).getItemCount() == 1));
        assertNull(server.store().first("consumption_entries", "productconsumptionid", "2"));
        assertEquals("Consumption MC0902 deleted.", AppHost.toast());

        // A range without entries empties the list.
        shadowOf(history).clickMenuItem(R.id.action_date);
        AppHost.idle();
        ((SmoothDateRangePickerFragment) history.getFragmentManager().findFragmentByTag("Datepickerdialog"))
                .setDateRange(2023, 0, 1, 2023, 11, 31);
        assertTrue(AppHost.waitFor(() -> adapter(history).getItemCount() == 0
                && history.findViewById(R.id.txt_comptionlist_empty).getVisibility() == View.VISIBLE));
    }

    @Test
    public void entryRefusedByTheValidityCheckIsNeitherEditedNorDeleted() throws Exception {
        sync();
        ConsumptionListActivity history = AppHost.launch(ConsumptionListActivity.class, new Intent(app, ConsumptionListActivity.class));
        pickYear2024(history);
        String refused = "This Record is Confirmed. You can not Edit This Record.";

        // The entry at row 1 is refused by the validity check, so tapping it shows the refusal
        // toast instead of opening the edit screen.
        row(history, 1).performClick();
        assertTrue(AppHost.waitFor(() -> refused.equals(AppHost.toast())));
        assertNull(shadowOf(history).getNextStartedActivity());

        // Clears the recorded toasts and dialogs so the checks below see only what the delete tap
        // causes.
        ShadowToast.reset();
        ShadowAlertDialog.reset();
        row(history, 1).findViewById(R.id.iv_delete_consumption_detail).performClick();
        assertTrue(AppHost.waitFor(() -> refused.equals(AppHost.toast())));
        assertNull(dialog());
        assertEquals(2, adapter(history).getItemCount());
        // The server record is unchanged, so neither the edit nor the delete reached it.
        assertEquals("Confirmed", server.store().first("consumption_entries", "productconsumptionid", "1").get("confirmedstatus").getAsString());
    }

    /**
     * What zxing's DecoderThread does with a decoded camera frame: it sends the result to the
     * scanner fragment's BarcodeView, whose handler hands it to the fragment's callback.
     */
    private static void scan(Activity activity, String code) throws Exception {
        // resultHandler is a private field of BarcodeView, so it is read through reflection.
        BarcodeView barcodeView = ((DecoratedBarcodeView) activity.findViewById(R.id.scan_qr_barcode_scanner)).getBarcodeView();
        Field resultHandler = BarcodeView.class.getDeclaredField("resultHandler");
        resultHandler.setAccessible(true);
        // The message carries the zxing_decode_succeeded code and a QR_CODE result with only the
        // text; no raw bytes, points or source image are set.
        Message.obtain((Handler) resultHandler.get(barcodeView), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
        // The handler runs only when the main looper does, so idle delivers the result to the
        // fragment's callback.
        AppHost.idle();
    }

    /** Records a consumption with the camera refused, the product picked from the synced product master. */
    private static ConsumptionActivity recordOffline(DashboardActivity dashboard, String serial, String search, String patient) throws Exception {
        dashboard.findViewById(R.id.dashboard_cv_merilCardio_consumption).performClick();
        // The click requested the camera; answering with the same request code and DENIED makes
        // the dashboard open the consumption screen without the scanner.
        dashboard.onRequestPermissionsResult(shadowOf(dashboard).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        ConsumptionActivity consumption = (ConsumptionActivity) AppHost.launch(AppHost.nextStarted(dashboard));
        type(consumption, R.id.edt_consumption_serial_no, serial);
        type(consumption, R.id.edt_consumption_search, search);
        consumption.findViewById(R.id.btn_consumption_search).performClick();
        // Lets the search finish and show its product list before the first item is picked.
        AppHost.idle();
        shadowOf(dialog()).clickOnItem(0);
        type(consumption, R.id.edt_consumption_patient_name, patient);
        // Returns at once: the offline save is local only, and the callers check the result
        // themselves.
        consumption.findViewById(R.id.btn_consumption_save).performClick();
        return consumption;
    }

    private void sync() throws Exception {
        // Launches the sync screen and waits until it starts the dashboard, leaving the masters
        // filled; the dashboard itself is not launched.
        AppHost.nextStarted(AppHost.launch(afterLogin));
    }

    private void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline, otherwise as a connected WiFi network. Only what
        // ConnectivityManager reports changes here; receivers learn of it only when a broadcast is
        // sent.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private static void pickYear2024(ConsumptionListActivity history) throws InterruptedException {
        shadowOf(history).clickMenuItem(R.id.action_date);
        AppHost.idle();
        ((SmoothDateRangePickerFragment) history.getFragmentManager().findFragmentByTag("Datepickerdialog"))
                .setDateRange(2024, 0, 1, 2024, 11, 31);
        // The adapter is null until the first load, hence the null check; the year 2024 holds
        // exactly two seeded entries.
        assertTrue(AppHost.waitFor(() -> adapter(history) != null && adapter(history).getItemCount() == 2));
    }

    private static RecyclerView.Adapter<?> adapter(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.consumption_list)).getAdapter();
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.consumption_list);
        // View holders exist only after a layout, so the list is measured and laid out at a fixed
        // 1080×4000; without this, findViewHolderForAdapterPosition returns null and the caller
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // The selection's listener runs through the main looper, so idle lets the dependent
        // spinners fill.
        AppHost.idle();
    }

    private static void type(Activity activity, int field, String value) {
        ((EditText) activity.findViewById(field)).setText(value);
    }

    private static String text(Activity activity, int field) {
        return ((TextView) activity.findViewById(field)).getText().toString();
    }

    /** The latest dialog shown, leaving out the progress spinners of the requests. */
    private static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog is a subclass of AlertDialog, so it is left out by type, and a dialog
        // that is no longer showing counts as none.
        return dialog instanceof ProgressDialog || dialog == null || !dialog.isShowing() ? null : dialog;
    }

    /** The text of the background upload's notification, null while none is posted. */
    private String notice() {
        // Reads the notification posted under id 1; its text is null until the upload posts it.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        return notification == null ? null : notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }
}
