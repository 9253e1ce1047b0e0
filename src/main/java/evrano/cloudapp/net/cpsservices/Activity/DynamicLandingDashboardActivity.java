/*
 * Builds a dashboard whose layout is chosen by a server-supplied configuration. onCreate copies
 * the stored user and company ids into the order-module library's preferences and reads the page
 * type and selected filters from the launching intent. It then sets up the navigation drawer and
 * posts a landing-page configuration request. OnResponse parses the reply for task "181" and, on
 * the UI thread, hands each configuration section to setDynamicControls, which shows either a
 * tabbed ViewPager2 of fragments or a card list; replies for any other task id go to the fragment
 * of the current tab. Drawer items open other screens, and logout goes through a yes/no dialog
 * with request code 1001.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.melvavan.effezzientordermodulelibrary.activity.CurrentAvailableStockActivity;
import app.melvavan.effezzientordermodulelibrary.activity.OrderModuleAddressActivity;
import app.melvavan.effezzientordermodulelibrary.activity.OrderModuleProductListActivity;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import app.melvavan.effezzientordermodulelibrary.entities.OrderModuleFilterEntity;
import app.melvavan.effezzientordermodulelibrary.interfaces.Constants;
import app.melvavan.effezzientordermodulelibrary.interfaces.WebAPIConstants;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.hdodenhof.circleimageview.CircleImageView;

import evrano.cloudapp.net.cpsservices.Adapter.SalesDashboardBrandAdapter;
import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.LogUtils;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.DynamicControls.CardViewControl;
import evrano.cloudapp.net.cpsservices.DynamicControls.DynamicLandingPageTabSwipeFragment;
import evrano.cloudapp.net.cpsservices.Entity.DynamicLandingPageEntity;
import evrano.cloudapp.net.cpsservices.Entity.OrderModuleFilterValuesWithImageEntity;
import evrano.cloudapp.net.cpsservices.Interface.YesNoAlertDialogListener;
import evrano.cloudapp.net.cpsservices.R;
import evrano.cloudapp.net.cpsservices.RequestEntity.GetLandingPageConfigurationRequestEntity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Serves as the drawer item listener, the web-service callback, the yes/no dialog listener and the
 * card click listener, so each of those callers reports back to this one instance.
 */
public class DynamicLandingDashboardActivity  extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, WebService.WSResponse, YesNoAlertDialogListener, SalesDashboardBrandAdapter.OnSDBrandClickListener {
    /**
     * Log tag for the request JSON and for the image path logged on a card click.
     */
    private final String TAG = DynamicLandingDashboardActivity.class.getSimpleName();
    /**
     * Alias for this, used as the Context throughout; setDynamicControls casts it to
     * FragmentActivity, which holds because the class extends AppCompatActivity.
     */
    private Activity CurrentActivity = this;

    /**
     * Request code passed to startActivityForResult when the wishlist screen is opened from the
     * drawer.
     */
    private static final int WISHLIST_CODE = 1000;
    private static final int CART_CODE = 1003;
    private static final int INTENT_WISHLIST_CODE = 1004;

    private NavigationView navigationView;
    private TextView txt_version;
    /**
     * Set to true in init and handed to the wishlist screen under "show_current_stock_option".
     */
    private boolean showCurrentStockOption;
    /**
     * CompanyId must parse as an int before a configuration request is sent; pageType and the
     * filters below travel unchanged in that request.
     */
    private String CompanyId, UserId, pageType;
    /**
     * getParcelableArrayList returns null when the intent has extras but no "FilterSelectedValue"
     * entry, and the request entity then receives null; only an intent with no extras at all
     * yields an empty list.
     */
    private ArrayList<OrderModuleFilterEntity.Data.SelectedValues> arr_selected_values;

    private ViewPager2 mViewPager;
    /**
     * Replaced with a new adapter each time a TabView section is applied.
     */
    private ViewPagerAdapter mViewPagerAdapter;
    private TabLayout tabLayout;
    /**
     * Visible only after a CardView section has been applied; a TabView section hides it again.
     */
    private CardViewControl card_view_control;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_landing_dashboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must become the action bar before initDrawer attaches the drawer toggle to
        // it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // init must run before UIComponent, because the request sent from UIComponent reads
        // CompanyId, pageType and arr_selected_values, which init fills.
        init();
        initDrawer(toolbar);
        UIComponent();


    }

    /**
     * Reads the user and company ids from this app's preferences, with empty defaults, and mirrors
     * them into the order-module library's preferences under "SP_UserID" and "SP_CompanyID", so
     * library screens opened from the drawer see the same user and company.
     */
    private void init(){
        UserId = new SharedPrefManager(CurrentActivity).GetSPDataString("personid", "");
        CompanyId = new SharedPrefManager(CurrentActivity).GetSPDataString("CompanyID", "");

        app.melvavan.effezzientordermodulelibrary.common.SharedPrefManager SPM = new app.melvavan.effezzientordermodulelibrary.common.SharedPrefManager(CurrentActivity);
        SPM.SetSPDataString("SP_UserID", UserId);
        SPM.SetSPDataString("SP_CompanyID", CompanyId);
        // Sets the order-module library's server, API and document base paths through its static
        // setters before any library screen is started.
        WebAPIConstants.setServerIP("https://app.example/");
        WebAPIConstants.setMainUrl("https://app.example/WebApi/api/");
        WebAPIConstants.setDocumentPath("");
        showCurrentStockOption = true;

        // Without extras, pageType is empty and the filters are a new empty list; with extras, a
        // missing "pagetype" key gives a null pageType.
        if (getIntent().getExtras() != null) {
            pageType = getIntent().getExtras().getString("pagetype");
            arr_selected_values = getIntent().getExtras().getParcelableArrayList("FilterSelectedValue");
        } else {
            pageType = "";
            arr_selected_values = new ArrayList<>();
        }


    }
    /**
     * Connects the drawer to the toolbar's navigation icon; syncState aligns the icon with the
     * drawer's current open or closed state.
     */
    private void initDrawer(Toolbar toolbar) {

        DrawerLayout drawer = findViewById(R.id.sales_dashboard_darwaer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        txt_version = findViewById(R.id.sales_dashboard_txt_version);
        txt_version.setText(String.format("Version %s", "1.0.6"));

        navigationView = findViewById(R.id.sales_dashboard_nav_view);
        navigationView.setVisibility(View.VISIBLE);

        Menu nav_Menu = navigationView.getMenu();
        MenuItem logoutMenuItem = nav_Menu.findItem(R.id.nav_logout);
        MenuItem loginMenuItem = nav_Menu.findItem(R.id.nav_login);

        // Exactly one of Login and Logout is shown, and the choice is made only here, when the
        // drawer is set up.
        if (Smart.isLoggedIn(CurrentActivity)) {
            logoutMenuItem.setVisible(true);
            loginMenuItem.setVisible(false);
        } else {
            loginMenuItem.setVisible(true);
            logoutMenuItem.setVisible(false);
        }
        navigationView.setNavigationItemSelectedListener(this);

        // Header 0 is the first header view in the drawer layout. The upper-cased client name from
        // preferences is set as the header text, and the same name is passed to
        // Smart.CreateNameDrawable, whose result Glide loads into the round header image.
        View headerView = navigationView.getHeaderView(0);
        final TextView txt_username = headerView.findViewById(R.id.sales_dashboard_nav_header_username);
        final CircleImageView circleImageView = headerView.findViewById(R.id.sales_dashboard_nav_header_circle_iv);

        Glide.with(CurrentActivity).load(Smart.CreateNameDrawable(new SharedPrefManager(CurrentActivity).GetSPDataString("clientname", "").toUpperCase(), 20, 100, 100)).into(circleImageView);
        txt_username.setText(new SharedPrefManager(CurrentActivity).GetSPDataString("clientname", "").toUpperCase());
    }

    /**
     * Binds the pager, tab strip and card control before the request is sent, because
     * setDynamicControls and OnResponse use these fields once the reply arrives.
     */
    private void UIComponent(){

        mViewPager = findViewById(R.id.sales_dashboard2_viewpager);
        tabLayout = findViewById(R.id.sales_dashboard2_tabs);
        card_view_control = findViewById(R.id.sales_dashboard2_card_view_control);
        GetLandingPageConfiguration();
    }

    private void hideItem(int id) {
        navigationView.getMenu().findItem(id).setVisible(false);
    }

    /**
     * Most entries first check connectivity and show the no-connection toast when it is missing;
     * entries that need a session then open the library login redirect with a message for that
     * screen. About, FAQs and Contact need only a connection, while Login and Logout need neither.
     * After any item the drawer closes, and returning true marks the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // Shares OrderListNewActivity with nav_order_history; here "is_distributor_order" is
            // false, and there it is true.
            case R.id.nav_customer_order_history:
                if (Smart.isInternetAvailable(CurrentActivity)) {
                    if (Smart.isLoggedIn(CurrentActivity)) {
                        Intent order_list_intent = new Intent(CurrentActivity, OrderListNewActivity.class);
                        order_list_intent.putExtra("is_distributor_order", false);
                        startActivity(order_list_intent);
                    } else {
                        app.melvavan.effezzientordermodulelibrary.common.Smart.redirectToLoginPage(CurrentActivity, "Please log in to see your Order List.", getSupportFragmentManager());
                    }
                } else {
                    CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                }
                break;
            case R.id.nav_information_desk:
                if (Smart.isInternetAvailable(CurrentActivity)) {
                    if (Smart.isLoggedIn(CurrentActivity)) {
                        Intent callUsIntent = new Intent(CurrentActivity, InformationDeskNewActivity.class);
                        startActivity(callUsIntent);
                    } else {
                        app.melvavan.effezzientordermodulelibrary.common.Smart.redirectToLoginPage(CurrentActivity, "Please log in to check your Information Desk.", getSupportFragmentManager());
                    }
                } else {
                    CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                }
                break;
            case R.id.nav_wishlist:
                if (Smart.isInternetAvailable(CurrentActivity)) {
                    if (Smart.isLoggedIn(CurrentActivity)) {
                        // Opens the library product list in wishlist mode; the flag is passed as
                        // the string "true", not as a boolean.
                        Intent wishListIntent = new Intent(CurrentActivity, OrderModuleProductListActivity.class);
                        wishListIntent.putExtra("wishlist", "true");
                        wishListIntent.putExtra("show_current_stock_option", showCurrentStockOption);
                        startActivityForResult(wishListIntent, WISHLIST_CODE);
                    } else {
                        app.melvavan.effezzientordermodulelibrary.common.Smart.redirectToLoginPage(CurrentActivity, "Please log in to see your Wishlisted Products.", getSupportFragmentManager());
                    }
                } else {
                    CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                }
                break;

            case R.id.nav_target_vs_actual:
                if (Smart.isInternetAvailable(CurrentActivity)) {
                    if (Smart.isLoggedIn(CurrentActivity)) {
                        Intent targetVsActualIntent = new Intent(CurrentActivity, TargetVsActualActivity.class);
                        startActivity(targetVsActualIntent);
                    } else {
                        app.melvavan.effezzientordermodulelibrary.common.Smart.redirectToLoginPage(CurrentActivity, "Please log in to see Target vs Actual.", getSupportFragmentManager());
                    }
                } else {
                    CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                }
                break;

            case R.id.nav_available_stock:
                if (Smart.isInternetAvailable(CurrentActivity)) {
                    if (Smart.isLoggedIn(CurrentActivity)) {
                        Intent currentStockIntent = new Intent(CurrentActivity, CurrentAvailableStockActivity.class);
                        // Opens the library stock screen with the customer type "CO".
                        currentStockIntent.putExtra("customer_type", "CO");
                        startActivity(currentStockIntent);
                    } else {
                        app.melvavan.effezzientordermodulelibrary.common.Smart.redirectToLoginPage(CurrentActivity, "Please log in to see your Stock Reprot.", getSupportFragmentManager());
                    }
                } else {
                    CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                }
                break;
            case R.id.nav_my_address:
                if (Smart.isInternetAvailable(CurrentActivity)) {
                    if (Smart.isLoggedIn(CurrentActivity)) {
                        Intent allProviderIntent = new Intent(CurrentActivity, OrderModuleAddressActivity.class);
                        // Passes "select" under the library's Constants.FROM key to the address
                        // screen.
                        allProviderIntent.putExtra(Constants.FROM, "select");
                        startActivity(allProviderIntent);
                    } else {
                        app.melvavan.effezzientordermodulelibrary.common.Smart.redirectToLoginPage(CurrentActivity, "Please log in to see your Address List.", getSupportFragmentManager());
                    }
                } else {
                    CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                }
                break;
            case R.id.nav_order_history:
                if (Smart.isInternetAvailable(CurrentActivity)) {
                    if (Smart.isLoggedIn(CurrentActivity)) {
                        Intent order_list_intent = new Intent(CurrentActivity, OrderListNewActivity.class);
                        order_list_intent.putExtra("is_distributor_order", true);
                        startActivity(order_list_intent);
                    } else {
                        app.melvavan.effezzientordermodulelibrary.common.Smart.redirectToLoginPage(CurrentActivity, "Please log in to see your added product in Cart.", getSupportFragmentManager());
                    }
                } else {
                    CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                }
                break;
            case R.id.nav_about_us:
                if (Smart.isInternetAvailable(CurrentActivity)) {
                        startActivity(new Intent(CurrentActivity, WebViewActivity.class));

                } else {
                    CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                }
                break;
            case R.id.nav_faqs:
                if (Smart.isInternetAvailable(CurrentActivity)) {

                        startActivity(new Intent(CurrentActivity, FAQsActivity.class));

                } else {
                    CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                }
                break;
            case R.id.nav_contact_us:
                if (Smart.isInternetAvailable(CurrentActivity)) {
                        startActivity(new Intent(CurrentActivity, ContactUsActivity.class));
                } else {
                    CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                }
                break;
            case R.id.nav_login:
                startActivity(new Intent(CurrentActivity, LoginActivity.class));
                break;
            case R.id.nav_logout:
                // Request code 1001 lets onYesNoDialogButtonClicked recognise the answer to this
                // logout dialog.
                Smart.showYesNoDialog(CurrentActivity, "Logout", "Do you want to logged out from application?", "Yes", "No", false, 1001, this, getSupportFragmentManager());
                break;
        }

        // Runs for every selection, including ids that match no case, so the drawer always closes
        // on the start edge.
        DrawerLayout drawer = findViewById(R.id.sales_dashboard_darwaer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onYesNoDialogButtonClicked(int requestCode, int choice) {
        // Acts only on request code 1001 with choice 1; any other choice leaves the session as it
        // is.
        if (requestCode == 1001) {
            if (choice == 1) {
                SharedPrefManager SPM = new SharedPrefManager(CurrentActivity);
                // The logout is recorded with the stored personid before ClearSession runs, so the
                // id is read while it is still stored.
                Smart.UpdateLoginHistoryAction(CurrentActivity, SPM.GetSPDataString("personid", ""), "", "logout");
                SPM.ClearSession();
                startActivity(new Intent(CurrentActivity, SplashScreenActivity.class));
                // finish takes the dashboard off the back stack, so Back from the splash screen
                // does not return to it.
                finish();
            }
        }
    }

    private void GetLandingPageConfiguration(){

        // Integer.parseInt needs CompanyId to be a decimal integer. With the empty default from
        // init no request is sent.
        if (CompanyId == null || CompanyId.isEmpty()) {
            return;
        }
        // Arguments are the parsed company id, a fixed 0 and empty strings, then the page type and
        // the selected filters; the entity is then serialised with the shared Gson instance and
        // sent as a JSON body.
        GetLandingPageConfigurationRequestEntity getLandingPageConfigurationRequestEntity = new GetLandingPageConfigurationRequestEntity(Integer.parseInt(CompanyId), 0, "", pageType, "", arr_selected_values);
        String requestDataJson = Smart.GetGSON().toJson(getLandingPageConfigurationRequestEntity);
        LogUtils.printVerbose(TAG, Smart.GetGSON().toJson(getLandingPageConfigurationRequestEntity));
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(requestDataJson, evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants.JSON);

        try {
            // Task id "181" ties this request to the matching case in OnResponse; an IOException
            // is only printed, so the dashboard then stays empty with no message.
            WebService.FetchDataProgressDialog(CurrentActivity, "https://app.example/WebApi/api/LandingPage/GetLandingPageConfiguration//DeviceType=Android", requestBody, "181");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * The reply is parsed on the calling thread, and view changes are posted with runOnUiThread. A
     * false statuscode shows the server's error message. Sections are applied in order, and each
     * section resets the visibility of the pager, tabs and cards. For example, the list [TabView,
     * CardView] ends with the cards visible and the pager hidden.
     */
    @Override
    public void OnResponse(String taskId, String responseCode, String response) {
            switch (taskId) {
                case "181":
                    DynamicLandingPageEntity dynamicLandingPageEntity;
                    try {
                        dynamicLandingPageEntity = Smart.GetGSON().fromJson(response, DynamicLandingPageEntity.class);
                        runOnUiThread(() -> {
                            if (dynamicLandingPageEntity.statuscode) {
                                if (dynamicLandingPageEntity.getData().getArr_configuration().size() > 0){
                                    for(DynamicLandingPageEntity.Data.Configuration configuration : dynamicLandingPageEntity.getData().getArr_configuration()) {
                                        setDynamicControls(configuration);
                                    }
                                }
                            } else {
                                Toast.makeText(CurrentActivity, dynamicLandingPageEntity.getErrordata().message, Toast.LENGTH_LONG).show();
                            }
                        });
                    } catch (Exception ex) {
                        // Reached when parsing the reply throws, for example on malformed JSON; a
                        // generic toast is shown instead.
                        ex.printStackTrace();
                        runOnUiThread(() -> Toast.makeText(CurrentActivity, "Unable to load the dashboard.", Toast.LENGTH_LONG).show());
                    }
                    break;
                default:
                    // Forward other responses to the visible tab; FragmentStateAdapter tags its fragments "f" + item id
                    Fragment tabSwipeFragment = getSupportFragmentManager().findFragmentByTag("f" + mViewPager.getCurrentItem());
                    // A null lookup fails instanceof, so replies are dropped while no tab fragment
                    // exists. ViewPagerAdapter does not override getItemId, so the id equals the
                    // position; for example, tab 2 is found under "f2".
                    if (tabSwipeFragment instanceof WebService.WSResponse) {
                        ((WebService.WSResponse) tabSwipeFragment).OnResponse(taskId, responseCode, response);
                    }
                    break;
            }
        }

    /**
     * Section types are matched case-insensitively. Only "TabView" and "CardView" change the
     * screen, and any other type is ignored.
     */
    private void setDynamicControls(DynamicLandingPageEntity.Data.Configuration configuration){
        if(configuration.getSectiontype().equalsIgnoreCase("TabView")){
            // Each content item of the section becomes one page, built by
            // ViewPagerAdapter.createFragment.
            mViewPagerAdapter = new ViewPagerAdapter((FragmentActivity) CurrentActivity, configuration.getArr_content());
            // Keeps one page on each side of the current page created while off screen.
            mViewPager.setOffscreenPageLimit(1);
            mViewPager.setAdapter(mViewPagerAdapter);
            tabLayout.bringToFront();
            // The mediator is attached after setAdapter; each tab's title is the heading of the
            // content item at the same position.
            new TabLayoutMediator(tabLayout, mViewPager,
                    new TabLayoutMediator.TabConfigurationStrategy() {
                        @Override
                        public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                            tab.setText(configuration.getArr_content().get(position).getHeading());
                        }
                    }).attach();

            // A single content item hides the tab strip but still shows its page; with three items
            // the strip is shown.
            if (configuration.getArr_content().size() > 1) {
                tabLayout.setVisibility(View.VISIBLE);
            } else {
                tabLayout.setVisibility(View.GONE);
            }

            mViewPager.setVisibility(View.VISIBLE);
            card_view_control.setVisibility(View.GONE);

        }
        if(configuration.getSectiontype().equalsIgnoreCase("CardView")) {

            mViewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            card_view_control.setVisibility(View.VISIBLE);
            // The card header comes from the section subtype, and the cards use the "linear" view
            // type.
            card_view_control.setBlock1Header(configuration.getSectionsubtype());
            card_view_control.setViewType("linear");
            ArrayList<OrderModuleFilterValuesWithImageEntity> brandsEntities = new ArrayList<>();
            // Each content item maps its type, heading, reference id and mobile url into a card
            // entity, with fixed defaults in the other fields.
            for(DynamicLandingPageEntity.Data.Configuration.Content content : configuration.getArr_content()){
                brandsEntities.add(new OrderModuleFilterValuesWithImageEntity(content.getContenttype(), content.getHeading(), content.getContentrefid(),
                        0, "", false, content.getMobileurl(), ""));
            }
            card_view_control.setArrayList(brandsEntities);
            card_view_control.setAlphaView();
        }
    }

    /**
     * Builds pages from the activity's fragment manager and lifecycle; this fragment manager is
     * also where OnResponse looks up the current tab by tag.
     */
    public static class ViewPagerAdapter extends FragmentStateAdapter {

        ArrayList<DynamicLandingPageEntity.Data.Configuration.Content> arrayList;

        public ViewPagerAdapter(FragmentActivity fragmentActivity, ArrayList<DynamicLandingPageEntity.Data.Configuration.Content> arrayList) {
            super(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
            this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // The pager asks only for positions from 0 to getItemCount minus 1, and each page
            // receives its own content item.
            return DynamicLandingPageTabSwipeFragment.newInstance(arrayList.get(position));
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }


    }

    /**
     * A card click only logs the card's image path.
     */
    @Override
    public void onBrandClick(OrderModuleFilterValuesWithImageEntity orderModuleFilterValuesWithImageEntity) {
        LogUtils.printVerbose(TAG, orderModuleFilterValuesWithImageEntity.getImagepath());
    }
}
