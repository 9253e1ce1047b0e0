/*
 * Builds and posts one notification from a title, a body, an optional image URL, a type code and a
 * numeric id. The type code chooses both the tap target and, on Android O and later, the channel.
 * A "t" opens LoginActivity on the Task channel, while an "a" opens ExpandedNotificationActivity
 * on the Ad channel, passing the text and image URL as extras. When an image URL is given,
 * createNotification downloads it synchronously through getBitmapfromUrl and shows it as the large
 * icon and as the expanded picture.
 */
package evrano.cloudapp.net.cpsservices.Common;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import evrano.cloudapp.net.cpsservices.Activity.ExpandedNotificationActivity;
import evrano.cloudapp.net.cpsservices.Activity.LoginActivity;
import evrano.cloudapp.net.cpsservices.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * NewApi lint is suppressed for the whole class; the channel calls that need API 26 sit behind the
 * SDK_INT check in createNotification.
 */
@SuppressLint("NewApi")
public class NotificationHelper {

    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Android keys channels by these id strings, so changing an id creates a separate channel in
     * the user's settings.
     */
    public static final String NOTIFICATION_TASK_CHANNEL_ID = "10001";
    public static final String NOTIFICATION_TASK_CHANNEL_NAME = "Task";
    public static final String NOTIFICATION_AD_CHANNEL_ID = "10002";
    public static final String NOTIFICATION_AD_CHANNEL_NAME = "Ad";
    /**
     * Image from the last call that had a URL; each such call replaces it, and it is null after a
     * failed download.
     */
    Bitmap bitmap;
    private Context mContext;

    public NotificationHelper(Context context) {
        mContext = context;



    }

    /**
     * Create and push the notification
     */
    public void createNotification(String title, String body,String imageurl,String filetype,String notificationid) {

        /**Creates an explicit intent for an Activity**/
        PendingIntent resultPendingIntent=null;
        // filetype must not be null; any value other than "t" or "a" leaves resultPendingIntent
        // null, so the notification has no tap action.
        if(filetype.equals("t")) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every "t" notification use the same
            // PendingIntent.
            resultPendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }else if(filetype.equals("a"))
        {
            // ExpandedNotificationActivity must read these three extras under the same key names.
            Intent expanedintent = new Intent(mContext, ExpandedNotificationActivity.class);
            expanedintent.putExtra("notificationtitle",title);
            expanedintent.putExtra("notificationdescription",body);
            expanedintent.putExtra("notificationimageurl",imageurl);
            expanedintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            resultPendingIntent = PendingIntent.getActivity(mContext, 0, expanedintent, PendingIntent.FLAG_UPDATE_CURRENT);

        }


        /** Notification Publish **/
        if(imageurl!=null)
        {
            // Blocks until the download finishes; if it fails the result is null, and the
            // notification is still posted, just without an image.
            bitmap = getBitmapfromUrl(imageurl);
            // A new builder on each call, so no setting from an earlier notification carries over.
            mBuilder = new NotificationCompat.Builder(mContext);

            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setContentTitle(title)//setting title of the notification
                    .setLargeIcon(bitmap)//adding bitmap object here
                    .setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap))//adding style to display your big image
                    .setContentText(body)//the content of the notification
                    .setAutoCancel(true)//dismiss the notification when touched
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)//playing default notification sound
                    .setContentIntent(resultPendingIntent);

        }else {
            mBuilder = new NotificationCompat.Builder(mContext);

            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setContentIntent(resultPendingIntent);

        }
        mNotificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);


        // NotificationChannel exists only from API 26; below that the notification is posted with
        // no channel id.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (filetype.equalsIgnoreCase("t")) {
                // Creating a channel whose id already exists does not change its importance,
                // lights or vibration, so edits here reach only devices where the channel is new.
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_TASK_CHANNEL_ID, NOTIFICATION_TASK_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                // Timings in milliseconds, alternating off and on: wait 100, vibrate 200, pause
                // 300, vibrate 400, and so on through the nine values.
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                mBuilder.setChannelId(NOTIFICATION_TASK_CHANNEL_ID);
                mNotificationManager.createNotificationChannel(notificationChannel);
            } else if (filetype.equals("a")) {
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_AD_CHANNEL_ID, NOTIFICATION_AD_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                mBuilder.setChannelId(NOTIFICATION_AD_CHANNEL_ID);
                mNotificationManager.createNotificationChannel(notificationChannel);
            }

        }
        // The id must be numeric text, or parseInt throws NumberFormatException and nothing is
        // posted; posting again with the same id replaces the earlier notification.
        mNotificationManager.notify(Integer.parseInt(notificationid), mBuilder.build());
    }

    /**
     * Downloads and decodes an image on the calling thread and returns null on any exception,
     * including the NetworkOnMainThreadException Android throws on the main thread; decodeStream
     * also returns null when the bytes are not an image.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        } finally {
            // Stream and connection are released on every path; a close error is ignored because
            // by then the bitmap is decoded or the call has already failed.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
