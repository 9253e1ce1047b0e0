/*
 * A broadcast receiver that, for any intent it receives, only writes one error-level log line.
 */
package evrano.cloudapp.net.cpsservices.Common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CheckInternetConnection extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("TAG","Hello");
    }
}
