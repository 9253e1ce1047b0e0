/*
 * Shows media gallery entries as image cards and forwards the tapped entry to the hosting
 * Activity. The constructor casts the context to OnMediaGalleryList and fails with a
 * ClassCastException if it does not implement it. Every entry's image value is loaded the same
 * way. The url type decides only the fallback drawable: the launcher icon for images and a play
 * icon for anything else. Clicks find their entry through the position stored on the card's tag.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import evrano.cloudapp.net.cpsservices.Constants.Constants;
import evrano.cloudapp.net.cpsservices.Entity.GetMediaGalleryListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class MediaGalleryListAdapter extends RecyclerView.Adapter<MediaGalleryListAdapter.MediaGalleryListHolder> {
    private final Context mContext;
    private final ArrayList<GetMediaGalleryListEntity.Data> arr_gallery_list;
    private MediaGalleryListAdapter.OnMediaGalleryList onMediaGalleryList;

    public MediaGalleryListAdapter(Context mContext, ArrayList<GetMediaGalleryListEntity.Data> arr_gallery_list) {
        this.mContext = mContext;
        this.arr_gallery_list = arr_gallery_list;
        try {
            // The cast makes a context that does not implement the callback fail at construction,
            // before any card can be tapped.
            this.onMediaGalleryList = ((MediaGalleryListAdapter.OnMediaGalleryList) mContext);
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Activity must implement OnMediaGalleryList interface");
        }
    }

    @Override
    public MediaGalleryListAdapter.MediaGalleryListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.card_media_gallery_list, parent, false);
        return new MediaGalleryListHolder(v);
    }

    @Override
    public void onBindViewHolder(MediaGalleryListHolder holder, int position) {
        final GetMediaGalleryListEntity.Data data = arr_gallery_list.get(position);
        // The url type is compared ignoring case with the image constant. A match gets the
        // launcher icon as placeholder and error image, and every other type shows the play icon
        // instead. In both cases Glide loads the same image value.
        if (data.getUrltype().equalsIgnoreCase(Constants.Image)) {
            Glide.with(mContext).load(data.getImage()).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)).into(holder.img_media_gallery_img);
        } else {
            Glide.with(mContext).load(data.getImage()).apply(new RequestOptions().placeholder(R.drawable.ic_action_play).error(R.drawable.ic_action_play)).into(holder.img_media_gallery_img);
        }
        // The tag holds the position from the latest bind so the click handler can fetch the
        // current entry.
        holder.cv_media_gallery_view.setTag(R.string.POSITION, position);
        holder.cv_media_gallery_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read back from the card's tag, so a recycled card reports the
                // entry it now shows rather than one it showed before.
                int pos = (int) ((CardView) v).getTag(R.string.POSITION);
                GetMediaGalleryListEntity.Data data = arr_gallery_list.get(pos);
                onMediaGalleryList.OnClickImage(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arr_gallery_list.size();
    }

    public class MediaGalleryListHolder extends RecyclerView.ViewHolder {
        private CardView cv_media_gallery_view;
        private ImageView img_media_gallery_img;

        public MediaGalleryListHolder(View v) {
            super(v);
            cv_media_gallery_view = (CardView) v.findViewById(R.id.cv_media_gallery_view);
            img_media_gallery_img = (ImageView) v.findViewById(R.id.img_media_gallery_img);
        }
    }

    /**
     * Implemented by the hosting Activity to receive the gallery entry the user tapped, whatever
     * its url type.
     */
    public interface OnMediaGalleryList {
        void OnClickImage(GetMediaGalleryListEntity.Data data);
    }
}
