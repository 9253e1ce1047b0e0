/*
 * Collects an email address, checks it, and posts it as a form to the forget-password endpoint
 * under tag "118". ForgetPassword shows a non-cancelable spinner before the request, and every
 * reply path in OnResponse dismisses it on the UI thread. A readable reply is parsed into
 * BaseEntity. A statuscode of "1" shows a confirmation toast and goes back; any other value shows
 * a server error. Going back finishes this screen and starts LoginActivity.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Entity.BaseEntity;
import evrano.cloudapp.net.cpsservices.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;

import okhttp3.FormBody;

import org.json.JSONObject;

public class ForgetPasswordActivity extends AppCompatActivity implements WebService.WSResponse {

    private Activity CurrentActivity = ForgetPasswordActivity.this;
    EditText edt_forget_pwd_uname, edt_forget_pwd_email;
    Button btn_forget_pwd_submit;
    /**
     * Created anew on each submit in ForgetPassword; OnResponse dismisses it, so a reply must
     * never arrive before a submit has created it.
     */
    ProgressDialog progressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        UIComponent();
    }

    private void UIComponent() {
        // Installs the global ViewPump font interceptor before the views are looked up, with the
        // same setup the other screens use.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        edt_forget_pwd_uname = (EditText) findViewById(R.id.edt_forget_pwd_uname);
        edt_forget_pwd_email = (EditText) findViewById(R.id.edt_forget_pwd_email);
        btn_forget_pwd_submit = (Button) findViewById(R.id.btn_forget_pwd_submit);
        btn_forget_pwd_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ForgetPassword runs only when Validate returns true; Validate shows its own
                // error toast otherwise.
                if (Validate()) {
                    ForgetPassword();
                }
            }
        });
    }

    /**
     * Text that is empty after trimming, such as "   ", gives the "Please Enter Email Address."
     * toast. Non-empty text that Smart.isValidEmail rejects gives the "valid" toast. The emptiness
     * check trims, but the validity check and the request use the untrimmed text.
     */
    private boolean Validate() {
        boolean isvalid = false;
        if (edt_forget_pwd_email.getText().toString().trim().length() > 0) {
            if (Smart.isValidEmail(edt_forget_pwd_email.getText().toString())){
                isvalid = true;
            }else{
                CustomToast.makeText(CurrentActivity, "Please Enter Valid Email Address.", Toast.LENGTH_LONG,CustomToast.ERROR).show();
            }
        } else {
            CustomToast.makeText(CurrentActivity, "Please Enter Email Address.", Toast.LENGTH_LONG,CustomToast.ERROR).show();

        }
        return isvalid;
    }

    private void ForgetPassword() {
        // With no network nothing happens: no dialog, no request and no message.
        if (Smart.isNetworkAvailable(CurrentActivity)) {
            FormBody formBody = new FormBody.Builder()
                    .add("email", edt_forget_pwd_email.getText().toString())
                    .build();
            try {
                // The dialog is shown before FetchData so that it already exists when OnResponse
                // dismisses it; setCancelable(false) stops the user from closing it while waiting.
                progressDialog = new ProgressDialog(CurrentActivity);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("Please Wait....");
                progressDialog.setCancelable(false);
                progressDialog.show();
                // Tag "118" routes the reply to the branch in OnResponse.
                WebService.FetchData(CurrentActivity, "https://salescrm.example/CardioWebApi/api/ForgetPassword", formBody, "118");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void OnResponse(String RequestTag, String sStatus, String sResponse) {
        if (RequestTag == "118") {
            if (sStatus == "Success") {
                try {
                    // A body that is null or the literal text "null" is handled like a missing
                    // body: dismiss the dialog and show SERVER_ERROR.
                    if (sResponse != null && !sResponse.equalsIgnoreCase("null")) {
                        if (sResponse.length() > 0) {
                            Gson gson = Smart.GetGSON();
                            System.out.println("SOUT----" + sResponse);
                            // Throws for a malformed body so the catch below dismisses the dialog
                            new JSONObject(sResponse);
                            BaseEntity BE = gson.fromJson(sResponse, BaseEntity.class);
                            if (CurrentActivity != null) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        // statuscode is compared as the string "1"; any other
                                        // value, such as "0", shows SERVER_ERROR and stays on this
                                        // screen.
                                        if (BE.statuscode.equals("1")) {
                                            CustomToast.makeText(CurrentActivity, "We have sent E-Mail on your register Mail box.", Toast.LENGTH_SHORT).show();
                                            progressDialog.dismiss();
                                            // onBackPressed finishes this activity and opens
                                            // LoginActivity.
                                            onBackPressed();
                                        } else {
                                            progressDialog.dismiss();
                                            CustomToast.makeText(CurrentActivity, getString(R.string.SERVER_ERROR), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        } else {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    progressDialog.dismiss();
                                    CustomToast.makeText(CurrentActivity, R.string.SERVER_ERROR, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                progressDialog.dismiss();
                                CustomToast.makeText(CurrentActivity, R.string.SERVER_ERROR, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Parse failures only dismiss the dialog and show no message to the user.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                        }
                    });
                }
            } else {
                // A non-success status shows the raw response text as the toast message.
                runOnUiThread(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                        CustomToast.makeText(CurrentActivity, sResponse, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Started after finishing, so each back press from this screen opens a new LoginActivity.
        Intent intent = new Intent(CurrentActivity, LoginActivity.class);
        startActivity(intent);
    }
}
