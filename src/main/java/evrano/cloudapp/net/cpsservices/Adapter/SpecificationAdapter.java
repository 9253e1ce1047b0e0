/*
 * Lists product specifications as name and value rows from ProductSpecificationEntity data, one
 * card_specification row per entry. Binding only copies the two fields into the views. The value
 * goes into an EditText, but the adapter never reads that text back, so edits stay on screen only
 * and are replaced when the row is bound again.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Entity.ProductSpecificationEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class SpecificationAdapter extends RecyclerView.Adapter<SpecificationAdapter.SpecificationViewHolder>
{
    private Context context;
    private ArrayList<ProductSpecificationEntity.Data> arr;

    public SpecificationAdapter(Context context, ArrayList<ProductSpecificationEntity.Data> arr)
    {
        this.context = context;
        // The list is kept by reference, so changes to it show only after the owner notifies the
        // adapter.
        this.arr = arr;
    }

    @NonNull
    @Override
    public SpecificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.card_specification, parent, false);
        return new SpecificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SpecificationViewHolder holder, int position)
    {
        ProductSpecificationEntity.Data productSpecificationEntity = arr.get(position);
        holder.txt_specification_name.setText(productSpecificationEntity.specificationname);
        holder.txt_specification_value.setText(productSpecificationEntity.specificationvalue);
    }

    @Override
    public int getItemCount()
    {
        // The list must be non-null; an empty list shows no rows.
        return arr.size();
    }

    public static class SpecificationViewHolder extends RecyclerView.ViewHolder
    {
        private TextView txt_specification_name;
        private EditText txt_specification_value;

        public SpecificationViewHolder(@NonNull View view)
        {
            super(view);

            txt_specification_name  = view.findViewById(R.id.txt_specification_name);
            txt_specification_value = view.findViewById(R.id.txt_specification_value);
        }
    }
}
