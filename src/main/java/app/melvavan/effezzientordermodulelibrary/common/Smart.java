package app.melvavan.effezzientordermodulelibrary.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.TypedValue;

import androidx.fragment.app.FragmentManager;

import app.melvavan.effezzientordermodulelibrary.interfaces.APIConstants;
import app.melvavan.effezzientordermodulelibrary.interfaces.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Activity.LoginActivity;
import evrano.cloudapp.net.cpsservices.Common.WebService;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.RequestBody;

/**
 * The order module's helpers.
 */
public class Smart {

    /**
     * Height in pixels of the theme's action bar, 0 when the theme has none.
     */
    public static int getActionbarHeight(Context context) {
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public static boolean isStringNullOrEmpty(String value) {
        return evrano.cloudapp.net.cpsservices.Common.Smart.isStringNullOrEmpty(value);
    }

    /**
     * Also true for "0", as the amounts arrive as text.
     */
    public static boolean isStringNullOrEmptyOrZero(String value) {
        return evrano.cloudapp.net.cpsservices.Common.Smart.isStringNullOrEmptyOrZero(value);
    }

    /**
     * Shows message in a dialog; "Login" opens the login screen, "Cancel" only closes it.
     */
    public static void redirectToLoginPage(final Activity activity, String message, FragmentManager fragmentManager) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * The userid and companyid that the app wrote into the module's preferences.
     */
    public static JsonObject UserParams(Context context) {
        SharedPrefManager spm = new SharedPrefManager(context);
        JsonObject params = new JsonObject();
        params.addProperty(APIConstants.USER_ID, spm.GetSPDataString("SP_UserID", ""));
        params.addProperty(APIConstants.COMPANY_ID, spm.GetSPDataString("SP_CompanyID", ""));
        return params;
    }

    /**
     * Posts params as JSON to the module's path under MAIN_URL; the answer comes to the activity's
     * OnResponse with code.
     */
    public static void PostData(Activity activity, String path, JsonObject params, String code) {
        RequestBody body = RequestBody.create(params.toString(), evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants.JSON);
        try {
            WebService.FetchDataProgressDialog(activity, WebAPIConstants.MAIN_URL + path, body, code);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Gson GetGSON() {
        return evrano.cloudapp.net.cpsservices.Common.Smart.GetGSON();
    }
}
