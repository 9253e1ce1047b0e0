// Local stand-in for the YouTube Android Player API, not the library itself: no video is played.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private YouTubePlayer player;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hands a player to the listener at once. */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        player = new YouTubePlayer();
        listener.onInitializationSuccess(this, player, false);
    }

    /** The player handed out by initialize, or null. */
    public YouTubePlayer getPlayer() {
        return player;
    }
}
