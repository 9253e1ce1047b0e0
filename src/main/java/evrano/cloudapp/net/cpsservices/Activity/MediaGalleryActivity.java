/*
 * Shows the images and videos of one album in a three-column grid and opens the one the user taps.
 * init takes the album id from the GetAlbumListEntity.Data passed under "Data", the same key the
 * album list uses. GetAlbumDetails then posts the person, company and album ids with a progress
 * dialog under tag "189". OnResponse replaces the grid's contents or shows a no-data image.
 * OnClickImage opens a full-screen image viewer or a video player depending on each item's URL
 * type.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import evrano.cloudapp.net.cpsservices.Adapter.MediaGalleryListAdapter;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.Constants;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Entity.GetAlbumListEntity;
import evrano.cloudapp.net.cpsservices.Entity.GetMediaGalleryListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MediaGalleryActivity extends AppCompatActivity implements WebService.WSResponse, MediaGalleryListAdapter.OnMediaGalleryList {

    private Activity CurrentActivity = this;
    private RecyclerView rv_media_list;
    private ImageView img_media_no_data_found;
    private MediaGalleryListAdapter mediaGalleryListAdapter;

    private String UserID, CompanyID, albumid;
    private ArrayList<GetMediaGalleryListEntity.Data> arr_gallery_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_gallery);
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

        arr_gallery_list = new ArrayList<>();

        // With no extras albumid stays null and is sent as JSON null. If extras exist but "Data"
        // is absent, data is null and getAlbumid throws.
        if (getIntent().getExtras() != null) {
            GetAlbumListEntity.Data data = (GetAlbumListEntity.Data)
                    getIntent().getExtras().getSerializable("Data");
            // The numeric id becomes a string for the request map; for example, id 7 becomes "7".
            albumid = String.valueOf(data.getAlbumid());
        }
    }

    private void UIComponent() {
        rv_media_list = findViewById(R.id.rv_media_list);
        // Three columns, scrolling vertically; each cell is bound by MediaGalleryListAdapter.
        GridLayoutManager layoutManager = new GridLayoutManager(CurrentActivity, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_media_list.setLayoutManager(layoutManager);

        img_media_no_data_found = findViewById(R.id.img_media_no_data_found);
        // Hidden until a response reports an empty item list.
        img_media_no_data_found.setVisibility(View.GONE);

        GetAlbumDetails();
    }

    private void GetAlbumDetails() {
        GsonBuilder builder = new GsonBuilder();
        // serializeNulls keeps a null albumId in the JSON as an explicit null key instead of
        // omitting it.
        builder.serializeNulls();
        builder.setPrettyPrinting();
        Gson gson = builder.create();
        Map<String, String> RequestBodyMap = new HashMap();
        RequestBodyMap.put("personid", UserID);
        RequestBodyMap.put("CompanyId", CompanyID);
        RequestBodyMap.put("albumId", albumid);
        RequestBody requestBody = RequestBody.create(WebAPIConstants.JSON, gson.toJson(RequestBodyMap));

        try {
            WebService.FetchDataProgressDialog(CurrentActivity,
                    "https://crm.example/CardioWebApi/api/ImageAlbum/GetAlbumDetails", requestBody,
                    "189");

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
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void OnResponse(String requestId, String status, String response) {
        switch (requestId) {
            case "189":
                // Parsing and adapter changes are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GetMediaGalleryListEntity entity;
                        try {
                            entity = Smart.GetGSON().fromJson(response, GetMediaGalleryListEntity.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure only prints the stack trace, and the screen keeps
                            // its previous state.
                            return;
                        }
                        if (entity != null && entity.statuscode) {
                            // A null item array leaves the screen unchanged; only an empty array
                            // shows the no-data image.
                            if (entity.getArr_data() == null) {
                            } else {
                                if (entity.getArr_data().size() > 0) {
                                    img_media_no_data_found.setVisibility(View.GONE);
                                    // Clearing first makes a repeated response replace the grid
                                    // contents rather than add duplicates to them.
                                    arr_gallery_list.clear();
                                    arr_gallery_list.addAll(entity.getArr_data());
                                    mediaGalleryListAdapter = new MediaGalleryListAdapter(CurrentActivity, arr_gallery_list);
                                    rv_media_list.setAdapter(mediaGalleryListAdapter);

                                } else {
                                    img_media_no_data_found.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void OnClickImage(GetMediaGalleryListEntity.Data data) {
        // Only the Constants.Image type opens ShowImageActivity; every other type goes to
        // VideoViewActivity. A null URL type throws here.
        if (data.getUrltype().equalsIgnoreCase(Constants.Image)) {
            Intent i = new Intent(CurrentActivity, ShowImageActivity.class);
            i.putExtra("FilePath", data.image);
            startActivity(i);
        } else {
            // Both branches pass the item's image field under "FilePath", so for videos that field
            // holds the media path too.
            Intent i = new Intent(CurrentActivity, VideoViewActivity.class);
            i.putExtra("FilePath", data.image);
            startActivity(i);
        }
    }
}
