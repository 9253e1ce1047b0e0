/*
 * Collects a phone number, asks the OTP web API to send a registration code, and hands that code
 * to EnterOTPActivity for entry. onClick checks the country code and phone before GetOTP posts the
 * request under request code "169". OnResponse reads the returned code and starts EnterOTPActivity
 * for a result under OTP_CODE_REGISTRATION. When that screen returns RESULT_OK, onActivityResult
 * opens RequestForRegistrationActivity with the same number and closes this screen, while Back
 * moves between the OTP panel and the number panel.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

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

public class OTPVerficationActivity extends AppCompatActivity implements View.OnClickListener, WebService.WSResponse {

    private Activity CurrentActivity = this;
    private static final String TAG = OTPVerficationActivity.class.getSimpleName();
    private TextInputEditText editTextCountryCode, editTextPhone, editTextOTP;
    private ImageView iv_otp_received, iv_verify_mobile;
    private Button btn_continue_verify, btn_verify;

    private ConstraintLayout cl_enter_otp, cl_enter_verify_mobile_number;

    private SharedPrefManager spm;
    private String CompanyId = "", UserId = "";

    /**
     * Request code that links startActivityForResult in OnResponse to the check in
     * onActivityResult.
     */
    private static final int OTP_CODE_REGISTRATION = 101;
    /**
     * Code as returned by the server, passed to EnterOTPActivity as the "otp" extra.
     */
    private String OTP;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverfication);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Smart.SetToolBar(CurrentActivity, toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        init();
        UIComponent();
    }

    private void init() {
        // Installs the Calligraphy font interceptor globally; attachBaseContext wraps the context
        // with ViewPump so views here get the default Roboto font.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()))
                .build());
        spm = new SharedPrefManager(CurrentActivity);
        UserId = spm.GetSPDataString("personid", "");
        CompanyId = spm.GetSPDataString("CompanyID", "");
    }

    private void UIComponent() {
        iv_otp_received = findViewById(R.id.iv_otp_received);
        iv_verify_mobile = findViewById(R.id.iv_verify_mobile);

        editTextCountryCode = findViewById(R.id.editTextCountryCode);
        editTextPhone = findViewById(R.id.editTextPhone);
        editTextOTP = findViewById(R.id.editTextOTP);

        btn_continue_verify = findViewById(R.id.btn_continue_verify);
        btn_verify = findViewById(R.id.btn_verify);

        cl_enter_verify_mobile_number = findViewById(R.id.cl_enter_verify_mobile_number);
        cl_enter_otp = findViewById(R.id.cl_enter_otp);

        // Both inputs start empty each time the screen is created.
        editTextPhone.setText("");
        editTextOTP.setText("");

        btn_continue_verify.setOnClickListener(this);
        btn_verify.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The checks run in order: country code present, phone present, phone valid. The first one
        // that fails shakes that field with its message, and nothing is sent.
        if (view.getId() == R.id.btn_continue_verify) {
            if (Smart.isStringNullOrEmpty(editTextCountryCode.getText().toString()) == false) {
                if (Smart.isStringNullOrEmpty(editTextPhone.getText().toString()) == false) {
                    if (Smart.isValidPhoneNumber(editTextPhone.getText().toString())) {
                        // Only the phone field is sent; the country code is checked for presence
                        // but is not part of the request.
                        GetOTP(editTextPhone.getText().toString());
                    } else {
                        Smart.ShakeView(CurrentActivity, editTextPhone, getString(R.string.valid_mobile));
                    }
                } else {
                    Smart.ShakeView(CurrentActivity, editTextPhone, getString(R.string.empty_mobile));
                }

            } else {
                Smart.ShakeView(CurrentActivity, editTextCountryCode, getString(R.string.valid_contry_code));
            }
        }
    }

    private void GetOTP(String mobile) {
        Map<String, String> mapparam = new HashMap<String, String>();
        // The request carries a fixed company id and app name and marks its purpose as
        // registration, the same RequestType later passed to EnterOTPActivity.
        mapparam.put("companyid", String.valueOf(47));
        mapparam.put("appname", "Secondary Connect App");
        mapparam.put("mobile", mobile);
        mapparam.put("RequestType", "registration");

        JSONObject jsonObject = new JSONObject(mapparam);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObject.toString());
        try {
            String Url = "https://api.example/CardioWebApi/api/DiagnoApp/SendOTPAndSMS/DeviceType=Android";
            // "169" is the request code that OnResponse matches to recognise this reply.
            WebService.FetchDataProgressDialog(CurrentActivity, Url, body, "169");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from EnterOTPActivity moves on; any other result leaves this
        // screen open with the number still entered.
        if (requestCode == OTP_CODE_REGISTRATION) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(CurrentActivity, RequestForRegistrationActivity.class);
                // The number is read from the field again here, so it is whatever the field shows
                // on return.
                intent.putExtra("mobileno", editTextPhone.getText().toString());
                startActivity(intent);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void OnResponse(String requestCode, String responseCode, final String response) {
        switch (requestCode) {
            case "169":
                // Replies with any other responseCode are dropped without a message.
                if ("Success".equals(responseCode)) {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                OTPResponseEntity ent = Smart.GetGSON().fromJson(response, OTPResponseEntity.class);
                                // Here statuscode is a boolean; when it is false, the server's
                                // error message is shown instead of moving on.
                                if (ent.statuscode) {
                                    OTP = "";
                                    OTP = ent.getData().getOtpcode();
                                    Intent otpIntents = new Intent(CurrentActivity, EnterOTPActivity.class);
                                    otpIntents.putExtra("otp", OTP);
                                    otpIntents.putExtra("RequestType", "registration");
                                    otpIntents.putExtra("otp_mobile_number", editTextPhone.getText().toString());
                                    // Started for a result so that onActivityResult can go on to
                                    // registration once the code is confirmed.
                                    startActivityForResult(otpIntents, OTP_CODE_REGISTRATION);
                                } else {
                                    CustomToast.makeText(CurrentActivity, ent.errordata.getMessage(), 1, CustomToast.ERROR).show();
                                }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    CustomToast.makeText(CurrentActivity, ex.getMessage(), 1).show();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        CustomToast.makeText(CurrentActivity, e.getMessage(), 1).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With the OTP panel showing, Back returns to the number panel instead of leaving; with
        // the number panel showing, it leaves as usual; if neither panel is visible, Back does
        // nothing.
        if (cl_enter_otp.getVisibility() == View.VISIBLE) {
            cl_enter_otp.setVisibility(View.GONE);
            cl_enter_verify_mobile_number.setVisibility(View.VISIBLE);
        } else {
            if (cl_enter_verify_mobile_number.getVisibility() == View.VISIBLE) {
                super.onBackPressed();
            }
        }
    }
}
