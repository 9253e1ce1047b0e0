/*
 * Queues the background data sync when a broadcast finds an active connection, at most once for
 * each stretch of connectivity.
 */
package evrano.cloudapp.net.cpsservices.Common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetCheckingActivityForSync extends BroadcastReceiver {
    ConnectivityManager connectivityManager;
    NetworkInfo networkInfo;
    /**
     * Static so the flag survives across receiver objects, which the system may create anew for
     * each broadcast. It turns true again only when a broadcast finds no connection.
     */
    private static boolean firstConnect = true;
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Any broadcast with an action is handled; which action it is does not matter.
            if(intent.getAction() != null){
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    // start the sync only once per connection
                    if (firstConnect) {
                        firstConnect = false;
                        DataSyncServiceBasedOnNetworkConnection.enqueueWork(context, new Intent());
                    }
                }
                else {
                    firstConnect = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
