/*
 * Shows the signed-in person's notifications in a vertical list, fetched a page at a time from the
 * notification web API. onCreate sets up fonts and reads the stored person id, then UIComponent
 * attaches a scroll listener and asks for the first page if the device is online.
 * GetNotificationList posts the person id and the current pagenumber, and the reply comes back
 * through OnResponse under request code "171", which appends rows to arr_criteria_list and picks
 * the next page. The scroll listener and OnResponse share the LoadMore flag and pagenumber: the
 * listener clears LoadMore before each request, and only a reply that announces a further page
 * sets it again.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import evrano.cloudapp.net.cpsservices.Adapter.NotificationAdapter;
import evrano.cloudapp.net.cpsservices.Adapter.NotificationListAdapter;
import evrano.cloudapp.net.cpsservices.Adapter.NotificationTitleAdapter;
import evrano.cloudapp.net.cpsservices.Common.LogUtils;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Controls.EndlessRecyclerViewScrollListener;
import evrano.cloudapp.net.cpsservices.Entity.GetNotificationListEntity;
import evrano.cloudapp.net.cpsservices.Entity.NotificationEntity;
import evrano.cloudapp.net.cpsservices.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

public class NotificationsActivity extends AppCompatActivity implements WebService.WSResponse, NotificationListAdapter.OnNotificationClick {


    /**
     * Read once from shared preferences in init, with an empty string when nothing is stored;
     * UserID is sent as personid with every page request.
     */
    String UserID,CompanyID;
    private Activity CurrentActivity = this;

    private static final String TAG = NotificationsActivity.class.getSimpleName();
    NotificationAdapter notificationAdapter;
    ArrayList<NotificationEntity> arr_notification;
    ProgressDialog progressDialog;


    private RecyclerView rv_notification;

    LinearLayoutManager layoutManager;
    /**
     * Page to request next. It starts at 1 and only OnResponse moves it, to the server's next
     * value; OnResponse also uses it to tell the first load, which builds the adapter, from later
     * pages, which refresh it.
     */
    int pagenumber = 1;
    /*Endless scroll data*/
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Stops the scroll listener from sending a second request while one is out or when no pages
     * remain.
     */
    private Boolean LoadMore = true;

    /*##-- Data list */
    private NotificationListAdapter notificationListAdapter;
    /**
     * Collects rows from all pages; the adapter is built on this same list, so appending to it and
     * notifying the adapter refreshes the view.
     */
    private ArrayList<GetNotificationListEntity.Data> arr_criteria_list;
    private NotificationTitleAdapter notificationTitleAdapter;
    private int totalCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        init();
        UIComponent();
    }

    private void init() {
        // Installs the Calligraphy font interceptor globally; attachBaseContext wraps the context
        // with ViewPump so views inflated here get the default Roboto font.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()))
                .build());
        SharedPrefManager spm = new SharedPrefManager(CurrentActivity);
        UserID = spm.GetSPDataString("personid", "");
        CompanyID = spm.GetSPDataString("CompanyID", "");
    }

    private void UIComponent() {
        rv_notification = findViewById(R.id.rv_notification);
        rv_notification.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_notification.setLayoutManager(layoutManager);
        //Endless Scroll Pagination
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // onLoadMore only logs; paging is driven by the onScrolled override below.
                String STR = "Str--" + page + "--" + totalItemsCount;
                LogUtils.printVerbose(TAG, STR);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load the next page once the last item becomes visible
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                LogUtils.printVerbose("Scroll", lastVisibleItemPosition + " : " + layoutManager.getItemCount());
                // True when the last adapter row is on screen; for example, with 100 rows loaded
                // it fires once position 99 becomes visible.
                if (lastVisibleItemPosition == (layoutManager.getItemCount() - 1)) {
                    if (LoadMore) {
                        // Cleared before the request so that more scroll events during the call
                        // send no duplicates; OnResponse sets it back only when another page
                        // exists.
                        LoadMore = false;
                        GetNotificationList();
                    }
                }
            }
        };
        // Adds the scroll listener to RecyclerView
        rv_notification.addOnScrollListener(scrollListener);

        /*Call to server for getting Notification Data*/
        if (Smart.isInternetAvailable(NotificationsActivity.this)) {
            GetNotificationList();

        } else {
            Smart.ShowErrorMessageBox(NotificationsActivity.this, "", getString(R.string.NO_ACTIVE_INTERNET_CONNECTION));
        }
        arr_criteria_list = new ArrayList<>();

    }

    private void GetNotificationList() {
        // serializeNulls writes map entries whose values are null instead of dropping those keys
        // from the JSON.
        GsonBuilder gsonBuilder = new GsonBuilder().serializeNulls();
        gsonBuilder.setPrettyPrinting();
        Gson gson = gsonBuilder.create();

        HashMap<String, String> mapparam = new HashMap<>();
        mapparam.put("personid", UserID);
        mapparam.put("pagenumber", String.valueOf(pagenumber));
        // Page size asked of the server: 100 rows per call.
        mapparam.put("noofrecords", "100");

        RequestBody body = RequestBody.create(WebAPIConstants.JSON,
                gson.toJson(mapparam));
        try {
            String Url = "https://api.example/CardioWebApi/api/GetNotificationList/DeviceType=Android";
            // "171" is the request code that OnResponse switches on to recognise this reply.
            WebService.FetchDataProgressDialog(CurrentActivity, Url, body, "171");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onNotificationTaskClick(String taskname, String taskid) {
    }



    @Override
    public void OnResponse(String requestCode, String responseCode, String response) {
        switch (requestCode) {
            case "171":
                // An empty reply is ignored, so a LoadMore value cleared by the scroll listener
                // stays false.
                if (Smart.isStringNullOrEmpty(response) == false) {
                    // Parsing and all list and view updates run on the UI thread, which changes to
                    // views require.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            GetNotificationListEntity ent = Smart.GetGSON().fromJson(response, GetNotificationListEntity.class);
                            // Only statuscode "1" is handled; any other status leaves the list and
                            // LoadMore unchanged.
                            if (ent.statuscode.equals("1")) {

                                if (ent.getArr_data().size() > 0) {
                                    if (rv_notification.getVisibility() == View.GONE) {
                                        rv_notification.setVisibility(View.VISIBLE);
                                    }
                                    arr_criteria_list.addAll(ent.getArr_data());
                                    // The first page builds the adapter around arr_criteria_list;
                                    // later pages only notify it, because the adapter already
                                    // holds that list.
                                    if (pagenumber > 1) {
                                        notificationTitleAdapter.notifyDataSetChanged();
                                    } else {
                                        notificationTitleAdapter = new NotificationTitleAdapter(CurrentActivity, arr_criteria_list);
                                        rv_notification.setAdapter(notificationTitleAdapter);
                                    }

                                    // Paging goes on only while current differs from totalCount
                                    // and next lies beyond current. For example, current 1, next 2
                                    // and total 3 set pagenumber to 2 and turn LoadMore back on,
                                    // while current 3 of total 3 stops paging.
                                    if (ent.getCurrent() != ent.getTotalCount()) {
                                        if (ent.getNext() > ent.getCurrent()) {
                                            pagenumber = ent.getNext();
                                            LoadMore = true;
                                            LogUtils.printVerbose(TAG, "pagenumber--" + pagenumber + "--LoadMore--" + String.valueOf(LoadMore));
                                        } else {
                                            LoadMore = false;
                                            LogUtils.printVerbose(TAG, "pagenumber--" + pagenumber + "--LoadMore--" + String.valueOf(LoadMore));
                                        }
                                    } else {
                                        LoadMore = false;
                                        LogUtils.printVerbose(TAG, "pagenumber--" + pagenumber + "--LoadMore--" + String.valueOf(LoadMore));
                                    }
                                } else {
                                    // An empty first page clears and hides the list; an empty
                                    // later page changes nothing and leaves LoadMore off.
                                    if (pagenumber == 1) {
                                        arr_criteria_list.clear();
                                        rv_notification.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
