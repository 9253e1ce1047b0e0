/*
 * Hosts notification pages in a ViewPager, one page per category, with "All" as the only category.
 * The activity itself is the callback for web-service replies and for notification task clicks. It
 * forwards each one to the fragment the pager adapter reports for the current page, if that
 * fragment implements the same interface. The user and company ids come from shared preferences
 * with an empty-string default.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.melvavan.effezzientordermodulelibrary.controls.CustomTabLayout;

import com.google.android.material.tabs.TabLayout;

import evrano.cloudapp.net.cpsservices.Adapter.TrelloNotificationListAdapter;
import evrano.cloudapp.net.cpsservices.Adapter.TrelloPagerAdapter;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class TrelloNotificationActivity extends AppCompatActivity implements WebService.WSResponse, TrelloNotificationListAdapter.OnTrelloNotificationClick {

    private Activity CurrentActivity = this;
    private String UserID, CompanyID;
    private CustomTabLayout tabs_trello_category_list;
    private ArrayList<String> arr_category_list;
    private TrelloPagerAdapter trelloPagerAdapter;
    private ViewPager viewpager_trello_category_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trello_notification);
        init();
        UIComponent();
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SharedPrefManager sharedPrefManager = new SharedPrefManager(CurrentActivity);
        UserID = sharedPrefManager.GetSPDataString("personid", "");
        CompanyID = sharedPrefManager.GetSPDataString("CompanyID", "");

        //Category List
        arr_category_list = new ArrayList<>();
        // Only one category is added, so the pager has a single page.
        arr_category_list.add("All");
    }

    private void UIComponent() {
        trelloPagerAdapter = new TrelloPagerAdapter(getSupportFragmentManager(), arr_category_list);
        viewpager_trello_category_list = findViewById(R.id.viewpager_trello_category_list);
        // One page is kept alive on either side of the current page.
        viewpager_trello_category_list.setOffscreenPageLimit(1);
        viewpager_trello_category_list.setAdapter(trelloPagerAdapter);
        tabs_trello_category_list = findViewById(R.id.tabs_trello_category_list);
        tabs_trello_category_list.setupWithViewPager(viewpager_trello_category_list);
        // The tab strip is hidden, since a single tab gives nothing to switch between.
        tabs_trello_category_list.setVisibility(View.GONE);
        // Keeps the selected tab in step with pager swipes.
        viewpager_trello_category_list.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs_trello_category_list));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Respond to the action bar's Up/Home button
        if (id == android.R.id.home) {
            onBackPressed();
            // Returning true marks the Up press as handled so super does not act on it too.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void OnResponse(String ReqCode, String uri, String response) {
        // A reply is dropped if the current page's fragment does not implement WSResponse.
        Fragment active = trelloPagerAdapter.getActiveFragment(getSupportFragmentManager(), viewpager_trello_category_list, viewpager_trello_category_list.getCurrentItem());
        if (active instanceof WebService.WSResponse) {
            ((WebService.WSResponse) active).OnResponse(ReqCode, uri, response);
        }
    }

    /**
     * @param trelloNotificationId Item Id
     * @param taskId               Current Item Task id
     */
    @Override
    public void onTrelloNotificationTaskClick(String trelloNotificationId, String taskId) {
        // Same forwarding as OnResponse. A click is ignored when the active fragment does not
        // implement the click interface.
        Fragment active = trelloPagerAdapter.getActiveFragment(getSupportFragmentManager(), viewpager_trello_category_list, viewpager_trello_category_list.getCurrentItem());

        if (active instanceof TrelloNotificationListAdapter.OnTrelloNotificationClick) {
            ((TrelloNotificationListAdapter.OnTrelloNotificationClick) active).onTrelloNotificationTaskClick(trelloNotificationId, taskId);
        }
    }
}
