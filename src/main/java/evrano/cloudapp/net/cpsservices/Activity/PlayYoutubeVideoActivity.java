/*
 * Plays one YouTube video inside the app. onCreate reads the video id and starts the player view
 * with the app's API key, and the player reports back through the two initialisation callbacks on
 * this activity.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import evrano.cloudapp.net.cpsservices.Constants.Constants;
import evrano.cloudapp.net.cpsservices.R;

/**
 * Plays the YouTube video whose id YoutubeActivity passes as "videoid".
 */
public class PlayYoutubeVideoActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private String videoid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_youtube_video);
        // getStringExtra returns null when the extra is missing; the id is only used once the
        // player is ready.
        videoid = getIntent().getStringExtra("videoid");
        YouTubePlayerView youtube_player_view = findViewById(R.id.youtube_player_view);
        youtube_player_view.initialize(Constants.YOUTUBE_API_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // When wasRestored is true the player has brought back its own state, so loading again
        // would restart the video.
        if (!wasRestored) {
            player.loadVideo(videoid);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // The failure reason's text is appended to the error_player string and shown in a long
        // toast.
        Toast.makeText(this, getString(R.string.error_player) + errorReason.toString(), Toast.LENGTH_LONG).show();
    }
}
