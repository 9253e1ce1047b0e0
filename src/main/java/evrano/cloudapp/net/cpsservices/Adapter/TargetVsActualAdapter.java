/*
 * Shows a list of category rows in a RecyclerView, each with a target value and an actual value.
 * The constructor keeps the caller's list, onCreateViewHolder inflates one card per holder, and
 * onBindViewHolder copies the three strings of the item at that position into the holder's text
 * views.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Entity.TargetVsActualEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class TargetVsActualAdapter extends RecyclerView.Adapter<TargetVsActualAdapter.TargetVsActualViewHolder> {

    private Context context;
    /**
     * Only the reference to the caller's list is stored, and getItemCount reads its size on every
     * call. Changes the caller makes to the list appear only after the adapter is notified.
     */
    private ArrayList<TargetVsActualEntity.Data> arr;

    public TargetVsActualAdapter(Context c, ArrayList<TargetVsActualEntity.Data> arr_targetvsactualadapter) {

        this.context = c;
        this.arr = arr_targetvsactualadapter;

    }

    @NonNull
    @Override
    public TargetVsActualViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_target_vs_actual, parent, false);
        return new TargetVsActualViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TargetVsActualViewHolder holder, int position) {

        // Every bind sets all three fields, so a recycled holder never shows text left over from
        // an earlier row.
        TargetVsActualEntity.Data data = arr.get(position);
        holder.card_tva_txt_category.setText(data.getCategory());
        holder.card_tva_txt_target.setText(data.getTargetval());
        holder.card_tva_txt_actual.setText(data.getActualval());

    }


    @Override
    public int getItemCount() {
        return arr.size();
    }

    public static class TargetVsActualViewHolder extends RecyclerView.ViewHolder {
        /**
         * These views are looked up once, when the card is inflated, so binding does no view
         * searches.
         */
        private TextView card_tva_txt_category, card_tva_txt_target,card_tva_txt_actual;


        public TargetVsActualViewHolder(@NonNull View itemView) {
            super(itemView);


            card_tva_txt_category = itemView.findViewById(R.id.card_tva_txt_category);
            card_tva_txt_target = itemView.findViewById(R.id.card_tva_txt_target);
            card_tva_txt_actual = itemView.findViewById(R.id.card_tva_txt_actual);


        }
    }
}
