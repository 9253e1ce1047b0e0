/*
 * Lets a signed-in user replace the mobile number that serves as their username. It checks both
 * numbers, asks the server for an OTP for the new number, and hands that OTP to EnterOTPActivity
 * for a result. A RESULT_OK from that screen triggers the username update. A successful update
 * shows a dialog that clears the session and restarts at login. Both requests go through
 * WebService with a tag, "169" for the OTP and "172" for the update, and the replies come back
 * through OnResponse keyed by that tag. The new number is read again from cm_txt_new_mobile at
 * each step, so every request uses whatever the field holds at that moment.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Entity.BaseNewEntity;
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

public class ChangeMobileNumber extends AppCompatActivity implements View.OnClickListener, WebService.WSResponse {
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult; only this
     * code paired with RESULT_OK leads to the username update.
     */
    private static final int OTP_CODE_CHANGE_MOBILE_NUMBER = 1;
    private static final String TAG = "ChangeMobileNumber";
    private Activity CurrentActivity = this;
    private Button cm_send_otp;
    private TextView cm_txt_old_mobile, cm_txt_new_mobile;
    /**
     * UserId holds the stored "personid" preference and is sent as personid by ChangeUsername;
     * both fields stay empty strings when their preference is missing.
     */
    private String CompanyId = "", UserId = "";
    private SharedPrefManager spm;
    private ProgressDialog progressDialog;
    /**
     * Holds the otpcode from the latest successful OTP reply, which is forwarded as the "otp"
     * extra to EnterOTPActivity.
     */
    private String OTP;
    private String old_mobile;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump interceptors, such as the font interceptor set up in
        // init, can act on views inflated for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_number);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Smart.SetToolBar(CurrentActivity, toolbar);
        // Shows the Up arrow; pressing it arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // init fills spm and the ids from shared preferences; onClick relies on spm, and no click
        // can arrive before UIComponent registers the listener after init.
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
        // Keys are read with an empty default, so a missing preference yields "" rather than null.
        UserId = spm.GetSPDataString("personid", "");
        CompanyId = spm.GetSPDataString("CompanyID", "");
        old_mobile = spm.GetSPDataString("username", "");
    }

    private void UIComponent() {
        cm_send_otp = findViewById(R.id.cm_send_otp);
        cm_txt_old_mobile = findViewById(R.id.cm_txt_old_mobile);
        cm_txt_new_mobile = findViewById(R.id.cm_txt_new_mobile);
        // The send button is the only view wired to onClick here.
        cm_send_otp.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Checks run in a fixed order and stop at the first failure: blank old, blank new, invalid
        // old, invalid new, identical numbers, and old not matching the stored username. Only when
        // all of them pass is an OTP requested, and it is for the new number.
        if (view.getId() == R.id.cm_send_otp) {
            if (Smart.isInternetAvailable(CurrentActivity)) {
                if (Smart.isStringNullOrEmpty(cm_txt_old_mobile.getText().toString())) {
                    Smart.ShakeView(CurrentActivity, cm_txt_old_mobile, getString(R.string.blank_old_mobile));
                } else if (Smart.isStringNullOrEmpty(cm_txt_new_mobile.getText().toString())) {
                    Smart.ShakeView(CurrentActivity, cm_txt_new_mobile, getString(R.string.blank_new_mobile));
                } else if (!Smart.isValidPhoneNumber(cm_txt_old_mobile.getText().toString())) {
                    Smart.ShakeView(CurrentActivity, cm_txt_old_mobile, "Old" + getString(R.string.valid_mobile));
                } else if (!Smart.isValidPhoneNumber(cm_txt_new_mobile.getText().toString())) {
                    Smart.ShakeView(CurrentActivity, cm_txt_new_mobile, "New" + getString(R.string.valid_mobile));
                } else if (cm_txt_new_mobile.getText().toString().equalsIgnoreCase(cm_txt_old_mobile.getText().toString())) {
                    CustomToast.makeText(CurrentActivity, "New Mobile must be different..!", Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                } else if (!cm_txt_old_mobile.getText().toString().equals(spm.GetSPDataString("username", ""))) {
                    CustomToast.makeText(CurrentActivity, getString(R.string.OLD_MOBILE_NUMBER_NOT_MATCH), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                } else {
                    GetOTP(cm_txt_new_mobile.getText().toString());
                }
            } else {
                // With no connection, none of the field checks run and only this toast appears.
                CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
            }
        }
    }

    /**
     * Builds a JSON object from a string map, so every value, including companyid, is sent as a
     * string. The tag "169" returns as the id in OnResponse. An IOException is only printed and
     * the user sees nothing.
     */
    private void GetOTP(String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("companyid", String.valueOf(47));
        params.put("appname", "Secondary Connect App");
        params.put("mobile", mobile);
        params.put("RequestType", "ChangeMobile");
        JSONObject parameter = new JSONObject(params);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, parameter.toString());
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, "https://service.example/CardioWebApi/api/DiagnoApp/SendOTPAndSMS/DeviceType=Android", body, "169");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only from onActivityResult with Type "Mobile", after the OTP screen succeeds; the
     * reply comes back under tag "172".
     */
    private void ChangeUsername(String newUserName, String Type) {
        Map<String, String> params = new HashMap<>();
        params.put("personid", UserId);
        params.put("NewUserName", newUserName);
        params.put("Type", Type);
        JSONObject parameter = new JSONObject(params);
        RequestBody body = RequestBody.create(WebAPIConstants.JSON, parameter.toString());
        try {
            WebService.FetchDataProgressDialog(CurrentActivity, "https://service.example/CardioWebApi/api//User/UpdateUserName/DeviceType=Android", body, "172");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnResponse(String id, String status, final String response) {
        // Each case acts only when its status check passes; any other status falls through without
        // a message or any UI change.
        switch (id) {
            case "169"://OTP
                if (status == "Success") {
                    try {
                        // The parsing and UI work are posted to the UI thread, where the toast and
                        // the activity launch are made.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                OTPResponseEntity OTPRE = Smart.GetGSON().fromJson(response, OTPResponseEntity.class);
                                // A true statuscode takes the otpcode from data and opens the OTP
                                // screen; a false one shows the server's errordata message
                                // instead.
                                if (OTPRE.statuscode) {
                                    OTP = "";
                                    OTP = OTPRE.getData().getOtpcode();
                                    Intent intent = new Intent(CurrentActivity, EnterOTPActivity.class);
                                    intent.putExtra("otp", OTP);
                                    intent.putExtra("RequestType", "ChangeMobile");
                                    // The number passed on is read from the field when the reply
                                    // arrives, not when the request was sent.
                                    intent.putExtra("otp_mobile_number", cm_txt_new_mobile.getText().toString());
                                    startActivityForResult(intent, OTP_CODE_CHANGE_MOBILE_NUMBER);
                                } else {
                                    CustomToast.makeText(CurrentActivity, OTPRE.errordata.getMessage(), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                                }
                                } catch (Exception ex) {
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
            case "172"://Change Username
                if (status == "Success") {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                BaseNewEntity BE = Smart.GetGSON().fromJson(response, BaseNewEntity.class);
                                // Only a true statuscode shows the success dialog; a false one, or
                                // a parse failure, leaves the screen as it is.
                                if (BE.statuscode) {
                                    ShowMessageBox();
                                }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as the user backing out of the OTP screen, sends nothing and
        // leaves the number unchanged.
        if (requestCode == OTP_CODE_CHANGE_MOBILE_NUMBER && resultCode == Activity.RESULT_OK) {
            ChangeUsername(cm_txt_new_mobile.getText().toString(), "Mobile");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow behaves exactly like the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Tells the user the change succeeded, and its OK button forces a fresh login.
     */
    public void ShowMessageBox() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(CurrentActivity);
        alertBuilder.setTitle(getString(R.string.app_name));
        String Message = "Mobile Number Changed Successfully. Please Login Again.";
        alertBuilder.setMessage(Message);

        alertBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPrefManager spm = new SharedPrefManager(CurrentActivity);
                // Stored session data is cleared before login is launched, so the new screen
                // starts with no saved user.
                spm.ClearSession();

                Intent loginIntent = new Intent(CurrentActivity, LoginActivity.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // setFlags replaces the CLEAR_TOP added just above, leaving CLEAR_TASK with
                // NEW_TASK; together they drop the whole back stack, including this activity, and
                // login becomes the task root.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(loginIntent);
            }
        });

        AlertDialog alert = alertBuilder.create();
        alert.show();
        alertBuilder.setCancelable(true);
    }
}
