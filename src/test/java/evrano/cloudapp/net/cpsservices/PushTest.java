/*
 * Exercises the app's Firebase messaging service by calling onMessageReceived with hand-built data
 * bundles, then checks what Robolectric's notification manager recorded. deliver clears earlier
 * notifications, sends one message and insists that exactly one notification is posted. opened
 * recovers the intent behind a notification's content PendingIntent, and the tests compare it with
 * the screen each message type should open. Other tests cover the new-token hook, plus the helper
 * that builds image notifications and the expanded screen it opens.
 */
package evrano.cloudapp.net.cpsservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

import apistub.ApiServer;
import app.melvavan.effezzientordermodulelibrary.activity.OrderModuleProductListActivity;
import evrano.cloudapp.net.cpsservices.Activity.DashboardActivity;
import evrano.cloudapp.net.cpsservices.Activity.ExpandedNotificationActivity;
import evrano.cloudapp.net.cpsservices.Activity.InformationDeskNewActivity;
import evrano.cloudapp.net.cpsservices.Activity.LoginActivity;
import evrano.cloudapp.net.cpsservices.Activity.OrderListNewActivity;
import evrano.cloudapp.net.cpsservices.Common.NotificationHelper;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.FCM.FCMListenerService;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private Application app;
    /**
     * Shadow of the system notification manager, read after each delivery to see what was posted.
     */
    private ShadowNotificationManager notifications;
    /**
     * Built through Robolectric's service controller, so its callbacks can be called directly
     * without a Firebase connection.
     */
    private FCMListenerService service;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        service = Robolectric.buildService(FCMListenerService.class).create().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Delivers a data message as the platform does and returns the notification it posted. */
    private Notification deliver(String notificationType, String type, String message) {
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // google.message_id and from make the bundle resemble a platform-delivered message for
        // RemoteMessage. id is 7 for every delivery.
        Bundle bundle = new Bundle();
        bundle.putString("google.message_id", "0:1");
        bundle.putString("from", "1234567890");
        bundle.putString("notificationtype", notificationType);
        bundle.putString("id", "7");
        bundle.putString("type", type);
        bundle.putString("message", message);
        service.onMessageReceived(new RemoteMessage(bundle));
        List<Notification> posted = notifications.getAllNotifications();
        // Exactly one notification must result. The cancelAll above keeps earlier deliveries out
        // of the count.
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    /**
     * A notification's tap target is a PendingIntent, and the shadow returns the intent it was
     * built from.
     */
    private static Intent opened(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void messageTypesOpenTheirScreens() throws Exception {
        // First checks that the manifest routes the messaging event to this service, so the
        // deliveries below test the class the platform would call.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        assertEquals(FCMListenerService.class.getName(),
                app.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name);
        // The customer's login leaves its distributor-customer map id, 401.
        AppHost.loginCustomer();

        // The type is padded with spaces yet still opens the order list. The message becomes the
        // notification's text on the default channel.
        Notification n = deliver("notification", " O ", "Order 12 approved");
        assertEquals(OrderListNewActivity.class.getName(), opened(n).getComponent().getClassName());
        assertEquals(app.getString(R.string.default_notification_channel_id), n.getChannelId());
        assertEquals("Order 12 approved", n.extras.getString(Notification.EXTRA_TEXT));

        // The catalogue type opens the order module's product list. It passes the
        // distributor-customer map id, empty filter strings and the current-stock option off. The
        // default given here is true, so the false must come from the intent.
        Intent ca = opened(deliver("notification", "ca", "New catalogue"));
        assertEquals(OrderModuleProductListActivity.class.getName(), ca.getComponent().getClassName());
        assertEquals("401", ca.getStringExtra("distributor_customer_map_id"));
        assertEquals("", ca.getStringExtra("customer_type"));
        assertEquals("", ca.getStringExtra("order_type"));
        assertEquals("", ca.getStringExtra("search_string"));
        assertFalse(ca.getBooleanExtra("show_current_stock_option", true));

        // notificationtype is accepted with a capital N as well.
        assertEquals(InformationDeskNewActivity.class.getName(),
                opened(deliver("Notification", "i", "Circular")).getComponent().getClassName());
        // An empty type falls back to the dashboard.
        assertEquals(DashboardActivity.class.getName(),
                opened(deliver("notification", "", "Hello")).getComponent().getClassName());

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // An unrecognised notificationtype such as greetings posts nothing.
        service.onMessageReceived(new RemoteMessage(bundleOf("greetings")));
        assertEquals(0, notifications.size());
    }

    /**
     * Builds a bundle whose type and message fields resemble the order case above, so
     * notificationtype is the field that differs.
     */
    private static Bundle bundleOf(String notificationType) {
        Bundle bundle = new Bundle();
        bundle.putString("notificationtype", notificationType);
        bundle.putString("id", "1");
        bundle.putString("type", "O");
        bundle.putString("message", "x");
        return bundle;
    }

    /**
     * An update message opens the Play Store listing through an ACTION_VIEW intent instead of a
     * screen of the app.
     */
    @Test
    public void updateMessageOpensStoreListing() {
        Intent store = opened(deliver("update", "", "Version 2 is out"));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=evrano.cloudapp.net.merilcardioapp",
                store.getDataString());
    }

    /**
     * The new registration token is kept in the app's preferences under SP_RegID.
     */
    @Test
    public void newTokenIsStored() {
        service.onNewToken("token-abc");
        assertEquals("token-abc", new SharedPrefManager(app).GetSPDataString("SP_RegID", ""));
    }

    /**
     * createNotification's last argument becomes the notification id, hence getNotification(5).
     * With an image URL, the tap opens the expanded screen on the ad channel and carries the URL
     * as an extra. That screen shows the title, the text and a one-page image pager whose page
     * holds a drawable.
     */
    @Test
    public void richNotificationOpensExpandedView() {
        String image = "http://127.0.0.1:1/offer.png";
        new NotificationHelper(app).createNotification("Offer", "Stents 10% off", image, "a", "5");
        Notification n = notifications.getNotification(5);
        assertEquals(NotificationHelper.NOTIFICATION_AD_CHANNEL_ID, n.getChannelId());
        Intent intent = opened(n);
        assertEquals(ExpandedNotificationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(image, intent.getStringExtra("notificationimageurl"));

        ExpandedNotificationActivity activity = AppHost.launch(ExpandedNotificationActivity.class, intent);
        assertEquals("Offer", ((TextView) activity.findViewById(R.id.txt_notification_title)).getText().toString());
        assertEquals("Stents 10% off",
                ((TextView) activity.findViewById(R.id.txt_notification_description)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.notification_slider_pager);
        assertEquals(1, pager.getAdapter().getCount());
        ImageView page = pager.getChildAt(0).findViewById(R.id.imageView);
        assertNotNull(page.getDrawable());

        // With no image and type t, the tap opens the login screen instead.
        new NotificationHelper(app).createNotification("Task", "Log in to see it", null, "t", "6");
        assertEquals(LoginActivity.class.getName(),
                opened(notifications.getNotification(6)).getComponent().getClassName());
    }
}
