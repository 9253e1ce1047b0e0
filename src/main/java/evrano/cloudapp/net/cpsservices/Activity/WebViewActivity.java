/*
 * Shows a fixed about-us page in a WebView below a toolbar, with an up arrow that acts as back.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import evrano.cloudapp.net.Constants.APIConstants;
import evrano.cloudapp.net.cpsservices.R;

/**
 * Shows the about-us page of the web site inside the app.
 */
public class WebViewActivity extends AppCompatActivity {

    private WebView web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        web_view = findViewById(R.id.web_view);
        // A plain WebViewClient keeps followed links inside this WebView instead of passing them
        // to another app.
        web_view.setWebViewClient(new WebViewClient());
        // The address comes from APIConstants in the evrano.cloudapp.net.Constants package, not
        // from WebAPIConstants.
        web_view.loadUrl(APIConstants.ABOUT_US_URL);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow, handled as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
