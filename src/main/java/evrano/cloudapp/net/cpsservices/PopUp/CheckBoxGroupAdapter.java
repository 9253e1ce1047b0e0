/*
 * RecyclerView adapter that shows each PopUpKeyValue in the list as a checkbox row, with its value
 * member and an optional second label. Binding copies the item's checked flag into the box. The
 * box's listener writes user changes back into the same list item and reports the name, value and
 * new state to the onCheckChangeListner given to the constructor. The row's position is stored as
 * a tag on the checkbox at bind time, so the listener resolves the item the row currently shows.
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

public class CheckBoxGroupAdapter extends RecyclerView.Adapter<CheckBoxGroupAdapter.PopupCheckListWithSearchViewHolder> {

    private Context context;
    /**
     * The constructor stores the caller's list itself, not a copy, so toggling a box changes the
     * checked flag on the caller's objects.
     */
    private ArrayList<PopUpKeyValue> arr;
    private CheckBoxGroupAdapter.onCheckChangeListner onCheckChangeListner;

    /*constructor of the class*/
    public CheckBoxGroupAdapter(Context context, ArrayList<PopUpKeyValue> arr, CheckBoxGroupAdapter.onCheckChangeListner onCheckChangeListner) {
        this.context = context;
        this.arr = arr;
        this.onCheckChangeListner = onCheckChangeListner;
    }

    // View holder class, where all view components are defined
    static class PopupCheckListWithSearchViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_popup_list_with_search;
        private CheckBox chk_box_popup_list_with_search;
        private TextView txt_popup_list_with_search, txt_popup_list_with_search_value;

        public PopupCheckListWithSearchViewHolder(View view) {
            super(view);

            ll_popup_list_with_search = view.findViewById(R.id.ll_popup_list_with_search);
            chk_box_popup_list_with_search = view.findViewById(R.id.chk_box_popup_list_with_search);
            txt_popup_list_with_search = view.findViewById(R.id.txt_popup_list_with_search);
            txt_popup_list_with_search_value = view.findViewById(R.id.txt_popup_list_with_search_value);
        }
    }


    @Override
    public CheckBoxGroupAdapter.PopupCheckListWithSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.card_popup_checklist_with_search, parent, false);
        return new CheckBoxGroupAdapter.PopupCheckListWithSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CheckBoxGroupAdapter.PopupCheckListWithSearchViewHolder holder, final int position) {

        final PopUpKeyValue keyValue = arr.get(position);
        holder.chk_box_popup_list_with_search.setText(keyValue.getDisplayMember());

        // TextUtils.isEmpty is true for both null and empty text. In that case the second label
        // collapses with GONE and its text is cleared, so a recycled row does not keep the
        // previous item's text.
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
        holder.chk_box_popup_list_with_search.setOnCheckedChangeListener(null);
        holder.chk_box_popup_list_with_search.setChecked(keyValue.getChecked());

        // The listener left from a recycled row's earlier bind is cleared before the box is
        // checked, so setting the bound state reports no change.
        holder.chk_box_popup_list_with_search.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckBox cb = (CheckBox) buttonView;
                // The tag is rewritten on every bind, so it gives the row's current position even
                // after the holder has been recycled for another item.
                int getPosition = (Integer) cb.getTag(R.string.KEY_POPUP_CHECKBOX); //Here we get the position that we have set for the checkbox using setTag.
                PopUpKeyValue obj = arr.get(getPosition);
                // Writing the state back into the item keeps the box correct when the row is
                // rebound after scrolling.
                obj.setChecked(buttonView.isChecked());

                // onChange receives the display member as name and the value member as ID.
                onCheckChangeListner.onChange(obj.getDisplayMember(), obj.getValueMember(), buttonView.isChecked());
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the list directly and nothing here calls a notify method, so whoever
        // changes the list must refresh the adapter.
        return arr.size();
    }




    public interface onCheckChangeListner {
        void onChange(String name, String ID, Boolean isChecked);
    }

}
