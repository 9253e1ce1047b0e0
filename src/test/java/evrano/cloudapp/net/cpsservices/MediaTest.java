/*
 * Checks the media album, gallery and awards screens and the video channel with its players. Each
 * screen is launched directly by intent, against a server that setUp starts before storing a sales
 * person's login, and tearDown stops. rows waits until a list's adapter reports an exact count,
 * then idles so view holders can be looked up. next reads the intent a click started, checks its
 * target class and launches it. Each test walks from a list to a row, then to the screen that row
 * starts, and reads texts with text.
 */
package evrano.cloudapp.net.cpsservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;
import evrano.cloudapp.net.cpsservices.Activity.AwardsActivity;
import evrano.cloudapp.net.cpsservices.Activity.AwardsViewActivity;
import evrano.cloudapp.net.cpsservices.Activity.MediaAlbumListActivity;
import evrano.cloudapp.net.cpsservices.Activity.MediaGalleryActivity;
import evrano.cloudapp.net.cpsservices.Activity.PlayYoutubeVideoActivity;
import evrano.cloudapp.net.cpsservices.Activity.ShowImageActivity;
import evrano.cloudapp.net.cpsservices.Activity.VideoViewActivity;
import evrano.cloudapp.net.cpsservices.Activity.YoutubeActivity;
import evrano.cloudapp.net.cpsservices.Constants.Constants;

/** Media albums, gallery, awards (C7) and the YouTube channel (C8); nothing in the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /**
     * A new server is assigned in setUp and stopped in tearDown for every test.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // The server starts before the login is stored and before any screen opens.
        server = AppHost.startServer();
        // The albums are the company's that the login leaves (CompanyID 1).
        AppHost.loginSalesPerson();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void galleryOpensImagesAndPlaysVideos() throws Exception {
        // Constants.Gallery selects gallery albums, and the same screen lists awards with
        // Constants.Award.
        MediaAlbumListActivity albums = openAlbums(Constants.Gallery);
        RecyclerView list = rows(albums, R.id.rv_media_album_list, 2);
        View album = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Cath lab opening", text(album, R.id.txt_media_album_title));
        // Album dates show as day, month abbreviation and year.
        assertEquals("15-Mar-2021", text(album, R.id.txt_media_album_date));
        album.performClick();
        Activity gallery = next(albums, MediaGalleryActivity.class);
        // The album holds three media rows: an image at 0 and a video at 1.
        RecyclerView media = rows(gallery, R.id.rv_media_list, 3);

        media.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent image = AppHost.nextStarted(gallery);
        assertEquals(ShowImageActivity.class.getName(), image.getComponent().getClassName());
        // The image path goes out as the FilePath extra.
        assertEquals("https://crm.example/media/cathlab/ribbon.jpg", image.getStringExtra("FilePath"));

        // The video's URL reaches the player, which reports ready.
        media.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity video = next(gallery, VideoViewActivity.class);
        // The player view's player is read to see which URI it was given.
        SimpleExoPlayer player = ((PlayerView) video.findViewById(R.id.videoFullScreenPlayer)).getPlayer();
        assertEquals("https://crm.example/media/cathlab/tour.mp4", String.valueOf(player.getUri()));
        // The spinner is gone once the player reports ready.
        assertTrue(AppHost.waitFor(() -> video.findViewById(R.id.spinnerVideoDetails).getVisibility() == View.GONE));
    }

    @Test
    public void awardsShowTheAlbumWithEachPicture() throws Exception {
        MediaAlbumListActivity albums = openAlbums(Constants.Award);
        // There is one award album, and row 0 opens it.
        rows(albums, R.id.rv_media_album_list, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity awards = next(albums, AwardsActivity.class);
        // Row 1 is the second award card, and its texts are checked before the click.
        View card = rows(awards, R.id.rv_awards_list, 2).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Best service partner 2021", text(card, R.id.txt_awards_title));
        assertEquals("20-Nov-2021", text(card, R.id.txt_awards_date));
        card.performClick();
        Activity view = next(awards, AwardsViewActivity.class);
        View root = view.getWindow().getDecorView();
        assertEquals("Best service partner 2021", text(root, R.id.txt_awards_view_title));
        assertEquals("20-Nov-2021", text(root, R.id.txt_awards_view_date));
        // The description is checked only by its opening words.
        assertTrue(text(root, R.id.txt_awards_view_description).startsWith("The regional health association"));
    }

    @Test
    public void youtubeVideosPageByTokenAndPlay() throws Exception {
        // The channel screen is launched with a plain intent and no extras.
        YoutubeActivity youtube = AppHost.launch(YoutubeActivity.class, new Intent(RuntimeEnvironment.getApplication(), YoutubeActivity.class));
        // The first page brings 50 videos.
        RecyclerView list = rows(youtube, R.id.rv_youtube_video_list, 50);
        assertEquals("Cath lab walkthrough #102", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.txt_youtube_video_title));

        // Scrolling to the end asks for the next page with the token the first page carried.
        list.scrollToPosition(49);
        // Reaching row 49, the last row of page one, loads page two, which doubles the count to
        // 100.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 100));
        // Row 50 is the first row of page two, and scrolling plus idling binds its holder.
        list.scrollToPosition(50);
        AppHost.idle();
        View row = list.findViewHolderForAdapterPosition(50).itemView;
        // Page two starts at training video #52.
        assertEquals("Product training #52", text(row, R.id.txt_youtube_video_title));

        row.performClick();
        Activity play = next(youtube, PlayYoutubeVideoActivity.class);
        YouTubePlayer player = ((YouTubePlayerView) play.findViewById(R.id.youtube_player_view)).getPlayer();
        // The player receives the tapped row's video id and reports it loaded.
        assertEquals("cpsVid00052", player.getVideoId());
        assertTrue(player.isLoaded());

        // The channel's last page carries no nextPageToken; its videos show all the same.
        list.scrollToPosition(99);
        // Page three adds two more videos, for 102 in all.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 102));
    }

    private static MediaAlbumListActivity openAlbums(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaAlbumListActivity.class);
        // Constants.Type carries the album type that the list shows.
        return AppHost.launch(MediaAlbumListActivity.class, intent.putExtra(Constants.Type, type));
    }

    private static RecyclerView rows(Activity activity, int id, int count) throws Exception {
        RecyclerView list = activity.findViewById(id);
        // The adapter may still be null when the wait starts, so it is checked before its count.
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count));
        // Idling after the count is reached lets every row have a view holder.
        AppHost.idle();
        return list;
    }

    private static Activity next(Activity from, Class<? extends Activity> expected) throws Exception {
        Intent intent = AppHost.nextStarted(from);
        // The started screen must be the expected class before it is launched.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return AppHost.launch(intent);
    }

    private static String text(View parent, int id) {
        // The id is looked up under the given parent and cast to TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
