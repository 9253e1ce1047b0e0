/*
 * Starts a password reset by mobile number. onClick checks the entered number and GetOTP posts it
 * with RequestType "ChangePass" under tag "169". On a success reply, OnResponse saves the returned
 * OTP code and person id, then opens EnterOTPActivity for a result. When that screen returns
 * RESULT_OK with data, onActivityResult opens ChangePasswordActivity with the returned client and
 * company ids, the saved PersonId and the entered number as username. PersonId is the state
 * carried from the reply to the result handler.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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

public class ForgotPassword extends AppCompatActivity implements View.OnClickListener, WebService.WSResponse {

    /**
     * Sent as the "from" extra to ChangePasswordActivity.
     */
    private static final String TAG = ForgotPassword.class.getSimpleName();
    /**
     * Request code that links the EnterOTPActivity result back to onActivityResult.
     */
    private static final int OTP_CODE_FORGOT_PASSWORD = 1;
    private Activity CurrentActivity = ForgotPassword.this;
    private SharedPrefManager spm;
    /**
     * PersonId is "0" until an OTP reply sets it, and onActivityResult forwards whatever value it
     * holds.
     */
    private String CompanyId = "", UserId = "", PersonId = "0", OTP = "";
    private EditText edt_forget_pwd_uname;
    private Button btn_forget_pwd_submit;
    private ProgressDialog progressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Smart.SetToolBar(ForgotPassword.this, toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        init();
        UIComponent();
    }

    private void init() {
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        spm = new SharedPrefManager(CurrentActivity);
        UserId = spm.GetSPDataString("personid", "");
        CompanyId = spm.GetSPDataString("CompanyID", "");

    }

    private void UIComponent() {
        edt_forget_pwd_uname = (EditText) findViewById(R.id.edt_forget_username);
        btn_forget_pwd_submit = (Button) findViewById(R.id.forgot_btn_submit);
        // The activity itself is the click listener; onClick dispatches by view id.
        btn_forget_pwd_submit.setOnClickListener(this);
    }

    /**
     * Every value is a string, so companyid is sent as "47". A body looks like
     * {"companyid":"47","mobile":"9876543210","RequestType":"ChangePass","appname":...}, with
     * HashMap setting no key order.
     */
    private void GetOTP(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", String.valueOf(47));
        map.put("appname", "Secondary Connect App");
        map.put("mobile", mobile);
        map.put("RequestType", "ChangePass");
        JSONObject jsonObj = new JSONObject(map);
        RequestBody formBody = RequestBody.create(WebAPIConstants.JSON, jsonObj.toString());
        try {
            // Tag "169" routes the reply to OnResponse; an IOException only logs.
            WebService.FetchDataProgressDialog(CurrentActivity, "https://salescrm.example/CardioWebApi/api/DiagnoApp/SendOTPAndSMS/DeviceType=Android", formBody, "169");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnResponse(String RequestTag, String sStatus, String sResponse) {
        // Only tag "169" is handled; a non-success status does nothing.
        switch (RequestTag) {
            case "169":
                if (sStatus == "Success") {
                    try {
                        // The outer catch only covers posting the Runnable; parse and navigation
                        // errors are caught by the inner catch, on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                OTPResponseEntity eventListResponseEntity = Smart.GetGSON().fromJson(sResponse, OTPResponseEntity.class);
                                // When statuscode is false, the server's error message is shown; a
                                // null errordata throws into the inner catch, which toasts the
                                // exception message.
                                if (eventListResponseEntity.statuscode) {
                                    OTP = "";
                                    OTP = eventListResponseEntity.getData().getOtpcode();
                                    PersonId = eventListResponseEntity.getData().getPersonid();
                                    Intent intent = new Intent(CurrentActivity, EnterOTPActivity.class);
                                    intent.putExtra("otp", OTP);
                                    intent.putExtra("RequestType", "ChangePass");
                                    // The number is read from the field when the reply arrives, so
                                    // an edit made during the request is what gets passed on.
                                    intent.putExtra("otp_mobile_number", edt_forget_pwd_uname.getText().toString());
                                    intent.putExtra("personid", PersonId);
                                    // The result comes back in onActivityResult under
                                    // OTP_CODE_FORGOT_PASSWORD.
                                    startActivityForResult(intent, OTP_CODE_FORGOT_PASSWORD);
                                } else {
                                    CustomToast.makeText(CurrentActivity, eventListResponseEntity.errordata.getMessage(), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                                }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    CustomToast.makeText(CurrentActivity, ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        CustomToast.makeText(CurrentActivity, ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelling or backing out of the OTP screen leaves the user here with nothing opened.
        if (requestCode == OTP_CODE_FORGOT_PASSWORD && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String clientId = intent.getExtras().getString("clientid");
                // This local CompanyId shadows the field, so the company id returned by the OTP
                // screen is forwarded, not the one read from preferences.
                String CompanyId = intent.getExtras().getString("CompanyId");
                Intent i2 = new Intent(CurrentActivity, ChangePasswordActivity.class);
                i2.putExtra("clientid", clientId);
                i2.putExtra("CompanyId", CompanyId);
                // The person id from the OTP reply, not from the returned intent.
                i2.putExtra("personid", PersonId);
                i2.putExtra("username", edt_forget_pwd_uname.getText().toString());
                i2.putExtra("from", TAG);
                startActivity(i2);
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                // Returning true marks the up-arrow press as handled.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forgot_btn_submit:
                // An empty field shakes with empty_mobile, a number Smart.isValidPhoneNumber
                // rejects shakes with valid_mobile, and only a number that passes both checks
                // reaches GetOTP.
                if (!Smart.isStringNullOrEmpty(edt_forget_pwd_uname.getText().toString())) {
                    if (Smart.isValidPhoneNumber(edt_forget_pwd_uname.getText().toString())) {
                        GetOTP(edt_forget_pwd_uname.getText().toString());
                    } else {
                        Smart.ShakeView(CurrentActivity, edt_forget_pwd_uname, getString(R.string.valid_mobile));
                    }
                } else {
                    Smart.ShakeView(CurrentActivity, edt_forget_pwd_uname, getString(R.string.empty_mobile));
                }
                break;
        }
    }
}
