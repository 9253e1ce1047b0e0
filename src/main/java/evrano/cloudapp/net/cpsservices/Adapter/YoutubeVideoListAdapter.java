/*
 * Lists YouTube videos as cards with a title, a publish date and a thumbnail loaded by Glide, and
 * reports taps to the hosting Activity. The constructor casts the Context to OnYoutubeVideoList,
 * so only a context that implements it can build the adapter. Binding tags each card with its
 * position. The click listener reads the tag back, fetches that item from the list and passes it
 * to OnClickVideo.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import evrano.cloudapp.net.cpsservices.Entity.GetYoutubeVideoListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class YoutubeVideoListAdapter extends RecyclerView.Adapter<YoutubeVideoListAdapter.YoutubeVideoListHolder> {

    private Context mContext;
    private final ArrayList<GetYoutubeVideoListEntity.Items> array_youtube_list;
    private OnYoutubeVideoList onYoutubeVideoList;

    public YoutubeVideoListAdapter(Context mContext, ArrayList<GetYoutubeVideoListEntity.Items> array_youtube_list) {
        this.mContext = mContext;
        this.array_youtube_list = array_youtube_list;
        try {
            // A context that does not implement the interface raises a ClassCastException here,
            // with a message naming the interface, before any row is bound.
            this.onYoutubeVideoList = (OnYoutubeVideoList) mContext;
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Activity must implement OnYoutubeVideoList interface");
        }
    }

    @NonNull
    @Override
    public YoutubeVideoListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.card_youtube_video_list, parent, false);
        return new YoutubeVideoListAdapter.YoutubeVideoListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull YoutubeVideoListHolder holder, int position) {
        GetYoutubeVideoListEntity.Items getYoutubeVideoListEntity = array_youtube_list.get(position);
        holder.txt_youtube_video_title.setText(getYoutubeVideoListEntity.getSnippet().getTitle());
        // The publishedAt value is shown exactly as received, with no date formatting.
        holder.txt_youtube_video_date.setText(getYoutubeVideoListEntity.getSnippet().getPublishedAt());
        // Glide loads the image asynchronously and cancels any earlier request for the same
        // ImageView, so a recycled card does not end up with the previous video's image.
        // getSnippet, getThumbnails and getHigh must all be non-null for every item, or this bind
        // throws a NullPointerException.
        Glide.with(mContext)
                .load(getYoutubeVideoListEntity.getSnippet().getThumbnails().getHigh().getUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                .thumbnail(0.5f)
                .into(holder.img_youtube_video_screen);
        // The position tag is set on every bind, so it tracks where the recycled card currently
        // sits.
        holder.cv_youtube_video_view.setTag(R.string.POSITION, position);
        holder.cv_youtube_video_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read from the tag at click time, not captured from the bind
                // parameter.
                int index = (int) ((CardView)v).getTag(R.string.POSITION);
                GetYoutubeVideoListEntity.Items getYoutubeVideoListEntity = array_youtube_list.get(index);
                onYoutubeVideoList.OnClickVideo(getYoutubeVideoListEntity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return array_youtube_list.size();
    }

    /**
     * The host Activity implements this interface and receives the full item for the tapped video.
     */
    public interface OnYoutubeVideoList {
        void OnClickVideo(GetYoutubeVideoListEntity.Items getYoutubeVideoListEntity);
    }


    public class YoutubeVideoListHolder extends RecyclerView.ViewHolder{
        private TextView txt_youtube_video_title, txt_youtube_video_date;
        private ImageView img_youtube_video_screen;
        private CardView cv_youtube_video_view;
        public YoutubeVideoListHolder(@NonNull View itemView) {
            super(itemView);

            cv_youtube_video_view = itemView.findViewById(R.id.cv_youtube_video_view);
            img_youtube_video_screen = itemView.findViewById(R.id.img_youtube_video_screen);
            txt_youtube_video_title = itemView.findViewById(R.id.txt_youtube_video_title);
            txt_youtube_video_date = itemView.findViewById(R.id.txt_youtube_video_date);
        }
    }

}
