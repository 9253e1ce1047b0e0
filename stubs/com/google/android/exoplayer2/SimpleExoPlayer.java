// Local stand-in for ExoPlayer 2 (the older 2.x API), not the library itself: no media is decoded.
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the prepared source and play-when-ready flag, and reports buffering then ready to its
 * listeners on the main thread after prepare.
 */
public class SimpleExoPlayer implements Player {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private ExtractorMediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;

    SimpleExoPlayer() {
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(ExtractorMediaSource mediaSource) {
        this.mediaSource = mediaSource;
        playbackState = STATE_BUFFERING;
        changeState(STATE_BUFFERING);
        changeState(STATE_READY);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    /** The source given to prepare, or null. */
    public ExtractorMediaSource getMediaSource() {
        return mediaSource;
    }

    /** The Uri of the source given to prepare, or null. */
    public Uri getUri() {
        return mediaSource == null ? null : mediaSource.getUri();
    }

    // Listeners are told later on the main thread, so one added right after prepare hears the states.
    private void changeState(final int state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                playbackState = state;
                for (Player.EventListener listener : new ArrayList<>(listeners)) {
                    listener.onPlayerStateChanged(playWhenReady, state);
                }
            }
        });
    }
}
