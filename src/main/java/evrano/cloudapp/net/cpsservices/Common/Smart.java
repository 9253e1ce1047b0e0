/*
 * Static helpers used across the app's screens: string and password checks, device and network
 * queries, dialogs and view effects, the login session, launching the order module, and raw
 * where-clause access to the local ReactiveAndroid tables. Nothing here keeps per-screen state.
 * The only shared pieces are a single Gson instance and two public date-format settings that any
 * caller can change. Most helpers take the calling Activity or Context and act on it directly, so
 * those that touch views or dialogs belong on the main thread.
 */
package evrano.cloudapp.net.cpsservices.Common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.reactiveandroid.Model;
import com.reactiveandroid.query.Delete;
import com.reactiveandroid.query.Select;
import com.reactiveandroid.query.Update;

import org.json.JSONObject;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import app.melvavan.effezzientordermodulelibrary.activity.OrderModuleProductListActivity;
import app.melvavan.effezzientordermodulelibrary.entities.OrderModuleFilterEntity;
import evrano.cloudapp.net.cpsservices.BuildConfig;
import evrano.cloudapp.net.cpsservices.Constants.Constants;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Constants.WebURLCode;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabConsumptionTypeMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabDoctorMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabHospitalMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabProductMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabProductUnitsMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabSalesPersonMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabSchemeMaster;
import evrano.cloudapp.net.cpsservices.DatabaseManager.TabUnitOfMeasureMaster;
import evrano.cloudapp.net.cpsservices.Interface.YesNoAlertDialogListener;
import evrano.cloudapp.net.cpsservices.R;
import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import okhttp3.RequestBody;

public class Smart {

    private static final String TAG = Smart.class.getSimpleName();
    /**
     * Default date layout (day, month, year) and separator; both are public and mutable, so a
     * change here affects every later reader.
     */
    public static String DateDisplayFormat = "DMY";
    public static String DateSeperator = "/";
    /**
     * One Gson for the whole app, handed out by GetGSON; Gson keeps no per-call state and can be
     * shared across threads.
     */
    private static final Gson gson = new Gson();

    //region|Strings and validation
    public static Boolean isStringNullOrEmpty(String value) {
        // Whitespace-only counts as empty, so "  " gives true; the result is a boxed Boolean.
        return value == null || value.trim().isEmpty();
    }

    public static boolean isStringNullOrEmptyOrZero(String value) {
        // Only a lone zero after trimming counts, so " 0 " is true but "00" and "0.0" are false;
        // isLoggedIn relies on this to treat a person id of 0 as no login.
        return isStringNullOrEmpty(value) || value.trim().equals("0");
    }

    public static boolean isValidEmail(String email) {
        // The pattern is matched against the untrimmed text, so an address with a leading or
        // trailing space is rejected.
        return !isStringNullOrEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPhoneNumber(String phone) {
        // Exactly ten digits and nothing else: no plus sign, spaces or dashes, so "12345 67890"
        // fails.
        return phone != null && phone.matches("\\d{10}");
    }

    /**
     * The one-way form of a password that the device keeps for the old-password check, in place
     * of the password itself: PBKDF2, salted with the user name.
     */
    public static String PasswordHash(String password, String username) {
        try {
            // 10000 iterations and a 256-bit key give 32 bytes, or 44 Base64 characters. The salt,
            // count and length must stay as they are, or hashes stored earlier no longer match.
            // The same password under another user name hashes differently.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), ("Password:" + username).getBytes(StandardCharsets.UTF_8), 10000, 256);
            return Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Reached only if the platform lacks PBKDF2WithHmacSHA1; no hash can be made without
            // it, so the failure is raised unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * value must not be null. Words are split on single spaces and lowercased, then each first
     * letter is raised: "hELLO wORLD" gives "Hello World".
     */
    public static String toTitleCase(String value) {
        StringBuilder builder = new StringBuilder();
        for (String word : value.toLowerCase(Locale.ENGLISH).split(" ")) {
            if (word.length() > 0) {
                builder.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            // Empty pieces from repeated spaces still add a space, so runs of spaces inside the
            // text survive; trim removes only those at the ends.
            builder.append(" ");
        }
        return builder.toString().trim();
    }

    /**
     * Percentage of the original price that the changed unit price takes off, to two places.
     */
    public static String discountAfterChangeInUnitPriceCalculater(BigDecimal originalPrice, BigDecimal changedPrice) {
        // A zero original price would make divide throw ArithmeticException, so it is reported as
        // no discount.
        if (originalPrice.signum() == 0) {
            return "0";
        }
        // Example: 200 and 150 give 50 × 100 / 200 = 25.00, shown as "25"; a raise from 100 to 120
        // gives "-20".
        return originalPrice.subtract(changedPrice).multiply(new BigDecimal(100))
                .divide(originalPrice, 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static Gson GetGSON() {
        return gson;
    }
    //endregion

    //region|Device
    public static String getAppVersion() {
        return BuildConfig.VERSION_NAME;
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Asks only whether an active network exists, not whether it is connected;
        // isInternetAvailable below also requires isConnected.
        return connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null;
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void CreateDirectory() {
        // mkdirs also creates the parent folder under external storage. Its result is ignored, so
        // folders that already exist are left as they are.
        File root = new File(Environment.getExternalStorageDirectory(), "Melvavan");
        new File(root, Constants.Folder_Documents).mkdirs();
        new File(root, Constants.Folder_Voice_Notes).mkdirs();
    }

    public static Bundle getAddress(Activity activity, Double latitude, Double longitude) {
        Bundle bundle = new Bundle();
        try {
            // Asks for one result only. Null coordinates fail when unboxed here, inside the try,
            // so they also end in the catch.
            List<Address> addresses = new Geocoder(activity, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                bundle.putString(Constants.Address, address.getAddressLine(0));
            }
        } catch (Exception e) {
            // Any failure, such as no geocoder service or no network, leaves the bundle empty;
            // callers must handle a missing Constants.Address key.
            LogUtils.printVerbose(TAG, "getAddress--" + e.getMessage());
        }
        return bundle;
    }
    //endregion

    //region|Views and dialogs
    public static void FontStyle() {
        // Installs a process-wide ViewPump that gives inflated text views the Roboto font unless
        // their fontPath attribute names another; views inflated before this call keep their font.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
    }

    public static void SetToolBar(Activity activity, Toolbar toolbar) {
        ((AppCompatActivity) activity).setSupportActionBar(toolbar);
    }

    public static void hideSoftKeyboard(Activity activity) {
        // With no focused view there is no window token to pass, so the keyboard is left alone.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shakes the field, shows the message as its error and moves the focus to it.
     */
    public static void ShakeView(Activity activity, TextView view, String message) {
        // Moves up to 10 pixels right and back; CycleInterpolator(5) repeats that five times
        // within the 500 ms, one swing every 100 ms.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(5));
        view.startAnimation(shake);
        view.setError(message);
        view.requestFocus();
    }

    public static void ShowErrorMessageBox(Activity activity, String title, String message) {
        // A null listener on OK just dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * The listener hears BUTTON_POSITIVE, BUTTON_NEGATIVE or, for a cancelable dialog,
     * DIALOG_ON_CANCEL, with the dialog's id.
     */
    public static void showYesNoDialog(Activity activity, String title, String message, String yes, String no, boolean cancelable,
                                       final int dialogId, final YesNoAlertDialogListener listener, FragmentManager fragmentManager) {
        // listener must not be null; both buttons and the cancel path call it without a check.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onYesNoDialogButtonClicked(dialogId, YesNoAlertDialogListener.BUTTON_POSITIVE);
                    }
                })
                .setNegativeButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onYesNoDialogButtonClicked(dialogId, YesNoAlertDialogListener.BUTTON_NEGATIVE);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onYesNoDialogButtonClicked(dialogId, YesNoAlertDialogListener.DIALOG_ON_CANCEL);
                    }
                })
                .show();
    }

    /**
     * A round badge with the initials of the name, textSize in pixels.
     */
    public static Drawable CreateNameDrawable(String name, int textSize, int width, int height) {
        StringBuilder initials = new StringBuilder();
        // Takes up to two initials from the first words: "north east coast" gives "NE". A blank
        // name gives none, and only the circle is drawn.
        for (String word : name.trim().split("\\s+")) {
            if (word.length() > 0 && initials.length() < 2) {
                initials.append(Character.toUpperCase(word.charAt(0)));
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(21, 101, 192));
        // The radius is half the shorter side, so a non-square bitmap gets a centred circle with
        // empty corners.
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so subtracting half of descent plus ascent lowers the baseline to
        // centre the glyphs: ascent -30 and descent 8 put it 11 pixels below the middle.
        canvas.drawText(initials.toString(), width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }
    //endregion

    //region|Session
    public static boolean isLoggedIn(Activity activity) {
        // A stored person id that is missing, blank or "0" means nobody is logged in.
        return !isStringNullOrEmptyOrZero(new SharedPrefManager(activity).GetSPDataString(SharedPrefManager.SP_Personid, ""));
    }

    /**
     * Records a login or logout of the person on the server ("155"); the answer needs no handling.
     */
    public static void UpdateLoginHistoryAction(Activity activity, String personId, String remark, String action) {
        try {
            JSONObject post_body_obj = new JSONObject();
            post_body_obj.put("personid", personId);
            post_body_obj.put("remark", remark);
            post_body_obj.put("action", action);
            post_body_obj.put("devicename", getDeviceName());
            RequestBody body = RequestBody.create(WebAPIConstants.JSON, post_body_obj.toString());
            WebService.FetchData(activity, WebAPIConstants.URL + WebAPIConstants.IPHONE_UPDATE_LOGIN_HISTORY, body, WebURLCode.IPHONE_UPDATE_LOGIN_HISTORY_CODE);
        } catch (Exception e) {
            // A failure while building or sending is logged and swallowed, so the caller is never
            // told.
            LogUtils.printVerbose(TAG, "UpdateLoginHistoryAction--" + e.getMessage());
        }
    }

    /**
     * Opens the order module's catalogue for the logged-in customer, for a result when requestCode
     * is above 0.
     */
    public static void GoToOrderModule(FragmentActivity activity, boolean wishlist, String searchString,
                                       ArrayList<OrderModuleFilterEntity.Data.SelectedValues> filterValues, int requestCode,
                                       boolean showCurrentStockOption, String customerType, String orderType) {
        SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
        app.melvavan.effezzientordermodulelibrary.common.SharedPrefManager orderModulePrefManager = new app.melvavan.effezzientordermodulelibrary.common.SharedPrefManager(activity);
        // The client id is stored in the order module's own preferences as SP_UserID and the
        // company id as SP_CompanyID, so both are in place before its activity starts.
        orderModulePrefManager.SetSPDataString("SP_UserID", sharedPrefManager.GetSPDataString(SharedPrefManager.SP_ClientId, ""));
        orderModulePrefManager.SetSPDataString("SP_CompanyID", sharedPrefManager.GetSPDataString(SharedPrefManager.SP_CompanyID, ""));

        Intent intent = new Intent(activity, OrderModuleProductListActivity.class);
        intent.putExtra(Constants.ORDER_DISTRIBUTOR_CUSTOMER_MAP_ID, sharedPrefManager.GetSPDataString(SharedPrefManager.SP_DISTRIBUTOR_CUSTOMER_MAP_ID, ""));
        intent.putExtra(Constants.ORDER_CUSTOMER_TYPE, customerType);
        intent.putExtra(Constants.ORDER_TYPE, orderType);
        intent.putExtra(Constants.SEARCH_STRING, searchString);
        intent.putExtra(Constants.SHOW_CURRENT_STOCK_OPTION, showCurrentStockOption);
        if (wishlist) {
            // Sent as the string "true", not a boolean, and left out entirely otherwise.
            intent.putExtra("wishlist", "true");
        }
        if (filterValues != null) {
            intent.putParcelableArrayListExtra(Constants.FILTER_SELECTED_VALUE, filterValues);
        }
        // With 0 or below, no onActivityResult comes back to this activity.
        if (requestCode > 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }
    //endregion

    //region|Local database
    public static <T extends Model> ArrayList<T> Select(String where, Class<T> table) {
        // where is a raw SQL condition passed straight to the query, so quoting its values is the
        // caller's job. The rows are copied into a new ArrayList that the caller may change.
        return new ArrayList<>(Select.from(table).where(where).fetch());
    }

    public static void Delete(String where, Class<? extends Model> table) {
        // Deletes every row that matches the raw where clause.
        Delete.from(table).where(where).execute();
    }

    public static void Update(String where, Class<? extends Model> table, String set) {
        // set is a raw SQL assignment list such as "A = 1, B = 'x'", applied to every row the
        // where clause matches.
        Update.table(table).set(set).where(where).execute();
    }

    /**
     * Empties the master tables that a sync fills again. Consumption entries stay, since the
     * unsynced ones exist nowhere else.
     */
    public static void DeleteAllTableData() {
        // Eight tables, each cleared in its own statement; a master table added later must be
        // added here too, or its old rows outlive a resync.
        Delete.from(TabHospitalMaster.class).execute();
        Delete.from(TabDoctorMaster.class).execute();
        Delete.from(TabSalesPersonMaster.class).execute();
        Delete.from(TabProductMaster.class).execute();
        Delete.from(TabProductUnitsMaster.class).execute();
        Delete.from(TabUnitOfMeasureMaster.class).execute();
        Delete.from(TabConsumptionTypeMaster.class).execute();
        Delete.from(TabSchemeMaster.class).execute();
    }
    //endregion
}
