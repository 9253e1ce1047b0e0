/*
 * Shows a contact screen: it fills contact text from string resources, turns taps on the email and
 * phone fields into an email chooser or a prefilled dialer, and shows a map centred on coordinates
 * from APIConstants. onCreate inflates the layout and sets up the toolbar before UIComponent looks
 * up views. UIComponent registers the activity itself as the one click listener for every tappable
 * field and requests the map asynchronously. onMapReady then configures the map when the Maps
 * library calls back, and onClick dispatches on the tapped view's id.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import evrano.cloudapp.net.Constants.APIConstants;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ContactUsActivity extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener {

    /**
     * Held so the toolbar helper receives this activity as a plain Activity.
     */
    private Activity CurrentActivity = this;
    /**
     * Some of these get text from string resources in UIComponent; the sales, second service and
     * field service numbers keep whatever text the layout gives them.
     */
    private TextView cu_txt_email, cu_txt_contact_number_service_1, cu_txt_address, cu_txt_desc,
            cu_txt_company_name, cu_txt_contact_number_service_2, cu_txt_contact_number_sales_1, cu_txt_contact_number_sales_2, cu_txt_contact_number_field_service,
            cu_txt_title_service;
    private RelativeLayout rl_cu_desc, cu_rl_sales, cu_rl_service, cu_rl_field_service;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump interceptors act on views inflated through this
        // activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Smart.SetToolBar(CurrentActivity, toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must follow setContentView, since every findViewById in UIComponent searches the
        // inflated layout and would otherwise return null.
        UIComponent();
    }

    private void UIComponent() {

        // Registers a global Calligraphy interceptor, so views inflated through a ViewPump-wrapped
        // context use the default font unless their fontPath attribute names another.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        cu_txt_email = findViewById(R.id.cu_txt_email_address);
        cu_txt_contact_number_service_1 = findViewById(R.id.cu_txt_contact_number_service_1);
        cu_txt_title_service = findViewById(R.id.cu_txt_title_service);
        cu_txt_address = findViewById(R.id.cu_txt_address);
        rl_cu_desc = findViewById(R.id.rl_cu_desc);
        cu_txt_desc = findViewById(R.id.cu_txt_desc);
        cu_txt_company_name = findViewById(R.id.cu_txt_company_name);

        // The description block is made visible in code regardless of its visibility in the
        // layout.
        rl_cu_desc.setVisibility(View.VISIBLE);

        cu_txt_contact_number_service_1.setText(getString(R.string.meril_contactnumber));
        cu_txt_email.setText(R.string.meril_contactemail);
        cu_txt_address.setText(R.string.meril_both_office_address);
        cu_txt_desc.setText(R.string.meril_contact_desc);
        cu_txt_company_name.setText(R.string.meril_company_name);

        cu_txt_contact_number_service_2 = findViewById(R.id.cu_txt_contact_number_service_2);
        cu_rl_sales = findViewById(R.id.cu_rl_sales);
        cu_rl_service = findViewById(R.id.cu_rl_service);
        cu_rl_field_service = findViewById(R.id.cu_rl_field_service);
        cu_txt_contact_number_sales_1 = findViewById(R.id.cu_txt_contact_number_sales_1);
        cu_txt_contact_number_sales_2 = findViewById(R.id.cu_txt_contact_number_sales_2);
        cu_txt_contact_number_field_service = findViewById(R.id.cu_txt_contact_number_field_service);

        cu_txt_email.setOnClickListener(this);
        cu_txt_contact_number_service_1.setOnClickListener(this);

        // The field service number is never set in code, so its text comes from the layout; if
        // that is null or empty the view is removed with GONE, which also keeps it from receiving
        // the click listener set below.
        if (Smart.isStringNullOrEmpty(cu_txt_contact_number_field_service.getText().toString())) {
            cu_txt_contact_number_field_service.setVisibility(View.GONE);
        }

        cu_txt_contact_number_service_2.setOnClickListener(this);
        cu_txt_contact_number_sales_1.setOnClickListener(this);
        cu_txt_contact_number_sales_2.setOnClickListener(this);
        cu_txt_contact_number_field_service.setOnClickListener(this);

        // findFragmentById returns null if the layout has no fragment with this id, and the next
        // line would then throw.
        MapFragment mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady runs later, once the map is ready; nothing else here waits for it.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap google) {
        GoogleMap mGoogleMap = google;
        // Hybrid shows satellite imagery with road and place labels.
        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        // Zoom level 17 is close enough to show individual streets and buildings.
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(APIConstants.Latitude.doubleValue(), APIConstants.Longitude.doubleValue()), 17.0f));

        // The marker sits at the same coordinates as the camera target; its info window shows the
        // app name and the corporate office address.
        mGoogleMap.addMarker(new MarkerOptions().position(new LatLng(APIConstants.Latitude, APIConstants.Longitude))
                .title(getString(R.string.app_name)).snippet(getString(R.string.meril_corporate_office_address)));
    }

    @Override
    public void onClick(View v) {
        // Any view id not listed below is ignored.
        switch (v.getId()) {

            case R.id.cu_txt_email_address:
                // ACTION_SEND with text/plain goes through a chooser, so the user picks the mail
                // app; the recipient is whatever address the view shows at tap time.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{cu_txt_email.getText().toString()});
                i.putExtra(Intent.EXTRA_SUBJECT, "");
                i.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(i, ""));
                break;

            case R.id.cu_txt_contact_number_field_service:
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so it needs no call permission.
                Intent callIntent_service = new Intent(Intent.ACTION_DIAL);
                // The URI is built from the displayed text: a view showing 1800 500 gives
                // "tel:1800 500".
                callIntent_service.setData(Uri.parse("tel:" + cu_txt_contact_number_field_service.getText().toString()));
                startActivity(callIntent_service);
                break;

            case R.id.cu_txt_contact_number_service_1:
                Intent callIntent1 = new Intent(Intent.ACTION_DIAL);
                // Same dialer pattern as above, for the first service number.
                callIntent1.setData(Uri.parse("tel:" + cu_txt_contact_number_service_1.getText().toString()));
                startActivity(callIntent1);
                break;

            case R.id.cu_txt_contact_number_service_2:
                Intent callIntent2 = new Intent(Intent.ACTION_DIAL);
                // Dials the second service number, whose text comes from the layout.
                callIntent2.setData(Uri.parse("tel:" + cu_txt_contact_number_service_2.getText().toString()));
                startActivity(callIntent2);
                break;

            case R.id.cu_txt_contact_number_sales_1:
                Intent callIntent3 = new Intent(Intent.ACTION_DIAL);
                // Dials the first sales number, whose text comes from the layout.
                callIntent3.setData(Uri.parse("tel:" + cu_txt_contact_number_sales_1.getText().toString()));
                startActivity(callIntent3);
                break;

            case R.id.cu_txt_contact_number_sales_2:
                Intent callIntent4 = new Intent(Intent.ACTION_DIAL);
                // Dials the second sales number, whose text comes from the layout.
                callIntent4.setData(Uri.parse("tel:" + cu_txt_contact_number_sales_2.getText().toString()));
                startActivity(callIntent4);
                break;
        }
    }
}
