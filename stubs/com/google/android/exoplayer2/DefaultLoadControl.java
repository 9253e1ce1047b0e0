// Local stand-in for ExoPlayer 2 (the older 2.x API), not the library itself: no media is decoded.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.DefaultAllocator;

public class DefaultLoadControl {

    public DefaultLoadControl(DefaultAllocator allocator, int minBufferMs, int maxBufferMs,
                              int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs,
                              int targetBufferBytes, boolean prioritizeTimeOverSizeThresholds) {
    }
}
