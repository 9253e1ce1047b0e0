package evrano.cloudapp.net.cpsservices;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.JobIntentService;

import com.google.firebase.FirebaseApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;
import evrano.cloudapp.net.cpsservices.Activity.LoginActivity;
import evrano.cloudapp.net.cpsservices.Common.InternetCheckingActivityForSync;

/**
 * What the device does for the app under Robolectric, shared by the launcher and the tests: the
 * API stand-in behind server.url, the manifest's FirebaseInitProvider (Robolectric starts no
 * content providers), starting activities and letting the main looper and the network run.
 */
public class AppHost {

    /** Starts the API stand-in on a free port and points server.url at it. */
    public static ApiServer startServer() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty("server.url", server.url());
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        freshProcess();
        return server;
    }

    /**
     * Robolectric keeps static fields from one test to the next; a test starts as a new process
     * does: JobIntentService holds no JobScheduler of an earlier test's application, and the
     * connectivity receiver waits for its first connection.
     */
    private static void freshProcess() throws Exception {
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        Field firstConnect = InternetCheckingActivityForSync.class.getDeclaredField("firstConnect");
        firstConnect.setAccessible(true);
        firstConnect.set(null, true);
    }

    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the activity that the intent names, as the system would. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets the network threads and the main looper run until the condition holds, 15 s at most. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    /**
     * Logs in as a user does, through both steps of LoginActivity (the mobile number, then the
     * password), and returns the screen the login opens next, null if it opens none.
     */
    public static Intent login(String mobile, String password) throws InterruptedException {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.edt_login_uname)).setText(mobile);
        login.findViewById(R.id.btn_login_login).performClick();
        waitFor(() -> login.findViewById(R.id.ll_login_password).getVisibility() == View.VISIBLE);
        ((TextView) login.findViewById(R.id.edt_login_pwd)).setText(password);
        login.findViewById(R.id.btn_login_login).performClick();
        return nextStarted(login);
    }

    /** The README's sales person: personid 101, client 201 (Apex Medical Distributors, two child companies). */
    public static Intent loginSalesPerson() throws InterruptedException {
        return login("9876500001", "sales123");
    }

    /** The README's customer: personid 102, client 301 (City Heart Hospital). */
    public static Intent loginCustomer() throws InterruptedException {
        return login("9876500002", "cust1234");
    }

    /**
     * The device's player for zxing's beep (res/raw/zxing_beep.ogg, 200 ms), which the scanner
     * plays on each decoded code. ShadowMediaPlayer plays only a data source it has a media info
     * for, and names a file descriptor's source by the descriptor object, new at each opening of
     * the resource; here it is named by its offset, its place in the resources, so the beep a scan
     * opens is the one given the media info. Robolectric forgets both after each test, so a test
     * that scans calls this first.
     */
    public static void playBeep() throws IOException {
        DataSource.setFileDescriptorTransform((fd, offset) -> "resources@" + offset);
        try (AssetFileDescriptor beep = RuntimeEnvironment.getApplication().getResources()
                .openRawResourceFd(com.google.zxing.client.android.R.raw.zxing_beep)) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(beep.getFileDescriptor(), beep.getStartOffset(), beep.getLength()),
                    new ShadowMediaPlayer.MediaInfo(200, 0));
        }
    }

    /** The text of the latest toast if it is a CustomToast, else null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? null
                : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** Waits for the activity to start another one and returns its intent, null if none came. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
