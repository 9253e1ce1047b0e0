// Local stand-in for ExoPlayer 2 (the older 2.x API), not the library itself: no media is decoded.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
}
