/*
 * RecyclerView adapter for the searchable checklist dialog: each row shows an item's display
 * member on a checkbox, its value member, and an optional second label. Besides writing the
 * checked flag back into the item, it keeps the selection map passed in by the dialog in step with
 * the boxes. A check adds value to display, and an uncheck removes the value. The row position is
 * kept as a checkbox tag, so the listener finds the item the row shows now.
 */
package evrano.cloudapp.net.cpsservices.PopUp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PopUpCheckListWithSearchAdapter extends RecyclerView.Adapter<PopUpCheckListWithSearchAdapter.PopupCheckListWithSearchViewHolder> {

    private Context context;
    private ArrayList<PopUpKeyValue> arr;
    /**
     * This is the same map object as the dialog's hm, which the dialog reads when Done is clicked.
     */
    private HashMap<String, String> hm;
    private Boolean isVoiceEnable;

    /*constructor of the class*/
    public PopUpCheckListWithSearchAdapter(Context context, ArrayList<PopUpKeyValue> arr, HashMap<String, String> hm, Boolean isVoiceEnable) {
        this.context = context;
        this.arr = arr;
        this.hm = hm;
        this.isVoiceEnable = isVoiceEnable;
    }

    // View holder class, where all view components are defined
    static class PopupCheckListWithSearchViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_popup_list_with_search;
        CheckBox chk_box_popup_list_with_search;
        TextView txt_popup_list_with_search, txt_popup_list_with_search_value;

        public PopupCheckListWithSearchViewHolder(View view) {
            super(view);

            ll_popup_list_with_search = view.findViewById(R.id.ll_popup_list_with_search);
            chk_box_popup_list_with_search = view.findViewById(R.id.chk_box_popup_list_with_search);
            txt_popup_list_with_search = view.findViewById(R.id.txt_popup_list_with_search);
            txt_popup_list_with_search_value = view.findViewById(R.id.txt_popup_list_with_search_value);
        }
    }


    @Override
    public PopupCheckListWithSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_popup_checklist_with_search, parent, false);
        return new PopupCheckListWithSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PopupCheckListWithSearchViewHolder holder, final int position) {

        final PopUpKeyValue keyValue = arr.get(position);
        holder.chk_box_popup_list_with_search.setText(keyValue.getDisplayMember());

        // For an empty or null second label the view is hidden and cleared, so a recycled row
        // shows nothing left over.
        if (!TextUtils.isEmpty(keyValue.getDisplayMember2())) {
            holder.txt_popup_list_with_search_value.setText(keyValue.getDisplayMember2());
            holder.txt_popup_list_with_search_value.setVisibility(View.VISIBLE);
        } else {
            holder.txt_popup_list_with_search_value.setText("");
            holder.txt_popup_list_with_search_value.setVisibility(View.GONE);
        }

        holder.txt_popup_list_with_search.setText(keyValue.getValueMember());


        /*set tag*/
        holder.chk_box_popup_list_with_search.setTag(R.string.KEY_POPUP_CHECKBOX, position);

        /*Check and uncheck the value from status*/
        holder.chk_box_popup_list_with_search.setChecked(keyValue.getChecked());

        // The listener is attached after setChecked, so this bind's own state is not reported by
        // it. A listener left from the holder's earlier bind may fire during setChecked. Because
        // the tag already holds the new position, it only writes the item's own state back to it
        // and to hm.
        holder.chk_box_popup_list_with_search.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckBox cb = (CheckBox) buttonView;
                // The tag is rewritten on each bind, so it always points at the item this row
                // currently shows.
                int getPosition = (Integer) cb.getTag(R.string.KEY_POPUP_CHECKBOX); //Here we get the position that we have set for the checkbox using setTag.
                PopUpKeyValue obj = arr.get(getPosition);
                obj.setChecked(buttonView.isChecked());

                // Removing before putting has the same effect as put alone. Keys are value
                // members, so two items sharing a value collapse into one entry, and unchecking
                // either one drops it.
                if (isChecked) {
                    if (hm.containsKey(obj.getValueMember())) {
                        hm.remove(obj.getValueMember());
                    }
                    hm.put(obj.getValueMember(), obj.getDisplayMember());
                } else {
                    if (hm.containsKey(obj.getValueMember())) {
                        hm.remove(obj.getValueMember());
                    }

                }

            }
        });

        // With voice enabled and a single row, the box is checked after the listener is attached.
        // If the box was unchecked, the listener marks the item checked and adds it to hm.
        if(isVoiceEnable){
            if (arr.size() == 1) {
                holder.chk_box_popup_list_with_search.setChecked(true);
            }
        }

    }

    @Override
    public int getItemCount() {
        return arr.size();
    }
}
