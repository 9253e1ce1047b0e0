/*
 * Drives the main dashboard screen. onCreate sets up the toolbar, the navigation drawer and its
 * header. init reads the client, child company and company id from shared preferences, and
 * UIComponent wires the banner slider, the welcome text and the tile click handlers. A
 * Timer-driven RemindTask moves the banner every 3 seconds until onDestroy cancels it. Tile taps
 * start other activities: the consumption tile is gated on camera permission and the sync tile on
 * network access. Each onResume runs the remote update check and counts local consumption entries
 * still marked unsynced, and logout goes through a yes/no dialog keyed by request code 1001.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import evrano.cloudapp.net.cpsservices.Adapter.SliderPagerAdapter;
import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.FirebaseRemoteConfigurationChecker;
import evrano.cloudapp.net.cpsservices.Common.LogUtils;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabSaveConsumptionEntry;
import evrano.cloudapp.net.cpsservices.Entity.ServiceDepartmentTypeEntity;
import evrano.cloudapp.net.cpsservices.Interface.YesNoAlertDialogListener;
import evrano.cloudapp.net.cpsservices.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Acts as its own listener for the drawer, tile clicks, the yes/no dialog, web service replies and
 * update checks, so each callback below is routed back to this instance.
 */
public class DashboardActivityV2 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, YesNoAlertDialogListener, WebService.WSResponse, FirebaseRemoteConfigurationChecker.OnUpdateNeededListener {

    private static final String TAG = DashboardActivity.class.getSimpleName();
    private static final String PERMISSION = "permission";
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Set to this instance in the constructor and passed wherever a Context or Activity is needed.
     */
    private Activity CurrentActivity;
    private SharedPrefManager spm;
    /**
     * Loaded once by init. childcompany decides whether the change-company menu item is shown, and
     * CompanyId is sent in the department list request.
     */
    private String user, childcompany, CompanyId;
    private ViewPager mViewPager;
    private SliderPagerAdapter mCustomPagerAdapter;
    private Timer mTimer;
    private TextView txt_welcome, txt_offline_entries;
    private ImageView iv_consumption, iv_consumption_list, iv_report, iv_sync;
    private LinearLayout ll_service_module, ll_shopping_module, ll_merilCardio, ll_consumption_list, ll_report, ll_sync;
    private CardView cv_product_list, cv_request_service, cv_track_service, cv_service_history, cv_my_address, cv_contact_us,
            cv_change_password, cv_search_product, cv_order_list, cv_cart, cv_about_us,cv_consumption;
    private CircleImageView img_nav_header_prof_pic;

    /**
     * Filled by OnResponse from the department list reply and passed as the depttype extra when a
     * service is requested; its size is saved as ServiceDeptCount.
     */
    ArrayList<ServiceDepartmentTypeEntity.Data> arr_service_dept_type;
    ArrayList<Integer> arr_servicedept_id;
    ArrayList<String> arr_servicedept_name;

    /**
     * Replaced on every onResume with the entries whose isSync value is 0; only its size is used
     * here.
     */
    ArrayList<TabSaveConsumptionEntry> saveConsumptionEntries = new ArrayList<>();
    private NavigationView navigationView;

    public DashboardActivityV2() {
        CurrentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_v2);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // init must run before the menu is built, since onCreateOptionsMenu reads childcompany.
        // UIComponent must run before setColor, which tints image views that UIComponent looks up.
        init();
        UIComponent();
        setColor();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.dashboardV2_darwaer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Aligns the drawer icon with the drawer's current open or closed state.
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        Menu menu = navigationView.getMenu();
        navigationView.setNavigationItemSelectedListener(this);

        View headerView = navigationView.getHeaderView(0);
        TextView username = (TextView) headerView.findViewById(R.id.dbv2_nav_header_username);
        TextView company_name = (TextView) headerView.findViewById(R.id.dbv2_nav_header_company_name);
        img_nav_header_prof_pic = (CircleImageView) headerView.findViewById(R.id.dbv2_nav_header_circle_iv);

        // The later pair of calls overwrites this pair, so the header ends up showing the stored
        // name and company name in upper case.
        username.setText(new SharedPrefManager(CurrentActivity).GetSPDataString("username", "").toUpperCase());
        company_name.setText(new SharedPrefManager(CurrentActivity).GetSPDataString("companyname", "").toUpperCase());
        username.setText(new SharedPrefManager(CurrentActivity).GetSPDataString("name", "").toUpperCase());
        company_name.setText(new SharedPrefManager(CurrentActivity).GetSPDataString("companyname", "").toUpperCase());
    }

    private void init() {
        spm = new SharedPrefManager(CurrentActivity);
        // Each lookup passes an empty string as its default.
        user = spm.GetSPDataString("clientname", "");
        childcompany = spm.GetSPDataString("ChildCompany", "");
        CompanyId = spm.GetSPDataString("CompanyID", "");
    }

    private void UIComponent() {
        //Viewpager
        ArrayList<String> images = new ArrayList<>();
        images.add("https://crm.example/TaskPortal/Images/Banners/SecondaryConnectImage1.jpg");
        images.add("https://crm.example/TaskPortal/Images/Banners/SecondaryConnectImage2.jpg");
        mCustomPagerAdapter = new SliderPagerAdapter(CurrentActivity, images);
        mViewPager = findViewById(R.id.dashboard_slider_pager);

        if (mViewPager != null)
            mViewPager.setAdapter(mCustomPagerAdapter);

        // The first tick fires at once, since the delay is 0, and then every 3000 ms on the
        // Timer's own background thread.
        mTimer = new Timer();
        // The page count comes from the image list, so adding a banner URL extends the cycle with
        // no other change.
        mTimer.schedule(new RemindTask(images.size(), mViewPager), 0, 3000);

        //Textview
        txt_welcome = findViewById(R.id.dashboard_txt_welcome);
        txt_offline_entries = findViewById(R.id.dashboard_txt_offline_stored_entry);

        LogUtils.printVerbose(TAG, Smart.getDeviceName() + " App: " + Smart.getAppVersion() + " OS :" + Smart.getOSVersion());

        // The greeting uses the stored name key, the same value shown in the drawer header.
        txt_welcome.setText("Welcome, " + new SharedPrefManager(CurrentActivity).GetSPDataString("name", ""));

        //cardview
        cv_product_list = findViewById(R.id.dashboard_cv_product_list);
        cv_request_service = findViewById(R.id.dashboard_cv_request_service);
        cv_track_service = findViewById(R.id.dashboard_cv_track_service);
        cv_service_history = findViewById(R.id.dashboard_cv_service_history);
        cv_my_address = findViewById(R.id.dashboard_cv_my_address);
        cv_contact_us = findViewById(R.id.dashboard_cv_contact_us);
        cv_change_password = findViewById(R.id.dashboard_cv_change_password);
        cv_search_product = findViewById(R.id.dashboard_cv_search_product);
        cv_order_list = findViewById(R.id.dashboard_cv_order_list);
        cv_cart = findViewById(R.id.dashboard_cv_cart);
        cv_about_us = findViewById(R.id.dashboard_cv_about_us);
        cv_consumption =findViewById(R.id.dashboard_cv_merilCardio_consumption);

        ll_service_module = findViewById(R.id.dashboard_ll_service_module);
        ll_shopping_module = findViewById(R.id.dashboard_ll_shopping_module);
        ll_merilCardio = findViewById(R.id.dashboard_ll_merilCardio);

        ll_sync = findViewById(R.id.dashboard_ll_sync);
        ll_consumption_list = findViewById(R.id.dashboard_ll_consumption_list);
        iv_consumption = findViewById(R.id.iv_consumption);
        iv_consumption_list = findViewById(R.id.iv_consumption_list);
        iv_sync = findViewById(R.id.iv_sync);

        // Every tile shares onClick, which switches on the view id to choose the screen to open.
        cv_product_list.setOnClickListener(this);
        cv_request_service.setOnClickListener(this);
        cv_track_service.setOnClickListener(this);
        cv_service_history.setOnClickListener(this);
        cv_my_address.setOnClickListener(this);
        cv_contact_us.setOnClickListener(this);
        cv_change_password.setOnClickListener(this);
        cv_search_product.setOnClickListener(this);
        cv_order_list.setOnClickListener(this);
        cv_cart.setOnClickListener(this);
        cv_about_us.setOnClickListener(this);
        cv_consumption.setOnClickListener(this);
        ll_sync.setOnClickListener(this);
        ll_consumption_list.setOnClickListener(this);

        arr_service_dept_type =new ArrayList<>();
        arr_servicedept_id=new ArrayList<>();
        arr_servicedept_name=new ArrayList<>();

        // Only the cardio block is shown; the service and shopping blocks are hidden even though
        // their tiles still have listeners.
        ll_service_module.setVisibility(View.GONE);
        ll_shopping_module.setVisibility(View.GONE);
        ll_merilCardio.setVisibility(View.VISIBLE);
    }

    private void setColor() {
        iv_sync.setColorFilter(ContextCompat.getColor(CurrentActivity, R.color.colorPrimary));
        iv_consumption_list.setColorFilter(ContextCompat.getColor(CurrentActivity, R.color.colorPrimary));
        iv_consumption.setColorFilter(ContextCompat.getColor(CurrentActivity, R.color.colorPrimary));
    }

    // Advances the banner slider on each timer tick
    private class RemindTask extends TimerTask {
        private ViewPager mViewPager;
        /**
         * page is the next item to show. It starts at 0 and is read and changed only inside the
         * UI-thread runnable.
         */
        private int numberOfPages, page = 0;

        public RemindTask(int numberOfPages, ViewPager mViewPager) {
            this.numberOfPages = numberOfPages;
            this.mViewPager = mViewPager;
        }

        @Override
        public void run() {
            // Timer ticks arrive on a background thread, so the pager is moved through
            // runOnUiThread.
            runOnUiThread(new Runnable() {
                public void run() {
                    // With two images the ticks request items 0 and 1, then wrap back to 0, and the
                    // cycle repeats. One cycle takes two ticks, or 6 seconds at the 3000 ms
                    // period.
                    if (page >= numberOfPages) {
                        mViewPager.setCurrentItem(0);
                        page = 1;
                    } else {
                        mViewPager.setCurrentItem(page++);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dashboard_cv_product_list:
                Intent intent = new Intent(CurrentActivity, ProductListActivity.class);
                intent.putExtra("from", "productlist");
                startActivity(intent);
                break;
            case R.id.dashboard_cv_request_service:
                Intent intent_rs = new Intent(CurrentActivity, ProductListActivity.class);
                intent_rs.putExtra("from", "requestservice");
                // The department list is attached only when a positive count was saved by
                // OnResponse; with 0 or no stored count, the extra is left out.
                if (spm.GetSPDataInteger("ServiceDeptCount", 0) > 0) {
                    intent_rs.putExtra("depttype",arr_service_dept_type);
                }
                startActivity(intent_rs);
                break;
            case R.id.dashboard_cv_track_service:
                Intent intent_ts = new Intent(CurrentActivity, CallListActivity.class);
                startActivity(intent_ts);
                break;
            case R.id.dashboard_cv_service_history:
                Intent intent_sh = new Intent(CurrentActivity, ProductServiceHistoryActivity.class);
                startActivity(intent_sh);
                break;
            case R.id.dashboard_cv_my_address:
                Intent intent_address = new Intent(CurrentActivity, AddressActivity.class);
                intent_address.putExtra("from", "addnew");
                startActivity(intent_address);
                break;
            case R.id.dashboard_cv_contact_us:
                Intent intent_contact_us = new Intent(CurrentActivity, ContactUsActivity.class);
                startActivity(intent_contact_us);
                break;
            case R.id.dashboard_cv_change_password:
                Intent intent_change_password = new Intent(CurrentActivity, ChangePasswordActivity.class);
                startActivity(intent_change_password);
                break;
            case R.id.dashboard_cv_search_product:
                Intent intent_search_product = new Intent(CurrentActivity, SearchProductActivity.class);
                startActivity(intent_search_product);
                break;
            case R.id.dashboard_cv_order_list:
                Intent intent_order_list_5 = new Intent(CurrentActivity, OrderListActivity.class);
                startActivity(intent_order_list_5);
                break;
            case R.id.dashboard_cv_cart:
                Intent intent_cart = new Intent(CurrentActivity, ShoppingCartActivity.class);
                startActivity(intent_cart);
                break;
            case R.id.dashboard_cv_about_us:
                Intent intent_about_us = new Intent(CurrentActivity, WebViewActivity.class);
                startActivity(intent_about_us);
                break;
            case R.id.dashboard_cv_merilCardio_consumption:
                // If camera permission is already granted, the screen opens at once with the flag
                // set to true. Otherwise the answer is handled in onRequestPermissionsResult.
                if (checkPermission()) {

                        Intent intent_feature = new Intent(CurrentActivity, ConsumptionActivity.class);
                        intent_feature.putExtra(PERMISSION, true);
                        startActivity(intent_feature);
                } else {
                    requestPermission(); // Code for permission
                }
                break;
            case R.id.dashboard_ll_sync:
                // Sync needs a network. When offline, an error toast is shown and nothing starts.
                if (Smart.isInternetAvailable(CurrentActivity)) {
                    Intent intent_upload = new Intent(CurrentActivity, SyncronaizationActivity.class);
                    startActivity(intent_upload);
                } else {
                    CustomToast.makeText(CurrentActivity, getString(R.string.RESTRICTED_OFFLINE), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                }
                break;

            case R.id.dashboard_ll_consumption_list:
                Intent intent_list = new Intent(CurrentActivity, ConsumptionListActivity.class);
                startActivity(intent_list);
                break;
        }
    }

    private void requestPermission() {
        // Request code 1 ties the system's answer back to the PERMISSION_REQUEST_CODE case below.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        // Logout is shown in every case; only the change-company item depends on the stored data.
        menu.findItem(R.id.action_logout).setVisible(true);
        // The item is shown when anything is left after removing "[" and "]" and trimming. For
        // example, "" or "[]" hides it.
        if (childcompany.replace("[", "").replace("]", "").trim().length() > 0) {
            menu.findItem(R.id.action_change_company).setVisible(true);
        } else {
            menu.findItem(R.id.action_change_company).setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_change_company) {
            // Rereads ChildCompany from preferences instead of the field, using the same
            // bracket-stripping test as onCreateOptionsMenu, so a value cleared since the menu was
            // built stops the navigation.
            if (spm.GetSPDataString("ChildCompany", "").replace("[", "").replace("]", "").trim().length() > 0) {
                Intent i = new Intent(CurrentActivity, ChildCompanyActivity.class);
                i.putExtra("from", "home");
                startActivity(i);
            }
        } else if (id == R.id.action_logout) {
            // 1001 is the request code checked in onYesNoDialogButtonClicked, and this activity is
            // passed as the listener that gets the answer.
            Smart.showYesNoDialog(CurrentActivity, "Logout", "Do you want to logged out from application?", "Yes",
                    "No", false, 1001, DashboardActivityV2.this, getSupportFragmentManager());
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onYesNoDialogButtonClicked(int requestCode, int whichButton) {
        if (requestCode == 1001) {
            // Only button value 1 logs out; any other value leaves the session as it is.
            if (whichButton == 1) {
                SharedPrefManager spm = new SharedPrefManager(CurrentActivity);
                // Reads personid before ClearSession runs, so the logout is recorded against the
                // current session's person.
                Smart.UpdateLoginHistoryAction(CurrentActivity, spm.GetSPDataString("personid", ""), "", "logout");
                spm.ClearSession();
                Intent intent = new Intent(CurrentActivity, SplashScreenActivity.class);
                startActivity(intent);
                // Finishing removes the dashboard, so Back does not return to it after logout.
                finish();
            }
        }
    }

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    @Override

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grantResults array, as when the request is interrupted, counts as
                // denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                    Intent intent_feature = new Intent(CurrentActivity, ConsumptionActivity.class);
                    intent_feature.putExtra(PERMISSION, true);
                    startActivity(intent_feature);
                } else {
                    // The consumption screen still opens when permission is denied, with the flag
                    // set to false, so that screen decides what to offer without the camera.
                    Intent intent_feature = new Intent(CurrentActivity, ConsumptionActivity.class);
                    intent_feature.putExtra(PERMISSION, false);
                    startActivity(intent_feature);
                }
                break;
        }
    }



    @Override
    public void onUpdateNeeded(final String updateUrl) {
        // Called by the update checker started in onResume when it reports a newer version, with
        // the URL to open.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("New version available")
                .setMessage("There is newer version of this application available, click OK to upgrade now?")
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                redirectStore(updateUrl);
                            }
                        }).setNegativeButton("No, thanks",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining the update closes this activity.
                                finish();
                            }
                        }).create();

        dialog.show();
    }

    private void redirectStore(String updateUrl) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(updateUrl));
        // NEW_TASK lets the view intent open in a separate task, such as a store app or a browser.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }



    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            // Stops the banner timer so that no further ticks post work for this destroyed screen.
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The check runs on every resume, so the update dialog can appear each time the screen
        // returns.
        FirebaseRemoteConfigurationChecker.with(CurrentActivity).onUpdateNeeded(this).check();
        super.onResume();
        // Selects rows whose isSync is 0, meaning entries saved on the device and not yet marked
        // synced.
        saveConsumptionEntries = Smart.Select("isSync=0", TabSaveConsumptionEntry.class);
        if (saveConsumptionEntries.size() > 0) {

            txt_offline_entries.setVisibility(View.VISIBLE);
            // The tab padding and setSelected(true) let a TextView set up for marquee scrolling
            // move the text. With 3 entries, the message is the count 3 followed by the
            // REMAINING_SYNC_DATA string.
            txt_offline_entries.setText("\t \t \t \t \t " + saveConsumptionEntries.size() + " " + getString(R.string.REMAINING_SYNC_DATA) + "\t \t \t \t \t ");
            txt_offline_entries.setSelected(true);
        } else {
            // With no pending entries, the notice is removed from the layout instead of being left
            // empty.
            txt_offline_entries.setVisibility(View.GONE);
        }
    }
    @Override
    public void OnResponse(String requestFor, String status, final String Result) {
        // Only replies tagged 131, the tag given to the department list request, are handled.
        if ("131".equals(requestFor)) {
            try {
                // Parsing happens on the calling thread. A malformed reply throws here and is
                // caught below, leaving the list unchanged.
                final ServiceDepartmentTypeEntity serviceDepartmentTypeEntity = Smart.GetGSON().fromJson(Result, ServiceDepartmentTypeEntity.class);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // statuscode is compared to the string "true", not to a boolean.
                        if (serviceDepartmentTypeEntity.getStatuscode().equals("true")) {
                            // Wrapping the entity in a list and taking item 0 gives back the same
                            // entity, so this appends its getArr items to whatever the list
                            // already holds.
                            arr_service_dept_type.addAll(new ArrayList<ServiceDepartmentTypeEntity>(Arrays.asList(serviceDepartmentTypeEntity)).get(0).getArr());
                            // The stored count follows the list total. For example, after one
                            // reply of 4 items it is 4, which enables the depttype extra in
                            // onClick.
                            spm.SetSPDataInteger("ServiceDeptCount", arr_service_dept_type.size());
                        } else {
                            // On a non-true status, the server's message field is shown as a long
                            // toast.
                            Toast.makeText(CurrentActivity, serviceDepartmentTypeEntity.message, Toast.LENGTH_LONG).show();
                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void GetServiceDepartmentType() {
        //FetchDataProgressDialog
        Map<String, String> params = new HashMap<>();
        // The body is a JSON object with the single key companyid; for a CompanyId of 12 it reads
        // {"companyid":"12"}.
        params.put("companyid", CompanyId);
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
        try {
            // Tag 131 routes the reply to OnResponse, which fills arr_service_dept_type.
            WebService.FetchDataProgressDialog(CurrentActivity, "https://crm.example/CardioWebApi/api/service/ServiceDepartmentList", body, "131");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
