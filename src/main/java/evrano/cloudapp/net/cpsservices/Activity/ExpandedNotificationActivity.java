/*
 * Shows a notification's title, description and image, all passed in as Intent extras. The single
 * image URL goes into a ViewPager through SliderPagerAdapter. A Timer started in UIComponent fires
 * RemindTask every three seconds on its own thread, and RemindTask posts each page change to the
 * UI thread. onDestroy cancels the timer so no page changes are posted once the Activity is
 * destroyed.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import evrano.cloudapp.net.cpsservices.Adapter.SliderPagerAdapter;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ExpandedNotificationActivity extends AppCompatActivity {
    private Activity CurrentActivity = ExpandedNotificationActivity.this;
    private TextView tvNotificationTitle, tvNotificationDescription;
    private ViewPager mViewPager;
    private SliderPagerAdapter mCustomPagerAdapter;
    private Timer mTimer;

    String notificationTitle, notificationMsg, notificationUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expanded_notification);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.app_name));

        init();
        UIComponent();
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    private void init() {
        // Without extras, all three strings stay null, so the TextViews get null text and the
        // image list gets a null entry.
        if (getIntent().getExtras() != null) {
            notificationTitle = getIntent().getExtras().getString("notificationtitle");
            notificationMsg = getIntent().getExtras().getString("notificationdescription");
            notificationUrl = getIntent().getExtras().getString("notificationimageurl");
        }
    }

    private void UIComponent() {
        tvNotificationTitle = (TextView) findViewById(R.id.txt_notification_title);
        tvNotificationDescription = (TextView) findViewById(R.id.txt_notification_description);

        ArrayList<String> imageUrl = new ArrayList<>();
        // The list always holds exactly one URL, so RemindTask is built with one page.
        imageUrl.add(notificationUrl);

        tvNotificationTitle.setText(notificationTitle);
        tvNotificationDescription.setText(notificationMsg);

        mCustomPagerAdapter = new SliderPagerAdapter(CurrentActivity, imageUrl);

        mViewPager = (ViewPager) findViewById(R.id.notification_slider_pager);

        if(mViewPager != null){
            mViewPager.setAdapter(mCustomPagerAdapter);
        }

        mTimer = new Timer();
        // The first run happens at once (delay 0), then repeats every 3000 ms.
        mTimer.schedule(new RemindTask(imageUrl.size(), mViewPager), 0, 3000);
    }

    private class RemindTask extends TimerTask {
        /**
         * page persists across runs. With numberOfPages 1, successive runs request item 0, then
         * item 1, then reset to 0 because page 2 is greater than 1.
         */
        private int numberOfPages, page = 0;
        private  ViewPager mViewPager;

        public RemindTask(int numberOfPages, ViewPager mViewPager) {
            this.numberOfPages = numberOfPages;
            this.mViewPager = mViewPager;
        }

        @Override
        public void run() {
            // TimerTask.run executes on the Timer's background thread, so the ViewPager change is
            // posted to the UI thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    if (page > numberOfPages) {
                        mViewPager.setCurrentItem(0);
                        page = 0;
                    } else {
                        mViewPager.setCurrentItem(page++);
                    }
                }

            });
        }
    }
}
