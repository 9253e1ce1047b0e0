/*
 * Shows information-desk posts in a RecyclerView and plays one locally stored audio file at a time
 * through a single MediaPlayer. Each post shows an avatar, the author, the text, a date, an icon
 * for its sharing type, an optional attachment button and an optional play/stop button. Three
 * fields hold the playback state shared by all rows: mediaPlayer, currentPlayingPosition and
 * playingHolder. A holder's click starts, pauses or switches playback, and onBindViewHolder
 * reapplies the right icon when rows are recycled. The completion listener and the error path
 * reset that state. Missing audio files and attachments are handed to the hosting Activity, which
 * must implement OnClickInformationDeskDownloadFile.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.melvavan.effezzientordermodulelibrary.interfaces.Constants;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Entity.GetInformationDeskEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.ArrayList;

public class InformationDeskNewAdpater extends RecyclerView.Adapter<InformationDeskNewAdpater.InformationDeskNewHolder> {
    private final Context mContext;
    private final ArrayList<GetInformationDeskEntity.Data> arr_information_desk_list;
    private OnClickInformationDeskDownloadFile onClickInformationDeskDownloadFile;
    /**
     * Adapter position of the row whose audio is loaded, or -1 when no player is active; it is
     * reset to -1 whenever the player is released.
     */
    private int currentPlayingPosition;
    /**
     * At most one player exists at a time; it is released and nulled before another row can start
     * one.
     */
    public MediaPlayer mediaPlayer;
    /**
     * The holder whose play/stop icon reflects the player; it is cleared in onBindViewHolder when
     * that holder is recycled for another position.
     */
    private InformationDeskNewAdpater.InformationDeskNewHolder playingHolder;

    /**
     * The context is cast to the callback interface, so a context that does not implement it fails
     * at construction with the rethrown ClassCastException rather than later on a click.
     */
    public InformationDeskNewAdpater(Context mContext, ArrayList<GetInformationDeskEntity.Data> arr_information_desk_list) {
        this.mContext = mContext;
        this.arr_information_desk_list = arr_information_desk_list;
        currentPlayingPosition = -1;
        try {
            this.onClickInformationDeskDownloadFile = ((OnClickInformationDeskDownloadFile) mContext);
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Activity must implement OnClickInformationDeskDownloadFile interface");
        }
    }

    @Override
    public InformationDeskNewAdpater.InformationDeskNewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.card_information_desk_new_list, parent, false);
        return new InformationDeskNewHolder(v);
    }

    @Override
    public void onBindViewHolder(final InformationDeskNewHolder holder, int position) {
        // Recycled holders must have their icon reapplied: the row at currentPlayingPosition takes
        // over playingHolder and gets the stop or play icon from the player's state.
        if (position == currentPlayingPosition) {
            playingHolder = holder;
            updatePlayingView(false);
        } else {
            // If this holder was tracking playback but is now bound to another position, it is
            // detached so later icon updates do not land on an unrelated row.
            if (playingHolder == holder)
                playingHolder = null;
            updateNonPlayingView(holder);
        }
        final GetInformationDeskEntity.Data data = arr_information_desk_list.get(position);
        // The avatar is loaded from a fixed portal path plus the profile image name; until it
        // loads, or if it fails, a drawable generated from the author's name is shown.
        Glide.with(mContext).load("https://portal.example//images/ProfileImage/" + data.getProfileimage()).apply(new RequestOptions().placeholder(Smart.CreateNameDrawable(data.getCreatedby(), 20, 50, 50)).error(Smart.CreateNameDrawable(data.getCreatedby(), 20, 50, 50))).into(holder.img_info_desk_profile_pic);
        holder.txt_info_desk_name.setText(data.getCreatedby());
        holder.txt_info_desk_comment.setText(data.getInformation());
        holder.txt_info_desk_date.setText(data.getCreatedon());
        // The sharing type is compared ignoring case: PUBLIC and PRIVATE get their own icons, and
        // any other value falls through to the meeting icon.
        if (data.getSharedtype().equalsIgnoreCase(Constants.PUBLIC)) {
            holder.img_info_desk_type.setImageResource(R.drawable.public_message);
        } else if (data.getSharedtype().equalsIgnoreCase(Constants.PRIVATE)) {
            holder.img_info_desk_type.setImageResource(R.drawable.private_message);
        } else {
            holder.img_info_desk_type.setImageResource(R.drawable.meeting);
        }
        // Only an identification of "F", in any case, shows the play/stop button; every other
        // value hides it, so it cannot be clicked.
        if (data.getIdentification().equalsIgnoreCase("F")) {
            holder.img_info_desk_play_stop.setVisibility(View.VISIBLE);
        }else{
            holder.img_info_desk_play_stop.setVisibility(View.GONE);
        }
        // The bound position is stored as a view tag, so the click listener reads the position
        // from the most recent bind rather than a captured variable.
        holder.img_info_desk_attach.setTag(R.string.POSITION, position);
        if (!Smart.isStringNullOrEmpty(data.getType())) {
            // The type must equal the lowercase string exactly, because equals is case-sensitive;
            // any other non-empty type, and a null or empty one, hides the attachment button.
            if (data.getType().equals("Document".toLowerCase())){
                holder.img_info_desk_attach.setVisibility(View.VISIBLE);
                holder.img_info_desk_attach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes back from the tag set in onBindViewHolder and selects the
                    // post passed to the Activity's attachment callback.
                    int position = (int) ((ImageView) v).getTag(R.string.POSITION);
                    GetInformationDeskEntity.Data data = arr_information_desk_list.get(position);
                    onClickInformationDeskDownloadFile.OnClickAttachment(data);
                }
            });
            } else {
                holder.img_info_desk_attach.setVisibility(View.GONE);
            }
        }else {
            holder.img_info_desk_attach.setVisibility(View.GONE);
        }
        holder.img_info_desk_play_stop.setTag(R.string.POSITION, position);
    }

    /**
     * Sets the idle play icon; it is used for rows that are not playing and for the previous row
     * when playback stops or switches.
     */
    private void updateNonPlayingView(InformationDeskNewAdpater.InformationDeskNewHolder holder) {
        holder.img_info_desk_play_stop.setImageResource(R.drawable.play32);
    }



    /**
     * Shows stop while the player is running and play while it is paused. With no player it
     * changes nothing, so a row whose file is still missing keeps its play icon.
     */
    private void updatePlayingView(boolean isPLayComplete) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                playingHolder.img_info_desk_play_stop.setImageResource(R.drawable.stop32);
            } else {
                playingHolder.img_info_desk_play_stop.setImageResource(R.drawable.play32);
            }
        }
    }

    @Override
    public int getItemCount() {
        return arr_information_desk_list.size();
    }

    /**
     * Holds one row's views and handles that row's play/stop clicks using the adapter's shared
     * playback fields.
     */
    public class InformationDeskNewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircleImageView img_info_desk_profile_pic;
        private TextView txt_info_desk_name;
        private TextView txt_info_desk_comment;
        private TextView txt_info_desk_date;
        private ImageView img_info_desk_play_stop;
        private ImageView img_info_desk_type;
        private ImageView img_info_desk_attach;

        public InformationDeskNewHolder(View v) {
            super(v);
            img_info_desk_profile_pic = (CircleImageView) v.findViewById(R.id.img_info_desk_profile_pic);
            txt_info_desk_name = (TextView) v.findViewById(R.id.txt_info_desk_name);
            txt_info_desk_comment = (TextView) v.findViewById(R.id.txt_info_desk_comment);
            txt_info_desk_date = (TextView) v.findViewById(R.id.txt_info_desk_date);
            img_info_desk_play_stop = (ImageView) v.findViewById(R.id.img_info_desk_play_stop);
            // Only the play/stop button routes clicks to this holder; the attachment button gets
            // its own listener in onBindViewHolder.
            img_info_desk_play_stop.setOnClickListener(this);
            img_info_desk_type = (ImageView) v.findViewById(R.id.img_info_desk_type);
            img_info_desk_attach = (ImageView) v.findViewById(R.id.img_info_desk_attach);
        }

        @Override
        public void onClick(View v) {
            // Same row toggles pause/resume; another row stops the current one and plays its downloaded file
            if (getAdapterPosition() == currentPlayingPosition) {
                // This branch is reached only when the clicked row is the active one, so the
                // player is paused or resumed in place and nothing is rebuilt.
                if(mediaPlayer.isPlaying()){
                    mediaPlayer.pause();
                }else{
                    mediaPlayer.start();
                }
            } else {
                // Switching rows first tears down any active player and resets the old row's icon.
                // For example, if row 1 plays and row 3 is clicked, row 1 shows play, the player
                // is released, and the position returns to -1 before row 3 is handled.
                if (mediaPlayer != null) {
                    if (playingHolder != null)
                        updateNonPlayingView(playingHolder);
                    mediaPlayer.release();
                    mediaPlayer = null;
                    currentPlayingPosition = -1;
                }
                // The clicked row becomes the tracked holder even if its file turns out to be
                // missing; currentPlayingPosition is set only when playback actually starts.
                playingHolder = InformationDeskNewHolder.this;
                final GetInformationDeskEntity.Data data = arr_information_desk_list.get(getAdapterPosition());
                // The local file is looked up in Melvavan/Document on external storage. Its name
                // is guessed by URLUtil.guessFileName from the information text treated as a URL
                // path.
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Melvavan/Document/"+ URLUtil.guessFileName("https://portal.example/" + data.getInformation(), null, null);
                File file = new File(path);
                // A file already on the device is played at once. Otherwise the post goes to the
                // Activity through OnClickPLayStop and no playback starts here.
                if (file.exists()) {
                    currentPlayingPosition = getAdapterPosition();
                    startMediaPlayer(path);
                } else {
                    onClickInformationDeskDownloadFile.OnClickPLayStop(data);
                }
            }
            // Refreshes the clicked row's icon after any toggle or start; with no player, as after
            // the download callback, this changes nothing.
            updatePlayingView(false);
        }
    }

    private void startMediaPlayer(String file) {
        // The descriptor is handed to the player inside the try-with-resources block, and the
        // stream closes when the block ends, after setDataSource and prepare have returned.
        try (FileInputStream file_input = new FileInputStream(file)) {
            FileDescriptor fd = file_input.getFD();
            if (fd != null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(fd);
                // prepare runs synchronously on the calling thread, so start is only reached once
                // the file is ready.
                mediaPlayer.prepare();
                mediaPlayer.start();
                // When the track ends, the completion listener releases the player and resets the
                // row icon and position, so the next click on that row starts a fresh player.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        releaseMediaPlayer();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while opening, preparing or starting discards a partly built player and
            // marks nothing as playing.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            currentPlayingPosition = -1;
        }

    }

    /**
     * Resets the tracked row's icon before releasing, then clears the player and the position so
     * the adapter returns to its idle state.
     */
    private void releaseMediaPlayer() {
        if (playingHolder != null)
            updateNonPlayingView(playingHolder);
        mediaPlayer.release();
        mediaPlayer = null;
        currentPlayingPosition = -1;
    }

    /**
     * Implemented by the hosting Activity: OnClickPLayStop receives posts whose audio file is not
     * yet in local storage, and OnClickAttachment receives posts of type "document" whose
     * attachment button was tapped.
     */
    public interface OnClickInformationDeskDownloadFile {
        void OnClickPLayStop(GetInformationDeskEntity.Data data);

        void OnClickAttachment(GetInformationDeskEntity.Data data);

    }
}
