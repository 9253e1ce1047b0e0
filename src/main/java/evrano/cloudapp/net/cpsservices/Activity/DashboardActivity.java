/*
 * Runs the app's home screen: a navigation drawer, a timed image slider with page dots, a set of
 * dashboard cards and a banner that counts consumption entries not yet synced. onCreate calls init
 * (font setup, session values read from shared preferences, connectivity receiver), then
 * UIComponent (slider, card lookup and click wiring), then setColor, which tints icons that
 * UIComponent looks up. Card, drawer and menu clicks mostly start other activities, several only
 * when the internet is reachable, and logout goes through a yes/no dialog whose callback clears
 * the session. Web requests carry a request ID that OnResponse uses to choose how to parse the
 * reply, filling either the service-department list or the category grid. onResume checks remote
 * config for a newer version and refreshes the offline-entries banner, and onDestroy unregisters
 * the receiver and stops the slider timer.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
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
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.melvavan.effezzientordermodulelibrary.activity.OrderModuleCartActivity;
import app.melvavan.effezzientordermodulelibrary.activity.OrderModuleProductListActivity;

import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import evrano.cloudapp.net.cpsservices.Adapter.CategoryRecyclerviewAdapter;
import evrano.cloudapp.net.cpsservices.Adapter.SliderPagerAdapter;
import evrano.cloudapp.net.cpsservices.Adapter.TrueColorDashboardAdapter;
import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.FirebaseRemoteConfigurationChecker;
import evrano.cloudapp.net.cpsservices.Common.InternetCheckingActivityForSync;
import evrano.cloudapp.net.cpsservices.Common.LogUtils;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabSaveConsumptionEntry;
import evrano.cloudapp.net.cpsservices.Entity.CategoryEntity;
import evrano.cloudapp.net.cpsservices.Entity.ServiceDepartmentTypeEntity;
import evrano.cloudapp.net.cpsservices.Entity.TrueColorDashboardEntity;
import evrano.cloudapp.net.cpsservices.Interface.YesNoAlertDialogListener;
import evrano.cloudapp.net.cpsservices.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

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
 * Acts as its own listener for drawer items, view clicks, yes/no dialogs, web service replies and
 * update notices, so each of those callbacks is a method of this class rather than a separate
 * object.
 */
public class DashboardActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, YesNoAlertDialogListener, WebService.WSResponse, FirebaseRemoteConfigurationChecker.OnUpdateNeededListener {

      /**
       * Request code passed to requestPermissions; onRequestPermissionsResult only reacts when the
       * returned code equals this value.
       */
      private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Stored once so anonymous listeners and runnables inside this class can reach the activity
     * without writing DashboardActivity.this each time.
     */
    private Activity CurrentActivity = DashboardActivity.this;
    private SharedPrefManager spm;
    /**
     * Filled once in init from shared preferences; later changes to those preferences are not seen
     * through these fields until the activity is recreated.
     */
    private String user, UserId, childcompany, CompanyId;
    private CardView cv_product_list, cv_request_service, cv_track_service, cv_service_history, cv_my_address, cv_contact_us, cv_change_password, cv_search_product,
            cv_order_list, cv_cart, cv_about_us,cv_consumption,cv_smart_rapids;
    private ViewPager mViewPager;
    private Timer sliderTimer;
    private SliderPagerAdapter mCustomPagerAdapter;
    /**
     * Rebuilt on every page change by drawPageSelectionIndicators, one image per slider page, so
     * its length always equals dotsCount at the time of the rebuild.
     */
    private ImageView[] dots;
    private LinearLayout linearLayout;
    private int dotsCount;
    private TextView txt_version, txt_welcome,txt_offline_entries;
    private NavigationView navigationView;
    private CircleImageView  img_nav_header_prof_pic;
    private static final String PERMISSION = "permission";
    /**
     * Appended to by the reply with request ID "131" and passed as the depttype extra when a
     * service request is started, but only if the stored ServiceDeptCount is above zero.
     */
    ArrayList<ServiceDepartmentTypeEntity.Data> arr_service_dept_type;
    ArrayList<Integer> arr_servicedept_id;
    ArrayList<String> arr_servicedept_name;
    private LinearLayout ll_service_module, ll_shopping_module,ll_diagno_home,ll_merilCardio,ll_TrueColorDashboard,ll_sync,ll_consumption_list,ll_report;
    private ImageView nav_header_iv_edit_profile,iv_sync,iv_consumption_list,iv_consumption,iv_report,iv_home_smart_rapids,iv_home_instruments_and_reagents;
    private RecyclerView category_recyclerView,trueColor_dashboard_recyclerView;
    private RecyclerView.LayoutManager category_layout_manager;
    private CategoryRecyclerviewAdapter categoryRecyclerviewAdapter;
    private TrueColorDashboardAdapter trueColorDashboardAdapter;
    private ArrayList<CategoryEntity.Data> categoryEntities;
    private ArrayList<TrueColorDashboardEntity> trueColorDashboardEntities;
    /**
     * Built in setUpRecyclerView and setUpTrueColorRecyclerview and handed to the adapters, which
     * call back into them when a grid cell is tapped.
     */
    private CategoryRecyclerviewAdapter.OnCategoryClickListner groupClickListner;
    private TrueColorDashboardAdapter.DashboardItemClickListner itemClickListner;
    /**
     * Request code used when starting ItemGroupListActivity for a category, so a result coming
     * back can be told apart from other started activities.
     */
    private static final int SUBCATEGORY_RESULT = 1000;
    private TextView txt_home_smart_rapid,txt_home_instruments_and_reagents;
    /**
     * Extra key under which the chosen category object is sent; the receiving activity must read
     * the same spelling, typo included.
     */
    private static final String CATEGORYID = "catgeoryid";

    /**
     * Replaced on every onResume with the rows whose isSync column is 0; its size drives the
     * offline-entries banner.
     */
    ArrayList<TabSaveConsumptionEntry> saveConsumptionEntries = new ArrayList<>();

    /**
     * Kept as a field so onDestroy can unregister exactly the receiver instance that init
     * registered; it stays null if that setup never reaches the assignment.
     */
    private InternetCheckingActivityForSync checkingActivityForSync = null;

    private static final String TAG = "Firebase--";

    /**
     * Wraps the base context with ViewPump so views inflated through this activity's context pass
     * through ViewPump's interceptors, which is how the Calligraphy font setup takes effect.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Smart.SetToolBar(DashboardActivity.this, toolbar);
        setTitle(getString(R.string.app_name));

        // init must run before UIComponent because it creates spm and reads the session values the
        // rest of the setup and the click handlers use.
        init();
        UIComponent();
        // setColor has to come after UIComponent, since the icon fields it tints are only assigned
        // there and would be null before.
        setColor();

        DrawerLayout drawer = findViewById(R.id.dashboard_darwaer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registering the toggle as the drawer listener keeps the hamburger icon animating with
        // the drawer, and syncState sets the icon to match the drawer's current open or closed
        // state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        txt_version = findViewById(R.id.txt_version);
        txt_version.setText(String.format("Version %s", "1.0.6"));

        navigationView = findViewById(R.id.nav_view);
        navigationView.setVisibility(View.VISIBLE);
        Menu nav_menu = navigationView.getMenu();
        navigationView.setNavigationItemSelectedListener(this);
        View headerView = navigationView.getHeaderView(0);

        TextView txt_username = headerView.findViewById(R.id.dbv2_nav_header_username);
        TextView txt_company_name = headerView.findViewById(R.id.dbv2_nav_header_company_name);
        img_nav_header_prof_pic = headerView.findViewById(R.id.dbv2_nav_header_circle_iv);
        nav_header_iv_edit_profile = headerView.findViewById(R.id.dbv2_nav_header_iv_edit_profile);


        // Both header texts come from shared preferences with an empty default, so a missing key
        // shows a blank line instead of failing; the value is shown upper-cased.
        txt_company_name.setText((new SharedPrefManager(CurrentActivity).GetSPDataString("companyname", "")).toUpperCase());

        // Cart, order history and logout are hidden from the drawer here, so their branches in
        // onNavigationItemSelected are only reachable if something later makes them visible again.
        nav_menu.findItem(R.id.nav_cart).setVisible(false);
        nav_menu.findItem(R.id.nav_order_history).setVisible(false);
        nav_menu.findItem(R.id.nav_logout).setVisible(false);
        nav_menu.findItem(R.id.nav_change_password).setVisible(true);
        nav_menu.findItem(R.id.nav_contact_us).setVisible(true);
        nav_menu.findItem(R.id.nav_help_me).setVisible(true);

        txt_username.setText((new SharedPrefManager(CurrentActivity).GetSPDataString("name", "")).toUpperCase());
        img_nav_header_prof_pic.setImageResource(R.drawable.ic_launcher);
    }

    /**
     * Sets the process-wide ViewPump font interceptor, loads the session values and registers the
     * connectivity receiver; every exception from the receiver setup is caught and only printed.
     */
    private void init() {
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        // Keys read here must match the ones written at login; each read falls back to an empty
        // string when the key is absent.
        spm = new SharedPrefManager(CurrentActivity);
        user = spm.GetSPDataString("clientname", "");
        UserId = spm.GetSPDataString("personid", "");
        childcompany = spm.GetSPDataString("ChildCompany", "");
        CompanyId = spm.GetSPDataString("CompanyID", "");

        // Listens for the system connectivity broadcast so the receiver class can react when the
        // network state changes while this screen exists.
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // A priority of 100 places this receiver ahead of lower-priority receivers for ordered
            // deliveries of the same action.
            filter.setPriority(100);
            checkingActivityForSync = new InternetCheckingActivityForSync();
            registerReceiver(checkingActivityForSync, filter);
            LogUtils.printVerbose(TAG, "Receiver Registered.");
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Undoes what onCreate set up: the receiver registered in init and the slider timer started in
     * UIComponent.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering is needed because a receiver registered on an activity context must be
        // removed before the activity goes away, or the system reports a leaked receiver.
        if (checkingActivityForSync != null) {
            unregisterReceiver(checkingActivityForSync);
        }

        // Cancelling stops further RemindTask ticks, which would otherwise keep posting page
        // changes to a ViewPager whose activity has been destroyed.
        if (sliderTimer != null) {
            sliderTimer.cancel();
        }
    }

    /**
     * Builds the slider, looks up every dashboard card and layout, wires the clicks to this
     * activity's onClick, and sets which module sections are shown.
     */
    @SuppressLint("SetTextI18n")
    private void UIComponent() {
        ArrayList<String> sliderImageList = new ArrayList<>();
        sliderImageList.add("https://portal.example/TaskPortal/Images/Banners/SecondaryConnectImage1.jpg");
        sliderImageList.add("https://portal.example/TaskPortal/Images/Banners/SecondaryConnectImage2.jpg");

        // The dot count is taken from the image list before any page is shown so the first call to
        // drawPageSelectionIndicators can already draw one dot per image, here two.
        dotsCount = sliderImageList.size();
        // Draws the dots with the first page marked as selected, matching the page the ViewPager
        // shows before any swipe or timer tick.
        drawPageSelectionIndicators(0);

        mCustomPagerAdapter = new SliderPagerAdapter(CurrentActivity, sliderImageList);
        mViewPager = findViewById(R.id.dashboard_slider_pager);

        if (mViewPager != null) {
            mViewPager.setAdapter(mCustomPagerAdapter);
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            // Each page change, whether from a swipe or from RemindTask, redraws all dots so only
            // the dot at the new position uses the selected drawable.
            public void onPageSelected(int position) {
                drawPageSelectionIndicators(position);
            }
        });

        // The timer runs its task on its own background thread; RemindTask moves the actual page
        // change onto the UI thread.
        sliderTimer = new Timer();
        // Zero delay and a 3000 ms period mean the first tick fires at once and later ones every
        // three seconds, each advancing the slider by one page.
        sliderTimer.schedule(new RemindTask(sliderImageList.size(), mViewPager), 0, 3000);

        txt_welcome = findViewById(R.id.dashboard_txt_welcome);
        txt_offline_entries = findViewById(R.id.dashboard_txt_offline_stored_entry);

        LogUtils.printVerbose(TAG, Smart.getDeviceName() + " App: " + Smart.getAppVersion() + " OS :" + Smart.getOSVersion());

        // Unlike the drawer header, the greeting shows the stored name without upper-casing, with
        // an empty name producing just "Welcome, ".
        txt_welcome.setText("Welcome, " + new SharedPrefManager(CurrentActivity).GetSPDataString("name", ""));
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
        cv_consumption = findViewById(R.id.dashboard_cv_merilCardio_consumption);
        ll_TrueColorDashboard = findViewById(R.id.dashboard_ll_TrueColor_home_layout);
        ll_service_module = findViewById(R.id.dashboard_ll_service_module);
        ll_shopping_module = findViewById(R.id.dashboard_ll_shopping_module);
        ll_merilCardio = findViewById(R.id.dashboard_ll_merilCardio);
        ll_diagno_home = findViewById(R.id.dashboard_ll_diagno_home_layout);
        ll_sync = findViewById(R.id.dashboard_ll_sync);
        ll_consumption_list = findViewById(R.id.dashboard_ll_consumption_list);

        iv_consumption = findViewById(R.id.iv_consumption);
        iv_consumption_list = findViewById(R.id.iv_consumption_list);
        iv_sync = findViewById(R.id.iv_sync);


        // All cards share this activity as listener; onClick tells them apart by view ID, so a new
        // card needs both this registration and a matching case there.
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

        // The sync and consumption-list rows are plain layouts, but they route through the same
        // onClick switch as the cards.
        ll_sync.setOnClickListener(this);
        ll_consumption_list.setOnClickListener(this);

        // Created empty here so the "131" reply handler can append to it and the request-service
        // handlers can pass it on without a null check.
        arr_service_dept_type = new ArrayList<>();
        arr_servicedept_id = new ArrayList<>();
        arr_servicedept_name = new ArrayList<>();

        // Of the four module sections only the one holding the consumption, sync and
        // consumption-list entries stays visible; the others are hidden whatever the layout
        // declares.
        ll_service_module.setVisibility(View.GONE);
        ll_shopping_module.setVisibility(View.GONE);
        ll_diagno_home.setVisibility(View.GONE);
        ll_merilCardio.setVisibility(View.VISIBLE);
    }

    /**
     * Prepares the two-column category grid and then requests the categories; the adapter is
     * attached later, when the reply with request ID "158" arrives.
     */
    private void setUpRecyclerView() {
        category_recyclerView = findViewById(R.id.category_recyclerView);
        if (category_recyclerView.getVisibility() == View.GONE) {
            category_recyclerView.setVisibility(View.VISIBLE);
        }

        // categoryEntities and the click listener must exist before GetCategory runs, since the
        // reply handler appends to that list and passes the listener to the adapter.
        category_layout_manager = new GridLayoutManager(CurrentActivity, 2);
        categoryEntities = new ArrayList<>();
        category_recyclerView.setLayoutManager(category_layout_manager);

        // Tapping a category opens its item groups, sending the whole category object as an extra
        // and waiting for a result under SUBCATEGORY_RESULT.
        groupClickListner = new CategoryRecyclerviewAdapter.OnCategoryClickListner() {
            @Override
            public void onCategoryClick(CategoryEntity.Data data) {
                Intent intent = new Intent(CurrentActivity, ItemGroupListActivity.class);
                intent.putExtra(CATEGORYID, data);
                startActivityForResult(intent, SUBCATEGORY_RESULT);
            }
        };

        // Called last so the list, layout manager and listener the reply depends on are already in
        // place.
        GetCategory();
    }

    /**
     * Builds a fixed nine-entry dashboard grid where each entry carries an icon, a label and a
     * code; taps are dispatched on that code.
     */
    private void setUpTrueColorRecyclerview() {
        trueColor_dashboard_recyclerView = findViewById(R.id.trueColor_dashboard_recyclerView);
        // Fixed size tells the RecyclerView its own size does not depend on the adapter contents,
        // and turning off nested scrolling lets it move with its scrolling parent.
        trueColor_dashboard_recyclerView.setHasFixedSize(true);
        trueColor_dashboard_recyclerView.setNestedScrollingEnabled(false);

        // Order here sets the grid order; the last entry is also the one the span lookup widens to
        // full width.
        trueColorDashboardEntities = new ArrayList<>();
        trueColorDashboardEntities.add(new TrueColorDashboardEntity(R.drawable.ic_checklist, "Product List", "productlist"));
        trueColorDashboardEntities.add(new TrueColorDashboardEntity(R.drawable.ic_help, "Request", "requestservice"));
        trueColorDashboardEntities.add(new TrueColorDashboardEntity(R.drawable.ic_search1, "Search Product", "searchproduct"));
        trueColorDashboardEntities.add(new TrueColorDashboardEntity(R.drawable.ic_shopping_cart1, "Cart", "cart"));
        trueColorDashboardEntities.add(new TrueColorDashboardEntity(R.drawable.ic_location, "Address", "myaddress"));
        trueColorDashboardEntities.add(new TrueColorDashboardEntity(R.drawable.ic_tracking, "Track Service", "trackservice"));
        trueColorDashboardEntities.add(new TrueColorDashboardEntity(R.drawable.ic_attachment, "Order History", "orderhistory"));
        trueColorDashboardEntities.add(new TrueColorDashboardEntity(R.drawable.ic_support2, "Contact Us", "contactus"));
        trueColorDashboardEntities.add(new TrueColorDashboardEntity(R.drawable.ic_lock, "Change Password", "changepassword"));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(CurrentActivity, 2);

        // Returns the number of the two columns each cell takes, which lets the final cell fill a
        // row on its own.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With nine entries, position 8 is the last and gets span 2, so positions 0 to 7
                // fill four rows of two and Change Password sits alone on the fifth row.
                if (position == (trueColorDashboardEntities.size() - 1)) {
                    return 2;
                } else {
                    return 1;
                }

            }
        });

        trueColor_dashboard_recyclerView.setLayoutManager(gridLayoutManager);

        // Maps each entry's code to the activity it opens; a code with no case falls through to
        // default and does nothing.
        itemClickListner = new TrueColorDashboardAdapter.DashboardItemClickListner() {
            @Override
            public void onItemClick(TrueColorDashboardEntity entity) {

                // The codes matched here must be spelled exactly as in the entries built above,
                // since a mismatch just falls to the default branch.
                switch (entity.getCode()) {
                    case  "productlist":
                        Intent intent = new Intent(CurrentActivity, ProductListActivity.class);
                        intent.putExtra("from", "productlist");
                        startActivity(intent);

                        break;
                    case "myaddress":
                        Intent address_intent = new Intent(CurrentActivity, AddressActivity.class);
                        address_intent.putExtra("from", "addnew");
                        startActivity(address_intent);
                        break;
                    case "cart":
                        Intent cart_intent = new Intent(CurrentActivity, ShoppingCartActivity.class);
                        startActivity(cart_intent);
                        break;
                    case "contactus":
                        Intent contact_us_intent = new Intent(CurrentActivity, ContactUsActivity.class);
                        startActivity(contact_us_intent);
                        break;
                    case "changepassword":
                        Intent change_password_intent = new Intent(CurrentActivity, ChangePasswordActivity.class);
                        startActivity(change_password_intent);
                        break;
                    case "searchproduct":
                        Intent search_product_intent = new Intent(CurrentActivity, SearchProductActivity.class);
                        startActivity(search_product_intent);
                        break;
                    case "orderhistory":
                        Intent order_history_intent = new Intent(CurrentActivity, OrderListActivity.class);
                        startActivity(order_history_intent);
                        break;
                    case "requestservice":
                        //Request Service

                        Intent src = new Intent(CurrentActivity, ProductListActivity.class);
                        src.putExtra("from", "requestservice");
                        // The department list is attached only when the stored count is positive,
                        // so the product list receives no depttype extra until a "131" reply has
                        // stored a count.
                        if (spm.GetSPDataInteger("ServiceDeptCount", 0) > 0) {
                            src.putExtra("depttype", arr_service_dept_type);
                        }

                        startActivity(src);

                        break;
                    case "trackservice":
                        Intent track_intebt = new Intent(CurrentActivity, CallListActivity.class);
                        startActivity(track_intebt);
                        break;
                    default:
                        break;
                }
            }
        };


        // The adapter gets the already-filled list, so the grid is complete on first layout with
        // no later notify call needed.
        trueColorDashboardAdapter = new TrueColorDashboardAdapter(trueColorDashboardEntities, DashboardActivity.this.CurrentActivity, itemClickListner);
        trueColor_dashboard_recyclerView.setAdapter(trueColorDashboardAdapter);
    }

    /**
     * Rebuilds the dot row from scratch: clears any dots from the previous call, then adds
     * dotsCount new image views with only the one at mPosition marked selected.
     */
    private void drawPageSelectionIndicators(int mPosition) {
        // On the first call the container has not been looked up yet, so there is nothing to
        // remove; later calls clear the old dots to avoid doubling the row.
        if (linearLayout != null) {
            linearLayout.removeAllViews();
        }
        linearLayout = findViewById(R.id.viewPagerCountDots);

        // A fresh array each call; for two pages and mPosition 1, dot 0 gets the unselected
        // drawable and dot 1 the selected one.
        dots = new ImageView[dotsCount];
        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(CurrentActivity);
            if (i == mPosition) {
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.selected_indicator));
            } else {
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.unselected_indicator));
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // LayoutParams margins are in pixels, so each dot gets 4 px on its left and right
            // regardless of screen density.
            params.setMargins(4, 0, 4, 0);
            linearLayout.addView(dots[i], params);
        }
    }

    /**
     * Tints the three module icons with the primary color from resources, replacing whatever
     * colors their drawables carry.
     */
    private void setColor() {
        iv_sync.setColorFilter(ContextCompat.getColor(CurrentActivity, R.color.colorPrimary));
        iv_consumption_list.setColorFilter(ContextCompat.getColor(CurrentActivity, R.color.colorPrimary));
        iv_consumption.setColorFilter(ContextCompat.getColor(CurrentActivity, R.color.colorPrimary));


    }

    /**
     * Sends UserID and companyid as a JSON body and tags the call with request ID "158", which is
     * how OnResponse knows to parse the reply as a category list.
     */
    private void GetCategory() {
        Map<String, String> params = new HashMap<>();
        params.put("UserID", UserId);
        // companyid is sent as the fixed value 28, not the CompanyId read from preferences, so
        // every user gets the same company's categories.
        params.put("companyid", String.valueOf(28));
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
        try {
            // An IOException from building the call is only printed, leaving the category grid
            // empty with no message to the user.
            WebService.FetchDataProgressDialog(CurrentActivity, "https://portal.example/CardioWebApi/api/DiagnoApp/ItemCategoryList/DeviceType=Android", body, "158");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches clicks on the dashboard cards and rows by view ID; an ID without a case is
     * ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dashboard_cv_merilCardio_consumption:

                // With camera permission already granted the consumption screen opens at once;
                // otherwise the request is made and onRequestPermissionsResult opens that screen
                // after the user answers.
                if (checkPermission()) {
                    Intent consumption_intent = new Intent(CurrentActivity, ConsumptionActivity.class);
                    consumption_intent.putExtra(PERMISSION, true);
                    startActivity(consumption_intent);
                } else {
                    requestPermission();

                }
                break;

            case R.id.dashboard_cv_product_list:
                Intent intent = new Intent(CurrentActivity, ProductListActivity.class);
                intent.putExtra("from", "productlist");
                startActivity(intent);

                break;
            case R.id.dashboard_ll_consumption_list:
                Intent consumption_history_intent = new Intent(CurrentActivity, ConsumptionListActivity.class);
                startActivity(consumption_history_intent);

                break;

            // Sync is refused while offline, showing an error toast instead of opening the sync
            // screen.
            case R.id.dashboard_ll_sync:
                if (Smart.isInternetAvailable(CurrentActivity)) {
                    Intent sync_intent = new Intent(CurrentActivity, SyncronaizationActivity.class);
                    startActivity(sync_intent);
                } else {
                    CustomToast.makeText(CurrentActivity, getString(R.string.RESTRICTED_OFFLINE), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                }
                break;

            case R.id.dashboard_cv_about_us:
                Intent wb_intent = new Intent(CurrentActivity, WebViewActivity.class);
                startActivity(wb_intent);
                break;

            case R.id.dashboard_cv_my_address:
                Intent my_address_intent = new Intent(CurrentActivity, AddressActivity.class);
                my_address_intent.putExtra("from", "addnew");
                startActivity(my_address_intent);
                break;

            case R.id.dashboard_cv_order_list:
                Intent order_intent = new Intent(CurrentActivity, OrderListActivity.class);
                startActivity(order_intent);
                break;

            case R.id.dashboard_cv_change_password:
                Intent cp_intent = new Intent(CurrentActivity, ChangePasswordActivity.class);
                startActivity(cp_intent);
                break;

            case R.id.dashboard_cv_request_service:
                //Request Service

                Intent src = new Intent(CurrentActivity, ProductListActivity.class);
                src.putExtra("from", "requestservice");
                if (spm.GetSPDataInteger("ServiceDeptCount", 0) > 0) {
                    src.putExtra("depttype", arr_service_dept_type);
                }

                startActivity(src);

                break;
            case R.id.dashboard_cv_track_service:
                Intent track_intebt = new Intent(CurrentActivity, CallListActivity.class);
                startActivity(track_intebt);
                break;
            case R.id.dashboard_cv_contact_us:
                Intent cu_intebt = new Intent(CurrentActivity, ContactUsActivity.class);
                startActivity(cu_intebt);
                break;
            case R.id.dashboard_cv_service_history:
                Intent sh_intebt = new Intent(CurrentActivity, ProductServiceHistoryActivity.class);
                startActivity(sh_intebt);
                break;
            case R.id.dashboard_cv_search_product:

                // The order-module library reads its own preference store, so the client ID and
                // company ID are copied into it under SP_UserID and SP_CompanyID before its
                // product list is opened.
                app.melvavan.effezzientordermodulelibrary.common.SharedPrefManager sharedPrefManager_new = new app.melvavan.effezzientordermodulelibrary.common.SharedPrefManager(CurrentActivity);
                sharedPrefManager_new.SetSPDataString("SP_UserID", new SharedPrefManager(CurrentActivity).GetSPDataString("clientid", ""));
                sharedPrefManager_new.SetSPDataString("SP_CompanyID", CompanyId);

                Intent sp_intent = new Intent(CurrentActivity, OrderModuleProductListActivity.class);
                // The same stored client ID serves as both the library's user ID and the
                // distributor_customer_map_id extra; the customer and order types are sent as
                // empty strings.
                sp_intent.putExtra("distributor_customer_map_id", new SharedPrefManager(CurrentActivity).GetSPDataString("clientid", ""));
                sp_intent.putExtra("customer_type", "");
                sp_intent.putExtra("order_type", "");
                startActivity(sp_intent);
                break;

            // Opens the order-module library's cart rather than the app's own
            // ShoppingCartActivity, which the TrueColor grid uses instead.
            case R.id.dashboard_cv_cart:
                Intent cart_intebt = new Intent(CurrentActivity, OrderModuleCartActivity.class);
                startActivity(cart_intebt);
                break;

        }
    }

    /**
     * Asks only for CAMERA; the answer arrives in onRequestPermissionsResult under
     * PERMISSION_REQUEST_CODE.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Inflates the home menu and sets which items show; after the later calls only the
     * change-company item can be visible, and only when the company list text is non-empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        // This visibility is overridden a few lines below, where logout is set hidden, so the
        // final state is hidden.
        menu.findItem(R.id.action_logout).setVisible(true);

        // The change-company item is shown only if ChildCompany still has text after removing '['
        // and ']' characters and trimming. childcompany is read once in init, so a later change to
        // the preference shows up here only when the menu is recreated.
        if (childcompany.replace("[", "").replace("]", "").trim().length() > 0) {
            menu.findItem(R.id.action_change_company).setVisible(true);
        } else {
            menu.findItem(R.id.action_change_company).setVisible(false);
        }

        // These last calls win, leaving both logout and notification hidden in the toolbar menu.
        menu.findItem(R.id.action_logout).setVisible(false);
        menu.findItem(R.id.action_notification).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Handles toolbar items; after the switch every case still falls through to the superclass
     * call, except the home button, which returns true directly.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_change_company:
                // Reads ChildCompany from preferences again at click time instead of using the
                // childcompany field, so a value stored after this screen was created is taken
                // into account here.
                if (spm.GetSPDataString("ChildCompany", "").replace("[", "").replace("]", "").trim().length() > 0) {
                    Intent intent = new Intent(CurrentActivity, ChildCompanyActivity.class);
                    intent.putExtra("from", "home");
                    startActivity(intent);
                }
                break;
            case R.id.action_logout:
                // Request code 1001 ties this dialog to the logout branch in
                // onYesNoDialogButtonClicked.
                Smart.showYesNoDialog(CurrentActivity, "Logout", "Do you want to logged out from application?", "Yes", "No", false, 1001, this, getSupportFragmentManager());
                break;
            case R.id.action_notification:
                SharedPrefManager spm = new SharedPrefManager(CurrentActivity);
                Intent notification_intent = new Intent(CurrentActivity, NotificationsActivity.class);
                startActivity(notification_intent);
                break;
            default:
                break;
        }

        // The result of the superclass call is returned even for items handled above, since each
        // case breaks rather than returning.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reports whether CAMERA is currently granted, which decides in onClick whether to open the
     * consumption screen directly or ask first.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(DashboardActivity.this, Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Receives answers from the dialogs that passed this activity as listener; the change-mobile
     * dialog uses its own listener and never arrives here.
     */
    @Override
    public void onYesNoDialogButtonClicked(int requestCode, int clickedButton) {
        // Only the logout dialog, request code 1001, with button value 1, which the change-mobile
        // dialog also treats as confirmation, starts the logout; any other answer does nothing.
        if (requestCode == 1001 && clickedButton == 1) {

            SharedPrefManager sharedPrefManager = new SharedPrefManager(CurrentActivity);
            // personid is read before ClearSession runs, since after clearing the session the
            // value would no longer be available for the logout history entry.
            Smart.UpdateLoginHistoryAction(CurrentActivity, sharedPrefManager.GetSPDataString("personid", ""), "", "logout");
            sharedPrefManager.ClearSession();
            // Going back to the splash screen and finishing here removes the dashboard, so Back
            // from the splash cannot return to a logged-out dashboard.
            startActivity(new Intent(CurrentActivity, SplashScreenActivity.class));
            finish();
        }
    }

    /**
     * Both outcomes open the consumption screen; only the toast and the boolean PERMISSION extra
     * differ, so that screen decides what to do without the camera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The success toast uses the application context, which keeps it independent
                    // of the activity being left as the new screen starts.
                    CustomToast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_SHORT, CustomToast.SUCCESS).show();
                    Intent consumption_intent = new Intent(CurrentActivity, ConsumptionActivity.class);

                    consumption_intent.putExtra(PERMISSION, true);
                    startActivity(consumption_intent);

                } else {
                    CustomToast.makeText(getApplicationContext(), getString(R.string.DENIED_FOR_CAMERA_PERMISSION), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                    // An empty grantResults array, as on a cancelled request, also lands here, so
                    // a cancel is treated the same as a denial.
                    Intent consumption_intent = new Intent(CurrentActivity, ConsumptionActivity.class);
                    consumption_intent.putExtra(PERMISSION, false);
                    startActivity(consumption_intent);
                }
            }
        }
    }


    /**
     * Called by the remote-config check started in onResume when a newer version is reported; the
     * URL to open comes with the callback.
     */
    @Override
    public void onUpdateNeeded(final String updateUrl) {

        // OK sends the user to the given URL, while "No, thanks" closes this activity, so the
        // dashboard cannot be used without accepting the update.
        new AlertDialog.Builder(this)
                .setTitle("New version available")
                .setMessage("There is newer version of this application available, click OK to upgrade now?")
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                redirectStore(updateUrl);
                            }
                        })
                .setNegativeButton("No, thanks",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).create().show();
    }

    /**
     * Opens the update URL with ACTION_VIEW, leaving the system to choose the app that handles it.
     */
    private void redirectStore(String updateUrl) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(updateUrl));
        // The new-task flag starts the target in its own task instead of stacking it on top of the
        // dashboard.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Handles drawer items; most destinations open only with internet available and show an error
     * toast otherwise, and the drawer closes whatever was chosen.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle item selection


        int id = item.getItemId();

        if (id == R.id.nav_cart) {

            // Each online-only item repeats this check at tap time, so going offline after the
            // screen opened still blocks the navigation.
            if (Smart.isInternetAvailable(CurrentActivity)) {
                Intent intent_sc = new Intent(CurrentActivity, ShoppingCartActivity.class);
                startActivity(intent_sc);
            } else {
                CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
            }
        } else if (id == R.id.nav_order_history) {
            if (Smart.isInternetAvailable(CurrentActivity)) {
                Intent intent_history = new Intent(CurrentActivity, OrderListActivity.class);
                startActivity(intent_history);
            } else {
                CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
            }
        } else if (id == R.id.nav_about_us) {
            if (Smart.isInternetAvailable(CurrentActivity)) {
                Intent intent_about_us = new Intent(CurrentActivity, WebViewActivity.class);
                startActivity(intent_about_us);
            } else {
                CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
            }
        } else if (id == R.id.nav_faqs) {
            if (Smart.isInternetAvailable(CurrentActivity)) {
                Intent intent_faq = new Intent(CurrentActivity, FAQsActivity.class);
                startActivity(intent_faq);
            } else {
                CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
            }
        } else if (id == R.id.nav_logout) {
            // Uses request code 1001 with this activity as listener, so confirmation runs the same
            // logout steps as the toolbar item.
            Smart.showYesNoDialog(CurrentActivity, "Logout", "Do you want to logged out from application?", "Yes", "No", false, 1001, this, getSupportFragmentManager());

        } else if (id == R.id.nav_change_password) {
            if (Smart.isInternetAvailable(CurrentActivity)) {
                Intent icp = new Intent(CurrentActivity, ChangePasswordActivity.class);
                startActivity(icp);
            } else {
                CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
            }
        } else if (id == R.id.nav_contact_us) {

            if (Smart.isInternetAvailable(CurrentActivity)) {
                Intent ic = new Intent(CurrentActivity, ContactUsActivity.class);
                startActivity(ic);
            } else {
                CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
            }
        } else if (id == R.id.nav_change_mobile) {
            // This dialog has request code 1 and its own anonymous listener, keeping the
            // change-mobile answer apart from the logout handling in onYesNoDialogButtonClicked.
            Smart.showYesNoDialog(CurrentActivity, "Alert", getString(R.string.CHANGE_MOBILE_NUMBER_ALERT), "Yes", "No", false, 1, new YesNoAlertDialogListener() {
                @Override
                public void onYesNoDialogButtonClicked(int requestCode, int clickedButton) {
                    if (clickedButton == 1) {
                        if (Smart.isInternetAvailable(CurrentActivity)) {
                            Intent intent = new Intent(CurrentActivity, ChangeMobileNumber.class);
                            startActivity(intent);
                        } else {
                            CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                        }
                    }
                }
            }, getSupportFragmentManager());


        } else if (id == R.id.nav_help_me) {
            if (Smart.isInternetAvailable(CurrentActivity)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://portal.example/cardioapp/uploads/Secondary%20Connect%20User%20Manual.pdf"));
                startActivity(intent);
            } else {
                CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
            }
        }

        // Closing the drawer is reached for every item, including ones that only showed a toast or
        // opened a dialog, and returning true marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.dashboard_darwaer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Runs each time the dashboard comes to the front, so the update check and the offline-entries
     * count stay current after returning from the sync or consumption screens.
     */
    @Override
    protected void onResume() {

        // The checker reports back through onUpdateNeeded on this activity, which may then show
        // the upgrade dialog.
        FirebaseRemoteConfigurationChecker.with(CurrentActivity).onUpdateNeeded(this).check();
        super.onResume();
        // Selects only entries whose isSync column is 0, meaning those not yet sent to the server.
        saveConsumptionEntries = Smart.Select("isSync=0", TabSaveConsumptionEntry.class);

        // With no unsynced entries the banner is removed from the layout entirely rather than
        // showing a zero count.
        if (saveConsumptionEntries.size() > 0) {
            txt_offline_entries.setVisibility(View.VISIBLE);
            // For 3 unsynced entries the text is the padding tabs, "3 ", the remaining-sync string
            // and more tabs; setSelected(true) is what lets a TextView set up for marquee
            // scrolling start moving.
            txt_offline_entries.setText("\t \t \t \t \t " + saveConsumptionEntries.size() + " " + getString(R.string.REMAINING_SYNC_DATA) + "\t \t \t \t \t ");
            txt_offline_entries.setSelected(true);
        } else {
            txt_offline_entries.setVisibility(View.GONE);
        }
    }

    /**
     * Routes each web service reply by the request ID given when the call was made: "131" carries
     * service departments and "158" carries categories; other IDs are ignored.
     */
    @Override
    public void OnResponse(String requestID, String RequestFrom, String responseJSON) {

        // Parsing happens before runOnUiThread, and only the changes to lists, preferences and
        // views are posted to the UI thread.
        if (requestID == "131") {
            try {
                // A parse failure is caught by the outer handler and only printed, so the
                // department list stays as it was.
                final ServiceDepartmentTypeEntity serviceDepartmentTypeEntity = Smart.GetGSON().fromJson(responseJSON, ServiceDepartmentTypeEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (serviceDepartmentTypeEntity.getStatuscode().equals("true")) {
                            // Wrapping the single parsed entity in a list and taking element 0
                            // yields the same object, so the departments added are just that
                            // entity's getArr result.
                            ArrayList<ServiceDepartmentTypeEntity> data = new ArrayList<ServiceDepartmentTypeEntity>(Arrays.asList(serviceDepartmentTypeEntity));
                            arr_service_dept_type.addAll(data.get(0).getArr());
                            // Stores the running total of departments; for a reply with 3
                            // departments on an empty list, ServiceDeptCount becomes 3 and
                            // request-service clicks start sending the list.
                            spm.SetSPDataInteger("ServiceDeptCount", arr_service_dept_type.size());
                        } else {
                            Toast.makeText(CurrentActivity, serviceDepartmentTypeEntity.message, Toast.LENGTH_LONG).show();
                        }
                    }
                });

            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
        // This branch relies on setUpRecyclerView having created categoryEntities,
        // category_recyclerView and groupClickListner before GetCategory was called.
        if (requestID == "158") {
            try {
                final CategoryEntity categoryEntity = Smart.GetGSON().fromJson(responseJSON, CategoryEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Here the status is a boolean, unlike the "131" reply, where the status
                        // code is compared with the string "true".
                        if (categoryEntity.statuscode) {
                            // New categories are appended to whatever the list already holds, so a
                            // second reply adds its items after the first set rather than
                            // replacing them.
                            categoryEntities.addAll(categoryEntity.getArrData());
                            int size = categoryEntities.size();
                            // A new adapter is built and attached on every successful reply, which
                            // already makes the grid show the full list.
                            categoryRecyclerviewAdapter = new CategoryRecyclerviewAdapter(categoryEntities, CurrentActivity, groupClickListner);
                            category_recyclerView.setAdapter(categoryRecyclerviewAdapter);
                            categoryRecyclerviewAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(DashboardActivity.this.CurrentActivity, categoryEntity.getErrordata().message, Toast.LENGTH_LONG).show();
                        }
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the service departments for the stored company ID, tagged "131" so OnResponse fills
     * arr_service_dept_type and updates ServiceDeptCount.
     */
    private void GetServiceDepartmentType() {

        Map<String, String> params = new HashMap<>();
        // Unlike GetCategory, this request sends the CompanyId read from preferences.
        params.put("companyid", CompanyId);
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
        try {
            // The call shows a progress dialog while it runs; an IOException from it is only
            // printed and no departments are added.
            WebService.FetchDataProgressDialog(CurrentActivity, "https://portal.example/CardioWebApi/api/service/ServiceDepartmentList", body, "131");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Advances the slider once per timer tick. The page counter wraps back to the first page once
     * it reaches numberOfPages. It is read and written only inside
     * the UI-thread runnable, so the timer thread never touches it and no locking is needed.
     */
    private class RemindTask extends TimerTask {

        /**
         * Taken from the image list size when the timer is scheduled, so pages added to the
         * adapter later are not reached by the timer.
         */
        private int numberOfPages;
        private ViewPager mViewPager;
        /**
         * Index of the next page to show; for two pages the ticks show 0, 1, then the wrap sets
         * page 0 and leaves 1 as next, repeating 0, 1, 0, 1.
         */
        private int page = 0;

        public RemindTask(int numPages, ViewPager mViewPager) {
            this.numberOfPages = numPages;
            this.mViewPager = mViewPager;
        }


        /**
         * Runs on the Timer's thread, so it only posts work to the UI thread, where the ViewPager
         * may be touched.
         */
        @Override
        public void run() {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // When the counter has passed the last page, page 0 is shown and the counter
                    // jumps to 1, because 0 has just been displayed.
                    if (page >= numberOfPages) {
                        mViewPager.setCurrentItem(0);
                        page = 1;
                    } else {

                        // Shows the current page and then advances the counter, so the next tick
                        // moves one page further.
                        mViewPager.setCurrentItem(page++);
                    }
                }
            });
        }

    }

    /**
     * Keeps the default back behaviour; the toolbar home button also ends up here through
     * onOptionsItemSelected.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
}
