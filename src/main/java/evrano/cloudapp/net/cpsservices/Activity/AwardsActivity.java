/*
 * Shows the images of one album as a vertical list and opens a detail screen for a tapped row. The
 * album arrives as a serializable intent extra. Its id, together with the person and company ids
 * read from shared preferences, forms a JSON body that WebService posts under request code 189.
 * OnResponse handles that code: it parses the reply and, on the UI thread, either fills the list
 * or shows the empty-state image. A tapped row comes back through OnClickAwardsListItem, which
 * hands both the album and the chosen item to AwardsViewActivity.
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

import evrano.cloudapp.net.cpsservices.Adapter.AwardsListAdapter;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Entity.GetAlbumListEntity;
import evrano.cloudapp.net.cpsservices.Entity.GetMediaGalleryListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

public class AwardsActivity extends AppCompatActivity implements WebService.WSResponse, AwardsListAdapter.OnAwardsListClick {

    /**
     * Same instance as this, kept as a field and passed wherever an Activity or Context is needed.
     */
    private Activity CurrentActivity = AwardsActivity.this;
    private RecyclerView rv_awards_list;
    private GetAlbumListEntity.Data album_data;
    /**
     * One list instance for the whole screen: each successful reply clears and refills it, and the
     * adapter is built over it.
     */
    private ArrayList<GetMediaGalleryListEntity.Data> arr_album_details_list;
    private ImageView img_awards_no_data_found;
    private String UserID, CompanyID, albumid;
    private AwardsListAdapter awardsListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awards);
        // init must run first, because UIComponent ends by sending the request, and that request
        // reads UserID, CompanyID and albumid set in init.
        init();
        UIComponent();
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SharedPrefManager objSharedPrefManager = new SharedPrefManager(CurrentActivity);
        UserID = objSharedPrefManager.GetSPDataString("personid", "");
        CompanyID = objSharedPrefManager.GetSPDataString("CompanyID", "");
        arr_album_details_list = new ArrayList<>();

        // Without extras, album_data and albumid stay null, and the request then carries albumId
        // as JSON null because its Gson serializes nulls.
        if (getIntent().getExtras() != null) {
            album_data = (GetAlbumListEntity.Data) getIntent().getExtras().getSerializable("Data");
            // The numeric album id is turned into text for the request map; for example, an id of
            // 42 becomes "42".
            albumid = String.valueOf(album_data.getAlbumid());
        }
    }

    private void UIComponent() {
        rv_awards_list = findViewById(R.id.rv_awards_list);
        LinearLayoutManager HorizontalLayout = new LinearLayoutManager(CurrentActivity);
        HorizontalLayout.setOrientation(LinearLayoutManager.VERTICAL);
        rv_awards_list.setLayoutManager(HorizontalLayout);

        img_awards_no_data_found = findViewById(R.id.img_awards_no_data_found);
        // The empty-state image stays hidden until a successful reply reports zero items.
        img_awards_no_data_found.setVisibility(View.GONE);

        GetAlbumDetails();
    }

    private void GetAlbumDetails() {
        // serializeNulls writes null map values as JSON null instead of leaving those keys out;
        // pretty printing only adds whitespace.
        Gson gson = new GsonBuilder().serializeNulls().setPrettyPrinting().create();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("personid", UserID);
        hashMap.put("CompanyId", CompanyID);
        hashMap.put("albumId", albumid);

        String jsonString = gson.toJson(hashMap);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonString);
        try {
            // The code "189" is the value OnResponse switches on. If this call throws, the error
            // is only printed, no reply arrives, and the list stays empty.
            WebService.FetchDataProgressDialog(CurrentActivity, "https://api.example/CardioWebApi/api/ImageAlbum/GetAlbumDetails", body, "189");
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
        int id = item.getItemId();
        // The toolbar's up arrow is handled the same way as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void OnResponse(String RequestCode, String HTTPStatus, String Response) {
        switch (RequestCode) {
            case "189":
                // Parsing and view updates are posted to the main thread, whatever thread calls
                // OnResponse.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GetMediaGalleryListEntity getAlbumDetailsEntity;
                        // A reply that fails to parse, or parses to null, is dropped and the
                        // screen is left unchanged.
                        try {
                            getAlbumDetailsEntity = Smart.GetGSON().fromJson(Response, GetMediaGalleryListEntity.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        if (getAlbumDetailsEntity == null) {
                            return;
                        }
                        // When statuscode is false nothing changes, so the list stays empty and
                        // the empty-state image stays hidden.
                        if (getAlbumDetailsEntity.statuscode) {
                            if (getAlbumDetailsEntity.getArr_data().size() > 0) {
                                img_awards_no_data_found.setVisibility(View.GONE);
                                arr_album_details_list.clear();
                                arr_album_details_list.addAll(getAlbumDetailsEntity.getArr_data());
                                // Each reply builds a new adapter over the shared list and also
                                // hands it the album.
                                awardsListAdapter = new AwardsListAdapter(CurrentActivity, arr_album_details_list, album_data);
                                rv_awards_list.setAdapter(awardsListAdapter);
                            } else {
                                img_awards_no_data_found.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void OnClickAwardsListItem(GetMediaGalleryListEntity.Data item) {
        // The keys "MasterData" and "Data" are the ones AwardsViewActivity reads back.
        Intent awardsview = new Intent(CurrentActivity, AwardsViewActivity.class);
        awardsview.putExtra("MasterData", album_data);
        awardsview.putExtra("Data", item);
        startActivity(awardsview);
    }
}
