/*
 * Shows one image, whose location comes from the launching intent's "FilePath" extra, in a
 * zoomable PhotoView that Glide fills. The toolbar gets an up arrow that is handled as a back
 * press. A progress bar stays on screen until Glide reports either success or failure. When there
 * is no network, no load is started: the bar is hidden and a long toast is shown instead.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.R;

/**
 * This class is used for display image from server with zoom and other features
 */

public class ShowImageActivity extends AppCompatActivity {

    /**
     * This activity, used as the context for the network check and the offline toast.
     */
    private Activity CurrentActivity = ShowImageActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_image);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Smart.SetToolBar(this, toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getExtras() returns null when the intent carries no extras, so the launcher must always
        // supply them or this line throws a NullPointerException.
        String img = getIntent().getExtras().getString("FilePath");
        getIntent().getExtras().getString("FileName");

        PhotoView photoView = findViewById(R.id.show_img);
        final ProgressBar progressBar = findViewById(R.id.progress);

        // When offline no request is made, so the progress bar is hidden and only the toast
        // appears.
        if (Smart.isNetworkAvailable(CurrentActivity)) {


            // The launcher icon is shown both while loading and on failure, and fitCenter scales
            // the image to fit inside the view.
            Glide.with(ShowImageActivity.this)
                    .load(img)
                    .apply(new RequestOptions()
                            .fitCenter()
                            .placeholder(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            // Returning false means the listener does not consume the event, so
                            // Glide still puts the error drawable into photoView.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            // Returning false leaves Glide to set the loaded drawable on photoView
                            // itself.
                            return false;
                        }
                    })
                    .into(photoView);
        } else {
            progressBar.setVisibility(View.GONE);
            CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's up arrow arrives as android.R.id.home and is treated as back, which
        // finishes this screen.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
