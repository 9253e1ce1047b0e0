/*
 * Loads one notification category from the web service in pages of 50 rows and shows them in a
 * RecyclerView. The category arrives as the "Name" argument set by newInstance. onActivityCreated
 * then runs init, UIComponent and SetData in that order. A fetch is started in four ways: the
 * first load in SetData, the view becoming visible while resumed, a swipe refresh, and the last
 * row scrolling into view. Each reply reaches OnResponse under request id "180". OnResponse
 * replaces the list on page 1 or appends to it on later pages, then advances pagenumber and
 * LoadMore from the reply's next page. The adapter click callback routes to another screen by hub
 * name.
 */
package evrano.cloudapp.net.cpsservices.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import evrano.cloudapp.net.cpsservices.Activity.InformationDeskNewActivity;
import evrano.cloudapp.net.cpsservices.Activity.OrderListNewActivity;
import evrano.cloudapp.net.cpsservices.Adapter.TrelloNotificationListAdapter;
import evrano.cloudapp.net.cpsservices.Adapter.TrelloNotificationTitleAdapter;
import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.LogUtils;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Controls.EndlessRecyclerViewScrollListener;
import evrano.cloudapp.net.cpsservices.Controls.NotificationTitleItem;
import evrano.cloudapp.net.cpsservices.Entity.TrelloNotificationListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

public class TrelloNotificationListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, WebService.WSResponse,TrelloNotificationListAdapter.OnTrelloNotificationClick {
    //notification Adapter
    private TrelloNotificationTitleAdapter trelloNotificationTitleAdapter;
    // View
    private View itemView = null;
    private SwipeRefreshLayout swipe_refresh_trello_notification;
    private ImageView iv_trello_no_data_found;
    private RecyclerView rv_trello_notification_list;

    // API Parameter
    private String UserId, CompanyId, category_name;
    /**
     * The page the next request asks for. It is reset to 1 on refresh and on visibility, and after
     * a reply it moves to the reply's next page when that is larger. For example, page 1 answered
     * with next 2 makes the following request ask for page 2.
     */
    private int pagenumber = 1;
    /**
     * totalCount is parsed from the reply's total; scrollValue sums every vertical scroll delta.
     */
    private int totalCount, scrollValue;
    /**
     * Gates scroll-triggered paging. It is cleared before a scroll fetch so repeated scroll events
     * send only one request, and it is set true again only when a reply reports a later page.
     */
    private Boolean LoadMore = true;

    // Data Arraylist
    private ArrayList<TrelloNotificationListEntity.Data> arr_criteria_list;


    private Bundle bundle;
    // Scroll Listener
    private EndlessRecyclerViewScrollListener listscrollListener, scrollListener;
    /**
     * Set by setUserVisibleHint. It is true when the fragment became visible while already
     * resumed, where that call has already fetched, so SetData skips its own fetch.
     */
    private boolean fragmentResume = false;
    /**
     * True when visibility was granted before the fragment resumed; SetData then does the first
     * fetch.
     */
    private boolean fragmentVisible = false;
    private boolean fragmentOnCreated = false;

    public TrelloNotificationListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this to create the fragment, because init reads the arguments bundle without a null
     * check and needs the "Name" key.
     */
    public static TrelloNotificationListFragment newInstance(String name) {

        TrelloNotificationListFragment frag = new TrelloNotificationListFragment();
        Bundle args = new Bundle();
        args.putString("Name", name);

        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        itemView = LayoutInflater.from(getActivity()).inflate(R.layout.frag_trello_notification_list, container, false);

        return itemView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: UIComponent needs itemView, and SetData needs the ids and category
        // from init plus the views from UIComponent.
        init();
        UIComponent();
        SetData();
    }

    private void init() {
        // Parameter

        SharedPrefManager sharedPrefManager = new SharedPrefManager(getActivity());
        // Both ids default to an empty string when missing; only UserId goes into the request
        // body.
        UserId = sharedPrefManager.GetSPDataString("personid", "");
        CompanyId = sharedPrefManager.GetSPDataString("CompanyID", "");
        bundle = this.getArguments();
        category_name = bundle.getString("Name");
    }

    private void UIComponent() {


        swipe_refresh_trello_notification = itemView.findViewById(R.id.swipe_refresh_trello_notification);
        swipe_refresh_trello_notification.setOnRefreshListener(this);
        iv_trello_no_data_found = itemView.findViewById(R.id.iv_trello_no_data_found);
        rv_trello_notification_list = itemView.findViewById(R.id.rv_trello_notification_list);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_trello_notification_list.setLayoutManager(linearLayoutManager);

        arr_criteria_list = new ArrayList<>();
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                linearLayoutManager.findFirstVisibleItemPosition();

                // Accumulates the vertical offset; dy is positive when scrolling down.
                scrollValue += dy;
                int currentPosition = linearLayoutManager.findLastVisibleItemPosition();
                LogUtils.printVerbose("Scroll", currentPosition + " : " + linearLayoutManager.getItemCount());
                // Load the next page once the last item becomes visible
                if (currentPosition == linearLayoutManager.getItemCount() - 1) {
                    // This fires when the last adapter row is visible, e.g. 50 rows, so position
                    // 49 equals 50 - 1. Clearing LoadMore first keeps further scroll events from
                    // sending duplicate requests until a reply turns it back on.
                    if (LoadMore) {
                        LoadMore = false;
                        // Uses pagenumber, which the previous reply already advanced to the next
                        // page.
                        GetTrelloNotificationList(category_name);
                    }
                }
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

            }
        };

        rv_trello_notification_list.addOnScrollListener(scrollListener);
    }

    private void SetData() {

        // Fetches only when visibility was granted before the view existed; if the fragment was
        // resumed at that time, setUserVisibleHint already fetched.
        if (!fragmentResume && fragmentVisible && bundle != null) {

            // Without a connection only a toast is shown and no request is sent.
            if (Smart.isInternetAvailable(getActivity())) {
                pagenumber = 1;
                GetTrelloNotificationList(category_name);
            } else {
                CustomToast.makeText(getActivity(), getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_SHORT, CustomToast.ERROR).show();

            }

        }
    }

    private void GetTrelloNotificationList(String notificationtype) {
        // serializeNulls keeps a null field as JSON null in the body instead of dropping the key.
        GsonBuilder gsonb = new GsonBuilder().serializeNulls();
        gsonb.setPrettyPrinting();
        Gson gson = gsonb.create();
        final HashMap<String, String> dataDetails = new HashMap<>();
        dataDetails.put("personid", UserId);
        dataDetails.put("pagenumber", String.valueOf(pagenumber));
        // Page size is fixed at 50 rows per request.
        dataDetails.put("noofrecords", "50");
        dataDetails.put("notificationtype", notificationtype);
        String json = gson.toJson(dataDetails);

        RequestBody requestBody = RequestBody.create(WebAPIConstants.JSON, json);

        try {
            // The last argument "180" is the request id that OnResponse switches on. Anything
            // thrown here is only printed and the list stays as it was.
            WebService.FetchDataProgressDialog(getActivity(),
                    "https://crm-host.example/CardioWebApi/api/NotificationList/List/DeviceType=Android", requestBody,
                    "180");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        pagenumber = 1;
        // Clears the child views only; the adapter's rows stay until the page 1 reply replaces
        // them.
        rv_trello_notification_list.removeAllViews();
        // The request shows its own modal progress dialog, and WebService gives no callback on a
        // failed or empty reply, so the swipe spinner is stopped here instead of by the reply.
        swipe_refresh_trello_notification.setRefreshing(false);
        GetTrelloNotificationList(category_name);
    }

    @Override
    public void OnResponse(String requestId, String ResultStatus, final String resposeData) {

        // Only "180" is handled; other request ids are ignored.
        switch (requestId) {
            case "180": {
                // Get Trello Notification List Work
                final FragmentActivity activity = getActivity();
                // A reply arriving after the fragment has detached is dropped.
                if (activity == null) {
                    break;
                }
                // A null or empty reply leaves the list, the no-data image and LoadMore unchanged.
                if (!Smart.isStringNullOrEmpty(resposeData)) {
                    // The reply may arrive off the main thread, so every view change is posted to
                    // the UI thread.
                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            TrelloNotificationListEntity entity = Smart.GetGSON().fromJson(resposeData, TrelloNotificationListEntity.class);
                            swipe_refresh_trello_notification.setRefreshing(false);
                            // A status code of 1 means success; any other value clears the rows
                            // and shows the no-data image.
                            if (entity.statuscode == 1) {
                                if (entity.getArr_type_data().size() > 0) {
                                    iv_trello_no_data_found.setVisibility(View.GONE);
                                    // parseInt throws if the reply's total is not a plain integer.
                                    totalCount = Integer.parseInt(entity.getTotalCount());
                                    if (pagenumber == 1) {
                                        arr_criteria_list = entity.getArr_type_data();
                                        trelloNotificationTitleAdapter = new TrelloNotificationTitleAdapter(getActivity(), arr_criteria_list);
                                        rv_trello_notification_list.setAdapter(trelloNotificationTitleAdapter);
                                        // Old decorations are removed before one bound to the new
                                        // adapter is added. Otherwise every first-page load would
                                        // stack another decoration.
                                        while (rv_trello_notification_list.getItemDecorationCount() > 0) {
                                            rv_trello_notification_list.removeItemDecorationAt(0);
                                        }
                                        rv_trello_notification_list.addItemDecoration(new NotificationTitleItem(trelloNotificationTitleAdapter));
                                        trelloNotificationTitleAdapter.notifyDataSetChanged();
                                    } else {
                                        // Appends into the list the adapter already holds, so
                                        // notifyDataSetChanged shows the new rows.
                                        arr_criteria_list.addAll(entity.getArr_type_data());
                                        trelloNotificationTitleAdapter.notifyDataSetChanged();
                                    }
                                    // Paging continues only while the reply's next page exceeds
                                    // the current one. For example, on page 3 with next 3,
                                    // LoadMore becomes false.
                                    if (entity.getNext() > pagenumber) {
                                        pagenumber = entity.getNext();
                                        LoadMore = true;
                                    } else {
                                        LoadMore = false;
                                    }
                                } else if (pagenumber > 1) {
                                    LoadMore = false;
                                } else {
                                    // An empty first page clears every row shown so far.
                                    arr_criteria_list.clear();
                                    trelloNotificationTitleAdapter = new TrelloNotificationTitleAdapter(getActivity(), arr_criteria_list);
                                    rv_trello_notification_list.setAdapter(trelloNotificationTitleAdapter);
                                    iv_trello_no_data_found.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A failed status empties the shared list, builds a fresh adapter
                                // and shows the no-data image.
                                arr_criteria_list.clear();
                                trelloNotificationTitleAdapter = new TrelloNotificationTitleAdapter(getActivity(), arr_criteria_list);
                                rv_trello_notification_list.setAdapter(trelloNotificationTitleAdapter);
                                iv_trello_no_data_found.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
                break;
            }

        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visible and resumed: page 1 is fetched right away, and the flags make SetData skip its
        // own fetch.
        if (isVisibleToUser && isResumed()) {

            fragmentResume = true;
            fragmentVisible = false;
            fragmentOnCreated = true;

            if (Smart.isInternetAvailable(getActivity())) {
                pagenumber = 1;
                GetTrelloNotificationList(category_name);
            } else {
                CustomToast.makeText(getActivity(), getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_SHORT, CustomToast.ERROR).show();

            }

        } else if (isVisibleToUser) {
            fragmentResume = false;
            fragmentVisible = true;
            fragmentOnCreated = true;
        } else if (!isVisibleToUser && fragmentOnCreated) {
            fragmentVisible = false;
            fragmentResume = false;
        }
    }

    @Override
    public void onTrelloNotificationTaskClick(String hubcode, String hubname) {
        EditModule(hubcode,hubname);



    }
    private void EditModule(String hubcode,String hubname){
        // Routing depends only on hubname, compared in lower case, so "CA" matches "ca". Unmatched
        // names do nothing, and a null hubname throws.
        switch (hubname.toLowerCase()) {
            case "ca":
                Smart.GoToOrderModule(getActivity(), false, "", null, 0, false,"","");
                break;
            case "i" : {
                Intent intentCust = new Intent(getActivity(), InformationDeskNewActivity.class);

                startActivity(intentCust);
                break;
            }
            case "o" : {
                Intent intentOrders = new Intent(getActivity(), OrderListNewActivity.class);

                startActivity(intentOrders);
                break;
            }

        }




    }
}
