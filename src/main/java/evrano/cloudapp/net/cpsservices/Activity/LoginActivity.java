/*
 * Runs the app's phone-number login screen in two steps. The first tap on the main button posts
 * the number to a registration check. If the server knows the person, the password row appears and
 * the button text becomes the login string, so the next tap validates both fields and posts the
 * credentials. Every request goes through WebService.FetchDataProgressDialog with a caller tag
 * ("177" registration check, "141" login, "167" support contacts), and OnResponse switches on that
 * tag. A successful login copies the profile into shared preferences, which onCreate reads to skip
 * this screen when StayLoggedIn is "true".
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.gson.Gson;

import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Dialog.SupportDialog;
import evrano.cloudapp.net.cpsservices.Entity.CheckUserRegistrationEntity;
import evrano.cloudapp.net.cpsservices.Entity.GetAdminDetailEntity;
import evrano.cloudapp.net.cpsservices.Entity.IphoneLoginEntity;
import evrano.cloudapp.net.cpsservices.Entity.LoginEntity;
import evrano.cloudapp.net.cpsservices.Interface.YesNoAlertDialogListener;
import evrano.cloudapp.net.cpsservices.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Acts as its own click listener, checkbox listener and web-response receiver, so every handler
 * below works on the same view fields.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, WebService.WSResponse {
    private static final String TAG = LoginActivity.class.getSimpleName();
    private LinearLayout ll_login_note;
    /**
     * Held as an Activity so it can serve as context inside anonymous Runnables and dialog
     * listeners, where "this" would name the inner object; EcomLoginSupportListener in the same
     * package reads it too.
     */
    Activity CurrentActivity = this;
    final private int REQUEST_FORGOT_PASSWORD = 1001;
    final private int RESOLVE_HINT = 1002;
    /**
     * Request code handed to SupportDialog.showForResult each time the support dialog is opened.
     */
    private final int SUPPORT_DIALOG = 2;
    private ProgressDialog progressDialog;
    private LinearLayout ll_login_username, ll_login_password;
    private ImageView img_btn_redirect_to_effezient;
    private Button btn_login_login;
    private TextView txt_registration, lbl_login_uname, txt_forgot_password, txt_login_need_assistance, txt_login_FAQs;
    private EditText edt_login_uname, edt_login_pwd;
    private TextView login_note;
    private CheckBox chk_login_show_hide_pwd, chk_stay_logged_in;
    /**
     * Support contacts from the last successful admin-details reply; while it is non-empty, the
     * assistance tap reuses getAdminDetailEntity instead of requesting again.
     */
    private ArrayList<GetAdminDetailEntity.Data.SupportTeamDetail> supportTeamDetails;
    /**
     * Last parsed admin-details reply; its data object is what SupportDialog.newInstance receives.
     */
    private GetAdminDetailEntity getAdminDetailEntity;
    /**
     * Stored personid read once in onCreate; getSupportData sends "0" in its place when it is
     * empty.
     */
    private String UserId;
    private SupportDialog supportDialog;

    //region|Activity Method

    /**
     * Sets up the screen and skips the login when the user chose to stay logged in.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        Toolbar mToolBar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(mToolBar);

        Smart.SetToolBar(this, mToolBar);

        // Installs the global ViewPump with a Calligraphy interceptor whose default font is Roboto
        // Regular and which reads per-view fonts from the fontPath attribute; attachBaseContext is
        // what routes this activity's inflation through ViewPump.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        // Binds views, listeners and default values before the stay-logged-in check, which may
        // close the screen right away.
        UIComponent();

        SharedPrefManager spm = new SharedPrefManager(CurrentActivity);
        // StayLoggedIn holds "true" or "false" as written after a successful login in OnResponse;
        // equalsIgnoreCase below accepts any letter case.
        String strStayLoggedIn = spm.GetSPDataString("StayLoggedIn", "");
        String person_id = spm.GetSPDataString("personid", "");
        spm.GetSPDataString("clientid", "");

        UserId = new SharedPrefManager(CurrentActivity).GetSPDataString("personid", "");

        // With the flag set, a stored personid sends the user straight to the dashboard after a
        // login-history entry is recorded; finish() runs whenever the flag is "true", including
        // when no personid is stored.
        if (strStayLoggedIn.equalsIgnoreCase("true")) {
            if (!Smart.isStringNullOrEmpty(person_id)) {

                Smart.UpdateLoginHistoryAction(CurrentActivity, person_id, "", "login");

                startActivity(new Intent(CurrentActivity, DashboardActivity.class));
            }
            finish();
        }
    }

    /*
     * method is used to Inflate the layout for this Screen.
     * */
    private void UIComponent() {
        // Binds every view by id; the fields stay null until this runs, so it must come before any
        // listener or handler uses them.
        ll_login_username = findViewById(R.id.ll_login_username);
        ll_login_password = findViewById(R.id.ll_login_password);
        ll_login_note = findViewById(R.id.ll_login_note);
        btn_login_login = findViewById(R.id.btn_login_login);
        lbl_login_uname = findViewById(R.id.lbl_login_uname);
        txt_forgot_password = findViewById(R.id.txt_forgot_password);
        txt_login_FAQs = findViewById(R.id.txt_login_FAQs);
        txt_login_need_assistance = findViewById(R.id.txt_login_need_assistance);
        edt_login_uname = findViewById(R.id.edt_login_uname);
        edt_login_pwd = findViewById(R.id.edt_login_pwd);
        chk_login_show_hide_pwd = findViewById(R.id.chk_login_show_hide_pwd);
        chk_stay_logged_in = findViewById(R.id.chk_stay_logged_in);
        txt_registration = findViewById(R.id.txt_registration);
        login_note = findViewById(R.id.login_note);
        img_btn_redirect_to_effezient = findViewById(R.id.img_btn_redirect_to_effezient);

        // register listeners
        txt_registration.setOnClickListener(this);
        // Registers this activity as the click handler for the registration link, the main button
        // and the forgot-password link, and as the checkbox listener for the show-password box.
        btn_login_login.setOnClickListener(this);
        txt_forgot_password.setOnClickListener(this);
        chk_login_show_hide_pwd.setOnCheckedChangeListener(this);

        //Initialize Variables.
        supportTeamDetails = new ArrayList<>();

        //Set Default Values.
        chk_stay_logged_in.setChecked(true);
        // The username field is a mobile number: the label, whose text the validation messages
        // quote, is set to the mobile-number string and the keyboard is numeric.
        lbl_login_uname.setText(getString(R.string.mobile_number));
        edt_login_uname.setInputType(InputType.TYPE_CLASS_NUMBER);

        txt_registration.setVisibility(View.VISIBLE);
        txt_registration.setText(getString(R.string.request_registration));
        txt_registration.setTextColor(getResources().getColor(R.color.colorPrimary));
        txt_forgot_password.setVisibility(View.VISIBLE);
    }
    //endregion

    //region|Method for Custom Font(Calligraphy)

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so layout inflation passes through ViewPump and the Calligraphy
        // font interceptor.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    //endregion

    //region|Validation

    /*
     * To Validate username
     * @Return Boolean
     * */
    private Boolean IsValidateUsername() {
        // Checks run in order and stop at the first failure, which shows an error box titled with
        // the app name, focuses the field and returns false; an empty field gives "Please Enter "
        // + label text + "!!".
        if (Smart.isStringNullOrEmpty(edt_login_uname.getText().toString())) {
            Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), "Please Enter " + lbl_login_uname.getText().toString() + "!!");
            edt_login_uname.requestFocus();
            return false;
        }
        if (!Smart.isStringNullOrEmpty(edt_login_uname.getText().toString())) {
            // The format rule lives in Smart.isValidPhoneNumber; a failure quotes the label, as in
            // label text + " is Invalid!!".
            if (!Smart.isValidPhoneNumber(edt_login_uname.getText().toString())) {// invalid
                Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), lbl_login_uname.getText().toString() + " is Invalid!!");
                edt_login_uname.requestFocus();
                return false;
            }
        }
        // Used for the first step, when only the number is needed for the registration check.
        return true;
    }

    /*
     * To Validate All Controls
     * @Return Boolean
     * */
    private Boolean IsValidate() {
        // Same username checks as IsValidateUsername, then a non-empty password; used for the
        // second, password step.
        if (Smart.isStringNullOrEmpty(edt_login_uname.getText().toString())) {
            Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), "Please Enter " + lbl_login_uname.getText().toString() + "!!");
            edt_login_uname.requestFocus();
            return false;
        }
        if (!Smart.isStringNullOrEmpty(edt_login_uname.getText().toString())) {
            if (!Smart.isValidPhoneNumber(edt_login_uname.getText().toString())) {// invalid
                Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), lbl_login_uname.getText().toString() + " is Invalid!!");
                edt_login_uname.requestFocus();
                return false;
            }
        }
        // The password's content is not checked here, only that it is non-empty.
        if (Smart.isStringNullOrEmpty(edt_login_pwd.getText().toString())) {
            Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), "Please Enter Password!!");
            edt_login_pwd.requestFocus();
            return false;
        }
        return true;
    }
    //endregion

    //region|Login

    /*
     * Handles clicks on the screen's controls.
     * */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_login:
                // The button's text tells the step. The "177" response sets it to the login string
                // once the number is found registered; while the text differs, taps run the
                // registration check instead.
                if (btn_login_login.getText().toString().equals(getString(R.string.login))) {
                    if (IsValidate()) {
                        //region|Api Call

                        try {
                            // Posts username, the typed password, logintype "P" and companyid "1"
                            // as JSON; the reply comes back to OnResponse under caller "141".
                            Map<String, String> params = new HashMap<>();
                            params.put("username", edt_login_uname.getText().toString());
                            params.put("password", edt_login_pwd.getText().toString());
                            params.put("logintype", "P");
                            params.put("companyid", "1");

                            JSONObject jsonRequest = new JSONObject(params);
                            RequestBody requestBody = RequestBody.create(WebAPIConstants.JSON, jsonRequest.toString());
                            WebService.FetchDataProgressDialog(CurrentActivity, "https://crm.example/CardioWebApi/api/loginiphone", requestBody, "141");
                        } catch (IOException e) {
                            // An IOException from building or sending the request is only printed,
                            // so the user sees no message.
                            e.printStackTrace();
                        }

                        //endregion
                    }
                } else {
                    // Before the password step, check whether the mobile number is registered.
                    if (IsValidateUsername()) {
                        //region|Api Call
                        try {
                            // Only the mobile number and companyid "1" are sent; the reply arrives
                            // in OnResponse as caller "177".
                            Map<String, String> params = new HashMap<>();
                            params.put("mobile", edt_login_uname.getText().toString());
                            params.put("companyid", "1");

                            JSONObject jsonRequest = new JSONObject(params);
                            RequestBody requestBody = RequestBody.create(WebAPIConstants.JSON, jsonRequest.toString());
                            WebService.FetchDataProgressDialog(CurrentActivity, "https://crm.example/CardioWebApi/api/Authentication/CheckUserRegistration/DeviceType=Android", requestBody, "177");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        //endregion
                    }
                }

                break;

            case R.id.img_btn_redirect_to_effezient:
                // Opens a store listing with an ACTION_VIEW intent, handled by whatever app claims
                // that link.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=app.effezient&hl=en"));
                startActivity(i);
                break;

            case R.id.txt_registration:

                // Registration from this screen starts with OTP verification rather than the
                // registration form.
                Intent OTPVerificationIntent = new Intent(CurrentActivity, OTPVerficationActivity.class);
                startActivity(OTPVerificationIntent);

                break;
            case R.id.txt_forgot_password:
                startActivity(new Intent(CurrentActivity, ForgotPassword.class));

                break;
            case R.id.txt_login_FAQs:
                //only going through internet

                if (Smart.isInternetAvailable(CurrentActivity)) {
                    startActivity(new Intent(CurrentActivity, FAQsActivity.class));
                } else {
                    CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.txt_login_need_assistance:
                if (Smart.isInternetAvailable(CurrentActivity)) {
                    // Contacts are fetched once. If an earlier "167" reply filled
                    // supportTeamDetails, the stored entity is shown directly; otherwise
                    // getSupportData requests it and that reply opens the dialog. A reply with an
                    // empty contact list leaves the size at 0, so the next tap requests again.
                    if (supportTeamDetails.size() > 0) {
                        supportDialog = SupportDialog.newInstance(getAdminDetailEntity.getData());
                        supportDialog.setFragmentManager(getSupportFragmentManager());
                        supportDialog.showForResult(CurrentActivity, SUPPORT_DIALOG);
                    } else {
                        getSupportData();
                    }
                } else {
                    CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_LONG).show();
                }

                break;
            default:
                break;
        }
    }

    //Resolve hint result used for auto fill

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESOLVE_HINT results with RESULT_OK are handled; the picked credential's id is
        // shown as a success toast and is not copied into any field.
        if (requestCode == RESOLVE_HINT) {
            if (resultCode == RESULT_OK) {
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);

                CustomToast.makeText(CurrentActivity, credential.getId(), Toast.LENGTH_SHORT, CustomToast.SUCCESS).show();
            }
        }
    }
    //endregion

    //region|Other User Controls

    /*
     * Calls when a control is checked
     * @Parameter CompoundButton buttonView
     * @Parameter boolean isChecked
     * */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.chk_login_show_hide_pwd:
                // Checked shows the password in plain text, unchecked masks it; in both cases the
                // cursor is moved to the end of the text so the caret stays after the last
                // character.
                if (chk_login_show_hide_pwd.isChecked()) {
                    edt_login_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edt_login_pwd.setSelection(edt_login_pwd.getText().length());
                } else {
                    edt_login_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edt_login_pwd.setSelection(edt_login_pwd.getText().length());
                }
                break;
        }
    }

    private void getSupportData() {
        Map<String, String> params = new HashMap<>();
        // UserID falls back to "0" when no person is stored, for example before the first login on
        // this device.
        if (Smart.isStringNullOrEmpty(UserId)) {
            params.put("UserID", "0");
        } else {
            params.put("UserID", UserId);
        }
        // CompanyId 28 and the "DiagnoNeedAssistance" code are fixed here, unlike the companyid
        // "1" sent by both login requests.
        params.put("CompanyId", String.valueOf(28));
        params.put("code", "DiagnoNeedAssistance");

        JSONObject jsonRequest = new JSONObject(params);
        RequestBody requestBody = RequestBody.create(WebAPIConstants.JSON, jsonRequest.toString());

        try {
            // The reply arrives in OnResponse as caller "167", which fills the cache and opens the
            // dialog.
            WebService.FetchDataProgressDialog(CurrentActivity, "https://crm.example/CardioWebApi/api/DiagnoApp/GetAdminDetails/DeviceType=Android", requestBody, "167");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    //endregion

    //region|Web Api Response Interface

    @Override
    public void OnResponse(String caller, String responseCode, final String response) {
        // Dispatches on the caller tag passed to FetchDataProgressDialog; all view and toast work
        // is posted with runOnUiThread, so it runs on the main thread whichever thread delivers
        // the callback.
        switch (caller) {
            case "141":
                // Parsing happens before posting, so a malformed body lands in the catch below and
                // shows login_failed; anything thrown later inside the posted Runnable runs after
                // this try has finished.
                if (responseCode == "Success") {
                    try {
                        //region|Code for getting data from web api in json format.
                        final IphoneLoginEntity LE = Smart.GetGSON().fromJson(response, IphoneLoginEntity.class);
                        //endregion

                        this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The single entity is wrapped in a one-element list and only
                                // index 0 is read. Its statuscode is a string, and only an exact
                                // "true" counts as success; any other value shows the
                                // wrong-credentials toast.
                                ArrayList<IphoneLoginEntity> iphoneLoginEntity_list = new ArrayList<IphoneLoginEntity>(Arrays.asList(LE));

                                //Save other data.
                                if (iphoneLoginEntity_list.get(0).getStatuscode().equals("true")) {
                                    // Computed once: the password is stored at two places below.
                                    String passwordHash = Smart.PasswordHash(edt_login_pwd.getText().toString(), iphoneLoginEntity_list.get(0).getArr().username);
                                    // Each field is saved under its own key through a fresh
                                    // SharedPrefManager; personid is the key onCreate and
                                    // getSupportData read back.
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("personid", iphoneLoginEntity_list.get(0).getArr().personid);
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("name", iphoneLoginEntity_list.get(0).getArr().name);
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("username", iphoneLoginEntity_list.get(0).getArr().username);
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("ProfileImage", iphoneLoginEntity_list.get(0).getArr().profileimage);
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("companyname", iphoneLoginEntity_list.get(0).getArr().companyname);
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("CompanyID", iphoneLoginEntity_list.get(0).getArr().companyid);
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("isadmin", iphoneLoginEntity_list.get(0).getArr().isadmin);
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("department", iphoneLoginEntity_list.get(0).getArr().department);
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("parentcompanyid", iphoneLoginEntity_list.get(0).getArr().parentcompanyid);
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("childcompanycount", iphoneLoginEntity_list.get(0).getArr().childcompanycount);
                                    // Child companies are stored as Gson JSON text, or as an empty
                                    // string when the reply has no list.
                                    ArrayList<LoginEntity.LoginData.ChildCompany> childCompanies = iphoneLoginEntity_list.get(0).getArr().childcompany;
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("ChildCompany", childCompanies == null ? "" : Smart.GetGSON().toJson(childCompanies));
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("timeentryduration", iphoneLoginEntity_list.get(0).getArr().timeentryduration);
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("logo", iphoneLoginEntity_list.get(0).getArr().logo);
                                    // The stored password is Smart.PasswordHash of the typed text
                                    // and the username returned by the server, not the text as
                                    // typed.
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("Password", passwordHash);
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("isprofilepicright", iphoneLoginEntity_list.get(0).getArr().isprofilepicright);
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("banner", iphoneLoginEntity_list.get(0).getArr().banner);
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("isfirstlogin", iphoneLoginEntity_list.get(0).getArr().isfirstlogin);
                                    // String.valueOf writes numbers as decimal text and a null
                                    // object as the text "null".
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("distributorid", String.valueOf(iphoneLoginEntity_list.get(0).getArr().distributorid));
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("distributorname", String.valueOf(iphoneLoginEntity_list.get(0).getArr().DistributorName));

                                    // Written as "true" or "false" from the checkbox; onCreate
                                    // skips this screen only for "true".
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("StayLoggedIn", "" + chk_stay_logged_in.isChecked());
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("Password", passwordHash);

                                    // clientid and clientname repeat the distributor id and name
                                    // under the keys onCreate also reads.
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("clientid", String.valueOf(iphoneLoginEntity_list.get(0).getArr().getDistributorid()));
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("clientname", iphoneLoginEntity_list.get(0).getArr().getDistributorName());

                                    new SharedPrefManager(CurrentActivity).SetSPDataString("contactnum", iphoneLoginEntity_list.get(0).getArr().contactnum);
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("email", iphoneLoginEntity_list.get(0).getArr().email);

                                    new SharedPrefManager(CurrentActivity).SetSPDataString("branchname", iphoneLoginEntity_list.get(0).getArr().getBranchname());
                                    new SharedPrefManager(CurrentActivity).SetSPDataString("branchid", String.valueOf(iphoneLoginEntity_list.get(0).getArr().getBranchid()));

                                    new SharedPrefManager(CurrentActivity).SetSPDataString("SP_DISTRIBUTOR_CUSTOMER_MAP_ID", String.valueOf(iphoneLoginEntity_list.get(0).getArr().distributorcustomermapid));

                                    SharedPrefManager spm = new SharedPrefManager(CurrentActivity);
                                    // personid is read back from the preferences just written,
                                    // then a login-history entry is recorded for it.
                                    Smart.UpdateLoginHistoryAction(CurrentActivity, spm.GetSPDataString("personid", ""), "", "login");

                                    // Moves on to SyncronaizationActivity with "from" set to this
                                    // class's simple name, and finishes so Back does not return to
                                    // the login screen.
                                    Intent intent = new Intent(LoginActivity.this, SyncronaizationActivity.class);
                                    intent.putExtra("from", TAG);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    CustomToast.makeText(CurrentActivity, "Username or Password is Wrong!!", Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                                }

                            }

                        });
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.makeText(CurrentActivity, getString(R.string.login_failed), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                            }
                        });
                    }
                } else {
                    // A non-success response code logs the raw body under TAG and shows the
                    // generic login_failed toast.
                    Log.e(TAG, response);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.makeText(CurrentActivity, getString(R.string.login_failed), Toast.LENGTH_SHORT, CustomToast.ERROR).show();
                        }
                    });
                }
                break;
            case "167":
                // Here parsing runs inside the Runnable with its own catch, so a bad body is only
                // printed; a non-success code or a false statuscode shows nothing to the user.
                if (responseCode == "Success") {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Gson gson = Smart.GetGSON();
                                getAdminDetailEntity = gson.fromJson(response, GetAdminDetailEntity.class);

                                if (getAdminDetailEntity.statuscode) {
                                    //Adding data to Array.
                                    supportTeamDetails.addAll(getAdminDetailEntity.getData().getSupportteamdetail());
                                    supportDialog = SupportDialog.newInstance(getAdminDetailEntity.getData());
                                    supportDialog.setFragmentManager(getSupportFragmentManager());
                                    supportDialog.showForResult(CurrentActivity, SUPPORT_DIALOG);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                break;

            case "177":
                // No response-code check here; a null parse result breaks out of the switch
                // without any change on screen.
                try {
                    CheckUserRegistrationEntity checkUserRegistrationEntity = Smart.GetGSON().fromJson(response, CheckUserRegistrationEntity.class);
                    if (checkUserRegistrationEntity == null) {
                        break;
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A true statuscode means the lookup succeeded: the note is hidden and
                            // the outcome depends on personid.
                            if (checkUserRegistrationEntity.statuscode) {
                                ll_login_note.setVisibility(View.GONE);
                                // A positive personid means the number is registered: the password
                                // row and stay-logged-in box appear and the button is relabelled,
                                // which moves onClick to the password step.
                                if (checkUserRegistrationEntity.getData().getPersonid() > 0) {
                                    ll_login_password.setVisibility(View.VISIBLE);
                                    chk_stay_logged_in.setVisibility(View.VISIBLE);
                                    btn_login_login.setText(R.string.login);
                                } else {
                                    String strMessage;
                                    // Without a person id, a positive distributorid means the
                                    // reply carries a record with a name, so the message addresses
                                    // the user by first and last name; otherwise the generic
                                    // sign-up text is used.
                                    if (checkUserRegistrationEntity.getData().getDistributorid() > 0) {
                                        strMessage = "Dear " + checkUserRegistrationEntity.getData().getFirstname() + " " + checkUserRegistrationEntity.getData().getLastname() + ", You are not registered for " + getString(R.string.app_name) + ". \n Please Register.";
                                    } else {
                                        strMessage = "It Seems like you are new here, Please sign up with your Mobile Number.";
                                    }

                                    // Request code 1001 goes with the dialog; button 1 opens
                                    // RegistrationActivity in mode "I" with the typed mobile
                                    // number and the returned data object, and any other button
                                    // does nothing.
                                    Smart.showYesNoDialog(CurrentActivity, "Alert!", strMessage, "Okay"
                                            , "Cancel", true, 1001, new YesNoAlertDialogListener() {
                                                @Override
                                                public void onYesNoDialogButtonClicked(int requestcode, int selectedbutton) {
                                                    if (selectedbutton == 1) {
                                                        Intent registrationIntent = new Intent(CurrentActivity, RegistrationActivity.class);
                                                        registrationIntent.putExtra("Registartion_Mode", "I");
                                                        registrationIntent.putExtra("Mobile", edt_login_uname.getText().toString());
                                                        registrationIntent.putExtra("Data", checkUserRegistrationEntity.getData());
                                                        startActivity(registrationIntent);
                                                    }
                                                }
                                            }, getSupportFragmentManager());

                                }

                            } else {
                                // A false statuscode shows the server's error message as a long
                                // toast.
                                Toast.makeText(CurrentActivity, checkUserRegistrationEntity.getErrordata().message, Toast.LENGTH_LONG).show();
                            }
                        }
                    });


                } catch (Exception e) {
                    // Parse errors and failures while posting are only printed, and the screen
                    // stays as it was.
                    e.printStackTrace();
                }
        }
    }
    //endregion
}
