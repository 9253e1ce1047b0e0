/*
 * Checks a one-time code typed by the user against an expected code that arrives in the launching
 * Intent. On a match it returns the user, company, mobile and person identifiers to the caller
 * with RESULT_OK. init reads stored identifiers from SharedPrefManager and the Intent extras, and
 * UIComponent then wires the verify button and the resend link to onClick. Resend posts the mobile
 * number and request type through WebService under request code "169". OnResponse then replaces
 * OTP and PersonId on the UI thread, so later verify clicks compare against the newest code.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Entity.OTPResponseEntity;
import evrano.cloudapp.net.cpsservices.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class EnterOTPActivity extends AppCompatActivity implements View.OnClickListener, WebService.WSResponse {

    private static final String TAG = EnterOTPActivity.class.getSimpleName();
    private Activity CurrentActivity = EnterOTPActivity.this;
    private TextInputEditText editTextOTP;
    private TextView txt_resend_otp;
    private Button btn_verify;
    private ConstraintLayout cl_enter_otp;
    private SharedPrefManager spm;
    /**
     * OTP is the expected code, and verify does nothing while it is null or empty. UserId is
     * loaded from the stored "personid" preference and returned as "clientid". PersonId comes from
     * the Intent or a resend response and is returned as "personid".
     */
    private String OTP, CompanyId = "0", UserId = "0", PersonId = "0", otp_mobile_number, ReuqestType = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes view inflation through ViewPump, whose font interceptor
        // is configured in init.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_otp);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the layout's toolbar; onOptionsItemSelected handles the up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // init runs first so the preference and extra fields are set before any click can read
        // them.
        init();
        UIComponent();
    }

    private void init() {
        // Sets Roboto Regular as the default font for later inflations and reads per-view
        // overrides from the fontPath attribute.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        spm = new SharedPrefManager(CurrentActivity);

        //region::Getting user information
        UserId = spm.GetSPDataString("personid", "");
        CompanyId = spm.GetSPDataString("CompanyID", "");
        //endregion

        try {
            // Without extras, OTP stays null, and verify clicks return early until a resend
            // response supplies a code.
            if (getIntent().getExtras() != null) {
                OTP = getIntent().getExtras().getString("otp");
                PersonId = getIntent().getExtras().getString("personid");
                otp_mobile_number = getIntent().getExtras().getString("otp_mobile_number");
                ReuqestType = getIntent().getExtras().getString("RequestType");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void UIComponent() {
        editTextOTP = (TextInputEditText) findViewById(R.id.editTextOTP);
        txt_resend_otp = (TextView) findViewById(R.id.txt_resend_otp);
        btn_verify = (Button) findViewById(R.id.btn_verify);
        cl_enter_otp = (ConstraintLayout) findViewById(R.id.cl_enter_otp);
        btn_verify.setOnClickListener(this);
        txt_resend_otp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_verify:
                // Stops verification when no expected code exists yet, for example when the Intent
                // carried no "otp" extra.
                if (Smart.isStringNullOrEmpty(OTP)) {
                    return;
                }
                if (Smart.isStringNullOrEmpty(editTextOTP.getText().toString())) {
                    Smart.ShakeView(CurrentActivity, editTextOTP, getString(R.string.blank_OTP));
                } else if (editTextOTP.getText().toString().equalsIgnoreCase(OTP)) {
                    Intent intent = new Intent();
                    intent.putExtra("clientid", UserId);
                    intent.putExtra("CompanyId", CompanyId);
                    intent.putExtra("Mobile", otp_mobile_number);
                    intent.putExtra("personid", PersonId);
                    // These four extras are what the caller receives in its result Intent.
                    setResult(Activity.RESULT_OK, intent);
                    this.finish();
                } else {
                    Smart.ShakeView(CurrentActivity, editTextOTP, getString(R.string.valid_OTP));
                }
                break;
            case R.id.txt_resend_otp:
                // Clears the old entry so it is not verified against the code the resend will
                // bring.
                editTextOTP.setText("");
                // Sends the number that came in the Intent; the reply comes back to OnResponse
                // under code "169".
                GetOTP(otp_mobile_number);
                break;
            default:
                break;
        }
    }

    private void GetOTP(String TxtMobileNo) {
        Map<String, String> params = new HashMap();
        // A fixed company id is sent here, not the CompanyId read from preferences.
        params.put("companyid", String.valueOf(47));
        params.put("appname", "Secondary Connect App");
        params.put("mobile", TxtMobileNo);
        params.put("RequestType", ReuqestType);

        // The map is serialized to JSON and sent with the media type held in WebAPIConstants.JSON.
        JSONObject jsonObj = new JSONObject(params);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObj.toString());
        try {
            // "169" is the request code handed back to OnResponse to pick the handler for this
            // reply.
            WebService.FetchDataProgressDialog(CurrentActivity,
                    "https://crm.example/CardioWebApi/api/DiagnoApp/SendOTPAndSMS/DeviceType=Android", body, "169");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up behaves like back, so the Activity finishes without setting RESULT_OK.
                // Returning true marks the item as handled.
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void OnResponse(String requestCode, String status, final String response) {
        switch (requestCode) {
            case "169":
                // Only a "Success" status is parsed; other statuses are dropped without telling
                // the user.
                if (status == "Success") {
                    try {
                        // The parse and the field updates run on the UI thread, so the toasts and
                        // the OTP replacement happen there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                OTPResponseEntity objUserList = Smart.GetGSON().fromJson(response, OTPResponseEntity.class);
                                // On a true statuscode, the new code and person id overwrite the
                                // old ones, and the next verify compares against this code.
                                if (objUserList.statuscode) {
                                    OTP = "";
                                    OTP = objUserList.getData().getOtpcode();
                                    PersonId = objUserList.getData().getPersonid();
                                } else {
                                    CustomToast.makeText(CurrentActivity, objUserList.errordata.getMessage(), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                                }
                                } catch (Exception ex) {
                                    // A parse failure or a missing data object ends here, and its
                                    // exception message is shown as a toast.
                                    ex.printStackTrace();
                                    CustomToast.makeText(CurrentActivity, ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        CustomToast.makeText(CurrentActivity, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }
}
