/*
 * Receives Firebase Cloud Messaging callbacks: new registration tokens are saved to shared
 * preferences, and data messages are split into four string fields that PushNotification routes to
 * one of the static builders. A "notification" message opens an app screen chosen by its type
 * code, and an "update" message opens a store page. Each builder gives the notification the same
 * look and, on Android O and later, registers the shared default channel before posting. Each
 * notification is posted under an id chosen per message, so separate messages show as separate
 * notifications.
 */
package evrano.cloudapp.net.cpsservices.FCM;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.melvavan.effezzientordermodulelibrary.activity.OrderModuleProductListActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import evrano.cloudapp.net.cpsservices.Activity.DashboardActivity;
import evrano.cloudapp.net.cpsservices.Activity.InformationDeskNewActivity;
import evrano.cloudapp.net.cpsservices.Activity.OrderListNewActivity;
import evrano.cloudapp.net.cpsservices.Common.LogUtils;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.R;

import java.util.Map;

import org.json.JSONObject;

public class FCMListenerService extends FirebaseMessagingService {

    private static final String TAG = "FCMListenerService";

    public FCMListenerService() {
    }

    /**
     * Called when Firebase issues or rotates the device token; the newest token overwrites the
     * stored SP_RegID value, so the preference holds the latest one.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        LogUtils.printVerbose(TAG, "Refreshed token: " + s);
        SharedPrefManager spm = new SharedPrefManager(getApplicationContext());
        spm.SetSPDataString("SP_RegID", s);
    }

    /**
     * Runs for each incoming message. Only the data payload leads to a notification; a
     * notification payload is just logged here.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Map<String, String> messageData = remoteMessage.getData();
        // The data map is wrapped in a JSONObject only so the whole payload can be logged in one
        // line.
        JSONObject json = new JSONObject(messageData);
        LogUtils.printVerbose(TAG, "MessageBody---" + json.toString());

        LogUtils.printVerbose(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            LogUtils.printVerbose(TAG, "Message data payload: " + remoteMessage.getData());

            // This branch expects the payload to carry notificationtype, id, type and message,
            // because toString is called on each of the four values.
            Map<String, String> data = remoteMessage.getData();
            String NotificationType = data.get("notificationtype").toString();
            String Id = data.get("id").toString();
            String Type = data.get("type").toString();
            String Message = data.get("message").toString();

            // The current time narrowed to an int is both the notification id and the
            // pending-intent request code, so messages arriving in different milliseconds do not
            // replace each other; the cast keeps the low 32 bits, so the value can be negative.
            int notification_id = (int) System.currentTimeMillis();

            LogUtils.printVerbose(TAG, "NotificationType: " + NotificationType);
            LogUtils.printVerbose(TAG, "Id: " + Id);
            LogUtils.printVerbose(TAG, "Type: " + Type);
            LogUtils.printVerbose(TAG, "Message: " + Message);
            LogUtils.printVerbose(TAG, "Notification_id: " + notification_id);

            // The codes are trimmed so stray spaces in the payload don't break the
            // case-insensitive matches that follow.
            PushNotification(getApplicationContext(), NotificationType.trim(),
                    Id, Type.trim(), Message, notification_id);
        }
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            LogUtils.printVerbose(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Dispatches on the notification type, ignoring case: "notification" goes to the
     * screen-opening builder and "update" goes to the store-page builder. Any other value posts
     * nothing.
     */
    public static void PushNotification(Context context, String NotificationType, String Id, String Type, String message, int notification_id){
        if(NotificationType.equalsIgnoreCase("notification"))
        {
            sendNotification(context, Id, Type, message, notification_id);
        }
        if(NotificationType.equalsIgnoreCase("update"))
        {
            sendUpdateNotification(context, message, notification_id);
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private static void sendNotification(Context context, String id, String type, String messageBody, int notification_id) {

        Intent myActIntent = null;
        String channelName = context.getString(R.string.notification_channel_common);

        // Chooses the target screen and channel name from the type code, ignoring case. "O" opens
        // the order list, "CA" the product list and "i" the information desk; anything else, an
        // empty code included, opens the dashboard. FLAG_ACTIVITY_CLEAR_TOP brings an existing
        // instance of that screen forward and drops the activities above it.
        if (type.equalsIgnoreCase("O")) {
            myActIntent = new Intent(context, OrderListNewActivity.class);
            myActIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            channelName = context.getString(R.string.notification_channel_order);
        } else if (type.equalsIgnoreCase("CA")) {
            myActIntent = new Intent(context, OrderModuleProductListActivity.class);
            // The product list gets the stored distributor-customer map id, or an empty string
            // when none is saved, along with blank filters and the stock option turned off.
            myActIntent.putExtra("distributor_customer_map_id", new SharedPrefManager(context).GetSPDataString("SP_DISTRIBUTOR_CUSTOMER_MAP_ID",""));
            myActIntent.putExtra("customer_type", "");
            myActIntent.putExtra("order_type", "");
            myActIntent.putExtra("search_string", "");
            myActIntent.putExtra("show_current_stock_option", false);
            myActIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            channelName = context.getString(R.string.notification_channel_order);
        } else if (type.equalsIgnoreCase("i")) {
            myActIntent = new Intent(context, InformationDeskNewActivity.class);
            myActIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            channelName = context.getString(R.string.notification_channel_info_desk);
        } else {
            myActIntent = new Intent(context, DashboardActivity.class);
            myActIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            channelName = context.getString(R.string.notification_channel_common);
        }

        try {

            // Using notification_id as the request code keeps each message's PendingIntent
            // distinct; with a shared code, FLAG_UPDATE_CURRENT would rewrite the extras in an
            // earlier notification's intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notification_id, myActIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(messageBody)
                    .setContentIntent(pendingIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setAutoCancel(true)
                    .setLights(Color.CYAN, 500, 2000)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody));

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Every type uses this one channel id, so Android keeps a single channel.
                // Re-creating an existing channel applies only updates such as its name, so the
                // name passed last is the one shown.
                String channelId = context.getString(R.string.default_notification_channel_id);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build();
                NotificationChannel channel = new NotificationChannel(channelId,
                        channelName,
                        NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.setLightColor(Color.CYAN);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                // On Oreo and later the builder must carry a channel id, or the system does not
                // post the notification.
                notificationBuilder.setChannelId(channelId);
                notificationManager.createNotificationChannel(channel);
            }

            notificationManager.notify(notification_id, notificationBuilder.build());
        } catch (Exception e) {
            // A failure while building or posting is printed and that notification is skipped, so
            // the message does not crash the service.
            e.printStackTrace();
        }
    }

    /**
     * Posts a notification whose tap sends a VIEW intent for the store listing of the package
     * named below. Request code 0 is shared by every update notification, and FLAG_ONE_SHOT lets
     * its PendingIntent fire only once. There is no try/catch here, so a failure reaches
     * onMessageReceived.
     */
    private static void sendUpdateNotification(Context context, String messageBody, int notification_id) {

        String channelName = context.getString(R.string.notification_channel_update);
        String packageName = "evrano.cloudapp.net.merilcardioapp";

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+packageName));

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(messageBody)
                .setContentIntent(pendingIntent)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setLights(Color.CYAN, 500, 2000)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody));

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = context.getString(R.string.default_notification_channel_id);

            NotificationChannel channel = new NotificationChannel(channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.CYAN);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationBuilder.setChannelId(channelId);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(notification_id, notificationBuilder.build());
    }


    /**
     * Builds a notification with no tap action that carries the given sound URI. Of the two
     * setAutoCancel calls, the builder keeps the later value, true. It registers the same shared
     * channel as the other builders.
     */
    private static void sendGreetingsNotification(Context context, String messageBody, int notification_id, Uri defaultSoundUri) {

        String channelName = context.getString(R.string.notification_channel_greetings);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(false)
                .setSound(defaultSoundUri)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setLights(Color.CYAN, 500, 2000)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody));

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = context.getString(R.string.default_notification_channel_id);

            NotificationChannel channel = new NotificationChannel(channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH);

            channel.enableLights(true);
            channel.setLightColor(Color.CYAN);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationBuilder.setChannelId(channelId);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(notification_id, notificationBuilder.build());
    }
}
