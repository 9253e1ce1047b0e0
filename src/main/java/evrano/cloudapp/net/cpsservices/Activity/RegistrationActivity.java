/*
 * Screen that either registers a new customer or updates a stored profile, chosen by the
 * "Registartion_Mode" intent extra. "I" shows the password fields and may prefill from the passed
 * entity and mobile number. Any other value hides them and prefills from SharedPrefManager.
 * Pressing the button runs IsValidate, and only when every check passes does SaveAction post the
 * form as JSON through WebService with the tag "125". WebService calls back OnResponse, which
 * parses the reply and then either opens LoginActivity and closes this screen or shows the
 * server's error message.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.DateTimeUtils;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Controls.CustomEditText;
import evrano.cloudapp.net.cpsservices.Controls.CustomTextView;
import evrano.cloudapp.net.cpsservices.Dialog.CustomDatePickerDialog;
import evrano.cloudapp.net.cpsservices.Entity.BaseNewEntity;
import evrano.cloudapp.net.cpsservices.Entity.CheckUserRegistrationEntity;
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
 * Acts as its own touch listener for the date-of-birth field, click listener for the submit
 * button, and WebService response callback.
 */
public class RegistrationActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener, WebService.WSResponse {

    private static final String TAG = "RegistrationActivity";

    /**
     * Held so that inner classes and helpers can get the activity without qualifying this.
     */
    private Activity CurrentActivity = this;
    private CustomTextView lbl_reg_fname, lbl_reg_lname, lbl_reg_dob, lbl_reg_email, lbl_reg_mob_no1, lbl_reg_pwd, lbl_reg_cnfrm_pwd;
    private EditText edt_reg_fname, edt_reg_lname, edt_reg_dob, edt_reg_email, edt_reg_mob_no1;
    private CustomEditText edt_reg_pwd, edt_reg_cnfrm_pwd;
    private LinearLayout ll_registration_parent,ll_reg_fname,ll_reg_lname,ll_reg_dob,ll_reg_email,ll_reg_mob_no1,ll_reg_pwd,ll_reg_cnfrm_pwd;
    private Button btn_reg_register;
    /**
     * The entity and mobile number come from intent extras in init; both stay null when the intent
     * has no extras.
     */
    private CheckUserRegistrationEntity.Data data;
    private String mobileno;
    String clientid;
    /**
     * Read again in IsValidate, so it must be set before the button can be pressed.
     */
    private String Mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Smart.FontStyle();

        // init and UIComponents must both run before the mode branch below, which reads the extras
        // they load and the views they bind.
        init();

        UIComponents();

        // Compared with equalsIgnoreCase, so "i" also selects registration.
        Mode = getIntent().getStringExtra("Registartion_Mode");
        if (Mode.equalsIgnoreCase("I"))
        {
            setTitle("Registration");
            edt_reg_mob_no1.setEnabled(true);
            ll_reg_pwd.setVisibility(View.VISIBLE);
            ll_reg_cnfrm_pwd.setVisibility(View.VISIBLE);
            btn_reg_register.setText(getString(R.string.sign_up));
            if (data!=null)
            {
                // The mobile-number extra is applied first and the field is locked. If the entity
                // has a distributorid above 0, its own mobile overwrites that value.
                if (!Smart.isStringNullOrEmpty(mobileno))
                {
                    edt_reg_mob_no1.setText(mobileno);
                    edt_reg_mob_no1.setEnabled(false);

                }
                // A distributorid of 0 or less leaves the names and email blank for the user to
                // type.
                if (data.getDistributorid() > 0)
                {

                    edt_reg_fname.setText(data.getFirstname());
                    edt_reg_lname.setText(data.getLastname());
                    edt_reg_email.setText(data.getEmail());
                    edt_reg_mob_no1.setText(data.getMobile());
                    edt_reg_mob_no1.setEnabled(false);

                }
            }
        }
        else
        {
            setTitle("Update Profile");
            edt_reg_mob_no1.setEnabled(false);

            ll_reg_pwd.setVisibility(View.GONE);
            ll_reg_cnfrm_pwd.setVisibility(View.GONE);
            btn_reg_register.setText(getString(R.string.update));

            SharedPrefManager sharedPrefManager = new SharedPrefManager(CurrentActivity);
            String clientname = sharedPrefManager.GetSPDataString("clientname", "");
            clientid = sharedPrefManager.GetSPDataString("clientid", "");
            String contactnum = sharedPrefManager.GetSPDataString("contactnum", "");
            String email = sharedPrefManager.GetSPDataString("email", "");

            // The whole stored client name goes into the first-name field and the last name stays
            // empty, so IsValidate asks for a last name before an update can be sent.
            edt_reg_fname.setText(clientname);
            edt_reg_mob_no1.setText(contactnum);
            edt_reg_email.setText(email);

        }
    }

    /**
     * getExtras returns null when the intent carries no extras. In that case both fields stay null
     * and onCreate skips prefilling.
     */
    private void init() {
        if (getIntent().getExtras() != null) {
            data = getIntent().getExtras().getParcelable("Data");
            mobileno = getIntent().getExtras().getString("Mobile");
        }
    }

    /**
     * Wraps the base context with ViewPump so layout inflation passes through its interceptors,
     * such as the Calligraphy one configured in UIComponents.
     */
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void UIComponents() {
        // Sets ViewPump's global configuration: Calligraphy uses the Roboto-Regular asset as the
        // default font and reads per-view font paths from the fontPath attribute.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        lbl_reg_fname = findViewById(R.id.lbl_reg_fname);
        lbl_reg_lname = findViewById(R.id.lbl_reg_lname);
        lbl_reg_dob = findViewById(R.id.lbl_reg_dob);
        lbl_reg_email = findViewById(R.id.lbl_reg_email);
        lbl_reg_mob_no1 = findViewById(R.id.lbl_reg_mob_no1);
        lbl_reg_pwd = findViewById(R.id.lbl_reg_pwd);
        lbl_reg_cnfrm_pwd = findViewById(R.id.lbl_reg_cnfrm_pwd);

        edt_reg_fname = findViewById(R.id.edt_reg_fname);
        edt_reg_lname = findViewById(R.id.edt_reg_lname);
        edt_reg_dob = findViewById(R.id.edt_reg_dob);
        edt_reg_email = findViewById(R.id.edt_reg_email);
        edt_reg_mob_no1 = findViewById(R.id.edt_reg_mob_no1);
        edt_reg_pwd = findViewById(R.id.edt_reg_pwd);
        edt_reg_cnfrm_pwd = findViewById(R.id.edt_reg_cnfrm_pwd);

        btn_reg_register = findViewById(R.id.btn_reg_register);

        ll_registration_parent = findViewById(R.id.ll_registration_parent);
        ll_reg_fname = findViewById(R.id.ll_reg_fname);
        ll_reg_lname = findViewById(R.id.ll_reg_lname);
        ll_reg_dob = findViewById(R.id.ll_reg_dob);
        ll_reg_email = findViewById(R.id.ll_reg_email);
        ll_reg_mob_no1 = findViewById(R.id.ll_reg_mob_no1);
        ll_reg_pwd = findViewById(R.id.ll_reg_pwd);
        ll_reg_cnfrm_pwd = findViewById(R.id.ll_reg_cnfrm_pwd);



        // The flag must be set before the listener can run, because the listener casts the tag to
        // boolean and an unset tag would be null.
        edt_reg_pwd.setTag(R.bool.password_visibility,false);
        edt_reg_pwd.setDrawableClickListener(new CustomEditText.DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                // Only taps on the right-hand drawable toggle. The flag starts false (masked), so
                // the first tap reveals the text and switches the icon to eye_close.
                switch (target) {
                    case RIGHT: {
                        // Toggle between showing and hiding the password
                        if(!(boolean) edt_reg_pwd.getTag(R.bool.password_visibility)){
                            edt_reg_pwd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eye_close, 0);
                            edt_reg_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            // Puts the cursor back at the end of the text after the transformation
                            // changes.
                            edt_reg_pwd.setSelection(edt_reg_pwd.getText().length());
                            edt_reg_pwd.setTag(R.bool.password_visibility,true);
                        }
                        else{
                            edt_reg_pwd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eye_open, 0);
                            edt_reg_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            edt_reg_pwd.setSelection(edt_reg_pwd.getText().length());
                            edt_reg_pwd.setTag(R.bool.password_visibility,false);
                        }
                        break;
                    }

                    default:
                        break;
                }
            }
        });

        // Same toggle as the password field but with its own tag, so each field is shown or hidden
        // independently.
        edt_reg_cnfrm_pwd.setTag(R.bool.password_visibility,false);
        edt_reg_cnfrm_pwd.setDrawableClickListener(new CustomEditText.DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                switch (target) {
                    case RIGHT: {
                        // Toggle between showing and hiding the password
                        if(!(boolean) edt_reg_cnfrm_pwd.getTag(R.bool.password_visibility)){
                            edt_reg_cnfrm_pwd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eye_close, 0);
                            edt_reg_cnfrm_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            edt_reg_cnfrm_pwd.setSelection(edt_reg_cnfrm_pwd.getText().length());
                            edt_reg_cnfrm_pwd.setTag(R.bool.password_visibility,true);
                        }
                        else{
                            edt_reg_cnfrm_pwd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.eye_open, 0);
                            edt_reg_cnfrm_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            edt_reg_cnfrm_pwd.setSelection(edt_reg_cnfrm_pwd.getText().length());
                            edt_reg_cnfrm_pwd.setTag(R.bool.password_visibility,false);
                        }
                        break;
                    }

                    default:
                        break;
                }
            }
        });

        btn_reg_register.setOnClickListener(this);
        // The date-of-birth field opens a picker through onTouch instead of taking typed input.
        edt_reg_dob.setOnTouchListener(this);


        // Runs after the listeners above. setupUI skips EditText views, so the date field keeps
        // this activity as its touch listener.
        setupUI(findViewById(R.id.ll_registration_parent));


        // IsValidate reads these flags for email and mobile only; first and last name are checked
        // there whatever their flag.
        lbl_reg_mob_no1.setCompulsory(true);
        lbl_reg_email.setCompulsory(false);
        lbl_reg_fname.setCompulsory(true);
        lbl_reg_lname.setCompulsory(true);


    }

    /**
     * Walks the view tree depth first from the given root. Every non-EditText view, layouts and
     * the submit button included, gets a listener that hides the soft keyboard and returns false.
     * Because it returns false, the touch still reaches the view's own handling and the button's
     * click listener still fires.
     */
    public void setupUI(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    Smart.hideSoftKeyboard(RegistrationActivity.this);
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Builds a flat string map from the form, with fixed values for address type, area and company
     * and empty address and pincode fields. It turns the map into a JSON body and sends it through
     * WebService.FetchDataProgressDialog tagged "125". The result arrives later in OnResponse.
     */
    private void SaveAction(){
        try {
            Map<String, String> params = new HashMap<String, String>();
            // First and last name joined by one space; for example "X" and "Y" give "X Y".
            params.put("clientname", edt_reg_fname.getText().toString()+" "+edt_reg_lname.getText().toString());
            params.put("contactnum", edt_reg_mob_no1.getText().toString());
            params.put("addresstypeid", "0");
            params.put("address1", "");
            params.put("address2", "");
            params.put("dob", edt_reg_dob.getText().toString());
            params.put("firstname", edt_reg_fname.getText().toString());
            params.put("lastname", edt_reg_lname.getText().toString());
            params.put("areaid", "0");
            params.put("pincode", "");
            params.put("companyid", "1");
            params.put("email", edt_reg_email.getText().toString());
            // In update mode the password fields are hidden, but whatever text they hold is still
            // sent.
            params.put("password", edt_reg_pwd.getText().toString());
            // Set only in update mode, where it names the profile to update.
            params.put("clientid", clientid);
            JSONObject main_object = new JSONObject(params);

            RequestBody reg_body = RequestBody.create(WebAPIConstants.JSON, main_object.toString());
            WebService.FetchDataProgressDialog(CurrentActivity, "https://api.example/CardioWebApi/api/Service/RegisterCustomer/DeviceType=Android", reg_body, "125", "");

        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows a message box,
     * usually moves focus to the failing field, and returns false. True means every check passed.
     * Password checks apply only in mode "I".
     */
    private Boolean IsValidate(){
        if (Smart.isStringNullOrEmpty(edt_reg_fname.getText().toString()))
        {
            Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), "Please Enter " + getString(R.string.first_name) + "!!");
            edt_reg_fname.requestFocus();
            return false;
        }
        else if (Smart.isStringNullOrEmpty(edt_reg_lname.getText().toString()))
        {
            Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), "Please Enter " + getString(R.string.last_name) + "!!");
            edt_reg_lname.requestFocus();
            return false;
        }
        else if (lbl_reg_email.isCompulsory && Smart.isStringNullOrEmpty(edt_reg_email.getText().toString()))
        {
            Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), "Please Enter Email Address!!");
            edt_reg_email.requestFocus();
            return false;
        }
        else if (!Smart.isStringNullOrEmpty(edt_reg_email.getText().toString())&&!Smart.isValidEmail(edt_reg_email.getText().toString()))
        {
            Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), "Please Enter Valid Email Address!!");
            edt_reg_email.requestFocus();
            return false;
        }
        else if (lbl_reg_mob_no1.isCompulsory &&Smart.isStringNullOrEmpty(edt_reg_mob_no1.getText().toString()))
        {
            Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), "Please Enter Mobile Number!!");
            edt_reg_mob_no1.requestFocus();
            return false;
        }
        else if (!Smart.isStringNullOrEmpty(edt_reg_mob_no1.getText().toString())&&!Smart.isValidPhoneNumber(edt_reg_mob_no1.getText().toString()))
        {
            Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), "Please Enter Valid Mobile Number!!");
            edt_reg_mob_no1.requestFocus();
            return false;
        }
        else if (Mode.equalsIgnoreCase("I") && Smart.isStringNullOrEmpty(edt_reg_pwd.getText().toString()))
        {
            Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), "Please Enter Password!!");
            edt_reg_pwd.requestFocus();
            return false;
        }
        else if (Mode.equalsIgnoreCase("I") && Smart.isStringNullOrEmpty(edt_reg_cnfrm_pwd.getText().toString()))
        {
            Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), "Please Enter Confirm Password!!");
            edt_reg_cnfrm_pwd.requestFocus();
            return false;
        }
        else if (Mode.equalsIgnoreCase("I") && edt_reg_cnfrm_pwd.getText().toString().length()<6)
        {
            Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), "Password Should Be Minimum of 6 Character!!");
            return false;
        }
        else if (edt_reg_pwd.getText().toString().trim().length() > 0
                && edt_reg_cnfrm_pwd.getText().toString().trim().length() > 0
                && !edt_reg_pwd.getText().toString().equals(edt_reg_cnfrm_pwd.getText().toString())) {
            Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), "Password Mismatch!!");
            edt_reg_pwd.requestFocus();
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Only ACTION_UP on the date-of-birth field opens the picker, so one tap shows one dialog.
     * Returning true for every event consumes it, so the field never receives the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.edt_reg_dob: {

                    CustomDatePickerDialog newFragment = new CustomDatePickerDialog();
                    newFragment.setMinDate(false);
                    newFragment.setMaxDate(true);
                    newFragment.show(getSupportFragmentManager(), "datePicker");
                    newFragment.setonDateSetListener(new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            // DatePicker months are zero-based, hence month+1. Day 5, month 0,
                            // year 1990 builds "5-1-1990", which is then reformatted from
                            // dd-MM-yyyy to dd-MMM-yyyy for display and for the dob value
                            // SaveAction sends.
                            String date =((day)+"-"+ (month+1) + "-" + year);
                            edt_reg_dob.setText(DateTimeUtils.ConvertDateFormat(date, "dd-MM-yyyy", "dd-MMM-yyyy"));
                        }
                    });
                    break;
                }
            }
        }
        return true;
    }

    /**
     * WebService callback for requests started here; only tag "125", the request from SaveAction,
     * is handled. Parsing happens on the calling thread, while dialogs, toasts and navigation are
     * posted with runOnUiThread.
     */
    @Override
    public void OnResponse(String ApiName, String Status, String Message) {

        if (ApiName==("125"))
        {
            try {
                final BaseNewEntity baseNewEntity = Smart.GetGSON().fromJson(Message, BaseNewEntity.class);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<BaseNewEntity> baseEntities = new ArrayList<>(Arrays.asList(baseNewEntity));
                        // A true statuscode opens LoginActivity, and finish removes this screen so
                        // Back does not return to the submitted form. The same success toast shows
                        // in both modes.
                        if (baseNewEntity.statuscode)
                        {
                            CustomToast.makeText(CurrentActivity, R.string.registration_successful, Toast.LENGTH_SHORT).show();

                            Intent i = new Intent(CurrentActivity, LoginActivity.class);
                            startActivity(i);
                            finish();
                        }
                        else
                        {

                            // Otherwise the server's errordata.message is shown and the form stays
                            // filled for correction.
                            Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), baseNewEntity.errordata.message);
                        }

                    }
                });
            } catch (Exception e) {
                // A body that fails to parse is printed and a general error message is shown; the
                // user stays on this screen.
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Smart.ShowErrorMessageBox(CurrentActivity, getString(R.string.app_name), "Something went wrong. Please try again!!");
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Submission requires IsValidate to pass; a failed check sends nothing.
        if (v.getId() == R.id.btn_reg_register)
        {
            if(IsValidate()){
                SaveAction();
            }
        }
    }
}
