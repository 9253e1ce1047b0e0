// Local stand-in for the YouTube Android Player API, not the library itself: no video is played.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
