/*
 * Shows one service request, read from the launching intent's extras, in six text views. onCreate
 * binds the views and then calls Init. Init installs a ViewPump font interceptor, copies the six
 * extras into fields, logs them and calls FillData, which writes the fields onto the views. The Up
 * button returns to the parent activity.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import evrano.cloudapp.net.cpsservices.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ViewRequestServiceActivity extends AppCompatActivity {

    TextView vrs_txt_item_name, vrs_txt_date, vrs_txt_time, vrs_txt_complaint_type, vrs_txt_reason_code, vrs_txt_reported_problem;

    private String  ItemName, ProblemReason, PickDate,TimeSlot,ComplaintType,Problem;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_request_service);

        vrs_txt_item_name = (TextView)findViewById(R.id.vrs_txt_item_name);
        vrs_txt_date = (TextView)findViewById(R.id.vrs_txt_date);
        vrs_txt_time = (TextView)findViewById(R.id.vrs_txt_time);
        vrs_txt_complaint_type = (TextView)findViewById(R.id.vrs_txt_complaint_type);
        vrs_txt_reason_code = (TextView)findViewById(R.id.vrs_txt_reason_code);
        vrs_txt_reported_problem = (TextView)findViewById(R.id.vrs_txt_reported_problem);
        // Init must run after the views are bound, because FillData writes straight into these
        // fields.
        Init();
    }
    private void Init()
    {
        ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/Roboto-Regular.ttf").setFontAttrId(R.attr.fontPath).build())).build());
        // getExtras returns null when the intent carries no extras, so the caller must always
        // supply them. A key that is absent only yields null, and the matching view then shows no
        // text.
        Bundle extras = getIntent().getExtras();

        ItemName = extras.getString("itemname");
       ProblemReason = extras.getString("problemreason");
       PickDate = extras.getString("pick_date");
        TimeSlot = extras.getString("pick_time");
        ComplaintType = extras.getString("complaint_type");
        Problem = extras.getString("problem");

        // The log covers five of the six values; ProblemReason is not part of the concatenation.
        Log.e("DATA : ",ItemName+PickDate+TimeSlot+ComplaintType+Problem);

        FillData();
    }
    private void FillData()
    {
        vrs_txt_item_name.setText(ItemName);
        vrs_txt_date.setText(PickDate);
        vrs_txt_time.setText(TimeSlot);
        vrs_txt_complaint_type.setText(ComplaintType);
        // The reason-code view shows the value passed under "problemreason".
        vrs_txt_reason_code.setText(ProblemReason);
        vrs_txt_reported_problem.setText(Problem);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Goes to the parent activity declared for this one, rather than to whatever
                // screen started it.
                NavUtils.navigateUpFromSameTask(ViewRequestServiceActivity.this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
