/*
 * Shows one award in detail. The title, date and long description come from the album passed as
 * "MasterData", and the picture comes from the item passed as "Data". init unpacks both extras and
 * puts the album into a list, but only when the item is present. UIComponent fills the views only
 * when that list is non-empty. Without the item extra, the views keep their layout defaults.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.melvavan.effezzientordermodulelibrary.controls.ResizableTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import evrano.cloudapp.net.cpsservices.Common.DateTimeUtils;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Entity.GetAlbumListEntity;
import evrano.cloudapp.net.cpsservices.Entity.GetMediaGalleryListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class AwardsViewActivity extends AppCompatActivity {

    private Activity CurrentActivity = AwardsViewActivity.this;
    private ImageView img_award_view;
    private TextView txt_awards_view_title, txt_awards_view_date, txt_awards_view_description;
    private GetMediaGalleryListEntity.Data data;
    /**
     * Holds at most one album, which UIComponent reads at index 0.
     */
    private ArrayList<GetAlbumListEntity.Data> arr_award_salbum_list;
    private String UserID, CompanyID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awards_view);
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
        arr_award_salbum_list = new ArrayList<>();


        if (getIntent().getExtras() != null) {
            GetAlbumListEntity.Data album_data = (GetAlbumListEntity.Data) getIntent().getExtras().getSerializable("MasterData");
            data = (GetMediaGalleryListEntity.Data) getIntent().getExtras().getSerializable("Data");
            // Adding the album only when the item exists means the later data.getImage() call runs
            // only when data is set.
            if (data != null) {
                arr_award_salbum_list.add(album_data);
            }
        }
    }

    private void UIComponent() {
        img_award_view = findViewById(R.id.img_award_view);
        txt_awards_view_title = findViewById(R.id.txt_awards_view_title);
        txt_awards_view_date = findViewById(R.id.txt_awards_view_date);
        txt_awards_view_description = findViewById(R.id.txt_awards_view_description);

        if (arr_award_salbum_list.size() > 0) {
            txt_awards_view_title.setText(arr_award_salbum_list.get(0).getAlbumtitle());
            // An empty or null album date hides the date view. Otherwise the text is reformatted
            // from dd-MM-yyyy to dd-MMM-yyyy, so the month number becomes a short month name.
            if (!Smart.isStringNullOrEmpty(arr_award_salbum_list.get(0).getAlbumdate())) {
                txt_awards_view_date.setVisibility(View.VISIBLE);
                txt_awards_view_date.setText(DateTimeUtils.ConvertDateFormat(arr_award_salbum_list.get(0).getAlbumdate(), "dd-MM-yyyy", "dd-MMM-yyyy"));
            } else {
                txt_awards_view_date.setVisibility(View.GONE);
            }

            txt_awards_view_description.setText(arr_award_salbum_list.get(0).getLongdiscription());

            // Only a description reported as longer than two lines is tagged under
            // R.string.POSITION and handed to ResizableTextView, which cuts it to two lines with a
            // "View More" link.
            if (txt_awards_view_description.getLineCount() > 2) {
                txt_awards_view_description.setTag(R.string.POSITION, "Longdescription");
                ResizableTextView.makeTextViewResizable(txt_awards_view_description, 2, "View More", true);
            }

            // The launcher icon is shown while the image loads and again if loading fails.
            Glide.with(CurrentActivity).load(data.getImage()).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)).into(img_award_view);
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
}
