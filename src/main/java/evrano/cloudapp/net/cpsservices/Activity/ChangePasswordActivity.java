/*
 * Changes a user's password after checking the old, new and confirm fields, then posts the new
 * password to the server. It serves two entry paths: the normal signed-in path, and the
 * forgot-password path, detected when the "from" extra equals ForgotPassword's simple name. On the
 * forgot-password path the old-password row is hidden and its check is skipped. onCreate loads the
 * stored ids and username, init lets intent extras override them, and UIComponent settles the mode
 * before any click. A successful reply under tag "176" shows a dialog that clears the session and
 * sends the user back to login.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Entity.BaseEntity;
import evrano.cloudapp.net.cpsservices.Entity.BaseNewEntity;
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

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener, WebService.WSResponse {
    private static final String TAG = "ChangePasswordActivity";
    private Activity CurrentActivity = this;
    /**
     * CustomerId starts as the stored "personid" and is replaced by the "clientid" extra on the
     * forgot-password path; SaveAction sends it as personid when PersonId is not usable.
     */
    private String CustomerId = "", Username = "";
    private EditText edt_chng_old_pwd, edt_chng_new_pwd, edt_chng_cnfrm_pwd;
    private LinearLayout ll_submit, ll_reg_old_pwd;
    private ProgressDialog progressDialog;
    private SharedPrefManager sp;
    /**
     * All three fields are filled from intent extras in init; they keep their defaults only when
     * the intent has no extras at all.
     */
    private String UserID = "", CompanyID = "", FROM = "";
    /**
     * The personid sent to the server falls back to CustomerId when
     * Smart.isStringNullOrEmptyOrZero accepts this value, for example the default "0".
     */
    private String PersonId = "0";
    /**
     * When true, IsValidate skips both old-password checks.
     */
    private boolean is_from_Forgot = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Smart.SetToolBar(CurrentActivity, toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Preferences are read before init so that a non-empty "username" extra can override the
        // stored username.
        sp = new SharedPrefManager(CurrentActivity);
        CustomerId = sp.GetSPDataString("personid", "");
        Username = sp.GetSPDataString("username", "");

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
        // With extras present, each key overwrites its field, and getString returns null for any
        // key that is missing.
        if (getIntent().getExtras() != null) {
            UserID = getIntent().getExtras().getString("clientid");
            PersonId = getIntent().getExtras().getString("personid");
            CompanyID = getIntent().getExtras().getString("CompanyId");
            FROM = getIntent().getExtras().getString("from");
            // Username is replaced only when the extra is non-empty, so a blank extra keeps the
            // stored username.
            if (!Smart.isStringNullOrEmpty(getIntent().getExtras().getString("username")))
                Username = getIntent().getExtras().getString("username");
        }
    }

    private void UIComponent() {
        edt_chng_old_pwd = findViewById(R.id.edt_chng_old_pwd);
        ll_reg_old_pwd = findViewById(R.id.ll_reg_old_pwd);
        edt_chng_new_pwd = findViewById(R.id.edt_chng_new_pwd);
        edt_chng_cnfrm_pwd = findViewById(R.id.edt_chng_cnfrm_pwd);
        ll_submit = findViewById(R.id.ll_submit);
        // Must run after init, because FROM is set there; on this path the old-password row is
        // hidden and the clientid extra becomes the person id used.
        if (FROM.equalsIgnoreCase(ForgotPassword.class.getSimpleName())) {
            is_from_Forgot = true;
            ll_reg_old_pwd.setVisibility(View.GONE);
            CustomerId = UserID;
        }
        ll_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_submit:
                SaveAction();
                break;
        }
    }

    /**
     * Checks run in order, and the first failure shows a message box, focuses the offending field
     * where it sets one, and returns false.
     */
    private Boolean IsValidate() {
        if (!is_from_Forgot) {
            if (Smart.isStringNullOrEmpty(edt_chng_old_pwd.getText().toString())) {
                Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), "Please Enter Old Password!!");
                edt_chng_old_pwd.requestFocus();
                return false;
            }

            // A login keeps only the password's hash; a session from before that keeps the
            // password itself until its next login.
            String stored = sp.GetSPDataString("Password", "");
            // The old password is accepted if the stored value equals Smart.PasswordHash of the
            // entry and Username, or equals the entry itself ignoring case.
            if (!stored.equals(Smart.PasswordHash(edt_chng_old_pwd.getText().toString(), Username))
                    && !stored.equalsIgnoreCase(edt_chng_old_pwd.getText().toString())) {
                Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), "Sorry ! Your Old Password is incorrect..");
                return false;
            }
        }

        if (Smart.isStringNullOrEmpty(edt_chng_new_pwd.getText().toString())) {
            Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), "Please Enter New Password!!");
            edt_chng_new_pwd.requestFocus();
            return false;
        }

        // Length is counted in characters: "abc12" (5) is rejected and "abc123" (6) passes.
        if (edt_chng_new_pwd.getText().toString().length() < 6) {
            Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), "New Password must be at least 6 characters!!");
            edt_chng_new_pwd.requestFocus();
            return false;
        }

        if (Smart.isStringNullOrEmpty(edt_chng_cnfrm_pwd.getText().toString())) {
            Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), "Please Enter Confirm Password!!");
            edt_chng_cnfrm_pwd.requestFocus();
            return false;
        }

        if (edt_chng_cnfrm_pwd.getText().toString().length() < 6) {
            Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), "Confirm Password must be at least 6 characters!!");
            edt_chng_cnfrm_pwd.requestFocus();
            return false;
        }

        // Both length tests are already true by this point because of the checks above, so this
        // comes down to an exact, case-sensitive comparison of new and confirm.
        if (edt_chng_new_pwd.length() > 0 && edt_chng_cnfrm_pwd.length() > 0 && !edt_chng_new_pwd.getText().toString().equals(edt_chng_cnfrm_pwd.getText().toString())) {
            Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), "New Password and Confirm Password Mismatch!!");
            edt_chng_new_pwd.requestFocus();
            return false;
        }
        return true;
    }

    private void SaveAction() {
        if (IsValidate()) {
            try {
                Map<String, String> params = new HashMap<>();
                // The new password is sent as typed. oldpassword is empty when the field is blank,
                // as on the forgot-password path where its row is hidden.
                params.put("password", edt_chng_new_pwd.getText().toString());
                params.put("oldpassword", Smart.isStringNullOrEmpty(edt_chng_old_pwd.getText().toString()) ? "" : edt_chng_old_pwd.getText().toString());
                params.put("personid", Smart.isStringNullOrEmptyOrZero(PersonId) ? CustomerId : PersonId);
                params.put("username", Username);


                JSONObject parameter = new JSONObject(params);
                RequestBody body = RequestBody.create(WebAPIConstants.JSON, parameter.toString());

                // A non-cancelable spinner blocks the screen until OnResponse dismisses it for tag
                // "176".
                progressDialog = new ProgressDialog(CurrentActivity);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

                // Setting Message
                progressDialog.setMessage("Please wait...");

                // Set Cancelable as False
                progressDialog.setCancelable(false);

                // Showing Progress
                progressDialog.show();
                // Uses the plain FetchData call because this method shows its own progress dialog;
                // the reply returns under tag "176".
                WebService.FetchData(CurrentActivity, "https://service.example/CardioWebApi/api/IphoneChangePassword", body, "176");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void OnResponse(String id, String status, String response) {
        if (id == "176") {//Change Password
            if (status == "Success") {
                try {
                    // The reply is parsed on the calling thread, and only the dialog and toast
                    // work is posted to the UI thread.
                    final BaseNewEntity BE = Smart.GetGSON().fromJson(response, BaseNewEntity.class);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // A false statuscode shows the server's errordata message as an error
                            // toast.
                            if (BE.statuscode == true) {
                                progressDialog.dismiss();
                                ShowMessageBox();
                            } else {
                                CustomToast.makeText(CurrentActivity, BE.getErrordata().getMessage(), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                            }
                        }
                    });
                    // The dialog is also dismissed here, right after posting, so it closes
                    // whatever the statuscode is; the dismiss inside the runnable then repeats it.
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            } else {
                // Any status other than success logs the raw response and shows the
                // registration_failed text as a short toast.
                Log.e(TAG, response);
                progressDialog.dismiss();
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(CurrentActivity, getString(R.string.registration_failed), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else if (id == "105") {//Forgot Password
            if (status == "Success") {
                try {
                    final BaseEntity baseEntity = Smart.GetGSON().fromJson(response, BaseEntity.class);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // This reply type carries statuscode as a string, and success means it
                            // equals "1", ignoring case.
                            if (baseEntity.statuscode.equalsIgnoreCase("1")) {
                                progressDialog.dismiss();
                                ShowMessageBox();
                            } else {
                                CustomToast.makeText(CurrentActivity, baseEntity.getMessage(), Toast.LENGTH_LONG, CustomToast.ERROR).show();
                            }
                        }
                    });
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Log.e(TAG, response);
                progressDialog.dismiss();
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(CurrentActivity, getString(R.string.registration_failed), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * Confirms the change, and its OK button forces a fresh login.
     */
    public void ShowMessageBox() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(CurrentActivity);
        alertBuilder.setTitle(getString(R.string.app_name));
        String Message = "Password Changed Successfully. Please Login Again.";
        alertBuilder.setMessage(Message);

        alertBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPrefManager spm = new SharedPrefManager(CurrentActivity);
                spm.ClearSession();

                Intent loginIntent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // setFlags replaces the CLEAR_TOP added above, leaving CLEAR_TASK with NEW_TASK,
                // which empties the back stack so login becomes the only screen.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(loginIntent);
            }
        });

        AlertDialog alert = alertBuilder.create();
        alert.show();
        alertBuilder.setCancelable(true);
    }

}
