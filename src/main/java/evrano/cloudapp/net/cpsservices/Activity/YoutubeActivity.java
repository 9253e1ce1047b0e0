/*
 * Lists the videos of a YouTube channel through the YouTube Data API search endpoint, loading
 * further pages as the user scrolls. onCreate sets up the toolbar and an empty list. UIComponent
 * then wires the RecyclerView to an endless-scroll listener, checks the YouTube service and
 * requests the first page. Each request goes through WebService under the code "185", and
 * OnResponse parses the reply and either replaces or extends the list. The LoadMore flag is
 * cleared before a scroll-triggered request and set again from the reply's nextPageToken, so only
 * one such request runs at a time. Tapping a video opens PlayYoutubeVideoActivity with that
 * video's id.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;

import evrano.cloudapp.net.cpsservices.Adapter.YoutubeVideoListAdapter;
import evrano.cloudapp.net.cpsservices.Common.LogUtils;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Controls.EndlessRecyclerViewScrollListener;
import evrano.cloudapp.net.cpsservices.Entity.GetYoutubeVideoListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class YoutubeActivity extends AppCompatActivity implements WebService.WSResponse, YoutubeVideoListAdapter.OnYoutubeVideoList {

    private static final String TAG = YoutubeActivity.class.getSimpleName();
    private Activity CurrentActivity = this;

    /**
     * Request code for the recovery dialog; onActivityResult matches it to decide whether to
     * recreate the screen.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1001;

    private RecyclerView rv_youtube_video_list;
    private ImageView img_youtube_video_no_data;

    /**
     * The first page replaces this list with the parsed one, and later pages append to it in
     * place.
     */
    private ArrayList<GetYoutubeVideoListEntity.Items> array_youtube_List;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);

        init();
        UIComponent();
    }

    private void init() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Enabling home-as-up makes the toolbar arrow arrive in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        array_youtube_List = new ArrayList<>();

    }

    private void UIComponent() {
        rv_youtube_video_list = (RecyclerView) findViewById(R.id.rv_youtube_video_list);
        img_youtube_video_no_data = (ImageView) findViewById(R.id.img_youtube_video_no_data);
        // Hidden until a reply arrives with an empty item list.
        img_youtube_video_no_data.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CurrentActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_youtube_video_list.setLayoutManager(linearLayoutManager);
        EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // page and totalItemsCount are only logged; the next page is chosen by
                // nextPageToken.
                LogUtils.printVerbose(TAG, "Str--" + page + "--" + totalItemsCount);
                // The flag is cleared before fetching, so more scroll events start nothing until
                // OnResponse sets it again.
                if (LoadMore) {
                    LoadMore = false;
                    GetYoutubeVideoList();
                }
            }
        };
        rv_youtube_video_list.addOnScrollListener(endlessRecyclerViewScrollListener);

        // The check does not block the fetch that follows; the list loads whatever the service
        // status is.
        checkYouTubeApi();
        GetYoutubeVideoList();
    }

    private void checkYouTubeApi() {
        YouTubeInitializationResult errorReason = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(this);
        // A recoverable error shows the platform dialog, whose result comes back to
        // onActivityResult under RECOVERY_DIALOG_REQUEST. Any other non-success result shows a
        // toast instead.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else if (errorReason != YouTubeInitializationResult.SUCCESS) {
            String errorMessage = String.format(getString(R.string.error_player) + errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts true, although the first page is fetched directly from UIComponent and not through
     * this flag.
     */
    private boolean LoadMore = true;
    /**
     * Null until the first reply; while it is null or empty, the first-page URL is used.
     */
    private String nextPageToken;

    private void GetYoutubeVideoList() {
        String url;
        // For example, after a reply whose nextPageToken is "X", the next request ends in
        // "&pageToken=X". Both URLs ask for up to 50 results, newest first.
        if (Smart.isStringNullOrEmpty(nextPageToken).booleanValue()) {
            url = "https://www.googleapis.com/youtube/v3/search?key=YOUR_YOUTUBE_API_KEY&channelId=YOUR_CHANNEL_ID&part=snippet,id&order=date&maxResults=50";
        } else {
            url = "https://www.googleapis.com/youtube/v3/search?key=YOUR_YOUTUBE_API_KEY&channelId=YOUR_CHANNEL_ID&part=snippet,id&order=date&maxResults=50&pageToken=" + nextPageToken;
        }
        try {
            // "185" is the code that OnResponse switches on. A thrown exception is only printed,
            // and LoadMore keeps whatever value the caller left.
            WebService.GetFetchDataProgressDialog(CurrentActivity, url, "185");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // recreate builds a fresh instance, so nextPageToken and the list reset and loading starts
        // again from the first page.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retry initialization if user performed a recovery action
            recreate();
        }
    }

    @Override
    public void OnResponse(String mResCode, String success, final String response) {
        // Only "185" is handled. The views are updated inside runOnUiThread, so this callback may
        // be invoked from any thread.
        switch (mResCode) {
            case "185":
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.printInfo("Youtube", response);
                        GetYoutubeVideoListEntity list = Smart.GetGSON().fromJson(response, GetYoutubeVideoListEntity.class);
                        // A reply with no item array changes nothing, and LoadMore stays false, so
                        // scrolling fetches no further pages.
                        if (list.getArr_data() != null) {
                            if (list.getArr_data().size() > 0) {
                                img_youtube_video_no_data.setVisibility(View.GONE);
                                // A response without nextPageToken ends paging (LoadMore stays
                                // false); its items are shown all the same.
                                LoadMore = !Smart.isStringNullOrEmpty(list.getNextPageToken());
                                nextPageToken = list.getNextPageToken();
                                // An empty prevPageToken marks the first page: a new adapter is
                                // built around the reply's list. Later pages append to that same
                                // list, which relies on a first page having created
                                // youtubeVideoListAdapter.
                                if (Smart.isStringNullOrEmpty(list.getPrevPageToken())) {
                                    array_youtube_List.clear();
                                    array_youtube_List = list.getArr_data();
                                    youtubeVideoListAdapter = new YoutubeVideoListAdapter(CurrentActivity, array_youtube_List);
                                    rv_youtube_video_list.setAdapter(youtubeVideoListAdapter);
                                } else {
                                    array_youtube_List.addAll(list.getArr_data());
                                    youtubeVideoListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty page shows the no-data image and clears the list under
                                // a new adapter; LoadMore is left false.
                                img_youtube_video_no_data.setVisibility(View.VISIBLE);
                                array_youtube_List.clear();
                                youtubeVideoListAdapter = new YoutubeVideoListAdapter(CurrentActivity, array_youtube_List);
                                rv_youtube_video_list.setAdapter(youtubeVideoListAdapter);
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * Null until the first reply that has items or an empty item list.
     */
    private YoutubeVideoListAdapter youtubeVideoListAdapter;

    @Override
    public void OnClickVideo(GetYoutubeVideoListEntity.Items mItem) {

        Intent it = new Intent(CurrentActivity, PlayYoutubeVideoActivity.class);
        // PlayYoutubeVideoActivity receives the id under the key "videoid".
        it.putExtra("videoid", mItem.getId().getVideoId());
        startActivity(it);
    }
}
