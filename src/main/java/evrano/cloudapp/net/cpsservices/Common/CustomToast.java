/*
 * Builds centered toasts from the custom_toast_layout view. The message goes into its text view,
 * and a type code from 1 to 6 picks the background shape and the icon. The two makeText overloads
 * share every step except the icon: one uses a fixed icon for each type, and the other shows the
 * icon id the caller passes in. Neither one uses the CustomToast constructor. Both return a plain
 * Toast, which the caller must still show.
 */
package evrano.cloudapp.net.cpsservices.Common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import evrano.cloudapp.net.cpsservices.R;

public class CustomToast extends Toast {

    /**
     * These values match the literals 1 to 6 that makeText tests. makeText compares against the
     * literals, not these fields.
     */
    public static int SUCCESS = 1;
    public static int WARNING = 2;

    public static int ERROR = 3;
    public static int INFO = 4;

    public static int DEFAULT = 5;

    public static int CONFUSING = 6;


    public CustomToast(Context context) {
        super(context);
    }


    public static Toast makeText(Context context, String text, int duration,
                                 int type) {

        Toast toast = new Toast(context);
        toast.setDuration(duration);
        LayoutInflater inflate = LayoutInflater.from(context);
        // The view is inflated with no parent, so it gets no layout params from a root. It becomes
        // the toast's content only through setView below.
        @SuppressLint("InflateParams") View v = inflate.inflate(
                R.layout.custom_toast_layout, null, false);
        TextView toastText = (TextView) v.findViewById(R.id.toast_text);
        LinearLayout toastLayout = (LinearLayout) v.findViewById(R.id.toast_type);
        ImageView toastIcon = (ImageView) v.findViewById(R.id.toast_icon);
        toastText.setText(text);

        // A type outside 1 to 6 matches no branch, so the toast keeps the background and icon that
        // the layout itself defines.
        if (type == 1) {
            toastLayout.setBackgroundResource(R.drawable.success_shape);
            toastIcon.setImageResource(R.drawable.ic_check_black_24dp);
        } else if (type == 2) {
            toastLayout.setBackgroundResource(R.drawable.warning_shape);
            toastIcon.setImageResource(R.drawable.ic_pan_tool_black_24dp);
        } else if (type == 3) {
            toastLayout.setBackgroundResource(R.drawable.error_shape);
            toastIcon.setImageResource(R.drawable.ic_clear_black_24dp);
        } else if (type == 4) {
            toastLayout.setBackgroundResource(R.drawable.info_shape);
            toastIcon.setImageResource(R.drawable.ic_info_outline_black_24dp);
        } else if (type == 5) {
            toastLayout.setBackgroundResource(R.drawable.default_shape);
            // Type 5 hides the icon instead of setting one.
            toastIcon.setVisibility(View.GONE);

        } else if (type == 6) {
            toastLayout.setBackgroundResource(R.drawable.confusing_shape);
            toastIcon.setImageResource(R.drawable.ic_refresh_black_24dp);
        }
        toast.setView(v);
        // The toast is pinned to the screen center with zero offsets, so the platform's default
        // toast position is not used.
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;

    }


    /**
     * Same steps as the overload above, except that types other than 5 show iconId, a drawable
     * resource id, instead of a fixed icon. For type 5, iconId is ignored because the icon is
     * hidden.
     */
    public static Toast makeText(Context context, String text, int duration,
                                int type, int iconId) {

        Toast toast = new Toast(context);
        toast.setDuration(duration);
        LayoutInflater inflate = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View v = inflate.inflate(
                R.layout.custom_toast_layout, null, false);
        TextView toastText = (TextView) v.findViewById(R.id.toast_text);
        LinearLayout toastLayout = (LinearLayout) v.findViewById(R.id.toast_type);
        ImageView toastIcon = (ImageView) v.findViewById(R.id.toast_icon);
        toastText.setText(text);

        if (type == 1) {
            toastLayout.setBackgroundResource(R.drawable.success_shape);
            toastIcon.setImageResource(iconId);
        } else if (type == 2) {
            toastLayout.setBackgroundResource(R.drawable.warning_shape);
            toastIcon.setImageResource(iconId);
        } else if (type == 3) {
            toastLayout.setBackgroundResource(R.drawable.error_shape);
            toastIcon.setImageResource(iconId);
        } else if (type == 4) {
            toastLayout.setBackgroundResource(R.drawable.info_shape);
            toastIcon.setImageResource(iconId);
        } else if (type == 5) {
            toastLayout.setBackgroundResource(R.drawable.default_shape);
            toastIcon.setVisibility(View.GONE);

        } else if (type == 6) {
            toastLayout.setBackgroundResource(R.drawable.confusing_shape);
            toastIcon.setImageResource(iconId);
        }
        toast.setView(v);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;

    }

}
