/*
 * Shows category cards, each with a name and a circular image. An entry with category id 0 uses
 * the bundled maintenance drawable; any other id loads an image from a fixed base URL followed by
 * the entry's image path. The hosting Context must implement OnSDCategoryClickListener, checked
 * once in the constructor. Taps pass the tapped entry to onCategoryClick by way of a position tag.
 * Each holder sizes its image as a square one eleventh of the screen height.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import evrano.cloudapp.net.cpsservices.Entity.CategoryEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class SalesDashboardCategoryAdapter extends RecyclerView.Adapter<SalesDashboardCategoryAdapter.CategoryViewHolder> {

    private Context context;
    private ArrayList<CategoryEntity.Data> arrayList;
    private OnSDCategoryClickListener onSDCategoryClickListener;
    private String SDFilterType;

    public SalesDashboardCategoryAdapter(Context context, ArrayList<CategoryEntity.Data> arrayList, String SDFilterType) {
        this.context = context;
        this.arrayList = arrayList;
        this.SDFilterType = SDFilterType;
        // the hosting context must implement the click listener
        try {
            // Casting at construction makes a context without the interface fail immediately
            // rather than at the first tap.
            onSDCategoryClickListener = (OnSDCategoryClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling fragment must implement OnCategoryBrandClickListener interface");
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.card_sales_dashboard_category, parent, false);
        CategoryViewHolder viewHolder = new CategoryViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
        CategoryEntity.Data categoryEntity = arrayList.get(position);

        holder.card_sd_txt.setText(categoryEntity.getCategoryname());
        // Id 0 is treated as a special entry that uses a bundled image and makes no network
        // request.
        if (categoryEntity.getCategoryid() == 0) {
            Glide.with(context).load(R.drawable.maintenance).into(holder.card_sd_img);
        } else {
            // The image path is appended to the base, which already ends in "/". A path that
            // starts with "/" would therefore produce a double slash.
            Glide.with(context).load("https://salescrm.example/" + categoryEntity.getCategoryimage()).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(holder.card_sd_img);
        }

        holder.card_sd_parent.setTag(R.string.POSITION, position);
        // The lambda reads the position tag at tap time instead of the bound position.
        holder.card_sd_parent.setOnClickListener(v -> {
            int pos = (int) v.getTag(R.string.POSITION);
            CategoryEntity.Data categoryEntity1 = arrayList.get(pos);
            onSDCategoryClickListener.onCategoryClick(categoryEntity1);
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Implemented by the hosting context.
     */
    public interface OnSDCategoryClickListener {
        void onCategoryClick(CategoryEntity.Data categoryEntity);
    }

    /**
     * Inner (non-static) so the constructor can read the adapter's context, which must be an
     * Activity for the cast below.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout card_sd_parent;
        private CircleImageView card_sd_img;
        private TextView card_sd_txt;

        CategoryViewHolder(View v) {
            super(v);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            card_sd_parent = (ConstraintLayout) v.findViewById(R.id.card_sd_parent);
            card_sd_img = (CircleImageView) v.findViewById(R.id.card_sd_img);
            card_sd_txt = (TextView) v.findViewById(R.id.card_sd_txt);

            // Integer division. Example: a 2220 px tall display gives 201 px for both height and
            // width. requestLayout applies the new size, which is set once per holder, not per
            // bind.
            card_sd_img.getLayoutParams().height = displayMetrics.heightPixels / 11;
            card_sd_img.getLayoutParams().width = displayMetrics.heightPixels / 11;
            card_sd_img.requestLayout();
        }
    }
}
