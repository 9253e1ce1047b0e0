/*
 * Loads FAQ categories from the web service and shows each one as a tab with its own
 * FAQsSubCategoryFragment in a ViewPager. onCreate calls init for fonts and the stored ids, then
 * UIComponent for the pager, tabs and empty list, then GetFAQsCategory. The reply comes back to
 * OnResponse under request code "160". That reply fills faqCategoryList and attaches a new
 * adapter. Responses with any other request code go to the fragment on screen, found by the tag
 * FragmentPagerAdapter gives it, if that fragment implements WebService.WSResponse.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.LogUtils;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Entity.FAQsCategoryEntity;
import evrano.cloudapp.net.cpsservices.Fragment.FAQsSubCategoryFragment;
import evrano.cloudapp.net.cpsservices.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class FAQsActivity extends AppCompatActivity implements WebService.WSResponse {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private static final String TAG = FAQsActivity.class.getSimpleName();
    private Activity CurrentActivity = FAQsActivity.this;
    /**
     * Both are empty until init reads them from preferences; an empty UserId is sent as "0".
     */
    private String CompanyId = "", UserId = "";
    /**
     * The adapter holds this same list reference, so this list backs both the tab titles and the
     * pages.
     */
    private ArrayList<FAQsCategoryEntity.Data> faqCategoryList;
    private SharedPrefManager spm;
    private ViewPagerAdapter adapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Smart.SetToolBar(FAQsActivity.this, toolbar);
        Smart.FontStyle();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        init();
        UIComponent();
        // The request is sent after UIComponent so that viewPager exists when the reply sets the
        // adapter.
        GetFAQsCategory();
    }

    private void init() {
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        spm = new SharedPrefManager(CurrentActivity);
        UserId = spm.GetSPDataString("personid", "");
        CompanyId = spm.GetSPDataString("CompanyID", "");
    }

    private void UIComponent() {
        faqCategoryList = new ArrayList<>();
        viewPager = (ViewPager) findViewById(R.id.FAQsViewpager);
        // Keeps one page on each side of the current one alive, the same as the ViewPager default.
        viewPager.setOffscreenPageLimit(1);
        tabLayout = (TabLayout) findViewById(R.id.FAQsTabs);
        // The tabs pick up titles from getPageTitle once an adapter is set later; until the
        // category reply arrives there are no tabs.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    private void GetFAQsCategory() {
        Map<String, String> params = new HashMap();
        // A missing or empty stored "personid" is sent as the string "0".
        if (Smart.isStringNullOrEmpty(UserId))
            params.put("UserID", "0");
        else
            params.put("UserID", UserId);
        // A fixed company id is sent, not the CompanyId read in init.
        params.put("companyid", String.valueOf(47));
        JSONObject jsonObj = new JSONObject(params);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObj.toString());
        try {
            // "160" is the request code that OnResponse matches to handle this reply.
            WebService.FetchDataProgressDialog(CurrentActivity,
                    "https://crm.example/CardioWebApi/api/FAQ/GetFAQCategory/DeviceType=Android", body, "160");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnResponse(String requestCode, String status, final String response) {
        switch (requestCode) {
            case "160":
                if (status == "Success") {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                FAQsCategoryEntity objFAQsCategory = Smart.GetGSON().fromJson(response, FAQsCategoryEntity.class);
                                LogUtils.printVerbose(TAG, objFAQsCategory.getDataArr().toString());
                                if (objFAQsCategory.statuscode) {
                                    // An empty category list shows a toast and leaves the pager
                                    // without an adapter.
                                    if (objFAQsCategory.getDataArr().size() > 0) {
                                        // Appends to whatever the list already holds, then builds
                                        // a fresh adapter over it.
                                        faqCategoryList.addAll(objFAQsCategory.getDataArr());
                                        adapter = new ViewPagerAdapter(getSupportFragmentManager(), faqCategoryList);
                                        viewPager.setAdapter(adapter);
                                    } else {
                                        CustomToast.makeText(CurrentActivity, getString(R.string.NO_CATEGORY_FOUND), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    // When statuscode is false, the server's error message is
                                    // shown.
                                    CustomToast.makeText(CurrentActivity, objFAQsCategory.errordata.message, Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception ex) {
                                // Any parse failure, including a null data array, reports the same
                                // "no category" message.
                                CustomToast.makeText(CurrentActivity, getString(R.string.NO_CATEGORY_FOUND), Toast.LENGTH_LONG).show();
                                ex.printStackTrace();
                            }
                        }
                    });
                }
                break;
            default:
                // Every other request code goes to the page currently on screen, using the tag
                // FragmentPagerAdapter assigns to each fragment it adds.
                Fragment fragment = adapter.getActiveFragment(getSupportFragmentManager(), viewPager, viewPager.getCurrentItem());
                // instanceof is false for null, so the response is dropped if that page has no
                // fragment yet.
                if (fragment instanceof WebService.WSResponse) {
                    ((WebService.WSResponse) fragment).OnResponse(requestCode, status, response);
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // There is no return here, so after going back the method still returns the
                // superclass result.
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<FAQsCategoryEntity.Data> arrayList;

        public ViewPagerAdapter(FragmentManager fm, ArrayList<FAQsCategoryEntity.Data> faqCategoryList) {
            super(fm);
            this.arrayList = faqCategoryList;
        }

        /**
         * Returns null if the FragmentManager has not yet created the fragment for that position.
         */
        public Fragment getActiveFragment(FragmentManager manager, ViewPager container, int position) {
            return manager.findFragmentByTag(makeFragmentName(container.getId(), position));
        }

        /**
         * Builds the tag FragmentPagerAdapter uses for its fragments; pager id 2131 and index 0
         * give "android:switcher:2131:0".
         */
        private String makeFragmentName(int viewId, int index) {
            return "android:switcher:" + viewId + ":" + index;
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the FragmentManager has no fragment for the position; it passes
            // that category's id, name and image.
            return FAQsSubCategoryFragment.newInstance(arrayList.get(position).getFaqcategoryid(), arrayList.get(position).getFaqcategoryname(), arrayList.get(position).getFaqimage());
        }

        @Override
        public int getCount() {
            // The page count follows the shared list, so it grows when categories are appended.
            return arrayList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab label is the category name at the same position as the page.
            return arrayList.get(position).getFaqcategoryname();
        }
    }
}
