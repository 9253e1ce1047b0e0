/*
 * Lists media albums as cards, each with a title, a formatted date and a cover image, and forwards
 * the tapped album to the hosting Activity. The context passed to the constructor must implement
 * OnMediaAlbumList; otherwise construction fails with a ClassCastException. The cover is passed to
 * Glide as the album image value unchanged, with the launcher icon as placeholder and error image.
 * Each click looks up its album through the position stored on the card's tag.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import evrano.cloudapp.net.cpsservices.Common.DateTimeUtils;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Entity.GetAlbumListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class MediaAlbumListAdapter extends RecyclerView.Adapter<MediaAlbumListAdapter.MediaAlbumListHolder> {
    private Context mContext;
    private final ArrayList<GetAlbumListEntity.Data> arr_album_list;
    /**
     * Set once in the constructor from the context and used for every album tap.
     */
    private MediaAlbumListAdapter.OnMediaAlbumList onMediaAlbumList;

    public MediaAlbumListAdapter(Context mContext, ArrayList<GetAlbumListEntity.Data> arr_album_list) {
        this.mContext = mContext;
        this.arr_album_list = arr_album_list;
        try {
            // The cast makes a context without the interface fail here, at construction, instead
            // of later on the first tap.
            this.onMediaAlbumList = ((MediaAlbumListAdapter.OnMediaAlbumList) mContext);
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Activity must implement OnMediaAlbumList interface");
        }
    }

    @Override
    public MediaAlbumListAdapter.MediaAlbumListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.card_media_album_list, parent, false);
        return new MediaAlbumListHolder(v);
    }

    @Override
    public void onBindViewHolder(MediaAlbumListHolder holder, int position) {
        final GetAlbumListEntity.Data data = arr_album_list.get(position);
        holder.txt_media_album_title.setText(data.getAlbumtitle());
        // An album date is expected in dd-MM-yyyy and shown as dd-MMM-yyyy. A null or empty date
        // clears the view's text.
        if (!Smart.isStringNullOrEmpty(data.getAlbumdate())) {
            holder.txt_media_album_date.setText(DateTimeUtils.ConvertDateFormat(data.getAlbumdate(), "dd-MM-yyyy", "dd-MMM-yyyy"));
        } else {
            holder.txt_media_album_date.setText("");
        }
        // The album image value is given to Glide unchanged, with no base path added, so the data
        // must already hold a loadable address.
        Glide.with(mContext).load(data.getAlbumimage()).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)).into(holder.img_media_album_img);
        // The tag holds the position from the latest bind; the click handler reads it back to pick
        // the album.
        holder.cv_media_album_view.setTag(R.string.POSITION, position);
        holder.cv_media_album_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the position from the card's tag instead of capturing the bound
                // item, so one listener design serves whatever position the card last showed.
                int pos = (int) ((CardView) v).getTag(R.string.POSITION);
                GetAlbumListEntity.Data data = arr_album_list.get(pos);
                onMediaAlbumList.OnClickAlbum(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arr_album_list.size();
    }

    public class MediaAlbumListHolder extends RecyclerView.ViewHolder {
        private CardView cv_media_album_view;
        private ImageView img_media_album_img;
        private TextView txt_media_album_title;
        private TextView txt_media_album_date;

        public MediaAlbumListHolder(View v) {
            super(v);
            cv_media_album_view = (CardView) v.findViewById(R.id.cv_media_album_view);
            img_media_album_img = (ImageView) v.findViewById(R.id.img_media_album_img);
            txt_media_album_title = (TextView) v.findViewById(R.id.txt_media_album_title);
            txt_media_album_date = (TextView) v.findViewById(R.id.txt_media_album_date);
        }
    }

    /**
     * Implemented by the hosting Activity to receive the album the user tapped.
     */
    public interface OnMediaAlbumList {
        void OnClickAlbum(GetAlbumListEntity.Data data);
    }
}
