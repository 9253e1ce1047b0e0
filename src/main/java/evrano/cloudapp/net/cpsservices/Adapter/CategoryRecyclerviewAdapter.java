/*
 * Shows category cards, each with a name and an image. The image address is built by appending the
 * category's image file name to a fixed images base address, and Glide loads it. Tapping a card
 * passes that category to the listener given in the constructor.
 */
package evrano.cloudapp.net.cpsservices.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import evrano.cloudapp.net.cpsservices.Common.LogUtils;
import evrano.cloudapp.net.cpsservices.Entity.CategoryEntity;
import evrano.cloudapp.net.cpsservices.R;

import java.util.ArrayList;

public class CategoryRecyclerviewAdapter extends RecyclerView.Adapter<CategoryRecyclerviewAdapter.CategoryHolder> {

    private Context context;
    /**
     * The list is held by reference. The adapter neither copies nor changes it.
     */
    private ArrayList<CategoryEntity.Data> category_arraylist;

    private OnCategoryClickListner groupClickListner;

    public interface OnCategoryClickListner {
        void onCategoryClick(CategoryEntity.Data category);
    }

    public CategoryRecyclerviewAdapter(ArrayList<CategoryEntity.Data> category_arraylist, Context context,
                                       OnCategoryClickListner groupClickListner) {
        this.category_arraylist = category_arraylist;
        this.context = context;
        this.groupClickListner = groupClickListner;

    }
    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.card_category_recyclerview, parent, false);
        return new CategoryHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        CategoryEntity.Data category = category_arraylist.get(position);
        holder.txtTitle.setText(category.getCategoryname());
        // The base address and the file name are joined with no checks, so an empty image name
        // loads the base folder. When the load fails, the launcher icon is shown instead.
        Glide.with(context)
                .load("https://portal.example//images/"+category.getCategoryimage())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                .into(holder.iv_category);

        // Logs the same full image address that was requested, which helps when an image does not
        // appear.
        LogUtils.printVerbose("Category_Image","https://portal.example//images/"+category.getCategoryimage());

        // The click handler captures the category bound here, so no position tag is needed. A
        // rebind replaces the listener, so a recycled card reports its new category.
        holder.cv_category.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                groupClickListner.onCategoryClick(category);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The count comes from the same list that onBindViewHolder indexes into.
        return category_arraylist.size();
    }


    public class CategoryHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private ImageView iv_category;
        private CardView cv_category;

        public CategoryHolder(View itemView) {

            super(itemView);

            txtTitle = itemView.findViewById(R.id.category_txt_name);
            iv_category = itemView.findViewById(R.id.category_imageView);
            cv_category = itemView.findViewById(R.id.cv_category);

        }
    }

}
