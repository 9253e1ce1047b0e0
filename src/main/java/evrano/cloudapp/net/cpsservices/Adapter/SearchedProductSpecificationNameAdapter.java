/*
 * Adapter for the nested chip list inside each search-result card: one text view per
 * specification, showing only its value. The list given to the constructor must be non-null, since
 * getItemCount reads its size; SearchProductListAdapter builds this adapter only when
 * getArr_spec() is non-null.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import evrano.cloudapp.net.cpsservices.Entity.SearchProductListEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class SearchedProductSpecificationNameAdapter extends RecyclerView.Adapter<SearchedProductSpecificationNameAdapter.SearchProductSpecificationNameViewHolder>
{
    private Context context;
    private ArrayList<SearchProductListEntity.Data.Specification> arr_spec;

    public SearchedProductSpecificationNameAdapter(Context context, ArrayList<SearchProductListEntity.Data.Specification> arr_spec)
    {
        this.context = context;
        this.arr_spec = arr_spec;
    }

    @NonNull
    @Override
    public SearchProductSpecificationNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.card_product_specification_text, parent, false);
        return new SearchProductSpecificationNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchProductSpecificationNameViewHolder holder, int position)
    {
        SearchProductListEntity.Data.Specification specification = arr_spec.get(position);
        // Only getSpecvalue is displayed; for a list of three specifications, three chips with
        // their values appear in list order.
        holder.cpsp_txt_spec_name.setText(specification.getSpecvalue());
    }

    @Override
    public int getItemCount()
    {
        return arr_spec.size();
    }

    /**
     * Static holder that caches the chip's text view once, so each bind only sets text.
     */
    static class SearchProductSpecificationNameViewHolder extends RecyclerView.ViewHolder
    {
        private TextView cpsp_txt_spec_name;

        private SearchProductSpecificationNameViewHolder(@NonNull View itemView)
        {
            super(itemView);

            cpsp_txt_spec_name = itemView.findViewById(R.id.cpsp_txt_spec_name);
        }
    }

}
