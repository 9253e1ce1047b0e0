// Local stand-in for the YouTube Android Player API, not the library itself: no video is played.
package com.google.android.youtube.player;

import android.content.Context;

public final class YouTubeApiServiceUtil {

    private YouTubeApiServiceUtil() {
    }

    public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
        return YouTubeInitializationResult.SUCCESS;
    }
}
