/*
 * Reads the bundled raw "aboutus" text line by line into one TextView, under a toolbar whose up
 * arrow behaves like the back key. onCreate sets the layout first so init and UIComponent can find
 * their views.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import evrano.cloudapp.net.cpsservices.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AboutusActivity extends AppCompatActivity {

    private Activity CurrentActivity = this;

    private TextView txt_about_us;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);

        init();
        UIComponent();
    }

    private void init() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because the toolbar was installed on the
        // previous line.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void UIComponent() {

        txt_about_us=findViewById(R.id.txt_about_us);

        StringBuilder response = new StringBuilder();
        String line = "";
        InputStream inputStream = getResources().openRawResource(R.raw.aboutus);
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
        try {
            // readLine strips each line terminator, so a newline is appended back to keep the
            // original line breaks; the loop stops when readLine returns null at end of stream.
            while ((line = in.readLine()) != null) {
                response.append(line).append("\n");
                txt_about_us.setText(response);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs in finally so the raw stream is released whether reading finished or threw.
                inputStream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Returning true marks the up arrow as handled after it has been routed to the back
            // behaviour.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
