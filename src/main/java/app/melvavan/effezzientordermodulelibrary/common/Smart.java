package app.melvavan.effezzientordermodulelibrary.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.TypedValue;

import androidx.fragment.app.FragmentManager;

import evrano.cloudapp.net.cpsservices.Activity.LoginActivity;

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
        return value == null || value.trim().isEmpty();
    }

    /**
     * Also true for "0", as the amounts arrive as text.
     */
    public static boolean isStringNullOrEmptyOrZero(String value) {
        return isStringNullOrEmpty(value) || value.trim().equals("0");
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
}
