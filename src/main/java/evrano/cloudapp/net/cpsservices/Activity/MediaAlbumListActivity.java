/*
 * Lists image albums of either the gallery or the award type and opens the one the user picks.
 * init reads the user and company ids from shared preferences and the album type from the
 * Constants.Type intent extra; the type sets the toolbar title. UIComponent prepares a vertical
 * list and then sends one request tagged "186" with a progress dialog. OnResponse fills the list
 * or shows a no-data image, and OnClickAlbum sends the tapped album to MediaGalleryActivity or
 * AwardsActivity according to the same type.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import evrano.cloudapp.net.cpsservices.Adapter.MediaAlbumListAdapter;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.Constants;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Entity.GetAlbumListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MediaAlbumListActivity extends AppCompatActivity implements WebService.WSResponse, MediaAlbumListAdapter.OnMediaAlbumList {

    private Activity CurrentActivity = this;
    private RecyclerView rv_media_album_list;
    private ImageView img_media_album_no_data_found;
    private MediaAlbumListAdapter mediaAlbumListAdapter;
    private String UserID, CompanyID;
    /**
     * Stays null when the activity starts without extras. OnClickAlbum calls equalsIgnoreCase on
     * it, so callers are expected to supply Constants.Type.
     */
    private String type;
    private ArrayList<GetAlbumListEntity.Data> arr_album_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_album_list);
        init();
        UIComponent();
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SharedPrefManager spm = new SharedPrefManager(CurrentActivity);
        UserID = spm.GetSPDataString("personid", "");
        CompanyID = spm.GetSPDataString("CompanyID", "");


        arr_album_list = new ArrayList<>();
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString(Constants.Type);
            // Any type other than Constants.Gallery gets the awards title.
            if (type.equalsIgnoreCase(Constants.Gallery)) {
                getSupportActionBar().setTitle(R.string.media_album_list);
            } else {
                getSupportActionBar().setTitle(R.string.awards_album_list);
            }
        }
    }

    private void UIComponent() {
        rv_media_album_list = findViewById(R.id.rv_media_album_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CurrentActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_media_album_list.setLayoutManager(layoutManager);

        img_media_album_no_data_found = findViewById(R.id.img_media_album_no_data_found);
        // Hidden until a response reports an empty album list.
        img_media_album_no_data_found.setVisibility(View.GONE);

        GetGalleryList();
    }

    private void GetGalleryList() {
        // serializeNulls makes Gson write a null Type or id as JSON null instead of dropping the
        // key, which Gson does by default; pretty printing only adds whitespace to the body.
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        builder.setPrettyPrinting();
        Gson gson = builder.create();
        Map<String, String> RequestBodyMap = new HashMap();
        RequestBodyMap.put("personid", UserID);
        RequestBodyMap.put("CompanyId", CompanyID);
        RequestBodyMap.put("Type", type);
        // The body holds exactly three keys: personid, CompanyId and Type.
        RequestBody requestBody = RequestBody.create(WebAPIConstants.JSON, gson.toJson(RequestBodyMap));

        try {
            WebService.FetchDataProgressDialog(CurrentActivity,
                    "https://crm.example/CardioWebApi/api/ImageAlbum/GetGalleryList", requestBody,
                    "186");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnResponse(String requestId, String status, String response) {
        switch (requestId) {
            case "186":
                // Parsing and view updates are posted to the UI thread, where RecyclerView changes
                // must happen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GetAlbumListEntity entity;
                        try {
                            entity = Smart.GetGSON().fromJson(response, GetAlbumListEntity.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If parsing fails the callback just returns, leaving the list and the
                            // placeholder as they were.
                            return;
                        }
                        // A false statuscode or a null album array changes nothing on screen; only
                        // a present but empty array shows the no-data image.
                        if (entity != null && entity.statuscode) {
                            if (entity.getArr_data() == null) {
                            } else {
                                if (entity.getArr_data().size() > 0) {
                                    img_media_album_no_data_found.setVisibility(View.GONE);
                                    // Albums are appended to arr_album_list, and a new adapter is
                                    // built over the whole list each time.
                                    arr_album_list.addAll(entity.getArr_data());
                                    mediaAlbumListAdapter = new MediaAlbumListAdapter(CurrentActivity, arr_album_list);
                                    rv_media_album_list.setAdapter(mediaAlbumListAdapter);

                                } else {
                                    img_media_album_no_data_found.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void OnClickAlbum(GetAlbumListEntity.Data data) {
        // Both target screens receive the album under the "Data" key. A type that is neither
        // Gallery nor Award does nothing on tap.
        if (type.equalsIgnoreCase(Constants.Gallery)) {
            Intent i = new Intent(CurrentActivity, MediaGalleryActivity.class);
            i.putExtra("Data", data);
            startActivity(i);
        } else if (type.equalsIgnoreCase(Constants.Award)) {
            Intent i = new Intent(CurrentActivity, AwardsActivity.class);
            i.putExtra("Data", data);
            startActivity(i);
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
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
