/*
 * Lists distributors as cards showing name and address, and reports the tapped card's entry to the
 * hosting screen. The click receiver is not passed in. Instead, the constructor casts the given
 * Context to OnDistributorClick, so the adapter can only be built with a context that implements
 * that interface. Binding stores each row's position as a view tag, and the click handler reads it
 * back to pick the entry from the list.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Entity.DistributorListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class DistributorListAdapter extends RecyclerView.Adapter<DistributorListAdapter.DistributorViewHolder> {
    private Context context;
    private ArrayList<DistributorListEntity.Data> arr;
    private OnDistributorClick onDistributorClick;

    public DistributorListAdapter(Context context, ArrayList<DistributorListEntity.Data> arr) {
        this.context = context;
        this.arr = arr;
        // Construction fails at once, rather than on the first tap, when the context does not
        // implement OnDistributorClick; the cast failure is rethrown as a ClassCastException with
        // a message naming the required interface.
        try {
            onDistributorClick = (OnDistributorClick) context;
        }
        catch (ClassCastException e){
            throw new ClassCastException("Calling Activity must implement OnDistributorClick interface");
        }
    }

    @NonNull
    @Override
    public DistributorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_distributor_list, parent, false);
        return new DistributorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DistributorViewHolder holder, int position) {
        // Name and address come from the entry's getters; the card holds no other fields.
        DistributorListEntity.Data data = arr.get(position);
        holder.txt_name.setText(data.getDistributorname());
        holder.txt_address.setText(data.getAddress());

        // The position tag is overwritten on every rebind, so a recycled card resolves the entry
        // it currently shows.
        holder.distributor_parent.setTag(R.string.POSITION, position);
        holder.distributor_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast holds because the listener is only attached to distributor_parent,
                // which is a CardView.
                int position = (int)((CardView)view).getTag(R.string.POSITION);
                DistributorListEntity.Data data = arr.get(position);
                onDistributorClick.onClick(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arr.size();
    }

    class DistributorViewHolder extends RecyclerView.ViewHolder{
        private TextView txt_name, txt_address;
        private CardView distributor_parent;
        public DistributorViewHolder(@NonNull View itemView) {
            super(itemView);

            distributor_parent = itemView.findViewById(R.id.card_distributor_parent);
            txt_name = itemView.findViewById(R.id.card_distributor_list_txt_name);
            txt_address = itemView.findViewById(R.id.card_distributor_list_txt_address);
        }
    }

    /**
     * Implemented by the Context passed to the constructor, which receives the tapped entry.
     */
    public interface OnDistributorClick{
        void onClick(DistributorListEntity.Data data);
    }
}
