/*
 * Shows the item specifications of a product-information record as name and value text rows in a
 * RecyclerView, one card_specification_recyclerview row per list entry. Each bind copies the two
 * getters into the holder's cached text views.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Entity.ProductInformationEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class SpecificationRecyclerviewAdapter extends RecyclerView.Adapter<SpecificationRecyclerviewAdapter.SpecificationHolder>
{
    private ArrayList<ProductInformationEntity.Data.ItemSpecification> itemSpecifications;
    private Context context;

    /**
     * Takes the list first and the context second, the reverse of the other adapters in this
     * package; the list must be non-null for getItemCount.
     */
    public SpecificationRecyclerviewAdapter(ArrayList<ProductInformationEntity.Data.ItemSpecification> list, Context context)
    {
        this.itemSpecifications = list;
        this.context = context;
    }

    @NonNull
    @Override
    public SpecificationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.card_specification_recyclerview, parent, false);
        return new SpecificationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SpecificationHolder holder, int position)
    {
        // One specification entry, the one at position.
        ProductInformationEntity.Data.ItemSpecification list = itemSpecifications.get(position);
        holder.txt_specification_name.setText(list.getSpecificationname());
        holder.txt_specification_value.setText(list.getSpecificationvalue());

    }

    @Override
    public int getItemCount()
    {
        return itemSpecifications.size();
    }

    /**
     * Inner class, though its constructor uses nothing from the adapter; it only caches the two
     * text views.
     */
    public class SpecificationHolder extends RecyclerView.ViewHolder
    {
        private TextView txt_specification_name, txt_specification_value;

        public SpecificationHolder(@NonNull View view)
        {
            super(view);
            txt_specification_name = view.findViewById(R.id.txt_specification_name);
            txt_specification_value = view.findViewById(R.id.txt_specification_value);
        }
    }
}
