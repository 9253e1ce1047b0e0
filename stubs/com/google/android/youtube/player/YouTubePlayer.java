// Local stand-in for the YouTube Android Player API, not the library itself: no video is played.
package com.google.android.youtube.player;

/**
 * Remembers the video it was asked to cue or load.
 */
public class YouTubePlayer {

    private String videoId;
    private boolean loaded;

    YouTubePlayer() {
    }

    public void cueVideo(String videoId) {
        this.videoId = videoId;
        loaded = false;
    }

    public void loadVideo(String videoId) {
        this.videoId = videoId;
        loaded = true;
    }

    /** The id last given to cueVideo or loadVideo, or null. */
    public String getVideoId() {
        return videoId;
    }

    /** True when the last id came through loadVideo, false when through cueVideo. */
    public boolean isLoaded() {
        return loaded;
    }

    public interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }
}
