/*
 * Plays a video from the URL in the "FilePath" extra with ExoPlayer and tracks the player's state
 * to show or hide a buffering spinner. setUp always creates the player and attaches it to the
 * view. It then prepares a media source and starts playback only when a URL was given. Without
 * one, the player stays idle. The activity registers itself as the player's listener, pauses in
 * onPause, resumes in onRestart and releases the player in onDestroy.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import evrano.cloudapp.net.cpsservices.R;

/**
 * Full-screen player for the URL passed in the "FilePath" extra. A spinner is shown while the
 * player buffers.
 */
public class VideoViewActivity extends AppCompatActivity implements Player.EventListener {
    private PlayerView videoFullScreenPlayer;
    private String videoUri;
    private SimpleExoPlayer player;
    private ProgressBar spinnerVideoDetails;
    private Runnable mRunnable;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        init();
        UIComponent();
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back_arrow);

        // With no extras, videoUri stays null and setUp stops after creating the player.
        if (getIntent().getExtras() != null) {
            videoUri = getIntent().getStringExtra("FilePath");
        }
    }

    private void UIComponent() {
        videoFullScreenPlayer = findViewById(R.id.videoFullScreenPlayer);
        spinnerVideoDetails = findViewById(R.id.spinnerVideoDetails);
        setUp();
    }


    private void setUp() {
        // The player is created before the null check so the view has a player even when there is
        // nothing to play.
        initializePlayer();
        if (videoUri == null) {
            return;
        }
        Uri videoServer = Uri.parse(videoUri);
        buildMediaSource(videoServer);
    }


    /*
    Initialize Media Play
     */
    private void initializePlayer() {
        // The guard means repeated calls reuse the existing player instead of building another
        // one.
        if (player == null) {
            //Define for optimized loading video speed
            DefaultLoadControl loadControl = new DefaultLoadControl(
                    new DefaultAllocator(true, 16),
                    3000,
                    5000,
                    1500,
                    5000, -1, true);

            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);

            // The adaptive factory chooses track quality from the bandwidth the meter measures.
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

            player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this), trackSelector, loadControl);
            videoFullScreenPlayer.setPlayer(player);
        }
    }

    /**
     * Use the videoUri for video display
     *
     * @param uri
     */
    private void buildMediaSource(Uri uri) {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // The user agent for the HTTP requests is built from the app name string.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)), bandwidthMeter);
        // ExtractorMediaSource plays single progressive files read by extractors, such as MP4,
        // rather than segmented adaptive streams.
        ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        player.prepare(videoSource);
        // Playback starts by itself once enough is buffered.
        player.setPlayWhenReady(true);

        player.addListener(this);
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            // Cleared so the pause and resume helpers skip a released player.
            player = null;
        }
    }

    private void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }

    private void resumePlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only playWhenReady is turned off. The player keeps its position and buffer for
        // resumePlayer.
        pausePlayer();
        if (mRunnable != null)
            mHandler.removeCallbacks(mRunnable);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only after onStop. A pause that never reaches onStop therefore does not
        // resume playback through this path.
        resumePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's decoders and network resources. After this the activity holds no
        // player.
        releasePlayer();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only the buffering and ready states change the spinner. Idle and ended leave it as it
        // was.
        switch (playbackState) {
            case Player.STATE_IDLE:
                // The player does not have a media source to play, i.e., once created or stopped. In this state the player always holds minimal resources.
                break;
            case Player.STATE_BUFFERING:
               /* The player is not able to immediately play from its current position. This mostly happens because more data for buffering needs to be loaded.
                when STATE_BUFFERING, progress bar or loading indicator shown.
                when STATE_READY, progress bar or loading indicator hide.
                */
                spinnerVideoDetails.setVisibility(View.VISIBLE);
                break;

            case Player.STATE_READY:
                // The player is able to immediately play from its current position.
                spinnerVideoDetails.setVisibility(View.GONE);
                break;

            case Player.STATE_ENDED:
                // The player has finished playing the media.
                break;
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    /**
     * Errors show nothing to the user. The player is left to move to the idle state.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }
}
