/*
 * Shows one card per media gallery item in a RecyclerView. Every card repeats the same album
 * title, description and date, and loads its own item's image. The context passed in must
 * implement OnAwardsListClick, or the constructor throws ClassCastException. Tapping a card reads
 * the position stored in the card's tag and hands that list item to the context.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.annotation.SuppressLint;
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

import evrano.cloudapp.net.cpsservices.Common.DateTimeUtils;
import evrano.cloudapp.net.cpsservices.Common.Smart;
import evrano.cloudapp.net.cpsservices.Entity.GetAlbumListEntity;
import evrano.cloudapp.net.cpsservices.Entity.GetMediaGalleryListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class AwardsListAdapter extends RecyclerView.Adapter<AwardsListAdapter.AwardsListHolder> {

    private final Context mContext;
    private OnAwardsListClick onAwardsListClick;

    /**
     * The list is kept by reference, so changes the caller makes appear only after it notifies the
     * adapter.
     */
    private final ArrayList<GetMediaGalleryListEntity.Data> arr_album_details_list;

    /**
     * This single album record supplies the text fields for every row.
     */
    private final GetAlbumListEntity.Data album_data;

    //-- Interface to get Selected Datas
    public interface OnAwardsListClick {
        void OnClickAwardsListItem(GetMediaGalleryListEntity.Data data);
    }

    public AwardsListAdapter(Context context, ArrayList<GetMediaGalleryListEntity.Data> awardDetailsArr, GetAlbumListEntity.Data data) {
        this.mContext = context;
        this.arr_album_details_list = awardDetailsArr;
        this.album_data = data;

        // Check if activity implemented the Interface
        try {
            // The context doubles as the click listener. A context that does not implement the
            // interface fails here, when the adapter is built, rather than later on the first tap.
            onAwardsListClick = (OnAwardsListClick) context;
        } catch (ClassCastException ex) {
            throw new ClassCastException("Calling Activity must implement OnAwardsListClick interface");
        }
    }

    @NonNull
    @Override
    public AwardsListAdapter.AwardsListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.card_award_list, parent, false);
        return new AwardsListAdapter.AwardsListHolder(view);
    }

    public class AwardsListHolder extends RecyclerView.ViewHolder {
        private CardView cv_awards_view;
        private ImageView img_awards_screen;
        private TextView txt_awards_title, txt_awards_discription, txt_awards_date;

        public AwardsListHolder(View itemView) {
            super(itemView);
            cv_awards_view = itemView.findViewById(R.id.cv_awards_view);
            img_awards_screen = itemView.findViewById(R.id.img_awards_screen);
            txt_awards_title = itemView.findViewById(R.id.txt_awards_title);
            txt_awards_discription = itemView.findViewById(R.id.txt_awards_discription);
            txt_awards_date = itemView.findViewById(R.id.txt_awards_date);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindViewHolder(@NonNull AwardsListHolder holder, int position) {

        GetMediaGalleryListEntity.Data data = arr_album_details_list.get(position);

        // Title and description come from the album, not from the row's own item.
        holder.txt_awards_title.setText(album_data.getAlbumtitle());
        holder.txt_awards_discription.setText(album_data.getShortdiscription());
        // The date is set only when the album has one. It is converted from the "dd-MM-yyyy"
        // pattern to "dd-MMM-yyyy", which uses a month abbreviation.
        if (!Smart.isStringNullOrEmpty(album_data.getAlbumdate())) {
            String strDate = DateTimeUtils.ConvertDateFormat(album_data.getAlbumdate(), "dd-MM-yyyy", "dd-MMM-yyyy");
            holder.txt_awards_date.setText(strDate);
        }

        // Glide loads the item's image asynchronously and shows the launcher icon while loading
        // and when loading fails.
        Glide.with(mContext)
                .load(data.getImage())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                .into(holder.img_awards_screen);

        // The position is stored on the card so the click handler can find its item from the
        // clicked view alone.
        holder.cv_awards_view.setTag(R.string.POSITION, position);
        holder.cv_awards_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CardView tv = (CardView) view;
                // This reads back the Integer stored at bind time and unboxes it, then uses it to
                // look up the current list entry.
                int position = (int) tv.getTag(R.string.POSITION);

                GetMediaGalleryListEntity.Data awardsDetailsArr = arr_album_details_list.get(position);

                onAwardsListClick.OnClickAwardsListItem(awardsDetailsArr);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the same list that onBindViewHolder and the click handler index
        // into.
        return arr_album_details_list.size();
    }
}
