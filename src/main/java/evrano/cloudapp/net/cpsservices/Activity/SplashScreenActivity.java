/*
 * Entry screen that holds start-up until storage and audio permissions are settled. It then slides
 * the launcher icon up for 2 seconds, and on the last frame it opens the dashboard or the login
 * screen and finishes. In parallel it re-registers the device with a web service when the stored
 * app or OS version is missing or has changed. It also reads a remote-config login flag through
 * the isLoginRequired callback, creates the notification channel and stores the FCM token. Which
 * screen opens depends on isLoginRequired at the moment the animation ends, so a remote answer
 * that arrives later has no effect.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import evrano.cloudapp.net.cpsservices.Common.CustomToast;
import evrano.cloudapp.net.cpsservices.Common.FirebaseRemoteConfigurationChecker;
import evrano.cloudapp.net.cpsservices.Common.LogUtils;
import evrano.cloudapp.net.cpsservices.Common.RunTimePermission;
import evrano.cloudapp.net.cpsservices.Common.SharedPrefManager;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Common.WebService;
import evrano.cloudapp.net.cpsservices.Constants.WebAPIConstants;
import evrano.cloudapp.net.cpsservices.Controls.DialogFragmentResultable;
import evrano.cloudapp.net.cpsservices.Dialog.PermissionDialog;
import evrano.cloudapp.net.cpsservices.Entity.BaseNewEntity;
import evrano.cloudapp.net.cpsservices.R;
import evrano.cloudapp.net.cpsservices.Common.CustomeFontUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Application starts from this class
 * <p/>
 * 1 - first we ask {@link android.Manifest.permission} for
 * write external storage and recording audio
 * <p/>
 * 2 - If permission granted successfully then we will not ask again and create default folder
 * <p/>
 * 3 - Timer is started that animates splash image for 2000 millisecond
 * and then opens {@link DashboardActivity} or {@link LoginActivity}
 */

public class SplashScreenActivity extends AppCompatActivity implements WebService.WSResponse,
        DialogFragmentResultable.DialogCallback, FirebaseRemoteConfigurationChecker.CustomerAppIsLoginRequired {


    /**
     * Request code passed with the permission dialog and matched again in onDialogResult.
     */
    private static final int DIALOG_PERMISSION_RESULT = 1001;
    /**
     * Kept in a field so onDestroy can cancel it; otherwise the update listener could still start
     * an activity after this one is gone.
     */
    private ValueAnimator valueAnimator;
    private Activity CurrentActivity = SplashScreenActivity.this;
    private ImageView animateImageView;
    private final String TAG = SplashScreenActivity.class.getSimpleName();
    /**
     * Delay in milliseconds for GifImageTimer's postDelayed, i.e. 10 seconds.
     */
    private final int SPLASH_DISPLAY_LENGTH = 10000;
    /**
     * Starts as true, so the login screen is chosen unless the remote-config callback sets it to
     * false before the animation ends.
     */
    private boolean isLoginRequired = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        animateImageView = findViewById(R.id.img_spalsh_screen);


        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        animateImageView.setLayoutParams(layoutParams);
        // setPadding takes pixels, so the icon gets 40 px of space on every side inside its
        // wrap-content bounds.
        animateImageView.setPadding(40, 40, 40, 40);
        Glide.with(CurrentActivity)
                .load(R.drawable.ic_launcher)
                .into(animateImageView);

        // All five typeface names are mapped to the same asset, so text using any default family
        // renders in Roboto Medium.
        CustomeFontUtil.overrideFont(CurrentActivity, "DEFAULT", "font/Roboto-Medium.ttf");
        CustomeFontUtil.overrideFont(CurrentActivity, "NORMAL", "font/Roboto-Medium.ttf");
        CustomeFontUtil.overrideFont(CurrentActivity, "MONOSPACE", "font/Roboto-Medium.ttf");
        CustomeFontUtil.overrideFont(CurrentActivity, "SERIF", "font/Roboto-Medium.ttf");
        CustomeFontUtil.overrideFont(CurrentActivity, "SANS_SERIF", "font/Roboto-Medium.ttf");

        // Both permissions must already be held; only then are the folder created and the timer
        // started at once, with no dialog.
        if (RunTimePermission.checkPermission(CurrentActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO})) {
            Smart.CreateDirectory();
            CountDownTimer();
        } else {
            // The dialog cannot be cancelled, so the user must answer it; the answer returns
            // through onDialogResult with DIALOG_PERMISSION_RESULT.
            PermissionDialog dialogFragment = PermissionDialog.newInstance(getString(R.string.permission_all));
            dialogFragment.setCancelable(false);
            dialogFragment.showForResult(CurrentActivity, DIALOG_PERMISSION_RESULT);
        }


        // An empty stored value means the device has never been confirmed, so it is registered.
        // Example: stored AppVersion "2.0" against a current "2.1" fails the equality test below
        // and the info is sent again. Stored values are written only after a successful response,
        // so a failed call is retried on the next launch.
        if (Smart.isStringNullOrEmpty(new SharedPrefManager(CurrentActivity).GetSPDataString("AppVersion", "")) || Smart.isStringNullOrEmpty(new SharedPrefManager(CurrentActivity).GetSPDataString("OSVersion", ""))) {
            SaveDeviceInstallationInfo();
        } else {
            // Sent again only when the app or OS version differs from the registered one
            if (!(new SharedPrefManager(CurrentActivity).GetSPDataString("AppVersion", "").equalsIgnoreCase(Smart.getAppVersion())
                    && new SharedPrefManager(CurrentActivity).GetSPDataString("OSVersion", "").equalsIgnoreCase(Smart.getOSVersion()))) {
                SaveDeviceInstallationInfo();
            }
        }

        // The check is asynchronous; its result arrives in isLoginRequired.
        FirebaseRemoteConfigurationChecker.with(CurrentActivity)
                .GetIsLoginRequired(this)
                .check();


        createDefaultNotificationChannel();

        // The token fetch is asynchronous; on failure only a log line is written and SP_RegID
        // keeps its previous value.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            LogUtils.printVerbose(TAG, "Fetching FCM registration token failed:" + task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String FCMToken = task.getResult();

                        // Log
                        LogUtils.printVerbose(TAG, FCMToken);

                        new SharedPrefManager(CurrentActivity).SetSPDataString("SP_RegID", FCMToken);

                    }
                });
    }


    private void createDefaultNotificationChannel() {
        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            {
                String channelId = getString(R.string.default_notification_channel_id);
                String channelName = getString(R.string.notification_channel_common);

                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        channelName, NotificationManager.IMPORTANCE_DEFAULT);
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                // Running this on every launch does not produce duplicates, because creating a
                // channel with an existing id does not add a second one.
                notificationManager.createNotificationChannel(notificationChannel);


            }

        }


    }


    @Override
    protected void onResume() {
        super.onResume();


        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(SplashScreenActivity.this);
        // Only a warning is shown; start-up continues either way, and the check repeats on every
        // resume.
        if (result != ConnectionResult.SUCCESS) {
            CustomToast.makeText(CurrentActivity, "Google Play Service Not Available.", Toast.LENGTH_SHORT, CustomToast.ERROR).show();
        }

    }

    private void SaveDeviceInstallationInfo() {

        Map<String, String> aDeviceInstallationMap = new HashMap();

        aDeviceInstallationMap.put("DeviceType", "Android");
        aDeviceInstallationMap.put("DeviceName", Smart.getDeviceName());
        aDeviceInstallationMap.put("OSVersion", Smart.getOSVersion());
        aDeviceInstallationMap.put("AppVersion", Smart.getAppVersion());
        aDeviceInstallationMap.put("AppCode", "CARDIO");

        // The map becomes the flat JSON object that is posted as the request body.
        JSONObject jsonObj = new JSONObject(aDeviceInstallationMap);

        LogUtils.printVerbose(TAG, jsonObj.toString());

        RequestBody body = RequestBody.create(WebAPIConstants.JSON, jsonObj.toString());

        try {
            String aUrl = "https://crm.example/CardioWebApi/api/InstallApp/SaveDeviceInstallationInfo/DeviceType=Android";
            // "154" tags this request so OnResponse can recognise its reply; an IOException is
            // only printed and the stored versions stay unchanged.
            WebService.FetchData(CurrentActivity, aUrl, body, "154");
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void OnResponse(final String requestID, String body, final String response) {
        switch (requestID) {
            case "154":
                // Parsing and the preference writes are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseNewEntity aBaseNewEntity = Smart.GetGSON().fromJson(response, BaseNewEntity.class);
                            // Only a true statuscode stores the current versions, which makes the
                            // check in onCreate skip registration next time; a false status or a
                            // parse error leaves them as they were.
                            if (aBaseNewEntity.statuscode) {

                                new SharedPrefManager(CurrentActivity).SetSPDataString("AppVersion", Smart.getAppVersion().toString());
                                new SharedPrefManager(CurrentActivity).SetSPDataString("OSVersion", Smart.getOSVersion().toString());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 2201 is the code used in onDialogResult. Only the first result is checked, which is
        // storage, the single permission requested there. Either outcome starts the timer, but the
        // folder is created only when permission is granted.
        if (requestCode == 2201) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CustomToast.makeText(CurrentActivity, getString(R.string.permission_granted_local_storage), Toast.LENGTH_SHORT, CustomToast.WARNING).show();
                Smart.CreateDirectory();
                CountDownTimer();
            } else {
                CustomToast.makeText(CurrentActivity, getString(R.string.permission_denied_local_storage), Toast.LENGTH_SHORT, CustomToast.WARNING).show();
                CountDownTimer();
            }
        }
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Intent extraData) {

        if (requestCode == DIALOG_PERMISSION_RESULT) {
            if (resultCode == Activity.RESULT_OK) {

                // Only storage is requested here, not audio. A true return starts the timer at
                // once; otherwise start-up continues in onRequestPermissionsResult.
                if (RunTimePermission.requestPermission(CurrentActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2201)) {
                    CustomToast.makeText(CurrentActivity, getString(R.string.permission_denied_local_storage), Toast.LENGTH_SHORT, CustomToast.WARNING).show();
                    CountDownTimer();
                }

            } else {
                CustomToast.makeText(CurrentActivity, getString(R.string.permission_denied_local_storage), Toast.LENGTH_SHORT, CustomToast.WARNING).show();
                // If the user declines while offline, the timer is never started and the splash
                // stays on screen with only a toast.
                if (Smart.isInternetAvailable(CurrentActivity)) {
                    CountDownTimer();
                } else {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.makeText(CurrentActivity, getString(R.string.NO_ACTIVE_INTERNET_CONNECTION), Toast.LENGTH_SHORT, CustomToast.WARNING).show();

                        }
                    });
                }

            }
        }
    }

    /**
     * Animates the icon's translationY from 800 px to 0 over 2000 ms with
     * accelerate-then-decelerate easing, then navigates from the final frame.
     */
    private void CountDownTimer() {

        valueAnimator = ValueAnimator.ofFloat(800, 0);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(2000L);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float progress = (float) animation.getAnimatedValue();

                animateImageView.setTranslationY(progress);

                // The value is exactly 0 only at fraction 1 (800 + 1.0 × (0 − 800) = 0), so
                // navigation runs once, on the last frame.
                if (progress == 0) {

                    // A stored "true", compared case-insensitively, goes straight to the dashboard
                    // and ignores the remote login flag.
                    if (new SharedPrefManager(CurrentActivity).GetSPDataString("StayLoggedIn", "").equalsIgnoreCase("true")) {
                        Intent aLoginIntent = new Intent(CurrentActivity, DashboardActivity.class);
                        startActivity(aLoginIntent);
                    } else {

                        if (SplashScreenActivity.this.isLoginRequired) {

                            Intent aLoginIntent = new Intent(CurrentActivity, LoginActivity.class);
                            startActivity(aLoginIntent);
                        } else {

                            // With no login required, default map, company and person ids are
                            // written so the dashboard has values to read.
                            new SharedPrefManager(CurrentActivity).SetSPDataString("SP_DISTRIBUTOR_CUSTOMER_MAP_ID", "0");
                            new SharedPrefManager(CurrentActivity).SetSPDataString("CompanyID", "1");
                            new SharedPrefManager(CurrentActivity).SetSPDataString("personid", "0");
                            Intent aWebViewIntent = new Intent(CurrentActivity, DashboardActivity.class);
                            startActivity(aWebViewIntent);
                        }

                    }
                    // Finishing removes the splash from the back stack, so back from the next
                    // screen does not return here.
                    finish();
                }
            }
        });
        valueAnimator.start();

    }

    private void GifImageTimer() {
        // Same routing as CountDownTimer, but after a fixed 10-second delay on a Handler with no
        // animation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (new SharedPrefManager(CurrentActivity).GetSPDataString("StayLoggedIn", "").equalsIgnoreCase("true")) {
                    Intent aLoginIntent = new Intent(CurrentActivity, DashboardActivity.class);
                    startActivity(aLoginIntent);
                } else {

                    if (isLoginRequired) {
                        Intent aLoginIntent = new Intent(CurrentActivity, LoginActivity.class);
                        startActivity(aLoginIntent);
                    } else {
                        new SharedPrefManager(CurrentActivity).SetSPDataString("SP_DISTRIBUTOR_CUSTOMER_MAP_ID", "0");
                        new SharedPrefManager(CurrentActivity).SetSPDataString("CompanyID", "1");
                        new SharedPrefManager(CurrentActivity).SetSPDataString("personid", "0");
                        Intent aWebViewIntent = new Intent(CurrentActivity, DashboardActivity.class);
                        startActivity(aWebViewIntent);
                    }

                }
                finish();

            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    public void isLoginRequired(boolean isLoginRequired) {
        // Can arrive before or after the animation ends; only the value present at the last frame
        // affects navigation.
        this.isLoginRequired = isLoginRequired;
    }

    @Override
    protected void onDestroy() {
        if (valueAnimator != null) {
            // cancel stops the animation without jumping to the end value, so the routing branch
            // never runs after destruction.
            valueAnimator.cancel();
        }
        super.onDestroy();
    }
}
