/*
 * Each test starts real activities under Robolectric and walks one account flow from the first
 * screen to the last. The flows are login, sign-up, profile update, registration request, password
 * reset, password and mobile change, and the support screens. Each test checks three things: the
 * activity started next, what the user sees (dialogs, toasts, bound list rows), and the records
 * the ApiServer stored. Server replies arrive asynchronously, so checks on dialogs, toasts,
 * fragments and stored rows go through AppHost.waitFor. Screens that hand results to each other
 * are launched separately, so verifyOtp passes EnterOTPActivity's result back to its caller
 * explicitly.
 */
package evrano.cloudapp.net.cpsservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;
import evrano.cloudapp.net.cpsservices.Activity.ChangeMobileNumber;
import evrano.cloudapp.net.cpsservices.Activity.ChangePasswordActivity;
import evrano.cloudapp.net.cpsservices.Activity.DashboardActivity;
import evrano.cloudapp.net.cpsservices.Activity.EcomLoginSupportActivity;
import evrano.cloudapp.net.cpsservices.Activity.EnterOTPActivity;
import evrano.cloudapp.net.cpsservices.Activity.ForgetPasswordActivity;
import evrano.cloudapp.net.cpsservices.Activity.ForgotPassword;
import evrano.cloudapp.net.cpsservices.Activity.LoginActivity;
import evrano.cloudapp.net.cpsservices.Activity.RegistrationActivity;
import evrano.cloudapp.net.cpsservices.Activity.SyncronaizationActivity;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;

/** The login and account jobs, from the screen the app reaches them by, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Per-test server; its store() holds the records the assertions read, and sentOtp and rows
     * lock on that store while reading it.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Started before every test and stopped in tearDown, so each test talks to its own server
        // instance.
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logsInByMobileThenPasswordAndStaysLoggedIn() throws Exception {
        // The returned intent names the screen LoginActivity started after a successful login,
        // with "from" set to LoginActivity.
        Intent sync = AppHost.loginSalesPerson();
        assertEquals(SyncronaizationActivity.class.getName(), sync.getComponent().getClassName());
        assertEquals("LoginActivity", sync.getStringExtra("from"));
        SharedPrefManager session = new SharedPrefManager(RuntimeEnvironment.getApplication());
        assertEquals("101", session.GetSPDataString("personid", ""));
        assertEquals("201", session.GetSPDataString("clientid", ""));
        assertEquals("Apex Medical Distributors", session.GetSPDataString("clientname", ""));
        // StayLoggedIn is kept as the string "true", not as a boolean.
        assertEquals("true", session.GetSPDataString("StayLoggedIn", ""));
        // The stored password value must not contain the plain text that was typed.
        assertFalse(session.GetSPDataString("Password", "").contains("sales123"));
        // The login history row is written asynchronously, so the count is awaited rather than
        // read once.
        assertTrue(AppHost.waitFor(() -> rows("loginhistory", "personid", "101") == 1));

        // The next start goes from the splash straight to the dashboard.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Starts whatever activity the package's launcher intent names, as a cold start of the app
        // would.
        Activity splash = AppHost.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // With the session stored above, the splash moves on to the dashboard instead of the login
        // screen.
        assertEquals(DashboardActivity.class.getName(), AppHost.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void unregisteredMobileSignsUpAndLogsIn() throws Exception {
        LoginActivity login = AppHost.launch(LoginActivity.class, new Intent());
        // 9123400001 belongs to no user, so the login answers with the sign-up prompt checked
        // below.
        type(login, R.id.edt_login_uname, "9123400001");
        click(login, R.id.btn_login_login);
        dialogSaying("It Seems like you are new here, Please sign up with your Mobile Number.")
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The prompt's positive button records a start of RegistrationActivity, which is then
        // launched from that intent.
        RegistrationActivity signUp = (RegistrationActivity) AppHost.launch(AppHost.nextStarted(login));
        assertEquals("9123400001", text(signUp, R.id.edt_reg_mob_no1));
        // The mobile is carried over into the sign-up form and the field is disabled, so it cannot
        // be edited there.
        assertFalse(signUp.findViewById(R.id.edt_reg_mob_no1).isEnabled());

        type(signUp, R.id.edt_reg_fname, "Kiran");
        type(signUp, R.id.edt_reg_lname, "Desai");
        type(signUp, R.id.edt_reg_email, "kiran.desai@mail.example");
        // An ACTION_UP touch event on the date field opens the picker, which is then fetched as
        // the latest alert dialog.
        signUp.findViewById(R.id.edt_reg_dob).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AppHost.idle();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // DatePickerDialog months are zero-based: month 4 is May, so the field shows 17-May-1990.
        picker.updateDate(1990, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals("17-May-1990", text(signUp, R.id.edt_reg_dob));
        type(signUp, R.id.edt_reg_pwd, "kiran123");
        type(signUp, R.id.edt_reg_cnfrm_pwd, "kiran123");
        click(signUp, R.id.btn_reg_register);

        // Success returns to LoginActivity with a toast, and the server's user row keeps the
        // formatted date of birth.
        Intent back = AppHost.nextStarted(signUp);
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("Registration successful", toast());
        assertEquals(1, rows("users", "dob", "17-May-1990"));
        // The new password works immediately for a full login.
        assertEquals(SyncronaizationActivity.class.getName(),
                AppHost.login("9123400001", "kiran123").getComponent().getClassName());
    }

    @Test
    public void updateProfileChangesTheCustomersOwnProfile() throws Exception {
        AppHost.loginCustomer();
        // No screen opens the form in this mode; it is started as the mode asks.
        RegistrationActivity profile = AppHost.launch(RegistrationActivity.class, new Intent().putExtra("Registartion_Mode", "U"));
        // The form is prefilled from the logged-in customer, as this mobile check shows.
        assertEquals("9876500002", text(profile, R.id.edt_reg_mob_no1));
        type(profile, R.id.edt_reg_fname, "Asha");
        type(profile, R.id.edt_reg_lname, "Rao");
        type(profile, R.id.edt_reg_email, "asha.rao@mail.example");
        click(profile, R.id.btn_reg_register);
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(profile).getComponent().getClassName());
        // Person 102's record has the new email, and exactly one user still has this mobile, so
        // the update changed the existing row instead of adding a new one.
        assertEquals("asha.rao@mail.example", server.store().first("users", "personid", "102").get("email").getAsString());
        assertEquals(1, rows("users", "mobile", "9876500002"));
    }

    @Test
    public void requestsRegistrationAfterOtp() throws Exception {
        LoginActivity login = AppHost.launch(LoginActivity.class, new Intent());
        // The registration link first opens a mobile verification screen, which requests the OTP.
        click(login, R.id.txt_registration);
        Activity verify = AppHost.launch(AppHost.nextStarted(login));
        type(verify, R.id.editTextPhone, "9123400002");
        click(verify, R.id.btn_continue_verify);
        Intent otp = AppHost.nextStarted(verify);
        assertEquals("registration", otp.getStringExtra("RequestType"));
        verifyOtp(verify, otp, "9123400002");

        // Once the OTP is verified, the verification screen starts the request form with the
        // mobile filled in.
        Activity request = AppHost.launch(AppHost.nextStarted(verify));
        assertEquals("9123400002", text(request, R.id.rfr_txt_mobile_number));
        AutoCompleteTextView lab = request.findViewById(R.id.rfr_txt_select_path_lab);
        // Typing a prefix starts a lab search; the adapter is only set once the server has
        // answered, which is why the test waits for it.
        lab.setText("Apo");
        assertTrue(AppHost.waitFor(() -> lab.getAdapter() != null));
        ListAdapter found = lab.getAdapter();
        // Two labs match "Apo"; clicking the second row's text fills in both the lab name and its
        // city.
        assertEquals(2, found.getCount());
        found.getView(1, null, new FrameLayout(request)).findViewById(R.id.textView1).performClick();
        assertEquals("Apollo Heart Centre", text(request, R.id.rfr_txt_select_path_lab));
        assertEquals("Pune", text(request, R.id.rfr_txt_city));

        // The state and city popups are DialogFragments tagged "1002" and "1003", which pick looks
        // up.
        click(request, R.id.rfr_txt_state);
        pick(request, "1002", "Gujarat");
        // Choosing a state clears the previously filled city, so the city is picked again for the
        // new state.
        assertEquals("", text(request, R.id.rfr_txt_city));
        click(request, R.id.rfr_txt_city);
        pick(request, "1003", "Surat");
        type(request, R.id.rfr_txt_first_name, "Meera Joshi");
        type(request, R.id.rfr_txt_email, "meera@lab.example");
        click(request, R.id.btn_request_for_regsiter);

        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(request).getComponent().getClassName());
        assertEquals("Registration request sent successfully.", toast());
        // The stored request carries the ids behind the names chosen: DistributorID 303 for the
        // lab, StateId 2 and CityId 22.
        JsonObject saved = server.store().first("registrationrequests", "mobileno", "9123400002");
        assertEquals("303", saved.get("DistributorID").getAsString());
        assertEquals("2", saved.get("StateId").getAsString());
        assertEquals("22", saved.get("CityId").getAsString());

        // The login now knows the number's customer and asks the user to sign up.
        LoginActivity again = AppHost.launch(LoginActivity.class, new Intent());
        type(again, R.id.edt_login_uname, "9123400002");
        click(again, R.id.btn_login_login);
        dialogSaying("Dear Meera Joshi, You are not registered for CPS Services. \n Please Register.");
    }

    @Test
    public void forgotPasswordSetsANewOneAfterOtp() throws Exception {
        LoginActivity login = AppHost.launch(LoginActivity.class, new Intent());
        click(login, R.id.txt_forgot_password);
        // Forgot-password on the login screen opens ForgotPassword, which asks for the mobile.
        ForgotPassword forgot = (ForgotPassword) AppHost.launch(AppHost.nextStarted(login));
        type(forgot, R.id.edt_forget_username, "9876500002");
        click(forgot, R.id.forgot_btn_submit);
        Intent otp = AppHost.nextStarted(forgot);
        // The OTP screen receives the personid the server returned for this mobile.
        assertEquals("102", otp.getStringExtra("personid"));
        verifyOtp(forgot, otp, "9876500002");

        ChangePasswordActivity change = (ChangePasswordActivity) AppHost.launch(AppHost.nextStarted(forgot));
        // In this flow the old-password row is hidden, so only the new password is entered.
        assertEquals(View.GONE, change.findViewById(R.id.ll_reg_old_pwd).getVisibility());
        setNewPassword(change, "fresh123");
        assertEquals(SyncronaizationActivity.class.getName(),
                AppHost.login("9876500002", "fresh123").getComponent().getClassName());
    }

    @Test
    public void forgotPasswordByEmailSendsAMail() throws Exception {
        // The email variant has no OTP step: submitting returns to login, and the server records
        // one password mail for person 102.
        ForgetPasswordActivity forget = AppHost.launch(ForgetPasswordActivity.class, new Intent());
        type(forget, R.id.edt_forget_pwd_email, "asha.rao@crm.example");
        click(forget, R.id.btn_forget_pwd_submit);
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(forget).getComponent().getClassName());
        assertEquals("We have sent E-Mail on your register Mail box.", toast());
        assertEquals(1, rows("passwordmails", "personid", "102"));
    }

    @Test
    public void changesPasswordFromTheDashboard() throws Exception {
        DashboardActivity dashboard = loggedInDashboard("9876500001", "sales123");
        // The menu handler is called directly on the activity, with the real MenuItem taken from
        // the navigation view.
        dashboard.onNavigationItemSelected(menu(dashboard, R.id.nav_change_password));
        ChangePasswordActivity change = (ChangePasswordActivity) AppHost.launch(AppHost.nextStarted(dashboard));
        type(change, R.id.edt_chng_old_pwd, "sales123");
        setNewPassword(change, "sales456");
        // A password change clears the stored session, and the next login only succeeds with the
        // new password.
        assertEquals("", new SharedPrefManager(change).GetSPDataString("personid", ""));
        assertEquals(SyncronaizationActivity.class.getName(),
                AppHost.login("9876500001", "sales456").getComponent().getClassName());
    }

    @Test
    public void changesMobileNumberAfterOtp() throws Exception {
        DashboardActivity dashboard = loggedInDashboard("9876500002", "cust1234");
        dashboard.onNavigationItemSelected(menu(dashboard, R.id.nav_change_mobile));
        // Changing the mobile first asks for confirmation in a dialog; only its positive button
        // starts ChangeMobileNumber.
        dialogSaying(dashboard.getString(R.string.CHANGE_MOBILE_NUMBER_ALERT)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ChangeMobileNumber change = (ChangeMobileNumber) AppHost.launch(AppHost.nextStarted(dashboard));
        type(change, R.id.cm_txt_old_mobile, "9876500002");
        type(change, R.id.cm_txt_new_mobile, "9123400003");
        click(change, R.id.cm_send_otp);
        // The OTP is sent to the new number, 9123400003, not to the old one.
        verifyOtp(change, AppHost.nextStarted(change), "9123400003");

        dialogSaying("Mobile Number Changed Successfully. Please Login Again.").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(change).getComponent().getClassName());
        // The session is cleared, and login then works with the new mobile and the unchanged
        // password.
        assertEquals("", new SharedPrefManager(change).GetSPDataString("personid", ""));
        assertEquals(SyncronaizationActivity.class.getName(),
                AppHost.login("9123400003", "cust1234").getComponent().getClassName());
    }

    @Test
    public void needAssistanceShowsTheSupportTeam() throws Exception {
        LoginActivity login = AppHost.launch(LoginActivity.class, new Intent());
        click(login, R.id.txt_login_need_assistance);
        // SupportDialog is a DialogFragment whose view is only available after it is created, so
        // the test waits for it.
        assertTrue(AppHost.waitFor(() -> fragment(login, "SupportDialog") != null));
        View dialog = fragment(login, "SupportDialog").getView();
        assertEquals("Write to our support team; we answer within one working day.", text(dialog, R.id.txt_header_detail));
        RecyclerView team = dialog.findViewById(R.id.support_team_detail_recyclerview);
        // Rows are numbered by the adapter, which prefixes the first member's name with "1. ".
        assertEquals("1. Neha Shah", text(row(team, 0), R.id.txt_person_name));
        assertEquals("vikram.iyer@crm.example", text(row(team, 1), R.id.txt_person_email));
    }

    @Test
    public void loginSupportListsTheRemoteConfigContacts() throws Exception {
        // The contacts come from Remote Config, so the fetch is completed before the screen is
        // opened.
        Task<Boolean> fetch = FirebaseRemoteConfig.getInstance().fetchAndActivate();
        assertTrue(AppHost.waitFor(fetch::isComplete));
        EcomLoginSupportActivity support = AppHost.launch(EcomLoginSupportActivity.class, new Intent());
        RecyclerView contacts = support.findViewById(R.id.ecom_support_rv_contact_list);
        assertEquals(2, contacts.getAdapter().getItemCount());
        // Zones are numbered with an "N) " prefix; position 1 shows "2) South".
        assertEquals("2) South", text(row(contacts, 1), R.id.cv_ecom_login_txt_zone));
        assertEquals("9840000102", text(row(contacts, 1), R.id.cv_ecom_login_txt_contact_number));
        RecyclerView mails = support.findViewById(R.id.ecom_support_rv_email_list);
        assertEquals("login.help@crm.example", text(row(mails, 1), R.id.cv_ecom_login_txt_email));
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() throws Exception {
        LoginActivity login = AppHost.launch(LoginActivity.class, new Intent());
        // An empty mobile is refused with a dialog and no server call.
        click(login, R.id.btn_login_login);
        dialogSaying("Please Enter Mobile Number!!");
        type(login, R.id.edt_login_uname, "9876500001");
        click(login, R.id.btn_login_login);
        // The stay-logged-in box only becomes visible once the mobile has been checked, which
        // happens asynchronously.
        assertTrue(AppHost.waitFor(() -> login.findViewById(R.id.chk_stay_logged_in).getVisibility() == View.VISIBLE));
        click(login, R.id.btn_login_login);
        dialogSaying("Please Enter Password!!");
        type(login, R.id.edt_login_pwd, "wrong99");
        click(login, R.id.btn_login_login);
        // A wrong password only produces a toast: no activity starts and no personid is saved.
        assertTrue(AppHost.waitFor(() -> "Username or Password is Wrong!!".equals(toast())));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", new SharedPrefManager(login).GetSPDataString("personid", ""));
    }

    @Test
    public void wrongOtpIsRefused() throws Exception {
        ForgotPassword forgot = AppHost.launch(ForgotPassword.class, new Intent());
        type(forgot, R.id.edt_forget_username, "9876500001");
        click(forgot, R.id.forgot_btn_submit);
        EnterOTPActivity enter = (EnterOTPActivity) AppHost.launch(AppHost.nextStarted(forgot));
        String sent = sentOtp("9876500001");
        // Picks a code that is certain to differ from the one sent: 222222 if 111111 was sent,
        // otherwise 111111.
        type(enter, R.id.editTextOTP, sent.equals("111111") ? "222222" : "111111");
        click(enter, R.id.btn_verify);
        // A rejected code sets an error on the OTP field and keeps the screen open.
        assertEquals(enter.getString(R.string.valid_OTP), String.valueOf(((TextView) enter.findViewById(R.id.editTextOTP)).getError()));
        assertFalse(enter.isFinishing());
    }

    @Test
    public void oldPasswordMustMatch() throws Exception {
        DashboardActivity dashboard = loggedInDashboard("9876500001", "sales123");
        dashboard.onNavigationItemSelected(menu(dashboard, R.id.nav_change_password));
        ChangePasswordActivity change = (ChangePasswordActivity) AppHost.launch(AppHost.nextStarted(dashboard));
        type(change, R.id.edt_chng_old_pwd, "sales999");
        type(change, R.id.edt_chng_new_pwd, "sales456");
        type(change, R.id.edt_chng_cnfrm_pwd, "sales456");
        click(change, R.id.ll_submit);
        // A wrong old password shows a dialog and leaves the stored password at sales123.
        dialogSaying("Sorry ! Your Old Password is incorrect..");
        assertEquals("sales123", server.store().first("users", "personid", "101").get("password").getAsString());
    }

    /**
     * Logs in through AppHost, checking only that an intent came back, and then opens the
     * dashboard directly.
     */
    private static DashboardActivity loggedInDashboard(String mobile, String password) throws Exception {
        assertTrue(AppHost.login(mobile, password) != null);
        return AppHost.launch(DashboardActivity.class, new Intent());
    }

    /** Types the OTP the stand-in sent to the mobile and hands EnterOTPActivity's result back. */
    private void verifyOtp(Activity caller, Intent request, String mobile) throws Exception {
        EnterOTPActivity enter = (EnterOTPActivity) AppHost.launch(request);
        type(enter, R.id.editTextOTP, sentOtp(mobile));
        click(enter, R.id.btn_verify);
        // A correct code finishes the screen with a result.
        assertTrue(enter.isFinishing());
        // Both screens were launched separately, so the result is delivered to the caller
        // explicitly, with EnterOTPActivity's own result code and data; idle then lets the caller
        // act on it.
        shadowOf(caller).receiveResult(request, shadowOf(enter).getResultCode(), shadowOf(enter).getResultIntent());
        AppHost.idle();
    }

    /**
     * Shared ending of both password flows: enter the same value twice, accept the success dialog
     * and expect the login screen.
     */
    private static void setNewPassword(ChangePasswordActivity change, String password) throws Exception {
        type(change, R.id.edt_chng_new_pwd, password);
        type(change, R.id.edt_chng_cnfrm_pwd, password);
        click(change, R.id.ll_submit);
        dialogSaying("Password Changed Successfully. Please Login Again.").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(change).getComponent().getClassName());
    }

    /**
     * Reads the first OTP record for the mobile while holding the store's lock, so the read does
     * not overlap a write by the server.
     */
    private String sentOtp(String mobile) {
        synchronized (server.store()) {
            return server.store().first("otps", "mobile", mobile).get("otpcode").getAsString();
        }
    }

    /**
     * Counts matching records under the same lock; it is also called inside waitFor for records
     * the server writes after the screen has moved on.
     */
    private int rows(String list, String field, String value) {
        synchronized (server.store()) {
            return server.store().where(list, field, value).size();
        }
    }

    /** Picks an entry of the state or city popup shown under the tag. */
    private static void pick(Activity activity, String tag, String name) throws Exception {
        // The popup opens asynchronously, so the test waits until its fragment has a view.
        assertTrue(AppHost.waitFor(() -> fragment(activity, tag) != null));
        RecyclerView list = fragment(activity, tag).getView().findViewById(R.id.rv_popup_list_with_search);
        // Binds each row in turn and clicks the first whose text equals the name; if no row
        // matches, the loop ends and an AssertionError is thrown.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View entry = row(list, i);
            if (name.equals(text(entry, R.id.txt_popup_list_with_search_value))) {
                entry.performClick();
                AppHost.idle();
                return;
            }
        }
        throw new AssertionError(name + " not offered");
    }

    private static DialogFragment fragment(Activity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        // A fragment that has no view yet counts as absent, so waitFor keeps waiting until the
        // view exists.
        return dialog != null && dialog.getView() != null ? dialog : null;
    }

    /** The bound row of a list, as the user sees it. */
    private static View row(RecyclerView list, int position) {
        // Creates and binds a new holder instead of reading a laid-out child, so positions that
        // are not on screen can be checked as well.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static android.view.MenuItem menu(DashboardActivity dashboard, int id) {
        return ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().findItem(id);
    }

    /**
     * Waits until the latest alert dialog is showing with exactly this message; on timeout the
     * message itself is the failure text.
     */
    private static AlertDialog dialogSaying(String message) throws InterruptedException {
        assertTrue(message, AppHost.waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && message.equals(String.valueOf(shadowOf(dialog).getMessage()));
        }));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Custom toasts carry their text in a toast_text view; for other toasts the plain toast
        // text is used.
        TextView custom = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_text);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Each click is followed by AppHost.idle before the test continues.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppHost.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
