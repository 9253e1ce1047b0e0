/*
 * Static wrappers over the AndroidX permission calls. The checks report whether a permission is
 * already granted. The requests open the system dialog, and its outcome arrives later in the
 * activity's onRequestPermissionsResult under the given requestId.
 */
package evrano.cloudapp.net.cpsservices.Common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class RunTimePermission {
    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkPermission(Context context, String[] permission) {

        // Only permission[0] is checked; an empty array returns false without querying the system.
        return permission.length > 0 && ContextCompat.checkSelfPermission(context, permission[0]) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns false on every call, because the grant result is known only in the later callback.
     */
    public static boolean requestPermission(Activity activity, String permission, int requestId) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestId);
        return false;
    }

    public static boolean requestPermission(Activity activity, String[] permission, int requestId) {
        ActivityCompat.requestPermissions(activity, permission, requestId);
        return false;
    }
}
