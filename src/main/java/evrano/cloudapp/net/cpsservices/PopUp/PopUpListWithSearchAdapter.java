/*
 * Binds PopUpKeyValue items to rows of the pop-up list and reports taps to the PopUpSelectedItem
 * given at construction. The list is held by reference, so the owning dialog swaps in a new
 * adapter when it filters rather than changing this one. Each row stores its position in a view
 * tag at bind time. The click handler reads that position back, looks the item up in the same list
 * and passes on its display text, value and attached object.
 */
package evrano.cloudapp.net.cpsservices.PopUp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class PopUpListWithSearchAdapter extends RecyclerView.Adapter<PopUpListWithSearchAdapter.PopupListWithSearchViewHolder> {

    Context context;
    ArrayList<PopUpKeyValue> arr;
    PopUpSelectedItem popUpSelectedItem;

    /**
     * Caches the row container and both text views so that binding does not repeat the view
     * lookups.
     */
    static class PopupListWithSearchViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_popup_list_with_search;
        TextView txt_popup_list_with_search_value;
        TextView txt_popup_list_with_search_value2;

        public PopupListWithSearchViewHolder(View itemView) {
            super(itemView);
            ll_popup_list_with_search = itemView.findViewById(R.id.ll_popup_list_with_search);
            txt_popup_list_with_search_value = itemView.findViewById(R.id.txt_popup_list_with_search_value);
            txt_popup_list_with_search_value2 = itemView.findViewById(R.id.txt_popup_list_with_search_value2);
        }
    }

    public PopUpListWithSearchAdapter(Context ct, ArrayList<PopUpKeyValue> kv, PopUpSelectedItem popUpSelectedItem) {
        this.context = ct;
        this.arr = kv;
        this.popUpSelectedItem = popUpSelectedItem;
    }

    @Override
    public PopupListWithSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.card_popup_list_with_search, parent, false);
        PopupListWithSearchViewHolder holder = new PopupListWithSearchViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final PopupListWithSearchViewHolder holder, final int position) {
        PopUpKeyValue keyValue = arr.get(position);
        holder.txt_popup_list_with_search_value.setText(keyValue.getDisplayMember());
        // The second line shows only when DisplayMember2 has text; null or empty hides it. Both
        // branches set visibility because recycled rows keep the state of the item they showed
        // before.
        if (!TextUtils.isEmpty(keyValue.getDisplayMember2())) {
            holder.txt_popup_list_with_search_value2.setText(keyValue.getDisplayMember2());
            holder.txt_popup_list_with_search_value2.setVisibility(View.VISIBLE);
        } else {
            holder.txt_popup_list_with_search_value2.setVisibility(View.GONE);
        }
        // setTag with a key requires a resource id, and R.string.KEY_POPUP_LIST serves as that id.
        // The stored position is read back in onClick.
        holder.ll_popup_list_with_search.setTag(R.string.KEY_POPUP_LIST, position);
        holder.ll_popup_list_with_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads back the position stored at bind time. For example, a tap on the third row
                // gives 2 and selects arr.get(2).
                int getPosition = (int) ((LinearLayout) v).getTag(R.string.KEY_POPUP_LIST);
                PopUpKeyValue popUpKeyValue = arr.get(getPosition);
                popUpSelectedItem.onPopUpItemSelection(popUpKeyValue.getDisplayMember(), popUpKeyValue.getValueMember(), popUpKeyValue.getObj());
            }
        });
    }

    @Override
    public int getItemCount() {
        return arr.size();
    }

    public interface PopUpSelectedItem {
        void onPopUpItemSelection(String DisplayMember, String ValueMember, Object obj);
    }
}
