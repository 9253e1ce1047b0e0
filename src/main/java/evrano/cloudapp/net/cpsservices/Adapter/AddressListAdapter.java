/*
 * RecyclerView adapter that shows saved addresses as swipeable cards and reports edit, select and
 * delete taps to an onAddressClickListener. When From is "select", each card also shows a select
 * button. currentPosition records the one card that is swiped open, and every bind opens or closes
 * its card to match. Each swipe triggers a full rebind, which closes whichever card was open
 * before. The click handlers read the row index back from a view tag set during bind.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Controls.CardSwipeLayout;
import evrano.cloudapp.net.cpsservices.Entity.AddressListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressListViewHolder> {

    private String From;
    private Context context;
    private onAddressClickListener onaddressClickListener;

    /**
     * The list is kept by reference, not copied. From must be non-null, because onBindViewHolder
     * calls From.equals on it.
     */
    public AddressListAdapter(Context context, ArrayList<AddressListEntity.Data> arr,
                              onAddressClickListener onaddressClickListener, String From) {
        this.context = context;
        this.arr = arr;
        this.onaddressClickListener = onaddressClickListener;
        this.From = From;
    }

    private ArrayList<AddressListEntity.Data> arr;

    /**
     * Each callback receives the Data of the row whose control was tapped. Acting on it, such as
     * removing an address, is left to the listener.
     */
    public interface onAddressClickListener {
        void OnDelete(AddressListEntity.Data mRef);

        void OnEdit(AddressListEntity.Data mRef);

        void OnSelect(AddressListEntity.Data mRef);
    }

    @Override
    public AddressListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.card_address_list, viewGroup, false);
        AddressListViewHolder vh = new AddressListViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final AddressListViewHolder holder, final int position) {
        AddressListEntity.Data data = arr.get(position);
        holder.txt_address_type.setText(data.addresstypename);
        holder.txt_address_line1.setText(data.address1);
        holder.txt_address_line2.setText(data.address2);
        // Joins the parts with bare commas in the order area, city, pincode, state, for example
        // "A,B,123,S".
        holder.txt_state_city_pincode.setText(data.areaname + "," + data.cityname + "," + data.pincode + "," + data.statename);

        if (data.isprimary) {
            holder.txt_is_default.setVisibility(View.VISIBLE);
        } else {
            holder.txt_is_default.setVisibility(View.GONE);
        }
        // The match is exact and case-sensitive; any other value, including "Select", hides the
        // button.
        if (From.equals("select")) {
            holder.txt_select.setVisibility(View.VISIBLE);
        } else {
            holder.txt_select.setVisibility(View.GONE);
        }
        // Views are recycled, so the row index is stored in the tag on every bind, and the click
        // reads it back instead of capturing a stale holder.
        holder.txt_edit.setTag(R.string.POSITION, position);
        holder.txt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) ((TextView) v).getTag(R.string.POSITION);
                AddressListEntity.Data data = arr.get(pos);
                onaddressClickListener.OnEdit(data);
            }
        });
        holder.txt_select.setTag(R.string.POSITION, position);
        holder.txt_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) ((TextView) v).getTag(R.string.POSITION);
                AddressListEntity.Data data = arr.get(pos);
                onaddressClickListener.OnSelect(data);
            }
        });

        // Re-applies the swipe state on each bind, so a recycled card does not keep the open state
        // of a different row.
        if (currentPosition == position) {
            holder.card_address_swipe.open(true);
        } else {
            holder.card_address_swipe.close(true);
        }

        // A status equal to "open" (any case) makes this row the current one; any other status
        // sets -1. notifyDataSetChanged then rebinds every row. For example, swiping row 2 open
        // while row 0 is open sets currentPosition to 2, and row 0 closes on rebind.
        holder.card_address_swipe.SetOnSwipeListener(new CardSwipeLayout.OnSwipeListener() {
            @Override
            public void onSwipe(String mStatus) {
                if (mStatus.equalsIgnoreCase("open")) {
                    holder.card_address_img_delete.setVisibility(View.VISIBLE);
                    currentPosition = position;
                } else {
                    holder.card_address_img_delete.setVisibility(View.GONE);
                    currentPosition = -1;
                }
                notifyDataSetChanged();
            }
        });
        // Delete uses the same tag scheme as edit and select, and passes the row's Data to
        // OnDelete.
        holder.card_address_img_delete.setTag(R.string.POSITION, position);
        holder.card_address_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) ((ImageView) v).getTag(R.string.POSITION);
                AddressListEntity.Data data = arr.get(pos);
                onaddressClickListener.OnDelete(data);
            }
        });

    }

    /**
     * -1 means no card is open.
     */
    private int currentPosition = -1;

    @Override
    public int getItemCount() {
        return arr.size();
    }

    /**
     * Caches the views of one card_address_list item.
     */
    public static class AddressListViewHolder extends RecyclerView.ViewHolder {

        private ImageView card_address_img_delete;
        private TextView txt_address_type, txt_address_line1, txt_address_line2, txt_state_city_pincode,
                txt_select, txt_edit, txt_is_default;

        private CardSwipeLayout card_address_swipe;

        public AddressListViewHolder(View itemView) {
            super(itemView);
            card_address_swipe = (CardSwipeLayout) itemView.findViewById(R.id.card_address_swipe_layout);
            card_address_img_delete = (ImageView) itemView.findViewById(R.id.card_address_img_delete);
            txt_address_type = (TextView) itemView.findViewById(R.id.card_address_txt_address_type);
            txt_address_line1 = (TextView) itemView.findViewById(R.id.card_address_txt_address_line1);
            txt_address_line2 = (TextView) itemView.findViewById(R.id.card_address_txt_address_line2);
            txt_state_city_pincode = (TextView) itemView.findViewById(R.id.card_address_txt_state_city_pincode);
            txt_select = (TextView) itemView.findViewById(R.id.card_address_txt_select);
            txt_edit = (TextView) itemView.findViewById(R.id.card_address_txt_edit);
            txt_is_default = (TextView) itemView.findViewById(R.id.card_address_txt_is_default);
        }
    }
}
